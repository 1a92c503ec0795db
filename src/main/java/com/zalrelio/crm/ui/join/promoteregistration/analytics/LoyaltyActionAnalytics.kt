package com.zalrelio.crm.ui.join.promoteregistration.analytics

/**
 * Contains the necessary properties to track an action
 * @param pageType type of page.
 * @param featureType feature Type.
 * @param conversionDetail describes the action performed on the screen.
 * @param conversionType conversion Type.
 * @param pageName name of the page.
 */
data class LoyaltyActionAnalytics(
    val pageType: String,
    val featureType: String,
    val conversionType: String,
    val conversionDetail: String,
    val pageName: String = ""
)
