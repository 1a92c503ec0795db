/*
 * Keeps the adapter's own list of items and pairs each change with the matching notify call, so
 * the RecyclerView updates only what changed, or everything after a clear or refresh. The view
 * type at each position is its item's layout resource id.
 */
package com.zalrelio.ui.baserecyclerview

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

abstract class BaseRecyclerAdapter<T : BaseItem> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    private val listItems = mutableListOf<T>()

    val items: List<T>
        get() = listItems

    fun addItem(item: T) {
        listItems.add(item)
        notifyItemInserted(listItems.size - 1)
    }

    fun clearItems() {
        listItems.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = listItems[position]

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    /**
     * Shifts one item by swapping neighbours: moving from 1 to 3 swaps positions 1 and 2, then 2
     * and 3, so the items in between keep their order, as notifyItemMoved assumes.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(listItems, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(listItems, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    fun refreshItems(items: List<T>) {
        listItems.clear()
        listItems.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItem(item: T) {
        // Only the first item equal to the argument is removed.
        val index = listItems.indexOf(item)
        listItems.removeAt(index)
        notifyItemRemoved(index)
    }

    fun updateItem(item: T, position: Int) {
        listItems[position] = item
        notifyItemChanged(position)
    }
}
