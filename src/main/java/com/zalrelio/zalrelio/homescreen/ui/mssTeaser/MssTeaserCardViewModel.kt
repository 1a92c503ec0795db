/*
 * Decides what the self-scanning teaser shows and where it leads, based on login and
 * loyalty-customer status. Both the view state and the navigation target require both checks to
 * pass.
 */
package com.zalrelio.zalrelio.homescreen.ui.mssTeaser

import androidx.lifecycle.ViewModel
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.mss.ui.helper.MSSBadgeHelper
import zalrelio.com.accountkit.oauth.OAuthManager

class MssTeaserCardViewModel(
    private val mssBadgeHelper: MSSBadgeHelper,
    private val authController: OAuthManager,
    private val loyaltyCustomerManager: LoyaltyCustomerManager
) : ViewModel() {

    private fun getBasketQuantity() = mssBadgeHelper.getMSSBadgeCount()

    private fun isLoggedIn() = authController.isLoggedIn

    private fun isLoyaltyCustomer() = loyaltyCustomerManager.isLoyaltyCustomerActive()

    /**
     * Both conditions must hold to go to KScan; otherwise the Login target carries a tag naming
     * this caller.
     */
    fun getNavigationDirection(): LegacyNavigationDirections = if (isLoggedIn() && isLoyaltyCustomer()) {
        LegacyNavigationDirections.KScan
    } else {
        LegacyNavigationDirections.Login("called_from_mss")
    }

    /**
     * The badge count is fetched only for logged-in loyalty customers; everyone else gets
     * NoCurrentBasket.
     */
    fun getViewState(): ViewState = when {
        isLoyaltyCustomer() && isLoggedIn() -> {
            ViewState.WithCurrentBasket(getBasketQuantity())
        }

        else -> {
            ViewState.NoCurrentBasket
        }
    }

    /**
     * Sealed, so the view's when over these two cases is exhaustive without an else branch.
     */
    sealed class ViewState {
        data object NoCurrentBasket : ViewState()
        data class WithCurrentBasket(val itemCount: Int) : ViewState()
    }
}
