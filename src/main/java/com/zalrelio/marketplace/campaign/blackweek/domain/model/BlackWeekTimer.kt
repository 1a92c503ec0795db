/*
 * Holds one campaign timer: start and end, each as a date and as a seconds value, the active flag,
 * and the event type.
 */
package com.zalrelio.marketplace.campaign.blackweek.domain.model

import com.zalrelio.marketplace.api.blackweek.BlackWeekEventType
import java.time.OffsetDateTime

data class BlackWeekTimer(
	val endDate: OffsetDateTime,
	val endInSeconds: Long,
	val startDate: OffsetDateTime,
	val startInSeconds: Long,
	val isBlackWeekActive: Boolean,
	val eventType: BlackWeekEventType,
)
