package com.zalrelio.zalrelio.homescreen

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum
import com.zalrelio.common.model.tip.CarouselTeaserData
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.crmgames.ui.teaser.qualifio.QualifioGameTeaserState
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.homescreen.model.Magazine
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.toolbar.HeaderData
import com.zalrelio.zalrelio.homescreen.toolbar.HomeHeaderExpandState
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler
import com.zalrelio.zalrelio.tip.TipCatalogueActivity_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment(),
    KlFragment,
    IFirebasePerformanceTraceCancel,
    IFirebasePerformanceTrace {

    @Inject
    lateinit var dynamicLinksHandler: DynamicLinksHandler

    @Composable
    fun HomeExpandedHeader(
        maxOffset: Float,
        homeViewModel: HomeViewModel,
        startLoading: () -> Unit,
        stopLoading: () -> Unit,
        onTopOffsetChange: (Float) -> Unit,
        isCratePointsCoachMarkEnabled: Boolean
    ) {
        // Each collectAsState call makes this header recompose whenever that flow emits, so the
        // store and customer data shown are always the latest values.
        val homeStoreData = homeViewModel.homeStoreData.collectAsState().value
        val customerToolbarData = homeViewModel.customerToolbarData.collectAsState().value

        val homeStoreInfoData =
            homeStoreInfoMapper.toHomeStoreInfoUiState(homeStoreData)
        val onRecalculateStoreDistance =
            remember(this) { { coordinates: LayoutCoordinates -> handleAddCratePointsCoachMark(coordinates) } }

        val onTopOffsetChangeState =
            remember(onTopOffsetChange) { { height: Float -> onTopOffsetChange(height) } }
        val onReloadStories =
            remember(this) {
                { showProgress: Boolean ->
                    storiesViewModel.onReloadStories(showProgress)
                }
            }

        val headerData =
            HeaderData(
                homeStoreData = homeStoreInfoData,
                customerToolbarData = customerToolbarData,
                onRefreshClick = startLoading,
                openStoreLocator = stopLoading,
                recalculateStoreDistance = onRecalculateStoreDistance,
                onTopOffsetChange = onTopOffsetChangeState,
                storiesContent = { HomeStoriesRow(homeViewModel) },
                onReloadStories = onReloadStories,
                isCratePointsCoachMarkEnabled = isCratePointsCoachMarkEnabled
            )
        HomeHeaderExpandState(maxOffset, headerData)
    }

    companion object {
        /**
         * The Xtra area takes precedence while the feature is enabled; otherwise the click falls
         * back to the coupon list of the given couponType.
         */
        private fun configureTeaserXtraClick(
            fragment: HomeFragment,
            couponType: CouponType,
            xtraBenefitsType: XtraBenefitsPrizeEnum
        ) {
            if (!fragment.xtraFeaturesManager.isXtraFeatureEnabled()) {
                fragment.bottomNavigationHandler.goToCoupons(couponType)
            } else {
                fragment.bottomNavigationHandler.goToXtra(xtraBenefitsType)
            }
        }

        private fun configureTeaserWofClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum,
            isLoggedIn: Boolean,
            hasSeenWofOnboarding: Boolean
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            // The order matters: login is checked first, then onboarding, so a logged-out user
            // never reaches onboarding or the wheel.
            when {
                !isLoggedIn -> fragment.navigateToLogIn()

                !hasSeenWofOnboarding -> {
                    fragment.findNavController().safeNavigate(
                        direction = HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment(),
                        context = fragment.context
                    )
                }
                // To Wheel of Fortune Screen.
                else -> {
                    fragment.findNavController().safeNavigate(
                        direction = HomeNavGraphDirections.actionHomeFragmentToWofFragment(),
                        context = fragment.context
                    )
                }
            }
        }

        private fun configureTeaserQualifioStateClick(
            fragment: HomeFragment,
            teaserState: QualifioGameTeaserState
        ) {
            // Only the unregistered and non-loyalty states lead anywhere (the login screen); every
            // other state ignores the click.
            when (teaserState) {
                is QualifioGameTeaserState.NotRegistered -> fragment.navigateToLogIn()
                is QualifioGameTeaserState.NotLoyaltyCustomer -> fragment.navigateToLogIn()
                else -> Unit
            }
        }

        private fun configureTeaserQualifioUrlClick(
            fragment: HomeFragment,
            url: String
        ) {
            fragment.openQualifioWebView(url)
        }

        private fun configureTeaserDailySurpriseClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum,
            isLoggedIn: Boolean
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            // The daily surprises screen is reachable only for logged-in users.
            if (!isLoggedIn) {
                fragment.navigateToLogIn()
            } else {
                fragment.findNavController().safeNavigate(
                    direction = HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment(),
                    context = fragment.context
                )
            }
        }

        private fun configureTeaserClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
        }

        private fun configureTeaserLoadingChanged(
            fragment: HomeFragment,
            isLoading: Boolean
        ) {
            // Callers must pair each true with a later false, or the loading animation stays
            // visible.
            if (isLoading) {
                fragment.kLLoadingAnimation.show()
            } else {
                fragment.kLLoadingAnimation.dismiss()
            }
        }

        private fun configureTeaserStationaryCouponsClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            fragment.bottomNavigationHandler.goToCoupons(CouponType.Stationary)
        }

        private fun configureTeaserMarketplaceCouponsClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            fragment.bottomNavigationHandler.goToCoupons(CouponType.Marketplace)
        }

        private fun configureTeaserPartnerCouponsClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            fragment.bottomNavigationHandler.goToCoupons(CouponType.Partner)
        }

        private fun configureTeaserRecipeClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            fragment.showOnTopLegacyNavigation(LegacyNavigationDirections.RecipeOverview)
        }

        private fun configureTeaserMagazineClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum,
            carouselTeaserData: CarouselTeaserData
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            // The cast throws ClassCastException unless the carousel data is a Magazine, so this
            // handler must only be wired to magazine teasers.
            val magazine = carouselTeaserData as Magazine
            fragment.homeViewModel.trackCarouselClick(
                teasersConfigType,
                HomeAnalyticsUtil.CarouselType.Magazine(magazine)
            )
            // requireContext throws if the fragment is no longer attached when the click arrives.
            TipCatalogueActivity_
                .intent(fragment.requireContext())
                .dateFrom(magazine.offerStartDate)
                .tipUrl(magazine.flyerUrl)
                .start()
        }

        private fun configureTeaserCarouselSwipe(
            fragment: HomeFragment,
            position: Int,
            shouldTrack: Boolean
        ) {
            fragment.homeViewModel.trackCarouselSwipe(
                position,
                HomeAnalyticsUtil.CarouselType.Magazine(null)
            )
        }

        private fun configureTeaserLoyaltyContentClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum,
            loyaltyContentId: String,
            deepLink: String
        ) {
            // The click is tracked twice, once as a teaser click and once as a carousel click of
            // type LoyaltyContent.
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            fragment.homeViewModel.trackCarouselClick(
                teasersConfigType,
                HomeAnalyticsUtil.CarouselType.LoyaltyContent
            )
            // A valid deep link is handed to dynamicLinksHandler; the host activity must be an
            // AppCompatActivity, or the cast throws.
            if (fragment.homeViewModel.isValidDeepLink(deepLink)) {
                fragment.dynamicLinksHandler.redirect(fragment.requireActivity() as AppCompatActivity, deepLink)
            }

            // This check is the negation of the one above, so a link rejected by isValidDeepLink
            // falls back to the legacy loyalty content screen opened by loyaltyContentId.
            if (!fragment.homeViewModel.isValidDeepLink(deepLink)) {
                fragment.showOnTopLegacyNavigation(LegacyNavigationDirections.LoyaltyContent(loyaltyContentId))
            }
        }

        private fun configureTeaserLoyaltySwipe(
            fragment: HomeFragment,
            position: Int,
            shouldTrack: Boolean
        ) {
            // Swipes are reported only when the caller asks for tracking.
            if (shouldTrack) {
                fragment.homeViewModel.trackCarouselSwipe(
                    position,
                    HomeAnalyticsUtil.CarouselType.LoyaltyContent
                )
            }
        }

        /**
         * Stopping auto-scroll is delegated to the view model, which owns the carousel scroll
         * state.
         */
        private fun configureTeaserStopAutoScroll(fragment: HomeFragment) {
            fragment.homeViewModel.stopAutoScroll()
        }
    }
}
