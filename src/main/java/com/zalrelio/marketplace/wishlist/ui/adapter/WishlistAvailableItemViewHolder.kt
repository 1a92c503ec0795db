/*
 * Binds one purchasable wishlist row: the data-binding layout gets the item, Glide loads its
 * image, and each control's click is routed to a callback passed in by the adapter. Removal takes
 * two steps: the options button hands the host a listener for showing a dialog, and only a DELETE
 * choice there calls the delete listener with the row's offerId. Because holders are recycled,
 * bind sets every listener again so that clicks act on the item now shown.
 */
package com.zalrelio.marketplace.wishlist.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.databinding.ViewHolderWishlistAvailableBinding
import com.zalrelio.marketplace.ui.cart.listener.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.listener.OnSellerClickListener
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener
import com.zalrelio.marketplace.ui.widget.Option
import com.zalrelio.marketplace.wishlist.ui.WishlistUiItem
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToCartListener

class WishlistAvailableItemViewHolder(
    private val binding: ViewHolderWishlistAvailableBinding,
    private val onDeleteItemListener: OnDeleteItemListener,
    private val onAddToCartListener: OnAddToCartListener,
    private val onSellerClickListener: OnSellerClickListener,
    private val onItemClick: (productId: String, offerId: String) -> Unit,
    private val onOptionDialogShownListener: (onOptionClickListener: OnOptionClickListener) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * From a parent ViewGroup, construct this ItemViewHolder.
         */
        fun from(
            parent: ViewGroup,
            onDeleteItemListener: OnDeleteItemListener,
            onAddToCartListener: OnAddToCartListener,
            onSellerClickListener: OnSellerClickListener,
            onItemClick: (productId: String, offerId: String) -> Unit,
            onOptionDialogShownListener: (onOptionClickListener: OnOptionClickListener) -> Unit
        ): WishlistAvailableItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the row view itself.
            val binding =
                ViewHolderWishlistAvailableBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            return WishlistAvailableItemViewHolder(
                binding,
                onDeleteItemListener,
                onAddToCartListener,
                onSellerClickListener,
                onItemClick,
                onOptionDialogShownListener
            )
        }
    }

    fun bind(item: WishlistUiItem.Available) {
        binding.wishlistItem = item
        // Glide.with on the view ties the request to that view's lifecycle, and into cancels any
        // earlier load on the same ImageView, so a recycled row does not end up with the previous
        // item's image.
        Glide.with(binding.productImage)
            .load(item.productImage.source)
            .into(binding.productImage)

        // Created on each bind so that it captures this item's offerId; options other than DELETE
        // do nothing.
        val onOptionClickListener = object : OnOptionClickListener {
            override fun onOptionClick(option: Option) {
                when (option) {
                    Option.DELETE -> onDeleteItemListener.onDeleteItem(item.offerId)
                    else -> Unit
                }
            }
        }

        binding.optionsButton.setOnClickListener {
            onOptionDialogShownListener(onOptionClickListener)
        }
        // Adds to the cart by offerId together with lastCategoryId.
        binding.wishlistButton.setOnClickListener {
            onAddToCartListener.onAddToCart(
                item.offerId,
                item.lastCategoryId
            )
        }
        // shippingInfoColor is treated as a color resource id and resolved through the row's
        // context.
        binding.sellerDetailsName.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                item.shippingInfoColor
            )
        )
        // The seller area reports sellerId with productId.
        binding.sellerDetails.setOnClickListener {
            onSellerClickListener.onSellerClick(item.sellerId, item.productId)
        }
        // Tapping this area opens the item using both the product id and the offer id.
        binding.layout_2.setOnClickListener {
            onItemClick(item.productId, item.offerId)
        }
        // Passes the energy labels, the product data sheet URL and the root view to the shared
        // extension.
        binding.energyLabel.setDataAndNavigateToLaunchGalleryOnClicked(
            item.energyLabels,
            item.productDataSheetUrl,
            binding.root
        )
    }
}
