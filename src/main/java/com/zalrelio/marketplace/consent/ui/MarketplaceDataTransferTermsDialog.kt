/*
 * Shows the data-transfer consent terms full-screen as a Compose view with one labelled button
 * that closes the dialog.
 */
package com.zalrelio.marketplace.consent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zalrelio.marketplace.R
import com.zalrelio.ui.compose.view.DialogViewWithCTA
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketplaceDataTransferTermsDialog : FullScreenBaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling turned off, back presses and outside taps do nothing, so the button's
        // dismiss() call is the only way out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Strings are resolved here from the fragment's resources, each time the content
                // is composed.
                DialogViewWithCTA().Build(
                    getString(R.string.consent_data_transfer_title),
                    getString(R.string.consent_data_transfer_desc),
                    getString(R.string.coupon_personalisation_consent_cta_back_text),
                    {
                        dismiss()
                    }
                )
            }
        }
    }
}
