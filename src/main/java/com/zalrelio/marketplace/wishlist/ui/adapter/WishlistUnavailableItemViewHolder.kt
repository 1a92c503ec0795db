/*
 * Binds a wishlist row for an item that cannot be bought: it shows the item through data binding,
 * loads its image with Glide and offers only removal. The options button passes the host a
 * listener that deletes by offerId when DELETE is chosen. Unlike the available row, it has no
 * cart, seller or open-item clicks.
 */
package com.zalrelio.marketplace.wishlist.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.databinding.ViewHolderWishlistUnavailableBinding
import com.zalrelio.marketplace.ui.cart.listener.OnDeleteItemListener
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener
import com.zalrelio.marketplace.ui.widget.Option
import com.zalrelio.marketplace.wishlist.ui.WishlistUiItem

class WishlistUnavailableItemViewHolder(
    private val binding: ViewHolderWishlistUnavailableBinding,
    private val onDeleteItemListener: OnDeleteItemListener,
    private val onOptionDialogShownListener: (onOptionClickListener: OnOptionClickListener) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * from a parent viewGroup, construct this ItemViewHolder.
         */
        fun from(
            parent: ViewGroup,
            onDeleteItemListener: OnDeleteItemListener,
            onOptionDialogShownListener: (onOptionClickListener: OnOptionClickListener) -> Unit
        ): WishlistUnavailableItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated unattached; RecyclerView attaches the view when it lays out the row.
            val binding =
                ViewHolderWishlistUnavailableBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            return WishlistUnavailableItemViewHolder(
                binding,
                onDeleteItemListener,
                onOptionDialogShownListener
            )
        }
    }

    fun bind(item: WishlistUiItem.Unavailable) {
        binding.wishlistItem = item
        // Loading on every bind keeps a recycled row from showing a previous item's image, because
        // Glide replaces the earlier request on this view.
        Glide.with(binding.productImage)
            .load(item.productImage.source)
            .into(binding.productImage)

        // Built on each bind so that the captured offerId belongs to this row; any option other
        // than DELETE is ignored.
        val onOptionClickListener = object : OnOptionClickListener {
            override fun onOptionClick(option: Option) {
                when (option) {
                    Option.DELETE -> onDeleteItemListener.onDeleteItem(item.offerId)
                    else -> Unit
                }
            }
        }

        // The click listener is replaced on every bind, so the dialog always acts on the item
        // currently shown.
        binding.optionsButton.setOnClickListener {
            onOptionDialogShownListener(onOptionClickListener)
        }
    }
}
