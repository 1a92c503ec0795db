/*
 * Shows buy-again rows in a RecyclerView whose list lives in an AsyncListDiffer. update hands the
 * differ a new list, and the differ diffs it on a background thread with DifferCallback and then
 * notifies this adapter. The item count and binding both read the differ's committed list, and
 * every holder gets the same click callback.
 */
package com.zalrelio.marketplace.buy_again.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.buy_again.ui.fragment.BuyAgainItem
import com.zalrelio.marketplace.databinding.ViewHolderBuyAgainBinding

class BuyAgainAdapter(
    private val onItemClick: (String, String?) -> Unit,
) : RecyclerView.Adapter<BuyAgainViewHolder>() {

    private val differ = AsyncListDiffer(this, DifferCallback)

    fun update(items: List<BuyAgainItem>) {
        differ.submitList(items)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BuyAgainViewHolder {
        val binding = ViewHolderBuyAgainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BuyAgainViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(
        holder: BuyAgainViewHolder,
        position: Int,
    ) {
        // Indexes the committed list, since a list just passed to update may not be committed yet.
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    private object DifferCallback : DiffUtil.ItemCallback<BuyAgainItem>() {
        /**
         * Two rows with the same productId count as one item, so an edited row is rebound rather
         * than removed and re-added.
         */
        override fun areItemsTheSame(
            oldItem: BuyAgainItem,
            newItem: BuyAgainItem,
        ): Boolean = oldItem.productId == newItem.productId

        override fun areContentsTheSame(
            oldItem: BuyAgainItem,
            newItem: BuyAgainItem,
        ): Boolean = oldItem == newItem
    }
}
