/*
 * Shows a confirmation that the user's payment method was deleted, with the icon, texts and
 * tracking event chosen by the payment type, and closes the host activity on back or OK. The
 * payment type comes from the arguments bundle and is resolved into the lateinit field at the
 * start of onViewCreated, before tracking, texts and icon read it. The binding is built from the
 * layout already inflated by the Fragment constructor through CardsDeletedFragmentBinder.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentCardsDeletedBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.utils.setHtmlText
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.FragmentViewBindingDelegate
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

internal class CardsDeletedFragment : Fragment(R.layout.payments_sdk_fragment_cards_deleted) {

    /**
     * These fields are filled by inject in onAttach, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    lateinit var urlLauncher: UrlLauncher

    lateinit var tracker: InternalSchwarzPayTrackEventUseCase

    lateinit var tenderProvider: SchwarzPayTenderProvider

    /**
     * The delegate binds the layout inflated by the Fragment constructor, using the shared binder
     * instance.
     */
    private val bindingDelegate: FragmentViewBindingDelegate<PaymentsSdkFragmentCardsDeletedBinding> =
        viewBinding(CardsDeletedFragmentBinder.INSTANCE)
    private val binding by bindingDelegate

    /**
     * Set first in onViewCreated, and the tracking, text and icon steps after it depend on that
     * order.
     */
    lateinit var paymentType: PaymentType

    override fun onAttach(context: Context) {
        context.getPaymentsComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, as when newInstance was given null, this reads ordinal 0.
        paymentType = PaymentType.fromOrdinal(arguments?.getInt(ARG_PAYMENT_TYPE, 0) ?: 0)
        trackViewItem()
        populateTexts()
        showPaymentIcon()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setupListeners()
    }

    private fun showPaymentIcon() {
        // This when covers exactly Card and Iban with no else, so a new PaymentType value needs a
        // branch here, in populateTexts and in trackViewItem.
        binding.iconImage.setImageResource(
            when (paymentType) {
                PaymentType.Card -> R.drawable.ic_card
                PaymentType.Iban -> R.drawable.ic_iban
            }
        )
    }

    private fun populateTexts() {
        binding.titleText.text =
            literalsProvider.get("schwarzpay_deletedcardmodal_title")
        binding.okButton.text = literalsProvider.get("schwarzpay_deletedcardmodal_okbutton")
        // Card gets plain text with the capitalized tender name as argument, while Iban gets its
        // literal rendered through setHtmlText.
        when (paymentType) {
            PaymentType.Card -> {
                binding.descriptionText.text = literalsProvider.get(
                    "schwarzpay_deletedcardmodal_text",
                    tenderProvider().capitalize(Locale.current)
                )
            }

            PaymentType.Iban -> {
                binding.descriptionText.setHtmlText(
                    literalsProvider
                        .get(
                            key = "schwarzpay_fraudpreventiondeletion_textwithlink"
                        ),
                )
            }
        }
    }

    private fun trackViewItem() {
        val screenName = when (paymentType) {
            PaymentType.Card -> {
                "lidlpay_deletedcardmodal_view"
            }

            PaymentType.Iban -> {
                "lidlpay_deleteibanconfirmation_view"
            }
        }

        // The same screen name is sent as both screenName and itemName; e.g. a Card sends
        // lidlpay_deletedcardmodal_view for both.
        tracker(
            "view_item",
            "productName" to "lidlpay",
            "screenName" to screenName,
            "itemName" to screenName
        )
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { finishOnNavigate() }

        binding.okButton.setOnClickListener { finishOnConfirm() }
    }

    private fun finishOnNavigate() {
        // Back and OK end alike with result code 2 and then finish, and with no host activity
        // attached both calls are skipped by the ?. operator.
        activity?.setResult(2)
        activity?.finish()
    }

    private fun finishOnConfirm() {
        activity?.setResult(2)
        activity?.finish()
    }

    companion object {

        private const val ARG_PAYMENT_TYPE = "arg_payment_type"

        /**
         * A null payment type leaves arguments unset, which onViewCreated treats as ordinal 0.
         */
        fun newInstance(paymentType: PaymentType?): CardsDeletedFragment {
            return CardsDeletedFragment().apply {
                paymentType?.let {
                    arguments = bundleOf(
                        ARG_PAYMENT_TYPE to it.ordinal
                    )
                }
            }
        }

    }
}
