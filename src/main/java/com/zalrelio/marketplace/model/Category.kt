/*
 * Describes a category, where level and parentId may be null and parentId comes from parent_id.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class Category(
    val id: String,
    val level: Int?,
    val name: String,
    @SerializedName("parent_id")
    val parentId: String?,
    val title: String
)
