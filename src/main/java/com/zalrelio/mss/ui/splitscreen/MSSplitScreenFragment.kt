/*
 * Hosts a split screen that stacks a scanning fragment above a basket and shopping-list holder
 * fragment, with a Compose toolbar on top. Creating the view reads the add-crate feature flag,
 * builds the toolbar from it and then adds both child fragments. The toolbar's back action and the
 * system back both finish the whole activity. The screen is kept awake from onCreate until
 * onDestroy. The toolbar reports the add-crate icon's layout position, which is turned into a
 * centre point for a coach mark.
 */
package com.zalrelio.mss.ui.splitscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssSplitScreenLayoutBinding
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.mss.ui.scanning.MSScanningFragment
import com.zalrelio.mss.ui.scanning.views.MSSToolbarView
import com.zalrelio.mss.ui.scanning.views.MSSToolbarViewData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.util.coachmark.CoachMarkController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MSSplitScreenFragment : Hilt_MSSplitScreenFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
        LoyaltyButtonRenderer.NoLoyaltyCardButton, KlCustomBackHandling {

    @Inject
    lateinit var coachMarkController: CoachMarkController

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var mssDialogHelper: MSSDialogHelper

    protected var viewBinding: MssSplitScreenLayoutBinding? = null

    /**
     * Returning true marks back as consumed, so the host does no back handling of its own after
     * the activity has been asked to finish.
     */
    override fun onBack(): Boolean {
        closeMssSplitScreenFragment()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate and cleared in onDestroy, so the screen stays awake for the fragment's
        // whole lifetime, not only while its view exists.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Read once per view creation and captured by the toolbar content, so a flag change shows
        // only after the view is rebuilt.
        val isMssAddCrateEnabled = featuresManager.isMssAddCrateEnabled()

        viewBinding = MssSplitScreenLayoutBinding.inflate(inflater, container, false).apply {
            // The binding exposes the toolbar as nullable, so Compose content is set only when the
            // inflated layout contains that view.
            toolbar?.let { composeView ->
                composeView.setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                composeView.setContent {
                    MSSToolbarView(
                            MSSToolbarViewData(
                                    toolbarText = getString(R.string.mss_scanning_toolbar_title),
                                    onBackClick = ::closeMssSplitScreenFragment,
                                    hasCrateIcon = isMssAddCrateEnabled,
                                    hasHelpIcon = true,
                                    onHelpIconClick = {
                                        mssDialogHelper.openMSSHelpDialog(composeView.context)
                                    },
                                    onCrateIconClick = { mssDialogHelper.showCrateOverlay() },
                                    onGloballyPositioned = { coordinates -> handleAddCrateCoachMark(coordinates) }
                            )
                    )
                }

            }
        }
        init()

        return viewBinding?.root
    }

    private fun closeMssSplitScreenFragment() {
        requireActivity().finish()
    }

    /**
     * Adds half the icon's size to its window position to get its centre. For example, position
     * (100, 40) and size 48x48 give (124, 64). The halves use integer division, so a width of 47
     * adds 23.
     */
    private fun handleAddCrateCoachMark(layoutCoordinates: LayoutCoordinates) {
        val iconPosition = layoutCoordinates.positionInWindow()
        val iconSize = layoutCoordinates.size

        // Center of the add-crate icon in window coordinates
        val iconPositionsCoordinates = floatArrayOf(
                iconPosition.x + (iconSize.width / 2).toFloat(),
                iconPosition.y + (iconSize.height / 2).toFloat()
        )

        // With no attached activity, no coach mark is started.
        activity?.apply {
            coachMarkController.initMSSAddCrateCoachmark(this, iconPositionsCoordinates, null)
        }

    }

    /**
     * The tag lookups stop a second copy of a child from being added when the child manager has
     * already restored it, for example after recreation. If both tags are found, an empty
     * transaction is still committed.
     */
    fun init() {
        childFragmentManager.beginTransaction().apply {
            if (childFragmentManager.findFragmentByTag("MSS Scan") == null) {
                add(R.id.scan_fragment_container, MSScanningFragment(), "MSS Scan")
            }
            if (childFragmentManager.findFragmentByTag("MSS Tabs") == null) {
                add(R.id.mss_tabs_fragment_container, MSSBasketAndSLHolderFragment(), "MSS Tabs")
            }
        }.commit()
    }

    override fun onDestroyView() {
        // Clears the binding when the view goes away so the fragment holds no views between view
        // destruction and any later recreation.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Supplies a hidden toolbar in place of the host's, since the visible toolbar is drawn by the
     * Compose view.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(requireContext())
            .apply { gone() }

    override fun getFragmentTag() = MSSplitScreenFragment::class.java.simpleName

    override fun getFragment(): Fragment {
        return this
    }
}
