package com.zalrelio.recipes.model

import com.google.gson.annotations.SerializedName

/**
 * Possible parameters to fetch recipes
 *
 * @property search the text used to search in the list
 * @property category an optional list of categories
 * @property limit the maximum elements to be fetched in one go for paging
 * @property offset the offset in the list of recipe for pagination
 * @property intolerances list of allergies or incompatible food that is already set or given in the search
 * @property maxDuration maximum duration to cook the food
 * @property difficulty maximum difficulty of the food
 * @property videoOnly option to get only the video related to the search
 *
 * @property includeDetails whether to include the recipe details in the same API request
 *
 */
data class RecipeRequest(
        @SerializedName("search")
        val search: String,

        @SerializedName("limit")
        val limit: Int,

        @SerializedName("offset")
        val offset: Int,

        @SerializedName("includeDetails")
        val includeDetails: Boolean
) {
    /**
     * Declared in the body, so these filters are set after construction and take no part in
     * equals, hashCode, copy or toString; two requests differing only here compare equal.
     */
    @SerializedName("category")
    var category: List<String>? = null

    @SerializedName("intolerances")
    var intolerances: List<String>? = null

    /**
     * Never null, so it is always serialized, even when left at 0.
     */
    @SerializedName("maxDuration")
    var maxDuration: Int = 0

    @SerializedName("difficulty")
    var difficulty: String? = null

    @SerializedName("videoOnly")
    var videoOnly: Boolean = false
}
