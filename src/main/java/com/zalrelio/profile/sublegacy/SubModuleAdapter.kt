/*
 * Feeds a list of SubItem into rows. Each row is a SubMoreView wrapped in a ViewWrapper. setData
 * replaces the whole list and redraws every row.
 */
package com.zalrelio.profile.sublegacy

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.profile.data.SubItem
import com.zalrelio.ui.view.ViewWrapper

import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class SubModuleAdapter: RecyclerView.Adapter<ViewWrapper<View>>() {

    @RootContext
    protected lateinit var context: Context
    private val subItems = mutableListOf<SubItem>()

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        val subItem = subItems[position]
        // Each row takes its view id from its item. The cast below assumes every holder was built
        // by onCreateViewHolder.
        holder.view.id = subItem.viewId
        (holder.view as SubMoreView).bind(subItem.stringId, subItem.clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> =
        ViewWrapper(SubMoreView_.build(context))

    override fun getItemCount(): Int = subItems.size

    fun setData(data: MutableList<SubItem>?) {
        // Null or empty input is ignored, so the rows already shown stay on screen and this method
        // cannot clear the list.
        if (!data.isNullOrEmpty()) {
            subItems.run {
                clear()
                addAll(data)
                notifyDataSetChanged()
            }
        }
    }

}
