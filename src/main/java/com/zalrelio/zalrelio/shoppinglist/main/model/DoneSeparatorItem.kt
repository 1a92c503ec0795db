/*
 * Separator row model whose itemType defaults to the done-view layout resource.
 */
package com.zalrelio.zalrelio.shoppinglist.main.model

import com.zalrelio.zalrelio.R

data class DoneSeparatorItem(override val itemType: Int = R.layout.shopping_list_done_view) : BaseShoppingItem
