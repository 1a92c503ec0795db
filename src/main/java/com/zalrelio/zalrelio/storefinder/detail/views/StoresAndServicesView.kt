/*
 * Custom FrameLayout that lists a store's filter items under two tabs. Concessionaires go under
 * "stores", and counters and services together go under "services". init, run through
 * AndroidAnnotations' @AfterViews, inflates the binding and registers the tab listener. bind saves
 * the items, writes per-tab counts into the tab titles, attaches the adapter and shows one list.
 * Later tab selections re-filter the saved items, sort them by localized label and refresh the
 * same adapter. If bind runs before init, binding is still null, so titles and adapter attachment
 * are skipped.
 */
package com.zalrelio.zalrelio.storefinder.detail.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.zalrelio.common.filter.FilterItem
import com.zalrelio.common.model.store.StoreConcessionaires
import com.zalrelio.common.model.store.StoreCounters
import com.zalrelio.common.model.store.StoreServices
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.StoresAndServicesViewBinding
import com.zalrelio.zalrelio.storefinder.detail.adapters.StoresAndServicesAdapter
import com.zalrelio.zalrelio.storefinder.detail.model.StoreAndServiceListItem
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class StoresAndServicesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(
        context,
        attrs,
        defStyleAttr
) {
    /**
     * Null until init inflates the layout; every access goes through a safe call.
     */
    private var binding: StoresAndServicesViewBinding? = null

    /**
     * Kept so a tab switch can re-filter without another bind call.
     */
    private var filterItems: List<FilterItem> = emptyList()

    /**
     * One adapter serves both tabs; each switch replaces its whole item list.
     */
    private val storesAndServicesAdapter: StoresAndServicesAdapter by lazy {
        StoresAndServicesAdapter()
    }

    private fun showServices() {
        val services = filterItems
            .filter { it is StoreCounters || it is StoreServices }
        sortAndShow(services)
    }

    private fun showStores() {
        val stores = filterItems
            .filter { it is StoreConcessionaires }
        sortAndShow(stores)
    }

    private fun sortAndShow(list: List<FilterItem>) {
        val items = list
            .map {
                StoreAndServiceListItem(
                    name = it.getText(context)
                )
            }
            .sortedBy { it.name }
        storesAndServicesAdapter.refreshItems(items)
    }

    @SuppressLint("StringFormatMatches")
    open fun bind(items: List<FilterItem>) {
        this.filterItems = items
        val countOfStores = items
            .filter { it is StoreConcessionaires }.size
        // Tab 0 shows the concessionaire count, passed as a string into the format resource; tab 1
        // counts counters and services together.
        binding?.tlStoresAndServices?.getTabAt(0)?.text =
            resources.getString(R.string.store_details_stores_tab,
                countOfStores.toString()
            )

        val countOfServices = this.filterItems
            .filter { it is StoreCounters || it is StoreServices }.size
        binding?.tlStoresAndServices?.getTabAt(1)?.text =
            resources.getString(R.string.store_details_services_tab,
                countOfServices.toString()
            )
        binding?.rvConcessionaires?.adapter = storesAndServicesAdapter
        // With at least one store, the stores list is shown first and the tab container's
        // visibility is left unchanged.
        if (countOfStores == 0) {
            // Without stores only the services list is shown, without tabs
            binding?.llTabContainer?.gone()
            binding?.llServicesContainer?.visible()
            showServices()
        } else {
            showStores()
        }
    }

    @AfterViews
    open fun init() {
        // The guard stops a repeated init from inflating a second copy of the layout into this
        // frame, but setUpTabLayout still runs each time.
        if (binding == null) {
            this.binding = StoresAndServicesViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
        setUpTabLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }

    open fun setUpTabLayout() {
        binding?.tlStoresAndServices?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any position other than 0, and a null tab, shows services; reselecting a tab
                // does nothing, so the list is not refreshed.
                if(tab != null && tab.position == 0) {
                    showStores()
                } else {
                    showServices()
                }
            }
        })
    }
}
