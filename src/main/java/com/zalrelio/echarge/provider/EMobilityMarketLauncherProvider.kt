/*
 * Handles the library's market-launch action by passing the given activity to
 * AppStoreNavigator.navigateToAppStore and keeps no state.
 */
package com.zalrelio.echarge.provider

import android.app.Activity
import com.zalrelio.uicore.util.AppStoreNavigator
import eu.solratec.schwarz.emobility.requirements.ActivityAction

class EMobilityMarketLauncherProvider : ActivityAction {
    override fun invoke(
        activity: Activity,
        packageName: String
    ) {
        AppStoreNavigator.navigateToAppStore(activity)
    }
}
