/*
 * Feeds a RecyclerView from a mixed list whose entries are either store id strings or StoreEntity
 * objects. addData replaces the whole list, and getItemCount then reports at least one row. With
 * no data, getItemViewType returns 3 for that single position, and onCreateViewHolder inflates the
 * empty-screen layout instead of a StoreItemView_. Otherwise type 1 marks a store whose reorg is
 * active in storeDataCache and type 2 marks an ordinary store. String entries are resolved through
 * Store.getAsync before binding, while entities bind at once. Both kinds flag the home store by
 * comparing ids with settingsPersister.homeStoreId.
 */
package com.zalrelio.zalrelio.storefinder.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.store.Store
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.storefinder.main.views.StoreItemView
import com.zalrelio.zalrelio.storefinder.main.views.StoreItemView_
import com.zalrelio.ui.view.ViewWrapper
import com.zalrelio.util.isReadyForInvocation
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import org.androidannotations.annotations.SystemService

/**
 * {@link RecyclerView.Adapter} for providing a list of {@link StoreItemView}s representing a list of {@link Store}s.
 */
@EBean
open class StoreAdapter : RecyclerView.Adapter<ViewWrapper<View>>() {

    @RootContext
    lateinit var context: Context

    @SystemService
    lateinit var layoutInflater: LayoutInflater

    @Bean
    lateinit var settingsPersister: SettingsPersister

    @Bean
    lateinit var storeDataCache: StoreDataCache

    /**
     * Entries of any type other than String or StoreEntity still get a row, but onBindViewHolder
     * leaves it unbound.
     */
    private val storeData = mutableListOf<Any>()

    /**
     * Handed to each row when it binds, so changing it affects only rows bound afterwards.
     */
    private var clickListener: StoreItemClickListener? = null

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        val view = holder.view
        // empty view
        if (this.getItemViewType(position) == 3) {
            return
        } else if (this.storeData[position] is String) {
            // The row is bound only if a store came back and the context is still ready. The reorg
            // flag comes from calling getItemViewType again when the callback runs, not from the
            // value seen at bind time.
            Store.getAsync(context, this.storeData[position] as String) { store ->
                if (null != store && context.isReadyForInvocation()) {
                    (view as StoreItemView).bind(
                        store,
                        clickListener,
                        store.id == settingsPersister.homeStoreId,
                        getItemViewType(position) == 1
                    )
                }
            }
        } else if (this.storeData[position] is StoreEntity) {
            (view as StoreItemView).bind(
                this.storeData[position] as StoreEntity,
                clickListener,
                (this.storeData[position] as StoreEntity).id == settingsPersister.homeStoreId,
                getItemViewType(position) == 1
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        if (viewType == 3) {
            return ViewWrapper(layoutInflater.inflate(R.layout.store_map_empty_screen, parent, false))
        } else {
            return ViewWrapper(StoreItemView_.build(context))
        }
    }

    /**
     * A null or empty argument leaves the adapter empty, so the single empty-screen row is shown.
     */
    fun addData(storeData: List<Any>?) {
        this.storeData.clear()
        storeData?.let { if (it.isNotEmpty()) this.storeData.addAll(it) }
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        //we always display at least the 'no data available' layout
        return if (storeData.isEmpty()) {
            1
        } else {
            storeData.size
        }

    }

    /**
     * Worked example: with data ["42"], position 0 returns 1 if storeDataCache.isReorgActive("42")
     * is true, otherwise 2. With empty data, every position returns 3.
     */
    override fun getItemViewType(position: Int): Int {
        //empty data
        if (storeData.isEmpty()) {
            return 3
        }
        else if (position >= storeData.size) {
            return 2
        }   // reorg
        else if (storeData[position] is StoreEntity && storeDataCache.isReorgActive((storeData[position] as StoreEntity).storeId!!)) {
            return 1
        }   // reorg
        else if (storeDataCache.isReorgActive(storeData[position].toString())) {
            return 1
        }   //store
        else {
            return 2
        }
    }

    fun setOnClickListener(clickListener: StoreItemClickListener?) {
        this.clickListener = clickListener
    }

}
