/*
 * Shows a Klarna information text as a non-navigating row of the extended product detail list,
 * inside the shared shell of PdpViewHolderExtendedInfo. bind writes the text and hides the arrow.
 * navDirection always returns null, so taps on the row do nothing.
 */
package com.zalrelio.marketplace.ui.pdp.adapter.extended

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.databinding.MarketplacePdpExtendedInformationItemViewBinding
import com.zalrelio.marketplace.databinding.MarketplacePdpKlarnaItemViewBinding
import com.zalrelio.marketplace.model.PdpSection

class PdpKlarnaViewHolder(
    private val binding: MarketplacePdpExtendedInformationItemViewBinding
) : PdpViewHolderExtendedInfo<MarketplacePdpKlarnaItemViewBinding, PdpSection.KlarnaInformation>(binding) {
    override fun bind(section: PdpSection.KlarnaInformation, subBinding: MarketplacePdpKlarnaItemViewBinding) {
        subBinding.tvRowSecond.text = section.infoText

        // This is set on every bind because a visible arrow would suggest a tap that navDirection
        // ignores.
        binding.searchSuggestionIvArrow.isVisible = false
    }

    override fun subBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): MarketplacePdpKlarnaItemViewBinding {
        // The content is added directly into the shell's container, and the base class keeps the
        // binding it returns.
        return MarketplacePdpKlarnaItemViewBinding.inflate(layoutInflater, parent, true)
    }

    override fun navDirection(section: PdpSection.KlarnaInformation): NavDirections? {
        // Null turns the base class's click listener into a no-op for this row.
        return null
    }

    companion object {
        fun from(parent: ViewGroup): PdpKlarnaViewHolder {
            val binding = MarketplacePdpExtendedInformationItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdpKlarnaViewHolder(binding)
        }
    }
}
