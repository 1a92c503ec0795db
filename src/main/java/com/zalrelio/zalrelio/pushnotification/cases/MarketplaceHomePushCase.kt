/*
 * Handles notifications with use case "marketplace_home" by switching the bottom navigation to
 * marketplace, tagged with the push-notification entry point. Each createRootModule call returns a
 * new MarketplaceRootModule, and MainActivity is the target. handleCase ignores viewManager,
 * context and data.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context

import androidx.navigation.NavController

import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.zalrelio.view.root.usecase.MarketplaceRootModule
import com.zalrelio.uicore.navigation.ViewManager

class MarketplaceHomePushCase : PushCase {

    override fun createRootModule(): RootModule = MarketplaceRootModule()

    override fun getTargetActivity(): Class<*> = MainActivity::class.java

    /**
     * A null bottomNavigationHandler makes this a no-op.
     */
    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler?,
        viewManager: ViewManager?,
        context: Context?,
        data: NotificationUserData?,
        navController: NavController?
    ) {
        // we switch to marketplace with push notification source
        bottomNavigationHandler?.goToMarketplace(null, MarketplaceEntryPoint.PushNotification)
    }

    /**
     * Null data or any other use case gives false.
     */
    override fun matches(data: NotificationUserData?) = "marketplace_home" == data?.useCase
}
