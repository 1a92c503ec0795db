/*
 * Supplies the home screen's teaser data and navigation check, recomputed on every read from the
 * injected store cache, badge helper, auth controller and loyalty manager, with nothing held in
 * the view model.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.mss.ui.helper.MSSBadgeHelper
import com.zalrelio.mss.ui.teaser.MssTeaserData
import zalrelio.com.accountkit.oauth.AuthController

@HiltViewModel
class MssViewModel @Inject constructor(
    private val mssBadgeHelper: MSSBadgeHelper,
    private val storeDataCache: StoreDataCache,
    private val authController: AuthController,
    private val loyaltyCustomerManager: LoyaltyCustomerManager
) : ViewModel() {

    /**
     * Null unless a self-scanning store is selected; e.g. badge count 3, logged in, not loyalty
     * gives MssTeaserData(3, true, false).
     */
    val teaserData: MssTeaserData?
        get() = if (storeDataCache.isSelfScanningStoreSelected) {
            MssTeaserData(basketQuantity, isLoggedIn(), isLoyaltyCustomer())
        } else {
            null
        }

    private val basketQuantity: Int
        get() = mssBadgeHelper.getMSSBadgeCount()

    private fun isLoggedIn(): Boolean = authController.isLoggedIn()

    private fun isLoyaltyCustomer(): Boolean = loyaltyCustomerManager.isLoyaltyCustomerActive()

    /**
     * True only when the user is both logged in and an active loyalty customer.
     */
    fun shouldNavigateToMss() = isLoggedIn() && isLoyaltyCustomer()
}
