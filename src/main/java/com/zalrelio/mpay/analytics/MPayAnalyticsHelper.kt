/*
 * Reports mobile-payment setup screens to analytics. Each track method passes one page name and
 * one page type from the companion constants to AnalyticsEventController.trackStationaryPageVisit.
 * Every call also sends the literal "state", the shared feature type and a null last argument. The
 * controller is injected as an AndroidAnnotations bean, so the methods work only on an instance
 * whose injection has already run.
 */
package com.zalrelio.mpay.analytics

import zalrelio.com.analytics.analytics.AnalyticsEventController
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class MPayAnalyticsHelper {

    /**
     * Uses the PIN page type, so a mismatch is grouped with PIN confirmation and differs from it
     * only by page name.
     */
    fun trackConfirmPinMismatchEvent() {
        analyticsEventController.trackStationaryPageVisit("state", MPAY_ANALYTICS_PIN_MISS_MATCH_PAGE_NAME, MPAY_ANALYTICS_FEATURE_TYPE, MPAY_ANALYTICS_PIN_PAGE_TYPE, null)
    }

    fun trackFaceShownEvent() {
        analyticsEventController.trackStationaryPageVisit("state", MPAY_ANALYTICS_FACE_PAGE_NAME, MPAY_ANALYTICS_FEATURE_TYPE, MPAY_ANALYTICS_FACE_PAGE_TYPE, null)
    }

    /**
     * Fingerprint and face events each have their own name and type pair, while the PIN and terms
     * events share their types.
     */
    fun trackFingerprintShownEvent() {
        analyticsEventController.trackStationaryPageVisit("state", MPAY_ANALYTICS_FINGERPRINT_PAGE_NAME, MPAY_ANALYTICS_FEATURE_TYPE, MPAY_ANALYTICS_FINGERPRINT_PAGE_TYPE, null)
    }

    fun trackPinConfirmedEvent() {
        analyticsEventController.trackStationaryPageVisit("state", MPAY_ANALYTICS_CONFIRM_PIN_PAGE_NAME, MPAY_ANALYTICS_FEATURE_TYPE, MPAY_ANALYTICS_PIN_PAGE_TYPE, null)
    }

    /**
     * The three terms events share one page type and differ only by page name: biometrics, pin or
     * the general terms page.
     */
    fun trackTermsBiometricsEvent() {
        analyticsEventController.trackStationaryPageVisit("state", MPAY_ANALYTICS_TERMS_BIOMETRICS_PAGE_NAME, MPAY_ANALYTICS_FEATURE_TYPE, MPAY_ANALYTICS_TERMS_PAGE_TYPE, null)
    }

    fun trackTermsEvent() {
        analyticsEventController.trackStationaryPageVisit("state", MPAY_ANALYTICS_TERMS_PAGE_NAME, MPAY_ANALYTICS_FEATURE_TYPE, MPAY_ANALYTICS_TERMS_PAGE_TYPE, null)
    }

    fun trackTermsPinEvent() {
        analyticsEventController.trackStationaryPageVisit("state", MPAY_ANALYTICS_TERMS_PIN_PAGE_NAME, MPAY_ANALYTICS_FEATURE_TYPE, MPAY_ANALYTICS_TERMS_PAGE_TYPE, null)
    }

    /**
     * Set by injection after construction; because it is lateinit, reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Bean
    internal lateinit var analyticsEventController: AnalyticsEventController

    /**
     * Page names are lower-case labels and page types are title-case groupings;
     * MPAY_ANALYTICS_FEATURE_TYPE is the one value sent with every event.
     */
    companion object {
        const val MPAY_ANALYTICS_CONFIRM_PIN_PAGE_NAME = "pin verification"
        const val MPAY_ANALYTICS_CONFIGURATION_PAGE_NAME = "mpay configuration"
        const val MPAY_ANALYTICS_CONFIGURATION_PAGE_TYPE = "MPAY Configuration"
        const val MPAY_ANALYTICS_TUTORIAL_PAGE_NAME = "mpay tutorial"
        const val MPAY_ANALYTICS_TUTORIAL_PAGE_TYPE = "MPAY Tutorial"
        const val MPAY_ANALYTICS_PIN_PAGE_NAME = "pin creation"
        const val MPAY_ANALYTICS_PIN_MISS_MATCH_PAGE_NAME = "pin mismatch"
        const val MPAY_ANALYTICS_PIN_PAGE_TYPE = "MPAY PIN"
        const val MPAY_ANALYTICS_TERMS_PAGE_NAME = "mpay terms of use"
        const val MPAY_ANALYTICS_TERMS_PAGE_TYPE = "MPAY Terms of use"
        const val MPAY_ANALYTICS_TERMS_BIOMETRICS_PAGE_NAME = "biometrics"
        const val MPAY_ANALYTICS_TERMS_PIN_PAGE_NAME = "pin"
        const val MPAY_ANALYTICS_FINGERPRINT_PAGE_NAME = "mpay fingerprint activation"
        const val MPAY_ANALYTICS_FINGERPRINT_PAGE_TYPE = "MPAY Fingerprint Activation"
        const val MPAY_ANALYTICS_FACE_PAGE_NAME = "mpay face scan activation"
        const val MPAY_ANALYTICS_FACE_PAGE_TYPE = "MPAY Face Scan Activation"
        const val MPAY_ANALYTICS_SETUP_SUCCESS_PAGE_NAME = "success"
        const val MPAY_ANALYTICS_SETUP_FAILURE_PAGE_NAME = "failure"
        const val MPAY_ANALYTICS_SETUP_PAGE_TYPE = "MPAY Setup Verification"
        const val MPAY_ANALYTICS_SETUP_CANCELLATION_PAGE_NAME = "mpay setup cancellation"
        const val MPAY_ANALYTICS_SETUP_CANCELLATION_PAGE_TYPE = "MPAY Setup Cancellation"
        const val MPAY_ANALYTICS_FEATURE_TYPE = "Mobile Payment"
    }
}
