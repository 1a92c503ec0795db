package com.zalrelio.ui.facade

import java.util.HashMap

/**
 * Page visits the ui screens report; the app forwards them to its analytics.
 */
interface AnalyticsEventControllerFacade {

    fun getDefaultChannel(): String

    fun getTrackTypeState(): String

    fun trackPageVisit(
        channel: String = getDefaultChannel(),
        trackType: String? = getTrackTypeState(),
        pageName: String,
        featureType: String,
        pageType: String,
        additionalValues: HashMap<*, *>? = null
    )
}
