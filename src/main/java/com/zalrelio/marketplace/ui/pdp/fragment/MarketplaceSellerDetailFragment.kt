/*
 * Shows one seller's details on a screen whose view model is built for the seller ID from the
 * navigation arguments. The layout binds straight to that view model, and the fragment adds only
 * navigation. For each non-null seller the view model emits, four row click handlers are wired.
 * Each handler opens a detail screen with a localized title and one of the seller's HTML texts.
 * The lateinit binding is assigned in onCreateView, so onViewCreated and the click handlers must
 * run after it.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSellerDetailBinding
import com.zalrelio.marketplace.model.SellerDetails
import com.zalrelio.marketplace.ui.pdp.uimodel.SellerDetailsViewModel
import com.zalrelio.marketplace.util.safeNavigate

/**
 * A fragment that shows seller details and links to the seller's imprint,
 * return conditions, terms and data protection pages.
 */

class MarketplaceSellerDetailFragment : Fragment() {

    private val params: MarketplaceSellerDetailFragmentArgs by navArgs()
    /**
     * The factory lambda runs on the first access, in onCreateView, when requireContext() is
     * valid; reaching viewModel before the fragment is attached would throw.
     */
    private val viewModel by viewModels<SellerDetailsViewModel> {
        SellerDetailsViewModel.Factory(requireContext().applicationContext as Application, params.sellerID)
    }
    private lateinit var binding: FragmentMarketplaceSellerDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarketplaceSellerDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Using the view's lifecycle lets bound LiveData expressions update the layout and stop
        // observing once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Observing with the view lifecycle keeps observers from stacking when the view is
        // recreated. Each non-null seller rebinds every row click listener, replacing the earlier
        // ones. A null seller keeps the previous listeners, so the rows do nothing until the first
        // seller arrives.
        viewModel.seller.observe(viewLifecycleOwner) {
            if (it != null) {
                setupSellerLinksNavigation(it)
            }
        }
    }

    /**
     * Sends the title and the raw HTML string as navigation arguments to the seller info detail
     * destination.
     */
    private fun navigateToDetailInfo(
        navTitle: String,
        sellerDetailHtml: String
    ) {
        val action =
            MarketplaceSellerDetailFragmentDirections.actionLaunchSellerInfoDetails(
                navTitle,
                sellerDetailHtml
            )

        findNavController().safeNavigate(action, this)
    }

    /**
     * Each listener captures this sellerDetails instance, so a tap uses the seller that was
     * current when the listeners were last set.
     */
    private fun setupSellerLinksNavigation(sellerDetails: SellerDetails) {
        binding.apply {

            imprintContainer.setOnClickListener {
                // If imprint is null the row stays clickable but a tap does nothing; the other
                // three rows follow the same rule.
                sellerDetails.imprint?.let { imprint ->
                    val navTitle = getString(R.string.mp_seller_details_impressum_title)
                    navigateToDetailInfo(navTitle, imprint)
                }
            }

            returnConditionsContainer.setOnClickListener {
                sellerDetails.returnConditions?.let {
                    val navTitle = getString(R.string.mp_seller_details_return_conditions_title)
                    navigateToDetailInfo(navTitle, it)
                }
            }

            termsContainer.setOnClickListener {
                sellerDetails.termsConditions?.let {
                    val title = getString(R.string.mp_seller_details_terms_title)
                    navigateToDetailInfo(title, it)
                }
            }

            dataProtectionContainer.setOnClickListener {
                sellerDetails.dataProtection?.let {
                    val title = getString(R.string.mp_seller_details_data_protection_title)
                    navigateToDetailInfo(title, it)
                }
            }
        }
    }
}
