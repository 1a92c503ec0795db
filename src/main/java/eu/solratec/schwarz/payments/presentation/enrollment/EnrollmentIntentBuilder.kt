package eu.solratec.schwarz.payments.presentation.enrollment

import android.app.Activity
import android.content.Intent

import eu.solratec.schwarz.payments.domain.model.PaymentType

/**
 * A builder class for creating an [Intent] that launches the [EnrollmentActivity].
 *
 * @param paymentType The type of payment to be processed.
 * @param origin The origin of the payment. Default value is "inStore".
 * @param customer The customer passed to the enrollment.
 */
class EnrollmentIntentBuilder(
    private val paymentType: PaymentType,
    private val origin: String = "inStore",
    private val customer: String
) {

    /**
     * Creates an [Intent] that launches the [EnrollmentActivity].
     *
     * @param activity The activity that will launch the intent.
     * @return An [Intent] that launches the [EnrollmentActivity].
     */
    fun createIntent(activity: Activity): Intent = Intent(activity, EnrollmentActivity::class.java)
        .putExtra("arg_payment_type", paymentType.ordinal)
        .putExtra("arg_origin", origin)
        .putExtra("arg_customer", customer)

}
