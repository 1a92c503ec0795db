/*
 * Shows the home store row above a list of previously selected stores. Each bind call rebinds the
 * home store from storeDataCache. Only the first call wires the RecyclerView with its inset
 * divider, adapter and click listener. Every call ends in refreshData, which reads the stored ids,
 * drops the home store, reverses their order and loads each one asynchronously into
 * StoreHistoryAdapter. refreshGeneration lets a newer refresh discard callbacks left over from
 * older ones, and the history section stays hidden until at least one store has loaded.
 */
package com.zalrelio.zalrelio.storefinder.main.views

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.store.Store
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.StoreHistoryViewBinding
import com.zalrelio.zalrelio.storefinder.main.adapters.StoreHistoryAdapter
import com.zalrelio.zalrelio.storefinder.main.adapters.StoreItemClickListener
import com.zalrelio.zalrelio.storefinder.map.controls.KDividerIconDecorator
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

/**
 * Custom view displaying the home store and the last selected {@link Store}s.
 */
@EViewGroup
open class StoreHistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    protected var binding: StoreHistoryViewBinding? = null

    //ABE injects
    @Bean
    protected lateinit var storeHistoryAdapter: StoreHistoryAdapter
    @Bean
    protected lateinit var storeDataCache: StoreDataCache
    @Bean
    protected lateinit var settingsPersister: SettingsPersister
    var viewBound: Boolean = false
    /**
     * Incremented on each refreshData; each callback compares it with the value captured when its
     * refresh started.
     */
    private var refreshGeneration = 0

    init {
        binding = StoreHistoryViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(clickListener: StoreItemClickListener?) {
        // Bound on every call with the home flag set to true.
        binding?.homeStore?.bind(storeDataCache.homeStore, clickListener, true, false)

        //initialize only once
        if (!viewBound) {
            // Built only once, because addItemDecoration would stack another divider on each call.
            val decoration = KDividerIconDecorator(context, LinearLayoutManager.VERTICAL)
            val divider = decoration.getDrawable()
            // inset left and right the divider
            decoration.setDrawable(InsetDrawable(divider,
                    resources.getDimensionPixelSize(R.dimen.margin_store_item_divider),
                    0,
                    resources.getDimensionPixelSize(R.dimen.margin_store_item_divider),
                    0))

            //set adapter, add divider
            binding?.rvLastSelectedStores?.adapter = storeHistoryAdapter
            binding?.rvLastSelectedStores?.addItemDecoration(decoration)

            //set adapter
            binding?.rvLastSelectedStores?.adapter = storeHistoryAdapter

            // Assigned only on the first bind, so later bind calls with a different listener
            // update the home row but not the history rows.
            storeHistoryAdapter.storeEntityClickListener = clickListener
            refreshData()
            viewBound = true
        } else {
            refreshData()
        }
    }

    fun refreshData() {
        // When no list is stored, nothing is cleared and the previous rows stay on screen.
        settingsPersister.getLastSelectedStores()?.let {

            val lastSelectedStores = it
                    //don't display home store
                    .filter { settingsPersister.homeStoreId != it }
                    .reversed()

            // Example: refresh 1 captures 1 and refresh 2 captures 2, so a late callback from
            // refresh 1 sees 1 != 2 and returns without adding anything.
            val generation = ++refreshGeneration
            // The list is emptied and the section hidden before any lookup starts.
            storeHistoryAdapter.clear()
            binding?.llLastSelectedStores?.visibility = View.GONE
            var tempList = mutableListOf<StoreEntity>()
            lastSelectedStores.forEach {
                // Rows are added as callbacks complete, so their order may differ from the
                // reversed order above.
                Store.getAsync(context, it) {
                    if (generation != refreshGeneration) return@getAsync
                    it?.let { storeEntity ->
                        storeHistoryAdapter.addItem(storeEntity)
                        tempList.add(storeEntity)
                    }
                    // A null result adds nothing but still recomputes visibility; tempList counts
                    // only the stores loaded in this refresh.
                    binding?.llLastSelectedStores?.visibility = if (tempList.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
