package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.crm.ui.coupon.teaser.MarketplaceCouponsTeaser
import com.zalrelio.crm.ui.coupon.teaser.StationaryCouponsTeaser
import com.zalrelio.crm.ui.coupon.teaser.slider.CouponSliderTeaser
import com.zalrelio.crm.ui.loyaltyad.teaser.SMPConfigView
import com.zalrelio.crm.ui.partnerbenefit.teaser.PartnerBenefitsTeaserScreen
import com.zalrelio.crm.ui.promo.composable.LoyaltyContentConfigView
import com.zalrelio.crmgames.ui.dialogs.QualifioErrorDialogView
import com.zalrelio.crmgames.ui.dialogs.QualifioOnboardingDialog
import com.zalrelio.crmgames.ui.dialogs.QualifioWonDialogConfigView
import com.zalrelio.crmgames.ui.teaser.dailysurprise.DailySurprisesTeaser
import com.zalrelio.crmgames.ui.teaser.qualifio.QualifioGameTeaser
import com.zalrelio.crmgames.ui.teaser.wof.WheelOfFortuneTeaser
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.carousel.ui.HomeStoryCarousel
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.HomeCategoryTeaser
import com.zalrelio.zalrelio.homescreen.offers.offerteaser.ui.HomeOffersTeaser
import com.zalrelio.zalrelio.homescreen.serviceslider.ServiceSliderScreen
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.crm.CRMTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace.MarketplaceTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.shoppinghistory.ShoppingHistoryTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.xtra.XtraTeaserEnum
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager_
import com.zalrelio.zalrelio.tip.leaflet.ui.HomeLeafletSliderTeaser
import com.zalrelio.zalrelio.tip.leaflet.ui.OffersLeafletSmallTeaser
import com.zalrelio.zalrelio.tip.magazine.ui.HomeMagazineCarousel
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.campaign.blackweek.ui.BlackWeekBannerView
import com.zalrelio.marketplace.recommendation.sharedhome.SharedHomeRecosView
import com.zalrelio.recipes.ui.teaser.RecipeTeaserScreen
import com.zalrelio.shoppinghistory.ui.teaser.PurchaseSummaryTeaser
import com.zalrelio.storifyme.stories.ui.StoriesView
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.xtra.presentation.benefits.slider.XtraProductSliderTeaser
import com.zalrelio.xtra.presentation.benefits.slider.marketplace.XtraMarketplaceCouponSliderTeaser
import com.zalrelio.xtra.presentation.benefits.slider.store.XtraStoreCouponSliderTeaser

class HomeFragment :
    Hilt_HomeFragment(),
    KlFragment,
    IFirebasePerformanceTraceCancel,
    IFirebasePerformanceTrace {
    companion object

    /**
     * Both handlers must be assigned before the BestSeller, CouponSlider or Xtra marketplace
     * coupon teasers compose, because reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomNavigationHandler: BottomNavigationHandler
    lateinit var marketplaceNavigation: MarketplaceNavigation

    // Renders the teaser that matches the given home teaser entry; idx is its position on the home screen.
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    @Composable
    private fun ConfigureTeaser(
        idx: Int,
        hte: HomeTeaserEnum,
    ) {
        // Each entry from a different teaser enum gets its own branch, and enum entries not listed
        // here fall through to the empty else, so they draw nothing.
        when (hte) {
            ReTeaserEnum.FeatureSlider -> {
                // The navController is looked up only when navigation fires. findNavController()
                // throws IllegalStateException if the fragment is no longer hosted by a
                // NavHostFragment at that moment.
                ServiceSliderScreen(
                    this,
                    navigate = remember(this, hte) {
                        { direction ->
                            findNavController().navigate(direction)
                        }
                    },
                )
            }
            // The Xtra entry reuses this branch, and openOffer still receives the entry actually
            // passed in, so the two carousels share a tag but not the reported caller.
            ReTeaserEnum.OfferCarousel, XtraTeaserEnum.OfferCarousel -> {
                // Both offer carousels are tagged with the retail essentials offer carousel tag
                val teaserTag = ">${idx + 1}>${ReTeaserEnum.OfferCarousel.teaserTag}"
                // Each callback is remembered with the values it captures as keys, so the same
                // lambda instance survives recomposition and is rebuilt only when one of those
                // values changes. openAllOffers captures teaserTag, so it is keyed on it, and a
                // shift in position rebuilds it.
                HomeOffersTeaser(
                    teaserTag = teaserTag,
                    onViewOfferCategory = remember(this) {
                        {
                            this.navigateTo(
                                HomeFragmentDirections.modalOfferCategory(),
                            )
                        }
                    },
                    openOffer = remember(this, hte) {
                        { directions ->
                            this.openOffer(hte, directions)
                        }
                    },
                    openAllOffers = remember(this, teaserTag) {
                        { directions ->
                            this.openAllOffers(teaserTag, directions)
                        }
                    },
                )
            }
            ReTeaserEnum.SocialStories -> {
                // The position is 1-based: with idx 2 and a teaserTag of "stories", the tag
                // becomes ">3>stories".
                val teaserTag = ">${idx + 1}>${hte.teaserTag}"
                StoriesView(
                    teaserTag = teaserTag,
                    showStories = remember(this) {
                        {
                            this.showStories(it, isPush = false)
                        }
                    },
                    logInteraction = remember(this, hte) {
                        {
                            this.logInteraction(it, hte)
                        }
                    },
                    pushInteraction = remember(this) {
                        { directions ->
                            this.navigateTo(directions)
                        }
                    },
                )
            }
            ReTeaserEnum.OfferCategoryCarousel -> {
                HomeCategoryTeaser(
                    onShowAll = remember(this) {
                        {
                            this.navigateTo(
                                HomeFragmentDirections.modalOfferCategory(),
                            )
                        }
                    },
                    onCategorySelected = remember(this, hte) {
                        { type ->
                            this.openOfferCategory(hte, type)
                        }
                    },
                )
            }
            ReTeaserEnum.LeafletCarouselNew -> {
                // The position comes from the view model for this entry, not from idx, so it can
                // differ from the slot this teaser is drawn in.
                val teaserPosition = homeViewModel.getTeaserPosition(hte)
                HomeLeafletSliderTeaser(
                    urlDownloader = null,
                    teaserPosition = teaserPosition,
                    openLeaflet = remember(this, hte) {
                        {
                            // Classic and V2 leaflet carousels render the same slider but open
                            // leaflets differently: this one passes a URL, the V2 branch passes
                            // the leaflet itself.
                            navigateToPdfReader(
                                url = it,
                                callingTeaser = hte,
                            )
                        }
                    },
                    onShowAll = remember {
                        {
                        }
                    },
                )
            }
            ReTeaserEnum.LeafletV2CarouselNew -> {
                val teaserPosition = homeViewModel.getTeaserPosition(hte)
                HomeLeafletSliderTeaser(
                    urlDownloader = null,
                    teaserPosition = teaserPosition,
                    openLeaflet = remember(this, hte) {
                        {
                            navigateToPdfReaderLeafletV2(
                                leaflet = it,
                                callingTeaser = hte,
                            )
                        }
                    },
                    onShowAll = remember {
                        {
                        }
                    },
                )
            }
            // findNavController() runs during composition here, not inside a click lambda, so it
            // is resolved whenever this branch composes. A null leaflet state falls back to an
            // empty list, and each new emission recomposes the teaser.
            ReTeaserEnum.LeafletV2CarouselSmall -> OffersLeafletSmallTeaser(
                leaflets = homeViewModel.leaflets.collectAsState().value ?: listOf(),
                getNativeLeafletAvailabilityUseCase(),
                (OffersAnalyticsManager_.getInstance_(context)),
                findNavController(),
            )
            ReTeaserEnum.MagazineCarousel -> {
                HomeMagazineCarousel(
                    openMagazine = remember(this, hte) {
                        { data ->
                            navigateToPdfReader(
                                url = data.content,
                                showTagPosition = data.positionInTeaser,
                                callingTeaser = hte,
                                teaserTag = data.teaserTag,
                            )
                        }
                    },
                    onMagazineNewDimensions = remember(this) {
                        { newHeight: Int, shouldShowTitle: Boolean ->
                            refreshWithNewDimensions(newHeight, shouldShowTitle)
                        }
                    },
                )
            }
            ReTeaserEnum.Recipe -> {
                RecipeTeaserScreen(
                    showRecipeBookmarkScreen = remember(this, hte) {
                        {
                            findNavController().navigate(HomeFragmentDirections.modalRecipeTeaserFragment())
                        }
                    },
                )
            }
            CRMTeaserEnum.StationaryCoupons -> {
                StationaryCouponsTeaser(
                    showStationaryCoupons = remember(this, hte) {
                        { this.navigateTo(HomeFragmentDirections.modalStationaryCoupons()) }
                    },
                )
            }
            CRMTeaserEnum.MarketplaceCoupons -> {
                MarketplaceCouponsTeaser(
                    showMarketplaceCoupons = remember(this, hte) {
                        { this.navigateTo(HomeFragmentDirections.modalMarketplaceCoupons()) }
                    },
                )
            }
            CRMTeaserEnum.PartnerBenefit -> {
                PartnerBenefitsTeaserScreen(
                    navigateToPartners = remember(this, hte) {
                        { this.navigateTo(HomeFragmentDirections.modalPartnerBenefits()) }
                    },
                )
            }
            // The CRM and Xtra entries share this branch, and the entry that was actually passed
            // is the one logged with each switch change.
            CRMTeaserEnum.DailySurprise, XtraTeaserEnum.DailySurprise -> {
                DailySurprisesTeaser(
                    onSwitchChanged = remember(this, hte) {
                        {
                            this.logSwitchChanged(hte, it)
                        }
                    },
                )
            }
            CRMTeaserEnum.QualifioGameTeaser, XtraTeaserEnum.QualifioGameTeaser -> {
                // The Xtra state is also read at composition time and passed down as a plain
                // value, not observed.
                QualifioGameTeaser(
                    vm = qualifioGameViewModel,
                    isXtraFeatureEnabled = xtraFeaturesManager.isXtraFeatureEnabled(),
                    onSwitchChanged = remember(this) {
                        {
                            this.logSwitchChanged(it)
                        }
                    },
                    onTeaserViewed = remember(this) {
                        { this.setInAppInboxMessageToOpenedIfExists(it) }
                    },
                    onPlayClicked = remember(this, hte) {
                        {
                            // The play action is logged as a switch change to true before the view
                            // model handles the click, so the log entry comes before any state
                            // change the click causes.
                            this.logSwitchChanged(hte, true)
                            this.qualifioGameViewModel.onPlayClicked()
                        }
                    },
                )
                // The dialogs are composed next to the teaser and share its view model, so they
                // exist only while a Qualifio teaser entry is on screen.
                QualifioWonDialogConfigView(
                    vm = qualifioGameViewModel,
                    lifecycleOwner = this,
                    onClose = remember(this) {
                        { type, event ->
                            this.qualifioGameViewModel.onCloseClicked()
                            this.qualifioGameViewModel.onCouponCodeDialogClosed()
                            this.showQualifioFeedbackDialog(type, event)
                        }
                    },
                )
                QualifioOnboardingDialog(
                    vm = qualifioGameViewModel,
                    dialogOnDismissed = remember(this) {
                        { this.qualifioGameViewModel.onOnboardingDialogDismissed() }
                    },
                )
                QualifioErrorDialogView(vm = qualifioGameViewModel)
            }
            CRMTeaserEnum.WheelOfFortune, XtraTeaserEnum.WheelOfFortune -> {
                WheelOfFortuneTeaser(
                    onSwitchChanged = remember(this, hte) {
                        { assetsLoaded, value -> this.logSwitchChanged(hte, assetsLoaded, value) }
                    },
                )
            }
            CRMTeaserEnum.LoyaltyContent -> LoyaltyContentConfigView(
                autoScrollEnabled = homeViewModel.autoscrollEnabled,
                onScrollDown = remember(this) {
                    { fromPosition, amountScrolled ->
                        this.onScrollDown(fromPosition, amountScrolled)
                    }
                },
                onTeaserPicture1Cicked = remember(this, hte) {
                    { teaserAssetType, uriString ->
                        this.uriString = uriString
                        this.uriTrackingModel = null
                        this.routingContentViewModel.handleUri(uriString)
                    }
                },
                onClearSmpHandling = remember(this) {
                    { this.routingContentViewModel.clearLoyaltyContentHandling() }
                },
            )
            CRMTeaserEnum.LoyaltyAd, XtraTeaserEnum.LoyaltyAd -> {
                // Nothing is drawn until the toolbar data has loaded and isLoyaltyCustomer is
                // non-null. A later non-null value recomposes this branch and shows the view.
                homeViewModel.customerToolbarData.collectAsState().value?.isLoyaltyCustomer?.let { isLoyaltyCustomer ->
                    SMPConfigView(
                        isBenefitsLoyaltyCustomer = isLoyaltyCustomer,
                        warningClicked = remember(this) { { this.setHasIgnoredWarning() } },
                        teaserPicture2ASsetLoaded = remember(this) {
                            { position, isVisible ->
                                this.onScrollDown(position, isVisible)
                            }
                        },
                        onTeaserPicture1Clicked = remember(this, hte) {
                            { ad, position ->
                                openSMP(hte, ad, position)
                            }
                        },
                    )
                }
            }
            ShoppingHistoryTeaserEnum.PurchaseSummary -> {
                // Built the same way as the other position-prefixed tags, so idx 0 yields ">1>"
                // followed by this entry's teaserTag.
                val teaserTag = ">${idx + 1}>${hte.teaserTag}"
                PurchaseSummaryTeaser(
                    teaserTag = teaserTag,
                    onSwitchChanged = remember(this, hte) {
                        {
                            this.logInteraction(hte)
                        }
                    },
                    openSummary = remember(this, hte) {
                        {
                            this.openSummary()
                        }
                    },
                )
            }
            ReTeaserEnum.StoryCarousel -> {
                HomeStoryCarousel(
                    openStory = remember(this, hte) {
                        { story ->
                            navigateToStoryFragment(story, hte)
                        }
                    },
                    onNewStoryDimensions = remember(this) {
                        {
                            refreshWithNewDimensions(it)
                        }
                    },
                )
            }
            MarketplaceTeaserEnum.BlackWeekBanner -> {
                BlackWeekBannerView(
                    openBlackWeek = remember(this) { { navigateToBlackWeek() } },
                )
            }
            MarketplaceTeaserEnum.BestSeller -> SharedHomeRecosView(
                bottomNavigationHandler = bottomNavigationHandler,
                trackProductImpression = remember(this) {
                    { productId, productName, listName, position ->
                        this.trackProductImpression(productId, productName, listName, position)
                    }
                },
                trackProductAction = remember(this) {
                    { position ->
                        this.trackProductAction(position)
                    }
                },
                openInteraction = remember(this, hte) {
                    {
                        this.openInteraction(hte)
                    }
                },
            )
            // The flag is read on every recomposition of this branch, so a changed remote value
            // takes effect the next time the teaser recomposes.
            CRMTeaserEnum.CouponSlider -> CouponSliderTeaser(
                isEnabled = featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10),
                navigation = marketplaceNavigation,
                openStationaryCoupons = remember(this, hte) {
                    { this.navigateTo(HomeFragmentDirections.modalStationaryCoupons()) }
                },
                openCouponsPage = remember(this) {
                    { openCouponPage, campaignType, createdUrl,
                        contentUrl,
                        ->
                        this.openCouponPage(openCouponPage, campaignType, createdUrl, contentUrl)
                    }
                },
                header = { onShowAll -> TeaserHeader(onShowAll = onShowAll) },
                loadingAnimation = kLLoadingAnimation,
            )
            XtraTeaserEnum.StoreCoupons -> XtraStoreCouponSliderTeaser(
                header = { onShowAll -> TeaserHeader(onShowAll = onShowAll) },
                openStationaryCoupons = remember(this, hte) {
                    { this.navigateTo(HomeFragmentDirections.modalStationaryCoupons()) }
                },
            )
            XtraTeaserEnum.MarketplaceCoupons -> XtraMarketplaceCouponSliderTeaser(
                openCouponsPage = remember(this, hte) {
                    { campaignUrl ->
                        this.navigateTo(
                            HomeFragmentDirections.modalParticipateWebView(clickUrl = campaignUrl),
                        )
                    }
                },
                header = { onShowAll -> TeaserHeader(onShowAll = onShowAll) },
                openMarketplaceCoupons = remember(this) {
                    { directions -> this.navigateTo(directions) }
                },
                navigation = marketplaceNavigation,
            )
            XtraTeaserEnum.Products -> XtraProductSliderTeaser(
                onSwitchChanged = remember(this, hte) {
                    {
                        this.logSwitchChanged(hte, it)
                    }
                },
                onProductsImpression = remember(this, hte) {
                    {
                        this.logProductsImpression(hte)
                    }
                },
                onTeaserPositioned = remember(this) {
                    { coordinates ->
                        this.onTeaserPositioned(coordinates)
                    }
                },
            )
            else -> {}
        }
    }
}
