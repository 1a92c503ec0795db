/*
 * Fills in the seller row of the product page's extended-information list. bind shows a copy of
 * the section whose name is wrapped in the mp_vendor string, and leaves the caller's section
 * unchanged. navDirection opens seller details only when the section has an id. subBinding
 * attaches the inner seller layout to the parent it is given.
 */
package com.zalrelio.marketplace.ui.pdp.adapter.extended

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.MarketplacePdpExtendedInformationItemViewBinding
import com.zalrelio.marketplace.databinding.MarketplacePdpSellerItemViewBinding
import com.zalrelio.marketplace.model.PdpSection

class PdpSellerViewHolder(
    binding: MarketplacePdpExtendedInformationItemViewBinding
) : PdpViewHolderExtendedInfo<MarketplacePdpSellerItemViewBinding, PdpSection.Seller>(binding) {

    override fun bind(section: PdpSection.Seller, subBinding: MarketplacePdpSellerItemViewBinding) {
        // copy swaps only the name. For example, a name "Acme" becomes mp_vendor formatted with
        // "Acme", and every other field stays the same.
        subBinding.seller = section.copy(
            name = subBinding.root.resources.getString(R.string.mp_vendor, section.name)
        )
    }

    override fun navDirection(section: PdpSection.Seller): NavDirections? {
        // A null id gives a null direction, so that seller has no detail destination.
        return section.id?.let { NavGraphDirections.actionLaunchSellerDetails(it) }
    }

    override fun subBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): MarketplacePdpSellerItemViewBinding {
        return MarketplacePdpSellerItemViewBinding.inflate(layoutInflater, parent, true)
    }

    companion object {
        fun from(parent: ViewGroup): PdpSellerViewHolder {
            // attachToRoot is false, so the outer view is not added to parent here.
            val binding = MarketplacePdpExtendedInformationItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PdpSellerViewHolder(binding)
        }
    }
}
