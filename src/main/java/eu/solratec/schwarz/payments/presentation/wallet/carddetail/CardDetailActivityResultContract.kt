/*
 * Lets a caller open the card detail screen with a PaymentMethodItemUI and get back a
 * CardDetailResult. Building the intent is delegated to CardDetailActivity.createIntent, and the
 * result is read from the bundle that setResultAndFinish writes.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodItemUI

class CardDetailActivityResultContract : ActivityResultContract<PaymentMethodItemUI, CardDetailResult>() {

    override fun createIntent(context: Context, input: PaymentMethodItemUI): Intent {
        return CardDetailActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CardDetailResult {
        // A cancelled or unset result, including a plain Close or a discard, becomes the no-op
        // result: no snack bar and no reload.
        if (resultCode != Activity.RESULT_OK) {
            return CardDetailResult(snackBarMessage = null, needsReload = false)
        }

        val resultBundle = intent?.getBundleExtra("card_detail_result_bundle")
        val result = resultBundle?.let { bundle ->
            // The typed getParcelable overload only exists from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("card_detail_result", CardDetailResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<CardDetailResult>("card_detail_result")
            }
        }

        // A missing intent, bundle or parcel falls back to that same no-op result, so callers
        // never receive null.
        return result ?: CardDetailResult(snackBarMessage = null, needsReload = false)
    }
}
