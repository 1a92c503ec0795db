/*
 * Shows a product's description text as a row of the extended product detail list, inside the
 * shared shell of PdpViewHolderExtendedInfo. A tap on the row first reports the section's screen
 * name through PdpInteraction. It then navigates to the action id and argument bundle that the
 * section itself carries.
 */
package com.zalrelio.marketplace.ui.pdp.adapter.extended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.databinding.MarketplacePdpDescriptionItemViewBinding
import com.zalrelio.marketplace.databinding.MarketplacePdpExtendedInformationItemViewBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.ui.pdp.adapter.PdpInteraction

class PdpDescriptionViewHolder(
    binding: MarketplacePdpExtendedInformationItemViewBinding,
    private val pdpInteraction: PdpInteraction
) : PdpViewHolderExtendedInfo<MarketplacePdpDescriptionItemViewBinding, PdpSection.Description>(binding) {
    override fun bind(section: PdpSection.Description, subBinding: MarketplacePdpDescriptionItemViewBinding) {
        subBinding.tvRowSecond.text = section.description
    }

    override fun subBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): MarketplacePdpDescriptionItemViewBinding {
        // The base class calls this from its init block, before pdpInteraction is assigned, so
        // only the parameters may be used here.
        return MarketplacePdpDescriptionItemViewBinding.inflate(layoutInflater, parent, true)
    }

    override fun navDirection(section: PdpSection.Description): NavDirections {
        // Tracking sits here because the base class calls navDirection only from its click
        // handler, once per tap.
        pdpInteraction.onTrackSubScreen(section.screenName)
        // The destination is not fixed in code: the section supplies both the action id and the
        // arguments, and this wraps them in an ad hoc NavDirections.
        return object : NavDirections {
            override fun getActionId(): Int {
                return section.actionId
            }

            override fun getArguments(): Bundle {
                return section.bundle
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup, pdpInteraction: PdpInteraction): PdpDescriptionViewHolder {
            val binding = MarketplacePdpExtendedInformationItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdpDescriptionViewHolder(binding, pdpInteraction)
        }
    }
}
