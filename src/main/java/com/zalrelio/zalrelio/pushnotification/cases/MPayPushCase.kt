/*
 * Handles notifications with use case "Action_ZalrelioPay" by starting the intent returned by the
 * payment wrapper's getSCAScreen. The root module is a home-screen module built from the wifi
 * repository. paymentWrapper and wifiRepository are lateinit and must be assigned before use.
 * createRootModule reads wifiRepository and handleCase reads paymentWrapper, and either throws
 * UninitializedPropertyAccessException if unset.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context

import androidx.navigation.NavController

import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.zalrelio.view.root.usecase.HomeScreenRootModule
import com.zalrelio.storefeatures.wifi.data.WifiRepository
import com.zalrelio.uicore.navigation.ViewManager

class MPayPushCase : PushCase {

    lateinit var paymentWrapper: PaymentWrapper
    lateinit var wifiRepository: WifiRepository
    lateinit var featuresManager: FeaturesManager

    override fun createRootModule(): RootModule {
        return HomeScreenRootModule(wifiRepository = wifiRepository)
    }

    override fun getTargetActivity(): Class<*> = MainActivity::class.java

    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler,
        viewManager: ViewManager?,
        context: Context?,
        data: NotificationUserData?,
        navController: NavController?
    ) {
        // With a null context the safe call skips the whole expression, so getSCAScreen is not
        // called and nothing starts.
        context?.startActivity(paymentWrapper.getSCAScreen())
    }

    override fun matches(data: NotificationUserData?): Boolean {
        return "Action_ZalrelioPay" == data?.useCase
    }
}
