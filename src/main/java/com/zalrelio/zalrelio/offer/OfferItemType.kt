/*
 * Distinct integer codes that tell apart the kinds of items in offer lists.
 */
package com.zalrelio.zalrelio.offer

object OfferItemType {
    const val CATEGORY = 0
    const val OFFER_CONTAINER = 2
    const val DISCLAIMER = 3
    const val SHOW_MORE_TILE = 4
    const val LEAFLET_SLIDER = 5
    const val PERIOD = 6
}
