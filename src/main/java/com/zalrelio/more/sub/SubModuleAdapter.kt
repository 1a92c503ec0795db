/*
 * RecyclerView adapter that makes one SubMoreView row per SubItem and binds its label, click
 * listener and view id. The adapter owns its item list, which setData replaces wholesale.
 */
package com.zalrelio.more.sub

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.more.features.MoreModuleFeaturesManager
import com.zalrelio.ui.view.ViewWrapper
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class SubModuleAdapter : RecyclerView.Adapter<ViewWrapper<View>>() {

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var featuresManager: MoreModuleFeaturesManager

    private val subItems: MutableList<SubItem> = mutableListOf()

    /**
     * Every view type gets the same row view, built through the generated SubMoreView_ class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewWrapper<View>(SubMoreView_.build(context))

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        val subItem = subItems[position]
        // The row takes the item's viewId, so callers can find rows by that id.
        holder.view.id = subItem.viewId
        (holder.view as SubMoreView).bind(subItem.stringId, subItem.clickListener)
    }

    override fun getItemCount(): Int = subItems.size

    fun setData(items: List<SubItem>?) {
        // Null or empty input leaves the previous items shown rather than clearing the list.
        if (!items.isNullOrEmpty()) {
            subItems.clear()
            subItems.addAll(items)
            notifyDataSetChanged()
        }
    }
}
