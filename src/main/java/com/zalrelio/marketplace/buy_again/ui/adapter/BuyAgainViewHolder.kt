/*
 * Fills one recycled row from a BuyAgainItem: it sets the data-binding variable, loads the image
 * with Glide, and hooks both the button and the whole row to the adapter's callback with the
 * product and offer ids.
 */
package com.zalrelio.marketplace.buy_again.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.buy_again.ui.fragment.BuyAgainItem
import com.zalrelio.marketplace.databinding.ViewHolderBuyAgainBinding
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked

class BuyAgainViewHolder(
    private val binding: ViewHolderBuyAgainBinding,
    private val onItemClick: (String, String?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BuyAgainItem) {
        binding.buyAgainItem = item
        // Glide ties the request to this view, replacing any load still running from the row's
        // previous item.
        Glide
            .with(binding.productImage)
            .load(item.productImageUrl)
            .into(binding.productImage)

        binding.buyAgainButton.setOnClickListener { onItemClick(item.productId, item.offerId) }
        binding.energyLabel.setDataAndNavigateToLaunchGalleryOnClicked(
            item.energyLabels,
            item.productDataSheetUrl,
            binding.root,
        )
        // The whole item row opens the product as well
        binding.layout_2.setOnClickListener { onItemClick(item.productId, item.offerId) }
    }
}
