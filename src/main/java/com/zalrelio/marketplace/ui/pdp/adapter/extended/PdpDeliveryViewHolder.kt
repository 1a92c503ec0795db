/*
 * Fills in the delivery row of the product page's extended-information list. The holder is built
 * from the outer extended-information binding and supplies three hooks to
 * PdpViewHolderExtendedInfo. subBinding inflates the inner delivery layout. bind fills its two
 * text rows from a PdpSection.Delivery. navDirection builds a destination that passes the whole
 * section to the delivery detail screen, stored under the DELIVERY key.
 */
package com.zalrelio.marketplace.ui.pdp.adapter.extended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.MarketplacePdpDeliveryItemViewBinding
import com.zalrelio.marketplace.databinding.MarketplacePdpExtendedInformationItemViewBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.network.dto.Shipping

/**
 * Bundle key that navDirection uses to store the serialized delivery section.
 */
const val DELIVERY = "delivery"

class PdpDeliveryViewHolder(
    binding: MarketplacePdpExtendedInformationItemViewBinding
) : PdpViewHolderExtendedInfo<MarketplacePdpDeliveryItemViewBinding, PdpSection.Delivery>(binding) {

    override fun bind(section: PdpSection.Delivery, subBinding: MarketplacePdpDeliveryItemViewBinding) {
        subBinding.delivery = section
        // The first row's label depends only on showHauler: true picks mp_forwarding_delivery,
        // false picks mp_delivery.
        subBinding.tvRowFirst.text =
            subBinding.root.resources.getString(if (section.showHauler) R.string.mp_forwarding_delivery else R.string.mp_delivery)
        // A HAULER shipping type always shows the delivery-type label and ignores the origin
        // country. Otherwise a country such as "DE" is formatted through mp_from. A null or empty
        // country leaves the row blank.
        subBinding.tvRowThird.text = subBinding.root.resources.run {
            if (section.shippingType == Shipping.Type.HAULER) {
                getString(R.string.mp_delivery_type)
            } else {
               if (!section.originCountry.isNullOrEmpty()) {
                   getString(R.string.mp_from, section.originCountry)
               } else ""
            }
        }
    }

    override fun navDirection(section: PdpSection.Delivery): NavDirections {
        return object : NavDirections {
            override val actionId = R.id.action_marketplacePdpFragment_to_marketplaceDeliveryDetailFragment
            /**
             * A getter, so each read builds a new Bundle holding the current section.
             * putSerializable only compiles because PdpSection.Delivery is Serializable.
             */
            override val arguments: Bundle
                get() = Bundle().apply {
                    putSerializable(DELIVERY, section)
                }
        }
    }

    override fun subBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): MarketplacePdpDeliveryItemViewBinding {
        // attachToRoot is true, so the delivery layout is added into parent as soon as it is
        // inflated.
        return MarketplacePdpDeliveryItemViewBinding.inflate(layoutInflater, parent, true)
    }

    companion object {
        fun from(parent: ViewGroup): PdpDeliveryViewHolder {
            // attachToRoot is false here, so parent only supplies layout params and the root is
            // not added to it.
            val binding = MarketplacePdpExtendedInformationItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PdpDeliveryViewHolder(binding)
        }
    }
}
