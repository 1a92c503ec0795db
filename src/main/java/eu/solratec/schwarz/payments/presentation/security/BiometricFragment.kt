/*
 * Fragment that offers to protect the user's PIN with biometrics, created through newInstance,
 * which stores the customer and payment type in the arguments bundle. Dependencies are injected on
 * attach, the layout is inflated into a nullable binding, and each button click sends a tracking
 * call before acting. Accepting asks the biometric helper to encrypt the PIN, and the callback
 * reports the result to the SecurityView listener as continue, back or retry.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.LayoutRes2
import eu.solratec.schwarz.payments.databinding.ToolbarTextBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper
import eu.solratec.schwarz.payments.presentation.tracking.ScreenTracker
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.requirements.StringSupplier
import javax.inject.Inject

/**
 * The PIN and the listener are held as constructor fields, not in the arguments bundle, so only
 * the customer and payment type are saved there.
 */
class BiometricFragment(
    private val currentPin: String,
    private val securityListener: SecurityView,
) : Fragment(LayoutRes2.fragment_biometric) {
    @Inject
    lateinit var biometricHelper: BiometricsHelper

    @Inject
    lateinit var literalsProvider: LocalizedStrings

    @Inject
    lateinit var biometricTracker: ScreenTracker

    @Inject
    lateinit var tenderProvider: StringSupplier

    /**
     * Non-null only between onCreateView and onDestroyView; the !! accesses below rely on
     * setupViews running inside that window.
     */
    private var binding: ToolbarTextBinding? = null

    override fun onAttach(context: Context) {
        // Injection must come before initialize, because biometricHelper is a lateinit field and
        // reading it before it is set throws UninitializedPropertyAccessException.
        context.getPaymentsComponent().inject(this)
        super.onAttach(context)
        biometricHelper.initialize(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToolbarTextBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive through the
        // binding.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // When no biometrics are enrolled, the listener is asked to go back.
        if (!biometricHelper.isEnrolled()) {
            securityListener.onBack()
        }
        // Missing arguments fall back to an empty customer and to index 0 for
        // PaymentType.fromIndex.
        val customer = arguments?.getString("arg_customer") ?: ""
        val paymentType = PaymentType.fromIndex(arguments?.getInt("arg_payment_type") ?: 0)

        biometricTracker.trackCancel(customer, paymentType)

        setupViews()
    }

    private fun setupViews() {
        val customer = arguments?.getString("arg_customer") ?: ""
        val paymentType = PaymentType.fromIndex(arguments?.getInt("arg_payment_type") ?: 0)

        // The tender string is capitalized in the current locale, so "card" becomes "Card", and it
        // is then passed as an extra argument to both literal lookups.
        val tender = tenderProvider().capitalize(Locale.current)
        binding!!.subtitleText.text =
            literalsProvider.get(
                "schwarzpay_biometricsactivation_fingerprinttitle",
                tender,
            )
        binding!!.titleText.text =
            literalsProvider.get(
                "schwarzpay_biometricsactivation_fingerprinttext",
                tender,
            )

        binding!!.primaryButton.let {
            it.text = literalsProvider.get("schwarzpay_biometricsactivation_fingerprintpositivebutton")
            // The click is tracked before authentication starts, so it is recorded even if the
            // biometric prompt later fails.
            it.setOnClickListener {
                biometricTracker.trackSubmit(customer, paymentType)
                authenticateWithBiometrics()
            }
        }

        binding!!.secondaryButton.let {
            it.text = literalsProvider.get("schwarzpay_biometricsactivationmodal_negativebutton")
            it.setOnClickListener {
                biometricTracker.trackOpen(customer, paymentType)
                securityListener.onBack()
            }
        }

        // The toolbar navigation and the secondary button both send the listener back and differ
        // only in their tracking call.
        binding!!.toolbar.setNavigationOnClickListener {
            biometricTracker.trackClose(customer, paymentType)
            securityListener.onBack()
        }
    }

    private fun authenticateWithBiometrics() {
        // The PIN's bytes, UTF-8 by Kotlin's default, are encrypted by the helper with this
        // fragment as host, and the lambda receives a Result whose exception decides which
        // listener call follows.
        biometricHelper.encryptSecurityData(
            "examplepay_biometrics_view",
            fragment = this,
            data = currentPin.toByteArray(),
        ) { result ->
            val exception = result.exceptionOrNull()

            if (exception == null) {
                securityListener.onContinue()
            } else {
                // Only a user cancel sends the listener back; any other exception asks it to
                // retry.
                if (exception == BiometricsHelper.BiometricException.CancelledByUser) {
                    securityListener.onBack()
                } else {
                    securityListener.onRetry()
                }
            }
        }
    }

    companion object {
        fun newInstance(
            customer: String,
            paymentType: PaymentType,
            currentPin: String,
            securityListener: SecurityView,
        ): BiometricFragment {
            val fragment = BiometricFragment(currentPin, securityListener)
            // The payment type is stored as its ordinal, and onViewCreated and setupViews read it
            // back through PaymentType.fromIndex.
            fragment.arguments =
                bundleOf(
                    "arg_customer" to customer,
                    "arg_payment_type" to paymentType.ordinal,
                )
            return fragment
        }
    }
}
