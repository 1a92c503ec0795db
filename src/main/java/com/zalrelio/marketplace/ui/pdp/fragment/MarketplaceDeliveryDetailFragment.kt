/*
 * Shows the delivery price and the delivery date received through navigation arguments, and gives
 * the toolbar a back button that pops this screen.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceDeliveryDetailBinding
import com.zalrelio.ui.util.viewBinding

/**
 *  Display delivery details of Marketplace Product's Details Screen
 */
internal class MarketplaceDeliveryDetailFragment :
    Fragment(R.layout.fragment_marketplace_delivery_detail) {

    /**
     * Bound from the fragment's view, so read it only once the view exists, as onViewCreated does.
     */
    private val binding by viewBinding(FragmentMarketplaceDeliveryDetailBinding::bind)
    /**
     * navArgs parses the fragment's arguments lazily on first access.
     */
    private val deliveryArgs: MarketplaceDeliveryDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(deliveryArgs.args.deliveryInfo) {
                // Sets the layout variable so data-bound views show the same Delivery as the texts
                // set below.
                binding.delivery = this
                deliveryPriceAmount.text = priceText
                // When showHauler is true, the fixed forwarding-delivery string is shown no matter
                // what datePreview holds.
                deliveryDateContent.text = if (showHauler) {
                    getString(R.string.mp_forwarding_delivery_short)
                } else {
                    datePreview
                }
            }
            // Pops back to whichever destination opened this screen.
            topAppBar.setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }
}
