/*
 * Shows one cart item that can no longer be bought and turns the row's options menu into delete or
 * move-to-wishlist calls. from inflates the row layout and builds the holder, and bind then sets
 * the binding variable, loads the product image with Glide and wires the options button. The
 * holder never shows a dialog itself. A button press hands a new OnOptionClickListener to
 * onOptionDialogShownListener, and the option reported back is mapped to the matching listener
 * using the item captured by that bind.
 */
package com.zalrelio.marketplace.ui.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zalrelio.marketplace.cart.ui.CartItemUi
import com.zalrelio.marketplace.databinding.ViewHolderShoppingCartUnavailableBinding
import com.zalrelio.marketplace.ui.cart.listener.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.listener.OnMoveToWishlistListener
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener
import com.zalrelio.marketplace.ui.widget.Option

class ShoppingCartUnavailableItemViewHolder(
    private val binding: ViewHolderShoppingCartUnavailableBinding,
    private val onDeleteItemListener: OnDeleteItemListener,
    private val onMoveToWishlistListener: OnMoveToWishlistListener,
    private val onOptionDialogShownListener: (OnOptionClickListener) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Can run many times on a recycled holder, and each run replaces the button's click listener,
     * so a press always acts on the latest bound item.
     */
    fun bind(item: CartItemUi.Unavailable) {
        binding.shoppingCartItem = item

        Glide.with(binding.productImage)
            .load(item.productImage.source)
            .into(binding.productImage)

        val optionClickListener =
            object : OnOptionClickListener {
                override fun onOptionClick(option: Option) {
                    when (option) {
                        // Moving needs both the offer and the item code, while deleting needs only
                        // the code, and every other Option is ignored.
                        Option.MOVE_TO_WISHLIST -> onMoveToWishlistListener.onMoveItem(
                            offerId = item.offerId, itemCode = item.id
                        )
                        Option.DELETE -> onDeleteItemListener.onDeleteItem(
                            itemCode = item.id
                        )
                        else -> {}
                    }
                }
            }

        binding.optionsButton.setOnClickListener {
            onOptionDialogShownListener.invoke(optionClickListener)
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row view to the parent itself.
         */
        fun from(
            parent: ViewGroup,
            onDeleteItemListener: OnDeleteItemListener,
            onMoveToWishlistListener: OnMoveToWishlistListener,
            onOptionDialogShownListener: (OnOptionClickListener) -> Unit
        ) = ShoppingCartUnavailableItemViewHolder(
            ViewHolderShoppingCartUnavailableBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onDeleteItemListener, onMoveToWishlistListener, onOptionDialogShownListener
        )
    }
}
