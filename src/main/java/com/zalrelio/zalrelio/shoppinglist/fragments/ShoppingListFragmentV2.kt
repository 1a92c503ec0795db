package com.zalrelio.zalrelio.shoppinglist.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.fragments.ProductDetailFragment
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.zalrelio.shoppinglist.ui.detail.ShoppingListV2NonOfferDetailFragment
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewFragment
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.ItemQuantityDialog_
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.commonview.QuantitySelectionType
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShoppingListFragmentV2 : Fragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, SL2ItemsUpdateListener {

    @Inject
    lateinit var inAppReviewer: InAppReviewer

    @Inject
    lateinit var viewManager: ViewManager

    private val viewModel: ShoppingListViewModelV2 by viewModels()

    override val fragmentTag: String
        get() = ShoppingListFragmentV2::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on window detach, so the UI stays tied to this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .semantics {
                                // Exposes Compose test tags as resource ids so UI automation tools
                                // can find nodes by id.
                                testTagsAsResourceId = true
                            }
                    ) {
                        val slRedesign = viewModel.isSlRedesign.collectAsState()
                        val hasXtra = viewModel.hasXtra.collectAsState()
                        // Back finishes the whole activity. Details opened from the screen show
                        // action buttons, while those opened through a navigation command do not.
                        ShoppingListScreen(viewModel = viewModel, slRedesign.value, this@ShoppingListFragmentV2, hasXtra.value, onBack = { activity?.finish() }, onProductDetail = { openSlDetail(it, true) })
                    }
                }
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data is reloaded after returning from detail screens.
        viewModel.init()
    }

    /**
     * Tracks whether products were added or removed and refreshes the sorted list.
     */
    override fun onSL2ItemsCountUpdate(count: Int) {
        // The previous count covers only unchecked items not marked for deletion. An equal count
        // falls into the removal branch, so count 4 against an old count of 4 is tracked as a
        // removal.
        val oldCount =
            viewModel.shoppingListItems.value.filter { it.checked == false && it.deletion == false }.size
        if (count > oldCount) {
            viewModel.trackShoppingListAddProduct()
        } else {
            viewModel.trackShoppingListRemoveProduct()
        }
        // The sorted list is rebuilt whatever the count change was.
        viewModel.prepareSortedList()
    }

    override fun getCustomToolbar(): Toolbar {
        return Toolbar_.build(context).apply {
            // A toolbar is supplied but kept GONE, so no toolbar is shown above this screen.
            visibility = View.GONE
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.prepareSortedList()

        lifecycleScope.launch {
            // Each target is handled synchronously, so collectLatest has nothing left to cancel
            // when the next one arrives.
            viewModel.navigationCommand.collectLatest { target ->
                when (target) {
                    is ShoppingListViewModelV2.NavigationTarget.ClearSLDialog -> {
                        clearShoppingListDialog(target.shoppingListName)
                    }

                    is ShoppingListViewModelV2.NavigationTarget.ItemCountDialog -> {
                        showItemCoundDialog(target.item)
                    }

                    ShoppingListViewModelV2.NavigationTarget.ShoppingListOverview -> {
                        viewManager.showOnTop(ShoppingListV2OverviewFragment())
                    }

                    is ShoppingListViewModelV2.NavigationTarget.ShoppingListDetail -> {
                        openSlDetail(target.kLnR, false)
                    }

                    is ShoppingListViewModelV2.NavigationTarget.ShoppingListNonOfferDetail -> {
                        // A null or empty id opens nothing.
                        target.id?.let {
                            if (it.isNotEmpty()) {
                                viewManager.showOnTop(
                                    ShoppingListV2NonOfferDetailFragment.newInstance(
                                        target.id, target.isCountryOffer
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Asks for an in-app review shortly after the list is shown
        Handler().postDelayed(
            {
                // If the fragment is detached within the 1000 ms delay, activity is null and no
                // review is requested. The list size is read when the callback fires, not when it
                // is posted.
                activity?.let {
                    inAppReviewer.startInAppReview(
                        it,
                        viewManager,
                        viewModel.sortedList.value.size
                    )
                }
            }, 1000
        )
    }


    private fun clearShoppingListDialog(shoppingListTitle: String) {
        val infoDialog = InfoDialog.createDialog(
            shoppingListTitle,
            requireContext().getString(R.string.shoppinglist_clear_list_subtitle),
            requireContext().getString(R.string.shoppinglist_clear_list_confirmation),
            null,
            true,
            true,
            "CLEAR_LIST"
        )
        // Without a fragment manager, neither the listener nor the dialog is set up. The
        // "CLEAR_LIST" key must match the one passed to createDialog.
        viewManager.contextDependentFragmentManager?.let { fragmentManager ->
            fragmentManager.setFragmentResultListener(
                "CLEAR_LIST",
                viewLifecycleOwner
            ) { key, bundle ->
                viewModel.processFragmentResult(key, bundle)
            }

            // The listener is registered before showing, so no result is missed. It is bound to
            // the view lifecycle and dropped when the view is destroyed.
            infoDialog.safeShow(fragmentManager, infoDialog.tag)
        }
    }

    private fun openSlDetail(kLnR: String?, showActionButtons: Boolean) {
        // A null or empty number, or a product that is not found, opens nothing.
        if (kLnR?.isNotEmpty() == true) {
            viewModel.getProductByKlNr(kLnR)?.let {
                viewManager.showOnTop(
                    ProductDetailFragment.newInstance(
                        showActionButtons = showActionButtons,
                        product = it
                    )
                )
            }
        }
    }

    private fun showItemCoundDialog(item: ShoppingListItemV2) {
        // A missing quantity defaults to 1, and the title and subtitle appear on two lines.
        val dialog = ItemQuantityDialog_.builder()
            .productId(item.itemId)
            .productName(item.title + "\n" + item.subtitle)
            .quantity(item.numberOfItems ?: 1)
            .allowChangeQuantity(true)
            .quantitySelectionType(QuantitySelectionType.SHOPPING_LIST)
            .isCalledFromBasketOrShoppingList(true)
            .build()

        val fragmentManager = viewManager.contextDependentFragmentManager

        val resultListener: FragmentResultListener = object : FragmentResultListener {
            override fun onFragmentResult(requestKey: String, result: Bundle) {
                viewModel.processFragmentResult(requestKey, result)
            }
        }

        // Registering again under the same key replaces the earlier listener, so repeated dialogs
        // do not stack handlers.
        fragmentManager?.setFragmentResultListener(
            "MSS Change Quantity", viewLifecycleOwner, resultListener
        )

        fragmentManager?.let {
            dialog.safeShow(it, dialog.tag)
        }
    }
}
