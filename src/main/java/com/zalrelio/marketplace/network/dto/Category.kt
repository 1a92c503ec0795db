/*
 * Category record in which parent_id maps to parentId, and level, parentId and description may be
 * null.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class Category(
    val id: String,
    val level: Int?,
    val name: String,
    @SerializedName("parent_id")
    val parentId: String?,
    val description: String?,
    val title: String

)
