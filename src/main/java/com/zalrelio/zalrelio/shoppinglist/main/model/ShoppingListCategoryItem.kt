/*
 * Describes one category row of a shopping list as an immutable value that implements
 * BaseShoppingItem.
 */
package com.zalrelio.zalrelio.shoppinglist.main.model

import com.zalrelio.zalrelio.R

data class ShoppingListCategoryItem(
    override val itemType: Int = R.layout.shopping_list_category_view,
    val id: String? = null,
    val color: String? = null,
    val defaultWgr: String? = null,
    val name: String? = null,
    val order: Int? = null,
    val wgrList: List<String>? = arrayListOf()
) : BaseShoppingItem
