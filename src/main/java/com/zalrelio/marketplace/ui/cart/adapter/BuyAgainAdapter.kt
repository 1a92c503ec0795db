/*
 * Shows past-order products in a RecyclerView so they can be bought again. The fragment passes
 * each new list to update, which hands it to an AsyncListDiffer. The differ compares it with the
 * current list on a background thread using DifferCallback, then notifies this adapter. The
 * holders bind each item's data, image, button and energy label.
 */
package com.zalrelio.marketplace.ui.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.databinding.ViewHolderBuyAgainBinding
import com.zalrelio.marketplace.model.BuyAgainItem
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked

class BuyAgainAdapter(
    private val onNavigateToPdpListener: OnNavigateToPdpListener
) : RecyclerView.Adapter<BuyAgainAdapter.BuyAgainViewHolder>() {

    /**
     * Holds the displayed list, and getItemCount and onBindViewHolder both read
     * differ.currentList, so they always agree with the updates the differ has dispatched.
     */
    private val differ = AsyncListDiffer(this, DifferCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * AsyncListDiffer ignores a resubmitted list that is the same instance, so a changed list must
     * be passed as a new List object to show up.
     */
    fun update(items: List<BuyAgainItem>) {
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: BuyAgainViewHolder, position: Int) {
        val buyAgainItem = differ.currentList[position]
        return holder.bind(buyAgainItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyAgainViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ViewHolderBuyAgainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BuyAgainViewHolder(binding, onNavigateToPdpListener)
    }

    class BuyAgainViewHolder(
        private val binding: ViewHolderBuyAgainBinding,
        private val onNavigateToPdpListener: OnNavigateToPdpListener,
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BuyAgainItem) {
            binding.buyAgainItem = item

            Glide.with(binding.productImage).load(item.productImageUrl).into(binding.productImage)

            // Setting the listener replaces the one from a previous bind, so a recycled holder
            // reports the id of the item it now shows.
            binding.buyAgainButton.setOnClickListener {
                onNavigateToPdpListener.onNavigation(item.id)
            }

            binding.energyLabel.setDataAndNavigateToLaunchGalleryOnClicked(
                uris = item.energyLabels,
                dataSheetUri = item.productDataSheetUrl,
                anchor = binding.root
            )
        }
    }

    /**
     * Items match by id. A matching item whose contents differ by equals is rebound in place
     * rather than removed and re-inserted.
     */
    private object DifferCallback : DiffUtil.ItemCallback<BuyAgainItem>() {
        override fun areItemsTheSame(oldItem: BuyAgainItem, newItem: BuyAgainItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BuyAgainItem, newItem: BuyAgainItem): Boolean {
            return oldItem == newItem
        }
    }
}
