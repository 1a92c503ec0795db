package com.zalrelio.crm.ui.join.promoteregistration.analytics

/**
 * Contains the necessary properties to track a screen
 * @param featureType feature Type.
 * @param pageType type of page.
 * @param pageName name of the page.
 */
data class LoyaltyScreenAnalytics(
    val featureType: String,
    val pageType: String,
    val pageName: String = ""
)
