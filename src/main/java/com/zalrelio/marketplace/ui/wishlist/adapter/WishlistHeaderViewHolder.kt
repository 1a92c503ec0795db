/*
 * Binds the wishlist header row, which shows the item total as a plural-aware string; from()
 * inflates the row layout and wraps it in this holder.
 */
package com.zalrelio.marketplace.ui.wishlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderWishlistHeaderBinding
import com.zalrelio.marketplace.model.WishlistItems

class WishlistHeaderViewHolder(private val binding: ViewHolderWishlistHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WishlistItems.HEADER) {
        // The total is passed twice: first to pick the plural form (for example 1 selects the
        // singular entry and 5 the plural one), then as the format argument that fills the number
        // into the chosen string.
        binding.wishlistTotal.text = binding.root.resources.getQuantityString(
            R.plurals.mp_wishlist_total,
            item.total,
            item.total
        )
    }

    companion object {
        fun from(parent: ViewGroup): WishlistHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = ViewHolderWishlistHeaderBinding.inflate(layoutInflater, parent, false)
            return WishlistHeaderViewHolder(binding)
        }
    }
}
