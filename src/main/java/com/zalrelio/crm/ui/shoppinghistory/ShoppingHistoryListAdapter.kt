/*
 * Feeds paged transactions into a RecyclerView, creating a ShoppingHistoryItemView for each
 * holder. For each row it decides whether a month header shows by comparing the item with the one
 * before it through ShoppingHistoryListHelper.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import com.zalrelio.ui.view.ViewWrapper

class ShoppingHistoryListAdapter(
    private val context: Context,
    private val shoppingHistoryListHelper: ShoppingHistoryListHelper
) : PagedListAdapter<Transaction, ViewWrapper<View>>(DIFF_CALLBACK) {


    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // The first row always gets a header. A later row gets one only when both it and the row
        // before it are loaded and the helper reports a month or year change, so a null
        // placeholder suppresses the header.
        var needsHeader = true
        if (position != 0) {
            val current = getItem(position)
            val last = getItem(position - 1)
            needsHeader = if (current != null && last != null) {
                shoppingHistoryListHelper.shouldAddHeader(current, last)
            } else {
                false
            }
        }
        val view = holder.view as ShoppingHistoryItemView
        getItem(position)?.let { view.bind(it, needsHeader) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        return ViewWrapper(ShoppingHistoryItemView_.build(context))
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Transaction>() {
            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
                oldItem.id == newItem.id

            // Contents count as unchanged when the timestamp and sum match, so a change to any
            // other field does not trigger a rebind.
            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
                oldItem.timestamp == newItem.timestamp && oldItem.sum == newItem.sum
        }
    }
}
