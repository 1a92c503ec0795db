/*
 * Lets the payment SDK send the user to the app store through the shared AppStoreNavigator, using
 * the activity the SDK passes in.
 */
package com.zalrelio.payment.provider

import android.app.Activity

import com.zalrelio.uicore.util.AppStoreNavigator

import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider

class PaymentMarketLauncherProvider : SchwarzPayMarketLauncherProvider {

    override operator fun invoke(activity: Activity) =
        AppStoreNavigator.navigateToAppStore(activity)
}
