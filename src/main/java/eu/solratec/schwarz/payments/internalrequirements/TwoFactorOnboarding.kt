package eu.solratec.schwarz.payments.internalrequirements

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The second-factor onboarding a tender may require before SEPA (see FakeTwoFactorOnboarding).
 */
interface TwoFactorOnboarding {
    val isAvailable: Boolean
    val isEnabled: Boolean
    val label: String

    fun createIntent(activity: Activity): Intent

    fun start(context: Context, onCancel: () -> Unit, onDismiss: () -> Unit)
}
