/*
 * Shows cart entries in a RecyclerView and picks one of two row kinds based on whether an entry is
 * available. Callers pass a new list through update. AsyncListDiffer diffs it against the current
 * list off the main thread and sends the item changes to this adapter, so every count, type and
 * bind lookup reads differ.currentList. The listener callbacks given at construction go into each
 * row holder; the unavailable holder receives only the delete, wishlist and option-dialog ones.
 */
package com.zalrelio.marketplace.ui.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zalrelio.marketplace.cart.ui.CartItemUi
import com.zalrelio.marketplace.ui.cart.listener.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.listener.OnMoveToWishlistListener
import com.zalrelio.marketplace.ui.cart.listener.OnQuantityChangeListener
import com.zalrelio.marketplace.ui.cart.listener.OnSellerClickListener
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener

class ShoppingCartAdapter(
    private val onDeleteItemListener: OnDeleteItemListener,
    private val onQuantityChangeListener: OnQuantityChangeListener,
    private val onSellerClickListener: OnSellerClickListener,
    private val onMoveToWishlistListener: OnMoveToWishlistListener,
    private val onItemClick: (String, String) -> Unit,
    private val onOptionDialogShownListener: (OnOptionClickListener) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Links this adapter to the diff callback. A submitted list replaces currentList only after
     * its diff finishes, so reads in between still see the previous list.
     */
    private val differ = AsyncListDiffer(this@ShoppingCartAdapter, DifferCallback)

    /**
     * The enum ordinal is used as the integer view type. For example, an Unavailable item yields
     * 1, which onCreateViewHolder matches back against the same ordinals.
     */
    override fun getItemViewType(position: Int) =
        when (differ.currentList[position]) {
            is CartItemUi.Available -> ViewType.AVAILABLE
            is CartItemUi.Unavailable -> ViewType.UNAVAILABLE
        }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ViewType.AVAILABLE.ordinal -> ShoppingCartAvailableItemViewHolder.from(
                parent,
                onDeleteItemListener,
                onQuantityChangeListener,
                onSellerClickListener,
                onMoveToWishlistListener,
                onItemClick,
                onOptionDialogShownListener
            )
            ViewType.UNAVAILABLE.ordinal -> ShoppingCartUnavailableItemViewHolder.from(
                parent,
                onDeleteItemListener,
                onMoveToWishlistListener,
                onOptionDialogShownListener
            )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The safe casts mean a holder of the other kind is left unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = differ.currentList[position]) {
            is CartItemUi.Available -> (holder as? ShoppingCartAvailableItemViewHolder)?.bind(item)
            is CartItemUi.Unavailable -> (holder as? ShoppingCartUnavailableItemViewHolder)?.bind(item)
        }
    }

    /**
     * AsyncListDiffer ignores a second submission of the same list instance, so changes only
     * appear when a new list is passed.
     */
    fun update(items: List<CartItemUi>) {
        differ.submitList(items)
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Rows are matched by id, so an entry that keeps its id is treated as changed or moved rather
     * than removed and re-added. Contents are compared with equals on the whole item, so any
     * difference rebinds the row.
     */
    private object DifferCallback : DiffUtil.ItemCallback<CartItemUi>() {
        override fun areItemsTheSame(
            oldItem: CartItemUi,
            newItem: CartItemUi
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CartItemUi,
            newItem: CartItemUi
        ): Boolean {
            return oldItem == newItem
        }
    }

    private enum class ViewType {
        AVAILABLE,
        UNAVAILABLE
    }
}
