/*
 * Provides the home entry of the bottom navigation. It is always visible and opens the global home
 * direction on the main nav host. A navigationStarted flag is set whenever getNavDirections hands
 * out that direction and is cleared by user-state, exit and country-change callbacks, so
 * isNavigationStarted tells callers whether home must be entered again. On resume the entry also
 * recomputes the profile badge from two sources and stores it in shared preferences.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.preferences.BottomBarBadgeSharedPrefHelper
import com.zalrelio.zalrelio.MainNavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.storefeatures.wifi.data.WifiRepository
import com.zalrelio.uicore.baseview.KlFragment

import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.AuthController_

import kotlin.jvm.Transient

@StabilityInferred(parameters = 0)
class HomeScreenRootModule(
    @Transient val featuresManager: FeaturesManager? = null,
    @Transient private val wifiRepository: WifiRepository,
) : RootModule {
    /**
     * Set by getNavDirections and cleared by onUserStateUpdated, onModuleExit, or a store update
     * that changed the country. A store update without a country change keeps it true.
     */
    private var navigationStarted = false
    @Transient
    private var mNavigationHandler: NavigationHandler? = null
    @Transient
    private var authController: AuthController? = null
    private val ICON_ID = R.drawable.ic_home_bottom_navigation
    private val String_ID = R.string.home

    @Transient
    var args: Bundle? = null

    override fun isMenuItemVisible(context: Context?) = true

    override fun getFrameId(): Int = R.id.main_nav_host_fragment

    override fun getMenuViewId(): Int = R.id.home_nav_graph

    override fun getClickListener(context: Context?): View.OnClickListener? {
        return null
    }

    override fun createStartupFragment(context: Context?): KlFragment? = null

    override fun getLabelId(context: Context?): Int = 0

    override fun getIconId() = ICON_ID

    override fun getStringId(): Int = String_ID

    override fun init(context: Context?, navigationHandler: NavigationHandler?) {
        mNavigationHandler = navigationHandler
        authController = AuthController_.getInstance_(context)
    }

    /**
     * Does nothing until init stores the handler, because of the safe call.
     */
    override fun goToStart(context: Context?) {
        mNavigationHandler?.goToStart(this::class.java, context)
    }

    override fun isNavigationStarted() = navigationStarted

    override fun onUserStateUpdated() {
        navigationStarted = false
    }

    override fun onModuleExit() {
        navigationStarted = false
    }

    override fun onStop(context: Context?) {
    }

    /**
     * Overwrites the saved badge on every resume with the OR of both sources. A wifi badge with no
     * umbrella badge saves true, and both false saves false.
     */
    override fun onResume(context: Context) {
        val hasUmbrellaPaymentBadge = hasUmbrellaProfileBadge(context)
        val hasWifiProfileBadge = wifiRepository.isWifiNewBadgeVisible.value

        BottomBarBadgeSharedPrefHelper.saveProfileBadgeVisibility(
            context,
            hasUmbrellaPaymentBadge || hasWifiProfileBadge
        )
    }

    override fun getNavDirections(): List<NavDirections> {
        navigationStarted = true
        return listOf(MainNavGraphDirections.actionGlobalHome())
    }

    override fun onStoreUpdated(countryUpdated: Boolean) {
        if (countryUpdated) {
            navigationStarted = false
        }
    }

    /**
     * Needs both the stored umbrella flag and a home country code of DE in any letter case. So
     * "de" passes, but a set flag in any other country returns false.
     */
    private fun hasUmbrellaProfileBadge(context: Context): Boolean {
        if (BottomBarBadgeSharedPrefHelper.isUmbrellaNewBadgeVisible(context) &&
            StoreDataCacheProxy.homeStoreCountryCode.equals("DE", ignoreCase = true)
        ) {
            return true
        }
        return false
    }

}
