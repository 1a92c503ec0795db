package com.zalrelio.uicore.baserecyclerview

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

abstract class BaseRecyclerAdapter<T : BaseItem> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    private val listItems: MutableList<T> = arrayListOf()

    fun addItem(item: T) {
        listItems.add(item)
        // The new item is appended, so it always sits at the last position,
        // even when an equal item is already in the list.
        notifyItemInserted(listItems.lastIndex)
    }

    fun clearItems() {
        this.listItems.clear()
        notifyDataSetChanged()
    }

    fun getItem(index: Int) = listItems[index]

    override fun getItemCount() = listItems.size

    override fun getItemViewType(position: Int): Int = getItem(position).itemType

    fun getItems(): List<T> {
        // Returns the live backing list, so later adapter changes show through this reference.
        return listItems
    }

    // Shifts the item step by step so the items in between keep their order.
    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(listItems, i, i + 1)
            }
        } else {
            // Swapping downward walks the item back one slot at a time, matching notifyItemMoved's
            // single-move semantics.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(listItems, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    fun refreshItems(items: List<T>) {
        this.listItems.clear()
        this.listItems.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItem(item: T) {
        val position = listItems.indexOf(item)
        // An item not in the list gives position -1, and removeAt then throws.
        listItems.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateItem(item: T, position: Int) {
        listItems[position] = item
        notifyItemChanged(position)
    }
}
