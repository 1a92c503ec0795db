/*
 * Binds the header row, which shows the wishlist's item count as localized plural text.
 */
package com.zalrelio.marketplace.wishlist.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderWishlistHeaderBinding
import com.zalrelio.marketplace.wishlist.ui.WishlistUiItem

class WishlistHeaderViewHolder(private val binding: ViewHolderWishlistHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * From a parent ViewGroup, construct this ItemViewHolder.
         */
        fun from(
            parent: ViewGroup
        ): WishlistHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                ViewHolderWishlistHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            return WishlistHeaderViewHolder(
                binding
            )
        }
    }

    fun bind(item: WishlistUiItem.HEADER) {
        // item.total is passed twice: first as the quantity that picks the plural form, then as
        // the format argument. With English rules, a total of 1 picks the one form and 4 picks the
        // other form, each with the number filled in.
        binding.wishlistTotal.text = binding.root.resources.getQuantityString(
            R.plurals.mp_wishlist_total,
            item.total,
            item.total
        )
    }
}
