/*
 * Fills the address row of the order confirmation list from an OrderConfirmationSection.Address,
 * choosing between the full address block and a single note, with from() as the only way to create
 * it.
 */
package com.zalrelio.marketplace.checkout.ui.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection
import com.zalrelio.marketplace.databinding.ViewHolderAddressBinding

/**
 * A [RecyclerView.ViewHolder] for representing the order's addresses (shipping / invoice address)
 */
class AddressViewHolder private constructor(private val binding: ViewHolderAddressBinding) :
    OrderConfirmationViewHolder<ViewHolderAddressBinding, OrderConfirmationSection.Address>(binding) {

    companion object {
        /**
         * Returns an [AddressViewHolder] initialized with a [ViewHolderAddressBinding]
         */
        fun from(parent: ViewGroup): AddressViewHolder {
            val binding = ViewHolderAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return AddressViewHolder(binding)
        }
    }

    override fun bind(section: OrderConfirmationSection.Address) {
        binding.apply {
            // These two views are always opposite: when the invoice address matches, only
            // invoiceAddressText shows, otherwise only addressLayout, so a recycled row never
            // shows both.
            addressLayout.visibility = if (!section.isInvoiceAddressSame) VISIBLE else GONE
            invoiceAddressText.visibility = if (section.isInvoiceAddressSame) VISIBLE else GONE
            type.text = section.addressType
            // The type label's visibility follows its own flag, and the texts below are set even
            // while addressLayout is hidden.
            type.visibility = if (section.addressTypeVisibility) VISIBLE else GONE
            name.text = section.name
            address.text = section.address
            city.text = section.city
            country.text = section.country
        }
    }
}
