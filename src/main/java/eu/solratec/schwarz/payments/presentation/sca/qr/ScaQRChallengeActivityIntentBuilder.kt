/*
 * Builds the launch intent for ScaQrChallengeActivity, which reads the customer back from the
 * "arg_customer" extra when it creates its web view fragment.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

import android.content.Context
import android.content.Intent

internal object ScaQRChallengeActivityIntentBuilder {
    @JvmStatic
    fun createIntent(context: Context, customer: String): Intent =
        Intent(context, ScaQrChallengeActivity::class.java).apply {
            putExtra("arg_customer", customer)
        }
}
