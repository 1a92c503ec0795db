/*
 * Shows each StoreAndServiceListItem's name in a single-row-type RecyclerView. onCreateViewHolder
 * inflates a StoreAndServiceListItemBinding per row. onBindViewHolder hands holder.bind a block
 * that reads the item at the position and writes its name into that binding.
 */
package com.zalrelio.zalrelio.storefinder.detail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.zalrelio.databinding.StoreAndServiceListItemBinding
import com.zalrelio.zalrelio.storefinder.detail.model.StoreAndServiceListItem
import com.zalrelio.uicore.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.uicore.baserecyclerview.BaseViewHolder

class StoresAndServicesAdapter : BaseRecyclerAdapter<StoreAndServiceListItem>() {
    override fun onBindViewHolder(holder: BaseViewHolder<StoreAndServiceListItem>, position: Int) {
        holder.bind {
            (holder.binding as StoreAndServiceListItemBinding).apply {
                val item = getItem(position)
                itemName.text = item.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<StoreAndServiceListItem> {
        // viewType is ignored; every row uses the same holder.
        return ConcessionaireItemViewHolder(parent)

    }

    inner class ConcessionaireItemViewHolder(parent: ViewGroup) : BaseViewHolder<StoreAndServiceListItem>(
        StoreAndServiceListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {
        override fun bind(block: (ViewBinding) -> Unit) {
            // Runs the block at once against this holder's own binding.
            block(binding)
        }
    }
}
