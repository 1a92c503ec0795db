/*
 * Routes push notifications whose use case is "loyalty" to a loyalty destination chosen by the
 * notification's tab value. matches accepts the notification, and handleCase then dispatches on
 * tab to one private handler. A blank or unlisted tab does nothing. Fragment handlers first switch
 * to the home tab. They then check store flags from StoreDataCache and the customer's loyalty
 * state, falling back to the register splash action. Coupon and benefit handlers go through
 * BottomNavigation and pick the Xtra screen when the Xtra feature is enabled, otherwise the
 * coupons screen.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.le.couponunlock.data.CouponsUnlockState
import com.zalrelio.le.couponunlock.domain.CouponUnlockRepository
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.safeNavigate
import com.zalrelio.util.StringUtils

import zalrelio.com.accountkit.oauth.AuthController
import javax.inject.Inject

class LoyaltyPushCase @Inject constructor(
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val authController: AuthController,
    private val storeDataCache: StoreDataCache,
    private val loyaltyPermissionHelper: LoyaltyPermissionHelper,
    private val bottomNavigation: BottomNavigation,
    private val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val couponUnlockRepository: CouponUnlockRepository,
    private val featuresManager: FeaturesManager,
    private val customerCardNavHandler: CustomerCardNavHandler,
    private val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl
) : PushCase {

    /**
     * Returns null, so this case supplies no root module and does all its routing in handleCase.
     */
    override fun createRootModule(): RootModule? = null

    override fun getTargetActivity(): Class<*> = MainActivity::class.java

    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler,
        viewManager: ViewManager,
        context: Context,
        data: NotificationUserData,
        navController: NavController?
    ) {
        // we want to go directly to the provided tab
        if (!StringUtils.isBlank(data.tab)) {
            // The when compares strings with equals, so matching against the companion constants
            // is exact and case-sensitive; for example, "Points" or an unlisted tab falls through
            // with no effect.
            when (data.tab) {
                LOYALTY_POINTS -> handleLoyaltyPoints(navController, data)
                LOYALTY_WOF_GAME -> handleWOF(navController, context)
                LOYALTY_K_CARD -> handleKCard(navController)
                LOYALTY_COUPON -> handleCoupon(data)
                MARKETPLACE_COUPONS -> handleMarketplaceCoupons()
                PARTNER_BENEFITS -> handlePartnerBenefits(data.detail)
                BRANDED_BENEFITS -> handleBrandedBenefits()
                XTRA_PRODUCTS -> handleXtraProducts()
                DAILY_SURPRISES_GAME -> handleDailySurprises(navController, context)
            }
        }
    }

    /**
     * Acts only when the cached home store reports daily surprises enabled; a null home store
     * counts as disabled. Active loyalty customers then get the daily surprises fragment from
     * homeFragment, and everyone else gets the register splash action.
     */
    private fun handleDailySurprises(navController: NavController?, context: Context?) {
        selectHomeTab(navController, context)

        val homeStore = storeDataCache.homeStore

        if (homeStore?.isDailySurprisesEnabled == true) {
            if (loyaltyCustomerManager.isLoyaltyCustomerActive()) {
                navController?.safeNavigate(
                    R.id.homeFragment,
                    R.id.dailySurprisesFragment,
                    null
                )
            } else {
                navController?.navigate(R.id.actionRegisterSplashFragmentFromHome)
            }
        }
    }

    /**
     * The Marketplace coupon type is targeted only when marketplace is enabled and a loyalty
     * customer is cached. Otherwise the plain coupons or Xtra screen opens with no coupon type.
     */
    private fun handleMarketplaceCoupons() {
        if (getMarketplaceEnabledUseCase() && storeDataCache.hasLoyaltyCustomer()) {
            if (!xtraFeaturesManagerImpl.isXtraFeatureEnabled()) {
                bottomNavigation.goToCoupons(CouponType.Marketplace)
            } else {
                bottomNavigation.goToXtra(xtraBenefitsPrizeEnum = XtraBenefitsPrizeEnum.Coupon, couponType = CouponType.Marketplace)
            }
        } else {
            if (!xtraFeaturesManagerImpl.isXtraFeatureEnabled()) {
                bottomNavigation.goToCoupons()
            } else {
                bottomNavigation.goToXtra()
            }
        }
    }

    /**
     * The unlock state is written before navigating. The update needs the coupon unlock flag on
     * and a non-blank code. For example, with query params [unlock=ABC] the code ABC is marked
     * Available; with no unlock key couponId is null and only navigation happens. data.detail is
     * passed unchanged on both navigation paths.
     */
    private fun handleCoupon(data: NotificationUserData) {
        val couponId = data.queryQueryParams.firstOrNull { it.key == QUERY_PARAM_UNLOCK }?.value

        if (featuresManager.isFeatureEnabled(RemoteConfigKeys.LE_COUPON_UNLOCK) && !couponId.isNullOrBlank()) {
            couponUnlockRepository.updateCouponsUnlockState(CouponsUnlockState.Available(code = couponId))
        }

        if (!xtraFeaturesManagerImpl.isXtraFeatureEnabled()) {
            bottomNavigation.goToCoupons(CouponType.Stationary, data.detail)
        } else {
            bottomNavigation.goToXtra(XtraBenefitsPrizeEnum.Coupon, data.detail, CouponType.Stationary)
        }
    }

    /**
     * Calls selectHomeTab with no controller, so only the bottom bar switches home. The card opens
     * only for an active loyalty customer whose extended card number is non-null and non-blank. A
     * null customer or blank number leads to the register splash, and a null navController makes
     * both branches no-ops.
     */
    private fun handleKCard(navController: NavController?) {
        selectHomeTab()
        if (loyaltyCustomerManager.isLoyaltyCustomerActive() &&
            loyaltyCustomerManager.loyaltyCustomer?.extendedCardNumber?.isNotBlank() == true
        ) {
            customerCardNavHandler.navigateToCustomerCard(navController, null)
        } else {
            navController?.navigate(R.id.actionRegisterSplashFragmentFromHome)
        }
    }

    /**
     * Acts only in a gamification store, and the "gamificationLoyalty" permission is read once up
     * front. Branch order matters. An active customer without permission gets onboarding. A
     * granted permission opens the game even for an inactive customer; for example, active=false
     * and permission=true reaches wofFragment. All other cases get the register splash.
     */
    private fun handleWOF(navController: NavController?, context: Context?) {
        selectHomeTab(navController, context)

        val hasPermission = loyaltyPermissionHelper.isLoyaltyPermissionGranted("gamificationLoyalty")

        if (storeDataCache.isGamificationStore) {
            when {
                (loyaltyCustomerManager.isLoyaltyCustomerActive() && !hasPermission) -> {
                    navController?.safeNavigate(
                        R.id.homeFragment,
                        R.id.wofOnboardingFragment,
                        null
                    )
                }

                hasPermission -> {
                    navController?.safeNavigate(
                        R.id.homeFragment,
                        R.id.wofFragment,
                        null
                    )
                }

                else -> {
                    navController?.navigate(R.id.actionRegisterSplashFragmentFromHome)
                }
            }
        }
    }

    /**
     * gcn is the notification's detail and is forwarded unchanged to whichever screen opens.
     */
    private fun handlePartnerBenefits(gcn: String?) {
        if (!xtraFeaturesManagerImpl.isXtraFeatureEnabled()) {
            bottomNavigation.goToCoupons(couponType = CouponType.Partner, gcn = gcn)
        } else {
            bottomNavigation.goToXtra(xtraBenefitsPrizeEnum = XtraBenefitsPrizeEnum.PartnerBenefits,
                couponType = CouponType.Partner, gcn = gcn)
        }
    }

    /**
     * Unlike handlePartnerBenefits, no gcn is passed, and the Xtra path gets no coupon type.
     */
    private fun handleBrandedBenefits() {
        if (!xtraFeaturesManagerImpl.isXtraFeatureEnabled()) {
            bottomNavigation.goToCoupons(couponType = CouponType.Partner)
        } else {
            bottomNavigation.goToXtra(xtraBenefitsPrizeEnum = XtraBenefitsPrizeEnum.PartnerBenefits)
        }
    }

    /**
     * The condition is the reverse of the other handlers: with Xtra enabled the Product prize
     * opens, and otherwise the user just lands on home.
     */
    private fun handleXtraProducts() {
        if (xtraFeaturesManagerImpl.isXtraFeatureEnabled()) {
            bottomNavigation.goToXtra(xtraBenefitsPrizeEnum = XtraBenefitsPrizeEnum.Product)
        } else {
            bottomNavigation.goToHome()
        }
    }

    /**
     * Both arguments default to null. A controller triggers the home graph action first, passing
     * context through. goToHome is called either way, so the bottom bar switches even when
     * navController is null.
     */
    private fun selectHomeTab(navController: NavController? = null, context: Context? = null) {
        if (navController != null) {
            navController.safeNavigate(
                HomeNavGraphDirections.actionLaunchHomeFragment(),
                context
            )
        }
        bottomNavigation.goToHome()
    }

    /**
     * Only an exact "loyalty" use case matches; a null use case gives false.
     */
    override fun matches(data: NotificationUserData): Boolean {
        return LOYALTY_USE_CASE == data.useCase
    }

    /**
     * Switches home without a context, then opens points history only when the user is logged in,
     * the loyalty customer is active and Xtra is enabled. tabIndex is 1 when detail equals
     * "collect" and 0 for anything else, including null.
     */
    internal fun handleLoyaltyPoints(navController: NavController?, data: NotificationUserData) {
        selectHomeTab(navController)

        if (authController.isUserLoggedIn() &&  loyaltyCustomerManager.isLoyaltyCustomerActive() && xtraFeaturesManagerImpl.isXtraFeatureEnabled()) {
            val tabIndex = if (data.detail == "collect") 1 else 0
            navController?.safeNavigate(R.id.action_homeFragment_to_loyaltyPointsHistoryScreen,
                bundleOf("tabIndex" to tabIndex)
            )
        }
    }

    /**
     * These strings are the accepted use case, tab values and unlock query key compared in
     * matches, handleCase and handleCoupon.
     */
    companion object {
        private const val LOYALTY_USE_CASE = "loyalty"
        private const val LOYALTY_POINTS = "points"
        private const val LOYALTY_WOF_GAME = "microgame"
        private const val DAILY_SURPRISES_GAME = "dailysurprisesgame"
        private const val LOYALTY_K_CARD = "card"
        private const val LOYALTY_COUPON = "coupons"
        private const val QUERY_PARAM_UNLOCK = "unlock"
        private const val PARTNER_BENEFITS = "partnerbenefits"
        private const val BRANDED_BENEFITS = "brandedbenefits"
        private const val MARKETPLACE_COUPONS = "marketplacecoupons"
        private const val XTRA_PRODUCTS = "products"
    }
}
