/*
 * Picks a campaign banner image for an event and country pair by looking it up in a fixed table of
 * drawable resource ids. Germany has four events and Czechia, Slovakia and Poland have three each,
 * so Cyber Weekend resolves only for Germany. Any pair not in the table yields null, which the
 * banner view renders as nothing.
 */
package com.zalrelio.marketplace.campaign.blackweek.ui

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.api.blackweek.BlackWeekBannerType
import com.zalrelio.marketplace.api.blackweek.BlackWeekEventType

object BlackWeekBannerMapper {

    /**
     * A lookup hits only when the caller's BlackWeekBannerType equals one of these keys, matched
     * on event and country code. The table is a public var, so it can be swapped at runtime, and
     * each lookup reads whichever map is current.
     */
    var bannerResources = mapOf<BlackWeekBannerType, Int>(
        // Germany
        BlackWeekBannerType(
            BlackWeekEventType.BLACK_WEEK,
            CountryCode.GERMANY.code
        ) to R.drawable.black_week_deals_de,
        BlackWeekBannerType(
            BlackWeekEventType.BLACK_FRIDAY,
            CountryCode.GERMANY.code
        ) to R.drawable.black_friday_de,
        BlackWeekBannerType(
            BlackWeekEventType.CYBER_WEEKEND,
            CountryCode.GERMANY.code
        ) to R.drawable.cyber_weekend_deals,
        BlackWeekBannerType(
            BlackWeekEventType.CYBER_MONDAY,
            CountryCode.GERMANY.code
        ) to R.drawable.cyber_monday_de,

        // Czech Republic
        BlackWeekBannerType(
            BlackWeekEventType.BLACK_WEEK,
            CountryCode.CZECHIA.code
        ) to R.drawable.black_week_deals_cz,
        BlackWeekBannerType(
            BlackWeekEventType.BLACK_FRIDAY,
            CountryCode.CZECHIA.code
        ) to R.drawable.black_friday_cz,
        BlackWeekBannerType(
            BlackWeekEventType.CYBER_MONDAY,
            CountryCode.CZECHIA.code
        ) to R.drawable.cyber_monday_cz,

        // Slovakia
        BlackWeekBannerType(
            BlackWeekEventType.BLACK_WEEK,
            CountryCode.SLOVAKIA.code
        ) to R.drawable.black_week_deals_sk,
        BlackWeekBannerType(
            BlackWeekEventType.BLACK_FRIDAY,
            CountryCode.SLOVAKIA.code
        ) to R.drawable.black_friday_sk,
        BlackWeekBannerType(
            BlackWeekEventType.CYBER_MONDAY,
            CountryCode.SLOVAKIA.code
        ) to R.drawable.cyber_monday_sk,

        // Poland
        BlackWeekBannerType(
            BlackWeekEventType.BLACK_WEEK,
            CountryCode.POLAND.code
        ) to R.drawable.black_week_deals_pl,
        BlackWeekBannerType(
            BlackWeekEventType.BLACK_FRIDAY,
            CountryCode.POLAND.code
        ) to R.drawable.black_friday_pl,
        BlackWeekBannerType(
            BlackWeekEventType.CYBER_MONDAY,
            CountryCode.POLAND.code
        ) to R.drawable.cyber_monday_pl
    )

    /**
     * Returns the drawable id, or null when the pair is missing. For example, CYBER_WEEKEND with
     * Poland's code returns null.
     */
    fun getBlackWeekBannerDrawable(blackWeekBannerType: BlackWeekBannerType): Int? {
        return bannerResources[blackWeekBannerType]
    }
}
