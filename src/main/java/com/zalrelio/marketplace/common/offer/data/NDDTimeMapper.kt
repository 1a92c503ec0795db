/*
 * Turns a next-day-delivery response and the default delivery window into a NextDayDelivery. toNdd
 * is the only public method, and it runs each private check independently. Missing or non-numeric
 * min/max strings make the checks return false or null instead of throwing. Resources is used only
 * to look up localized texts.
 */
package com.zalrelio.marketplace.common.offer.data

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.offer.domain.NextDayDelivery
import com.zalrelio.marketplace.common.offer.network.DeliveryResponse
import com.zalrelio.marketplace.common.offer.network.NDDResponse
import java.time.Instant

class NDDTimeMapper(
    private val resources: Resources
) {

    private fun checkFastDelivery(nddDelivery:NDDResponse?, defaultDelivery: DeliveryResponse?): Boolean {
        val defaultDeliveryMin = defaultDelivery?.min
        val maxDefaultDeliveryMax = defaultDelivery?.max
        val minFbkDeliveryMin = nddDelivery?.min?.toIntOrNull()
        val maxFbkDeliveryMax = nddDelivery?.max?.toIntOrNull()
        return if(defaultDeliveryMin!=null && maxDefaultDeliveryMax !=null
            && minFbkDeliveryMin!=null && maxFbkDeliveryMax !=null)
            // Compares the spreads of the two windows, not their start days. For example, a
            // default of 2..6 (spread 4) against NDD 1..2 (spread 1) gives true. Any missing or
            // unparsable bound gives false.
            maxDefaultDeliveryMax - defaultDeliveryMin > maxFbkDeliveryMax - minFbkDeliveryMin
        else false
    }

    private fun checkNDD(nddResponse: NDDResponse?) = nddResponse?.let {
        val min = it.min?.toIntOrNull()
        val max = it.max?.toIntOrNull()
        if (min != null && max != null) {
            // Both bounds must parse and be at most one day. So 0..1 or 1..1 counts as next-day,
            // while 1..2 does not.
            min <= 1 && max <= 1
        } else {
            false
        }
    } ?: false

    private fun getCheckZipCodeText(isZipCodeSet: Boolean, fbkType: FbkType): String? {
        // The prompt appears only for DIRECT_SELLER or FBK offers whose zip code is not yet set.
        return if (fbkType != FbkType.NONE && !isZipCodeSet) {
            resources.getString(R.string.mp_pdp_express_info)
        } else {
            null
        }
    }

    private fun getDeliveryDateText(receivedText: String?, isNDDOffer: Boolean): String? =
        if (isNDDOffer) {
            resources.getString(R.string.mp_ndd_delivery)
        } else {
            receivedText
        }

    // Milliseconds left until the given cut-off instant
    private fun toCutOffTime(cutOffTime: String?): Long? =
        if (!cutOffTime.isNullOrEmpty()) {
            // Subtracting the current epoch millis from the parsed instant gives the time
            // remaining, which turns negative once the cut-off has passed. Instant.parse throws on
            // a string that is not ISO-8601.
            Instant.parse(cutOffTime)
                .minusMillis(Instant.now().toEpochMilli())
                .toEpochMilli()
        } else null


    fun toNdd(
        nddDelivery: NDDResponse?,
        defaultDelivery: DeliveryResponse?,
        fbkType: FbkType,
        zipCodeAvailable: Boolean = false
    ): NextDayDelivery {
        val isNDDOffer = checkNDD(nddDelivery)
        val cutOffTime = toCutOffTime(nddDelivery?.cutOffTime)
        val deliveryDateText = getDeliveryDateText(nddDelivery?.text, isNDDOffer)
        val checkZipCodeText = getCheckZipCodeText(zipCodeAvailable, fbkType)
        val isFastDelivery = checkFastDelivery(nddDelivery, defaultDelivery)

        // The day bounds are parsed again here and stay null when absent or non-numeric.
        val minDeliveryDays = nddDelivery?.min?.toIntOrNull()
        val maxDeliveryDays = nddDelivery?.max?.toIntOrNull()
        return NextDayDelivery(
            isNDDOffer,
            cutOffTime,
            deliveryDateText,
            checkZipCodeText,
            isFastDelivery,
            minDeliveryDays,
            maxDeliveryDays
        )
    }
}
