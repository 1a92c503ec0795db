/*
 * Constant string keys that name A/B tests, one per experiment.
 */
package com.zalrelio.zalrelio.offer.utils.analytics

/**
 *  A/B Test Keys
 */
const val AB_TEST_SCROLL_ON_LEAFLET_TEASER_OFFERS_STREAM = "scroll_on_leaflet_teaser_offers_stream_abtest"
const val AB_TEST_USER_VIEWED_MULTIPLE_CATEGORIES = "user_viewed_multiple_categories"
