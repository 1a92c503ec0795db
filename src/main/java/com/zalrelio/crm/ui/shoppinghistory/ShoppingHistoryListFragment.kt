/*
 * Shows the user's shopping history as a paged list, switching between the list and an empty or
 * offline screen. Network connectivity is observed first: while connected, the view model's paged
 * list drives the adapter and which view is shown; while offline, the empty state is forced and
 * pull-to-refresh is disabled. A separate empty-state flag from the view model can also toggle the
 * two views. A Compose toolbar and, depending on the digital receipt checks for the home store
 * country, either a Compose banner or a text info view sit above the list. The state field feeds
 * the analytics page name.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper
import com.zalrelio.crm.databinding.FragmentShoppingHistoryListBinding
import com.zalrelio.crm.ui.views.ShoppingHistoryEmptyScreenView
import com.zalrelio.crm.ui.views.ShoppingHistoryOfflineScreenView
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.RuntimeVar
import zalrelio.com.analytics.analytics.annotation.TrackState

@AndroidEntryPoint
@TrackState(pageName = "{state}", pageType = "Shopping History", featureType = "Loyalty")
class ShoppingHistoryListFragment : Hilt_ShoppingHistoryListFragment(), KlFragment, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, BNoBottomBar {

    /**
     * Scoped to the host activity, so this fragment shares the instance, and its loaded list, with
     * anything else in the same activity.
     */
    val viewModel: ShoppingHistoryViewModel by activityViewModels()

    @Inject
    lateinit var digitalReceiptToggleStatusHelper: DigitalReceiptToggleStatusHelper

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Fills the "{state}" page name of TrackState. It is set only in onCreateView, and only when
     * the view model already holds a list; otherwise it stays null.
     */
    @RuntimeVar("state")
    protected var state: String? = null

    @Inject
    lateinit var shoppingListHistoryListAdapter: ShoppingHistoryListAdapter

    /**
     * Nulled in onDestroyView. Every access uses safe calls, so late callbacks after that point do
     * nothing.
     */
    private var binding: FragmentShoppingHistoryListBinding? = null

    private fun setToolbar() {
        binding?.drToolbar?.apply {
            // Disposes the composition with the fragment's view lifecycle, not on window detach,
            // so it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val toolbarData = ComposableToolbarData(
                    toolbarText = stringResource(id = R.string.groceries_text)
                )
                // When hosted by ShoppingHistoryActivity, back goes through the activity's
                // dispatcher. Otherwise viewManager navigates back.
                ComposableToolbar(toolbarData = toolbarData, onBackClick = {
                    // Inside ShoppingHistoryActivity the activity handles the back press itself
                    if (shouldUseActivityBackPressOnBackButton()) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        viewManager.back()
                    }
                })
            }
        }
    }

    private fun shouldUseActivityBackPressOnBackButton(): Boolean =
        activity is ShoppingHistoryActivity

    private fun showEmptyState() {
        binding?.emptyView?.visible()
        binding?.shoppingHistoryRecyclerView?.gone()
    }

    private fun showShoppingHistoryList() {
        binding?.emptyView?.gone()
        binding?.shoppingHistoryRecyclerView?.visible()
    }

    /**
     * switchMap re-runs on every connectivity change. On true it switches to the view model's list
     * source. On false it shows the empty state as a side effect and returns null, so the result
     * stops following the list until the connection returns.
     */
    private fun updateShoppingHistoryBasedOnConnection() {
        val liveData = networkUtils.isConnectedToNetworkFlow
            .asLiveData()
            .switchMap {
                if (it) {
                    viewModel.liveData
                } else {
                    showEmptyState()
                    binding?.swipeContainer?.isEnabled = false
                    null
                }
            }

        // Tied to the view lifecycle, so observation ends with the view. A null list is ignored.
        // An empty list is still submitted, but the empty state is shown and refresh is disabled.
        liveData.observe(viewLifecycleOwner) { pagedList ->
            pagedList?.let {
                shoppingListHistoryListAdapter.submitList(pagedList)

                if (pagedList.isNotEmpty()) {
                    showShoppingHistoryList()
                    binding?.swipeContainer?.isEnabled = true
                } else {
                    showEmptyState()
                    binding?.swipeContainer?.isEnabled = false
                }
            }
        }
    }

    // region KlFragment
    override fun getFragment(): Fragment = this

    /**
     * Nothing loads here; data arrives through the view model's LiveData.
     */
    override fun loadData() {
        // Not Implemented
    }

    override fun getFragmentTag(): String = ShoppingHistoryListFragment::class.java.simpleName
    // endregion

    // region TCustomToolbar
    override val customToolbar: Toolbar get() {
        // A fresh hidden toolbar is built on each read, because the layout's Compose toolbar takes
        // its place.
        return Toolbar_.build(context).also { toolbar ->
            toolbar.gone()
        }
    }
    // endregion

    companion object {
        /**
         * Values reported through state for analytics.
         */
        private const val STATE_EMPTY = "no entries"
        private const val STATE_NOT_EMPTY = "overview"
    }

    // region Fragment lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so no layout params from container are applied.
        binding = FragmentShoppingHistoryListBinding.inflate(inflater, null, false)

        setToolbar()

        // If either check passes for the home store country, the info view is hidden and the
        // banner composed. Otherwise the info view is bound with its title and text.
        if (digitalReceiptToggleStatusHelper.isBase64WithToggleAvailable(
                StoreDataCacheProxy.homeStoreCountryCode
            ) || digitalReceiptToggleStatusHelper.isBase64WithoutToggleAvailable(
                StoreDataCacheProxy.homeStoreCountryCode
            )
        ) {
            binding?.infoView?.gone()
            binding?.saveThePaperBanner?.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    SaveThePaperBannerView()
                }
            }
        } else {
            binding?.infoView?.bind(
                getString(R.string.shopping_history_info_text),
                getString(R.string.shopping_history_info_title_text)
            )
        }

        val linearLayoutManager = LinearLayoutManager(activity)
        binding?.shoppingHistoryRecyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = shoppingListHistoryListAdapter
            // Forwards scroll deltas to the loyalty button listener, if one is set, passing -1 for
            // its other two arguments.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    loyaltyButtonRenderer.shrinkExtendKCardButtonListener
                        ?.onShrinkExtendKCardButton(dx, dy, -1, -1)
                }
            })
        }

        // Reads the current value synchronously to pick the initial view and state before the
        // observers attach. Example: with loadedCount 0, state becomes "no entries" and refresh is
        // disabled. With loadedCount 3, state becomes "overview".
        viewModel.liveData?.value?.let {
            state = if (it.loadedCount > 0) {
                showShoppingHistoryList()
                binding?.swipeContainer?.isEnabled = true
                STATE_NOT_EMPTY
            } else {
                showEmptyState()
                binding?.swipeContainer?.isEnabled = false
                STATE_EMPTY
            }
        }

        updateShoppingHistoryBasedOnConnection()
        // Toggles only the visible view; the swipe-enabled flag is left as the list observer set
        // it.
        viewModel.isEmptyStateLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showEmptyState()
            } else {
                showShoppingHistoryList()
            }
        }

        // The spinner is cleared right away rather than when the reload finishes.
        binding?.swipeContainer?.setOnRefreshListener {
            viewModel.invalidateDataSource()
            binding?.swipeContainer?.isRefreshing = false
        }

        // Connectivity is read once when this content composes, not observed, so the choice of
        // screen does not follow later network changes by itself.
        binding?.emptyView?.setContent {
            if (networkUtils.isNetworkConnected()) ShoppingHistoryEmptyScreenView() else ShoppingHistoryOfflineScreenView()
        }

        return binding?.root
    }

    /**
     * Binding is dropped first, so view references are not held past the view's destruction.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    // endregion
}
