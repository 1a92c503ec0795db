/*
 * Shows the information screen for a sponsored search result. It reads four nullable string
 * arguments from its navigation arguments and renders them with SponsoredProductView inside a
 * ComposeView. The screen's close callback pops the back stack. When productURL is null the
 * composition emits nothing and the view stays empty.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SponsoredSearchResultInformationFragment : Hilt_SponsoredSearchResultInformationFragment() {

    /**
     * The arguments are parsed lazily from the fragment's argument bundle through fromBundle on
     * first access, so a missing key throws only when setContent first reads args.
     */
    private val args: SponsoredSearchResultInformationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Only productURL decides whether anything is shown. The null check makes the !!
                // on the next line hold.
                if (args.productURL != null) {
                    // The three optional names fall back to empty strings. The final lambda
                    // returns to the previous destination.
                    SponsoredProductView(
                        args.productURL!!,
                        args.productName ?: "",
                        args.advertiserName ?: "",
                        args.adSponsorName ?: "",
                        { findNavController().popBackStack() }
                    )
                }
            }
        }
    }
}
