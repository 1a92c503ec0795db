/*
 * Shows a seller's details and lets the user open each legal text in a separate screen. On view
 * creation it wires the back button and sends an Init event, carrying the seller ID and shipping
 * flag from the navigation args, to SellerDetailsViewModel. It then collects the view model's
 * state while the view is started. render copies each state onto the layout. bindSection shows a
 * legal row only when that row has HTML, and on a click it tracks the sub-screen under a fixed
 * name before navigating.
 */
package com.zalrelio.marketplace.seller.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSellerDetailBinding
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Seller details of a product (name, imprint, terms, return conditions, data protection, seller
 * info), as the seller's directions and args describe it; each legal section opens its text in
 * the seller info screen.
 */
@AndroidEntryPoint
class MarketplaceSellerDetailFragment :
    Hilt_MarketplaceSellerDetailFragment(R.layout.fragment_marketplace_seller_detail) {

    /**
     * productID from these args is read only when a section is tapped, and only for tracking.
     */
    private val params: MarketplaceSellerDetailFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentMarketplaceSellerDetailBinding::bind)
    private val viewModel: SellerDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Sent on every onViewCreated, so a view recreated after returning from the back stack
        // dispatches Init again.
        viewModel.dispatchEvent(SellerDetailViewEvent.Init(params.sellerID, params.isShippedByZalrelio))
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on the next start, so render never touches the binding of a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState().collect(::render)
            }
        }
    }

    /**
     * Every bound field is set from the state on each emission, so the screen reflects only the
     * latest state.
     */
    private fun render(state: SellerDetailState) = with(binding) {
        loadingView.isVisible = state.isLoading
        sellerName.text = state.sellerName
        sellerInfo.text = state.sellerInfo
        sellerInfo.isVisible = state.isSellerInfoVisible
        fbkInfo.root.isVisible = state.showFbkInfo
        bindSection(imprint, dividerImprint, state.imprintUrl, R.string.mp_seller_details_impressum_title, IMPRINT)
        bindSection(
            termsAndConditions,
            dividerTermsAndConditions,
            state.termsAndConditionsUrl,
            R.string.mp_seller_details_terms_title,
            TERMS,
        )
        bindSection(
            returnConditions,
            dividerReturnConditions,
            state.returnConditionsUrl,
            R.string.mp_seller_details_return_conditions_title,
            RETURN_CONDITIONS,
        )
        bindSection(
            dataProtection,
            dividerDataProtection,
            state.dataProtectionUrl,
            R.string.mp_seller_details_data_protection_title,
            DATA_PROTECTION,
        )
    }

    private fun bindSection(row: View, divider: View, html: String?, @StringRes titleRes: Int, screenName: String) {
        // Null and empty HTML both hide the row, and the divider follows the row. For example, a
        // null imprintUrl hides both imprint and dividerImprint.
        row.isVisible = !html.isNullOrEmpty()
        divider.isVisible = row.isVisible
        row.setOnClickListener {
            // Besides blocking navigation without text, returning here lets html be used as a
            // non-null String below through the isNullOrEmpty contract.
            if (html.isNullOrEmpty()) return@setOnClickListener
            // Tracking is sent before navigating, tagged with the section's constant name and the
            // product ID.
            viewModel.dispatchEvent(SellerDetailViewEvent.OnTrackSubScreen(screenName, params.productID))
            // The title string is resolved at click time and passed with the HTML as navigation
            // arguments.
            findNavController().safeNavigate(
                MarketplaceSellerDetailFragmentDirections.actionLaunchSellerInfoDetails(getString(titleRes), html),
                this,
            )
        }
    }

    private companion object {
        /**
         * These values are the screen names sent for tracking, not text shown in the layout.
         */
        const val IMPRINT = "Imprint"
        const val TERMS = "Terms"
        const val RETURN_CONDITIONS = "Return conditions"
        const val DATA_PROTECTION = "Data protection"
    }
}
