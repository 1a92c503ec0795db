/*
 * Binds shopping list items to rows and reports each checkbox change, keyed by the item's cblId,
 * to the listener it was given.
 */
package com.zalrelio.mss.ui.shoppinglist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.mss.databinding.MssSlItemViewBinding
import com.zalrelio.mss.ui.shoppinglist.model.MSSShoppingListItem
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

class MSSShoppingListAdapter(
    val onItemCheckedListener: MSSSLOnItemCheckedListener
) : BaseRecyclerAdapter<MSSShoppingListItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MSSShoppingListItem> = SLItemViewHolder(parent)

    override fun onBindViewHolder(holder: BaseViewHolder<MSSShoppingListItem>, position: Int) {
        holder.bind {
            // The cast holds because onCreateViewHolder only creates SLItemViewHolder, whose
            // binding is an MssSlItemViewBinding.
            val binding = holder.binding as MssSlItemViewBinding
            val item = getItem(position)
            binding.slItem = item
            // The listener is replaced on every bind, so a recycled row reports the id of the item
            // it now shows.
            binding.checkboxItemState.setOnCheckedChangeListener { _, isChecked ->
                onItemCheckedListener.onItemChecked(item.cblId, isChecked)
            }
            binding.executePendingBindings()
        }
    }

    inner class SLItemViewHolder(parent: ViewGroup) :
        BaseViewHolder<MSSShoppingListItem>(
            MssSlItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) {

        /**
         * Runs the block with this holder's binding as its receiver.
         */
        override fun bind(block: ViewBinding.() -> Unit) {
            block.invoke(binding)
        }
    }
}
