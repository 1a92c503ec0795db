/*
 * Provides the Xtra root module, which navigates through NavDirections from XtraNavigator; its
 * click listener and startup fragment are both null. Callers set the public fields, such as tab
 * index, gcn, coupon type and entry flags, before getNavDirections reads them into a single
 * direction and marks navigation as started. Country changes, user state updates and onModuleExit
 * clear that mark. onModuleExit also restores gcn, tab index, slider and benefits flags and
 * entryPoint to their defaults.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.view.View
import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.xtra.contract.navigation.XtraNavigator
import zalrelio.com.accountkit.oauth.AuthController
import javax.inject.Inject

class XtraRootModule @Inject constructor(
    @Transient val xtraFeaturesManager: XtraFeaturesManagerImpl,
    private val xtraNavigator: XtraNavigator,
    private val authController: AuthController
) : RootModule {

    var selectedTabIndex = 0
    var gcn: String? = null
    var selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons
    var shouldShowActivatedBenefits = false
    var isComingFromSlider = false
    var isComingFromGames = false
    var entryPoint: String = "INTERNAL_NAVIGATION"
    /**
     * Exposed through isNavigationStarted; it stays true from getNavDirections until a reset event
     * clears it.
     */
    private var navigationStarted = false
    private val ICON_ID = R.drawable.ic_xtra_bottom_navigation
    private val String_ID = R.string.xtra_bottom_nav_title

    @Transient
    private var mNavigationHandler: NavigationHandler? = null

    /**
     * Login is requested whenever no user is logged in.
     */
    override fun shouldOpenLogIn(): Boolean = !authController.isUserLoggedIn()

    override fun getMenuViewId(): Int = R.id.xtra_nav_graph

    override fun getStringId() = String_ID

    override fun getFrameId(): Int {
        return R.id.main_nav_host_fragment
    }

    /**
     * Visibility depends only on the Xtra feature check; context is ignored.
     */
    override fun isMenuItemVisible(context: Context?): Boolean {
        return xtraFeaturesManager.isXtraFeatureEnabled()
    }

    override fun getIconId() = ICON_ID

    override fun getClickListener(context: Context?): View.OnClickListener? {
        return null
    }

    override fun getNavDirections(): List<NavDirections> {
        // Set before the navigator call, so it is true even if building the direction throws.
        navigationStarted = true
        // Arguments go in this exact order; note that isComingFromGames comes after entryPoint.
        val navDirection = xtraNavigator.navigateToXtraBenefits(
            selectedTabIndex,
            gcn,
            selectedCouponType,
            isComingFromSlider,
            shouldShowActivatedBenefits,
            entryPoint,
            isComingFromGames
        )
        return listOf(navDirection)
    }

    override fun createStartupFragment(context: Context?): KlFragment? {
        return null
    }

    override fun getLabelId(context: Context?): Int {
        return 0
    }

    override fun goToStart(context: Context?) {
        mNavigationHandler?.goToStart(this::class.java, context)
    }

    override fun init(context: Context?, navigationHandler: NavigationHandler?) {
        this.mNavigationHandler = navigationHandler
    }

    override fun onStoreUpdated(countryUpdated: Boolean) {
        // Only a country change clears the flag; other store updates leave it as it is.
        if (countryUpdated){
            navigationStarted = false
        }
    }

    override fun onUserStateUpdated() {
        navigationStarted = false
    }

    override fun isNavigationStarted() = navigationStarted

    override fun onStop(context: Context?) {

    }

    /**
     * selectedCouponType and isComingFromGames are not reset here, so their values carry into the
     * next entry.
     */
    override fun onModuleExit() {
        navigationStarted = false
        gcn = null
        isComingFromSlider = false
        shouldShowActivatedBenefits = false
        selectedTabIndex = 0
        entryPoint = "INTERNAL_NAVIGATION"
    }

}
