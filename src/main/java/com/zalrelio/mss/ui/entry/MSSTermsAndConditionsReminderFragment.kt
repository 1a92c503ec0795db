/*
 * Hosts a Compose screen that reminds the user about the terms and conditions, inside a fragment
 * with no bottom bar, no loyalty card button and a hidden toolbar. The Compose view gets method
 * references for each action. Both the system back and the on-screen back clear the view stack and
 * go home. The help icon opens a help dialog, "view again" opens the full terms fragment, and
 * start scanning saves the terms version before moving the entry flow on from the TERMS step.
 */
package com.zalrelio.mss.ui.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.mss.R
import com.zalrelio.mss.ui.help.MSSHelpDataProvider
import com.zalrelio.mss.ui.help.MSSHelpDialog
import com.zalrelio.mss.ui.navigation.EntryScreens
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.ui.help.HelpDataList
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MSSTermsAndConditionsReminderFragment: Hilt_MSSTermsAndConditionsReminderFragment(), KlFragment, BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton,
    KlCustomBackHandling, ToolbarModification.TCustomToolbar {

    @Inject lateinit var bottomNavigation: BottomNavigation
    @Inject lateinit var viewManager: ViewManager
    @Inject lateinit var mssEntryNavigationHelper: MSSEntryNavigationHelper
    @Inject lateinit var mssTermsAndConditionsManager: MSSTermsAndConditionsManager

    /**
     * A new toolbar is built and hidden on each read, so no toolbar shows and the Compose content
     * supplies its own back and help controls.
     */
    override val customToolbar: Toolbar get() {
        val toolbar = Toolbar_.build(requireContext())
        toolbar.gone()
        return toolbar
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = MSSTermsAndConditionsReminderFragment::class.java.simpleName

    /**
     * Returning true marks the back press as handled, so the default back handling does not also
     * run after going home.
     */
    override fun onBack(): Boolean {
        navigateToHome()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // This ties the composition to the fragment's view lifecycle rather than the fragment
        // itself, so a recreated view gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MSSTermsAndConditionsReminderView(
                onBackClick = ::onBackClick,
                onHelpOverlayIconClick = ::navigateToHelpDialog,
                onStartScanningClick = ::onStartScanningClick,
                onViewAgainClick = ::navigateToTermsAndConditions,
            )
        }
    }

    private fun navigateToHelpDialog() {
        val helpTitle = resources.getString(R.string.mss_help_title)
        val helpData = MSSHelpDataProvider.getHelpData(requireContext())

        val helpDialog = MSSHelpDialog.newInstance(helpTitle, HelpDataList(helpData))
        helpDialog.safeShow(childFragmentManager, helpDialog.tag)
    }

    private fun navigateToHome(){
        // The stack is cleared first so that the entry screens are not left underneath home.
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
    }

    private fun navigateToTermsAndConditions(){
        // This is pushed on top, so this reminder stays below it.
        viewManager.showOnTop(MSSTermsAndConditionsFragment())
    }

    private fun onBackClick(){
        navigateToHome()
    }

    private fun onStartScanningClick(){
        // Saving comes first so the stored version is already updated when navigateToNext leaves
        // the TERMS step.
        mssTermsAndConditionsManager.saveTermsAndConditionsVersion()
        mssEntryNavigationHelper.navigateToNext(EntryScreens.TERMS)
    }
}
