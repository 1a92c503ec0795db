/*
 * Shows a payment-method section as an icon and a name. Instances are made only through from,
 * which inflates the binding against the parent without attaching it.
 */
package com.zalrelio.marketplace.checkout.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection
import com.zalrelio.marketplace.databinding.ViewHolderPaymentMethodBinding

class PaymentMethodViewHolder private constructor(
    private val binding: ViewHolderPaymentMethodBinding,
) : OrderConfirmationViewHolder<ViewHolderPaymentMethodBinding, OrderConfirmationSection.PaymentMethod>(binding) {

    override fun bind(section: OrderConfirmationSection.PaymentMethod) {
        binding.apply {
            // section.icon is used as a drawable resource id. It is resolved with the row's
            // context and set as the view background, not as an image source.
            icon.background = ContextCompat.getDrawable(root.context, section.icon)
            name.text = section.name
        }
    }

    companion object {
        fun from(parent: ViewGroup): PaymentMethodViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves attaching to RecyclerView, which adds the view itself. The
            // parent still supplies the layout params.
            val binding = ViewHolderPaymentMethodBinding.inflate(inflater, parent, false)
            return PaymentMethodViewHolder(binding)
        }
    }
}
