package com.zalrelio.recipes.model

import com.google.gson.annotations.SerializedName

/**
 * Recipe meta info
 *
 * @param totalCount the total of elements when limit and offset is removed was
 * @param limit limit of items to be displayed
 * @param offset offset of items to be displayed
 */
data class RecipeMetaInfo(
        @SerializedName("totalCount")
        val totalCount: Int?,

        @SerializedName("limit")
        val limit: Int?,

        @SerializedName("offset")
        val offset: Int?
)
