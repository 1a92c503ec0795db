/*
 * Shows a product description passed as an HTML string under the "description" argument, rendered
 * as styled text below a top app bar whose navigation button pops the back stack.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpDescriptionBinding
import com.zalrelio.ui.util.viewBinding

class MarketplacePdpDescriptionFragment : Fragment(R.layout.fragment_marketplace_pdp_description) {

    private val binding by viewBinding(FragmentMarketplacePdpDescriptionBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is read straight from the arguments bundle rather than through navArgs, so a
        // missing key gives null instead of throwing.
        val description = arguments?.getString("description")

        binding.topAppBar.setTitleTextAppearance(context,R.style.CollapsedAppBarTitle)

        // The one-argument Html.fromHtml overload is deprecated, hence the suppression; it turns
        // the HTML tags into spans the TextView can display.
        @Suppress("DEPRECATION")
        binding.pdpDetailsView.text = Html.fromHtml(description)
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
