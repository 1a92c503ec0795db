/*
 * Handles "wifi" push notifications by opening the Wi-Fi auto-login screen from the profile tab.
 * matches only succeeds while the Wi-Fi feature is enabled, because wifiUseCase is worked out
 * again on every access. handleCase goes to the profile first. It then picks the view manager or
 * the navigation component, depending on the feature flags.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import androidx.navigation.NavController
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.common.featureflags.WifiAutoLoginFeatureManager
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.storefeatures.wifi.ui.WifiAutoLoginFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.safeNavigate
import javax.inject.Inject

class WifiPushCase @Inject constructor(
    private val wifiAutoLoginFeatureManager: WifiAutoLoginFeatureManager,
    private val featuresManager: FeaturesManager,
    private val xtraFeaturesManager: XtraFeaturesManager,
) : PushCase {

    /**
     * Null while the Wi-Fi feature is off, so no payload can match.
     */
    private val wifiUseCase: String?
        get() = if (wifiAutoLoginFeatureManager.isWifiEnabled()) {
            WIFI_USE_CASE
        } else {
            null
        }

    override fun createRootModule(): RootModule? {
        return null
    }

    override fun getTargetActivity(): Class<*> {
        return MainActivity::class.java
    }

    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler?,
        viewManager: ViewManager?,
        context: Context?,
        data: NotificationUserData?,
        navController: NavController?
    ) {
        // Profile v1 applies only when neither PROFILE_V2 nor the Xtra feature is enabled; either
        // flag selects v2.
        val isProfileV1 = !(featuresManager.isFeatureEnabled(LocalConfigKeys.PROFILE_V2) || xtraFeaturesManager.isXtraFeatureEnabled())
        // Every parameter is nullable, and a null one silently skips its step while the other
        // steps still run.
        bottomNavigationHandler?.goToProfile()
        if (isProfileV1) {
            viewManager?.showOnTop(WifiAutoLoginFragment())
        } else {
            // Navigates from profileFragmentV2 to wifiAutoLoginFragment; a null navController
            // means nothing happens.
            navController?.safeNavigate(R.id.profileFragmentV2, R.id.wifiAutoLoginFragment)
        }
    }

    override fun matches(data: NotificationUserData?): Boolean {
        // For example, with the feature on and use case "wifi" this returns true; with the feature
        // off, the elvis gives false for any payload.
        return wifiUseCase?.let { it == data?.useCase } ?: false
    }

    companion object {
        const val WIFI_USE_CASE = "wifi"
    }
}
