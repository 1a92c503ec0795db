package dorvatix.chargehistory

import eu.solratec.schwarz.emobility.R
import dorvatix.model.PaymentStatus

/**
 * Background of a charge's payment-status label in the charging history (ChargeItemFormatter): the
 * statuses that show a label (pending, free) have one; the others show no label and no background.
 */
val PaymentStatus.iconResId: Int?
    get() = when (this) {
        PaymentStatus.Pending -> R.drawable.schwarz_emob_pending_label_background
        PaymentStatus.Free -> R.drawable.schwarz_emob_free_label_background
        PaymentStatus.None, PaymentStatus.Paid, PaymentStatus.NotProcessed -> null
    }
