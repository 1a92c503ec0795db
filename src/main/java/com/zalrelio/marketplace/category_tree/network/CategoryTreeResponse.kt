/*
 * Gson-mapped category tree node; the snake_case keys has_children and parent_id map to camelCase
 * fields, and every field is nullable with a null default.
 */
package com.zalrelio.marketplace.category_tree.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.ImageList

data class CategoryTreeResponse(
    @SerializedName("has_children")
    val hasChildren: Boolean? = null,
    val id: String? = null,
    val image: ImageList? = null,
    val level: Int? = null,
    val name: String? = null,
    @SerializedName("parent_id")
    val parentId: String? = null,
    val title: String? = null
)
