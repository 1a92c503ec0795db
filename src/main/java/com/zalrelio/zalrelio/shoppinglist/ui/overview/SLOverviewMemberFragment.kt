package com.zalrelio.zalrelio.shoppinglist.ui.overview

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.Fragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.ui.faq.ShoppingListV2FAQFragment
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification.TNavigationIcon
import com.zalrelio.uicore.toolbar.ToolbarModification.TNavigationIcon.NavigationIconClickListener
import com.zalrelio.uicore.toolbar.ToolbarModification.TNoElevation
import com.zalrelio.uicore.toolbar.ToolbarModification.TText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * For Member
 * The current fragment that represents a list
 */
@AndroidEntryPoint
class SLOverviewMemberFragment :
    Hilt_SLOverviewMemberFragment(),
    TText,
    TNoElevation,
    TNavigationIcon, KlFragment {

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var shareIntentController: ShareIntentController

    override fun getToolbarText(): String = getString(R.string.sl_manage_detail_title)

    override fun getToolbarTextColor(): Int = R.color.kis_secondary_dark_grey

    override fun getBackButton(): Int = R.drawable.ic_arrow_back_black_24dp

    override fun getBackButtonClickListener(): NavigationIconClickListener = NavigationIconClickListener { viewManager.back() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view lifecycle rather than on window
        // detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MaterialTheme {
                Scaffold { innerPadding ->
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .semantics { testTagsAsResourceId = true }
                    ) {
                        DetailScreen(
                            shareIntentController = shareIntentController,
                            list = getList(),
                            onDeleteList = {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    viewManager.back()
                                }, DELETE_LIST_DELAY)
                            },
                            onOpenFAQ = {
                                viewManager.showOnTop(ShoppingListV2FAQFragment.newInstance())
                            }
                        )
                    }
                }
            }
        }
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = SLOverviewMemberFragment::class.java.simpleName

    fun getList(): ShoppingListV2? {
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 (TIRAMISU) the typed overload is used; it returns null when the key is
            // missing or holds another type.
            arguments?.getSerializable(SL_DETAIL, ShoppingListV2::class.java)
        } else {
            // Below API 33 only the untyped form exists, so the safe cast yields null for a
            // missing key or a wrong type instead of throwing.
            arguments?.getSerializable(SL_DETAIL) as? ShoppingListV2
        }
    }

    companion object {

        /**
         * Same key is used for writing in newInstance and reading in getList.
         */
        private const val SL_DETAIL = "detail_list"
        private const val DELETE_LIST_DELAY = 500L

        @JvmStatic
        fun newInstance(list: ShoppingListV2?): SLOverviewMemberFragment {
            val fragment = SLOverviewMemberFragment()
            val args = Bundle()
            // A null list leaves the key absent, so getList() returns null rather than failing.
            if (list != null) {
                args.putSerializable(SL_DETAIL, list)
            }
            // Arguments are always set, even when empty, so instances made here have non-null
            // arguments.
            fragment.arguments = args
            return fragment
        }
    }
}
