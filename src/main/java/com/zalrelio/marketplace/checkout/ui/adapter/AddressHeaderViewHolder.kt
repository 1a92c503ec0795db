/*
 * Builds the row that heads the address part of the order confirmation list; creation goes through
 * from() because the constructor is private.
 */
package com.zalrelio.marketplace.checkout.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection
import com.zalrelio.marketplace.databinding.ViewHolderAddressHeaderBinding

class AddressHeaderViewHolder private constructor(
    binding: ViewHolderAddressHeaderBinding
) : OrderConfirmationViewHolder<ViewHolderAddressHeaderBinding, OrderConfirmationSection.AddressHeader>(
    binding
) {

    companion object {
        fun from(parent: ViewGroup): AddressHeaderViewHolder {
            val binding = ViewHolderAddressHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return AddressHeaderViewHolder(binding)
        }
    }

    /**
     * Reads nothing from section, so the row shows only what the inflated layout holds.
     */
    override fun bind(section: OrderConfirmationSection.AddressHeader) {
    }
}
