package com.zalrelio.privatra.analytics

import com.zalrelio.common.facade.privatra.analytics.PrivaTraAbEventEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraTrackingStatusEnum

import java.net.URL

import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum

/**
 * Implementation of [PrivaTraAnalyticsManager], used to send PrivaTra analytics data to the [AnalyticsEventController]
 * @param analyticsEventController [AnalyticsEventController]
 */
internal open class PrivaTraAnalyticsManagerImpl(private val analyticsEventController: AnalyticsEventController) :
    PrivaTraAnalyticsManager {

    /**
     * Triggers a general PrivaTra ActionEvent for analytics tracking
     * @param pageType
     * @param conversionDetail
     * @param conversionType
     */
    override fun trackPrivaTraClickEvent(
        pageType: String,
        conversionType: String,
        conversionDetail: String
    ) {
        // AnalyticsAction takes its values by position, so order matters: pageType goes second,
        // conversionType fifth and conversionDetail sixth. Slots not used here get empty strings
        // or null.
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE,
                pageType,
                "",
                "",
                conversionType,
                conversionDetail,
                "",
                null,
                null,
                null,
                ""
            ),
            null
        )
    }


    /**
     * Triggers a PrivaTra ActionEvent for analytics tracking for use with the PrivaTra onboarding status
     *
     * @param conversionDetail
     */
    override fun trackPrivaTraRegistration(conversionDetail: String) {
        // Same eleven-argument layout as trackPrivaTraClickEvent, with the page type fixed to
        // onboarding and the conversion type fixed to the registration status.
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE,
                PrivaTraPageTypeEnum.ONBOARDING.pageType,
                "",
                "",
                ANALYTICS_BLUE_CODE_REGISTRATION_STATUS,
                conversionDetail,
                "",
                null,
                null,
                null,
                ""
            ),
            null
        )
    }


    /**
     * Triggers the appropriate ABEvent
     * @param abEvent one of [PrivaTraAbEventEnum]
     */
    override fun trackAbEvent(abEvent: PrivaTraAbEventEnum) {
        // Only the enum's eventName is forwarded; no page or feature type is attached.
        analyticsEventController.trackEvent(abEvent.eventName)
    }


    /**
     * Triggers a PrivaTra ScreenEvent for analytics tracking
     * @param pageType
     */
    override fun trackPrivaTraScreen(pageType: String?) {
        // The first value is always empty here. pageType may be null and is passed on unchanged.
        analyticsEventController.trackStateVisit(
            "", ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE, pageType, null
        )
    }

    /**
     * Triggers a privatra ActionEvent for used exit url
     *
     * @param urlString used exit url
     * @param pageType used exit page
     */
    override fun trackExitAction(urlString: String, pageType: String) {
        try {
            // URL throws MalformedURLException for strings without a known protocol. It is caught
            // below, and then no exit event is tracked.
            val url = URL(urlString)
            val path = urlString.replace(url.protocol + "://", "")
            val domain = url.host
            val queryPath = url.path
            // This AnalyticsAction takes eight values instead of eleven, so domain and queryPath
            // go in the seventh and eighth slots.
            analyticsEventController.trackNonLoggedAction(
                AnalyticsAction(
                    ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE,
                    pageType,
                    "",
                    "",
                    EXIT_CONVERSION_TYPE,
                    path,
                    domain,
                    queryPath
                ),
                null
            )
        } catch (exception: Exception) {
            // Any failure, including one thrown by the controller, is only printed; nothing
            // reaches the caller.
            exception.printStackTrace()
        }
    }

    /**
     *  Triggers a privatra ActionEvent for tracking missing internet on mpay toast
     *  @param featureType feature type of the screen showing the toast
     *  @param pageType page type of the screen showing the toast
     */
    override fun trackNoInternetToast(featureType: String, pageType: String) {
        // The mobile payment feature type goes in the fifth slot, where the other methods put the
        // conversion type, and NO_INTERNET goes in the sixth.
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                featureType,
                pageType,
                MPAY_ACTIVATED,
                "",
                ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE,
                NO_INTERNET,
                null
            ),
            null
        )
    }

    /**
     * Triggers screen event for popup if shown at first time or not
     * @param firstVisit if popup was shown on first time
     */
    override fun trackPinScreen(firstVisit: Boolean) {
        // The popup on the first visit is reported as "initial", and every later one as
        // "verification".
        val popupType = if (firstVisit) {
            ANALYTICS_BLUE_CODE_PIN_SCREEN_INITIAL
        } else {
            ANALYTICS_BLUE_CODE_PIN_SCREEN_VERIFICATION
        }
        analyticsEventController.trackStateVisit(
            popupType,
            ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE,
            PrivaTraPageTypeEnum.PIN.pageType,
            null
        )
    }

    /**
     * Triggers a PrivaTra ActionEvent for analytics tracking for use on the PrivaTra mobile self scanning checkout page
     *
     * @param status the tracked code status
     */
    override fun trackCheckoutQRCodeStatus(status: PrivaTraTrackingStatusEnum) {
        // status.pageName goes in the seventh slot.
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                ANALYTICS_MOBILE_SELF_SCANNING_FEATURE_TYPE,
                ANALYTICS_MSS_CHECKOUT_QR_CODE_PAGE_TYPE,
                MPAY_ACTIVATED,
                "",
                ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE,
                CODE_STATUS,
                status.pageName
            ),
            null
        )
    }

    /**
     * Triggers a PrivaTra ActionEvent for analytics tracking for use with the PrivaTra partners status
     *
     * @param status the tracked code status
     */
    override fun trackPrivaTraPartnersCodeStatus(status: PrivaTraTrackingStatusEnum) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE,
                ANALYTICS_BlUE_CODE_PARTNERS_PAGE_TYPE,
                "",
                "",
                ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE,
                CODE_STATUS,
                status.pageName
            ),
            null
        )
    }

    /**
     * Triggers a PrivaTra ActionEvent for analytics tracking for use on the PrivaTra mobile loyalty checkout page
     *
     * @param status the tracked code status
     */
    override fun trackLoyaltyQRCodeStatus(status: PrivaTraTrackingStatusEnum) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                ANALYTICS_LOYALTY_FEATURE_TYPE,
                ANALYTICS_LOYALTY_QR_CODE_PAGE_TYPE,
                MPAY_ACTIVATED,
                "",
                ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE,
                CODE_STATUS,
                status.pageName
            ),
            null
        )
    }

    /**
     * These strings are the exact values sent to analytics, so editing one changes the reported
     * data. Several names deliberately share one value, such as "Close" and "Remind".
     */
    companion object {
        const val ANALYTICS_MOBILE_PAYMENT_FEATURE_TYPE = "Mobile Payment"
        const val ANALYTICS_MOBILE_SELF_SCANNING_FEATURE_TYPE = "Mobile Self Scanning"
        const val ANALYTICS_LOYALTY_FEATURE_TYPE = "Loyalty"

        const val ANALYTICS_BLUE_CODE_REGISTRATION_STATUS = "Registration Status"
        const val ANALYTICS_BLUE_CODE_HAS_ONBOARDED_CARD = "hasOnboardedCards"
        const val ANALYTICS_MSS_CHECKOUT_QR_CODE_PAGE_TYPE = "MSS Checkout QR Code"
        const val ANALYTICS_BlUE_CODE_PARTNERS_PAGE_TYPE = "Mobile Payment Privatra Partners"
        const val ANALYTICS_LOYALTY_QR_CODE_PAGE_TYPE = "Loyalty QR-Code"
        const val MPAY_ACTIVATED = "mpay activated"
        const val CODE_STATUS = "Code Status"
        const val EXIT_CONVERSION_TYPE = "Exit Link"

        const val ANALYTICS_CONVERSION_TYPE_COMPLETION_POPUP = "Completion Popup"
        const val ANALYTICS_CONVERSION_DETAIL_COMPLETION_POPUP_REMIND = "Remind"
        const val ANALYTICS_CONVERSION_DETAIL_COMPLETION_POPUP_CANCEL = "Cancel"

        const val ANALYTICS_CONVERSION_TYPE_BANK_SELECTION = "Bank Selection"

        const val ANALYTICS_CONVERSION_TYPE_REMINDER_POPUP = "Reminder Popup"
        const val ANALYTICS_CONVERSION_DETAIL_REMINDER_POPUP_CLOSE = "Close"
        const val ANALYTICS_CONVERSION_DETAIL_BANK_SELECTION_CLOSE = "Close"
        const val ANALYTICS_CONVERSION_DETAIL_REMINDER_POPUP_REMIND = "Remind"
        const val ANALYTICS_CONVERSION_DETAIL_REMINDER_POPUP_CONTINUE = "Continue"

        const val ANALYTICS_CONVERSION_TYPE_REGISTRATION_POPUP = "Registration Popup"
        const val ANALYTICS_CONVERSION_DETAIL_REGISTRATION_POPUP_CLOSE = "Close"

        const val NO_INTERNET = "No Internet Connection"

        const val ANALYTICS_BLUE_CODE_PIN_SCREEN_INITIAL = "initial"
        const val ANALYTICS_BLUE_CODE_PIN_SCREEN_VERIFICATION = "verification"

    }
}
