/*
 * Works out next-day-delivery state for a product from an NDD response, the default delivery and
 * the FbkType. NDD min and max arrive as strings and are parsed with toIntOrNull, so non-numeric
 * or missing values act as unknown. toNdd combines the private checks into one NextDayDelivery.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.offer.network.DeliveryResponse
import com.zalrelio.marketplace.common.offer.network.NDDResponse
import com.zalrelio.marketplace.model.NextDayDelivery
import java.time.Instant

class NDDTimeMapper(private val resources: Resources) {
  private fun isFastDelivery(nddDelivery: NDDResponse?, defaultDelivery: DeliveryResponse?): Boolean {
    val defaultMinDays = defaultDelivery?.min
    val defaultMaxDays = defaultDelivery?.max
    val nddMinDays = nddDelivery?.min?.toIntOrNull()
    val nddMaxDays = nddDelivery?.max?.toIntOrNull()

    return if (defaultMinDays == null ||
      defaultMaxDays == null ||
      nddMinDays == null ||
      nddMaxDays == null
    ) {
      false
    } else {
      // Compares the widths of the two day ranges: default 2..5 (width 3) against NDD 1..1 (width
      // 0) counts as fast, while equal widths do not.
      defaultMaxDays - defaultMinDays > nddMaxDays - nddMinDays
    }
  }

  private fun checkNDD(nddResponse: NDDResponse?): Boolean {
    val minTime = nddResponse?.min?.toIntOrNull()
    val maxTime = nddResponse?.max?.toIntOrNull()

    // Both bounds must parse and be at most 1, so "0".."1" counts as NDD but "1".."2" does not.
    return minTime != null && maxTime != null && minTime <= 1 && maxTime <= 1
  }

  private fun toCutOffTime(cutOffTime: String?): Long? {
    if (cutOffTime.isNullOrEmpty()) return null

    val now = Instant.now()
    val nowEpochMilli = now.toEpochMilli()

    // Gives the milliseconds left until the ISO-8601 cut-off, which is negative once it has
    // passed. A string that Instant.parse cannot read makes it throw.
    return Instant.parse(cutOffTime)
      .minusMillis(nowEpochMilli)
      .toEpochMilli()
  }

  fun toNdd(
    nddDelivery: NDDResponse?,
    defaultDelivery: DeliveryResponse?,
    fbkType: FbkType,
    zipCodeAvailable: Boolean = false,
  ) = NextDayDelivery(
    isNdd = checkNDD(nddDelivery),
    cutOffTime = toCutOffTime(nddDelivery?.cutOffTime),
    deliveryDate = getDeliveryDateText(nddDelivery?.text, checkNDD(nddDelivery)),
    checkZipCode = getCheckZipCodeText(zipCodeAvailable, fbkType),
    isFast = isFastDelivery(nddDelivery, defaultDelivery),
    min = nddDelivery?.min?.toIntOrNull(),
    max = nddDelivery?.max?.toIntOrNull(),
  )

  private fun getCheckZipCodeText(zipCodeAvailable: Boolean, fbkType: FbkType) =
    if (fbkType == FbkType.NONE || zipCodeAvailable) {
      null
    } else {
      resources.getString(
        R.string.mp_pdp_express_info,
      )
    }

  private fun getDeliveryDateText(nddDeliveryDate: String?, ndd: Boolean) =
    if (ndd) {
      resources.getString(R.string.mp_ndd_delivery)
    } else {
      nddDeliveryDate
    }
}
