/*
 * Supplies the coupons menu entry, which navigates through directions on the main nav host rather
 * than a startup fragment. init must run first: it stores the navigation handler and fills the two
 * lateinit helpers that shouldOpenLogIn and getNavDirections read. Callers set the public
 * navigation fields before asking for directions, and getNavDirections consumes them once.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.MainNavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager_

import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.AuthController_

import kotlin.jvm.Transient

@StabilityInferred(parameters = 0)
class CouponRootModule(
    @Transient val xtraFeaturesManager: XtraFeaturesManagerImpl
) : RootModule {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var authController: AuthController
    private lateinit var loyaltyCustomerManager: LoyaltyCustomerManager
    private var navigationHandler: NavigationHandler? = null
    var gcn: String? = null
    /**
     * Unlike the other three fields, this is never reset by getNavDirections, so the last chosen
     * type carries over to later navigations.
     */
    var selectedState: SelectedCouponType = SelectedCouponType.LoyaltyCoupons
    var shouldGoBackToHome: Boolean = false
    var entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER

    override fun init(context: Context?, navigationHandler: NavigationHandler) {
        this.navigationHandler = navigationHandler
        authController = AuthController_.getInstance_(context)
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(context)
    }

    override fun getLabelId(context: Context?) = 0

    /**
     * The view manager is looked up at click time, using the context given when the listener was
     * built.
     */
    override fun getClickListener(context: Context?): View.OnClickListener {
        return View.OnClickListener {
            ViewManager_.getInstance_(context).showOnTop(createStartupFragment(context))
        }
    }

    /**
     * The == true check makes a null cached flag count as off, and the item also hides whenever
     * extra features are on.
     */
    override fun isMenuItemVisible(context: Context?) =
        StoreDataCacheProxy.isLoyaltyCouponsEnabled == true && !xtraFeaturesManager.isXtraFeatureEnabled()

    override fun getFrameId(): Int = R.id.main_nav_host_fragment

    override fun getMenuViewId(): Int = R.id.crm_nav_graph

    override fun createStartupFragment(context: Context?): KlFragment? {
        return null
    }

    override fun getIconId(): Int = R.drawable.ic_coupon_bottom_navigation

    override fun getStringId(): Int = R.string.coupons

    override fun goToStart(context: Context?) {
        navigationHandler?.goToStart(this::class.java, context)
    }

    override fun shouldOpenLogIn() = !authController.isUserLoggedIn()

    /**
     * Only a logged-in, active loyalty customer gets the coupons direction. A logged-out user and
     * an inactive customer both get login, tagged with the coupons origin.
     */
    override fun getNavDirections(): List<NavDirections> {
        return if(authController.isUserLoggedIn()) {
            if (loyaltyCustomerManager.isLoyaltyCustomerActive()) {
                val navDirections = MainNavGraphDirections.actionGlobalCoupons(selectedCouponType = selectedState, couponGCN = gcn, backToHome = shouldGoBackToHome, entryPoint = entryPoint)
                // These are cleared after capture so they apply to one navigation only. For
                // example, a gcn set before the first call is passed once, and a second call sends
                // null, false and OTHER.
                gcn = null
                shouldGoBackToHome = false
                entryPoint = CouponEntryPoint.OTHER
                listOf(navDirections)
            } else {
                listOf(MainNavGraphDirections.actionGlobalToLogin(openedFrom = "called_from_coupons"))
            }
        } else {
            listOf(MainNavGraphDirections.actionGlobalToLogin(openedFrom = "called_from_coupons"))
        }
    }
}
