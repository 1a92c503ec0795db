/*
 * Turns Qualifio game events into calls on the injected AnalyticsEventController. A consent-link
 * click is sent as a non-logged action built from the companion constants. Page visits go through
 * trackStateVisit with the Gamification feature type and one page type per screen. The first visit
 * argument carries a game name or a conversion text, and trackQualifioPageVisit picks between the
 * consent and onboarding pages from the teaser state.
 */
package com.zalrelio.crmgames.business

import com.zalrelio.common.analytics.Channel
import com.zalrelio.crmgames.ui.teaser.qualifio.QualifioGameTeaserState
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject

open class QualifioAnalyticsManager @Inject constructor(private val analyticsEventController: AnalyticsEventController) {
    fun trackClickOnConsentLink() {
        // Positional nulls, an empty string and Channel.NONE fill the remaining parameters;
        // pageName and actionName stay empty, and the conversion type reuses the feature type.
        val analyticsAction = AnalyticsAction(
            featureType = QUALIFIO_FEATURE_TYPE,
            pageType = QUALIFIO_CONSENT_PAGE_TYPE,
            pageName = "",
            actionName = "",
            conversionType = QUALIFIO_FEATURE_TYPE,
            conversionDetail = QUALIFIO_CONSENT_CONVERSION_DETAIL,
            null,
            null,
            null,
            null,
            "",
            Channel.NONE,
        )
        analyticsEventController.trackNonLoggedAction(analyticsAction, HashMap<String, String>())
    }

    fun trackConsentPageVisit(gameName: String?) {
        // A null game name becomes an empty string, so the visit is still tracked under the Game
        // page type.
        analyticsEventController.trackStateVisit(gameName?.lowercase() ?: "", QUALIFIO_FEATURE_TYPE, QUALIFIO_GAME_PAGE_TYPE, null)
    }

    fun trackPrizeLostResultPageVisit(gameName: String?) {
        analyticsEventController.trackStateVisit(gameName?.lowercase() ?: "", QUALIFIO_FEATURE_TYPE, QUALIFIO_LOSING_NOTIFICATION_PAGE_TYPE, null)
    }

    fun trackPrizeResultPageVisit(gameName: String?, conversionDetail: String) {
        // For example, gameName "Spring" and detail "loyalty points" give "spring:loyalty points";
        // without a game name only the detail is sent. In both cases the whole key is lowercased.
        val conversionKey =
            if (gameName != null) {
                "$gameName:$conversionDetail"
            } else {
                conversionDetail
            }
        analyticsEventController.trackStateVisit(conversionKey.lowercase(), QUALIFIO_FEATURE_TYPE, QUALIFIO_PRIZE_NOTIFICATION_PAGE_TYPE, null)
    }

    /**
     * Track qualifio page visits and conversions that occur
     * in the characteristic, first screen of the game.
     */
    fun trackQualifioPageVisit(teaserState: QualifioGameTeaserState, tab: Int, hasConsent: Boolean) {
        // Consent counts as accepted only when the state recorded it before and the caller's
        // hasConsent is also true.
        val consentAccepted =
            teaserState.acceptedConsentBefore && hasConsent
        // A ReadyToPlay state always leads to the consent page visit, whatever the consent flags
        // say, and that visit's first argument is always empty.
        if (consentAccepted || teaserState is QualifioGameTeaserState.ReadyToPlay) {
            analyticsEventController.trackStateVisit("", QUALIFIO_FEATURE_TYPE, QUALIFIO_CONSENT_PAGE_TYPE, null)
        } else {
            // Not-logged-in and no-loyalty-card states append the tab; with tab 2 they give "not
            // logged in:tab 2" and "no k card user: tab 2". Any state other than the three named
            // sends an empty string.
            val conversionType =
                if (teaserState is QualifioGameTeaserState.NotEnoughCredits) {
                    QUALIFIO_ONBOARDING_NOT_QUALIFIED_CONVERSION_TYPE
                } else if (teaserState is QualifioGameTeaserState.NotRegistered) {
                    "$QUALIFIO_ONBOARDING_NOT_LOGGED_IN_CONVERSION_TYPE:tab $tab"
                } else if (teaserState is QualifioGameTeaserState.NotLoyaltyCustomer) {
                    "$QUALIFIO_ONBOARDING_NO_LOYALTY_CARD_CONVERSION_TYPE: tab $tab"
                } else {
                    ""
                }
            analyticsEventController.trackStateVisit(conversionType, QUALIFIO_FEATURE_TYPE, QUALIFIO_ONBOARDING_PAGE_TYPE, null)
        }
    }

    /**
     * Page and feature types keep their capitalization, because only the game-name methods
     * lowercase anything, and only the first trackStateVisit argument.
     */
    companion object {
        const val QUALIFIO_FEATURE_TYPE = "Gamification"
        const val QUALIFIO_ONBOARDING_PAGE_TYPE = "Onboarding"
        const val QUALIFIO_ONBOARDING_NO_LOYALTY_CARD_CONVERSION_TYPE = "no k card user"
        const val QUALIFIO_ONBOARDING_NOT_QUALIFIED_CONVERSION_TYPE = "not qualified"
        const val QUALIFIO_ONBOARDING_NOT_LOGGED_IN_CONVERSION_TYPE = "not logged in"
        const val QUALIFIO_CONSENT_PAGE_TYPE = "Consent"
        const val QUALIFIO_CONSENT_CONVERSION_DETAIL = "Terms of Use"
        const val QUALIFIO_GAME_PAGE_TYPE = "Game"
        const val QUALIFIO_LOSING_NOTIFICATION_PAGE_TYPE = "Losing Notification"
        const val QUALIFIO_PRIZE_NOTIFICATION_PAGE_TYPE = "Prize Notification"
        const val QUALIFIO_PRIZE_NOTIFICATION_PARTNER_BENEFIT_CONVERSION_DETAIL = "partner benefit"
        const val QUALIFIO_PRIZE_NOTIFICATION_LOYALTY_POINTS_CONVERSION_DETAIL = "loyalty points"
        const val QUALIFIO_PRIZE_NOTIFICATION_MARKETPLACE_CONVERSION_DETAIL = "marketplace"
        const val QUALIFIO_PRIZE_NOTIFICATION_STATIONARY_CONVERSION_DETAIL = "stationary"
    }
}
