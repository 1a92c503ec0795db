/*
 * Converts the loyalty registration screen's two analytics data classes into calls on the injected
 * AnalyticsEventController, which is the class's only state. Button clicks are built into an
 * AnalyticsAction and sent as non-logged actions; screen visits go to trackStateVisit. The
 * companion holds the label strings for the overlay, confirmation and error screens.
 */
package com.zalrelio.crm.ui.join.promoteregistration.analytics

import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject

/**
 * Class for Registration Analytics Actions and State
 */
class RegistrationAnalyticsManager @Inject constructor(private val analyticsEventController: AnalyticsEventController) {
    /**
     * The constants are grouped by screen (overlay, confirmation, error); the three feature-type
     * constants all hold the same value, "Loyalty".
     */
    companion object {
        const val REGISTRATION_OVERLAY_HAS_ACCOUNT = "has account"
        const val REGISTRATION_OVERLAY_NO_ACCOUNT = "no account"
        const val REGISTRATION_OVERLAY_FEATURE_TYPE = "Loyalty"
        const val REGISTRATION_OVERLAY_PAGE_TYPE = "Loyalty Registration Overlay"
        const val REGISTRATION_OVERLAY_LOGIN_CONVERSATION_DETAIL = "Login Loyalty Program"
        const val REGISTRATION_OVERLAY_REGISTER_CONVERSATION_DETAIL = "Registration Loyalty Program"
        const val REGISTRATION_CONFIRMATION_PAGE_TYPE = "Loyalty Registration Confirmation"
        const val REGISTRATION_CONFIRMATION_FEATURE_TYPE = "Loyalty"
        const val REGISTRATION_CONFIRMATION_CONVERSATION_DETAIL = "Continue"
        const val REGISTRATION_ERROR_CONVERSATION_DETAIL = "Try again"
        const val REGISTRATION_ERROR_MISSING_DATA_CONVERSATION_DETAIL = "Complete"
        const val REGISTRATION_COMMON_CONVERSATION_TYPE = "Loyalty Registration"
        const val REGISTRATION_ERROR_FEATURE_TYPE = "Loyalty"
        const val REGISTRATION_ERROR_PAGE_TYPE = "Loyalty Registration Error"
        const val REGISTRATION_ERROR_NO_INTERNET = "no internet"
        const val REGISTRATION_ERROR_MISSING_DATA = "missing data"
        const val REGISTRATION_ERROR_GENERAL = "general error"
    }

    /**
     * track click Action on Loyalty Program
     * @param loyaltyActionAnalytics necessary properties for analytics.
     */
    fun trackLoyaltyClickAction(loyaltyActionAnalytics: LoyaltyActionAnalytics) {
        // The arguments are positional, so their order matters: feature type, page type, page
        // name, an empty string, conversion type, conversion detail, then another empty string.
        // This differs from the field order of LoyaltyActionAnalytics.
        val action = AnalyticsAction(
            loyaltyActionAnalytics.featureType,
            loyaltyActionAnalytics.pageType,
            loyaltyActionAnalytics.pageName,
            "",
            loyaltyActionAnalytics.conversionType,
            loyaltyActionAnalytics.conversionDetail,
            ""
        )
        // An empty map is passed, so no custom components are attached to the action.
        val customComponents = hashMapOf<String, String>()
        analyticsEventController.trackNonLoggedAction(action, customComponents)
    }

    /**
     * Track Loyalty Screens
     * @param loyaltyScreenAnalytics necessary properties for analytics.
     */
    fun trackLoyaltyScreen(loyaltyScreenAnalytics: LoyaltyScreenAnalytics) {
        // Page name comes first here and may be the empty default; the last argument is always
        // null.
        analyticsEventController.trackStateVisit(
            loyaltyScreenAnalytics.pageName,
            loyaltyScreenAnalytics.featureType,
            loyaltyScreenAnalytics.pageType,
            null
        )
    }
}
