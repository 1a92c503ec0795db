/*
 * Pairs an event variant with a country string; data-class equality compares both.
 */
package com.zalrelio.marketplace.api.blackweek

data class BlackWeekBannerType(
    val blackWeekEventType: BlackWeekEventType,
    val country: String
)
