/*
 * Shows a wishlist in a RecyclerView as header, available and unavailable rows. update hands a new
 * list to an AsyncListDiffer, which diffs it against the current list with DifferCallback on a
 * background thread and then notifies this adapter. Every row read goes through
 * differ.currentList, so the count, view types and bindings all follow the last applied list.
 * getItemViewType maps each row's subtype to a ViewType ordinal. onCreateViewHolder maps that
 * ordinal back to a holder and gives each holder only the listeners it uses.
 */
package com.zalrelio.marketplace.ui.wishlist.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.marketplace.model.WishlistItems
import com.zalrelio.marketplace.ui.cart.adapter.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.adapter.OnNavigateToPdpListener
import com.zalrelio.marketplace.ui.cart.adapter.OnSellerClickListener

class WishlistAdapter(
    private val onDeleteItemListener: OnDeleteItemListener,
    private val onAddToCartListener: OnAddToCartListener,
    private val onSellerClickListener: OnSellerClickListener,
    private val onNavigateToPdpListener: OnNavigateToPdpListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals act as RecyclerView view type ids, so getItemViewType and onCreateViewHolder
     * must stay on this same enum.
     */
    private enum class ViewType {
        HEADER,
        AVAILABLE,
        UNAVAILABLE
    }

    override fun getItemViewType(position: Int): Int =
        when (differ.currentList[position]) {
            is WishlistItems.HEADER -> ViewType.HEADER.ordinal
            is WishlistItems.Available -> ViewType.AVAILABLE.ordinal
            is WishlistItems.Unavailable -> ViewType.UNAVAILABLE.ordinal
            else -> throw IllegalArgumentException("Unrecognised view type")
        }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wishlistItem = differ.currentList[position]
        // The as? casts make a mismatched holder skip binding instead of throwing. A row type with
        // no branch here is left unbound.
        when {
            wishlistItem is WishlistItems.HEADER -> {
                val wishlistHeaderItem = wishlistItem
                (holder as? WishlistHeaderViewHolder)?.bind(wishlistHeaderItem)
            }

            wishlistItem is WishlistItems.Available -> {
                val wishlistAvailableItem = wishlistItem
                (holder as? WishlistAvailableItemViewHolder)?.bind(wishlistAvailableItem)
            }

            wishlistItem is WishlistItems.Unavailable -> {
                val wishlistUnavailableItem = wishlistItem
                (holder as? WishlistUnavailableItemViewHolder)?.bind(wishlistUnavailableItem)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.HEADER.ordinal -> {
                WishlistHeaderViewHolder.from(parent)
            }

            ViewType.AVAILABLE.ordinal -> {
                WishlistAvailableItemViewHolder.from(
                    parent,
                    onDeleteItemListener,
                    onAddToCartListener,
                    onSellerClickListener,
                    onNavigateToPdpListener
                )
            }

            ViewType.UNAVAILABLE.ordinal -> {
                WishlistUnavailableItemViewHolder.from(parent, onDeleteItemListener)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    /**
     * Holds the displayed list. currentList is empty until the first update, so getItemCount
     * returns 0 before then.
     */
    private val differ = AsyncListDiffer(this, DifferCallback)

    /**
     * Each call can replace a list whose diff is still running, and only the latest submitted list
     * is applied.
     */
    fun update(items: List<WishlistItems>) {
        differ.submitList(items)
    }

    /**
     * Available and Unavailable rows count as the same row when their offerId matches, so an
     * edited offer animates as a change rather than a removal plus insertion. Any other pair, such
     * as two headers or an Available against an Unavailable, falls back to comparing the type
     * field.
     */
    private object DifferCallback : DiffUtil.ItemCallback<WishlistItems>() {
        override fun areItemsTheSame(
            oldItem: WishlistItems,
            newItem: WishlistItems
        ): Boolean = when {
            oldItem is WishlistItems.Available && newItem is WishlistItems.Available ->
                oldItem.offerId == newItem.offerId

            oldItem is WishlistItems.Unavailable && newItem is WishlistItems.Unavailable ->
                oldItem.offerId == newItem.offerId

            else -> oldItem.type == newItem.type
        }

        /**
         * Once rows match, equals on WishlistItems decides whether the row is rebound.
         */
        override fun areContentsTheSame(oldItem: WishlistItems, newItem: WishlistItems): Boolean =
            oldItem == newItem
    }
}
