package com.zalrelio.zalrelio.homescreen.util

/**
 * Leaflet, magazine and loyalty-ad carousels send open-view and click-tab as one comma-separated
 * string; the others send click-tab only.
 */
fun HomeAnalyticsUtil.CarouselType.getClickEvents(): String = when (this) {
    is HomeAnalyticsUtil.CarouselType.Story, is HomeAnalyticsUtil.CarouselType.LoyaltyContent -> {
        HomeAnalyticsUtil.AdditionalEvent.CAROUSEL_CLICK_TAB.event
    }
    is HomeAnalyticsUtil.CarouselType.Leaflet, is HomeAnalyticsUtil.CarouselType.Magazine, is HomeAnalyticsUtil.CarouselType.LoyaltyAd -> {
        "${HomeAnalyticsUtil.AdditionalEvent.CAROUSEL_OPEN_VIEW.event}, ${HomeAnalyticsUtil.AdditionalEvent.CAROUSEL_CLICK_TAB.event}"
    }
}
