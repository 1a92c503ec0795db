/*
 * Offers to protect the current PIN with biometrics and reports the outcome to a SecurityListener.
 * onAttach injects dependencies and initializes the helper, onCreateView inflates the binding, and
 * onViewCreated tracks the view, pads for system bars and wires the texts and buttons. The primary
 * button encrypts the PIN and maps success, user cancellation and any other failure to activated,
 * skipped and error. Skip and back both report skipped.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentAddBiometricBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import eu.solratec.schwarz.payments.presentation.tracking.BiometricTracker
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

/**
 * The PIN and listener arrive through the constructor and are never put in the arguments bundle;
 * the PIN is only read when encrypting.
 */
internal class ActivateBiometricFragment(
    private val currentPin: String,
    private val securityListener: SecurityListener,
) : Fragment(R.layout.j) {

    /**
     * These lateinit fields are filled by inject in onAttach, and reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var biometricHelper: BiometricHelper

    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    lateinit var biometricTracker: BiometricTracker

    lateinit var tenderProvider: SchwarzPayTenderProvider

    /**
     * Non-null only between onCreateView and onDestroyView, so getBinding throws
     * NullPointerException outside that window.
     */
    private var binding: PaymentsSdkFragmentAddBiometricBinding? = null

    private fun getBinding(): PaymentsSdkFragmentAddBiometricBinding {
        return binding!!
    }

    private fun setupViews() {
        // Missing arguments fall back to an empty customer and ordinal 0 for the payment type, the
        // same defaults onViewCreated uses for tracking.
        val customer = arguments?.getString(ARG_CUSTOMER) ?: ""
        val paymentType = PaymentType.fromOrdinal(arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0)
        // Upper-cases the first character with the current locale, e.g. "abc" becomes "Abc", and
        // is passed as the argument of both texts.
        val tenderName = tenderProvider().capitalize(Locale.current)

        getBinding().descriptionText.text = literalsProvider.get(
            "schwarzpay_biometricsactivation_fingerprinttitle",
            tenderName
        )

        getBinding().titleText.text = literalsProvider.get(
            "schwarzpay_biometricsactivation_fingerprinttext",
            tenderName
        )

        getBinding().primaryButton.apply {
            text =
                literalsProvider.get("schwarzpay_biometricsactivation_fingerprintpositivebutton")

            setOnClickListener {
                biometricTracker.trackBiometricsPositiveTap(customer, paymentType)
                startBiometricAuth()
            }
        }

        getBinding().secondaryButton.apply {
            text =
                literalsProvider.get("schwarzpay_biometricsactivationmodal_negativebutton")

            setOnClickListener {
                biometricTracker.trackBiometricsSkipTap(customer, paymentType)
                securityListener.onBiometricsSkipped()
            }
        }

        getBinding().toolbar.setNavigationOnClickListener {
            biometricTracker.trackBiometricsNegativeTap(customer, paymentType)
            securityListener.onBiometricsSkipped()
        }
    }

    private fun startBiometricAuth() {
        // The PIN's UTF-8 bytes go to the helper with this fragment and a screen name, and only
        // the failure in the result, if any, decides which listener method runs.
        biometricHelper.encrypt(
            screen = "schwarzpay_biometrics_view",
            fragment = this,
            dataToEncrypt = currentPin.toByteArray(),
        ) { result: Result<ByteArray> ->
            val exception = result.exceptionOrNull()

            if (exception == null) {
                securityListener.onBiometricsActivated()
            } else if (exception == BiometricHelper.BiometricsExceptions.CancelledByUser) {
                securityListener.onBiometricsSkipped()
            } else {
                securityListener.onBiometricsError()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection has to come first because initialize is called on the lateinit
        // biometricHelper, which is unset until inject runs.
        context.getPaymentsComponent().inject(this)
        super.onAttach(context)
        biometricHelper.initialize(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentsSdkFragmentAddBiometricBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no biometrics are available the listener hears skipped right away, yet the tracking
        // and view setup below still run.
        if (!biometricHelper.isBiometricAvailable()) {
            securityListener.onBiometricsSkipped()
        }
        biometricTracker.trackBiometricsView(
            customer = arguments?.getString(ARG_CUSTOMER) ?: "",
            paymentType = PaymentType.fromOrdinal(arguments?.getInt(ARG_PAYMENT_TYPE) ?: 0)
        )
        // Pads the root by the system bar insets and returns them unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root) { v, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupViews()
    }

    companion object {
        private const val ARG_CUSTOMER = "arg_customer"
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"

        fun newInstance(
            customer: String,
            paymentType: PaymentType,
            currentPin: String,
            securityListener: SecurityListener
        ): ActivateBiometricFragment {
            // Only the customer and the payment type's ordinal go into the bundle; e.g. the second
            // enum constant is stored as 1 and read back through fromOrdinal.
            return ActivateBiometricFragment(currentPin, securityListener).apply {
                arguments = bundleOf(
                    ARG_CUSTOMER to customer,
                    ARG_PAYMENT_TYPE to paymentType.ordinal
                )
            }
        }
    }
}
