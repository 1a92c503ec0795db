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
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_

/**
 * Full-screen explanation of one leak type, taking its title and description as arguments; it
 * hides the toolbar, loyalty button and bottom bar like the detail screen.
 */
class UmbrellaLeakInfoFragment :
    Hilt_UmbrellaLeakInfoFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar, LoyaltyButtonRenderer.NoLoyaltyCardButton, BNoBottomBar {
    companion object {
        /**
         * Bundle keys; changing them would break arguments already stored in restored fragment
         * state.
         */
        private const val LEAK_DESCRIPTION = "leak description"
        private const val LEAK_TITLE = "leak title"

        fun newInstance(title: String, description: String) = UmbrellaLeakInfoFragment().apply {
            arguments = bundleOf(LEAK_TITLE to title, LEAK_DESCRIPTION to description)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle so the composition is released when the view is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        LeakInfoScreen(leakTitle = leakTitle, leakDescription = leakDescription)
                    }
                }
            }
        }
    }

    override val fragment: Fragment
        get() = this

    override val customToolbar: Toolbar
        get() {
            // A fresh hidden toolbar on each access leaves the screen with no visible toolbar.
            val toolbar = Toolbar_.build(context)
            toolbar.visibility = View.GONE
            return toolbar
        }

    override val fragmentTag: String
        get() = UmbrellaLeakInfoFragment::class.java.simpleName

    /**
     * Null only when arguments are absent, such as when the fragment was created without
     * newInstance.
     */
    val leakTitle: String?
        get() = arguments?.getString(LEAK_TITLE)

    val leakDescription: String?
        get() = arguments?.getString(LEAK_DESCRIPTION)
}
