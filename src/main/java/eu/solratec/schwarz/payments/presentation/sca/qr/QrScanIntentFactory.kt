/*
 * Builds an explicit Intent that starts ScaQrChallengeActivity and carries the customer string as
 * an extra.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

import android.content.Context
import android.content.Intent

object QrScanIntentFactory {

    @JvmStatic
    fun createIntent(context: Context, customer: String): Intent =
        Intent(context, ScaQrChallengeActivity::class.java).apply {
            // Any code reading this extra must use the same key.
            putExtra("arg_customer", customer)
        }
}
