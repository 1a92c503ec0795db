package eu.solratec.schwarz.payments.internalrequirements

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The SEPA mandate requirements as the SDK sees them (the host's, or a fake for other tenders).
 */
interface InternalSepaRequirementsProvider {
    fun getSepaText(): String

    fun isSepaRequired(): Boolean

    fun isSepaAccepted(): Boolean

    fun showSepaRequirements(context: Context, onCancel: () -> Unit, onDismiss: () -> Unit)

    fun createSepaIntent(activity: Activity): Intent
}
