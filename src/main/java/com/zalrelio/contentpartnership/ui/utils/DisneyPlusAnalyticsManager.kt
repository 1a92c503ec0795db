/*
 * Sends Disney Plus analytics events through AnalyticsEventController. Clicks and conversions go
 * to trackNonLoggedAction, and page visits go to trackStationaryPageVisit or trackStateVisit.
 * Every event carries the fixed page name "disney plus" and the feature type "Subscription", and
 * the nested enums supply the display strings for page types, conversion types and details. When a
 * PartnerPlan or DisneyPlusTemporaryState is passed, it is flattened into a one-element list of
 * maps (subscription name plus tiers with prices) and serialized by Gson into the
 * "content.partnership.subscriptions" user attribute. A null object sends no attributes. The class
 * keeps no mutable state, so its methods can be called in any order.
 */
package com.zalrelio.contentpartnership.ui.utils

import com.google.gson.Gson
import com.zalrelio.contentpartnership.domain.DisneyPlusTemporaryState
import com.zalrelio.contentpartnership.domain.PartnerPlan
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject

/**
 * Built by injection. Its only fields are the event controller and the Gson instance used for the
 * subscription payload.
 */
class DisneyPlusAnalyticsManager @Inject constructor(
    private val analyticsEventController: AnalyticsEventController,
    private val gson: Gson
) {
    /**
     * The first two constants label every event. The rest are the keys of the subscription JSON
     * built in transformToAnalyticsData, so renaming one changes the payload that the analytics
     * side receives.
     */
    companion object {
        const val DISNEY_PLUS_FEATURE_TYPE = "Subscription"
        const val DISNEY_PLUS = "disney plus"
        const val SUBS_NAME = "subscriptionName"
        const val TIER = "tier"
        const val SKU = "SKU"
        const val NAME = "name"
        const val STATUS = "status"
        const val PRICING_VARIANT = "pricingVariant"
        const val LOYALTY_POINTS = "loyaltyPoints"
        const val PRICE_WITH_TAX = "priceWithTax"
    }

    /**
     * The type strings, not the enum names, are what reach analytics. For example,
     * KEEP_SUBSCRIPTION is sent as "Keep".
     */
    enum class DisneyPlusConversionDetail(val type: String) {
        CODE_STATUS("Code Status"),
        FAQ("FAQ"),
        ACTIVATE("Activate"),
        ACTIVATE_LATER("Activate Later"),
        KEEP_SUBSCRIPTION("Keep"),
        CANCEL_SUBSCRIPTION("End"),
        FINALISE_ORDER("Order"),
        VIEW_INVOICE("View Invoice"),
        RETRY_CREATE_SUBSCRIPTION("Try again"),
        CANCEL_RETRY_CREATE_SUBSCRIPTION("Cancel");
    }

    enum class DisneyPlusConversionType(val type: String) {
        MOBILE_PAYMENT("Mobile Payment"),
        SUBSCRIPTION("Subscription");
    }

    enum class DisneyPlusSubscription(val type: String) {
        PAYMENT_SELECTION("Subscription Payment Selection"),
        SUMMARY("Subscription Order Summary"),
        PAYMENT_INFO_POPUP("Mobile Payment Subscription Popup"),
        PAYMENT("Subscription Payment"),
        ACTIVATION("Subscription Activation"),
        ACTIVATION_REMINDER("Subscription Activation Reminder"),
        CONFIRMATION("Subscription Confirmation"),
        ABO_MANAGEMENT("Subscription Detail"),
        PAYMENT_HISTORY("Subscription Payment History"),
        TIER_SELECTION("Subscription Tiers"),
        CANCELLATION("Subscription Cancellation"),
        FAQ("Subscription FAQ");
    }

    /**
     * Only ACTIVE is ever used here: both payload builders mark every tier "Active".
     */
    enum class TierStatus(val type: String) {
        ACTIVE("Active"),
        INACTIVE("Inactive");
    }

    /**
     * Takes raw strings instead of the enums and passes null attributes, so no subscription
     * payload is attached.
     */
    fun trackAction(
        pageType: String,
        conversionType: String,
        conversionDetail: String,
        conversionSubDetail: String
    ) {

        // The action name stays empty: the page type and the conversion fields carry the event.
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                featureType = DISNEY_PLUS_FEATURE_TYPE,
                pageType = pageType,
                pageName = DISNEY_PLUS,
                actionName = "",
                conversionType = conversionType,
                conversionDetail = conversionDetail,
                conversionSubDetail1 = conversionSubDetail
            ),
            null
        )
    }

    /**
     * A null state gives null attributes rather than an empty map. The fixed "state" argument is
     * passed the same way in both stationary overloads.
     */
    fun trackPageVisit(pageType: String, disneyPlusTemporaryState: DisneyPlusTemporaryState?, subscriptionName: String?) {
        val userAttributes = if (disneyPlusTemporaryState != null) {
            hashMapOf<String, Any>(
                "content.partnership.subscriptions" to subscriptionsToJsonString(disneyPlusTemporaryState, subscriptionName = subscriptionName)
            )
        } else null

        analyticsEventController.trackStationaryPageVisit(
            pageType,
            DISNEY_PLUS,
            DISNEY_PLUS_FEATURE_TYPE,
            "state",
            userAttributes
        )
    }

    /**
     * Same flow as the temporary-state overload, but the payload lists every tier of the plan.
     */
    fun trackPageVisit(pageType: String, partnerPlans: PartnerPlan?, subscriptionName: String?) {
        val userAttributes = if (partnerPlans != null) {
            hashMapOf<String, Any>(
                "content.partnership.subscriptions" to subscriptionsToJsonString(partnerPlans, subscriptionName = subscriptionName)
            )
        } else null

        analyticsEventController.trackStationaryPageVisit(
            pageType,
            DISNEY_PLUS,
            DISNEY_PLUS_FEATURE_TYPE,
            "state",
            userAttributes
        )
    }

    /**
     * Both sub-details default to null, so callers that leave them out send no sub-detail values.
     */
    fun trackClick(
        partnerPlans: PartnerPlan?,
        subscriptionName: String?,
        conversionType: DisneyPlusConversionType,
        conversionDetail: DisneyPlusConversionDetail,
        pageType: DisneyPlusSubscription,
        conversionSubDetail1: String? = null,
        conversionSubDetail2: String? = null
    ) {
        // No explicit type here, so the map is inferred from its String value, unlike the
        // HashMap<String, Any> in the page-visit overloads.
        val userAttributes = if (partnerPlans != null) {
            hashMapOf(
                "content.partnership.subscriptions" to subscriptionsToJsonString(partnerPlans, subscriptionName = subscriptionName)
            )
        } else null

        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                featureType = DISNEY_PLUS_FEATURE_TYPE,
                pageType = pageType.type,
                pageName = DISNEY_PLUS,
                actionName = "",
                conversionType = conversionType.type,
                conversionDetail = conversionDetail.type,
                conversionSubDetail1 = conversionSubDetail1,
                conversionSubDetail2 = conversionSubDetail2
            ),
            userAttributes
        )
    }

    /**
     * Unlike the PartnerPlan overload, this one always sends an empty first sub-detail and no
     * second sub-detail.
     */
    fun trackClick(
        disneyPlusTemporaryState: DisneyPlusTemporaryState?,
        subscriptionName: String?,
        conversionType: DisneyPlusConversionType,
        conversionDetail: DisneyPlusConversionDetail,
        pageType: DisneyPlusSubscription
    ) {
        val userAttributes = if (disneyPlusTemporaryState != null) {
            hashMapOf(
                "content.partnership.subscriptions" to subscriptionsToJsonString(disneyPlusTemporaryState, subscriptionName = subscriptionName)
            )
        } else null

        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                featureType = DISNEY_PLUS_FEATURE_TYPE,
                pageType = pageType.type,
                pageName = DISNEY_PLUS,
                actionName = "",
                conversionType = conversionType.type,
                conversionDetail = conversionDetail.type,
                conversionSubDetail1 = ""
            ),
            userAttributes
        )
    }

    /**
     * Builds the state name from the optional path. For example, path "faq" gives "disney
     * plus:faq", and a null path gives just "disney plus".
     */
    fun trackPageVisit(pageType: String, path: String? = null) {
        val pagePath = if (path != null) ":$path" else ""
        analyticsEventController.trackStateVisit(
            "$DISNEY_PLUS$pagePath",
            DISNEY_PLUS_FEATURE_TYPE,
            pageType,
            null,
        )
    }

    /**
     * If serialization throws, the result is "" instead of an exception, and that empty string is
     * still sent as the attribute value.
     */
    private fun subscriptionsToJsonString(partnerPlan: PartnerPlan, subscriptionName: String?): String {

        val data = transformToAnalyticsData(partnerPlan, subscriptionName)
        return runCatching { gson.toJson(data) }.getOrNull() ?: ""
    }

    private fun transformToAnalyticsData(
        temporaryState: PartnerPlan,
        subscriptionName: String?
    ): List<HashMap<String, Any>> {
        // Maps each tier of the plan to its own map, with that tier's own payment options. The
        // price is divided by 100, so 499 becomes 4.99.
        val tierData = temporaryState.tiers.map { tier ->
            hashMapOf(
                SKU to tier.tierId,
                NAME to tier.name,
                STATUS to TierStatus.ACTIVE.type,
                PRICING_VARIANT to tier.paymentOptions.map { paymentOption ->
                    hashMapOf(
                        LOYALTY_POINTS to paymentOption.loyaltyPoints,
                        PRICE_WITH_TAX to (paymentOption.price.toDouble() / 100)
                    )
                }
            )
        }

        // A null name is sent as "n/a". The returned list always has exactly one entry.
        val subscriptionData = hashMapOf<String, Any>(
            SUBS_NAME to (subscriptionName ?: "n/a"),
            TIER to tierData
        )

        return listOf(subscriptionData)
    }

    private fun subscriptionsToJsonString(
        temporaryState: DisneyPlusTemporaryState,
        subscriptionName: String?
    ): String {

        val data = transformToAnalyticsData(temporaryState, subscriptionName)
        return runCatching { gson.toJson(data) }.getOrNull() ?: ""
    }

    /**
     * Unlike the PartnerPlan version, this one describes a single tier (paymentTier) and takes its
     * pricing variants from the state's paymentOptions, not from the tier.
     */
    private fun transformToAnalyticsData(
        temporaryState: DisneyPlusTemporaryState,
        subscriptionName: String?
    ): List<HashMap<String, Any>> {
        // Wrapping the one tier in a list keeps the TIER value a list, so the JSON has the same
        // shape as the PartnerPlan payload.
        val tierData = listOf(temporaryState.paymentTier).map { tier ->
            hashMapOf(
                SKU to tier.tierId,
                NAME to tier.name,
                STATUS to TierStatus.ACTIVE.type,
                PRICING_VARIANT to temporaryState.paymentOptions.map { paymentOption ->
                    hashMapOf(
                        LOYALTY_POINTS to paymentOption.loyaltyPoints,
                        PRICE_WITH_TAX to (paymentOption.price.toDouble() / 100)
                    )
                }
            )
        }

        val subscriptionData = hashMapOf<String, Any>(
            SUBS_NAME to (subscriptionName ?: "n/a"),
            TIER to tierData
        )

        return listOf(subscriptionData)
    }
}
