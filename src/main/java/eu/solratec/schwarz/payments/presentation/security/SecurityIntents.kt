/*
 * Packs the launch settings for the security activity into an Intent and reads the security mode
 * back out. Modes travel as ordinals, and fromOrdinal turns them back into a SecurityMode whose
 * steps list the PIN screens the flow runs, in order.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import eu.solratec.schwarz.payments.domain.model.PaymentType

internal object SecurityIntents {

    fun createIntent(
        context: Context,
        securityMode: SecurityMode = SecurityMode.getDefault(),
        entryAnimation: EntryAnimation = EntryAnimation.Modal,
        customer: String,
        paymentType: PaymentType,
        token: String? = null
    ): Intent {
        // Security mode and payment type are stored as ordinals, the entry animation as the enum
        // itself, and the token may be null.
        return Intent(context, SecurityActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "Security_mode" to securityMode.ordinal,
                    "arg_entry_animation" to entryAnimation,
                    "arg_customer" to customer,
                    "arg_payment_type" to paymentType.ordinal,
                    "arg_token" to token
                )
            )
        }
    }

    fun securityModeFromIntent(intent: Intent): SecurityMode {
        return SecurityMode.fromOrdinal(
            intent.getIntExtra(
                "Security_mode",
                SecurityMode.getDefault().ordinal
            )
        )
    }

    fun securityModeFromBundle(bundle: Bundle?): SecurityMode {
        // A null bundle gives a null ordinal and so the default mode. A bundle lacking the key
        // returns 0, which is also Verify.
        return SecurityMode.fromOrdinal(bundle?.getInt("Security_mode"))
    }

    enum class EntryAnimation {
        Modal,
        Push
    }

    internal enum class SecurityMode {
        Verify {
            override val steps: List<PinStep> = listOf(PinStep.VerifyPin)
        },
        EnableBiometrics {
            override val steps: List<PinStep> = listOf(PinStep.VerifyPin)
        },
        Modify {
            override val steps: List<PinStep> = listOf(PinStep.VerifyPin, PinStep.CreatePin, PinStep.RepeatPin)
        },
        Create {
            override val steps: List<PinStep> = listOf(PinStep.CreatePin, PinStep.RepeatPin)
        },
        Reset {
            override val steps: List<PinStep> = listOf(PinStep.CreatePin, PinStep.RepeatPin)
        }
        ;

        /**
         * Verify and EnableBiometrics only check the existing PIN. Modify checks it before
         * creating and repeating a new one, and Create and Reset only create and repeat.
         */
        abstract val steps: List<PinStep>

        companion object {
            private val DEFAULT_MODE = Verify

            fun getDefault() = DEFAULT_MODE

            // Ordinals past the last mode wrap around; a missing one falls back to the default mode
            fun fromOrdinal(ordinal: Int?): SecurityMode {
                // With five modes, ordinal 7 gives 7 rem 5 = 2, which is Modify.
                return values()[(ordinal ?: getDefault().ordinal).rem(values().size)]
            }
        }
    }

    enum class PinStep {
        VerifyPin,
        CreatePin,
        RepeatPin
        ;

        companion object
    }
}
