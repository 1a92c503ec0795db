/*
 * Holds one suggestion title as a list row whose view type defaults to its layout resource id.
 */
package com.zalrelio.zalrelio.shoppinglist.main.adapters

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.baserecyclerview.BaseItem

data class InputSuggestionItem(
    override val itemType: Int = R.layout.shopping_list_input_suggestion_item,
    val title: String
): BaseItem
