/*
 * Turns BaseItem lists into filter chips: each position gets a FilterChipViewHolder, and binding
 * fills the chip from the item at that position.
 */
package com.zalrelio.ui.filterchips

import android.view.ViewGroup
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder
import com.zalrelio.ui.databinding.FilterChipItemBinding

class FilterChipAdapter : BaseRecyclerAdapter<BaseItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseItem> =
        FilterChipViewHolder(parent)

    override fun onBindViewHolder(holder: BaseViewHolder<BaseItem>, position: Int) {
        holder.bind {
            val item = getItem(position)
            // Items that are not FilterChipItem are skipped, and their row keeps whatever it
            // showed before.
            if (item is FilterChipItem) (holder.binding as FilterChipItemBinding).bindView(item)
        }
    }
}
