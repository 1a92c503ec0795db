/*
 * Category entry fields default to empty strings, though null is still allowed.
 */
package com.zalrelio.shoppinglist.entities

data class SLCategoryItemData(
    val wgr: String? = "",
    val categoryColor: String? = "",
    val categoryName: String? = ""
)
