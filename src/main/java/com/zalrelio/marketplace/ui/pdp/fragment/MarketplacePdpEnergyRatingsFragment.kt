/*
 * Shows an energy-rating image on its own screen. The URL comes from the typed navigation
 * arguments, Glide loads it into the zoomable image view once the view exists, and the app bar's
 * navigation button pops the back stack.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpEnergyRatingsBinding
import com.zalrelio.ui.util.viewBinding

class MarketplacePdpEnergyRatingsFragment : Fragment(R.layout.fragment_marketplace_pdp_energy_ratings) {

    private val binding by viewBinding(FragmentMarketplacePdpEnergyRatingsBinding::bind)
    /**
     * navArgs parses the arguments lazily on first access, so if energyImageUrl is missing,
     * fromBundle throws IllegalArgumentException inside onViewCreated.
     */
    private val params by navArgs<MarketplacePdpEnergyRatingsFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Glide request uses the root view's context and loads asynchronously, filling the
        // image view when the image arrives.
        Glide.with(binding.root.context)
                .load(params.energyImageUrl)
                .into(binding.ivZoomableEnergyRatings)

        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
