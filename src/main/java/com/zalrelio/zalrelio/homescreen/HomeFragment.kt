/*
 * Builds the home screen as a Compose view inside a fragment and turns its teaser callbacks into
 * tracking and navigation. onCreateView starts the "fragment_home" trace and, while the view is
 * started, calls setContent again for each HomeV2State from homeViewModel.homeActiveTeaser.
 * HomeScreenContent puts a collapsing header over a scrollable column, and ConfigureTeaser picks
 * the composable for each teaser entry in it. onViewCreated stops the traces on first draw and
 * collects one-off effects, and onResume consumes a deep-link argument and refreshes data. Dialogs
 * come from the view model's dialogState and are shown by CollectDialogState.
 */
package com.zalrelio.zalrelio.homescreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.gson.Gson
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.extensions.openUrlIntent
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum
import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.from
import com.zalrelio.common.model.tip.AdData
import com.zalrelio.common.model.tip.CarouselTeaserData
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.common.performance.FirstDrawListener
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.smp.SMPViewModel
import com.zalrelio.crm.ui.coupon.teaser.MarketplaceCouponsTeaser
import com.zalrelio.crm.ui.coupon.teaser.StationaryCouponsTeaser
import com.zalrelio.crm.ui.coupon.teaser.slider.CouponSliderTeaser
import com.zalrelio.crm.ui.loyaltyad.teaser.SMPConfigView
import com.zalrelio.crm.ui.marketingdialog.MarketingDialogType
import com.zalrelio.crm.ui.partnerbenefit.teaser.PartnerBenefitsTeaserScreen
import com.zalrelio.crm.ui.promo.composable.LoyaltyContentConfigView
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity
import com.zalrelio.crmgames.ui.dialogs.QualifioErrorDialogView
import com.zalrelio.crmgames.ui.dialogs.QualifioOnboardingDialog
import com.zalrelio.crmgames.ui.dialogs.QualifioWonDialogConfigView
import com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel
import com.zalrelio.crmgames.ui.teaser.dailysurprise.DailySurprisesTeaser
import com.zalrelio.crmgames.ui.teaser.qualifio.QualifioGameTeaser
import com.zalrelio.crmgames.ui.teaser.qualifio.QualifioGameTeaserState
import com.zalrelio.crmgames.ui.teaser.wof.WheelOfFortuneTeaser
import com.zalrelio.echarge.ui.invalidcredentialsdialog.InvalidCredentialsDialog
import com.zalrelio.le.couponunlock.ui.CouponUnlockLoginDialogView
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.campaign.blackweek.ui.BlackWeekBannerView
import com.zalrelio.marketplace.recommendation.sharedhome.SharedHomeRecosView
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import com.zalrelio.privatra.ui.retention.PrivaTraSecondRetentionDialog
import com.zalrelio.privatra.ui.retention.PrivatraRetentionDialog
import com.zalrelio.recipes.ui.teaser.RecipeTeaserScreen
import com.zalrelio.shoppinghistory.ui.teaser.PurchaseSummaryTeaser
import com.zalrelio.storifyme.stories.StoriesViewModel
import com.zalrelio.storifyme.stories.ui.StoriesView
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.teaser.Ad
import com.zalrelio.ui.toolbar.compose.BaseCollapsingToolbar
import com.zalrelio.ui.util.showErrorSnackbar
import com.zalrelio.ui.util.showSuccessNotification
import com.zalrelio.ui.util.showUnSuccessNotification
import com.zalrelio.ui.util.transitionWithoutAnimation
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.uicore.util.ViewUtilsComposable
import com.zalrelio.util.coachmark.CoachMarkController
import com.zalrelio.util.findNavControllerSafely
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.qr.simpleName
import com.zalrelio.util.safeNavigate
import com.zalrelio.webviewfeature.impl.ClickAndReserveWebViewService
import com.zalrelio.xtra.presentation.benefits.slider.XtraProductSliderTeaser
import com.zalrelio.xtra.presentation.benefits.slider.marketplace.XtraMarketplaceCouponSliderTeaser
import com.zalrelio.xtra.presentation.benefits.slider.store.XtraStoreCouponSliderTeaser
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.carousel.ui.HomeStoryCarousel
import com.zalrelio.zalrelio.homescreen.model.HomeEffect
import com.zalrelio.zalrelio.homescreen.model.Magazine
import com.zalrelio.zalrelio.homescreen.offers.offerteaser.viewmodel.OfferTeaserViewModel
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.CategoryTeaserType
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.HomeCategoryTeaser
import com.zalrelio.zalrelio.homescreen.offers.offerteaser.ui.HomeOffersTeaser
import com.zalrelio.zalrelio.homescreen.serviceslider.ServiceSliderScreen
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTransparentLegacyActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyTransparentNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.putParcelableExtra
import com.zalrelio.zalrelio.homescreen.teaserconfig.crm.CRMTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace.MarketplaceTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.shoppinghistory.ShoppingHistoryTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.xtra.XtraTeaserEnum
import com.zalrelio.zalrelio.homescreen.toolbar.HeaderData
import com.zalrelio.zalrelio.homescreen.toolbar.HomeHeaderExpandState
import com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation.HomeStoreInfoMapper
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.mymedia.IsDisneyBannerUseCase
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager_
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler
import com.zalrelio.zalrelio.tip.TipCatalogueActivity_
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.zalrelio.tip.leaflet.ui.HomeLeafletSliderTeaser
import com.zalrelio.zalrelio.tip.leaflet.ui.OffersLeafletSmallTeaser
import com.zalrelio.zalrelio.tip.leafletv2.LeafletDestination
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.zalrelio.tip.magazine.ui.HomeMagazineCarousel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Home fragment. It also serves as its own performance trace provider: getScreenTraces names two
 * traces, onCreateView starts only "fragment_home", and the first-draw callback stops both. Most
 * teaser handlers are private members, and the companion's configureTeaser* functions take the
 * fragment as an explicit argument so they can reach its injected fields.
 */
@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment(),
    KlFragment,
    IFirebasePerformanceTraceCancel,
    IFirebasePerformanceTrace {

    /**
     * Initialised just before the reminder retention dialog is composed in CollectDialogState.
     */
    @Inject
    lateinit var privatraManager: PrivaTraManager

    /**
     * Switches bottom tabs: marketplace, Xtra, coupons and offers by category. It is also handed
     * to the best-seller recommendations.
     */
    @Inject
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    @Inject
    lateinit var clickAndReserveWebViewService: ClickAndReserveWebViewService

    @Inject
    lateinit var coachMarkController: CoachMarkController

    @Inject
    lateinit var customerCardNavigator: CustomerCardNavHandler

    @Inject
    lateinit var dynamicLinksHandler: DynamicLinksHandler

    /**
     * Read during composition for the hide flag of the paper dialog and the coupons version flag.
     * A change takes effect only on the next recomposition.
     */
    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var firebasePerformanceManager: FirebasePerformanceManager

    @Inject
    lateinit var getNativeLeafletAvailabilityUseCase: GetNativeLeafletAvailabilityUseCase

    @Inject
    lateinit var homeAnalyticsUtil: HomeAnalyticsUtil

    @Inject
    lateinit var homeNavGraphNavigator: HomeNavGraphNavigator

    @Inject
    lateinit var isDisneyBannerUseCase: IsDisneyBannerUseCase

    @Inject
    lateinit var isKScanDZEnabledUseCase: IsKScanDZEnabledUseCaseI

    /**
     * One loading overlay shared by the ad banner claim, the coupon claim result and the game
     * teaser's loading callback. Whichever of them calls dismiss closes it for all of them.
     */
    @Inject
    lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Inject
    lateinit var marketplaceNavigation: MarketplaceNavigation

    @Inject
    lateinit var remoteLogger: RemoteLogger

    /**
     * Checked in many places: the header layout, where loyalty help goes, the coach marks, the
     * won-dialog target and the game teaser's isXtraApp flag.
     */
    @Inject
    lateinit var xtraFeaturesManager: XtraFeaturesManager

    /**
     * Internal so the file-level HomeScreen and other composables in the package can read it. It
     * is scoped to this fragment.
     */
    internal val homeViewModel: HomeViewModel by viewModels()
    private val smpViewModel: SMPViewModel by viewModels()
    private val storiesViewModel: StoriesViewModel by viewModels()
    /**
     * Scoped to the activity, so every fragment of the same activity shares the game state and it
     * outlives this fragment's view.
     */
    private val qualifioGameViewModel: QualifioGameViewModel by activityViewModels()


    /**
     * The expanded and collapsed heights are handed to BaseCollapsingToolbar, which animates the
     * header between them.
     */
    private val headerHeightExpanded = 150.dp
    private val headerHeightCollapsed = 56.dp

    /**
     * The lazy only returns the HomeStoreInfoMapper object; it is used to map the store data for
     * the header.
     */
    private val homeStoreInfoMapper: HomeStoreInfoMapper by lazy {
        HomeStoreInfoMapper
    }

    // Shows the dialog currently requested by the view model.
    @Composable
    private fun CollectDialogState() {
        // Local copy of the requested dialog. Only the invalid-credentials callbacks set it back
        // to None. Every other state stays until the view model emits a new one.
        var dialogState: DialogState by remember { mutableStateOf(DialogState.None) }

        // Keyed on Unit, so the collection starts once when this composable enters composition and
        // stops when it leaves. collectLatest drops an older value as soon as a newer one arrives.
        LaunchedEffect(Unit) {
            homeViewModel.dialogState.collectLatest { dialogState = it }
        }

        // The two marketing cases compose nothing. They navigate to the marketing dialog
        // destination and pass a DIALOG_TYPE argument that selects versatile or save-paper
        // content.
        when (dialogState) {
            is DialogState.PrivaTraReminderRetentionDialog -> {
                // The Privatra SDK is initialised before the retention dialog is composed. If the
                // fragment has no activity, initialisation is skipped but the dialog is still
                // shown.
                activity?.application?.let { application ->
                    privatraManager.initPrivaTraSDK(application, null, null)
                }
                PrivatraRetentionDialog(findNavController())
            }

            is DialogState.PrivaTraCompletionRetentionDialog -> {
                PrivaTraSecondRetentionDialog()
            }

            is DialogState.MarketingVersatileDialog -> {
                findNavController().navigate(
                    R.id.action_homeFragment_to_marketing_dialog,
                    bundleOf("DIALOG_TYPE" to MarketingDialogType.VERSATILE_MARKETING),
                )
            }

            is DialogState.SaveThePaperDialog -> {
                // With the hide flag on, the composable returns early: no navigation happens and
                // nothing is drawn for this state.
                if (featuresManager.isFeatureEnabled(LocalConfigKeys.STP_HIDE)) {
                    return
                }
                findNavController().navigate(
                    R.id.action_homeFragment_to_marketing_dialog,
                    bundleOf("DIALOG_TYPE" to MarketingDialogType.SAVE_PAPER),
                )
            }

            is DialogState.EMobilityInvalidCredentialsDialog -> {
                // Both callbacks reset the local state to None, so the dialog leaves composition.
                // The profile action opens the generic web view with the given url, a profile
                // title, a back icon and opened_with_nav set to true.
                InvalidCredentialsDialog(
                    onDismiss = { dialogState = DialogState.None },
                    onNavigateToProfile = { url ->
                        dialogState = DialogState.None
                        val bundle = bundleOf(
                            "url" to url,
                            "toolbar_title" to R.string.profile_my_account_my_profile,
                            "toolbar_back_icon" to R.drawable.ic_arrow_back_black_24dp,
                            "opened_with_nav" to true,
                        )
                        findNavController().navigate(
                            R.id.action_homeFragment_to_genericWebViewFragment,
                            bundle,
                        )
                    },
                )
            }

            else -> Unit
        }
    }


    // Renders the teaser that matches the given home teaser entry; idx is its position on the home screen.
    // Each teaser's callbacks go to this fragment's teaser handlers (the view callbacks above and the
    // companion's configureTeaser* functions).
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    @Composable
    private fun ConfigureTeaser(
        idx: Int,
        hte: HomeTeaserEnum,
    ) {
        // Entries not listed here, such as the home toolbar, fall through to the empty else branch
        // and draw nothing inside their padded Box.
        when (hte) {
            ReTeaserEnum.FeatureSlider -> {
                // The slider receives the fragment itself. Its directions go through onNavigate,
                // which tracks the click and then routes by direction type. Keying remember on
                // this and hte keeps the lambda the same across recompositions of one entry.
                ServiceSliderScreen(
                    this,
                    onClick = remember(this, hte) { { direction -> onNavigate(hte, direction) } },
                )
            }
            // The Xtra entry reuses this branch, and the navigation commands still report the
            // entry actually passed in.
            ReTeaserEnum.OfferCarousel, XtraTeaserEnum.OfferCarousel -> {
                // Both offer carousels are tagged with the retail essentials offer carousel tag
                val teaserTag = ">${idx + 1}>${ReTeaserEnum.OfferCarousel.teaserTag}"
                // The same view model instance the teaser shows: "all" opens the list its tiles came from.
                val offerTeaserViewModel: OfferTeaserViewModel = hiltViewModel()
                // onClickAll reads isPersonalised when the click happens, not when the teaser is
                // composed. The "all" target therefore follows the latest teaser state, and a
                // teaser at idx 2 reports ">3>" plus the offer carousel tag as its title.
                HomeOffersTeaser(
                    offerTeaserViewModel = offerTeaserViewModel,
                    teaserInfo = teaserTag,
                    onUnauthorizedAddToShoppingClick = remember(this) { { onShoppingListLogInClick() } },
                    onNavigationCommand = remember(this, hte) { { navCommand -> onNavCommandClicked(hte, navCommand) } },
                    onClickAll = remember(this, teaserTag) {
                        {
                            onShowAllOffersClicked(
                                teaserTag,
                                if (offerTeaserViewModel.offerTeaserState.value.isPersonalised) {
                                    LegacyNavigationDirections.PersonalisedOffers
                                } else {
                                    LegacyNavigationDirections.LoyaltyOffers
                                }
                            )
                        }
                    },
                )
            }
            // Stories pass in an untyped list. filterIsInstance keeps only the String items before
            // they go to the view model.
            ReTeaserEnum.SocialStories -> {
                val teaserTag = ">${idx + 1}>${hte.teaserTag}"
                StoriesView(
                    teaserInfo = teaserTag,
                    onStories = remember(this) { { stories -> onStoriesSubTeaserData(stories.filterIsInstance<String>()) } },
                )
            }
            // "All categories" opens the category list screen. A single category is tracked and
            // then routed by its type in onCategoryTeaserClicked.
            ReTeaserEnum.OfferCategoryCarousel -> {
                HomeCategoryTeaser(
                    onAllCategoriesClick = remember(this) { { onOfferCategoryListClicked() } },
                    onCategoryClick = remember(this, hte) { { category -> onCategoryTeaserClicked(hte, category) } },
                )
            }
            // Classic and V2 leaflet carousels render the same slider but open leaflets
            // differently: this one opens the leaflet's web page, the V2 branch the native viewer.
            ReTeaserEnum.LeafletCarouselNew -> {
                // The teaser position comes from the view model for this entry. The scroll
                // callback is wired to the empty handler, so scrolling triggers nothing.
                HomeLeafletSliderTeaser(
                    position = homeViewModel.getTeaserPosition(hte),
                    onClick = remember(this, hte) { { leaflet -> onLeafletTeaserClicked(hte, leaflet) } },
                    onScroll = remember(this) { { onEmptyTeaserClick() } },
                )
            }
            ReTeaserEnum.LeafletV2CarouselNew -> {
                HomeLeafletSliderTeaser(
                    position = homeViewModel.getTeaserPosition(hte),
                    onClick = remember(this, hte) { { leaflet -> onLeafletScreenClicked(hte, leaflet) } },
                    onScroll = remember(this) { { onEmptyTeaserClick() } },
                )
            }
            // A null leaflet list is shown as empty. This teaser gets the availability check, the
            // analytics singleton and the nav controller directly, so its clicks do not go through
            // the hte tracking used by the other leaflet branches.
            ReTeaserEnum.LeafletV2CarouselSmall -> OffersLeafletSmallTeaser(
                leaflets = homeViewModel.leaflets.collectAsState().value ?: listOf(),
                getNativeLeafletAvailabilityUseCase(),
                (OffersAnalyticsManager_.getInstance_(context)),
                findNavController(),
            )
            ReTeaserEnum.MagazineCarousel -> {
                // Magazine page swipes always pass true as the tracking flag, unlike the loyalty
                // content swipes, which skip automatic ones.
                HomeMagazineCarousel(
                    onClick = remember(this, hte) { { magazine -> configureTeaserMagazineClick(this, hte, magazine) } },
                    onPagingSwipe = remember(this) { { position -> configureTeaserCarouselSwipe(this, position, true) } },
                )
            }
            // A recipe click tracks the entry and opens the recipe overview in the legacy
            // navigation activity.
            ReTeaserEnum.Recipe -> {
                RecipeTeaserScreen(
                    onClick = remember(this, hte) { { configureTeaserRecipeClick(this, hte) } },
                )
            }
            // The three coupon teasers differ only in the CouponType tab they open: Stationary,
            // Marketplace or Partner. Each one tracks the click first.
            CRMTeaserEnum.StationaryCoupons -> {
                StationaryCouponsTeaser(
                    onClick = remember(this, hte) { { configureTeaserStationaryCouponsClick(this, hte) } },
                )
            }
            CRMTeaserEnum.MarketplaceCoupons -> {
                MarketplaceCouponsTeaser(
                    onClick = remember(this, hte) { { configureTeaserMarketplaceCouponsClick(this, hte) } },
                )
            }
            CRMTeaserEnum.PartnerBenefit -> {
                PartnerBenefitsTeaserScreen(
                    onClick = remember(this, hte) { { configureTeaserPartnerCouponsClick(this, hte) } },
                )
            }
            // The CRM and Xtra entries share this branch, and the entry that was actually passed
            // is the one tracked with each click.
            CRMTeaserEnum.DailySurprise, XtraTeaserEnum.DailySurprise -> {
                // The teaser reports the login state when it is clicked. Logged-out users go to
                // login; logged-in users go to the daily surprises screen.
                DailySurprisesTeaser(
                    onStateChanged = remember(this, hte) { { isLoggedIn -> configureTeaserDailySurpriseClick(this, hte, isLoggedIn) } },
                )
            }
            CRMTeaserEnum.QualifioGameTeaser, XtraTeaserEnum.QualifioGameTeaser -> {
                // The Xtra state is read at composition time and passed down as a plain value,
                // not observed.
                QualifioGameTeaser(
                    viewModel = qualifioGameViewModel,
                    isXtraApp = xtraFeaturesManager.isXtraFeatureEnabled(),
                    onLoading = remember(this) { { isLoading -> configureTeaserLoadingChanged(this, isLoading) } },
                    onReady = remember(this) { { url -> configureTeaserQualifioUrlClick(this, url) } },
                    onClick = remember(this, hte) { { configureTeaserClick(this, hte) } },
                )
                // The won dialog's main button opens the coupons tab for the prize's coupon type
                // when Xtra is off, and the Xtra tab for the prize type when Xtra is on.
                QualifioWonDialogConfigView(
                    viewModel = qualifioGameViewModel,
                    fragment = this,
                    onPrimaryButtonClick = remember(this) { { couponType, prize -> configureTeaserXtraClick(this, couponType, prize) } },
                )
                // Unregistered users and users who are not loyalty customers are sent to login.
                // The other onboarding states do nothing here.
                QualifioOnboardingDialog(
                    viewModel = qualifioGameViewModel,
                    onPrimaryButtonClick = remember(this) { { state -> configureTeaserQualifioStateClick(this, state) } },
                )
                // The error dialog reads the shared game view model; no callbacks are wired here.
                QualifioErrorDialogView(viewModel = qualifioGameViewModel)
            }
            CRMTeaserEnum.WheelOfFortune, XtraTeaserEnum.WheelOfFortune -> {
                // A null onboarding flag compares unequal to true and becomes false. When the flag
                // is unknown, a logged-in user is therefore sent to onboarding.
                WheelOfFortuneTeaser(
                    onClick = remember(this, hte) {
                        { isLoggedIn, hasSeenWofOnboarding ->
                            configureTeaserWofClick(this, hte, isLoggedIn, hasSeenWofOnboarding == true)
                        }
                    },
                )
            }
            // Swipes made by the auto-scroll are not tracked.
            CRMTeaserEnum.LoyaltyContent -> LoyaltyContentConfigView(
                isAutoscrollEnabled = homeViewModel.autoscrollEnabled,
                onPagingSwipe = remember(this) { { position, fromAutoScroll -> configureTeaserLoyaltySwipe(this, position, !fromAutoScroll) } },
                onClick = remember(this, hte) { { contentId, link -> configureTeaserLoyaltyContentClick(this, hte, contentId, link) } },
                onAxisXMotion = remember(this) { { configureTeaserStopAutoScroll(this) } },
            )
            // The Xtra and CRM ad entries share this branch. The banner carousel's autoScroll flag
            // is inverted, so only swipes made by the user are tracked.
            CRMTeaserEnum.LoyaltyAd, XtraTeaserEnum.LoyaltyAd -> {
                // Nothing is composed until customerToolbarData is loaded and carries a non-null
                // loyalty flag. After that, the flag only enables or disables the banner.
                homeViewModel.customerToolbarData.collectAsState().value?.isLoyaltyCustomer?.let { isLoyaltyCustomer ->
                    SMPConfigView(
                        enabled = isLoyaltyCustomer,
                        resultClaim = remember(this) { { success -> onCouponClaimResult(success) } },
                        onPagingSwipe = remember(this) { { page, autoScroll -> onCarouselSwiped(page, !autoScroll) } },
                        onButtonClick = remember(this, hte) { { ad, position -> onAdBannerClicked(hte, ad, position) } },
                    )
                }
            }
            ShoppingHistoryTeaserEnum.PurchaseSummary -> {
                val teaserTag = ">${idx + 1}>${hte.teaserTag}"
                // Closing the summary tracks the entry and then asks the view model to remove it
                // from the home list. Tapping it only tracks.
                PurchaseSummaryTeaser(
                    additionalTrackingInfo = teaserTag,
                    onTeaserClick = remember(this, hte) { { onTeaserClicked(hte) } },
                    onCloseTeaserClick = remember(this, hte) { { onTeaserRemovedClick(hte) } },
                )
            }
            ReTeaserEnum.StoryCarousel -> {
                // A story without a link is tracked, but nothing opens.
                HomeStoryCarousel(
                    onPagingClick = remember(this, hte) { { link -> onStoryClicked(hte, link) } },
                    onPagingSwipe = remember(this) { { index -> onStorySwiped(index) } },
                )
            }
            MarketplaceTeaserEnum.BlackWeekBanner -> {
                // The banner opens the marketplace search results filtered to deals, with the
                // shared-home entry point.
                BlackWeekBannerView(
                    onBlackWeekBannerClicked = remember(this) { { onBlackWeekClicked() } },
                )
            }
            // The recommendations hand their dialog's texts as title, message, button text and icon.
            MarketplaceTeaserEnum.BestSeller -> SharedHomeRecosView(
                bottomNavigation = bottomNavigationHandler,
                onShowInfoDialog = remember(this) { { title, message, buttonText, icon -> showInfoDialog(title, buttonText, message, icon) } },
                onShowError = remember(this) { { res -> showErrorSnackbar(res) } },
                trackTeaserClick = remember(this, hte) { { onTeaserTapped(hte) } },
            )
            // The coupons version flag is read at composition time. The header view receives an
            // optional link action and calls it only when it is present.
            CRMTeaserEnum.CouponSlider -> CouponSliderTeaser(
                isUsingCouponsV10 = featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10),
                marketplaceNavigation = marketplaceNavigation,
                onTeaserClick = remember(this, hte) { { onTeaserClicked(hte) } },
                onShowInfoDialog = remember(this) {
                    { title, message, buttonText, icon -> showInfoDialogFromTeaser(title, buttonText, message, icon) }
                },
                headerView = { headerLink -> LoyaltyCouponsHeaderView { headerLink?.invoke() } },
                loadingAnimation = kLLoadingAnimation,
            )
            // Store coupon clicks only track the entry; the coupon id is passed in but not used
            // for navigation.
            XtraTeaserEnum.StoreCoupons -> XtraStoreCouponSliderTeaser(
                headerView = StationaryMarketplaceHeaderView,
                onCouponClick = remember(this, hte) { { couponId -> onCouponTeaserClick(hte, couponId) } },
            )
            // Coupon clicks are tracked. Navigation into the marketplace goes through
            // onNavigateToMarketplace with the shared-home entry point.
            XtraTeaserEnum.MarketplaceCoupons -> XtraMarketplaceCouponSliderTeaser(
                onCouponClick = remember(this, hte) { { couponId -> onUnusedParamTeaserClick(hte, couponId) } },
                headerView = OnlineMarketplaceHeaderView,
                onNavigateToMarketplace = remember(this) { { directions -> onMarketplaceDirectionsNavigate(directions) } },
                marketPlaceNavigation = marketplaceNavigation,
            )
            // The product slider reports its layout coordinates. When Xtra is on, they place the
            // Xtra products coach mark.
            XtraTeaserEnum.Products -> XtraProductSliderTeaser(
                onProductClick = remember(this, hte) { { productId -> onProductXtraClick(hte, productId) } },
                onMoreClick = remember(this, hte) { { onProductXtraDefaultClick(hte) } },
                onCoordinatesChanged = remember(this) { { coordinates -> onCoachMarkViewProvided(coordinates) } },
            )
            else -> {}
        }
    }

    /**
     * The dialog is added to this fragment's child fragment manager under the fragment's own tag.
     */
    private fun showInfoDialog(title: String, cta: String?, message: String?, @DrawableRes drawableId: Int?) {
        InfoDialog.createDialog(
            title = title,
            message = message,
            buttonText = cta,
            iconResId = drawableId
        ).safeShow(childFragmentManager, tag)
    }

    /**
     * Needs the fragment's view; requireView throws when it is called without one.
     */
    private fun showErrorSnackbar(@StringRes res: Int) {
        requireView().showErrorSnackbar(res)
    }

    /**
     * Handles three cases. A banner matched by the banner use case opens content partnership. A
     * banner with a gcn, no open overlay and no activated coupon shows the loading overlay for a
     * claim. Any other banner opens its target. In every case the click is then tracked with the
     * target URL and carousel position.
     */
    private fun onAdBannerClicked(hte: HomeTeaserEnum, ad: Ad, carouselPosition: Int) {
        when {
            isDisneyBannerUseCase(ad) -> {
                homeViewModel.onMyMediaClicked()
                homeNavGraphNavigator.navigateToContentPartnership(findNavController())
            }
            !ad.gcn.isNullOrEmpty() && !kLLoadingAnimation.isOpen && !ad.isSmpCouponActivated -> {
                // The overlay stays until onCouponClaimResult, wired as the banner's resultClaim
                // callback, dismisses it.
                kLLoadingAnimation.show()
            }

            else -> navigateToAdTarget(ad.targetUrl)
        }
        homeViewModel.trackCarouselClick(
            homeTeaserEnum = hte,
            carouselType = HomeAnalyticsUtil.CarouselType.LoyaltyAd(AdData(null, ad.targetUrl, null, null, null)),
            swipePos = carouselPosition
        )
    }

    // region other view callbacks
    private fun onCouponClaimResult(success: Boolean) {
        // The overlay is dismissed before the success or failure message, whatever the outcome.
        // Without a context, no message is shown.
        kLLoadingAnimation.dismiss()
        if (success) {
            context?.let {
                it.showSuccessNotification(
                    messageRes = R.string.ad_banner_claim_coupon_message_success
                )
            }
        } else {
            context?.let {
                it.showUnSuccessNotification(
                    messageRes = R.string.ad_banner_claim_coupon_message_failure
                )
            }
        }
    }

    private fun onCarouselSwiped(carouselPosition: Int, swiped: Boolean) {
        // Only user swipes reach the tracker; the banner's own auto scroll passes false.
        if (swiped) {
            homeViewModel.trackCarouselSwipe(carouselPosition, HomeAnalyticsUtil.CarouselType.LoyaltyAd(null))
        }
    }

    private fun onTeaserRemovedClick(hte: HomeTeaserEnum) {
        // The entry is tracked before it is removed, so the click is recorded against a teaser
        // that is still in the list.
        homeViewModel.trackTeaserClick(hte)
        homeViewModel.removeTeaser(hte)
    }

    private fun onTeaserRemoved(hte: HomeTeaserEnum) {
        homeViewModel.removeTeaser(hte)
    }

    private fun onStoryClicked(hte: HomeTeaserEnum, link: String?) {
        homeViewModel.trackTeaserClick(hte)
        homeViewModel.trackCarouselClick(hte, HomeAnalyticsUtil.CarouselType.Story)
        // The story link opens in the legacy navigation activity as a story carousel web view.
        link?.let { showOnTopLegacyNavigation(LegacyNavigationDirections.StoryCarouselWebView(it)) }
    }

    private fun onStorySwiped(index: Int) {
        homeViewModel.trackCarouselSwipe(index, HomeAnalyticsUtil.CarouselType.Story)
    }

    private fun onBlackWeekClicked() {
        bottomNavigationHandler.goToMarketplace(
            directions = MarketplaceDirections.SEARCH(NavGraphDirections.actionLaunchSearchResults(SearchWebViewType.Deals).from()),
            entryPoint = MarketplaceEntryPoint.SharedHome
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
            title = title,
            message = message,
            buttonText = cta,
            iconResId = drawableId
        ).safeShow(childFragmentManager, tag)
    }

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
        // The login route records the shopping list as its origin, so the login flow can tell
        // where it was started.
        navigateToLogIn("called_from_shopping_list")
    }

    /**
     * Forwards the string story items to the view model, which emits them as data for the stories
     * sub-teaser.
     */
    private fun onStoriesSubTeaserData(stories: List<String>) {
        homeViewModel.emitStoriesSubTeaserData(stories)
    }

    private fun onProductXtraClick(hte: HomeTeaserEnum, productId: String) {
        homeViewModel.trackTeaserClick(hte)
        // A product tap opens the Xtra product prizes with isComingFromSlider set. The "more" tap
        // below opens the same tab without that flag.
        bottomNavigationHandler.goToXtra(
            xtraBenefitsPrizeEnum = XtraBenefitsPrizeEnum.Product,
            isComingFromSlider = true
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
        // A null position is ignored. The coach mark is only set up once the teaser has been laid
        // out.
        coordinates?.let { handleAddCrateXtraProductsCoachMark(it) }
    }

    /**
     * Every command is tracked. Only the loyalty offers, personalised offers and offer-detail
     * commands then navigate; any other command is tracked only.
     */
    private fun onNavCommandClicked(hte: HomeTeaserEnum, navCommand: LegacyNavigationDirections) {
        homeViewModel.trackTeaserClick(hte)
        if (navCommand == LegacyNavigationDirections.LoyaltyOffers) {
            navigateToLoyaltyClubFragment(LoyaltyFragmentType.LOYALTY_CLUB)
        } else if (navCommand == LegacyNavigationDirections.PersonalisedOffers) {
            navigateToLoyaltyClubFragment(LoyaltyFragmentType.PERSONALISED)
        } else if (navCommand is LegacyNavigationDirections.OfferDetailPagerFromBestDeals) {
            // The offer data is serialized to JSON in navigateToPDP and opened at the tapped
            // position. The item click is then reported to the view model.
            navigateToPDP(
                offer = navCommand.offerData,
                position = navCommand.position
            )
            homeViewModel.trackOfferTeaserClickItemWithOptimizely()
        }
    }

    private fun onShowAllOffersClicked(
        title: String,
        navCommand: LegacyNavigationDirections
    ) {
        // The personalised command maps to the PERSONALISED tab and every other command to
        // LOYALTY_CLUB. The "show all" event then carries the teaser tag as its title.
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
        // The list screen receives a null cycle type and the from-home flag set to true.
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
            // A regular category with a null id opens offers with an empty category id.
            CategoryTeaserType.LoyaltyCategory -> navigateToLoyaltyClubFragment(LoyaltyFragmentType.LOYALTY_CLUB)
            is CategoryTeaserType.RegularCategory -> bottomNavigationHandler.goToOffersByCategory(category.categoryId.orEmpty())
        }
    }

    private fun onLeafletTeaserClicked(hte: HomeTeaserEnum, item: Leaflet) {
        homeViewModel.trackTeaserClick(hte)
        homeViewModel.trackLeafletPosWithOptimizely(hte)
        // The classic leaflet opens in the catalogue activity with its start date and flyer URL.
        // The carousel click is tracked after the activity start is requested.
        TipCatalogueActivity_.intent(requireContext())
            .dateFrom(item.offerStartDate)
            .tipUrl(item.flyerUrl)
            .start()
        homeViewModel.trackCarouselClick(hte, HomeAnalyticsUtil.CarouselType.Leaflet(item))
    }

    private fun onLeafletScreenClicked(hte: HomeTeaserEnum, item: Leaflet) {
        homeViewModel.trackTeaserClick(hte)
        homeViewModel.trackLeafletPosWithOptimizely(hte)
        // The V2 leaflet copies the leaflet's fields into LeafletScreenData and marks HOME2 as the
        // destination. The legacy navigation activity then opens the native viewer.
        showOnTopLegacyNavigation(
            LegacyNavigationDirections.LeafletScreen(
                leafletScreenData = LeafletScreenData(
                    id = item.leafletId,
                    flyerUrl = item.flyerUrl,
                    name = item.title,
                    type = item.leafletType,
                    offerStartDate = item.offerStartDate,
                    offerEndDate = item.offerEndDate,
                    pages = item.pages,
                    destination = LeafletDestination.HOME2
                )
            )
        )
        homeViewModel.trackCarouselClick(hte, HomeAnalyticsUtil.CarouselType.Leaflet(item))
    }

    private fun onNavigate(hte: HomeTeaserEnum, navigationDirections: LegacyNavigationDirections) {
        homeViewModel.trackTeaserClick(hte)

        // Transparent directions are checked first and open the transparent legacy activity.
        // Directions not matched below go to the regular legacy activity.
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
                // When the scan feature is on, loyalty customers open the scan graph and other
                // users go to registration. When it is off, the KScan direction opens in the
                // legacy activity.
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
                // Digital receipts open the shopping history activity in place of a nav
                // destination.
                val intent = Intent(context, ShoppingHistoryActivity::class.java)
                context?.startActivity(intent)
            }

            is LegacyNavigationDirections.EMobility -> {
                // EMobility only notifies the view model. The invalid-credentials dialog, when
                // needed, arrives later through dialogState.
                homeViewModel.onEMobilityClick()
            }

            else -> showOnTopLegacyNavigation(navigationDirections)
        }
    }

    private fun onEmptyTeaserClick() {
        // Intentionally empty
    }
    // endregion

    @Composable
    fun HomeExpandedHeader(
        teaserOffset: Float,
        homeViewModel: HomeViewModel,
        onOpenStoreDetail: () -> Unit,
        onOpenLoyaltyHelp: () -> Unit,
        onCoordinatesUpdated: (Float) -> Unit,
        isXtraEnabled: Boolean
    ) {
        // Both flows are collected as state, so a new store or customer value recomposes the
        // header.
        val homeStoreData = homeViewModel.homeStoreData.collectAsState().value
        val customerToolbarData = homeViewModel.customerToolbarData.collectAsState().value

        // The mapper turns the raw store data into the UI state the header shows.
        val homeStoreInfoData =
            homeStoreInfoMapper.toHomeStoreInfoUiState(homeStoreData)
        // When the store area is positioned, its coordinates feed the loyalty points coach mark,
        // which is used only when Xtra is on.
        val onRecalculateStoreDistance =
            remember(this) { { coordinates: LayoutCoordinates -> handleAddCratePointsCoachMark(coordinates) } }

        // Keyed on the callback, so a new onCoordinatesUpdated lambda from the caller replaces the
        // stored one.
        val onTopOffsetChangeState =
            remember(onCoordinatesUpdated) { { height: Float -> onCoordinatesUpdated(height) } }
        // The header's reload action asks the stories view model to reload and tells it whether to
        // show progress.
        val onReloadStories =
            remember(this) {
                { showProgress: Boolean ->
                    storiesViewModel.onReloadStories(showProgress)
                }
            }

        // Bundles the store, customer and story inputs plus their callbacks. HomeHeaderExpandState
        // lays them out for the given teaser offset.
        val headerData =
            HeaderData(
                homeStoreInfoUiState = homeStoreInfoData,
                customerToolbarData = customerToolbarData,
                onOpenStoreDetail = onOpenStoreDetail,
                onOpenLoyaltyHelp = onOpenLoyaltyHelp,
                onGloballyPositioned = onRecalculateStoreDistance,
                onStoriesMeasured = onTopOffsetChangeState,
                socialStoriesContent = { StoriesHeaderContent(homeViewModel, this).invoke() },
                onStoriesReload = onReloadStories,
                isXtraEnabled = isXtraEnabled
            )
        HomeHeaderExpandState(teaserOffset, headerData)
    }


    /**
     * Composes the whole screen: a white surface with the collapsing toolbar, then the dialog
     * collectors. The expanded header writes the measured stories height into storiesHeightPx, and
     * the body reads it for its top padding.
     */
    @Composable
    internal fun HomeScreenContent(state: HomeV2State) {
        // The safe lookup can return null, which is why the Xtra loyalty-help branch calls
        // safeNavigate through a null check.
        val navController = findNavControllerSafely()
        // Read on each composition; the header, the body and the login dialog all get the same
        // value for that pass.
        val isXtraFeaturesEnabled = xtraFeaturesManager.isXtraFeatureEnabled()
        val ctx = LocalContext.current
        // Float state shared between the header, which measures the stories, and the body, which
        // pads by that height. A new height recomposes the body.
        val storiesHeightPx = remember { mutableFloatStateOf(0f) }
        val onOpenStoreDetail: () -> Unit = { homeViewModel.trackTeaserClick(ReTeaserEnum.HomeToolbar); showOnTopLegacyNavigation(
            LegacyNavigationDirections.StoreDetail
        ) }
        // Loyalty help is tracked as a toolbar click. With Xtra on it opens the points history
        // screen; otherwise it opens the loyalty help center in the legacy activity.
        val onOpenLoyaltyHelp: () -> Unit = {
            homeViewModel.trackTeaserClick(ReTeaserEnum.HomeToolbar)
            if (isXtraFeaturesEnabled) {
                navController?.safeNavigate(
                    HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen(),
                    ctx
                )
            } else {
                showOnTopLegacyNavigation(
                    LegacyNavigationDirections.LoyaltyHelpCenter
                )
            }
        }
        Surface(
            modifier = Modifier
                .background(colorResource(R.color.kis_white))
                .fillMaxSize()
                .testTag("homeFragmentContent")
        ) {
            // The expanded and collapsed content both receive the collapse progress from the
            // toolbar. The body gets the Xtra flag as its showStories argument.
            BaseCollapsingToolbar(
                expandedHeight = headerHeightExpanded,
                collapsedHeight = headerHeightCollapsed,
                expandedContent = { progress ->
                    HomeScreenExpandedHeaderContent(
                        this@HomeFragment,
                        onOpenStoreDetail = onOpenStoreDetail,
                        onOpenLoyaltyHelp = onOpenLoyaltyHelp,
                        isXtraEnabled = isXtraFeaturesEnabled,
                        storiesHeightPx = storiesHeightPx
                    ).invoke(progress)
                },
                collapsedContent = { progress ->
                    HomeScreenCollapsedToolbarContent(this@HomeFragment, onOpenLoyaltyHelp, isXtraFeaturesEnabled).invoke(progress)
                },
                body = {
                    HomeScrollableBody(
                        state,
                        isXtraFeaturesEnabled,
                        storiesHeightPx.floatValue,
                        homeViewModel,
                        loyaltyButtonRenderer
                    )
                }
            )
        }
        // The dialog collector and the coupon unlock login dialog are composed after the surface,
        // on every composition of the screen.
        CollectDialogState()
        CouponUnlockLoginDialogView(isXtra = isXtraFeaturesEnabled)
    }

    /**
     * The body scrolls and is measured here. Each teaser's top offset is recorded by tag, and
     * deep-link scrolling waits until every teaser has reported.
     */
    @Composable
    internal fun HomeScrollableBody(state: HomeV2State, showStories: Boolean, storiesHeightPx: Float, model: HomeViewModel, renderer: LoyaltyButtonRenderer) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // A plain map held in remember, not state: writing to it does not recompose. Entries are
        // overwritten by tag and never cleared.
        val teaserHeightsMap = remember { mutableMapOf<String, Float>() }
        val allTeasersMeasured = remember { mutableStateOf(false) }
        // Any change to the target teaser, or the measured flag turning true, restarts the effect.
        // The deep-link action then runs with both values.
        val scrollToTeaser = model.scrollToTeaser.collectAsState()
        val scrollTriggerValue = scrollToTeaser.value
        LaunchedEffect(scrollTriggerValue, allTeasersMeasured.value) {
            HomeScrollableDeepLinkAction(
                scrollToTeaser,
                allTeasersMeasured,
                teaserHeightsMap,
                coroutineScope,
                scrollState,
                model
            ).invoke()
        }
        val density = LocalDensity.current
        // When stories are shown, half their height plus 30dp is added at the top. For example,
        // 120 px at density 2 is 60dp, so the padding is 30 + 30 = 60dp. Without stories there is
        // no top padding.
        val paddingTop: Dp = if (showStories) {
            val storiesHeightDp = with(density) { storiesHeightPx.toDp() }
            storiesHeightDp / 2 + 30.dp
        } else {
            0.dp
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = with(ViewUtilsComposable) {
                // The K card button shrinks or extends as the scroll changes. While
                // shouldInitPrivaTraRetentionFlow is set, scrolling past the threshold given to
                // onScrollPast asks the view model for the reminder retention dialog, which
                // CollectDialogState then composes.
                Modifier
                    .setKCardShouldShrinkListener(
                        renderer.shrinkExtendKCardButtonListener,
                        scrollState,
                        lazyListState = null
                    )
                    .onScrollPast(
                        state.shouldInitPrivaTraRetentionFlow,
                        1800,
                        scrollState
                    ) { model.emitDialogState(DialogState.PrivaTraReminderRetentionDialog) }
            }
                .background(colorResource(id = R.color.kis_white))
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(top = paddingTop, bottom = 112.dp)
                .testTag("homeScrollableColumn")
        ) {
            // Each teaser reports its tag and its top in the column's content in pixels, which the
            // scroll does not move. The scroll effect scrolls to it once every teaser is measured.
            TeaserItems(state, showStories) { tag, teaserHeightPx ->
                teaserHeightsMap[tag] = teaserHeightPx
                // The flag turns true once there are as many distinct tags as teasers. If two
                // entries share a tag they occupy one key, so the count stays below the list size
                // and the flag is not set.
                if (teaserHeightsMap.size == state.homeTeaser.size) {
                    allTeasersMeasured.value = true
                }
            }
        }
    }


    /**
     * Wraps each teaser in a padded Box that reports its vertical offset by tag. The Box then
     * composes the teaser for that index.
     */
    @Composable
    private fun TeaserItems(state: HomeV2State, isRE: Boolean, updateTeaserOffsets: (String, Float) -> Unit) {
        state.homeTeaser.forEachIndexed { index, teaser ->
            val top = if (index == 0 || teaser == ReTeaserEnum.HomeToolbar || isRE) 0.dp else 20.dp
            // Carousels and similar full-width teasers get no horizontal padding
            val padding = if (
                teaser == ReTeaserEnum.FeatureSlider ||
                teaser == ReTeaserEnum.StoryCarousel ||
                teaser == ReTeaserEnum.OfferCategoryCarousel ||
                teaser == ReTeaserEnum.OfferCarousel ||
                teaser == ReTeaserEnum.MagazineCarousel ||
                teaser == ReTeaserEnum.LeafletCarouselNew ||
                teaser == ReTeaserEnum.LeafletV2CarouselNew ||
                teaser == ReTeaserEnum.LeafletV2CarouselSmall ||
                teaser == CRMTeaserEnum.LoyaltyContent ||
                teaser == CRMTeaserEnum.LoyaltyAd ||
                teaser == CRMTeaserEnum.WheelOfFortune ||
                teaser == CRMTeaserEnum.DailySurprise ||
                teaser == CRMTeaserEnum.QualifioGameTeaser ||
                teaser == CRMTeaserEnum.CouponSlider ||
                teaser == MarketplaceTeaserEnum.BestSeller ||
                teaser == XtraTeaserEnum.Products ||
                teaser == XtraTeaserEnum.StoreCoupons ||
                teaser == XtraTeaserEnum.MarketplaceCoupons ||
                teaser == XtraTeaserEnum.LoyaltyAd ||
                teaser == XtraTeaserEnum.OfferCarousel ||
                teaser == XtraTeaserEnum.QualifioGameTeaser ||
                teaser == XtraTeaserEnum.DailySurprise ||
                teaser == XtraTeaserEnum.WheelOfFortune
            ) 0.dp else 16.dp

            // positionInParent gives the Box's top inside the column's content, in pixels. The
            // scroll offset does not change it, so it can serve as a scroll target.
            Box(
                Modifier
                    .padding(start = padding, top = top, end = padding, bottom = 0.dp)
                    .onGloballyPositioned { coordinates ->
                        updateTeaserOffsets(teaser.teaserTag, coordinates.positionInParent().y)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                ConfigureTeaser(index, teaser)
            }
        }
    }

    /**
     * Only with Xtra on, and only while the fragment has an activity, are the coordinates
     * converted and the loyalty points coach mark set up.
     */
    internal fun handleAddCratePointsCoachMark(coordinates: LayoutCoordinates,) {
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            val coords = homeViewModel.getCoordinatesAsArray(coordinates)
            activity?.let { coachMarkController.initLoyaltyPointsCoachMark(it, coords) }
        }
    }

    /**
     * Besides the converted coordinates, the Xtra products coach mark gets the teaser's pixel
     * width and height, for example 1080f and 600f for a 1080×600 box.
     */
    private fun handleAddCrateXtraProductsCoachMark(coordinates: LayoutCoordinates) {
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            val coords = homeViewModel.getCoordinatesAsArray(coordinates)
            activity?.let {
                coachMarkController.initXtraProductsCoachmark(
                        it,
                        coords,
                        coordinates.size.width.toFloat(),
                        coordinates.size.height.toFloat()
                )
            }
        }
    }

    /**
     * A valid deep link is redirected through the dynamic links handler with the host activity.
     * Any other target is opened as a URL intent. runCatching logs failures in either branch,
     * including a failed activity cast.
     */
    private fun navigateToAdTarget(
            targetUrl: String?
    ) {
        with(homeViewModel) {
            if (isValidDeepLink(targetUrl)) {
                runCatching {
                    targetUrl?.let {
                        dynamicLinksHandler.redirect(
                                requireActivity() as AppCompatActivity,
                                it
                        )
                    }
                }.onFailure {
                    remoteLogger.logException(it)
                }
            } else {
                runCatching {
                    targetUrl.openUrlIntent(context)
                }.onFailure {
                    remoteLogger.logException(it)
                }
            }
        }
    }

    /**
     * The default origin is an empty string. Callers that know their source pass it, and it is
     * forwarded as openedFrom.
     */
    private fun navigateToLogIn(calledFrom: String = "") {
        findNavController()
                .navigate(
                        HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(
                                openedFrom = calledFrom
                        )
                )
    }

    /**
     * The tab type travels as a Serializable under "fragment_type" to the loyalty club category
     * screen.
     */
    private fun navigateToLoyaltyClubFragment(fragmentType: LoyaltyFragmentType) {
        val bundle = Bundle()
        bundle.putSerializable("fragment_type", fragmentType)
        findNavController().navigate(
                R.id.action_homeFragment_to_loyaltyCubCategoryFragment,
                bundle
        )
    }

    /**
     * The offer list is sent as a Gson JSON string together with the start position. The remaining
     * arguments are an empty string and null.
     */
    private fun navigateToPDP(position: Int, offer: List<String>) {
        findNavController().safeNavigate(
                HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(
                        Gson().toJson(offer),
                        position,
                        "",
                        null
                ),
                context
        )
    }

    private fun onPrivaTraBackNavigation() {
        // Only a true value under that key, in the current back stack entry's saved state,
        // requests the completion retention dialog. Missing or false values do nothing.
        if (findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("blue code onboarding close key") == true) {
                homeViewModel.emitDialogState(DialogState.PrivaTraCompletionRetentionDialog)
            }
    }

    private fun onBottomTabResume() {
        // withResumed runs the block only while the lifecycle is resumed, or waits until it is.
        // Auto scroll is updated and teaser impressions are tracked only on a resumed screen.
        lifecycleScope.launch {
            lifecycle.withResumed {
                homeViewModel.run {
                    updateAutoScroll()
                    trackTeaserImpression()
                }
            }
        }
    }

    private fun openQualifioWebView(url: String) {
        // Navigates from the home destination to the game web view and passes the game URL under
        // "url".
        findNavController().safeNavigate(
                R.id.homeFragment,
                R.id.qualifioWebViewFragment,
                bundleOf("url" to url)
        )
    }

    private fun showOnTopLegacyNavigation(legacyNavDirection: LegacyNavigationDirections) {
        // The view model may rewrite the direction first. A Login result uses the nav graph login
        // with its origin; anything else starts the legacy activity with the direction as a
        // parcelable extra and no transition animation.
        with(homeViewModel.sanitiseLegacyNavDirection(legacyNavDirection)) {
            when (this) {
                is LegacyNavigationDirections.Login -> navigateToLogIn(this.openedFrom)
                else ->  activity?.let { activity ->
                    Intent(
                            activity, HomeLegacyNavigationActivity::class.java
                    ).also { intent ->
                        intent.putParcelableExtra(
                                "legacyNavDirection",
                                this
                        )
                        activity.startActivity(intent)
                        activity.transitionWithoutAnimation()
                    }
                }
            }
        }
    }


    override fun getFragment(): Fragment = this
    /**
     * Returning true tells the trace interface that this screen starts its own custom trace, which
     * onCreateView does.
     */
    override fun getCustomScreenTraceStart(): Boolean = true

    override fun getFragmentTag(): String = this.simpleName

    /**
     * The first name is stopped here but started elsewhere; onCreateView starts only
     * "fragment_home".
     */
    override fun getScreenTraces(): List<String> = listOf("splash_start_to_home", "fragment_home")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Started before the view exists. The first-draw listener in onViewCreated stops it.
        firebasePerformanceManager.startTraces(listOf("fragment_home"))

        return ComposeView(requireContext()).apply {
            // The composition lives as long as the view tree's lifecycle owner and is disposed
            // when that owner is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            val stateFlow: StateFlow<HomeV2State?> = homeViewModel.homeActiveTeaser
            val lifecycleOwner = viewLifecycleOwner
            val state = Lifecycle.State.STARTED
            // Re-render the home screen for every active teaser state while the view is started
            lifecycleOwner.lifecycleScope.launch {
                // Collection runs while the view is at least started and restarts on each return
                // to started. The state flow replays its current value, so the content is set
                // again each time.
                lifecycleOwner.repeatOnLifecycle(state) {
                    stateFlow.collect { homeState ->
                        this@apply.setContent {
                            HomeScreen(homeState, this@HomeFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen makes the status bar translucent again. The fragment then pauses the
        // view model and stops the carousel auto scroll.
        activity?.let { ViewUtil.setTranslucentStatusBar(it) }
        homeViewModel.onHomeFragmentPaused()
        homeViewModel.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { ViewUtil.setTransparentStatusBarCustom(it) }
        // A deep-link target teaser passed in the arguments is handed to the view model and then
        // removed. A later resume therefore does not scroll to it again.
        val deepLinkTarget = arguments?.getString(DEEP_LINK_TARGET_TEASER)
        if (deepLinkTarget != null) {
            homeViewModel.handleDeepLink(deepLinkTarget)
            arguments?.remove(DEEP_LINK_TARGET_TEASER)
        }
        // Each resume refreshes the customer, the store and the ad banners, and re-checks the
        // retention flow. Auto scroll is updated here and again once onBottomTabResume sees the
        // resumed state.
        homeViewModel.onHomeFragmentResumed()
        homeViewModel.fetchLoyaltyCustomer()
        homeViewModel.fetchStoreInfo()
        homeViewModel.initPrivaTraRetentionFlow()
        homeViewModel.updateAutoScroll()
        smpViewModel.fetchAdBanners()
        onBottomTabResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The trace stop waits for the first draw of the view; the draw-start callback does
        // nothing.
        FirstDrawListener.registerFirstDrawListener(view, object : FirstDrawListener.OnFirstDrawCallback {
            override fun onDrawingFinish() {
                firebasePerformanceManager.stopTraces(getScreenTraces())
            }

            override fun onDrawingStart() {
            }
        })

        // Runs on every view creation, so the completion dialog can be requested after returning
        // from the onboarding screen that sets the flag.
        onPrivaTraBackNavigation()

        homeViewModel.shouldShowMarketingDialogs()
        // Passes the current time in milliseconds to the view model along with the push token
        // registration.
        homeViewModel.registerDevicePushToken(System.currentTimeMillis())

        val effectsFlow: SharedFlow<HomeEffect> = homeViewModel.effects
        val lifecycleOwner = viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        // Handle one-off effects while the view is started
        lifecycleOwner.lifecycleScope.launch {
            // Effects are only handled while the view is started. Because the flow is a shared
            // flow, effects emitted while the screen is stopped may not reach this collector.
            lifecycleOwner.repeatOnLifecycle(state) {
                effectsFlow.collect { effect ->
                    handleEffect(effect)
                }
            }
        }
    }

    // The retention check's answer goes into the screen state (the scroll past the teasers opens the
    // reminder then); the other effects navigate.
    private suspend fun handleEffect(effect: HomeEffect) {
        // The retention effect only sets shouldInitPrivaTraRetentionFlow on a copy of the current
        // state; the other fields are kept. Every other effect is passed to a new navigation
        // collector.
        if (effect is HomeEffect.RetentionFlow) {
            homeViewModel.emitActiveTeaser(
                homeViewModel.homeActiveTeaser.value.copy(shouldInitPrivaTraRetentionFlow = effect.shouldInit)
            )
        } else {
            HomeFragmentNavigationCollector(lifecycleScope, this).emit(effect)
        }
    }

    private fun showOnTopLegacyTransparentNavigation(
        legacyTransparentNavDirection: LegacyTransparentNavigationDirections,
    ) {
        // Without an activity nothing opens. Otherwise the transparent legacy activity starts with
        // the direction as a parcelable extra and no transition animation.
        activity?.let {
            val intent = Intent(it, HomeTransparentLegacyActivity::class.java)
            intent.putParcelableExtra(
                "legacyTransparentNavDirection",
                legacyTransparentNavDirection
            )
            it.startActivity(intent)
            it.transitionWithoutAnimation()
        }
    }

    companion object {
        /**
         * Holds the same text as the private key that onResume reads, so arguments put under this
         * public name are consumed there.
         */
        const val DEEP_LINK_TARGET_TEASER_KEY = "deep_link_target_teaser"

        /**
         * Argument names for the category list screen; they are set in onOfferCategoryListClicked.
         */
        private const val REQUEST_KEY = "isFromHome"
        private const val CYCLE_TYPE = "cycleType"

        private const val DEEP_LINK_TARGET_TEASER: String = "deep_link_target_teaser"

        /**
         * Chooses the target for the game's won dialog: the coupons tab for the coupon type when
         * Xtra is off, the Xtra tab for the prize type when it is on.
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

        /**
         * Tracks the entry first. A logged-out user goes to login, a logged-in user who has not
         * seen onboarding goes to it, and anyone else goes to the wheel screen.
         */
        private fun configureTeaserWofClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum,
            isLoggedIn: Boolean,
            hasSeenWofOnboarding: Boolean
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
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

        /**
         * Only the two "cannot play" states send the user to login.
         */
        private fun configureTeaserQualifioStateClick(
            fragment: HomeFragment,
            teaserState: QualifioGameTeaserState
        ) {
            when (teaserState) {
                is QualifioGameTeaserState.NotRegistered -> fragment.navigateToLogIn()
                is QualifioGameTeaserState.NotLoyaltyCustomer -> fragment.navigateToLogIn()
                else -> Unit
            }
        }

        /**
         * Opens the game URL from the teaser's ready callback in the game web view.
         */
        private fun configureTeaserQualifioUrlClick(
            fragment: HomeFragment,
            url: String
        ) {
            fragment.openQualifioWebView(url)
        }

        /**
         * Tracks the click first, then sends the user to login or, when logged in, to the daily
         * surprises screen.
         */
        private fun configureTeaserDailySurpriseClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum,
            isLoggedIn: Boolean
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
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

        /**
         * Mirrors the game teaser's loading flag on the shared overlay: true shows it, false
         * dismisses it.
         */
        private fun configureTeaserLoadingChanged(
            fragment: HomeFragment,
            isLoading: Boolean
        ) {
            if (isLoading) {
                fragment.kLLoadingAnimation.show()
            } else {
                fragment.kLLoadingAnimation.dismiss()
            }
        }

        /**
         * Each coupon handler tracks the entry and then opens the coupons tab on its own
         * CouponType.
         */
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

        /**
         * Expects the carousel data to be a Magazine; any other CarouselTeaserData fails the cast.
         * The magazine opens in the catalogue activity with its start date and flyer URL.
         */
        private fun configureTeaserMagazineClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum,
            carouselTeaserData: CarouselTeaserData
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            val magazine = carouselTeaserData as Magazine
            fragment.homeViewModel.trackCarouselClick(
                teasersConfigType,
                HomeAnalyticsUtil.CarouselType.Magazine(magazine)
            )
            TipCatalogueActivity_
                .intent(fragment.requireContext())
                .dateFrom(magazine.offerStartDate)
                .tipUrl(magazine.flyerUrl)
                .start()
        }

        /**
         * Records the swipe position as a magazine carousel swipe with no magazine attached.
         */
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

        /**
         * Tracks the click twice: as a teaser and as a loyalty content carousel item. A valid deep
         * link is then redirected through the links handler; otherwise the content id opens in the
         * legacy activity.
         */
        private fun configureTeaserLoyaltyContentClick(
            fragment: HomeFragment,
            teasersConfigType: HomeTeaserEnum,
            loyaltyContentId: String,
            deepLink: String
        ) {
            fragment.homeViewModel.trackTeaserClick(teasersConfigType)
            fragment.homeViewModel.trackCarouselClick(
                teasersConfigType,
                HomeAnalyticsUtil.CarouselType.LoyaltyContent
            )
            if (fragment.homeViewModel.isValidDeepLink(deepLink)) {
                fragment.dynamicLinksHandler.redirect(fragment.requireActivity() as AppCompatActivity, deepLink)
            }

            if (!fragment.homeViewModel.isValidDeepLink(deepLink)) {
                fragment.showOnTopLegacyNavigation(LegacyNavigationDirections.LoyaltyContent(loyaltyContentId))
            }
        }

        private fun configureTeaserLoyaltySwipe(
            fragment: HomeFragment,
            position: Int,
            shouldTrack: Boolean
        ) {
            // The caller passes the inverse of the auto-scroll flag, so only user swipes are
            // recorded.
            if (shouldTrack) {
                fragment.homeViewModel.trackCarouselSwipe(
                    position,
                    HomeAnalyticsUtil.CarouselType.LoyaltyContent
                )
            }
        }

        /**
         * Called on horizontal motion in the loyalty content carousel; any drag stops the view
         * model's auto scroll.
         */
        private fun configureTeaserStopAutoScroll(fragment: HomeFragment) {
            fragment.homeViewModel.stopAutoScroll()
        }
    }
}

/**
 * The home screen for the view model's current state, in the app's Material theme.
 */
@Composable
internal fun HomeScreen(state: HomeV2State?, fragment: HomeFragment) {
    MaterialTheme {
        // Before the first state arrives, the theme is composed with nothing inside.
        state?.let { HomeScreenTeaserContent(fragment, it).invoke() }
    }
}
