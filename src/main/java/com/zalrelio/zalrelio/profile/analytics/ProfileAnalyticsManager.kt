/*
 * Sends one analytics event, a tap on the XTRA services intro banner. It is recorded as a
 * non-logged action whose feature, page, conversion type and conversion detail come from the
 * constants below.
 */
package com.zalrelio.zalrelio.profile.analytics

import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

class ProfileAnalyticsManager @Inject constructor(private val analyticsEventController: AnalyticsEventController) {
    fun trackXtraIntroBannerClick() {
        // Only the four constants carry data. The other string slots are left empty, and the
        // nullable slots and the second argument are null.
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                XTRA_SERVICES_BANNER_FEATURE_TYPE,
                XTRA_SERVICES_BANNER_PAGE_TYPE,
                "",
                "",
                XTRA_SERVICES_BANNER_CONVERSION_TYPE,
                XTRA_SERVICES_BANNER_CONVERSION_DETAIL,
                "",
                "",
                null,
                null,
                null
            ),
            null
        )
    }

    companion object {
        const val XTRA_SERVICES_BANNER_FEATURE_TYPE = "Services"
        const val XTRA_SERVICES_BANNER_PAGE_TYPE = "Services Overview"
        const val XTRA_SERVICES_BANNER_CONVERSION_TYPE = "Navigation"
        const val XTRA_SERVICES_BANNER_CONVERSION_DETAIL = "XTRA Onboarding Banner"
    }
}
