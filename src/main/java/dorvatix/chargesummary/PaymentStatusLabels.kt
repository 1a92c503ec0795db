package dorvatix.chargesummary

import eu.solratec.schwarz.emobility.R
import dorvatix.model.PaymentStatus

/**
 * Background of the payment-status label the summary card shows beside the price (bindPendingPayment
 * shows the label only when it gets one): a pending payment is marked, every other status has none.
 */
internal val PaymentStatus.labelRes: Int?
    get() = if (this == PaymentStatus.Pending) R.drawable.schwarz_emob_pending_label_background else null
