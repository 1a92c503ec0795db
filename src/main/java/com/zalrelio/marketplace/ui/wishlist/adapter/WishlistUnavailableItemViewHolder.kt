/*
 * Binds a wishlist row for an item that is no longer available, showing its data and product image
 * and offering removal through an options bottom sheet. bind() hands the item to the data-binding
 * layout and loads the image with Glide. It then wires the options button so that choosing delete
 * reports the item's offerId to the OnDeleteItemListener supplied through from(). The bottom sheet
 * needs the row's context to be an AppCompatActivity, whose supportFragmentManager shows it.
 */
package com.zalrelio.marketplace.ui.wishlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zalrelio.marketplace.databinding.ViewHolderWishlistUnavailableBinding
import com.zalrelio.marketplace.model.WishlistItems
import com.zalrelio.marketplace.ui.cart.adapter.OnDeleteItemListener
import com.zalrelio.marketplace.ui.widget.MarketplaceOptionsBottomSheet
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener
import com.zalrelio.marketplace.ui.widget.Option

class WishlistUnavailableItemViewHolder(
    private val binding: ViewHolderWishlistUnavailableBinding,
    private val onDeleteItemListener: OnDeleteItemListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WishlistItems.Unavailable) {
        // Layout expressions read the item's fields through this binding variable.
        binding.wishlistItem = item

        // Glide is scoped to the image view, so a rebind of a recycled row loads into the same
        // target.
        Glide.with(binding.productImage)
            .load(item.productImageUrl)
            .into(binding.productImage)

        // Only Option.DELETE triggers an action; any other option is ignored. The lambda captures
        // this bind's item, so a recycled row reports the offerId of its current item.
        val listener = OnOptionClickListener {
            when (it) {
                Option.DELETE -> onDeleteItemListener.onDeleteItem(item.offerId)
                else -> Unit
            }
        }

        binding.optionsButton.setOnClickListener {
            // A new bottom sheet is built on each click, with the listener set before it is shown.
            MarketplaceOptionsBottomSheet(true)
                .apply { setOnOptionClickListener(listener) }
                .show((binding.root.context as AppCompatActivity).supportFragmentManager, null)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onDeleteItemListener: OnDeleteItemListener
        ): WishlistUnavailableItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewHolderWishlistUnavailableBinding.inflate(layoutInflater, parent, false)
            return WishlistUnavailableItemViewHolder(binding, onDeleteItemListener)
        }
    }
}
