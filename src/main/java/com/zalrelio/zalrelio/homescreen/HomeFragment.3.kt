package com.zalrelio.zalrelio.homescreen

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.from
import com.zalrelio.common.model.tip.AdData
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.CategoryTeaserType
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyTransparentNavigationDirections
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.mymedia.IsDisneyBannerUseCase
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType
import com.zalrelio.zalrelio.tip.TipCatalogueActivity_
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.zalrelio.tip.leafletv2.LeafletDestination
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.teaser.Ad
import com.zalrelio.ui.util.NotificationView
import com.zalrelio.uicore.baseview.KlFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment(),
    KlFragment,
    IFirebasePerformanceTraceCancel,
    IFirebasePerformanceTrace {

    /**
     * Argument keys for the offer category list navigation.
     */
    companion object {
        private const val REQUEST_KEY = "isFromHome"
        private const val CYCLE_TYPE = "cycleType"
    }

    @Inject
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    @Inject
    lateinit var isDisneyBannerUseCase: IsDisneyBannerUseCase

    @Inject
    lateinit var isKScanDZEnabledUseCase: IsKScanDZEnabledUseCaseI

    private fun showInfoDialog(title: String, cta: String?, message: String?, @DrawableRes drawableId: Int?) {
        InfoDialog.createDialog(
            headerText = title,
            ctaText = cta,
            contentText = message,
            drawableRes = drawableId
        ).safeShow(childFragmentManager, tag)
    }

    private fun showErrorSnackbar(@StringRes res: Int) {
        NotificationView.showErrorSnackbar(requireView(), res)
    }

    /**
     * The first matching branch wins. The banner use case is checked before the coupon branch, so
     * an ad it matches never starts a coupon claim, even with a gcn. Click tracking below runs
     * after every branch.
     */
    private fun onAdBannerClicked(hte: HomeTeaserEnum, ad: Ad, carouselPosition: Int) {
        when {
            isDisneyBannerUseCase(ad) -> {
                homeViewModel.onMyMediaClicked()
                homeNavGraphNavigator.navigateToContentPartnership(findNavController())
            }
            // The coupon branch needs a non-empty gcn, a loading animation that is not already
            // open, and a coupon that is not yet activated. If any of these fails, the click
            // navigates to the ad's target URL instead.
            !ad.gcn.isNullOrEmpty() && !kLLoadingAnimation.isOpen && !ad.isSmpCouponActivated -> {
                // Only the animation is shown here. onCouponClaimResult dismisses it when the
                // claim finishes.
                kLLoadingAnimation.show()
            }

            else -> navigateToAdTarget(ad.targetUrl)
        }
        // AdData carries only the target URL; every other field is null.
        homeViewModel.trackCarouselClick(
            hte = hte,
            clickType = HomeAnalyticsUtil.CarouselType.LoyaltyAd(AdData(null, ad.targetUrl, null, null, null)),
            index = carouselPosition
        )
    }

    // region other view callbacks
    private fun onCouponClaimResult(success: Boolean) {
        // Dismissed on both success and failure, so the animation opened for the claim never stays
        // up.
        kLLoadingAnimation.dismiss()
        if (success) {
            // If the fragment has no context when the result arrives, the notification is skipped,
            // but the animation is still dismissed.
            context?.let {
                NotificationView.showSuccessNotification(
                    context = it,
                    messageId = R.string.ad_banner_claim_coupon_message_success
                )
            }
        } else {
            context?.let {
                NotificationView.showUnSuccessNotification(
                    context = it,
                    messageId = R.string.ad_banner_claim_coupon_message_failure
                )
            }
        }
    }

    private fun onCarouselSwiped(carouselPosition: Int, swiped: Boolean) {
        // Callbacks with swiped == false are ignored and not tracked.
        if (swiped) {
            homeViewModel.trackCarouselSwipe(carouselPosition, HomeAnalyticsUtil.CarouselType.LoyaltyAd(null))
        }
    }

    private fun onTeaserRemovedClick(hte: HomeTeaserEnum) {
        // Tracks the click before removing the teaser. onTeaserRemoved below removes without
        // tracking.
        homeViewModel.trackTeaserClick(hte)
        homeViewModel.removeTeaser(hte)
    }

    private fun onTeaserRemoved(hte: HomeTeaserEnum) {
        homeViewModel.removeTeaser(hte)
    }

    private fun onStoryClicked(hte: HomeTeaserEnum, link: String?) {
        homeViewModel.trackTeaserClick(hte)
        homeViewModel.trackCarouselClick(hte, HomeAnalyticsUtil.CarouselType.Story)
        // With a null link, the click is still tracked but no screen opens.
        link?.let { showOnTopLegacyNavigation(LegacyNavigationDirections.StoryCarouselWebView(it)) }
    }

    private fun onStorySwiped(index: Int) {
        homeViewModel.trackCarouselSwipe(index, HomeAnalyticsUtil.CarouselType.Story)
    }

    private fun onBlackWeekClicked() {
        bottomNavigationHandler.goToMarketplace(
            directions = MarketplaceDirections.SEARCH(from(NavGraphDirections.actionLaunchSearchResults(SearchWebViewType.BlackWeek))),
            entryPoint = MarketplaceEntryPoint.BlackWeekBanner
        )
    }
    // endregion

    // region teaser callbacks
    private fun onTeaserClicked(hte: HomeTeaserEnum) {
        homeViewModel.trackTeaserClick(hte)
    }

    private fun onTeaserTapped(hte: HomeTeaserEnum) {
        homeViewModel.trackTeaserClick(hte)
    }

    private fun showInfoDialogFromTeaser(
        title: String,
        cta: String?,
        message: String?,
        @DrawableRes drawableId: Int?
    ) {
        InfoDialog.createDialog(
            headerText = title,
            ctaText = cta,
            contentText = message,
            drawableRes = drawableId
        ).safeShow(childFragmentManager, tag)
    }

    /**
     * couponId is not used; the click is only tracked.
     */
    private fun onCouponTeaserClick(hte: HomeTeaserEnum, @Suppress("UNUSED_PARAMETER") couponId: String) {
        homeViewModel.trackTeaserClick(hte)
    }

    private fun onUnusedParamTeaserClick(hte: HomeTeaserEnum, @Suppress("UNUSED_PARAMETER") unusedParam: String) {
        homeViewModel.trackTeaserClick(hte)
    }

    private fun onTeaserItemClick(hte: HomeTeaserEnum, unusedParam: String) {
        homeViewModel.trackTeaserClick(hte)
    }

    private fun onSharedHomeNavigate(directions: MarketplaceDirections) {
        bottomNavigationHandler.goToMarketplace(directions, MarketplaceEntryPoint.SharedHome)
    }

    private fun onShoppingListLogInClick() {
        navigateToLogIn("called_from_shopping_list")
    }

    private fun onStoriesSubTeaserData(stories: List<LoyaltyTeaserItem>) {
        homeViewModel.emitStoriesSubTeaserData(stories)
    }

    private fun onProductXtraClick(hte: HomeTeaserEnum, productId: String) {
        homeViewModel.trackTeaserClick(hte)
        bottomNavigationHandler.goToXtra(
            xtraBenefitsPrizeEnum = XtraBenefitsPrizeEnum.Product,
            prizeId = productId,
            showProductReco = true
        )
    }

    private fun onProductXtraDefaultClick(hte: HomeTeaserEnum) {
        homeViewModel.trackTeaserClick(hte)
        bottomNavigationHandler.goToXtra(
            xtraBenefitsPrizeEnum = XtraBenefitsPrizeEnum.Product
        )
    }

    private fun onMarketplaceDirectionsNavigate(directions: MarketplaceDirections) {
        bottomNavigationHandler.goToMarketplace(directions, MarketplaceEntryPoint.SharedHome)
    }

    // Passes the teaser's layout position on to the coach mark, once it is known
    private fun onCoachMarkViewProvided(coordinates: LayoutCoordinates?) {
        coordinates?.let { handleAddCrateXtraProductsCoachMark(it) }
    }

    private fun onNavCommandClicked(hte: HomeTeaserEnum, navCommand: LegacyNavigationDirections) {
        homeViewModel.trackTeaserClick(hte)
        // Only these three commands navigate. Any other command is tracked and then ignored. The
        // extra offer-teaser click tracking runs only for the best-deals pager, after navigating.
        if (navCommand == LegacyNavigationDirections.LoyaltyOffers) {
            navigateToLoyaltyClubFragment(LoyaltyFragmentType.LOYALTY_CLUB)
        } else if (navCommand == LegacyNavigationDirections.PersonalisedOffers) {
            navigateToLoyaltyClubFragment(LoyaltyFragmentType.PERSONALISED)
        } else if (navCommand is LegacyNavigationDirections.OfferDetailPagerFromBestDeals) {
            navigateToPDP(
                offerData = navCommand.offerData,
                position = navCommand.position
            )
            homeViewModel.trackOfferTeaserClickItemWithOptimizely()
        }
    }

    private fun onShowAllOffersClicked(
        title: String,
        navCommand: LegacyNavigationDirections
    ) {
        // Any command other than PersonalisedOffers, including non-offer commands, falls back to
        // LOYALTY_CLUB.
        navigateToLoyaltyClubFragment(
            if (navCommand == LegacyNavigationDirections.PersonalisedOffers) {
                LoyaltyFragmentType.PERSONALISED
            } else {
                LoyaltyFragmentType.LOYALTY_CLUB
            }
        )
        homeViewModel.trackOfferTeaserShowAll("Tab Navigation - All", title)
    }

    private fun onOfferCategoryListClicked() {
        // cycleType is passed explicitly as null. isFromHome is set to true for this entry.
        findNavController().navigate(
            R.id.action_homeFragment_to_offerCategoryListFragment,
            bundleOf(
                CYCLE_TYPE to null,
                REQUEST_KEY to true
            )
        )
    }

    private fun onCategoryTeaserClicked(hte: HomeTeaserEnum, category: CategoryTeaserType) {
        homeViewModel.trackTeaserClick(hte)
        when (category) {
            CategoryTeaserType.LoyaltyCategory -> navigateToLoyaltyClubFragment(LoyaltyFragmentType.LOYALTY_CLUB)
            is CategoryTeaserType.RegularCategory -> bottomNavigationHandler.goToOffersByCategory(category.categoryId.orEmpty())
        }
    }

    private fun onLeafletTeaserClicked(hte: HomeTeaserEnum, item: Leaflet) {
        homeViewModel.trackTeaserClick(hte)
        homeViewModel.trackLeafletPosWithOptimizely(hte)
        // Opens the catalogue as a separate activity. onLeafletScreenClicked shows the leaflet
        // through the in-app navigation instead.
        TipCatalogueActivity_.intent(requireContext())
            .dateFrom(item.offerStartDate)
            .tipUrl(item.flyerUrl)
            .start()
        homeViewModel.trackCarouselClick(hte, HomeAnalyticsUtil.CarouselType.Leaflet(item))
    }

    private fun onLeafletScreenClicked(hte: HomeTeaserEnum, item: Leaflet) {
        homeViewModel.trackTeaserClick(hte)
        homeViewModel.trackLeafletPosWithOptimizely(hte)
        showOnTopLegacyNavigation(
            LegacyNavigationDirections.LeafletScreen(
                leafletData = LeafletScreenData(
                    leafletId = item.leafletId,
                    leafletUrl = item.flyerUrl,
                    leafletTitle = item.title,
                    leafletType = item.leafletType,
                    startDate = item.offerStartDate,
                    endDate = item.offerEndDate,
                    totalPages = item.pages,
                    navigatedFrom = LeafletDestination.HOME2
                )
            )
        )
        homeViewModel.trackCarouselClick(hte, HomeAnalyticsUtil.CarouselType.Leaflet(item))
    }

    private fun onNavigate(hte: HomeTeaserEnum, navigationDirections: LegacyNavigationDirections) {
        homeViewModel.trackTeaserClick(hte)

        // Branch order matters. Any LegacyTransparentNavigationDirections is caught here first,
        // even if it also matches a case below. Directions not listed fall through to
        // showOnTopLegacyNavigation.
        when (navigationDirections) {
            is LegacyTransparentNavigationDirections -> showOnTopLegacyTransparentNavigation(navigationDirections)

            is LegacyNavigationDirections.PrivaTraIncreaseAttentionDialog -> {
                customerCardNavigator.openPrivaTraIncreaseAttentionDialogFromHome(findNavController())
            }
            is LegacyNavigationDirections.CustomerCard -> {
                customerCardNavigator.navigateFromHomeSliderToCustomerCardFragment(findNavController())
            }
            is LegacyNavigationDirections.MyMedia -> {
                homeViewModel.onMyMediaClicked()
                homeNavGraphNavigator.navigateToContentPartnership(findNavController())
            }

            is LegacyNavigationDirections.KScan -> {
                // When the use case returns false, KScan uses the generic overlay like other
                // directions. When it returns true, loyalty customers go to the scan graph and
                // everyone else goes to registration.
                if (isKScanDZEnabledUseCase()) {
                    if (homeViewModel.isLoyaltyCustomer()) {
                        findNavController().navigate(R.id.k_scan_nav_graph)
                    } else {
                        findNavController().navigate(
                            HomeNavGraphDirections.actionRegisterSplashFragmentFromHome()
                        )
                    }
                } else {
                    showOnTopLegacyNavigation(navigationDirections)
                }
            }

            is LegacyNavigationDirections.ClickAndReserve -> {
                clickAndReserveWebViewService.open(findNavController(), R.id.action_homeFragment_to_genericWebViewFragment)
            }

            is LegacyNavigationDirections.DigitalReceipts -> {
                // If the fragment is detached, context is null and no activity is started.
                val intent = Intent(context, ShoppingHistoryActivity::class.java)
                context?.startActivity(intent)
            }

            is LegacyNavigationDirections.EMobility -> {
                homeViewModel.onEMobilityClick()
            }

            else -> showOnTopLegacyNavigation(navigationDirections)
        }
    }

    private fun onEmptyTeaserClick() {
        // Intentionally empty
    }
    // endregion
}
