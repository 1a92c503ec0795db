/*
 * Offer reference nested in an alarm; @Keep preserves names for JSON.
 */
package com.zalrelio.offeralarm.model

import androidx.annotation.Keep

@Keep
data class OfferAlarmIdentification(
    val klNr: String? = null
)
