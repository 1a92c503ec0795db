/*
 * Shows the new and used offer titles of a product and reports a tap on the whole container to
 * PdpInteraction, passing the section.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.MarketplacePdpOffersItemViewBinding
import com.zalrelio.marketplace.model.PdpSection

class PdpOfferViewHolder(
    private val binding: MarketplacePdpOffersItemViewBinding,
    private val pdpInteraction: PdpInteraction
) : PdpViewHolder<MarketplacePdpOffersItemViewBinding, PdpSection.Offers>(binding) {

    override fun bind(section: PdpSection.Offers) {
        binding.run {
            // An empty title hides its view with GONE, so it takes no space; if only one title is
            // non-empty, just that line shows.
            newProduct.visibility =
                if (section.newProductsTitle.isNotEmpty()) View.VISIBLE else View.GONE
            usedProduct.visibility =
                if (section.usedProductsTitle.isNotEmpty()) View.VISIBLE else View.GONE
            newProduct.text = section.newProductsTitle
            usedProduct.text = section.usedProductsTitle

            // The full section is passed on, so the handler receives both titles and anything else
            // the section carries.
            container.setOnClickListener {
                pdpInteraction.onNavigateToOffers(section)
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pdpInteraction: PdpInteraction
        ): PdpOfferViewHolder {
            val binding = MarketplacePdpOffersItemViewBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return PdpOfferViewHolder(binding, pdpInteraction)
        }
    }
}
