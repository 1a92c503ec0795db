/*
 * Serializable category model in which every field has a default value.
 */
package com.zalrelio.marketplace.category_tree.model

import java.io.Serializable

data class CategoryTree(
    val id: String = "",
    val image: String = "",
    val level: Int = 0,
    val name: String = "",
    val title: String = "",
    val hasChildren: Boolean = true
) : Serializable
