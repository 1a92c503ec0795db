/*
 * Fills in the return-policy row of the product page's extended-information list. from inflates
 * the outer binding and hides its arrow, because navDirection always returns null and the row has
 * nowhere to go. bind writes one line of text, built by a file-private extension that turns the
 * section's amount and unit into a plural-aware string. The constructor is private, so from is the
 * only way to create the holder.
 */
package com.zalrelio.marketplace.ui.pdp.adapter.extended

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.MarketplacePdpExtendedInformationItemViewBinding
import com.zalrelio.marketplace.databinding.MarketplacePdpReturnInfoItemViewBinding
import com.zalrelio.marketplace.model.PdpSection

class PdpReturnInfoHolder private constructor(
    binding: MarketplacePdpExtendedInformationItemViewBinding
) : PdpViewHolderExtendedInfo<MarketplacePdpReturnInfoItemViewBinding, PdpSection.ReturnInfo>(binding) {

    override fun bind(section: PdpSection.ReturnInfo, subBinding: MarketplacePdpReturnInfoItemViewBinding) {
        // context comes from the base class.
        subBinding.tvRowSecond.text = section.formatted(context)
    }

    override fun subBinding(layoutInflater: LayoutInflater, parent: ViewGroup): MarketplacePdpReturnInfoItemViewBinding {
        return MarketplacePdpReturnInfoItemViewBinding.inflate(layoutInflater, parent, true)
    }

    override fun navDirection(section: PdpSection.ReturnInfo): NavDirections? {
        return null
    }

    companion object {
        fun from(parent: ViewGroup): PdpReturnInfoHolder {
            val binding = MarketplacePdpExtendedInformationItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Hidden before the holder is built, so the row never shows a navigation arrow.
            binding.searchSuggestionIvArrow.visibility = View.GONE
            return PdpReturnInfoHolder(binding)
        }
    }
}

/**
 * Used as an expression, the when has to cover every ReturnInfoUnit value, so adding a unit fails
 * compilation until a branch is written. amount is passed twice: once to choose the plural form
 * and once as the format argument. For example, DAYS with 30 uses the "other" form in English, and
 * 1 uses "one".
 */
private fun PdpSection.ReturnInfo.formatted(context: Context): String =
    when (unit) {
        PdpSection.ReturnInfoUnit.YEARS ->
            context.resources.getQuantityString(R.plurals.mp_pdp_return_info_years, amount, amount)
        PdpSection.ReturnInfoUnit.MONTHS ->
            context.resources.getQuantityString(R.plurals.mp_pdp_return_info_months, amount, amount)
        PdpSection.ReturnInfoUnit.DAYS ->
            context.resources.getQuantityString(R.plurals.mp_pdp_return_info_days, amount, amount)
    }
