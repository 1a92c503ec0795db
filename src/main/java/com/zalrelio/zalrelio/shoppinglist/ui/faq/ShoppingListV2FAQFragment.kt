/*
 * Renders the SLFaqView composable inside a Hilt-injected fragment and tells the app's toolbar how
 * to look while it shows. The toolbar gets a title from string resources, a dark grey title
 * colour, no elevation, and a close icon that goes back through the injected ViewManager. Through
 * KlFragment, the fragment reports itself and its class's simple name.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ui.faq.views.SLFaqView
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.ToolbarModification.TNavigationIcon.NavigationIconClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShoppingListV2FAQFragment : Hilt_ShoppingListV2FAQFragment(),
    ToolbarModification.TText,
    ToolbarModification.TNoElevation,
    ToolbarModification.TNavigationIcon,
    KlFragment {

    @Inject
    lateinit var viewManager: ViewManager

    override val backButton: Int get() = R.drawable.ic_close_black_24dp

    /**
     * The listener reads viewManager only when clicked, so injection must be done by then or the
     * lateinit access throws.
     */
    override val backButtonClickListener: NavigationIconClickListener get() = NavigationIconClickListener { viewManager.back() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the view tree's lifecycle, so a recreated view builds a
        // fresh composition instead of keeping an old one.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SLFaqView()
        }
    }

    /**
     * getString needs the fragment attached to a context; reading the title earlier throws.
     */
    override val toolbarText: String get() = getString(R.string.shopping_list_help)

    @get:ColorRes
    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        // Gives the same text as TAG.
        return ShoppingListV2FAQFragment::class.java.simpleName
    }

    companion object {
        const val TAG = "ShoppingListV2FAQFragment"

        @JvmStatic
        fun newInstance(): ShoppingListV2FAQFragment {
            return ShoppingListV2FAQFragment()
        }
    }
}
