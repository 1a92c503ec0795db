/*
 * Binds one available wishlist item to its layout. It sets the item on the data binding, loads the
 * product image or adult banner with Glide, and wires each tappable view to a listener passed in
 * by the adapter. Taps hand over the item's offerId, sellerId or productId, and the listeners
 * decide what happens next. The options button opens a bottom sheet, and its DELETE option
 * forwards to the delete listener. Holders are built through from, which inflates the binding and
 * takes the context from the parent.
 */
package com.zalrelio.marketplace.ui.wishlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zalrelio.marketplace.databinding.ViewHolderWishlistAvailableBinding
import com.zalrelio.marketplace.model.WishlistItems
import com.zalrelio.marketplace.ui.cart.adapter.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.adapter.OnNavigateToPdpListener
import com.zalrelio.marketplace.ui.cart.adapter.OnSellerClickListener
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked
import com.zalrelio.marketplace.ui.widget.MarketplaceOptionsBottomSheet
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener
import com.zalrelio.marketplace.ui.widget.Option

class WishlistAvailableItemViewHolder(
    private val binding: ViewHolderWishlistAvailableBinding,
    private val context: Context,
    private val onDeleteItemListener: OnDeleteItemListener,
    private val onAddToCartListener: OnAddToCartListener,
    private val onSellerClickListener: OnSellerClickListener,
    private val onNavigateToPdpListener: OnNavigateToPdpListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs again each time the holder is reused. setOnClickListener replaces the previous
     * listener, so each tap reports the currently bound item.
     */
    fun bind(item: WishlistItems.Available) {
        binding.wishlistItem = item

        // Glide.with(view) ties the request to that view's lifecycle, and into drops any earlier
        // load on the same ImageView when the holder is rebound.
        Glide.with(binding.productImage).load(item.getProductImageOrAdultBanner())
            .into(binding.productImage)

        // Built on every bind so DELETE reports this item's offerId; any other option does
        // nothing.
        val optionClickListener = OnOptionClickListener { option ->
            when (option) {
                Option.DELETE -> {
                    onDeleteItemListener.onDeleteItem(item.offerId)
                }

                else -> Unit
            }
        }

        binding.optionsButton.setOnClickListener {
            // The cast requires context to be an AppCompatActivity. Since from supplies
            // parent.context, the list must be hosted in such an activity, or tapping options
            // throws ClassCastException.
            MarketplaceOptionsBottomSheet(true).apply {
                setOnOptionClickListener(optionClickListener)
            }.show((context as AppCompatActivity).supportFragmentManager, null)
        }

        binding.wishlistButton.setOnClickListener {
            onAddToCartListener.onAddtoCart(item.offerId)
        }

        binding.sellerDetails.setOnClickListener {
            onSellerClickListener.onSellerClick(item.sellerId)
        }

        // The title and the image both open the product page for productId.
        binding.productTitle.setOnClickListener {
            onNavigateToPdpListener.onNavigation(item.productId)
        }

        binding.productImage.setOnClickListener {
            onNavigateToPdpListener.onNavigation(item.productId)
        }

        binding.energyLabel.setDataAndNavigateToLaunchGalleryOnClicked(
            item.energyLabels,
            item.productDataSheetUrl,
            binding.root
        )
    }

    companion object {
        /**
         * Inflating with attachToRoot false leaves RecyclerView to attach the row itself.
         */
        fun from(
            parent: ViewGroup,
            onDeleteItemListener: OnDeleteItemListener,
            onAddToCartListener: OnAddToCartListener,
            onSellerClickListener: OnSellerClickListener,
            onNavigateToPdpListener: OnNavigateToPdpListener,
        ) = WishlistAvailableItemViewHolder(
            ViewHolderWishlistAvailableBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            ),
            context = parent.context,
            onDeleteItemListener = onDeleteItemListener,
            onAddToCartListener = onAddToCartListener,
            onSellerClickListener = onSellerClickListener,
            onNavigateToPdpListener = onNavigateToPdpListener,
        )
    }
}
