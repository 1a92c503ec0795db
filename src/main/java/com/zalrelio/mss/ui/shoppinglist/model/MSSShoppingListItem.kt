/*
 * Row model for one shopping list entry; itemType defaults to the row layout, and every other
 * field may be null.
 */
package com.zalrelio.mss.ui.shoppinglist.model

import com.zalrelio.mss.R
import com.zalrelio.ui.baserecyclerview.BaseItem

data class MSSShoppingListItem(
    override val itemType: Int = R.layout.mss_sl_item_view,
    val cblId: String?,
    val name: String?,
    val quantity: String?,
    val isChecked: Boolean?,
) : BaseItem
