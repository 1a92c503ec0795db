/*
 * Shows the daily surprise screen as a Compose UI inside a Hilt fragment. A tappable gift box lets
 * the user claim a prize, which then appears as a won-prize card, and a calendar of past and
 * future boxes follows. The view model's state flow drives everything: its wrapped RepositoryState
 * picks the error dialogs, and its inner DailySurprisesState enum picks which of the box, prize
 * card, calendar and terms link are drawn. Analytics calls, dialog builders and back navigation
 * read that same state through getDailySurprisesType and getDailySurprisesPageType. Lifecycle
 * callbacks set the status bar style, and every resume reloads the data.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.compose.rememberAsyncImagePainter
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.model.dailysurprises.DailySurprisesPrize
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.crmgames.BonusPoints
import com.zalrelio.crm.ui.crmgames.WonGamePrize
import com.zalrelio.crm.ui.onboarding.OptInDialog_
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.dailysurprises.helper.DailySurprisesAnalyticsManager
import com.zalrelio.crmgames.ui.dailysurprises.helper.DailySurprisesAnalyticsManager.DailySurprisePageType
import com.zalrelio.crmgames.ui.dailysurprises.helper.DailySurprisesAnalyticsManager.DailySurprisesPrizeType
import com.zalrelio.crmgames.ui.dialogs.GamesDialogHelper
import com.zalrelio.crmgames.ui.dialogs.WonCouponDialog_
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.helpicon.HelpIconView
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.isNetworkConnected
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DailySurprisesFragment :
    Hilt_DailySurprisesFragment(),
    KlFragment,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    ToolbarModification.TCustomToolbar {

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var bottomNavigationHandler: BottomNavigation

    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Supplies the optional background image reference read on every composition in onCreateView.
     */
    @Inject
    lateinit var loyaltyInfoManager: LoyaltyInformationManager

    /**
     * Builds the error, no-internet and help dialogs. Each one except the no-internet dialog is
     * anchored to the activity's primary navigation fragment.
     */
    @Inject
    lateinit var gamesDialogHelper: GamesDialogHelper

    @Inject
    lateinit var dailySurprisesAnalyticsManager: DailySurprisesAnalyticsManager

    /**
     * Its cached loyalty data is checked for a terms-and-conditions URL. Whether that URL is blank
     * decides both whether the terms link is shown and how much bottom padding the content
     * reserves.
     */
    @Inject
    lateinit var storeDataCacheProxy: StoreDataCacheProxy

    /**
     * The view model is scoped to this fragment, so its state flow survives recomposition and
     * configuration changes for as long as the fragment does.
     */
    private val viewModel: DailySurprisesViewModel by viewModels()

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The page visit is recorded once per view creation, from the flow's current value before
        // any composition. When no content has loaded yet, the prize type is null and the page
        // type is UNLOCKED, because only an UNOPENED state maps to LOCKED.
        dailySurprisesAnalyticsManager.trackPageVisit(
            getDailySurprisesType(),
            getDailySurprisesPageType(viewModel.dailySurpriseState.value.contentOrNull?.dailySurprisesState)
        )

        // The back callback is registered here, before the UI exists, so that system back uses the
        // same navigation path as the toolbar's close icon.
        setOnBackPressedDispatcher()
        return ComposeView(requireContext()).apply {
            // The composition is disposed along with the fragment's view lifecycle rather than the
            // fragment itself, so a view recreated from the back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val dailySurprisesState by viewModel.dailySurpriseState.collectAsState()
                val dailySurpriseState = dailySurprisesState.contentOrNull?.dailySurprisesState
                // The remembered value is overwritten on every recomposition from the scroll
                // position. It goes White as soon as the content can scroll back up, meaning it
                // has left the top, and returns to Transparent once the user is back at the top.
                val toolbarState = remember { mutableStateOf(ToolbarBackground.Transparent) }
                val scrollState = rememberScrollState()
                toolbarState.value = if (scrollState.canScrollBackward) ToolbarBackground.White else ToolbarBackground.Transparent
                val backGround = loyaltyInfoManager.dailySurprisesBackground
                // A non-blank background reference is loaded asynchronously with Coil. A null,
                // empty or whitespace-only value falls back to the bundled drawable, which is also
                // cropped to fill the screen.
                val backgroundPainter = if (backGround.isNullOrBlank().not()) {
                    rememberAsyncImagePainter(backGround)
                } else {
                    painterResource(id = R.drawable.ic_wof_background)
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics { testTagsAsResourceId = true }
                        .testTag("Daily_surprise_screen_layout")
                        .paint(backgroundPainter, contentScale = ContentScale.Crop)
                ) {
                    AnimatedToolbar(toolbarState.value, dailySurpriseState)
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The gift box and its tap target exist only in these three states. Once
                        // the state becomes CLAIMED or CALENDAR, the box leaves the composition
                        // and only the prize and calendar area remains.
                        if (dailySurpriseState == DailySurprisesState.UNOPENED ||
                            dailySurpriseState == DailySurprisesState.LOADING ||
                            dailySurpriseState == DailySurprisesState.ANIMATION
                        ) {
                            Row(horizontalArrangement = Arrangement.Center) {
                                BoxAnimation(dailySurpriseState)
                            }
                        }
                        // This runs once each time the state changes, not on every
                        // recomposition while the state stays Error.
                        LaunchedEffect(dailySurprisesState) {
                            // Error handling is keyed on the whole RepositoryState rather than the
                            // inner enum, so that an Error, which carries no content, still
                            // reaches this call.
                            handleDailySurpriseError(dailySurprisesState)
                        }
                        // Both the wrapped state and the unwrapped enum are passed. The prize
                        // texts and calendar data come from the content, while the layout choices
                        // come from the enum.
                        PrizeAndCalendar(dailySurprisesState, dailySurpriseState, scrollState)
                    }
                }
            }
        }
    }

    @Composable
    private fun BoxAnimation(dailySurpriseState: DailySurprisesState) {
        // The flag is remembered per BoxAnimation composition, so repeated taps during one stay on
        // the box claim only once. It starts false again whenever the box leaves the composition
        // and is shown anew.
        val isClaimClicked = remember { mutableStateOf(false) }

        val start = when (dailySurpriseState) {
            DailySurprisesState.UNOPENED -> IDLE_ANIMATION_START_FRAME
            DailySurprisesState.LOADING -> FAST_SHAKING_ANIMATION_START_FRAME
            else -> BOX_OPENING_ANIMATION_START_FRAME
        }
        val end = when (dailySurpriseState) {
            DailySurprisesState.UNOPENED -> IDLE_ANIMATION_END_FRAME
            DailySurprisesState.LOADING -> FAST_SHAKING_ANIMATION_END_FRAME
            else -> BOX_OPENING_ANIMATION_END_FRAME
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The button has empty content, so it acts as an invisible tap area over the box drawn
            // behind it. It is bounded between 200×200 and 440×460 dp, and the padding is applied
            // inside those bounds, insetting the clickable region 22 dp from the start and 90 dp
            // from the bottom.
            IconButton(
                onClick = {
                    if (!isClaimClicked.value) {
                        viewModel.claimDailySurprise()
                        isClaimClicked.value = true
                    }
                },
                modifier = Modifier
                    .sizeIn(minWidth = 200.dp, minHeight = 200.dp, maxWidth = 440.dp, maxHeight = 460.dp)
                    .padding(start = 22.dp, bottom = 90.dp)
            ) {}

            // The hint text and the terms link belong to the unopened box only. In later states
            // the terms link is drawn by PrizeAndCalendar instead, and only in CALENDAR.
            if (dailySurpriseState == DailySurprisesState.UNOPENED) {
                Text(
                    text = stringResource(id = R.string.daily_surprises_box_text),
                    modifier = Modifier.padding(top = 180.dp),
                    color = colorResource(id = R.color.kis_white),
                    fontSize = 16.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp,
                )
                TermsAndConditions(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    dailySurprisesState = dailySurpriseState,
                )
            }
        }
    }

    @Composable
    private fun PrizeAndCalendar(
        viewState: RepositoryState<DailySurprisesPrizeViewState>,
        dailySurpriseState: DailySurprisesState?,
        scrollState: ScrollState
    ) {
        // The top offset springs from 150 dp down to 97.5 dp when the calendar appears, a 52.5 dp
        // upward slide with a low, bouncy stiffness. Any other state animates back to 150 dp.
        val topPadding by animateDpAsState(
            targetValue = if (dailySurpriseState == DailySurprisesState.CALENDAR) {
                97.5.dp
            } else {
                150.dp
            },
            animationSpec = spring(
                stiffness = Spring.StiffnessLow,
                dampingRatio = Spring.DampingRatioLowBouncy
            ),
            label = "animatedDpAsState"
        )
        // The scroll state here is the same one that onCreateView reads to switch the toolbar
        // background, so scrolling this box is what turns the toolbar white.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("daily_surprise_prize_calender_view")
                .padding(top = topPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState)
        ) {
            val termsAndConditionsUrl = storeDataCacheProxy.loyalty?.dailySurprisesTCs?.url
            // The 80 dp bottom padding leaves room for the terms link that is aligned to the
            // bottom of this box. It is zero under the same blank-URL condition that makes
            // TermsAndConditions draw nothing.
            Column(
                modifier = Modifier.padding(
                    bottom = if (termsAndConditionsUrl.isNullOrBlank()) 0.dp else 80.dp
                )
            ) {
                // Loading and Error states have no content, so nothing is drawn in this column
                // until data arrives.
                viewState.contentOrNull?.let {
                    // The prize card appears for every non-UNOPENED state whenever the content
                    // holds a prize. Its title, description and button label are string resource
                    // ids taken from the content and resolved with getString.
                    if (dailySurpriseState != DailySurprisesState.UNOPENED) {
                        it.prize?.let { prize ->
                            WonGamePrize(
                                modifier = Modifier
                                    .padding(top = 48.dp)
                                    .testTag("daily_surprise_won_prize_view"),
                                prize = prize,
                                titleText = getString(it.titleText),
                                descriptionText = getString(it.descriptionText),
                                primaryButtonText = getString(it.buttonText),
                                onPrimaryClick = {
                                    onPrimaryButtonClick(it.couponType, it.prize)
                                }
                            )
                        }
                    }

                    if (dailySurpriseState == DailySurprisesState.CLAIMED) {
                        // This runs once each time the state becomes CLAIMED, not on every
                        // recomposition. CLAIMED maps to the UNLOCKED page type.
                        LaunchedEffect(dailySurpriseState) {
                            dailySurprisesAnalyticsManager.trackPageVisit(
                                getDailySurprisesType(),
                                getDailySurprisesPageType(isPrizeOpened = dailySurpriseState)
                            )
                        }
                    }

                    // The calendar fades in with a soft spring but leaves with a zero-length
                    // tween. Moving out of CALENDAR therefore removes it at once, with no fade.
                    AnimatedVisibility(
                        visible = dailySurpriseState == DailySurprisesState.CALENDAR,
                        enter = fadeIn(
                            spring(
                                dampingRatio = Spring.DampingRatioLowBouncy,
                                stiffness = Spring.StiffnessLow
                            )
                        ),
                        exit = fadeOut(
                            tween(
                                durationMillis = 0,
                                delayMillis = 0
                            )
                        )
                    ) {
                        // getString in setPopupText needs an attached context. The calendar is
                        // therefore only composed while the fragment has one.
                        if (context != null) {
                            // A tapped calendar box reports its status string, which setPopupText
                            // maps to a dialog title, description and analytics detail.
                            DailySurprisesCalendarAndTitleView(
                                prizes = viewState.contentOrNull?.calendarPrizes?.prizes ?: emptyList(),
                                monthText = stringResource(R.string.daily_surprises_month_text)
                            ) { boxStatus ->
                                setPopupText(boxStatus)
                            }
                        }
                    }
                }
            }

            if (dailySurpriseState == DailySurprisesState.CALENDAR) {
                // In CALENDAR the terms link sits at the bottom of the scrolling box, below the
                // padded column, rather than under the gift box.
                TermsAndConditions(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    dailySurprisesState = dailySurpriseState,
                )
            }
        }
    }

    @Composable
    private fun TermsAndConditions(
        modifier: Modifier = Modifier,
        dailySurprisesState: DailySurprisesState,
    ) {
        // The URL is only tested for presence here. The dialog opened on click is chosen by its
        // target string, not by this URL.
        val termsAndConditionsUrl = storeDataCacheProxy.loyalty?.dailySurprisesTCs?.url

        if (termsAndConditionsUrl.isNullOrBlank()) return
        Text(
            text = stringResource(id = R.string.daily_surprises_terms_and_conditions),
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp)
                .padding(top = 16.dp, bottom = 24.dp)
                .testTag("daily_surprise_terms_conditions_text")
                .clickable {
                    // Analytics is recorded before the dialog is built. The page type is LOCKED
                    // when the link is tapped from the unopened box and UNLOCKED from the
                    // calendar.
                    dailySurprisesAnalyticsManager.trackClickedOnTermsAndConditions(getDailySurprisesPageType(dailySurprisesState))
                    OptInDialog_
                        .builder()
                        .target("daily_surprises")
                        .hasBottomSheet(false)
                        .hasCloseButton(true)
                        .build()
                        .apply {
                            // Without a fragment manager from the view manager, no dialog is shown
                            // and the click only records analytics.
                            viewManager.getContextDependentFragmentManager()?.let { show(it, tag) }
                        }
                },
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.kis_white),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily,
                lineHeight = 12.sp,
            ),
        )
    }

    /**
     * Only UNOPENED maps to LOCKED. Every other state, including a null state before content
     * loads, maps to UNLOCKED.
     */
    private fun getDailySurprisesPageType(isPrizeOpened: DailySurprisesState?): DailySurprisePageType = when (isPrizeOpened == DailySurprisesState.UNOPENED) {
        true -> DailySurprisePageType.LOCKED
        else -> DailySurprisePageType.UNLOCKED
    }

    /**
     * Branch order matters. BonusPoints wins regardless of coupon type, and a PartnerCoupon counts
     * as a partner benefit only with the Partner coupon type. Any non-null prize with the
     * Stationary or Marketplace type maps to that coupon kind, so a PartnerCoupon with Marketplace
     * gives MARKETPLACE_COUPON. No content, or no match, gives null.
     */
    private fun getDailySurprisesType(): DailySurprisesPrizeType? {
        val value = viewModel.dailySurpriseState.value.contentOrNull
        val prize = value?.prize
        val couponType = value?.couponType

        return when {
            prize is BonusPoints -> DailySurprisesPrizeType.BONUS_POINTS
            prize is PartnerCoupon && couponType == CouponType.Partner -> DailySurprisesPrizeType.PARTNER_BENEFIT
            prize != null && couponType == CouponType.Stationary -> DailySurprisesPrizeType.STATIONARY_COUPON
            prize != null && couponType == CouponType.Marketplace -> DailySurprisesPrizeType.MARKETPLACE_COUPON
            else -> null
        }
    }

    /**
     * Navigation happens first: the back stack is popped when a nav controller is found and its
     * stack is not empty. Otherwise, including when findNavController throws because the fragment
     * is outside a NavHost, the view manager goes back. The status bar is then restored before the
     * view model is told which prize was acted on.
     */
    private fun onPrimaryButtonClick(
        couponType: CouponType?,
        prize: DailySurprisesPrize?
    ) {
        runCatching { findNavController() }
            .onSuccess {
                if (it.currentBackStack.value.isNotEmpty()) {
                    it.popBackStack()
                } else {
                    viewManager.back()
                }
            }
            .onFailure {
                viewManager.back()
            }
        activity?.let {
            ViewUtil.setTranslucentStatusBar(it)
        }
        viewModel.onPrimaryButtonClicked(couponType!!, prize!!)
    }

    private fun setOnBackPressedDispatcher() {
        // The callback is bound to this fragment as a lifecycle owner. It is therefore only active
        // while the fragment is started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            handleBackNavigation()
        }
    }

    // Falls back to the home screen when navigating back through the nav controller fails.
    private fun handleBackNavigation() {
        // Only an exception, either from finding the nav controller or from popping it, leads to
        // the home screen. A pop that returns false is not treated as a failure.
        runCatching {
            findNavController().currentBackStack.value.isNotEmpty()
        }.mapCatching {
            findNavController().popBackStack()
        }.onFailure {
            bottomNavigationHandler.goToHome()
        }
    }

    /**
     * Only the Error state acts here. With a network connection, a titled error dialog is anchored
     * to the primary navigation fragment. Without one, the no-internet dialog is shown, but only
     * when such a fragment exists. No dialog appears when the activity or that fragment is
     * missing.
     */
    private fun handleDailySurpriseError(viewState: RepositoryState<DailySurprisesPrizeViewState>) {
        if (viewState is RepositoryState.Error) {
            if (context?.isNetworkConnected() == true) {
                val dialogFragment = activity?.supportFragmentManager?.primaryNavigationFragment
                dialogFragment?.let {
                    gamesDialogHelper.showErrorDialog(
                        it,
                        context?.getString(R.string.daily_surprises_error_dialog_title),
                        context?.getString(R.string.daily_surprises_error_dialog_description)
                    )
                }
            } else {
                activity?.supportFragmentManager?.primaryNavigationFragment?.let {
                    gamesDialogHelper.showNoInternetDialog()
                }
            }
        }
    }

    /**
     * The status strings "Expired" and "Opened" get their own texts, and any other value,
     * including an unknown one, is treated as a locked box with the not-available analytics
     * detail. For example, "Opened" with Xtra enabled shows the opened title with the Xtra opened
     * description.
     */
    private fun setPopupText(boxStatusState: String) {
        // These vals are declared without values and assigned once in each when branch. The
        // compiler's definite-assignment check makes sure every branch sets all of them before
        // they are used.
        val title: String
        val description: String
        val plainDescription: Int
        val xtraDescription: Int
        val surpriseState: DailySurprisesAnalyticsManager.DailySurprisesConversionSubDetail

        when (boxStatusState) {
            "Expired" -> {
                title = getString(R.string.daily_surprisessurprise_expired_box_dialog_title)
                xtraDescription = R.string.xtra_daily_surprisessurprise_expired_box_dialog_description
                plainDescription = R.string.daily_surprisessurprise_expired_box_dialog_description
                surpriseState = DailySurprisesAnalyticsManager.DailySurprisesConversionSubDetail.PRIZE_EXPIRED
            }

            "Opened" -> {
                title = getString(R.string.daily_surprisessurprise_opened_box_dialog_title)
                xtraDescription = R.string.xtra_daily_surprisessurprise_opened_box_dialog_description
                plainDescription = R.string.daily_surprisessurprise_opened_box_dialog_description
                surpriseState = DailySurprisesAnalyticsManager.DailySurprisesConversionSubDetail.PRIZE_OPENED
            }

            else -> {
                title = getString(R.string.daily_surprisessurprise_locked_box_dialog_title)
                xtraDescription = R.string.xtra_daily_surprisessurprise_locked_box_dialog_description
                plainDescription = R.string.daily_surprisessurprise_locked_box_dialog_description
                surpriseState = DailySurprisesAnalyticsManager.DailySurprisesConversionSubDetail.PRIZE_NOT_AVAILABLE
            }
        }
        // Both description ids are picked in the branch, and only the one matching the Xtra flag
        // is resolved. Title and analytics detail stay the same either way.
        description = when (viewModel.isXtraEnabled) {
            true -> getString(xtraDescription)
            else -> getString(plainDescription)
        }
        showCalendarBoxPopup(
            title,
            description,
            surpriseState
        )
    }

    private fun showCalendarBoxPopup(
        title: String,
        description: String,
        surpriseState: DailySurprisesAnalyticsManager.DailySurprisesConversionSubDetail,
    ) {
        // The page type is always UNLOCKED here, because box popups come only from the calendar.
        // The prize type comes from the current content and can be null.
        dailySurprisesAnalyticsManager.trackClickedOnPrizeInfo(
            DailySurprisePageType.UNLOCKED,
            dailySurprisesPrizeConversionSubDetail = surpriseState,
            dailySurprisesPrizeInfoTitle = title,
            dailySurprisesPrize = getDailySurprisesType()
        )
        WonCouponDialog_
            .builder()
            .title(title)
            .message(description)
            .buttonText(getString(R.string.daily_surprisessurprise_calendar_box_popup_button_text))
            .hasCancelBtn(true)
            .cancelBtnText(getString(R.string.close))
            .build()
            .apply {
                // The dialog is shown only when the view manager returns a fragment manager.
                // Otherwise the tap records analytics and nothing else.
                viewManager.getContextDependentFragmentManager()?.let { safeShow(it, tag) }
            }
    }

    @Composable
    fun AnimatedToolbar(currentState: ToolbarBackground, isPrizeOpened: DailySurprisesState?) {
        // One transition keyed on the toolbar background drives all the colors below, so they
        // change together. For example, the title and icon go from white over the transparent bar
        // to dark grey once the bar turns white on scroll.
        val transition = updateTransition(currentState, "")
        val textColor = toolbarAnimatedColor(
            colorResource(id = R.color.kis_secondary_dark_grey),
            colorResource(id = R.color.kis_white),
            transition
        )
        val backgroundColor = toolbarAnimatedColor(
            colorResource(id = R.color.kis_white),
            Color.Unspecified,
            transition
        )
        val gradientColor = toolbarAnimatedColor(
            colorResource(id = R.color.kis_menu_grey),
            Color.Unspecified,
            transition
        )
        // The toolbar title, like the popup descriptions and the help dialog title, switches to
        // the Xtra text whenever the view model's Xtra flag is on.
        val titleRes = when (viewModel.isXtraEnabled) {
            true -> R.string.xtra_daily_surprises_text
            else -> R.string.daily_surprises_text
        }

        ComposableToolbar(
            toolbarData = ComposableToolbarData(
                toolbarText = stringResource(titleRes),
                animatedColor = textColor,
                backIcon = R.drawable.left_x_icon,
                backgroundColor = R.color.loyalty_coupon_transparent
            ),
            onBackClick = {
                handleBackNavigation()
            },
            modifier = Modifier
                .background(backgroundColor)
                .padding(top = 40.dp),
            actions = {
                HelpIconView(
                    onClick = {
                        dailySurprisesAnalyticsManager.trackClickedOnHelpIcon(getDailySurprisesPageType(isPrizeOpened = isPrizeOpened))
                        activity?.supportFragmentManager?.primaryNavigationFragment?.let {
                            val infoTitle = when (viewModel.isXtraEnabled) {
                                true -> R.string.xtra_daily_surprises_info_dialog_title
                                else -> R.string.daily_surprises_info_dialog_title
                            }
                            gamesDialogHelper.showHelpInfoDialog(
                                it,
                                getString(infoTitle),
                                getString(R.string.daily_surprises_info_dialog_description),
                                null
                            )
                        }
                    },
                    iconRes = R.drawable.ic_help_icon_white,
                    iconTint = textColor
                )
            }
        )
    }

    @Composable
    private fun toolbarAnimatedColor(
        colorLight: Color,
        colorDark: Color,
        animationState: Transition<ToolbarBackground>
    ): Color {
        // White picks the first color and Transparent the second, animated with a non-bouncy
        // low-stiffness spring. The result is read through a delegated state, so callers recompose
        // as it animates.
        val toolbarDividerColor by animationState.animateColor(
            transitionSpec = {
                spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessLow
                )
            },
            label = "color"
        ) { state ->
            when (state) {
                ToolbarBackground.White -> colorLight
                ToolbarBackground.Transparent -> colorDark
            }
        }

        return toolbarDividerColor
    }

    override fun getFragment(): Fragment = this

    /**
     * The tag is the fully qualified class name, so every instance of this screen shares one tag.
     */
    override fun getFragmentTag(): String = DailySurprisesFragment::class.java.name

    /**
     * The getter builds a new toolbar on each access and hides it. The host's toolbar slot is
     * therefore empty, and the Compose toolbar drawn inside the screen takes its place.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(requireContext()).apply {
        gone()
    }

    /**
     * The transparent status bar is set on each start and switched back to translucent in onPause.
     * onPrimaryButtonClick does the same when it leaves the screen.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            ViewUtil.setTransparentStatusBarCustom(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The data is reloaded on every resume, including a return from a dialog or another
        // screen. The home screen is also marked for renewal whenever this screen is resumed.
        viewModel.loadDailySurprises(true)
        bottomNavigationHandler.setHomeToBeRenewed()
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            ViewUtil.setTranslucentStatusBar(it)
        }
    }

    companion object {
        private const val BOX_OPENING_ANIMATION_START_FRAME = 121
        private const val BOX_OPENING_ANIMATION_END_FRAME = 180
        private const val IDLE_ANIMATION_START_FRAME = 0
        private const val IDLE_ANIMATION_END_FRAME = 60
        private const val FAST_SHAKING_ANIMATION_START_FRAME = 61
        private const val FAST_SHAKING_ANIMATION_END_FRAME = 120
    }
}
