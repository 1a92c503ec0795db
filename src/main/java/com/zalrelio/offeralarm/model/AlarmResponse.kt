/*
 * Alarm body sent on create and returned by the alarm endpoints.
 */
package com.zalrelio.offeralarm.model

import androidx.annotation.Keep

@Keep
data class AlarmResponse(
    val id: String? = null,
    val title: String? = null,
    val identification: OfferAlarmIdentification?
)
