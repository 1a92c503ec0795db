/*
 * Converts the network timer response into the domain BlackWeekTimer. It parses both date strings
 * with OffsetDateTime.parse and turns the event type string into the enum, copying the remaining
 * fields unchanged. An unknown type or an unparseable date throws, and the repository catches and
 * logs it.
 */
package com.zalrelio.marketplace.campaign.blackweek.data

import com.zalrelio.marketplace.api.blackweek.BlackWeekEventType
import com.zalrelio.marketplace.campaign.blackweek.domain.model.BlackWeekTimer
import java.time.OffsetDateTime

object BlackWeekTimerResponseMapper {
    private fun mapToDomainEventType(eventType: String?): BlackWeekEventType {
        // Matching is exact and case-sensitive, so null or a string such as "Black_Friday" falls
        // through to the exception.
        return when (eventType) {
            "black_week" -> BlackWeekEventType.BLACK_WEEK
            "pre_black_week" -> BlackWeekEventType.PRE_BLACK_WEEK
            "savings_week" -> BlackWeekEventType.SAVINGS_WEEK
            "cyber_monday" -> BlackWeekEventType.CYBER_MONDAY
            "cyber_weekend" -> BlackWeekEventType.CYBER_WEEKEND
            "black_friday" -> BlackWeekEventType.BLACK_FRIDAY
            else -> throw IllegalArgumentException("Invalid event type: $eventType")
        }
    }

    /**
     * Besides the declared exception, OffsetDateTime.parse throws DateTimeParseException for a
     * date without time and offset, such as "2024-11-29".
     */
    @Throws(java.lang.IllegalArgumentException::class)
    fun toDomain(response: BlackWeekTimerResponse): BlackWeekTimer = BlackWeekTimer(
        OffsetDateTime.parse(response.endDate),
        response.endInSeconds,
        OffsetDateTime.parse(response.startDate),
        response.startInSeconds,
        response.isBlackWeekActive,
        BlackWeekTimerResponseMapper.mapToDomainEventType(response.eventType)
    )
}
