/*
 * Lists StoreEntity history rows in insertion order as StoreItemViews, bound with both flags false
 * and sharing storeEntityClickListener. addItem and clear each trigger a full
 * notifyDataSetChanged, which lets StoreHistoryView append rows one by one as asynchronous lookups
 * finish and wipe them on each refresh.
 */
package com.zalrelio.zalrelio.storefinder.main.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.storefinder.main.views.StoreItemView
import com.zalrelio.zalrelio.storefinder.main.views.StoreItemView_
import com.zalrelio.ui.view.ViewWrapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * {@link RecyclerView.Adapter} for providing a list of {@link StoreItemView}s representing a history list of {@link Store}s.
 */
@EBean
open class StoreHistoryAdapter : RecyclerView.Adapter<ViewWrapper<View>>() {

    @RootContext
    lateinit var context: Context

    private val storeEntities = mutableListOf<StoreEntity>()
    /**
     * Read at bind time, so rows already on screen keep the listener they were bound with.
     */
    var storeEntityClickListener: StoreItemClickListener? = null

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        val storeEntity = storeEntities[position]
        val view = holder.view
        (view as StoreItemView).bind(storeEntity, storeEntityClickListener, false, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        return ViewWrapper(StoreItemView_.build(context))
    }

    fun addItem(storeEntity: StoreEntity) {
        storeEntities.add(storeEntity)
        notifyDataSetChanged()
    }

    fun clear() {
        storeEntities.clear()
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return storeEntities.size
    }
}
