/*
 * Shows a consent prompt that the user cannot dismiss with back or outside taps, drawn in Compose
 * by CouponPersonalisationConsentView. The view receives description text with one bold,
 * underlined word, plus three callbacks. The word's callback opens
 * CouponPersonalisationTermsDialog on this fragment's child manager. Accept and cancel each notify
 * the optional listener and then dismiss, so the listener should be set before the dialog is
 * shown.
 */
package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.fragment.app.DialogFragment

import com.zalrelio.crm.R

import dagger.hilt.android.AndroidEntryPoint

@Suppress("DEPRECATION", "NoFragment")
@AndroidEntryPoint
class CouponPersonalisationConsentDialog : Hilt_CouponPersonalisationConsentDialog() {

    /**
     * When null, accept and cancel only dismiss the dialog.
     */
    var listener: DialogClickListener? = null

    private fun attributedString(): AnnotatedString = buildAnnotatedString {
        val mainDescription = requireContext().getString(R.string.coupon_personalisation_consent_desc)
        val clickableWord = requireContext().getString(R.string.coupon_personalisation_consent_clickable_word)
        // Only the word's first occurrence is marked, and the word must appear in the description.
        // For example, "Read the terms here" with "terms" gives start 9 and end 14, where the end
        // is exclusive.
        val startIndex = mainDescription.indexOf(clickableWord)
        val endIndex = startIndex + clickableWord.length

        // The builder starts empty, so the offsets found in mainDescription apply directly to the
        // appended text.
        append(mainDescription)
        // The annotation and the style span the same range, so the styled word is the part that
        // carries the tag.
        addStringAnnotation(
            tag = "Teilnahmenbedinungen",
            annotation = clickableWord,
            start = startIndex,
            end = endIndex,
        )
        addStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            ),
            start = startIndex,
            end = endIndex,
        )
    }

    /**
     * Using the child manager nests the terms dialog under this one, tagged with the class's
     * simple name.
     */
    private fun navigateToTermsDialog() {
        val couponPersonalisationTermsDialog = CouponPersonalisationTermsDialog()
        couponPersonalisationTermsDialog.show(
            childFragmentManager,
            CouponPersonalisationTermsDialog::class.java.simpleName,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The view and the string are rebuilt on each recomposition, but the remembered lambdas,
        // keyed on this fragment, keep their identity.
        setContent {
            val couponNotificationView = CouponPersonalisationConsentView()
            val attributedString = attributedString()
            couponNotificationView.CouponNotificationDialog(
                attributedString,
                remember(this@CouponPersonalisationConsentDialog) { { navigateToTermsDialog() } },
                remember(this@CouponPersonalisationConsentDialog) {
                    {
                        // The listener is called before dismiss, while the fragment is still
                        // attached.
                        listener?.onAcceptClicked()
                        dismiss()
                    }
                },
                remember(this@CouponPersonalisationConsentDialog) {
                    {
                        listener?.onCancelClicked()
                        dismiss()
                    }
                },
            )
        }
    }

    companion object {
        const val CONSENT_DIALOG = "consent_dialog"
        const val ACTION = "action"
    }
}
