package com.zalrelio.recipes.model

import com.google.gson.annotations.SerializedName

/**
 * Recipe results with meta data
 *
 * @param items A list of recipes.
 * @param meta the meta data, pagination information.
 */
data class RecipeResult(
        @SerializedName("items")
        val items: List<Recipe>?,

        @SerializedName("meta")
        val meta: RecipeMetaInfo?
)
