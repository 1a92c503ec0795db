/*
 * Enumerates the six event variants a banner type can carry.
 */
package com.zalrelio.marketplace.api.blackweek

enum class BlackWeekEventType {
    BLACK_WEEK,
    BLACK_FRIDAY,
    CYBER_WEEKEND,
    CYBER_MONDAY,
    SAVINGS_WEEK,
    PRE_BLACK_WEEK
}
