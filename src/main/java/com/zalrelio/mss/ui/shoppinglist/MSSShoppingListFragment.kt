/*
 * Shows the shopping list in a vertical RecyclerView and keeps it in step with a view model shared
 * across the activity. The view model is initialised once in onCreate. Each new view is inflated,
 * given a fresh adapter and subscribed to the list LiveData. Checkbox changes come back through
 * onItemChecked and go to the view model, and each resume records an analytics event.
 */
package com.zalrelio.mss.ui.shoppinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelio.mss.databinding.MssShoppingListFragmentBinding
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper
import com.zalrelio.mss.ui.shoppinglist.model.MSSShoppingListItem
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.ToolbarModification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MSSShoppingListFragment: Hilt_MSSShoppingListFragment(), KlFragment, ToolbarModification.TIgnore, MSSSLOnItemCheckedListener,
        BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Inject
    lateinit var mssAnalyticsHelper: MSSAnalyticsHelper

    private val mssShoppingListViewModel: MSSShoppingListViewModel by activityViewModels()

    private var shoppingListAdapter: MSSShoppingListAdapter? = null

    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    protected var viewBinding: MssShoppingListFragmentBinding? = null

    override fun getFragment(): Fragment { return this }

    override fun getFragmentTag(): String { return MSSShoppingListFragment::class.java.simpleName }

    override fun isAnimated(): Boolean { return false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mssShoppingListViewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = MssShoppingListFragmentBinding
            .inflate(inflater, container, false)

        // Must run after inflation, since it reads viewBinding to attach the adapter.
        init()

        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBinding = null
    }

    /**
     * cblId is passed on unchanged, null included.
     */
    override fun onItemChecked(cblId: String?, isChecked: Boolean) {
        mssShoppingListViewModel.updateItemState(cblId, isChecked)
    }

    override fun onResume() {
        super.onResume()

        mssAnalyticsHelper.trackShoppingList()
    }

    fun init() {
        shoppingListAdapter = MSSShoppingListAdapter(this)
        viewBinding?.mssShoppingList?.apply {
            adapter = shoppingListAdapter
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL,false
            )
        }

        // The check uses containsAll, which relies on the items' equals and ignores order, so a
        // new list [B, A] over a current [A, B] is not applied.
        val slItemsObserver = Observer<List<MSSShoppingListItem>> {
            val current = shoppingListAdapter?.items
            if (current == null || current.size != it.size || !current.containsAll(it)) {
                // Skip the refresh when the current items have the same size and contain every item of the new list
                shoppingListAdapter?.refreshItems(it)
            }
        }
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed,
        // and a new one is registered with the next view.
        mssShoppingListViewModel.shoppingListLiveData.observe(viewLifecycleOwner, slItemsObserver)
    }
}
