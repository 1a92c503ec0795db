package eu.solratec.schwarz.payments.requirements

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Handed in by the host app: the SEPA mandate requirements shown before a SEPA payment method.
 */
interface SchwarzPaySepaRequirementsProvider {
    fun getSepaText(): String

    fun isSepaRequired(): Boolean

    fun isSepaAccepted(): Boolean

    fun showSepaRequirements(context: Context, onCancel: () -> Unit, onDismiss: () -> Unit)

    fun createSepaIntent(activity: Activity): Intent
}
