/*
 * Shows fixed packaging information: when its view is created, it renders an HTML string resource
 * into packagingDetails and makes the top bar's navigation button pop the back stack.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePackagingInfoBinding
import com.zalrelio.marketplace.util.setTextFromHTML
import com.zalrelio.ui.util.viewBinding

class MarketplacePackagingInfoFragment : Fragment(
    R.layout.fragment_marketplace_packaging_info
) {

    /**
     * Bound from the view inflated from the layout passed to the Fragment constructor.
     */
    private val binding: FragmentMarketplacePackagingInfoBinding by viewBinding {
        FragmentMarketplacePackagingInfoBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.packagingDetails.setTextFromHTML(
            binding.root.resources.getString(R.string.mp_package_extended_info_body)
        )

        binding.topAppBar.setNavigationOnClickListener {
            // Returns to the previous destination; the Boolean result is ignored.
            findNavController().popBackStack()
        }
    }
}
