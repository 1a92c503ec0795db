/*
 * Holds a FilterChipItemBinding inflated without attaching it to the parent, and runs bind blocks
 * directly on that binding, which the adapter casts back to FilterChipItemBinding.
 */
package com.zalrelio.ui.filterchips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseViewHolder
import com.zalrelio.ui.databinding.FilterChipItemBinding

class FilterChipViewHolder(
    parent: ViewGroup,
) : BaseViewHolder<BaseItem>(
    parent.run {
        FilterChipItemBinding.inflate(LayoutInflater.from(context), this, false)
    },
) {
    override fun bind(block: ViewBinding.() -> Unit) {
        binding.block()
    }
}
