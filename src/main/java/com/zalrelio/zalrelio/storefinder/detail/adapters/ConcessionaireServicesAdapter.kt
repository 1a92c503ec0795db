/*
 * Shows concessionaire services in a RecyclerView as data-bound rows and passes a tapped row's
 * item to the constructor's callback. onCreateViewHolder inflates the services row, and
 * onBindViewHolder fills it through the holder's bind, which runs the block with the row binding
 * as receiver.
 */
package com.zalrelio.zalrelio.storefinder.detail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ConcessionaireServicesListItemBinding
import com.zalrelio.zalrelio.storefinder.detail.model.ConcessionaireService
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

class ConcessionaireServicesAdapter(
    private val onConcessionaireServiceClick: (ConcessionaireService) -> Unit
) : BaseRecyclerAdapter<ConcessionaireService>() {

    /**
     * Only the services row layout id is accepted as a view type; any other value makes error()
     * throw IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ConcessionaireService> {
        return when (viewType) {
            R.layout.concessionaire_services_list_item -> ConcessionaireServicesViewHolder(parent)
            else -> error("view Type needs to be declared")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ConcessionaireService>, position: Int) {
        val item = getItem(position)
        holder.bind {
            val binding = holder.binding as ConcessionaireServicesListItemBinding
            binding.setConcessionaireServiceItem(item)
            // Applies the bound item now rather than on the next frame, so the row already shows
            // this item when it is laid out.
            binding.executePendingBindings()
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows, not an earlier one.
            binding.rootContainer.setOnClickListener { onConcessionaireServiceClick(item) }
        }
    }

    /**
     * The row is inflated with attachToParent false, because the RecyclerView adds the row to the
     * parent itself.
     */
    inner class ConcessionaireServicesViewHolder(parent: ViewGroup) : BaseViewHolder<ConcessionaireService>(
        ConcessionaireServicesListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) {
        override fun bind(block: ViewBinding.() -> Unit) {
            binding.block()
        }
    }
}
