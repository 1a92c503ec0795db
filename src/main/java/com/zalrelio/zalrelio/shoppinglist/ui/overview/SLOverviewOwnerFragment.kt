package com.zalrelio.zalrelio.shoppinglist.ui.overview

import android.os.Build
import android.os.Bundle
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
import androidx.compose.ui.semantics.setTestTagsAsResourceId
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.ui.faq.ShoppingListV2FAQFragment
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SLOverviewOwnerFragment :
    Fragment(),
    KlFragment,
    ToolbarModification.TText,
    ToolbarModification.TNoElevation,
    ToolbarModification.TNavigationIcon {

    companion object {
        private const val SL_OWNER_DETAIL = "owner_detail_list"

        @JvmStatic
        fun newInstance(shoppingList: ShoppingListV2?): SLOverviewOwnerFragment {
            val fragment = SLOverviewOwnerFragment()
            val args = Bundle()
            // A null list leaves the key out of the bundle, so ownerList later reads null and the
            // screen starts with no members.
            shoppingList?.let { args.putSerializable(SL_OWNER_DETAIL, it) }
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: SLOverviewDetailViewModel by viewModels()

    @Inject
    lateinit var viewManager: ViewManager
    @Inject
    lateinit var shareIntentController: ShareIntentController

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = SLOverviewOwnerFragment::class.java.simpleName

    /**
     * Re-read from the arguments on each access rather than cached.
     */
    private val ownerList: ShoppingListV2?
        get() {
            // API 33 adds a typed getSerializable overload; older releases only have the untyped
            // one, so the result is cast with as?, which yields null rather than throwing if the
            // stored value is not a ShoppingListV2.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(SL_OWNER_DETAIL, ShoppingListV2::class.java)
            } else {
                arguments?.getSerializable(SL_OWNER_DETAIL) as? ShoppingListV2
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, so members are reset from the arguments each time the view
        // is rebuilt.
        viewModel.updateMembers(ownerList?.members ?: emptyList())
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition survives a plain
            // detach but is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Scaffold { paddingValues ->
                        Surface(
                            Modifier.fillMaxSize().padding(paddingValues)
                                .semantics { setTestTagsAsResourceId = true },
                        ) {
                            // The trailing lambda pushes the FAQ screen on top of this one.
                            OwnerDetailScreen(
                                viewModel,
                                shareIntentController,
                                ownerList,
                            ) { viewManager.showOnTop(ShoppingListV2FAQFragment.newInstance()) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Configure toolbar Text
     */
    override fun getToolbarText(): String = getString(R.string.sl_manage_detail_title)

    override fun getToolbarTextColor() = R.color.kis_secondary_dark_grey

    override fun getBackButton(): Int = R.drawable.ic_arrow_back_black_24dp

    override fun getBackButtonClickListener(): ToolbarModification.TNavigationIcon.NavigationIconClickListener? =
        ToolbarModification.TNavigationIcon.NavigationIconClickListener { viewManager.back() }
}
