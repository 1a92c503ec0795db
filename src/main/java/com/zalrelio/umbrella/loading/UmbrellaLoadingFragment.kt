/*
 * Shows a Compose loading screen for the entry point passed in the arguments, and turns view-model
 * flows into navigation and connectivity dialogs. The fragment hosts UmbrellaLoadingScreen in a
 * ComposeView and calls viewModel.startLoading once the view exists. It then collects
 * navigationCommand to open the partial-result fragment or run the entry point's back action, and
 * collects hasInternet to show or dismiss a no-internet dialog. The composable picks the loading
 * layout or an API error view from resultFlow, starting in Loading until that flow emits. System
 * back presses and Back commands both go through the entry point's onBackPress.
 */
package com.zalrelio.umbrella.loading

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
import com.zalrelio.umbrella.loading.UmbrellaLoadingViewModel.NavigationTarget
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.onBackPress
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.umbrella.R
import com.zalrelio.umbrella.onboarding.views.ApiErrorScreenView

/**
 * Create instances with newInstance, because entryPoint is read from the arguments that factory
 * fills in.
 */
class UmbrellaLoadingFragment : Hilt_UmbrellaLoadingFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives a recreated view while
     * the fragment stays.
     */
    private val viewModel: UmbrellaLoadingViewModel by viewModels()

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Holds the dialog shown by the latest offline emission, so the next hasInternet value can
     * dismiss it; null when none is tracked.
     */
    private var noInternetDialog: NoInternetDialog? = null

    /**
     * The argument is read and cast again on every access instead of being cached.
     */
    private val entryPoint get() = arguments?.getSerializable(ENTRY_POINT) as UmbrellaEntryPoint

    /**
     * A new toolbar is built on each read and hidden with GONE, because the Compose screen draws
     * its own ComposableToolbar.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(context).apply {
        visibility = View.GONE
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = UmbrellaLoadingFragment::class.java.simpleName

    /**
     * Returning true marks the press as consumed after the entry point decides where back leads.
     */
    override fun onBackPressHandled(): Boolean {
        entryPoint.onBackPress(bottomNavigation, viewManager)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Composition is disposed with the fragment's view lifecycle, so it is released when
            // the view is destroyed even if the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(Modifier.fillMaxSize()) {
                        UmbrellaLoadingScreen(viewModel, entryPoint)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, before either collector below starts.
        viewModel.startLoading()

        val navigationCommand = viewModel.navigationCommand
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it is
            // started again, so no navigation is run while the fragment is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationCommand.collect {
                    when (it) {
                        // The partial-result screen is shown on top with the same entry point, so
                        // its own back handling can use it.
                        NavigationTarget.PartialResult -> viewManager.showOnTop(
                            UmbrellaPartialResultFragment.newInstance(
                                entryPoint
                            )
                        )
                        // Uses the same path as a system back press, so both leave the screen in
                        // the same way.
                        NavigationTarget.Back -> entryPoint.onBackPress(bottomNavigation, viewManager)
                    }
                }
            }
        }

        val hasInternet = viewModel.hasInternet
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                hasInternet.collect {
                    // Any dialog still shown is dismissed first, whether or not a new one follows.
                    // Allows state loss so dismissing after the state was saved does not throw.
                    noInternetDialog?.dismissAllowingStateLoss()
                    noInternetDialog = null
                    // A false value builds a new dialog, and true only leaves the earlier
                    // dismissal in place. For example, the sequence false, true, false shows,
                    // removes, then shows again, with at most one dialog tracked at a time.
                    if (!it) {
                        noInternetDialog = NoInternetDialog_
                            .builder()
                            .build()
                        
                        // The dialog is shown only when viewManager gives a fragment manager.
                        // Otherwise it stays in the field and is dismissed by the next emission.
                        viewManager.contextDependentFragmentManager?.let { fm ->
                            noInternetDialog?.safeShow(fm, noInternetDialog?.tag)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ENTRY_POINT = "ENTRY_POINT"

        /**
         * The entry point goes into the arguments bundle, so it is restored with the fragment and
         * read back through entryPoint.
         */
        fun newInstance(entryPoint: UmbrellaEntryPoint) = UmbrellaLoadingFragment().apply {
            arguments = bundleOf(ENTRY_POINT to entryPoint)
        }
    }
}

/**
 * Title and description, each 18dp below the element above, inside a column with 16dp side
 * padding.
 */
@Composable
private fun InformationView() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the description, the title sets no textAlign. Only its box is centered, so
        // wrapped lines keep the default alignment.
        Text(
            modifier = Modifier.padding(top = 18.dp).align(CenterHorizontally),
            text = stringResource(id = R.string.umbrella_loading_title) ,
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp),
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            modifier = Modifier.padding(top = 18.dp).align(CenterHorizontally),
            text = stringResource(id = R.string.umbrella_loading_description),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                lineHeight = 20.sp
            ),
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Illustration 48dp from the top with the text block under it, pinned to the top center of a
 * full-size box.
 */
@Composable
private fun LoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = CenterHorizontally
        ) {
            Image(
                modifier = Modifier.padding(top = 48.dp).align(CenterHorizontally),
                painter = painterResource(id = R.drawable.cyber_loading_result),
                contentDescription = null
            )
            InformationView()
        }
    }
}

/**
 * The toolbar's back click goes to viewModel.onBackClick, not straight to the entry point.
 */
@Composable
internal fun UmbrellaLoadingScreen(viewModel: UmbrellaLoadingViewModel, point: UmbrellaEntryPoint) {
    Scaffold(topBar = {
        Column(modifier = Modifier.statusBarsPadding()) {
            ComposableToolbar(
                ComposableToolbarData(stringResource(id = R.string.umbrella_loading_headline)),
                Modifier.padding(top = 2.dp),
                onBackClick = { viewModel.onBackClick() }
            )
        }
    }) { values ->
        val resultState = viewModel.resultFlow.collectAsState(initial = UmbrellaLoadingViewModel.ResultState.Loading)
        // The Scaffold's padding values keep the content below the toolbar. resultFlow is
        // collected with Loading as its initial value, so the loading layout shows before the
        // first emission.
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.TopStart,
        ) {
            // Loading shows LoadingScreen and Error shows ApiErrorScreenView. The toolbar stays in
            // place for both.
            when (resultState.value) {
                UmbrellaLoadingViewModel.ResultState.Loading -> LoadingScreen()
                UmbrellaLoadingViewModel.ResultState.Error -> ApiErrorScreenView()
            }
        }
    }
}

@Preview
@Composable
private fun UmbrellaLoadingScreenPreview() {
    // The preview calls LoadingScreen directly, so it needs no view model, Scaffold or toolbar.
    LoadingScreen()
}
