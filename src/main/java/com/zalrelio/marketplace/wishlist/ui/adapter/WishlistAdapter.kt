/*
 * Shows a wishlist in a RecyclerView as header, available and unavailable rows. Callers pass a
 * full new list to update; the differ compares it with the current list and notifies this adapter.
 * Item count, view type and binding all read the differ's current list. The constructor's
 * callbacks are handed to each row holder as it is created.
 */
package com.zalrelio.marketplace.wishlist.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.ui.cart.listener.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.listener.OnSellerClickListener
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener
import com.zalrelio.marketplace.wishlist.ui.WishlistUiItem
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToCartListener

/**
 * Each constant's ordinal is the int view type (HEADER 0, AVAILABLE 1, UNAVAILABLE 2), so
 * getItemViewType and onCreateViewHolder must both map through this enum.
 */
private enum class ViewType { HEADER, AVAILABLE, UNAVAILABLE }

class WishlistAdapter(
    private val onDeleteItemListener: OnDeleteItemListener,
    private val onAddToCartListener: OnAddToCartListener,
    private val onSellerClickListener: OnSellerClickListener,
    private val onItemClick: (productId: String, offerId: String) -> Unit,
    private val onOptionDialogShownListener: (onOptionClickListener: OnOptionClickListener) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * submitList diffs away from the main thread, then dispatches the changes to this adapter.
     */
    private val differ: AsyncListDiffer<WishlistUiItem> =
        AsyncListDiffer(this, DifferCallback)

    override fun getItemViewType(position: Int): Int =
        when (val item = differ.currentList[position]) {
            is WishlistUiItem.HEADER -> ViewType.HEADER.ordinal
            is WishlistUiItem.Available -> ViewType.AVAILABLE.ordinal
            is WishlistUiItem.Unavailable -> ViewType.UNAVAILABLE.ordinal
            else -> throw IllegalArgumentException("Unrecognised view type")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = differ.currentList[position]) {
            is WishlistUiItem.HEADER -> (holder as? WishlistHeaderViewHolder)?.bind(item)
            is WishlistUiItem.Available -> (holder as? WishlistAvailableItemViewHolder)?.bind(item)
            is WishlistUiItem.Unavailable -> (holder as? WishlistUnavailableItemViewHolder)?.bind(item)
        }
    }

    /**
     * Only the two item holders get callbacks; the unavailable one takes just the delete listener
     * and the options dialog hook.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.HEADER.ordinal -> WishlistHeaderViewHolder.from(parent)
            ViewType.AVAILABLE.ordinal -> WishlistAvailableItemViewHolder.from(
                parent,
                onDeleteItemListener,
                onAddToCartListener,
                onSellerClickListener,
                onItemClick,
                onOptionDialogShownListener
            )
            ViewType.UNAVAILABLE.ordinal -> WishlistUnavailableItemViewHolder.from(
                parent,
                onDeleteItemListener,
                onOptionDialogShownListener
            )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    /**
     * If a newer list arrives while an older one is still being diffed, the older result is
     * dropped; rows change only once a diff is applied.
     */
    fun update(items: List<WishlistUiItem>) {
        differ.submitList(items)
    }

    /**
     * Reading currentList keeps the count in step with the changes the differ has already
     * dispatched.
     */
    override fun getItemCount(): Int = differ.currentList.size

    private object DifferCallback : DiffUtil.ItemCallback<WishlistUiItem>() {
        /**
         * Available rows match by offerId, as do Unavailable rows. Every other pair matches when
         * the ordinals of their type fields are equal, so an Available and an Unavailable row
         * sharing an offerId count as one item only when their types have equal ordinals.
         */
        override fun areItemsTheSame(oldItem: WishlistUiItem, newItem: WishlistUiItem): Boolean =
            when {
                oldItem is WishlistUiItem.Available
                        && newItem is WishlistUiItem.Available -> oldItem.offerId == newItem.offerId
                oldItem is WishlistUiItem.Unavailable
                        && newItem is WishlistUiItem.Unavailable -> oldItem.offerId == newItem.offerId
                else -> oldItem.type.ordinal == newItem.type.ordinal
            }

        /**
         * Matched items whose equals differs are rebound in place instead of being removed and
         * reinserted.
         */
        override fun areContentsTheSame(oldItem: WishlistUiItem, newItem: WishlistUiItem): Boolean =
            oldItem == newItem
    }
}
