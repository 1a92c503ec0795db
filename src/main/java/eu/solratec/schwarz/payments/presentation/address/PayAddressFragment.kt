/*
 * Displays a read-only address passed in its arguments, with a toolbar titled from the literals
 * provider and an optional error snackbar. Dependencies are injected in onAttach. onViewCreated
 * fills the text, sets up the toolbar, shows the message if one was given and records a view
 * analytics event, and each tap on the address records a tap event. Navigation up is routed
 * through the activity's back dispatcher.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentLidlpayAddressBinding
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.FragmentViewBindingDelegate
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import eu.solratec.schwarz.payments.theme.ThemeManager

internal class PayAddressFragment : Fragment(R.layout.payments_sdk_fragment_lidlpay_address) {
    lateinit var literals: InternalSchwarzPayLiteralsProvider
    lateinit var trackEventUseCase: InternalSchwarzPayTrackEventUseCase
    lateinit var tenderProvider: SchwarzPayTenderProvider
    private val bindingDelegate: FragmentViewBindingDelegate<PaymentsSdkFragmentLidlpayAddressBinding> =
        viewBinding(PayAddressBinder)
    private val binding: PaymentsSdkFragmentLidlpayAddressBinding by bindingDelegate

    /**
     * Lazy so tenderProvider is read only after onAttach has injected it; a tender name "pay", for
     * example, becomes "Pay" under the current locale.
     */
    private val addressTitle by lazy { tenderProvider().capitalize(Locale.current) }

    override fun onAttach(context: Context) {
        context.getPaymentsComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing address argument shows empty text rather than failing.
        binding.addressText.text = arguments?.getString(ARG_ADDRESS) ?: ""
        setupToolbar()
        // newInstance stores a null message as null, so no snackbar appears unless a message was
        // passed.
        arguments?.getString(ARG_MESSAGE)?.let { showSnackbar(it) }
        trackViewEvent()

        binding.addressText.setOnClickListener { trackTapEvent() }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // The literal is looked up by key, with the capitalized tender name passed along as
            // the second argument.
            title = literals.get("schwarzpay_address_title", addressTitle)
            setNavigationOnClickListener(::onNavigationClick)
        }
    }

    private fun onNavigationClick(view: View) {
        // Goes through the dispatcher so any registered back callbacks handle this the same as a
        // system back press.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun showSnackbar(message: String) {
        // Does nothing if the view or context is already gone.
        view?.let { view ->
            context?.let { context ->
                Snackbar
                    .make(view, message, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(themeManager.getErrorColor(context))
                    .setTextColor(ContextCompat.getColor(context, R.color.payments_sdk_snackbar_text))
                    .show()
            }
        }
    }

    private fun trackViewEvent() {
        trackEventUseCase(
            "view_item",
            "productName" to "acmewallet",
            "screenName" to "acmewallet_acmewalletaddress_view",
            "itemName" to "acmewallet_acmewalletaddress_view",
        )
    }

    private fun trackTapEvent() {
        trackEventUseCase(
            "tap_item",
            "productName" to "acmewallet",
            "screenName" to "acmewallet_acmewalletaddress_view",
            "itemName" to "acmewallet_acmewalletaddress_address",
        )
    }

    /**
     * Read only when a snackbar is shown, for its background error color.
     */
    private val themeManager: ThemeManager = ThemeManager.getInstance()

    public companion object {
        private const val ARG_ADDRESS = "arg_address"
        private const val ARG_MESSAGE = "arg_message"

        public fun newInstance(
            address: String,
            message: String? = null,
        ): PayAddressFragment = PayAddressFragment().apply { arguments = bundleOf(ARG_ADDRESS to address, ARG_MESSAGE to message) }
    }
}
