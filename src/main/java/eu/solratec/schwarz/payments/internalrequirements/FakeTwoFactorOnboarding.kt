/*
 * Implements two-factor onboarding with constant answers: it reports not available but enabled, a
 * fixed label, and an Intent with no target. start shows a dialog whose texts are the raw literal
 * keys. The negative button calls onCancel, and every close of the dialog calls onDismiss.
 */
package eu.solratec.schwarz.payments.internalrequirements

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog

class FakeTwoFactorOnboarding : TwoFactorOnboarding {
    override val isAvailable: Boolean
        get() = false

    override val isEnabled: Boolean
        get() = true

    override val label: String
        get() = "fake@email.com"

    override fun createIntent(activity: Activity): Intent {
        return Intent()
    }

    override fun start(context: Context, onCancel: () -> Unit, onDismiss: () -> Unit) {
        // With setCancelable(false), back presses and outside touches do not close the dialog, so
        // onDismiss runs only after a button closes it. The negative button therefore triggers
        // onCancel followed by onDismiss, while the positive button triggers only onDismiss.
        AlertDialog.Builder(context)
            .setTitle("schwarzpay_2FAonboarding_title")
            .setMessage("schwarzpay_2FAonboarding_text")
            .setPositiveButton("schwarzpay_2FAonboarding_positivebutton") { _, _ -> }
            .setNegativeButton("schwarzpay_2FAonboarding_negativebutton") { _, _ ->
                onCancel()
            }
            .setOnDismissListener {
                onDismiss()
            }
            .setCancelable(false)
            .show()
    }
}
