/*
 * Turns daily-surprises screen clicks and page visits into analytics events sent through the
 * injected AnalyticsEventController. Every event carries the same "Daily Surprises" constant, and
 * the nested enums supply the fixed strings for page type, prize type, detail and sub-detail, so
 * callers pass enum values instead of raw text. The three click trackers go through
 * trackNonLoggedAction, while page visits use trackStationaryPageVisit.
 */
package com.zalrelio.crmgames.ui.dailysurprises.helper

import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject

class DailySurprisesAnalyticsManager @Inject constructor(private val analyticsEventController: AnalyticsEventController) {
    /**
     * Each entry's type is the text sent in events; BONUS_POINTS is reported as "loyalty points",
     * not as its own name.
     */
    enum class DailySurprisesPrizeType(val type: String) {
        STATIONARY_COUPON("stationary coupon"),
        MARKETPLACE_COUPON("marketplace coupon"),
        PARTNER_BENEFIT("partner benefit"),
        BONUS_POINTS("loyalty points")
    }

    companion object {
        const val ANALYTICS_DAILY_SURPRISES_CONVERSION_TYPE = "Daily Surprises"
    }

    /**
     * Sent as conversionDetail, one value per tracked click: HELP, TERMS_AND_CONDITIONS or INFO.
     */
    enum class DailySurprisesConversionDetail(val type: String) {
        HELP("Help"),
        TERMS_AND_CONDITIONS("Terms of Use"),
        INFO("Info")
    }

    /**
     * Sent as conversionSubDetail1 by trackClickedOnPrizeInfo to say why the prize info was
     * opened.
     */
    enum class DailySurprisesConversionSubDetail(val type: String) {
        PRIZE_EXPIRED("Surprise expired"),
        PRIZE_OPENED("Surprise already opened"),
        PRIZE_NOT_AVAILABLE("Surprise not available")
    }

    enum class DailySurprisePageType(val type: String) {
        UNLOCKED("Unlocked"),
        LOCKED("Locked")
    }

    /**
     * Help and terms clicks build the same action and differ only in conversionDetail; both leave
     * the third and fourth positional arguments and conversionSubDetail1 empty.
     */
    fun trackClickedOnHelpIcon(dailySurpriseStatePageType: DailySurprisePageType) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                ANALYTICS_DAILY_SURPRISES_CONVERSION_TYPE,
                dailySurpriseStatePageType.type,
                "",
                "",
                conversionType = ANALYTICS_DAILY_SURPRISES_CONVERSION_TYPE,
                conversionDetail = DailySurprisesConversionDetail.HELP.type,
                conversionSubDetail1 = ""
            ),
            null
        )
    }

    fun trackClickedOnTermsAndConditions(dailySurpriseStatePageType: DailySurprisePageType) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                ANALYTICS_DAILY_SURPRISES_CONVERSION_TYPE,
                dailySurpriseStatePageType.type,
                "",
                "",
                conversionType = ANALYTICS_DAILY_SURPRISES_CONVERSION_TYPE,
                conversionDetail = DailySurprisesConversionDetail.TERMS_AND_CONDITIONS.type,
                conversionSubDetail1 = ""
            ),
            null
        )
    }

    /**
     * Unlike the other click trackers, this fills the third positional argument with the prize
     * type and adds both sub-details; a null prize is sent as an empty string, not omitted.
     */
    fun trackClickedOnPrizeInfo(
        dailySurpriseStatePageType: DailySurprisePageType,
        dailySurprisesPrizeConversionSubDetail: DailySurprisesConversionSubDetail,
        dailySurprisesPrizeInfoTitle: String,
        dailySurprisesPrize: DailySurprisesPrizeType?
    ) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                ANALYTICS_DAILY_SURPRISES_CONVERSION_TYPE,
                dailySurpriseStatePageType.type,
                dailySurprisesPrize?.type.orEmpty(),
                "",
                conversionType = ANALYTICS_DAILY_SURPRISES_CONVERSION_TYPE,
                conversionDetail = DailySurprisesConversionDetail.INFO.type,
                conversionSubDetail1 = dailySurprisesPrizeConversionSubDetail.type,
                conversionSubDetail2 = dailySurprisesPrizeInfoTitle
            ),
            null
        )
    }

    /**
     * A null prizeType becomes an empty string, so a visit is still tracked before the prize is
     * known.
     */
    fun trackPageVisit(prizeType: DailySurprisesPrizeType?, pageType: DailySurprisePageType) {
        analyticsEventController.trackStationaryPageVisit(
            ANALYTICS_DAILY_SURPRISES_CONVERSION_TYPE,
            prizeType?.type.orEmpty(),
            ANALYTICS_DAILY_SURPRISES_CONVERSION_TYPE,
            pageType.type,
            null
        )
    }
}
