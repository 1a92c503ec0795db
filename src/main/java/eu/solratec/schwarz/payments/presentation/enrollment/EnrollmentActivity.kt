/*
 * Hosts the enrollment flow. onCreate applies the theme and edge-to-edge layout, inflates the
 * container and registers a back callback. On first creation, onPostCreate picks the starting
 * fragment from the intent extras: a Card type starts the enrollment web view, and an Iban type
 * starts SEPA onboarding with the origin extra. That fragment is put on the back stack under
 * "stack_enrollment". Back presses pop one entry at a time and finish the activity when only one
 * entry remains.
 */
package eu.solratec.schwarz.payments.presentation.enrollment

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import eu.solratec.schwarz.payments.databinding.PaymentsSdkActivityEnrollmentBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.ProcessContainer
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewFragment
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.theme.ThemeManager

/**
 * Implements ProcessContainer, which PaymentProcessResultFragment checks for before it sets an
 * activity result.
 */
internal class EnrollmentActivity : AppCompatActivity(), ProcessContainer {

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A count of 1 means only the starting fragment is left, so going back leaves the
            // activity instead of showing an empty container.
            if (supportFragmentManager.backStackEntryCount == 1) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    private lateinit var binding: PaymentsSdkActivityEnrollmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and edge-to-edge setup come before super.onCreate and before inflation, so the
        // layout is created with them applied.
        setTheme(ThemeManager.getInstance().getButtonStyle())
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = PaymentsSdkActivityEnrollmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // After a recreation the fragment manager restores the existing back stack, so adding the
        // starting fragment again would duplicate it.
        if (savedInstanceState != null) return

        // A missing customer extra becomes an empty string.
        val customer = intent.getStringExtra("arg_customer") ?: ""
        // A missing payment type extra falls back to ordinal 0.
        val paymentType = PaymentType.fromOrdinal(intent.getIntExtra("arg_payment_type", 0))
        val fragment = when (paymentType) {
            PaymentType.Card -> EnrollmentWebViewFragment.newInstance(PaymentType.Card, customer)

            PaymentType.Iban -> {
                val origin = intent.getStringExtra("arg_origin")
                // A missing origin falls back to "inStore", the same default as
                // EnrollmentIntentBuilder.
                SepaOnBoardingFragmentBuilder.build(origin ?: "inStore", customer)
            }
        }

        supportFragmentManager.apply {
            beginTransaction().let { transaction ->
                transaction.addToBackStack("stack_enrollment")
                transaction.replace(binding.fragmentContainer.id, fragment)
                transaction.commit()
            }
        }
    }
}
