/*
 * Shows suggestion titles in a RecyclerView and reports a tapped title through itemClick. setData
 * stores the full list and may show only its first five entries. filterData always searches that
 * stored full list, so filtering can show more rows than the initial top five.
 */
package com.zalrelio.zalrelio.shoppinglist.main.adapters

import android.view.ViewGroup
import com.zalrelio.zalrelio.databinding.ShoppingListInputSuggestionItemBinding
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

internal class ShoppingListInputSuggestionAdapter(
    private val itemClick: (String) -> Unit
) : BaseRecyclerAdapter<InputSuggestionItem>() {

    /**
     * The full list from the last setData; filterData always starts from it, not from the rows on
     * screen.
     */
    private var unfilteredList = listOf<InputSuggestionItem>()

    /**
     * Keeps titles that contain the input ignoring case; an
     * empty input matches all titles.
     */
    fun filterData(filterValue: String) {
        // For example, with eight stored items shown as the top five, filterData with an empty
        // string shows all eight.
        val filteredList = unfilteredList.filterTo(arrayListOf()) { it.title.contains(filterValue, ignoreCase = true) }
        refreshItems(filteredList)
    }

    fun setData(data: List<InputSuggestionItem>, shouldShowTopFive: Boolean = false) {
        unfilteredList = data
        // take(5) shows every item when there are five or fewer.
        val items = if (shouldShowTopFive) data.take(5) else data
        refreshItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<InputSuggestionItem> {
        return ShoppingListInputSuggestionViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<InputSuggestionItem>, position: Int) {
        val item = getItem(position)
        holder.bind {
            val binding = (holder.binding as ShoppingListInputSuggestionItemBinding).apply {
                input = item
            }
            binding.executePendingBindings()
            // A click passes the bound item's title, not its position.
            binding.root.setOnClickListener { itemClick(item.title) }
        }
    }
}
