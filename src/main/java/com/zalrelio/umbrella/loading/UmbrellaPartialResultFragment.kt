/*
 * Hosts a Compose screen that shows the outcome of a Cyber Protection check and reacts to its view
 * model. The fragment creates the composition and calls startLoading each time its view is
 * created. It turns the view model's navigation targets into ViewManager calls that reuse the
 * entry point stored in its arguments. While the view is started, it watches connectivity and
 * replaces any previous no-internet dialog on each change. The composable screen maps each result
 * state to a no-leaks page, a leaks-found page, an API error view with a dialog, or an empty
 * placeholder, and draws an FAQ overlay and a footer above it.
 */
package com.zalrelio.umbrella.loading

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zalrelio.umbrella.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.ui.dialog.NoInternetDialog
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.onBackPress
import com.zalrelio.umbrella.onboarding.result.UmbrellaResultListFragment
import com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsFragment
import com.zalrelio.umbrella.onboarding.util.UmbrellaAnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.ZalrelioFontFamily
import com.zalrelio.ui.composeutils.RobotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.umbrella.onboarding.faq.UmbrellaFaqView
import com.zalrelio.umbrella.onboarding.views.ApiErrorScreenView
import com.zalrelio.umbrella.onboarding.views.FooterView

/**
 * Settings icon used as the toolbar action. Color.Unspecified makes Icon draw the drawable with
 * its own colors instead of applying a tint.
 */
private val backgroundIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_settings_tool),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}

@TrackState(
    featureType = "Cyber Protection",
    pageName = "",
    pageType = "Cyber Protection Intermediate Result"
)
/**
 * Bridges the Compose screen to the fragment world: it reads the entry point, forwards back
 * presses and navigation targets, and owns the no-internet dialog.
 */
@AndroidEntryPoint
class UmbrellaPartialResultFragment :
    Hilt_UmbrellaPartialResultFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar {

    companion object {
        private const val ENTRY_POINT = "ENTRY_POINT"

        /**
         * The only place the entry point is written, so the fragment must be created here for the
         * entryPoint getter's cast to succeed.
         */
        fun newInstance(entryPoint: UmbrellaEntryPoint): UmbrellaPartialResultFragment =
            UmbrellaPartialResultFragment().apply {
                arguments = bundleOf(ENTRY_POINT to entryPoint)
            }
    }

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var analyticsManager: UmbrellaAnalyticsManager

    private val viewModel by viewModels<UmbrellaPartialResultViewModel>()
    /**
     * Re-read from the arguments on every access. Arguments survive fragment recreation, so the
     * entry point stays available after a restore.
     */
    private val entryPoint: UmbrellaEntryPoint
        get() = arguments?.getSerializable(ENTRY_POINT) as UmbrellaEntryPoint
    override fun getFragment(): Fragment = this
    override fun getFragmentTag(): String = UmbrellaPartialResultFragment::class.java.simpleName

    /**
     * A new toolbar is built on each access and kept GONE, because the Compose screen draws its
     * own ComposableToolbar.
     */
    override val customToolbar: Toolbar get() =
        Toolbar_.build(context).apply { visibility = View.GONE }

    /**
     * Makes the same entry-point call as the Back navigation target, and returns true in every
     * case.
     */
    override fun onBackPressHandled(): Boolean {
        entryPoint.onBackPress(bottomNavigation, viewManager)
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the composition is disposed when this fragment's view is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The injected fields are read here, after Hilt has injected them and
                        // before the view exists.
                        UmbrellaPartialResultScreen(
                            viewModel = viewModel,
                            viewManager = viewManager,
                            umbrellaAnalyticsManager = analyticsManager
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so loading starts
        // again each time.
        viewModel.startLoading()
        // Collected in the view lifecycle scope, so collection ends when the view is destroyed;
        // unlike connectivity, it is not paused while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommand.collectLatest { target ->
                when (target) {
                    // Result list and settings are pushed on top and receive the same entry point,
                    // so their screens can carry it on.
                    UmbrellaPartialResultViewModel.NavigationTarget.ResultList ->
                        viewManager.showOnTop(UmbrellaResultListFragment.newInstance(entryPoint))

                    UmbrellaPartialResultViewModel.NavigationTarget.Settings ->
                        viewManager.showOnTop(UmbrellaSettingsFragment.newInstance(entryPoint))

                    // Toolbar back clicks reach this branch through the view model, and the system
                    // back press reaches onBackPressHandled; both make the same entry-point call.
                    UmbrellaPartialResultViewModel.NavigationTarget.Back ->
                        entryPoint.onBackPress(bottomNavigation, viewManager)
                }
            }
        }
        // Read once before collection starts, so every restart of the STARTED block collects the
        // same flow instance.
        val connectedToInternet = viewModel.isConnectedToInternet
        viewLifecycleOwner.lifecycleScope.launch {
            // Connectivity is only observed while the view is at least STARTED. Collection
            // restarts on each return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                connectedToInternet.collect { isConnected ->
                    // Any dialog still shown is dismissed first, whether or not a new one follows.
                    // Allowing state loss avoids an exception if the state has already been saved.
                    dialog?.dismissAllowingStateLoss()
                    // Clearing the reference here means a connected emission leaves no dialog
                    // tracked.
                    dialog = null
                    if (!isConnected) {
                        // A fresh dialog is built for every disconnected emission instead of
                        // reusing the dismissed one.
                        dialog = NoInternetDialog_
                            .builder()
                            .build()
                        // With no fragment manager available, the dialog is built and kept in the
                        // field but not shown. The next emission dismisses it and clears the
                        // reference.
                        viewManager.getContextDependentFragmentManager()?.let {
                            dialog?.safeShow(it, dialog?.tag)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fragment field rather than view state, so the reference outlives a view recreation. It holds
     * the dialog from the latest disconnected emission, or null.
     */
    private var dialog: NoInternetDialog? = null
}

/**
 * Underlined link row shared by both result pages. A click first runs the caller's callback, then
 * records an info page visit when a manager is present; previews pass null.
 */
@Composable
private fun DataCheckInfo(manager: UmbrellaAnalyticsManager?, onClick: () -> Unit) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_round_info_dark_blue),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            // The character offset given to onClick is ignored, so a click anywhere on the text
            // counts as a click on the link.
            ClickableText(
                text = AnnotatedString(stringResource(id = R.string.umbrella_data_check_info_link)),
                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_link_blue),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SFProFontFamily,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 17.sp
                ),
                onClick = {
                    onClick.invoke()
                    manager?.trackUmbrellaInfoPageVisit()
                },
            )
        }
    }
}

/**
 * No-leaks page: an illustration, then a bold title, a centered message and the data-check link,
 * stacked from the top. The outer box adds 16dp padding on every side.
 */
@Composable
private fun NoResultsScreen(manager: UmbrellaAnalyticsManager?, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 120dp vertical padding leaves that much space both above and below the
            // illustration.
            Image(
                painter = painterResource(id = R.drawable.cyber_no_results_found),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 120.dp),
                contentScale = ContentScale.Crop,
            )
            Text(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.umbrella_loading_result_no_leak_title),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ZalrelioFontFamily,
                    lineHeight = 24.sp
                ),
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.umbrella_loading_result_no_leak_message),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoFontFamily,
                    lineHeight = 20.sp
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
            // The click callback travels up to UmbrellaPartialResultScreen, where it opens the
            // FAQ.
            DataCheckInfo(manager, onClick)
        }
    }
}

/**
 * The preview passes a null manager, so clicking the link in the preview tracks nothing.
 */
@Preview
@Composable
private fun NoResultsScreenPreview() {
    NoResultsScreen(null) {}
}

/**
 * Same layout as NoResultsScreen, with the leaks-found illustration and strings. Its outer box has
 * no 16dp padding, and both texts are centered.
 */
@Composable
private fun ResultsScreen(manager: UmbrellaAnalyticsManager?, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.cyber_results_found),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 120.dp),
                contentScale = ContentScale.Crop,
            )
            Text(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.umbrella_loading_result_leak_found_title),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ZalrelioFontFamily,
                    lineHeight = 24.sp
                ),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.umbrella_loading_result_leak_found_message),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoFontFamily,
                    lineHeight = 20.sp
                ),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
            DataCheckInfo(manager, onClick)
        }
    }
}

/**
 * Uses a null manager for the same reason as the no-leaks preview.
 */
@Preview
@Composable
private fun ResultsScreenPreview() {
    ResultsScreen(null) {}
}

/**
 * Top-level screen. The toolbar's back and settings actions are forwarded to the view model, and
 * the content switches on the view model's result flow.
 */
@Composable
fun UmbrellaPartialResultScreen(
    viewModel: UmbrellaPartialResultViewModel,
    viewManager: ViewManager,
    umbrellaAnalyticsManager: UmbrellaAnalyticsManager?
) {
    Scaffold(
        topBar = {
            Column(modifier = Modifier.statusBarsPadding()) {
                ComposableToolbar(
                    toolbarData =
                    ComposableToolbarData(toolbarText = stringResource(id = R.string.umbrella_loading_headline)),
                    modifier = Modifier.padding(top = 2.dp),
                    onBackClick = { viewModel.onBackClick() },
                    actions = {
                        IconButton(onClick = { viewModel.openSettings() }) {
                            // The settings action sends no navigation directly; the view model is
                            // expected to answer with a Settings target, which the fragment
                            // handles.
                            backgroundIcon()
                        }
                    }
                )
            }
        },
        content = { padding ->
            val resultFlow = viewModel.resultFlow
            val state = resultFlow.collectAsState(UmbrellaPartialResultViewModel.ResultState.Initial)

            var showFaq by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.TopStart
            ) {
                // collectAsState starts with Initial, so until resultFlow first emits, the Initial
                // branch renders.
                when (state.value) {
                    // A zero-size spacer keeps the area empty while no result is available yet, so
                    // only the footer shows.
                    UmbrellaPartialResultViewModel.ResultState.Initial -> Spacer(modifier = Modifier.size(0.dp))
                    // Of the result branches, only this one records an overview page visit.
                    UmbrellaPartialResultViewModel.ResultState.NoLeaksFound -> {
                        NoResultsScreen(umbrellaAnalyticsManager, onClick = { showFaq = true })
                        // This runs in an effect, so it fires once when this branch enters
                        // composition and not on its recompositions, for example when showFaq
                        // toggles.
                        LaunchedEffect(Unit) {
                            umbrellaAnalyticsManager?.trackUmbrellaOverviewPageVisit()
                        }
                    }
                    // The leaks-found page sets the same FAQ flag as the no-leaks page, but
                    // records no page visit of its own.
                    UmbrellaPartialResultViewModel.ResultState.LeaksFoundPartial -> ResultsScreen(
                        umbrellaAnalyticsManager,
                        onClick = { showFaq = true })
                    // The API error shows the inline error view and, through showErrorDialog, a
                    // warning dialog that uses the current composition's context.
                    UmbrellaPartialResultViewModel.ResultState.ApiError -> {
                        ApiErrorScreenView()
                        showErrorDialog(LocalContext.current, viewManager)
                    }
                }


                // showFaq lives in remember, not in saved state, so an open FAQ closes when the
                // composition is recreated, for example after a configuration change. The FAQ is
                // drawn after the result content, so it sits on top of it.
                if (showFaq) {
                    // The FAQ's dismiss callback clears the flag, which removes the overlay on the
                    // next recomposition.
                    UmbrellaFaqView { showFaq = false }
                }
                // The footer is the last child of the Box, so it is drawn above both the result
                // page and the FAQ, pinned to the bottom.
                Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                    FooterView()
                }
            }
        }
    )
}
