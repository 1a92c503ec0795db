/*
 * Shows a loyalty registration splash screen in a fragment and sends the user on to the right
 * place after a successful login. The fragment builds a Compose view whose content follows the
 * view model's screen state: a banner always sits on top, with a loading, error, missing-data,
 * benefits or success body below it. Button taps go to the view model, and its one-off effects are
 * collected by an observer started in onCreateView. On success, the continue button reads a caller
 * tag from the bundle arguments or the nav args, and handleLogin uses it to choose the next
 * destination.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.EaseInOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.AsyncImage
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.extensions.toUri
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.compose.animation.rotateWithAnimation
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.ui.composeutils.getRobotoFontFamily
import com.zalrelio.ui.dialog.compose.KAppDialogContent
import com.zalrelio.ui.dialog.compose.KAppDialogParams
import com.zalrelio.ui.facade.LoginNavigatorFacade
import com.zalrelio.ui.textwithlinks.LoyaltyTermsComposable
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.findNavControllerSafely
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the lateinit fields below before the fragment uses them. Reading one earlier throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class RegistrationSplashFragment :
    Hilt_RegistrationSplashFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    KlCustomBackHandling {
    @Inject lateinit var xtraFeaturesManager: XtraFeaturesManager

    @Inject internal lateinit var viewManager: ViewManager
    @Inject internal lateinit var bottomNavigationHandler: BottomNavigation
    @Inject internal lateinit var loginNavigatorFacade: LoginNavigatorFacade
    @Inject internal lateinit var remoteLogger: RemoteLogger
    @Inject lateinit var featuresManager: FeaturesManager

    private val args: RegistrationSplashFragmentArgs by navArgs()

    /**
     * The view model is built through an assisted factory that receives the initial UI state
     * string when the view model is first created.
     */
    private val viewModel: RegisterLoyaltyViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<RegistrationSplashFactory> { factory ->
                val uiState = arguments?.getString("state") ?: args.uiState
                factory.create(uiState)
            }
        }
    )

    companion object {
        // Both values may be null. bundleOf still stores the keys, but getString then returns
        // null, so getCalledFrom and the view model factory fall back to the nav args.
        fun newInstance(
            uiState: String? = null,
            calledFrom: String? = null
        ) = RegistrationSplashFragment().apply {
            arguments = bundleOf(
                "state" to uiState,
                "opened_from" to calledFrom
            )
        }
    }

    override fun getFragmentTag(): String = RegistrationSplashFragment::class.java.simpleName

    /**
     * The toolbar is built but hidden, so no host toolbar shows above this screen. TopBanner draws
     * its own close button instead.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply {
            visibility = View.GONE
        }

    override fun getFragment(): Fragment = this

    /**
     * Always returns true, so the back press is consumed. If more than one entry is on the view
     * manager's back stack it pops one; otherwise it goes to the home tab.
     */
    override fun onBack(): Boolean {
        if (viewManager.backStackCount > 1) {
            viewManager.contextDependentFragmentManager?.popBackStack()
        } else {
            bottomNavigationHandler.goToHome()
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both calls run before the view exists. The effect observer uses viewLifecycleOwner, so
        // it is tied to this view's lifetime, not the fragment's.
        logActivityMismatch()
        setupRegistrationEffectObserver()

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached. This keeps it alive across detach/attach while the
            // fragment is on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RegistrationSplashContent()
            }
        }
    }

    @Composable
    private fun RegistrationSplashContent() {
        // Recomposes whenever the view model emits a new screen state.
        val value by viewModel.screenState.collectAsState()

        // The feature check runs once per composition and is then cached. A change to the flag
        // while the screen is shown is not picked up until the composition is rebuilt.
        val xtra = remember { xtraFeaturesManager.isXtraFeatureEnabled() }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner is drawn in every state, including loading and error, so the close button
            // is always reachable.
            TopBanner(
                modifier = Modifier,
                state = value,
                xtra = xtra
            )

            // Each state selects exactly one body below the banner. The error body chooses the
            // no-internet texts only for NO_CONNECTION; any other error type gets the generic
            // texts.
            when (value) {
                is State.Error -> ErrorState(
                    Modifier,
                    (value as State.Error).errorType == LoyaltyRegistrationErrorType.NO_CONNECTION
                )

                is State.Loading -> LoadingState(Modifier, xtra)

                is State.MissingData -> KAppDialogContent(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(top = 40.dp),
                    params = KAppDialogParams(
                        icon = painterResource(R.drawable.ic_warning_big),
                        title = stringResource(R.string.log_in_warning_title),
                        description = stringResource(R.string.log_in_warning_description),
                        primaryButtonText = stringResource(R.string.log_in_warning_button),
                        onPrimaryButtonClick = { viewModel.retryClicked(true) }
                    )
                )

                is State.RegistrationSplashState -> RegistrationSplashScreen(
                    modifier = Modifier.weight(1f),
                    state = value as State.RegistrationSplashState,
                    xtra = xtra
                )

                is State.Success -> SuccessState(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(top = 40.dp),
                    xtra = xtra
                )
            }
        }
    }

    /**
     * Same dialog layout as the missing-data case, but the retry passes false instead of true to
     * retryClicked.
     */
    @Composable
    private fun ErrorState(
        modifier: Modifier,
        noInternet: Boolean
    ) {
        KAppDialogContent(
            modifier = modifier
                .fillMaxHeight()
                .padding(top = 40.dp),
            params = KAppDialogParams(
                icon = painterResource(R.drawable.ic_error_main),
                title = stringResource(
                    if (noInternet) R.string.log_in_no_internet_title else R.string.log_in_error_title
                ),
                description = stringResource(
                    if (noInternet) R.string.log_in_no_internet_description else R.string.log_in_error_description
                ),
                primaryButtonText = stringResource(R.string.log_in_error_button),
                onPrimaryButtonClick = { viewModel.retryClicked(false) }
            )
        )
    }

    /**
     * The spinner and the label are centred vertically in the space under the banner. The label
     * text switches on the xtra flag.
     */
    @Composable
    private fun LoadingState(
        modifier: Modifier,
        xtra: Boolean
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(R.drawable.ic_loading),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .align(Alignment.CenterHorizontally)
                    .rotateWithAnimation(1500, EaseInOut)
            )
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(vertical = 32.dp, horizontal = 24.dp),
                text = stringResource(if (xtra) R.string.log_in_screen_loading_xtra else R.string.log_in_screen_loading),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontFamily = getZalrelioFontFamily(),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )
        }
    }

    /**
     * Must be called from a ColumnScope, because the caller passes a weight modifier and this
     * function emits two sibling columns into that scope.
     */
    @Composable
    private fun RegistrationSplashScreen(
        modifier: Modifier,
        state: State.RegistrationSplashState,
        xtra: Boolean
    ) {
        // The scroll state is shared with the bottom column below, which reads it to decide
        // whether to draw a shadow.
        val scrollState = rememberScrollState()

        Column(
            modifier = modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(if (xtra) R.string.log_in_screen_xtra_title else R.string.log_in_screen_title),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(vertical = 16.dp, horizontal = 40.dp),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontFamily = getZalrelioFontFamily(),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )

            // Draws one row per benefit, in list order. An empty list leaves only the title above
            // the buttons.
            state.benefits.forEach { benefit ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 8.dp, horizontal = 32.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp),
                        painter = painterResource(benefit.icon),
                        contentDescription = null
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            text = stringResource(benefit.title),
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = getRobotoFontFamily(),
                                color = colorResource(id = R.color.kis_secondary_dark_grey),
                                lineHeight = 17.sp
                            )
                        )

                        Text(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            text = stringResource(benefit.description),
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = getRobotoFontFamily(),
                                color = colorResource(id = R.color.kis_secondary_dark_grey),
                                lineHeight = 17.sp
                            )
                        )
                    }
                }
            }
        }

        // The shadow is 32dp while the list can still scroll down and drops to 0dp at the end.
        // This hints that there is more content behind the buttons.
        Column(
            modifier = Modifier
                .shadow(
                    elevation = if (scrollState.canScrollForward) 32.dp else 0.dp
                )
                .padding(top = 6.dp)
                .background(Color.White)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The button label comes from the state, so the view model decides the wording; the
            // click is only forwarded.
            ZalrelioPrimaryButton(
                text = stringResource(state.primaryButtonText),
                modifier = Modifier
                    .testTag("log_in")
                    .padding(vertical = 12.dp)
                    .align(Alignment.CenterHorizontally),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                onClick = { viewModel.primaryButtonClicked() }
            )

            // The register button appears only when the state asks for it.
            if (state.hasSecondaryButton) {
                ZalrelioSecondaryButton(
                    text = stringResource(R.string.loyalty_register),
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag("register"),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                    onClick = { viewModel.secondaryButtonClicked() }
                )
            }

            LoyaltyTermsComposable(state.terms, state.privacy)
        }
    }

    /**
     * The caller passes fillMaxHeight, which gives the Spacer below a bounded height to fill.
     * Without it the weight would have no room to take and the button would not be pushed down.
     */
    @Composable
    private fun SuccessState(
        modifier: Modifier,
        xtra: Boolean
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For xtra the balloon image is left out. The title's top padding of 180dp replaces
            // the 220dp image plus 32dp padding used otherwise.
            if (!xtra) {
                Image(
                    modifier = Modifier
                        .size(220.dp)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(R.drawable.balloon),
                    contentDescription = null
                )
            }

            Text(
                modifier = Modifier
                    .padding(top = if (xtra) 180.dp else 32.dp)
                    .padding(horizontal = 24.dp),
                text = stringResource(if (xtra) R.string.log_in_success_title_xtra else R.string.log_in_success_title),
                color = colorResource(com.zalrelio.ui.R.color.kis_secondary_dark_grey),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = getZalrelioFontFamily()
                )
            )

            // Takes all remaining height, so the continue button sits 40dp above the bottom edge.
            Spacer(Modifier.weight(1f))

            ZalrelioPrimaryButton(
                text = stringResource(R.string.log_in_success_button),
                onClick = {
                    viewModel.trackContinueClick()
                    handleLogin(getCalledFrom())
                },
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 40.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }

    /**
     * The bundle argument wins over the nav arg. It is null when neither source holds a value.
     */
    internal fun getCalledFrom(): String? = arguments?.getString(
        "opened_from"
    ) ?: args.openedFrom

    /**
     * Routes by caller tag. A null or unknown tag only pops this screen. The privaTra branch
     * leaves the back stack as it is before navigating, while the other branches first pop or go
     * back.
     */
    internal fun handleLogin(calledFrom: String?) {
        when (calledFrom) {
            "called_from_coupons" -> {
                // The screen is popped before checking the xtra flag, so both the xtra and the
                // coupons routes start without it.
                popBackFromEntryPointInMigration()

                if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                    // Returns early so the non-xtra steps below are skipped.
                    return bottomNavigationHandler.goToXtra()
                }
                // This extra back step runs after the earlier pop, so in total two back steps
                // happen before the coupons tab opens.
                viewManager.back()
                navigateToCoupons()
            }

            "called_from_offer_alarm" -> {
                // Goes back through the view manager only, without the nav-controller pop used by
                // the other branches.
                viewManager.back()
                bottomNavigationHandler.goToOfferAlarm()
            }

            "called_from_mss" -> {
                popBackFromEntryPointInMigration()
                bottomNavigationHandler.goToHome()
            }

            "called_from_shopping_list" -> {
                popBackFromEntryPointInMigration()
                loginNavigatorFacade.navigateToShoppingList()
            }

            "called_from_privaTra" -> if (!featuresManager.isFeatureEnabled(
                    LocalConfigKeys.PROFILE_V2
                ) &&
                !xtraFeaturesManager.isXtraFeatureEnabled()
            ) {
                bottomNavigationHandler.goToPrivaTraRootStart()
            } else {
                navigateToPrivaTraProfile()
            }

            else -> popBackFromEntryPointInMigration()
        }
    }

    /**
     * Reports a non-fatal exception whenever the host activity's simple class name is not
     * "MainActivity". The screen still opens normally.
     */
    private fun logActivityMismatch() {
        if (requireActivity()::class.simpleName != "MainActivity") {
            "Registration splash opened from ${requireActivity()::class.simpleName}".let {
                remoteLogger.logException(RuntimeException(it))
            }
        }
    }

    private fun navigateToPrivaTraProfile() {
        // Navigates by deep link request, not by destination id. If no nav controller is found,
        // the safe-call skips navigation and nothing happens.
        val request = NavDeepLinkRequest.Builder.fromUri("zalrelio://privatra/profile".toUri()).build()
        findNavControllerSafely()?.navigate(request)
    }

    private fun navigateToCoupons() {
        // From API 33 the typed getSerializable overload is used. Older versions use the untyped
        // call with a safe cast, so a value of the wrong type becomes null.
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("coupon_type", SelectedCouponType::class.java)
        } else {
            arguments?.getSerializable("coupon_type") as? SelectedCouponType
        }

        // Maps the selected coupon type to the navigation's coupon type. A missing or unmapped
        // value gives null, which is still passed to goToCoupons.
        val couponType: CouponType? = when (serializable) {
            SelectedCouponType.LoyaltyCoupons -> CouponType.Stationary
            SelectedCouponType.MarketPlaceCoupons -> CouponType.Marketplace
            SelectedCouponType.PartnerBenefits -> CouponType.Partner
            else -> null
        }

        bottomNavigationHandler.goToCoupons(couponType)
    }

    // Pops the navigation back stack when a current destination is available,
    // otherwise goes back through the view manager
    internal fun popBackFromEntryPointInMigration() {
        // runCatching absorbs the IllegalStateException that findNavController throws outside a
        // NavHost. viewManager.back runs only when that lookup fails or there is no current
        // destination. popBackStack's Boolean result is never null, so a pop that returns false
        // does not trigger the fallback.
        runCatching { findNavController().currentDestination }.getOrNull()?.let {
            findNavController().popBackStack()
        } ?: viewManager.back()
    }

    /**
     * Renders only the scrollable benefits part and the button area, using four sample benefits.
     * The final positional true is the xtra flag, so the xtra title is shown.
     */
    @Composable
    @Preview(showBackground = true)
    fun RegistrationSplashScreenPreview() {
        RegistrationSplashScreen(
            modifier = Modifier.fillMaxSize(),
            state = State.RegistrationSplashState(
                benefits = listOf(
                    RegistrationBenefit(
                        title = R.string.log_in_benefit_1_title,
                        description = R.string.log_in_benefit_1_description,
                        icon = R.drawable.registration_benefit_1
                    ),
                    RegistrationBenefit(
                        title = R.string.log_in_benefit_2_title,
                        description = R.string.log_in_benefit_2_description,
                        icon = R.drawable.registration_benefit_2
                    ),
                    RegistrationBenefit(
                        title = R.string.log_in_benefit_3_title,
                        description = R.string.log_in_benefit_3_description,
                        icon = R.drawable.registration_benefit_3
                    ),
                    RegistrationBenefit(
                        title = R.string.log_in_benefit_4_title,
                        description = R.string.log_in_benefit_4_description,
                        icon = R.drawable.registration_benefit_4
                    )
                ),
                terms = "https://shop.example",
                privacy = "https://shop.example",
                bannerImage = "",
                hasSecondaryButton = true,
                primaryButtonText = R.string.get_card
            ),
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // The status bar is transparent only while this fragment is resumed, so the banner can
        // draw behind it.
        activity?.let { ViewUtil.setTransparentStatusBarCustom(it) }
    }

    override fun onPause() {
        super.onPause()
        // Restores the translucent status bar on pause, so screens shown after this one do not
        // keep the transparent style.
        activity?.let { ViewUtil.setTranslucentStatusBar(it) }
    }

    @Composable
    private fun TopBanner(
        modifier: Modifier,
        state: State,
        xtra: Boolean
    ) {
        // The Box stacks the close button on top of the banner image, both aligned to the top
        // start corner.
        Box(
            modifier = modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            if (xtra) {
                Image(
                    painter = painterResource(R.drawable.xtra_login_header),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(260.dp),
                    contentScale = ContentScale.Crop
                )
            } else {
                // The banner URL is loaded asynchronously, with its height clamped between 150dp
                // and 200dp. The same local drawable is shown when the model is null (fallback)
                // and when loading fails (error).
                AsyncImage(
                    model = state.bannerImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 150.dp, max = 200.dp),
                    fallback = painterResource(id = R.drawable.top_banner_android),
                    error = painterResource(id = R.drawable.top_banner_android),
                    contentScale = ContentScale.FillWidth
                )
            }

            // Sits 40dp from the top, which keeps it clear of the status bar area that the
            // transparent style lets the banner cover.
            Image(
                modifier = Modifier
                    .padding(start = 16.dp, top = 40.dp)
                    .size(24.dp)
                    .clickable { viewModel.backButtonClicked() },
                painter = painterResource(R.drawable.ic_close_btn),
                contentDescription = stringResource(id = R.string.close)
            )
        }
    }

    private fun setupRegistrationEffectObserver() {
        // Runs in the view's lifecycle scope and passes STARTED as the minimum active state, so
        // effects are collected for this view only. Navigation effects receive this fragment so
        // they can call its internal methods such as handleLogin.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.registrationEffect.collectRegistrationEffects(
                viewLifecycleOwner = viewLifecycleOwner,
                minActiveState = Lifecycle.State.STARTED,
                registrationFragment = this@RegistrationSplashFragment
            )
        }
    }
}
