/*
 * Service entry for digital receipts. It is shown only to logged-in loyalty customers and opens
 * the shopping history list on click.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.View
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryListFragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.uicore.navigation.ViewManager
import zalrelio.com.accountkit.oauth.AuthController

class DigitalReceiptService(
    private val authController: AuthController,
    private val storeDataCache: StoreDataCache,
    private val viewManager: ViewManager
) : Service {
    /**
     * Evaluated on each read. The cache is not asked when the user is logged out, since && stops
     * at false.
     */
    override val isVisible: Boolean
        get() = authController.isLoggedIn() && storeDataCache.hasLoyaltyCustomer()
    override val serviceItemType: ServiceItemType
        get() = ServiceItemType.DIGITAL_RECEIPT
    override val title: Int
        get() = R.string.groceries_text
    override val icon: Int
        get() = R.drawable.ic_store_shopping_cart
    override val badgeValue: String? = null
    override val endIcon: Int? = null
    override val clickListener: View.OnClickListener
        get() = View.OnClickListener {
            // Each click builds a fresh fragment and places it on top through the view manager.
            viewManager.showOnTop(ShoppingHistoryListFragment())
        }

    override suspend fun getServiceTypeNav(): LegacyNavigationDirections? {
        return LegacyNavigationDirections.DigitalReceipts
    }
}
