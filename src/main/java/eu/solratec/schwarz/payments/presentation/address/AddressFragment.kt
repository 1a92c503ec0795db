/*
 * Shows a single address screen: the address string and an optional message come in through the
 * arguments built by create, and the toolbar title comes from a localized string with the
 * capitalized supplied value. Dependencies are injected in onAttach, before onViewCreated reads
 * them to fill the views. A view event is reported each time the view is created, and a tap event
 * each time the address text is tapped.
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
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.requirements.StringSupplier
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject

class AddressFragment : Fragment(R.layout.payments_sdk_fragment_lidlpay_address) {

    @Inject
    lateinit var literals: LocalizedStrings

    @Inject
    lateinit var trackEventUseCase: LocalRequirements

    @Inject
    lateinit var tenderProvider: StringSupplier

    /**
     * Computed on first read in setupToolbar, which runs after onAttach has set tenderProvider;
     * reading it earlier would hit an uninitialized lateinit field.
     */
    private val titleLazy by lazy { tenderProvider().capitalize(Locale.current) }

    private val binding by viewBinding(PaymentsSdkFragmentLidlpayAddressBinding::bind)
    private val theme = ThemeManager.getInstance()

    companion object {
        private const val ARG_ADDRESS = "arg_address"
        private const val ARG_MESSAGE = "arg_message"

        // When message is null the bundle holds a null under ARG_MESSAGE, so getString returns
        // null in onViewCreated and no snackbar is shown.
        fun create(address: String, message: String? = null): AddressFragment {
            return AddressFragment().apply {
                arguments = bundleOf(
                    ARG_ADDRESS to address,
                    ARG_MESSAGE to message
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection must happen here so the lateinit fields are set before onViewCreated and the
        // lazy title read them.
        context.getPaymentsComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set address text
        binding.titleText.text = arguments?.getString(ARG_ADDRESS) ?: ""

        // The toolbar title is read from literals with the key and titleLazy as arguments.
        setupToolbar()

        // Show message if exists
        arguments?.getString(ARG_MESSAGE)?.let {
            showMessage(it)
        }

        // Reported on every onViewCreated, so a recreated view reports view_item again.
        trackItemView()

        // Track taps on the address
        binding.titleText.setOnClickListener {
            trackItemTap()
        }
    }
    private fun setupToolbar() {
        binding.toolbar.title = literals.get("schwarzpay_address_title", titleLazy)
        binding.toolbar.setNavigationOnClickListener {
            // Going through the activity's dispatcher lets any registered back callbacks run; if
            // the fragment has no activity, nothing happens.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }




    private fun showMessage(message: String) {
        // Returning early here means the view!! and requireContext() calls below do not throw when
        // called while the fragment is not attached.
        if (view == null || context == null) return

        Snackbar.make(view!!, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(theme.getBorderColor(requireContext()))
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_text_color))
            .show()
    }
    /**
     * Shares productName and screenName with trackItemView and differs only in the event name and
     * itemName.
     */
    private fun trackItemTap() {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_lidlpayaddress_view",
            "itemName" to "lidlpay_lidlpayaddress_address"
        )
    }

    private fun trackItemView(){
        trackEventUseCase.invoke(
            "view_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_lidlpayaddress_view",
            "itemName" to "lidlpay_lidlpayaddress_view"
        )
    }
}
