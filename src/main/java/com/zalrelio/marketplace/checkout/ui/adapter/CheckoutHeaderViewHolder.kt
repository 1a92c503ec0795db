/*
 * Shows the order total in the checkout list's header row and reports an activation event to the
 * listener whenever the row is bound.
 */
package com.zalrelio.marketplace.checkout.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationListener
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection
import com.zalrelio.marketplace.databinding.ViewHolderCheckoutHeaderBinding

class CheckoutHeaderViewHolder private constructor(
    private val binding: ViewHolderCheckoutHeaderBinding, private val listener: OrderConfirmationListener
) : OrderConfirmationViewHolder<ViewHolderCheckoutHeaderBinding, OrderConfirmationSection.CheckoutHeader>(binding) {

    companion object {
        fun from(parent: ViewGroup, listener: OrderConfirmationListener): CheckoutHeaderViewHolder {
            return CheckoutHeaderViewHolder(
                binding = ViewHolderCheckoutHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener
            )
        }
    }

    override fun bind(section: OrderConfirmationSection.CheckoutHeader) {
        // Fires each time bind runs, not once per holder, so every rebinding of this header
        // reports the event again; the call comes before the text is set.
        listener.onSendActivationEvent()
        binding.header.text = section.totalText
    }
}
