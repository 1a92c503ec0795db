/*
 * Handles "digitalreceipt" pushes by opening the digital receipts profile page. It opens only when
 * the cached store is a loyalty store and the loyalty customer is active; otherwise the push is
 * dropped without navigation. The store cache and customer manager are looked up from the context
 * on each call instead of being injected.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import androidx.navigation.NavController
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.profile.ProfileDirections
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.MenuConfigurator
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.zalrelio.view.root.usecase.ShoppingHistoryRootModule
import com.zalrelio.uicore.navigation.ViewManager

class ShoppingHistoryPushCase(private val menuConfigurator: MenuConfigurator) : PushCase {
    override fun matches(data: NotificationUserData): Boolean {
        return "digitalreceipt" == data.useCase
    }

    override fun getTargetActivity(): Class<*> {
        return MainActivity::class.java
    }

    override fun handleCase(bottomNavigationHandler: BottomNavigationHandler, viewManager: ViewManager?, context: Context?, data: NotificationUserData?, navController: NavController?) {
        // Both instances are fetched from the nullable context on every call.
        val loyaltyCustomerManager: LoyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(context)
        val storeDataCache: StoreDataCache = StoreDataCache_.getInstance_(context)
        // Both conditions must hold; there is no fallback screen when either fails.
        if (storeDataCache.isLoyaltyStore && loyaltyCustomerManager.isLoyaltyCustomerActive()) {
            bottomNavigationHandler.goToProfile(ProfileDirections.DigitalReceipts)
        }

    }

    /**
     * A new ShoppingHistoryRootModule is built on each call.
     */
    override fun createRootModule(): RootModule {
        return ShoppingHistoryRootModule()
    }
}
