/*
 * Adapter that turns main items into rows built with MainMoreView_.build. setData replaces the
 * held items and refreshes every row. onBindViewHolder sets each row's view id and passes the
 * item's resources, listener and badge to the row. A row detached from the window is unbound, so
 * its badge configurator is released.
 */
package com.zalrelio.more.main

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
internal open class MainModuleAdapter : RecyclerView.Adapter<ViewWrapper<View>>() {

    @RootContext
    protected open lateinit var context: Context

    @Bean
    protected open lateinit var featuresManager: MoreModuleFeaturesManager

    private val mainItems = mutableListOf<MainItem>()

    override fun getItemCount(): Int = mainItems.size

    override fun onViewDetachedFromWindow(holder: ViewWrapper<View>) {
        super.onViewDetachedFromWindow(holder)
        (holder.view as MainView).unbind()
    }

    open fun setData(items: List<MainItem>?) {
        // Null or empty input is ignored, so the earlier rows stay shown and the list can't be
        // cleared through this method.
        if (!items.isNullOrEmpty()) {
            mainItems.clear()
            mainItems.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // The cast holds because onCreateViewHolder builds every row as a MainMoreView.
        val view = holder.view as MainView
        val mainItem = mainItems[position]
        holder.view.id = mainItem.menuViewId
        view.bind(
            mainItem.iconId,
            mainItem.textId,
            mainItem.clickListener,
            mainItem.badgeConfigurator
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        // Every row is the same view type, so viewType is not consulted.
        val view = MainMoreView_.build(context)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ViewWrapper(view)
    }
}
