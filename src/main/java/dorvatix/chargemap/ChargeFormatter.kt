/*
 * Fills charge-history text views from a ChargeLogHistory. One method writes the start time
 * followed by a formatted duration. The other picks a payment-status label, its visibility, and a
 * background drawable. Each call sets the view state on the passed views directly and returns
 * nothing.
 */
package dorvatix.chargemap

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.emobility.AppIcons
import eu.solratec.schwarz.emobility.ColorIds
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import org.joda.time.base.AbstractDuration
import org.joda.time.format.PeriodFormatterBuilder
import dorvatix.currency.CurrencyFormatter
import dorvatix.format.DateFormatter2
import dorvatix.model2.ChargeLogHistory
import dorvatix.model2.ChargeStatus
import dorvatix.resources.AssetSource

class ChargeFormatter(private val dateFormatter: DateFormatter2,
                             private val literals: SchwarzEmobLiteralsProvider,
                             private val currencyFormatter: CurrencyFormatter,
                             private val assetProvider: AssetSource) {



    /**
     * Pending charges hide the time view entirely; all others show text of the form "14:05 (01h 30
     * min)".
     */
    fun bindChargeTime(charge: ChargeLogHistory, time: AppCompatTextView) {
        if (charge.isPendingCharge) time.visibility = View.GONE
        else {
            time.visibility = View.VISIBLE
            // The time is written first because the line that appends the duration reads
            // `time.text` back and builds on it.
            time.text = dateFormatter.format(charge.chargeDate, "HH:mm")

            val duration: AbstractDuration? = charge.duration
            // Hours and minutes are padded to two digits, so 90 minutes prints "01h 30 min". Joda
            // omits zero fields except the last by default, so 45 minutes prints "45 min". The
            // separator only appears when fields are printed on both sides of it. Seconds in the
            // duration are dropped.
            val formatter = PeriodFormatterBuilder()
                .minimumPrintedDigits(2)
                .appendHours()
                .appendSuffix("h")
                .appendSeparator(" ")
                .appendMinutes()
                .appendSuffix(" min")
                .toFormatter()
            // A null duration shows "-" inside the parentheses.
            val durationFormatted = duration?.toPeriod()?.let { formatter.print(it) } ?: "-"

            time.text = "${time.text} ($durationFormatted)"
        }
    }

    /**
     * Branch order matters: a processing charge gets the processing label whatever its
     * paymentStatus. A status that matches no branch leaves the label's visibility and text as
     * they were. Only the processing branch changes the text colour.
     */
    fun bindChargeLabel(charge: ChargeLogHistory, chargeLabel: AppCompatTextView, context: Context) {
        when {
            charge.isProcessing -> {
                chargeLabel.visibility = View.VISIBLE
                chargeLabel.text = literals.get("emobility_charginghistory_processinglabel")
                chargeLabel.setTextColor(ContextCompat.getColor(context, ColorIds.processingLabel))
            }
            charge.paymentStatus == ChargeStatus.Pending -> {
                chargeLabel.visibility = View.VISIBLE
                chargeLabel.text = literals.get("emobility_charginghistory_pendinglabel")
            }
            charge.paymentStatus == ChargeStatus.Free -> {
                chargeLabel.visibility = View.VISIBLE
                chargeLabel.text = literals.get("emobility_charginghistory_freelabel")
            }
            charge.paymentStatus == ChargeStatus.None ||
            charge.paymentStatus == ChargeStatus.Paid ||
            charge.paymentStatus == ChargeStatus.NotProcessed -> {
                chargeLabel.visibility = View.GONE
            }
        }

        // The background follows the same precedence. A null drawableRes sets the background to
        // null, which removes any previous one.
        chargeLabel.background = when {
            charge.isProcessing -> ContextCompat.getDrawable(context, AppIcons.processingBackground)
            else -> charge.paymentStatus.drawableRes?.let { ContextCompat.getDrawable(context, it) }
        }
    }
}
