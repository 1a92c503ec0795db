/*
 * Shows a VAT note and a clarification text that, when tapped, records the packaging sub-screen
 * and opens the packaging info screen. Both texts come from string resources. The click goes
 * through PdpInteraction for tracking and through the navigation controller for the screen change.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderPdpPackagingInfoBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.ui.pdp.fragment.MarketplacePdpFragmentDirections
import com.zalrelio.marketplace.util.setTextFromHTML

/**
 * Sub-screen name passed to onTrackSubScreen on each tap of the clarification text.
 */
private const val SCREEN_NAME = "packaging"

class PdpPackagingInfoViewHolder(
    private val binding: ViewHolderPdpPackagingInfoBinding,
    private val pdpInteraction: PdpInteraction
) : PdpViewHolder<ViewHolderPdpPackagingInfoBinding, PdpSection.PackagingInfo>(binding) {

    private fun navigateToPackagingInfo(view: View) {
        // Tracking is reported before the navigate call, so the event is sent even if navigation
        // then throws.
        pdpInteraction.onTrackSubScreen(SCREEN_NAME)
        Navigation.findNavController(view).navigate(
            MarketplacePdpFragmentDirections.actionToPackagingInfoFragment()
        )
    }

    override fun bind(section: PdpSection.PackagingInfo) {
        binding.run {

            taxText.text =
                root.resources.getString(R.string.mp_all_prices_include_vat)
            packagingText.run {
                setTextFromHTML(root.resources.getString(R.string.mp_clarification_text))
                // Inside run, this refers to the clarification text view, which is the view used
                // to find the navigation controller.
                setOnClickListener { navigateToPackagingInfo(this) }
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pdpInteraction: PdpInteraction
        ): PdpPackagingInfoViewHolder {
            val binding = ViewHolderPdpPackagingInfoBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return PdpPackagingInfoViewHolder(binding, pdpInteraction)
        }
    }
}
