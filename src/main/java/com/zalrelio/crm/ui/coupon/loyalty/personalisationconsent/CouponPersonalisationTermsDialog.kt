/*
 * Shows the personalisation terms as a dialog that back and outside taps cannot close. It builds a
 * title, a description and a single back button through DialogViewWithCTA. The dismiss request
 * only closes this dialog. When this dialog is opened from the consent dialog's child manager,
 * that dialog stays underneath.
 */
package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

import com.zalrelio.crm.R
import com.zalrelio.ui.compose.view.DialogViewWithCTA

import dagger.hilt.android.AndroidEntryPoint

@Suppress("DEPRECATION", "NoFragment")
@AndroidEntryPoint
class CouponPersonalisationTermsDialog : Hilt_CouponPersonalisationTermsDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the dialog is not cancelable, the button's dismiss request is the only way to
        // close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Strings are resolved through the fragment at each composition, so they follow the
        // current configuration's resources.
        setContent {
            val view = DialogViewWithCTA()
            view.Build(
                title = getString(R.string.coupon_personalisation_terms_title),
                content = getString(R.string.coupon_personalisation_terms_desc),
                buttonText = getString(R.string.coupon_personalisation_consent_cta_back_text),
                onDismissRequest = remember(this@CouponPersonalisationTermsDialog) {
                    {
                        // The callback is remembered per fragment, so recompositions pass the same
                        // lambda instance.
                        dismiss()
                    }
                },
            )
        }
    }
}
