/*
 * Shows the "product unavailable" section of a product page. Its layout is inflated once, and
 * binding writes nothing into it.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderPdpProductUnavailableBinding
import com.zalrelio.marketplace.model.PdpSection

class PdpProductUnavailableViewHolder(
    binding: ViewHolderPdpProductUnavailableBinding
) : PdpViewHolder<ViewHolderPdpProductUnavailableBinding, PdpSection.ProductUnavailableMessage>(binding) {

    companion object {
        fun from(parent: ViewGroup): PdpProductUnavailableViewHolder {
            return PdpProductUnavailableViewHolder(
                ViewHolderPdpProductUnavailableBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Left empty: the section carries no data this holder reads, so a recycled holder needs no
     * reset.
     */
    override fun bind(section: PdpSection.ProductUnavailableMessage) {}
}
