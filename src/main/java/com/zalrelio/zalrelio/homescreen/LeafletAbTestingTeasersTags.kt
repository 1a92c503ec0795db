/*
 * Constant tag strings naming three home-screen teasers.
 */
package com.zalrelio.zalrelio.homescreen

object LeafletAbTestingTeasersTags {
    const val LCB_LOYALTY_TEASER_TAG = "Loyalty Content Teaser"
    const val DAILY_SURPRISES_TEASER_TAG = "Daily Surprises Teaser"
    const val LEAFLET_CAROUSEL_TEASER_TAG = "Leaflet Carousel"
}
