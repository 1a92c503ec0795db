/*
 * Shows the self-scanning thank-you screen as Compose content inside a fragment with no bottom bar
 * and a hidden toolbar. Hilt injects the view manager and bottom navigation before the view is
 * created. The system back press and the screen's OK button take the same path: the view stack is
 * cleared first and then the home tab is opened.
 */
package com.zalrelio.mss.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import zalrelio.com.analytics.analytics.annotation.TrackState

@TrackState(
    featureType = "Mobile Self Scanning",
    pageName = "",
    pageType = "MSS Thank You Page"
)
@AndroidEntryPoint
class MSSThankYouFragment : Hilt_MSSThankYouFragment(), KlFragment, BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton,
    KlCustomBackHandling,
    ToolbarModification.TCustomToolbar {

    @Inject
    lateinit var bottomNavigation: BottomNavigation
    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Runs the same steps as the OK button, then returns true for the back press.
     */
    override fun onBack(): Boolean {
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
        return true
    }

    /**
     * Because this is a getter, every read builds a new toolbar and hides it with gone();
     * requireContext throws once the fragment is detached.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(
        requireContext()
    ).apply { gone() }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = MSSThankYouFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // for a fragment follows its view lifecycle rather than the fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Keyed on the fragment, remember keeps one lambda instance across recompositions,
                // so MSSThankYouView gets a stable callback.
                val onOkButtonClicked = remember(this@MSSThankYouFragment) {
                    { onOkButtonClicked() }
                }
                MSSThankYouView(
                    onOkButtonClicked
                )
            }
        }
    }

    private fun onOkButtonClicked() {
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
    }
}
