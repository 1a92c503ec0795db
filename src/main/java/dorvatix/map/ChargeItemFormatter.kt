/*
 * Binds one charge-history entry into two text views: a start-time-and-duration line and a
 * coloured status label. Both methods check isPendingCharge before anything else. A pending charge
 * hides the time and shows a processing label, whatever its paymentStatus. The methods share no
 * state and can be called in either order.
 */
package dorvatix.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCurrencyFormatter
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import org.joda.time.format.PeriodFormatterBuilder
import dorvatix.format.FallbackCurrencyFormatter
import dorvatix.locale.DateFormatter
import dorvatix.model.ChargeLogHistory
import dorvatix.model.PaymentStatus
import dorvatix.chargehistory.iconResId
import dorvatix.resources.AssetResolver
import dorvatix.resources.ResourceAssetProvider

class ChargeItemFormatter(
  val dateFormatter: DateFormatter,
  val literals: SchwarzEmobLiteralsProvider,
  currencyFormatter: FallbackCurrencyFormatter,
  assetProvider: ResourceAssetProvider) {

  val currencyFormatter: SchwarzEmobCurrencyFormatter = currencyFormatter
  val assetProvider: AssetResolver = assetProvider

  @SuppressLint("SetTextI18n")
  fun bindTime(charge: ChargeLogHistory, time: AppCompatTextView) {
    if (charge.isPendingCharge) {
      time.visibility = View.GONE
      return
    }
    time.visibility = View.VISIBLE

    // The view first holds only the start time, for example "14:05". The duration is appended to
    // that text below.
    time.text = dateFormatter.format(charge.chargeDate, "HH:mm")
    val periodFormat = PeriodFormatterBuilder()
      .minimumPrintedDigits(2)
      .appendHours().appendSuffix("h")
      .appendSeparator(" ")
      .appendMinutes().appendSuffix(" min")
      .toFormatter()
    // With two-digit fields, 1 hour 7 minutes prints as "01h 07 min". A null duration shows "-".
    val durationText = charge.duration?.toPeriod()?.let { periodFormat.print(it) } ?: "-"
    time.text = "${time.text} ($durationText)"
  }

  @SuppressLint("SetTextI18n")
  fun bindChargeLabel(
    charge: ChargeLogHistory, chargeLabel: AppCompatTextView, context: Context) {

    if (charge.isPendingCharge) {
      chargeLabel.visibility = View.VISIBLE
      chargeLabel.text = literals.get("emobility_charginghistory_processinglabel")
      // Only this branch sets a text colour. The payment-status branches leave whatever colour the
      // view already has.
      chargeLabel.setTextColor(ContextCompat.getColor(context, R.color.schwarz_emob_processing_label))
    } else {
      when (charge.paymentStatus) {
        PaymentStatus.Pending -> {
          chargeLabel.visibility = View.VISIBLE
          chargeLabel.text = literals.get("emobility_charginghistory_pendinglabel")
        }
        PaymentStatus.Free -> {
          chargeLabel.visibility = View.VISIBLE
          chargeLabel.text = literals.get("emobility_charginghistory_freelabel")
        }
        // These statuses hide the label, but the background below is still assigned from their
        // iconResId.
        PaymentStatus.None,
        PaymentStatus.Paid,
        PaymentStatus.NotProcessed -> {
          chargeLabel.visibility = View.GONE
        }
      }
    }

    // The background is chosen apart from the text. When iconResId is null, the background becomes
    // null, which also clears a drawable left over from an earlier bind.
    val labelBgRes = if (charge.isPendingCharge) {
      ContextCompat.getDrawable(context, R.drawable.schwarz_emob_processing_background)
    } else {
      charge.paymentStatus.iconResId?.let { iconResId ->
        ContextCompat.getDrawable(context, iconResId)
      }
    }

    chargeLabel.background = labelBgRes
  }
}
