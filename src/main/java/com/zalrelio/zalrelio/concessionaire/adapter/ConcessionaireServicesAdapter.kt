/*
 * Shows concessionaire services in a list with one row layout and passes a tapped row's service to
 * the callback given at construction. onCreateViewHolder accepts only the services list item
 * layout id as the view type and throws for any other. onBindViewHolder runs a block through the
 * holder's bind, and that block fills the data binding and attaches the click listener.
 */
package com.zalrelio.zalrelio.concessionaire.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.model.ConcessionaireService
import com.zalrelio.zalrelio.databinding.ConcessionaireServicesListItemBinding
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

/**
 * adapter to show a list of concessionaire services
 *
 * @param onConcessionaireServiceClick : callback to pass selected services to parent
 */
class ConcessionaireServicesAdapter(
    private val onConcessionaireServiceClick: ((ConcessionaireService) -> Unit)
) : BaseRecyclerAdapter<ConcessionaireService>() {

    /**
     * The click listener is replaced on every bind, so a recycled row always reports the item it
     * currently shows, not an earlier one.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ConcessionaireService>, position: Int) {
        val item = getItem(position)
        holder.bind {
            with(holder.binding as ConcessionaireServicesListItemBinding) {
                concessionaireServiceItem = item
                // This applies the new item to the views now, before the row is drawn, instead of
                // waiting for the binding's next scheduled pass.
                executePendingBindings()
                rootContainer.setOnClickListener { _ ->
                    onConcessionaireServiceClick.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ConcessionaireService> {
        return when (viewType) {
            // The view type must be this layout resource id; any other value throws
            // IllegalStateException.
            R.layout.concessionaire_services_list_item -> ConcessionaireServicesViewHolder(
                parent
            )
            else -> throw IllegalStateException("view Type needs to be declared")
        }
    }

    /**inner class representing ConcessionaireServicesViewHolder.*/
    inner class ConcessionaireServicesViewHolder(parent: ViewGroup) :
        BaseViewHolder<ConcessionaireService>(
            ConcessionaireServicesListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        ) {
        /**
         * Runs the caller's block with this holder's inflated binding as receiver.
         */
        override fun bind(block: ViewBinding.() -> Unit) {
            block(binding)
        }
    }
}
