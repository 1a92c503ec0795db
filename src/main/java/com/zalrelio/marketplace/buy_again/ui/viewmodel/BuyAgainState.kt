/*
 * Screen state: loading and empty-screen flags plus the items to list.
 */
package com.zalrelio.marketplace.buy_again.ui.viewmodel

import com.zalrelio.marketplace.buy_again.ui.fragment.BuyAgainItem

data class BuyAgainState(
    val shouldShowEmptyScreen: Boolean,
    val shouldShowLoading: Boolean,
    val buyAgainItems: List<BuyAgainItem>
)
