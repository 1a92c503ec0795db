/*
 * Maps each home-screen carousel type to its click analytics event string: Story and
 * LoyaltyContent report only the tab-click event, while Leaflet, Magazine and LoyaltyAd report
 * open-view then tab-click.
 */
package com.zalrelio.zalrelio.homescreen.util

fun HomeAnalyticsUtil.CarouselType.getClickEvents(): String {
    // With no else branch, adding a new CarouselType subtype stops compilation until it is mapped
    // here.
    return when (this) {
        HomeAnalyticsUtil.CarouselType.Story,
        HomeAnalyticsUtil.CarouselType.LoyaltyContent -> {
            HomeAnalyticsUtil.AdditionalEvent.CAROUSEL_CLICK_TAB.event
        }
        is HomeAnalyticsUtil.CarouselType.Leaflet,
        is HomeAnalyticsUtil.CarouselType.Magazine,
        is HomeAnalyticsUtil.CarouselType.LoyaltyAd -> {
            // The two events are joined by a comma and space, with open-view always first.
            HomeAnalyticsUtil.AdditionalEvent.CAROUSEL_OPEN_VIEW.event +
                ", " +
                HomeAnalyticsUtil.AdditionalEvent.CAROUSEL_CLICK_TAB.event
        }
    }
}
