/*
 * Supplies the marketplace tab of the root navigation, which opens through navigation directions
 * in a nav host frame rather than through a startup fragment. Its visibility comes from an
 * enabled-check use case that is fetched once and then reused. A started flag is set each time
 * getNavDirections produces the launch action, and it is cleared on module exit or on a country
 * change; isNavigationStarted reports its value. An entry point stored with setSource is used up
 * by the next launch. init has to run before getNavigationDirections, because init assigns the
 * lateinit use case that it calls.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.view.View
import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.navigation.GetNavDirectionsFromMpDirectionsUseCase
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager_

@Suppress("unused")
class MarketplaceRootModule : RootModule {

    private var isNavigationStarted = false
    private var navigationHandler: NavigationHandler? = null
    private lateinit var getNavDirectionFromMpDirectionsUseCase: GetNavDirectionsFromMpDirectionsUseCase

    override fun isMenuItemVisible(context: Context): Boolean {
        // The isInitialized guard lets the first visibility check fetch the use case and later
        // checks reuse it; reading the lateinit field before assignment would throw.
        if (!::getMarketplaceEnabledUseCase.isInitialized) {
            getMarketplaceEnabledUseCase = GetMarketplaceEnabledUseCase.getInstance()
        }
        return getMarketplaceEnabledUseCase.invoke()
    }

    override fun createStartupFragment(context: Context): KlFragment? = null

    override fun getMenuViewId(): Int = R.id.marketplace_root

    override fun getStringId(): Int = R.string.oax_online_marketplace

    override fun getIconId(): Int = R.drawable.ic_online_marketplace_bottom_navigation

    override fun getLabelId(context: Context): Int = 0

    override fun getClickListener(context: Context) = View.OnClickListener { ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context)) }

    override fun getNavDirections(): List<NavDirections> {
        // The flag is raised before the list is returned; only onModuleExit or a store update with
        // a country change lowers it again.
        isNavigationStarted = true
        // The getSource call uses up any pending entry point, so the next launch falls back to
        // BottomBar unless setSource is called again.
        return listOf(NavGraphDirections.actionLaunchMpHomeFragment(getSource()))
    }

    override fun isNavigationStarted(): Boolean = isNavigationStarted

    fun getNavigationDirections(directions: MarketplaceDirections, entryPoint: MarketplaceEntryPoint): NavDirections {
        // Relies on init having assigned the use case; a call before init throws
        // UninitializedPropertyAccessException.
        return getNavDirectionFromMpDirectionsUseCase.invoke(directions, entryPoint)
    }

    override fun init(context: Context, navigationHandler: NavigationHandler) {
        this.navigationHandler = navigationHandler
        getNavDirectionFromMpDirectionsUseCase = GetNavDirectionsFromMpDirectionsUseCase()
    }

    override fun goToStart(context: Context) {
        navigationHandler?.goToStart(MarketplaceRootModule::class.java, context)
    }

    override fun onModuleExit() {
        isNavigationStarted = false
    }

    override fun onStoreUpdated(countryUpdated: Boolean) {
        // A store update that keeps the country leaves the flag set, so the graph already launched
        // is kept.
        if (countryUpdated) {
            isNavigationStarted = false
        }
    }

    override fun isBottomBarItem(context: Context?): Boolean {
        return true
    }

    override fun getFrameId() = R.id.nav_host_fragment_mp

    private var source: MarketplaceEntryPoint? = null
    fun setSource(source: MarketplaceEntryPoint) {
        this.source = source
    }

    // Returns the pending entry point only once, falling back to the bottom bar
    fun getSource(): MarketplaceEntryPoint {
        val currentSource = source ?: MarketplaceEntryPoint.BottomBar
        // Trace: after setSource(x), the first call returns x and the second returns BottomBar.
        source = null
        return currentSource
    }

    private lateinit var getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase
}
