/*
 * Hosts the loyalty points history screen as a Compose UI inside a fragment that opts out of the
 * bottom bar and the loyalty card button. The view model is built through a Hilt assisted factory
 * that receives the tab index from the navigation arguments. onCreateView registers a back
 * callback and then builds a Scaffold with a toolbar, a bottom bar and a content composable. The
 * bottom bar and content receive the fragment itself plus five shared boolean states. The content
 * can call handleCoachmarkForSavedMoney, which shows the money-saved coachmark only when the saved
 * amount parses to zero.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.util.coachmark.CoachMarkController
import com.zalrelio.util.findNavControllerSafely
import com.zalrelio.xtra.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyPointsHistoryScreen :
    Hilt_LoyaltyPointsHistoryScreen(),
    KlFragment,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Resolved lazily from the fragment's arguments bundle on first access, so it is read only
     * when the view model is first created.
     */
    private val args: LoyaltyPointsHistoryScreenArgs by navArgs()

    @Inject
    lateinit var coachMarkController: CoachMarkController

    @Inject
    lateinit var loadingAnimation: KLLoadingAnimation

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    /**
     * The creation callback hands args.tabIndex to the assisted factory, so the view model gets
     * its starting tab at construction and keeps it across configuration changes.
     */
    internal val viewModel: LoyaltyPointHistoryViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<LoyaltyPointsHistoryViewModelFactory> {
                it.create(args.tabIndex)
            }
        }
    )

    override fun getFragment(): Fragment = this

    /**
     * The tag is the simple class name, so every instance of this screen reports the same tag.
     */
    override fun getFragmentTag(): String = LoyaltyPointsHistoryScreen::class.java.simpleName

    private fun setOnBackPressedDispatcher() {
        // The callback is registered disabled and bound to the fragment's lifecycle, so it pops
        // the back stack only while something has enabled it.
        activity?.onBackPressedDispatcher?.addCallback(this, false) {
            findNavControllerSafely()?.popBackStack()
        }
    }

    internal fun handleCoachmarkForSavedMoney(
        layoutCoordinates: LayoutCoordinates,
        savedMoney: String
    ) {
        // The first two characters are dropped before parsing. For example, "ab0.00" becomes
        // "0.00" and parses to 0.0, while "ab12.5" gives 12.5. Text that is not a number after the
        // drop gives null.
        val savedMoneyValue =
            savedMoney.drop(2).toDoubleOrNull()

        val shouldInitializeCoachMark =
            savedMoneyValue != null && savedMoneyValue == 0.0

        // A null or nonzero amount ends here, so the coachmark appears only for a parsed value of
        // exactly zero.
        if (!shouldInitializeCoachMark) return

        // The focus point is the element's centre in window coordinates. Width and height are
        // integers, so the halves round down: position (10, 100) with size 201×50 gives (110.0,
        // 125.0).
        val position = layoutCoordinates.positionInWindow()
        val size = layoutCoordinates.size
        val viewFocusLocation = floatArrayOf(
            position.x + size.width / 2,
            position.y + size.height / 2
        )

        // If the fragment is detached there is no activity, and the coachmark is silently skipped.
        activity?.let { activity ->
            coachMarkController.initPointsHistoryMoneySavedCoachmark(
                activity = activity,
                coordinates = viewFocusLocation,
                width = size.width.toFloat(),
                height = size.height.toFloat(),
            )
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back callback is registered before the view is built, so it is tied to the fragment
        // as soon as a view exists.
        setOnBackPressedDispatcher()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view it renders into.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // These states are hoisted here and shared with the content composable so it can
                // toggle them. The remember calls keep them across recompositions but not across
                // activity recreation.
                val isSkeletonVisibleState = remember { mutableStateOf(false) }
                val isPointsErrorVisibleState = remember { mutableStateOf(false) }
                val isMonthPickerVisibleState = remember { mutableStateOf(false) }
                val isMoneySavedCoachMarkEnabled = remember { mutableStateOf(false) }
                val isPointsCoachMarkEnabled = remember { mutableStateOf(false) }

                Scaffold(
                    modifier = Modifier
                        .statusBarsPadding()
                        .semantics {
                            // Exposes Compose test tags, such as "toolbar", as resource ids for UI
                            // Automator tests.
                            testTagsAsResourceId = true
                        },
                    topBar = {
                        ComposableToolbar(
                            toolbarData = ComposableToolbarData(
                                toolbarText = stringResource(R.string.my_loyalty_points),
                            ),
                            modifier = Modifier.testTag("toolbar"),
                            onBackClick = {
                                findNavController().popBackStack()
                            }
                        )
                    },
                    bottomBar = { LoyaltyPointsHistoryBottomBar(screen = this@LoyaltyPointsHistoryScreen) },
                    content = { paddingValues ->
                        LoyaltyPointsHistoryContent(
                            screen = this@LoyaltyPointsHistoryScreen,
                            isSkeletonVisibleState = isSkeletonVisibleState,
                            isPointsErrorVisibleState = isPointsErrorVisibleState,
                            isMonthPickerVisibleState = isMonthPickerVisibleState,
                            isMoneySavedCoachMarkEnabled = isMoneySavedCoachMarkEnabled,
                            isPointsCoachMarkEnabled = isPointsCoachMarkEnabled,
                            paddingValues = paddingValues,
                        )
                    }
                )
            }
        }
    }

    companion object {
        private const val OVERVIEW_TAB_INDEX = 0
        private const val NO_SAVINGS_AVAILABLE_TO_SHOW_PLACEHOLDER = "-"
    }
}
