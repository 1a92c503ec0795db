/*
 * Shows the data check's result as a Compose list inside a Hilt-injected fragment and turns the
 * view model's navigation commands into screen changes. The fragment's ComposeView renders
 * ListResultScreen, which reads the view model's result flow and hands each tap (back, settings, a
 * leak row) to a view model method. Separately, onViewCreated collects navigationCommand and maps
 * each target to showOnTop, the entry point's back handling or an in-app review. The entry point
 * given to newInstance is read back from the arguments each time back, settings or review handling
 * needs it.
 */
package com.zalrelio.umbrella.onboarding.result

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
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.servicelocator.InAppReviewerFacade
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.onBackPress
import com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsFragment
import com.zalrelio.umbrella.onboarding.util.UmbrellaAnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.IconButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.umbrella.R

@AndroidEntryPoint
class UmbrellaResultListFragment : Hilt_UmbrellaResultListFragment(), KlFragment, ToolbarModification.TCustomToolbar, LoyaltyButtonRenderer.NoLoyaltyCardButton, BNoBottomBar {

    companion object {
        private const val ENTRY_POINT = "ENTRY_POINT"
        /**
         * The only way the arguments get their entry point; a fragment created without this method
         * has no ENTRY_POINT, and the entryPoint getter then fails when it casts null to a
         * non-null type.
         */
        fun newInstance(entryPoint: UmbrellaEntryPoint) =
            UmbrellaResultListFragment().apply {
                // bundleOf stores the entry point as a Serializable, matching the getSerializable
                // read in the entryPoint getter.
                arguments = bundleOf(ENTRY_POINT to entryPoint)
            }
    }

    @Inject
    lateinit var umbrellaAnalyticsManager: UmbrellaAnalyticsManager

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var viewManager: ViewManager

    private val viewModel: UmbrellaResultListViewModel by viewModels()

    /**
     * Not cached: every read unpacks the arguments again, which also works after the fragment is
     * recreated from its saved arguments.
     */
    private val entryPoint: UmbrellaEntryPoint
        get() = arguments?.getSerializable(ENTRY_POINT) as UmbrellaEntryPoint

    /**
     * May be null; the InAppReview command then does nothing at all.
     */
    private val inAppReviewerFacade: InAppReviewerFacade?
        get() = CRMFacade.inAppReviewerFacade

    /**
     * A new toolbar is built on every read and hidden with GONE, because ListResultScreen draws
     * its own toolbar in Compose.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(context).apply {
            visibility = View.GONE
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        // The tag is the plain class name, so every instance of this screen shares the same tag.
        return UmbrellaResultListFragment::class.java.simpleName
    }

    override fun onBackPressHandled(): Boolean {
        entryPoint.onBackPress(bottomNavigation, viewManager)
        // Returning true marks the back press as consumed, so the entry point's onBackPress is the
        // only back handling that runs.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle rather than the fragment's, so
            // a recreated view starts a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        ListResultScreen(viewModel, umbrellaAnalyticsManager, viewManager)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation commands are collected while the fragment itself is at least STARTED, and
        // only for the current view, so a recreated view does not add another collector
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationCommand.collect { command ->
                    when (command) {
                        is UmbrellaResultListViewModel.NavigationTarget.BreachDetail ->
                            viewManager.showOnTop(UmbrellaBreachDetailFragment.newInstance(command.data))

                        is UmbrellaResultListViewModel.NavigationTarget.Settings ->
                            viewManager.showOnTop(UmbrellaSettingsFragment.newInstance(entryPoint))

                        is UmbrellaResultListViewModel.NavigationTarget.Back -> entryPoint.onBackPress(
                            bottomNavigation,
                            viewManager
                        )

                        is UmbrellaResultListViewModel.NavigationTarget.InAppReview -> inAppReviewerFacade?.let {
                            // The feedback page visit is tracked only when startUmbrellaReview
                            // returns true.
                            if (it.startUmbrellaReview(
                                    viewManager,
                                    requireActivity()
                                )
                            ) {
                                umbrellaAnalyticsManager.trackUmbrellaFeedbackPageVisit()
                            }
                        }
                    }
                }
            }
        }

        // Runs in the fragment's scope but repeats on the view lifecycle, so showUmbrellaReview is
        // called again each time the view reaches STARTED, but only while an activity is attached.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (activity != null) {
                    viewModel.showUmbrellaReview()
                }
            }
        }
    }
}

/**
 * The data check's result list: one row a leak (its title and what was found), a tap opens the
 * leak's detail; the toolbar leads back and to the settings; the overview visit is tracked with
 * the number of leaks shown. Written from its caller and the view model it reads.
 */
@Composable
internal fun ListResultScreen(
    viewModel: UmbrellaResultListViewModel,
    umbrellaAnalyticsManager: UmbrellaAnalyticsManager,
    viewManager: ViewManager,
) {
    // Until the flow emits its first value the screen sees Initial, so no visit is tracked before
    // real data arrives.
    val state by viewModel.resultFlow.collectAsState(initial = UmbrellaResultListViewModel.ResultState.Initial)
    // Every state other than LeaksFound gives an empty list, so the list then shows no leak rows.
    val leaks = (state as? UmbrellaResultListViewModel.ResultState.LeaksFound)?.breachData.orEmpty()
    val isInitial = state is UmbrellaResultListViewModel.ResultState.Initial
    // Keyed on Initial-ness and count, so recompositions with the same values do not track twice.
    // For example, Initial then LeaksFound with 3 leaks tracks 3 once, and any other non-Initial
    // state tracks 0.
    LaunchedEffect(isInitial, leaks.size) {
        if (!isInitial) umbrellaAnalyticsManager.trackUmbrellaOverviewPageVisit(leaks.size)
    }
    Scaffold(topBar = {
        Column(modifier = Modifier.statusBarsPadding()) {
            ComposableToolbar(
                toolbarData = ComposableToolbarData(stringResource(R.string.umbrella_loading_headline)),
                onBackClick = { viewModel.onBackClick() },
                actions = { IconButton(onClick = { viewModel.openSettings() }, content = resultListIcon) },
            )
        }
    }) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // One clickable row per breach; the tap goes to openBreachDetail with that breach.
            items(leaks) { leak ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.openBreachDetail(leak) }
                        .padding(16.dp)
                ) {
                    Text(text = leak.title.orEmpty(), fontWeight = FontWeight.Bold)
                    // joinToString uses ", " as the separator, so ["Email", "Password"] shows as
                    // "Email, Password", and a null list shows an empty line.
                    Text(text = leak.info.orEmpty().joinToString(), fontSize = 12.sp)
                }
            }
            // Added after the rows in every state, so the footer still appears when the list of
            // leaks is empty.
            item(content = resultListFooterItem)
        }
    }
}
