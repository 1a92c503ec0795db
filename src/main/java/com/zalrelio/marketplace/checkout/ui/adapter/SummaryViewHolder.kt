/*
 * Shows the order summary by copying the section's subtotal, shipping and total into three text
 * views. Holders are created only through from, which inflates the layout with the parent's
 * context and without attaching it.
 */
package com.zalrelio.marketplace.checkout.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection
import com.zalrelio.marketplace.databinding.SummaryLayoutBinding

class SummaryViewHolder private constructor(
    private val binding: SummaryLayoutBinding,
) : OrderConfirmationViewHolder<SummaryLayoutBinding, OrderConfirmationSection.Summary>(binding) {

    override fun bind(section: OrderConfirmationSection.Summary) {
        binding.apply {
            // The three values are assigned as given. No formatting or calculation happens here,
            // so the section must already hold display-ready text.
            subtotalText.text = section.subtotal
            shippingText.text = section.shipping
            totalText.text = section.total
        }
    }

    companion object {
        fun from(parent: ViewGroup): SummaryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SummaryLayoutBinding.inflate(inflater, parent, false)
            return SummaryViewHolder(binding)
        }
    }
}
