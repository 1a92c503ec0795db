/*
 * Packs the parameters of the PIN flow into intent extras for SecurityActivity, and reads the mode
 * back from an intent or from an arguments bundle. The mode and the payment type travel as enum
 * ordinals. SecurityMode.fromOrdinal turns the stored mode back into a value and falls back to
 * Verify when it is absent. Each mode lists the PIN steps its flow runs, in order.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import eu.solratec.schwarz.payments.domain.model.PaymentType

@StabilityInferred(parameters = 1)
object SecurityIntent {

    /**
     * Builds the intent that starts [SecurityActivity] with the given mode, animation, customer, payment type and token.
     */
    fun createIntent(
        context: Context,
        securityMode: SecurityMode = SecurityMode.Verify,
        entryAnimation: EntryAnimation = EntryAnimation.Modal,
        customer: String,
        paymentType: PaymentType,
        token: String? = null
    ) = Intent(context, SecurityActivity::class.java).apply {
        // Mode and payment type are stored as ordinals, while the entry animation goes in as the
        // enum itself, which is Serializable. A null token is still put under its key.
        putExtras(
            bundleOf(
                "Security_mode" to securityMode.ordinal,
                "arg_entry_animation" to entryAnimation,
                "arg_customer" to customer,
                "arg_payment_type" to paymentType.ordinal,
                "arg_token" to token,
            )
        )
    }

    /**
     * If the intent has no mode extra, the default is Verify's ordinal, so the result is Verify.
     */
    fun modeFromIntent(intent: Intent): SecurityMode =
        SecurityMode.fromOrdinal(intent.getIntExtra("Security_mode", SecurityMode.defaultValue().ordinal))

    /**
     * A null bundle falls back to the default mode. A bundle without the key gives getInt's 0,
     * which is also Verify because it is the first entry.
     */
    fun modeFromArguments(arguments: Bundle?): SecurityMode =
        SecurityMode.fromOrdinal(arguments?.getInt("Security_mode"))

    enum class EntryAnimation { Modal, Push }

    /**
     * Ordinals are written into extras, so reordering these entries changes what a stored value
     * decodes to.
     */
    enum class SecurityMode {
        Verify {
            override val steps: List<Step> = listOf(Step.VerifyPin)
        },
        EnableBiometrics {
            override val steps: List<Step> = listOf(Step.VerifyPin)
        },
        /**
         * Modify checks the current PIN before the new one is entered and then repeated.
         */
        Modify {
            override val steps: List<Step> = listOf(Step.VerifyPin, Step.CreatePin, Step.RepeatPin)
        },
        Create {
            override val steps: List<Step> = listOf(Step.CreatePin, Step.RepeatPin)
        },
        Reset {
            override val steps: List<Step> = listOf(Step.CreatePin, Step.RepeatPin)
        };

        abstract val steps: List<Step>

        companion object {
            private val defaultMode: SecurityMode = Verify

            // The modulo wraps large values. With five modes, ordinal 7 gives 7 % 5 = 2, which is
            // Modify.
            fun fromOrdinal(ordinal: Int?): SecurityMode {
                return values().let {
                    it[(ordinal ?: defaultValue().ordinal) % it.size]
                }
            }

            fun defaultValue(): SecurityMode = defaultMode
        }
    }

    enum class Step {
        VerifyPin, CreatePin, RepeatPin;

        companion object
    }
}
