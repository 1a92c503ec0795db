/*
 * Holds the static tax-information row of the offers list: create inflates its layout into the
 * parent without attaching it, and nothing is bound afterwards because the adapter does no work
 * for this row.
 */
package com.zalrelio.marketplace.offer.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.databinding.ViewHolderMarketplaceOffersTaxInfoBinding

internal class OfferTaxInfoViewHolder(
    binding: ViewHolderMarketplaceOffersTaxInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): OfferTaxInfoViewHolder {
            val binding = ViewHolderMarketplaceOffersTaxInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OfferTaxInfoViewHolder(binding)
        }
    }
}
