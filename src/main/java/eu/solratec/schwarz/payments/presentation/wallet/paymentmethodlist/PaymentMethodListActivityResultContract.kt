/*
 * Lets a caller open the payment method list for a customer and payment type, and receive the
 * snack bar text the list returns when it closes.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import eu.solratec.schwarz.payments.domain.model.PaymentType

class PaymentMethodListActivityResultContract :
    ActivityResultContract<PaymentMethodListActivityResultContract.PaymentMethodListParams, String?>() {
    override fun createIntent(
        context: Context,
        input: PaymentMethodListParams
    ): Intent {
        return PaymentMethodListActivity.newIntent(
            context = context,
            customer = input.customer,
            paymentType = input.paymentType
        )
    }

    /**
     * Any result code other than RESULT_OK, such as a cancel, gives null, and so does RESULT_OK
     * without the extra; the key must match the activity's SNACK_BAR_TEXT_RESULT.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        return intent?.getStringExtra("snack_bar_text_result")
    }

    data class PaymentMethodListParams(
        val customer: String,
        val paymentType: PaymentType
    )
}
