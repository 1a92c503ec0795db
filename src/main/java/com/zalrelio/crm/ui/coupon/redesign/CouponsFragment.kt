/*
 * Shows the coupon center as a Compose screen inside a fragment: a toolbar, an optional tab row,
 * filter chips, and then either an opt-in prompt or the coupon list. The view model holds the
 * coupon content, the selected tab and filter, and the dialog flags. The fragment collects those
 * flows, renders CouponsScreen from the current content, and sends user actions back as
 * CouponEvent values or selectCouponType calls. On the first view creation the tab and filter come
 * from the navigation arguments, and a coupon named there opens its detail page. Effects, the
 * consent flag and permission results are collected only while the fragment or its view is at
 * least STARTED, and the login callback lives from onResume to onPause.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.ui.ExperimentalComposeUiApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponMpConsentErrorEventInfo
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.ui.coupon.helper.CouponsPositionKeeper
import com.zalrelio.crm.ui.coupon.loyalty.CouponTabRowView
import com.zalrelio.crm.ui.coupon.loyalty.CouponsFilterChipView
import com.zalrelio.crm.ui.coupon.loyalty.CouponsOnBoardingView
import com.zalrelio.crm.ui.coupon.loyalty.LoyaltyCouponsListView_
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.CouponPersonalisationConsentDialog
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.DialogClickListener
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponEffect
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponEvent
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponFilterType
import com.zalrelio.crm.ui.coupon.mergedcoupons.SelectedCouponTypeState
import com.zalrelio.crm.ui.onboarding.OnboardingViewModel
import com.zalrelio.crm.ui.onboarding.OptInDialog_
import com.zalrelio.le.couponunlock.ui.CouponUnlockViewModel
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.ui.dialog.CouponOverwriteDialog
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.filterchips.FilterChipItem
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.servicelocator.UICoreFacade
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.util.ViewUtilsComposable.setKCardShouldShrinkListener
import com.zalrelio.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import zalrelio.com.analytics.adjust.AdjustEventToken
import zalrelio.com.analytics.adjust.AdjustEventTrackingManager
import zalrelio.com.analytics.analytics.AnalyticsEventController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects the lateinit fields below when the fragment attaches. The class is also the
 * listener for the personalisation consent dialog through onAcceptClicked and onCancelClicked, and
 * it answers whether the loyalty card button is shown by asking the view model.
 */
@AndroidEntryPoint
class CouponsFragment: Hilt_CouponsFragment(), KlFragment, CustomKCardVisibility, DialogClickListener {
    override fun getFragmentTag(): String = this::class.java.simpleName

    override fun getFragment(): CouponsFragment = this

    /**
     * The view model is built by an assisted factory that receives the selected coupon type from
     * the navigation arguments. The creation callback runs only when the view model is first
     * created in this fragment's store, so later view recreations reuse the same instance and its
     * state.
     */
    internal val viewModel : CouponsViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CouponsViewModelFactory> { factory ->
                factory.create(args.selectedCouponType)
            }
        }
    )

    private val couponsUnlockViewModel: CouponUnlockViewModel by viewModels()

    /**
     * Receives the permission request from enablePermission when the user taps forward on either
     * opt-in prompt.
     */
    internal val permissionViewModel : OnboardingViewModel by viewModels()

    /**
     * Read lazily from the fragment arguments on first access. This file uses it for the tab type,
     * the openActivated filter, couponGCN, the entry point, backToHome and hideBack.
     */
    private val args: CouponsFragmentArgs by navArgs()

    /**
     * CouponsList seeds each new list state from this keeper and writes every scroll change back
     * to it. A list state created later therefore starts at the last stored index and offset
     * instead of the top.
     */
    @Inject
    lateinit var couponPositionKeeper: CouponsPositionKeeper

    @Inject
    lateinit var kSnackbarManager: KSnackbarManager

    @Inject
    lateinit var loadingAnimation: KLLoadingAnimation

    @Inject
    lateinit var uiCoreFacade: UICoreFacade

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    @Inject
    lateinit var adjustEventTrackingManager: AdjustEventTrackingManager

    @Inject
    lateinit var loginNotificationProvider: LoginNotificationProvider

    @Inject
    lateinit var loyaltyPermissionHelper: LoyaltyPermissionHelper

    @Inject
    lateinit var marketplaceNavigation: MarketplaceNavigation

    /**
     * A new object is created in every onResume and removed in the following onPause, so the
     * callback is only registered while the fragment is resumed.
     */
    @Transient
    private var loginNotification : LoginNotificationProvider.LoginNotification? = null

    private var enablePermissionJob: Job? = null

    companion object {
        const val MARKETPLACE_MAX_ACTIVE_COUPONS = 1
    }

    /**
     * Recomposes for each new CouponsState. Tab and chip clicks do not change anything locally.
     * They call viewModel.selectCouponType, and the resulting state comes back through
     * viewModel.coupons, which onCreateView collects.
     */
    @Composable
    fun CouponsScreen(state: CouponsState) {

        // Falls back to the first tab when no tab is selected
        var selectedIndex = state.availableTabs.indexOfFirst { it.selected }
        // The view model is asked to select the loyalty tab with the All filter. Until a state
        // with a selected tab arrives, the tab row uses index 0. This call is made during
        // composition, so it is repeated on each recomposition of a state with no selected tab.
        if (selectedIndex < 0) {
            selectedIndex = 0
            viewModel.selectCouponType(
                SelectedCouponTypeState(SelectedCouponType.LoyaltyCoupons, CouponFilterType.All(true))
            )
        }

        val availableTabs = state.availableTabs

        // The back stack flow starts as null, so on the first frame isStartDestination is false
        // and a back arrow is offered until the real entry arrives.
        val currentBackStackEntry by findNavController().currentBackStackEntryFlow.collectAsState(null)

        // True only when the current destination is the start destination of its parent graph. A
        // null entry, destination or parent gives false.
        val isStartDestination = remember(currentBackStackEntry) {
            val destination = currentBackStackEntry?.destination
            val parent = destination?.parent
            destination != null && parent != null && destination.id == parent.startDestinationId
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .wrapContentHeight(Alignment.Top)
        ) {
            ComposableToolbar(
                toolbarData = ComposableToolbarData(
                    toolbarText = stringResource(id = R.string.coupons),
                ),
                modifier = Modifier
                    .testTag("toolbar")
                    .padding(top = 0.dp),
                hasDivider = false,
                onBackClick = when {
                    // With hideBack set, the back arrow is removed (null callback) only when this
                    // screen is its graph's start destination. In every other case, back calls the
                    // activity's onBackPressed.
                    args.hideBack -> if (isStartDestination) {
                        null
                    } else {
                        { activity?.onBackPressed() }
                    }
                    else -> { { activity?.onBackPressed() } }
                }
            ) {
                LoyaltyPointsToolbarItem(state, this@CouponsFragment)
            }

            // The tab row appears only for two or more tabs. With a single tab, the chips sit
            // directly under the toolbar.
            if (availableTabs.size > 1) {
                CouponTabRowView(
                    selectedTabIndex = selectedIndex,
                    indicator = { tabPositions ->
                        CouponsTabIndicator(tabPositions, selectedTabIndex = selectedIndex)
                    },
                    tabs = {
                        TabsContent(availableTabs, this@CouponsFragment, selectedIndex)
                    },
                    modifier = Modifier
                        .wrapContentHeight()
                        .offset(y = -8.dp),
                )
            }

            // Builds one chip per available filter, in the order given by the state. The count is
            // picked by filter subtype. For example, with the preview numbers an Active chip shows
            // activatedChipCount 32 and an All chip shows 42.
            val chips = state.availableFilters.mapIndexed { _, couponFilterType ->
                val titleRes = getFilterTitleRes(type = couponFilterType)
                val count = getFilterCount(
                    type = couponFilterType,
                    all = state.chipsCount.allChipCount,
                    activated = state.chipsCount.activatedChipCount,
                    new = state.chipsCount.newChipCount,
                    endingSoon = state.chipsCount.endingSoonChipCount,
                    comingSoon = state.chipsCount.comingSoonChipCount,
                )
                // The chip's own click listener keeps the current tab type and swaps in this
                // chip's filter. The chip view's onFilterItemClick below builds the same selection
                // from the clicked item.
                FilterChipItem(
                    filterType = couponFilterType,
                    isCheckedByDefault = couponFilterType.selected,
                    clickListener = {
                        val currentTab = state.availableTabs.firstOrNull {
                            // This requires a tab marked selected in the current state. With none
                            // selected, the !! throws NullPointerException, because the fallback
                            // above only changes the local index and not the state.
                            it.selected
                        }!!
                        viewModel.selectCouponType(
                            SelectedCouponTypeState(
                                couponType = currentTab.type,
                                filterType = couponFilterType
                            )
                        )
                    },
                    count = count,
                    titleRes = titleRes,
                )
            }

            // The lambda's receiver is the clicked chip item. Its selectedCouponType is cast to
            // CouponFilterType, and the cast throws ClassCastException for any other type.
            CouponsFilterChipView(
                modifier = Modifier.padding(
                    top = 0.dp,
                    bottom = 4.dp
                ).fillMaxWidth(),
                filters = chips,
                onFilterItemClick = {
                    val selectedChip = this
                    val currentTab = state.availableTabs.firstOrNull {
                        it.selected
                    }!!
                    viewModel.selectCouponType(
                        SelectedCouponTypeState(
                            couponType = currentTab.type,
                            filterType = selectedChip.selectedCouponType as CouponFilterType,
                        )
                    )
                }
            )

            // Opt-in prompts take precedence over the list, with the stationary prompt checked
            // before the marketplace prompt. The loyalty card button renderer is passed true for
            // either prompt and false when the list is shown.
            when {
                viewModel.shouldShowStationaryOptIn() -> {
                    loyaltyButtonRenderer.renderLoyaltyCardButton(true)
                    StationaryOptInView()
                }
                viewModel.shouldShowMarketplaceOptIn() -> {
                    loyaltyButtonRenderer.renderLoyaltyCardButton(true)
                    MarketplaceOptInView()
                }
                else -> {
                    loyaltyButtonRenderer.renderLoyaltyCardButton(false)
                    CouponsList(state = state)
                }
            }
        }

        // The overwrite dialog flag is a separate flow from the coupon content, so the dialog can
        // open or close without a new CouponsState.
        val shouldShowOverwriteDialog by viewModel.couponOverwriteDialogVisibilityState.collectAsState()

        if (shouldShowOverwriteDialog) {
            CouponOverwriteDialog(
                onCouponOverwrite = {
                    val couponToOverwrite = state.coupons?.firstOrNull {
                        it.isActivated()
                    } as? Coupon
                    val dbIndex = state.coupons?.indexOfFirst {
                        it.isActivated()
                    } ?: -1
                    val currentTab = state.availableTabs.firstOrNull {
                        it.selected
                    }
                    val selectedCouponTab = currentTab?.type?.type.toString()

                    viewModel.dispatchEvent(
                        CouponEvent.OnCouponOverwrite(
                            couponToOverwrite,
                            dbIndex,
                            selectedCouponTab,
                        )
                    )
                },
                onDismissDialog = {
                    viewModel.dispatchEvent(CouponEvent.OnDismissCouponOverwriteDialog)
                }
            )
        }
    }

    /**
     * Renders a fixed state: three tabs with loyalty selected, the All and Active filters, an
     * empty coupon list, sample chip counts and the store empty state. It calls CouponsScreen on
     * this fragment instance.
     */
    @Composable
    @Preview
    fun CouponsScreenPreview() {
            CouponsScreen(
                CouponsState(
                    availableTabs = arrayOf(
                        CouponTabItem(
                            title = R.string.crm_coupons_tab,
                            icon = R.drawable.ic_loyalty_store_coupons,
                            selected = true,
                            type = SelectedCouponType.LoyaltyCoupons
                        ),
                        CouponTabItem(
                            title = R.string.crm_marketplace_tab,
                            icon = R.drawable.ic_online_marketplace_bottom_navigation,
                            selected = false,
                            type = SelectedCouponType.MarketPlaceCoupons
                        ),
                        CouponTabItem(
                            title = R.string.crm_partner_tab,
                            icon = R.drawable.ic_partner_coupons,
                            selected = false,
                            type = SelectedCouponType.PartnerBenefits
                        )
                    ).toList(),
                    availableFilters = listOf(
                        CouponFilterType.All(selected = true),
                        CouponFilterType.Active(selected = false),
                    ),
                    coupons = emptyList(),
                    chipsCount = FilterChipsSize(
                        allChipCount = 42,
                        activatedChipCount = 32,
                        newChipCount = 28,
                        endingSoonChipCount = 12,
                        comingSoonChipCount = 7,
                    ),
                    loyaltyPoints = 12,
                    emptyState = EmptyScreenState(
                        emptyStateTitle = R.string.coupons_empty_state_all_store_title,
                        emptyStateSubtitle = R.string.coupons_empty_state_all_store_subtitle,
                        image = R.drawable.coupons_empty_state_store
                    )
                )
            )
    }

    /**
     * The keeper's index and offset are only used when the list state is first remembered. Later
     * keeper writes do not move an existing list.
     */
    @Composable
    private fun CouponsList(state: CouponsState) {
        val couponsListState = rememberLazyListState(
            initialFirstVisibleItemIndex = couponPositionKeeper.position,
            initialFirstVisibleItemScrollOffset = couponPositionKeeper.offset
        )
        // Keyed on the list state object, so the body runs once per state instance and writes the
        // position back to the keeper each time scrolling changes it.
        LaunchedEffect(couponsListState) {
            // snapshotFlow emits a new pair whenever either value read in the block changes, and
            // it drops consecutive equal pairs. A scroll that leaves both values unchanged
            // therefore writes nothing.
            snapshotFlow {
                couponsListState.firstVisibleItemIndex to couponsListState.firstVisibleItemScrollOffset
            }.collect { (visibleIndex, visibleOffset) ->
                couponPositionKeeper?.apply {
                    position = visibleIndex
                    offset = visibleOffset
                }
            }
        }
        // The redesign flag picks the Compose CouponListView. Otherwise the view-based list is
        // hosted through AndroidView. The selected type is collected inside this call, so a type
        // change recomposes the list with the new type.
        if (viewModel.isCouponsReDesignEnabled())
            // The preview click builds a ShowInfoDialog effect locally, with the start date
            // formatted into the title, and shows it directly rather than through the effects
            // flow. Partner clicks navigate with plain navigate, passing the clicked coupon and
            // its position.
            CouponListView(
                couponsState = state,
                state = couponsListState,
                selectedCouponType = viewModel.selectedCouponType.collectAsState().value.couponType,
                onCouponViewProductButtonClick = onMPCouponViewProductClick(),
                onCouponActivateButtonClick = onActivateCouponButtonClick(),
                navController = findNavController(),
                viewModel = viewModel,
                onCouponPreviewButtonClick = { startDate ->
                    val title = resources.getString(R.string.loyalty_coupon_preview_dialog, startDate)
                    val buttonText = resources.getString(R.string.ok)
                    val iconResId = R.drawable.ic_info_big
                    val showDialog = CouponEffect.ShowInfoDialog(
                        title = title,
                        message = null,
                        buttonText = buttonText,
                        iconResId = iconResId
                    )
                    showInfoDialog(showDialog)
                },
                onPartnerCouponClick = { selectedPartnerCoupon, position ->
                    findNavController().navigate(
                        CouponsFragmentDirections.actionCouponsFragmentToPartnerBenefitsDetailFragment(
                            partnerCoupon = selectedPartnerCoupon,
                            position = position,
                        )
                    )
                },
                modifier = Modifier.setKCardShouldShrinkListener(loyaltyButtonRenderer.shrinkExtendKCardButtonListener, lazyListState = couponsListState)
            )
        else CouponsListView(state)
    }


    /**
     * The factory builds the view once. Update runs again on every recomposition and rebinds the
     * view, so the click and scroll lambdas always read the latest state. A null coupon list is
     * bound as an empty list.
     */
    @Composable
    private fun CouponsListView(state: CouponsState) {
        AndroidView(
            factory = { context ->
                LoyaltyCouponsListView_.build(context)
            },
            update = {
                it.bind(
                    coupons = state.coupons ?: emptyList(),
                    clickListener = { coupon: Coupon, activated, onActivateClickListener, position ->
                        val selectedCouponTab = state.availableTabs.firstOrNull { it.selected }
                        val selectedCouponTabType = selectedCouponTab?.type?.type.toString()

                        if (coupon.isMarketplaceCoupon()) {
                            // Marketplace coupons first open the consent dialog and are activated
                            // only on accept. Cancel and the not-logged-in case do nothing. In
                            // this path the activated flag comes from the list view, not from the
                            // coupon.
                            marketplaceNavigation.navigateToMarketplaceConsentDialog(
                                onAccept = { activateCoupon(coupon, activated, position, selectedCouponTabType) },
                                onCancel = { },
                                onNotLoggedIn = { },
                                navigationSource = MarketplaceNavigationSource.COUPON_CENTER
                            )
                        } else {
                            activateCoupon(coupon, activated, position, selectedCouponTabType)
                        }
                    },
                    emptyScreenState = state.emptyState,
                    onChanged = fun (visibleIndices: List<Int>) {
                        // Maps each visible Coupon to its index and leaves out visible entries
                        // that are not Coupon. Example: entries [A, header, B] with visible
                        // indices [1, 2] give {B: 2}. Two equal coupons map to a single key, and
                        // the later index wins.
                        val couponWrapperIndices = mutableMapOf<Coupon, Int>()
                        // If building the map throws, isSuccess is false and no scroll report is
                        // sent for this change.
                        val isScrolledSuccess = runCatching {
                            state.coupons?.forEachIndexed { index, couponWrapper ->
                                if (index in visibleIndices && couponWrapper is Coupon) {
                                    couponWrapperIndices[couponWrapper] = index
                                }
                            }
                        }.isSuccess

                        when {
                            isScrolledSuccess -> {
                                val selectedCouponTab = state.availableTabs.firstOrNull { it.selected }

                                // Only the marketplace tab reports visible coupons to the view
                                // model. The loyalty tab, any other tab and a missing selection do
                                // nothing. toMap passes a read-only copy, so the mutable map is
                                // not shared.
                                when (selectedCouponTab?.type) {
                                    SelectedCouponType.LoyaltyCoupons -> {}
                                    SelectedCouponType.MarketPlaceCoupons -> {
                                        viewModel.dispatchEvent(CouponEvent.OnCouponsScroll(couponWrapperIndices.toMap()))
                                    }
                                    else -> {}
                                }
                                return
                            }
                            else -> return
                        }
                    }
                )
            }
        )
    }

    @Composable
    private fun MarketplaceOptInView() {
        // The terms text is a format string whose placeholder is filled with the link text. The
        // same link text is passed as legalPartText. The target "marketplace" is used both for the
        // permission request and for the terms dialog.
        CouponsOnBoardingView(
            titleText = stringResource(id = R.string.marketplace_opt_in_title),
            descriptionText = stringResource(id = R.string.marketplace_opt_in_description),
            onForwardButtonClicked = {
                enablePermission("marketplace")
            },
            onTermsAndConditionsClick = {
                OptInDialog_.builder().hasCloseButton(true).target("marketplace").hasBottomSheet(false).build()?.run {
                    // When the builder returns null, nothing is shown.
                    show(childFragmentManager, tag)
                }
            },
            picture = painterResource(id = R.drawable.coupons_empty_state_marketplace),
            termsAndConditions = stringResource(id = R.string.marketplace_opt_in_terms_and_conditions_full_text_new).format(
                stringResource(id = R.string.marketplace_opt_in_terms_and_conditions_full_text_link)
            ),
            legalPartText = stringResource(id = R.string.marketplace_opt_in_terms_and_conditions_full_text_link),
            target = "marketplace"
        )
    }

    @Composable
    private fun StationaryOptInView() {
        // Same prompt layout as the marketplace one, but with the coupon strings, the store
        // picture and the target "coupons".
        CouponsOnBoardingView(
            titleText = stringResource(id = R.string.coupon_opt_in_title),
            descriptionText = stringResource(id = R.string.coupon_opt_in_description),
            onForwardButtonClicked = {
                enablePermission("coupons")
            },
            onTermsAndConditionsClick = {
                OptInDialog_.builder().hasCloseButton(true).target("coupons").hasBottomSheet(false).build()?.run {
                    show(childFragmentManager, tag)
                }
            },
            picture = painterResource(id = R.drawable.coupons_empty_state_store),
            termsAndConditions = stringResource(id = R.string.coupon_opt_in_terms_and_conditions_full_text_new).format(
                stringResource(id = R.string.coupon_opt_in_text_terms_and_conditions_link)
            ),
            legalPartText = stringResource(id = R.string.coupon_opt_in_text_terms_and_conditions_link),
            target = "coupons"
        )
    }


    /**
     * Resolves the activation-limit error texts from resources at click time and sends them in the
     * event with the coupon, its activated flag, position and tab name. Fragment resources need an
     * attached fragment, so this is only reached from click handlers.
     */
    private fun activateCoupon(coupon: Coupon, activated: Boolean, position: Int, tabName: String) {
        viewModel.dispatchEvent(
            CouponEvent.OnCouponClick(
                coupon = coupon,
                activated = activated,
                position = position,
                tabName = tabName,
                couponMpConsentErrorEventInfo = CouponMpConsentErrorEventInfo(
                    iconRes = R.drawable.ic_warning_big,
                    titleText = resources.getString(R.string.marketplace_coupons_activation_limit_error_message_title),
                    messageText = resources.getString(R.string.loyalty_coupon_activate_error),
                    primaryButtonText = resources.getString(R.string.okay),
                )
            )
        )
    }

    /**
     * The permission request is sent first. Then `enablePermissionFlow` runs while the view is at
     * least STARTED and restarts each time the view returns to STARTED. Each call replaces the
     * previous collector, so only one collects the result at a time.
     */
    private fun enablePermission(target: String) {
        // The helper turns the target string ("coupons" or "marketplace", from the opt-in prompts)
        // into the permission that is requested.
        permissionViewModel.enablePermission(loyaltyPermissionHelper.getPermission(target))
        enablePermissionJob?.cancel()
        enablePermissionJob = lifecycleScope.launch {
            // The job belongs to the fragment's scope but repeats on the view's lifecycle.
            // repeatOnLifecycle returns once that view lifecycle is destroyed, which ends the job
            // with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLoyaltyCustomerForPermission(target)
            }
        }
    }

    /**
     * Effects are observed against the fragment lifecycle, not the view's. There is one collector
     * for the fragment's whole life, and it is active while the fragment is STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEffects()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs for each new view. The consent collector is bound to this view's lifecycle, and the
        // coupons are fetched again every time.
        observeSelectedCouponType()
        viewModel.fetchCoupons()
        // The flag lives in the view model, so a recreated view, such as one restored from the
        // back stack, does not reapply the arguments or open the detail page a second time.
        if(!viewModel.selectedStateInitialised) {
            setInitialTab()
        }

        // Both tracking calls fire on every view creation, including returns from the back stack.
        analyticsEventController.trackEvent("start_coupon_center_abtest")
        adjustEventTrackingManager.trackEvent(AdjustEventToken.COUPONS)

        return ComposeView(context = this.requireContext()).apply {
            // The composition is disposed when the view's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The unlock dialogs are composed before the screen. The primary button selects
                // the given coupon type and refetches. The secondary button only refetches.
                ShowCouponUnlockDialogs(
                    couponsUnlockViewModel = couponsUnlockViewModel,
                    couponsViewModel = viewModel,
                    onPrimaryButtonClick = { selectedCoupon ->
                        viewModel.selectCouponType(selectedCoupon)
                        viewModel.fetchCoupons()
                    },
                    onSecondaryButtonClick = { viewModel.fetchCoupons() }
                )
                val coupons by viewModel.coupons.collectAsState()
                // Until the coupons flow holds content, only the unlock dialogs are composed.
                // Values without content draw no screen.
                coupons.contentOrNull?.let { state ->
                    CouponsScreen(state)
                }
            }
        }


    }


    /**
     * Dismisses any loading animation and unregisters the callback added in the matching onResume.
     */
    override fun onPause() {
        super.onPause()
        loadingAnimation.dismiss()
        loginNotificationProvider.removeNotificationCallback(loginNotification)
    }

    override fun onResume() {
        super.onResume()
        // The list is refetched on resume only when a won coupon is reported, and the status is
        // then saved as false.
        if (viewModel.isWonCouponAvailable()) {
            viewModel.fetchCoupons()
            viewModel.saveCouponStatus(value = false)
        }
        // After a successful login the coupons are refetched and the bottom navigation is shown.
        // Canceled logins and logouts are ignored.
        loginNotification = object : LoginNotificationProvider.LoginNotification {
            override fun onLoginCanceled() {
            }

            override fun onSuccessfulLogin(requestCode: Int) {
                viewModel.fetchCoupons()
                uiCoreFacade.bottomNavigation?.showBottomNavView()
            }

            override fun onSuccessfulLogout() {
            }
        }
        loginNotification?.let { loginNotificationProvider.addNotificationCallback(it) }
    }


    /**
     * Looks up the coupon named by couponGCN. When the view model returns null, nothing happens.
     * The redesign flag picks one of two detail destinations, and both get position 0 plus the
     * backToHome and entry point arguments.
     */
    private fun navigateToCouponDetailPage() {
        viewModel.getCoupon(couponGCN = args.couponGCN)?.let {
            val couponWrapper = it
            val entryPoint = args.entryPoint

            if (viewModel.isCouponsReDesignEnabled()) {
                findNavController().safeNavigate(
                    CouponsFragmentDirections.actionCouponsFragmentToCouponDetailsFragment(
                        position = 0,
                        couponEntity = couponWrapper,
                        backToHome = args.backToHome,
                        entryPoint = entryPoint
                    ),
                    context
                )
            } else {
                findNavController().safeNavigate(
                    CouponsFragmentDirections.actionCouponsFragmentToCouponDetailFragment(
                        position = 0,
                        couponEntity = couponWrapper,
                        backToHome = args.backToHome,
                        entryPoint = entryPoint
                    ),
                    context
                )
            }
        }
    }

    /**
     * Only ShowInfoDialog is handled. Every other effect is received and dropped by this
     * collector.
     */
    private fun observeEffects() {
        val effects = viewModel.effects
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    when (effect) {
                        is CouponEffect.ShowInfoDialog -> showInfoDialog(effect)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Collects consentState while the view is at least STARTED and opens the personalisation
     * consent dialog for each true value. False values do nothing. The outer launch only starts
     * the inner one.
     */
    private fun observeSelectedCouponType() {
        viewLifecycleOwner.lifecycleScope.launch {
            val consentState = viewModel.consentState
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    consentState.collect { showConsentDialog ->
                        if (showConsentDialog) showCouponPersonalisationConsentDialog()
                    }
                }
            }
        }
    }

    /**
     * Compose-side activation click. The activated flag is read from the coupon itself, and
     * marketplace coupons still pass through the consent dialog before activation.
     */
    private fun onActivateCouponButtonClick(): (CouponsState, Coupon, Int) -> Unit =
        { state, coupon, position ->
            val selectedCouponTab = state.availableTabs.firstOrNull { it.selected }
            val selectedCouponTabType = selectedCouponTab?.type?.type.toString()

            if (coupon.isMarketplaceCoupon()) {
                marketplaceNavigation.navigateToMarketplaceConsentDialog(
                    onAccept = { activateCoupon(coupon, coupon.isActivated(), position, selectedCouponTabType) },
                    onCancel = { },
                    onNotLoggedIn = { },
                    navigationSource = MarketplaceNavigationSource.COUPON_CENTER
                )
            } else {
                activateCoupon(coupon, coupon.isActivated(), position, selectedCouponTabType)
            }

        }

    /**
     * View-product clicks always open the marketplace consent dialog first.
     * OnCouponViewProductClick is sent only on accept.
     */
    private fun onMPCouponViewProductClick(): (Coupon, Int) -> Unit =
        { coupon, position ->
            marketplaceNavigation.navigateToMarketplaceConsentDialog(
                onAccept = { viewModel.dispatchEvent(CouponEvent.OnCouponViewProductClick(coupon, position)) },
                onCancel = { },
                onNotLoggedIn = { },
                navigationSource = MarketplaceNavigationSource.COUPON_CENTER
            )
        }

    override fun shouldShowLoyaltyCardButton() = viewModel.shouldShowKCardButton()

    /**
     * openActivated picks the Active filter, otherwise All. For example, openActivated true with
     * MarketPlaceCoupons selects the marketplace tab filtered to active coupons.
     */
    private fun setInitialTab() {
        val couponFilterType = if(args.openActivated) CouponFilterType.Active(true)
        else CouponFilterType.All(true)
        val selectedTabState = SelectedCouponTypeState(args.selectedCouponType, couponFilterType)
        args.selectedCouponType
        viewModel.setEntryPoint(args.entryPoint)
        viewModel.selectCouponType(selectedTabState)
        // The flag is set before the coroutine starts, so a view recreated while the lookup is
        // still pending does not start the selection again.
        viewModel.selectedStateInitialised = true
        // The coroutine runs in the fragment scope. For partner benefits it looks up the partner
        // coupon by GCN and opens its detail with position 0. For loyalty and marketplace it
        // delegates to navigateToCouponDetailPage. A coupon that is not found leaves the user on
        // the list.
        lifecycleScope.launch {
            val couponType = args.selectedCouponType
            when (couponType) {
                SelectedCouponType.PartnerBenefits -> {
                    val partnerCoupon = viewModel.getPartnerCoupon(couponGCN = args.couponGCN)
                    partnerCoupon?.let {
                        val selectedPartnerCoupon = it
                        findNavController().safeNavigate(
                            CouponsFragmentDirections.actionCouponsFragmentToPartnerBenefitsDetailFragment(
                                partnerCoupon = selectedPartnerCoupon,
                                position = 0,
                            ),
                            context
                        )
                    }
                }
                SelectedCouponType.LoyaltyCoupons, SelectedCouponType.MarketPlaceCoupons -> {
                    navigateToCouponDetailPage()
                }
            }
        }
    }

    /**
     * Consent dialog choices are forwarded as events. This fragment becomes the dialog's listener
     * in showCouponPersonalisationConsentDialog.
     */
    override fun onAcceptClicked() {
        viewModel.dispatchEvent(CouponEvent.OnCouponConsentAccepted)
    }

    override fun onCancelClicked() {
        viewModel.dispatchEvent(CouponEvent.OnCouponConsentCancelled)
    }

    /**
     * A new dialog instance is shown for every true consent value, tagged with its simple class
     * name.
     */
    internal fun showCouponPersonalisationConsentDialog() {
        val dialog = CouponPersonalisationConsentDialog()
        dialog.listener = this
        dialog.show(childFragmentManager, CouponPersonalisationConsentDialog::class.java.simpleName)
    }

    /**
     * Called both from the effects collector and from the redesign list's preview click. It is
     * shown through safeShow with this fragment's tag.
     */
    internal fun showInfoDialog(effect: CouponEffect.ShowInfoDialog) {
        InfoDialog.createDialog(
            title = effect.title,
            message = effect.message,
            buttonText = effect.buttonText,
            iconResId = effect.iconResId
        ).safeShow(childFragmentManager, tag)
    }

    /**
     * The when is an expression with no else branch, so it compiles only while it covers every
     * CouponFilterType subtype. Adding a subtype requires a branch here.
     */
    @Composable
    private fun getFilterCount(
        type: CouponFilterType,
        all: Int,
        activated: Int,
        new: Int,
        endingSoon: Int,
        comingSoon: Int) = when(type) {
        is CouponFilterType.All ->
            all
        is CouponFilterType.Active ->
            activated
        is CouponFilterType.New ->
            new
        is CouponFilterType.EndingSoon ->
            endingSoon
        is CouponFilterType.ComingSoon ->
            comingSoon
    }

    /**
     * Maps each filter subtype to its chip title string. It follows the same exhaustiveness rule
     * as getFilterCount.
     */
    @Composable
    private fun getFilterTitleRes(
        type: CouponFilterType
    ) = when(type) {
        is CouponFilterType.All ->
            R.string.all_coupons
        is CouponFilterType.Active ->
            R.string.active_coupons
        is CouponFilterType.New ->
            R.string.new_coupons
        is CouponFilterType.EndingSoon ->
            R.string.ending_soon_coupons
        is CouponFilterType.ComingSoon ->
            R.string.coming_soon_coupons
    }

}
