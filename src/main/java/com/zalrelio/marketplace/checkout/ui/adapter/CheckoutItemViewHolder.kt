/*
 * Fills one purchased item's row in the checkout list with delivery info, prices, seller, quantity
 * and image, and turns taps into listener calls. Each bind reports the item as viewed, resets
 * every optional view's visibility so recycled rows carry nothing over, and replaces the click
 * handlers so they point at the current item.
 */
package com.zalrelio.marketplace.checkout.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationListener
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection
import com.zalrelio.marketplace.databinding.ViewHolderCheckoutItemBinding

class CheckoutItemViewHolder(
    private val binding: ViewHolderCheckoutItemBinding, private val listener: OrderConfirmationListener
) : OrderConfirmationViewHolder<ViewHolderCheckoutItemBinding, OrderConfirmationSection.CheckoutItem>(binding) {

    companion object {
        fun from(parent: ViewGroup, orderConfirmationListener: OrderConfirmationListener): CheckoutItemViewHolder {
            return CheckoutItemViewHolder(
                binding = ViewHolderCheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = orderConfirmationListener
            )
        }
    }

    override fun bind(item: OrderConfirmationSection.CheckoutItem) {
        binding.apply {
            // Called on every bind, so an item that is bound again is reported again.
            listener.onViewCheckoutItem(item)

            // When shipping is null the delivery views are hidden so a recycled row's values are
            // not shown.
            item.shipping?.apply {
                binding.deliveryDateTitle.visibility = if (this.deliveryDateTitleVisible) View.VISIBLE else View.GONE
                binding.deliveryDateTitle.text = this.deliveryDateTitle
                binding.deliveryDateDay.visibility = if (this.deliveryDateDayVisible) View.VISIBLE else View.GONE
                binding.deliveryDateDay.text = this.deliveryDateInDays
            } ?: run {
                binding.deliveryDateTitle.visibility = View.GONE
                binding.deliveryDateDay.visibility = View.GONE
            }

            productTitle.text = item.name
            // Title taps report both a click and a selection, while image taps below report only
            // the click.
            productTitle.setOnClickListener {
                listener.onItemClick(item.productId, item.offerId)
                listener.onSelectedCheckoutItem(item)
            }
            // Each optional text is hidden when null; its text is still assigned, which clears a
            // recycled row's old value.
            referencePrice.visibility = if (item.referencePrice != null) View.VISIBLE else View.GONE
            referencePrice.text = item.referencePrice
            productPrice.text = item.price
            discount.visibility = if (item.discount != null) View.VISIBLE else View.GONE
            discount.text = item.discount
            shippingCost.visibility = if (item.shippingCost != null) View.VISIBLE else View.GONE
            shippingCost.text = item.shippingCost
            sellerDetailsName.text = item.sellerDetails
            quantity.text = item.quantity
            // Glide ties the request to productImage, and a new into() for the same view replaces
            // the pending load from the row's previous item.
            Glide.with(productImage).load(item.productImageUrl).into(productImage)

            productImage.setOnClickListener {
                listener.onItemClick(item.productId, item.offerId)
            }
        }
    }
}
