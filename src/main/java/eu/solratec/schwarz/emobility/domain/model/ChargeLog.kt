/*
 * Parcelable charge record holding status, start and creation times, amount, currency, energy use
 * and access type, with parcel code generated by @Parcelize.
 */
package eu.solratec.schwarz.emobility.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import dorvatix.model.AccessType

@Parcelize
public data class ChargeLog(
  private val chargeLogId: String,
  public val status: ChargeStatus,
  public val dateStart: DateTime?,
  public val totalAmount: Float,
  public val currency: String,
  public val energyConsumption: BigDecimal?,
  public val creationDate: DateTime?,
  public val accessType: AccessType
): Parcelable {

  /**
   * Each status carries a detectionValue string; for WaitingForTransaction this string differs
   * from the constant's name.
   */
  public enum class ChargeStatus(
    public val detectionValue: String
  ) {
    WaitingForTransaction("WaitingForStart"),
    Started("Started"),
    Stopped("Stopped"),
    Cancelling("Cancelling"),
    Cancelled("Cancelled")
  }
}
