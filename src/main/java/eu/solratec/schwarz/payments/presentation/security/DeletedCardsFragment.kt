/*
 * Shows a confirmation screen after a card or IBAN is removed, with the icon, texts and analytics
 * event chosen by the payment type in its arguments. Dependencies are injected in onAttach.
 * onViewCreated then reads the type and runs the tracking, text, icon and listener setup, each of
 * which branches on it. Both the toolbar back action and the button close the host activity with
 * result code 2.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.Layouts
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentCardsDeletedBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.utils.setHtmlText
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.requirements.StringSupplier
import javax.inject.Inject

internal class DeletedCardsFragment : Fragment(Layouts.payments_sdk_fragment_cards_deleted) {

    private val binding by viewBinding(PaymentsSdkFragmentCardsDeletedBinding::bind)

    @Inject
    lateinit var literalsProvider: LocalizedStrings

    @Inject
    lateinit var chromeTabLauncher: ChromeTabHelper

    @Inject
    lateinit var tracker: LocalRequirements

    @Inject
    lateinit var tenderProvider: StringSupplier

    /**
     * Assigned only in onViewCreated; because it is lateinit, reading it earlier throws.
     */
    lateinit var paymentType: PaymentType

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback uses them.
        context.getPaymentsComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments bundle or the key is missing, the index is 0. newInstance stores the
        // enum ordinal under this same key, so the two key strings must match.
        paymentType = PaymentType.fromIndex(arguments?.getInt("arg_payment_type", 0) ?: 0)
        // These calls must stay after the assignment above, since each helper reads paymentType.
        trackView()
        populateTexts()
        applyDeletedIcon()
        setupListeners()
    }

    private fun applyDeletedIcon() {
        binding.iconImage.setImageResource(
            when (paymentType) {
                PaymentType.Iban -> Drawables.deleted_iban_icon
                PaymentType.Card -> Drawables.deleted_card_icon
            }
        )
    }

    private fun populateTexts() {
        binding.subtitleText.text = literalsProvider.get("schwarzpay_deletedcardmodal_title")
        binding.actionButton.text = literalsProvider.get("schwarzpay_deletedcardmodal_okbutton")
        // IBAN deletion shows HTML text containing a link. Card deletion fills the tender name,
        // capitalized for the current locale, into a plain localized template.
        binding.titleText.apply {
            when (paymentType) {
                PaymentType.Iban -> {
                    setHtmlText(
                        htmlText = literalsProvider.get("schwarzpay_fraudpreventiondeletion_textwithlink")
                    )
                }
                PaymentType.Card -> {
                    text =
                        literalsProvider.get(
                            "schwarzpay_deletedcardmodal_text",
                            tenderProvider.invoke().capitalize(Locale.current)
                        )
                }
            }
        }
    }

    private fun trackView() {
        // The same screen name is sent as both screenName and itemName in one view_item event.
        val screenName = when (paymentType) {
            PaymentType.Iban -> "acmewallet_deleteibanconfirmation_view"
            PaymentType.Card -> "acmewallet_deletedcardmodal_view"
        }

        tracker.invoke(
            "view_item",
            "productName" to "acmewallet",
            "screenName" to screenName,
            "itemName" to screenName
        )
    }

    private fun setupListeners() {
        // If the fragment is detached, activity is null and nothing happens.
        binding.toolbar.setNavigationOnClickListener {
            val activity = activity
            activity?.setResult(2)
            this.activity?.finish()
        }

        binding.actionButton.setOnClickListener {
            val activity = activity
            activity?.setResult(2)
            this.activity?.finish()
        }
    }

    companion object {
        /**
         * With a null type no arguments are set, so onViewCreated falls back to index 0.
         */
        internal fun newInstance(paymentType: PaymentType?): DeletedCardsFragment =
            DeletedCardsFragment().apply {
                paymentType?.let {
                    arguments = bundleOf("arg_payment_type" to it.ordinal)
                }
            }
    }
}
