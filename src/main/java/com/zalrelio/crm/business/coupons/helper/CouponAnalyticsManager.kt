/*
 * Turns coupon data and user actions on coupon screens into analytics calls: page-state visits,
 * non-logged actions, custom and channel events, and experiment events through the Optimizely
 * tracker. Public track methods build string maps or Param lists from a Coupon and hand them to
 * the injected AnalyticsEventController. They share private mappers for the status, the discount
 * text and a ">"-joined coupon record. Marketplace coupons take an extra path through
 * trackMPCouponAction, which several entry methods call after picking a button location from the
 * page type. The class is a singleton bean, so its three injected collaborators are shared by
 * every caller and must be injected before a track method runs.
 */
package com.zalrelio.crm.business.coupons.helper

import android.text.TextUtils
import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.facade.CouponTriggerPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponFilterType
import java.util.Locale
import zalrelio.com.analytics.OptimizelyTracking
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.AnalyticsParam
import zalrelio.com.analytics.analytics.Param
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.jetbrains.annotations.VisibleForTesting

/**
 * Singleton scope makes AndroidAnnotations hand the same instance to every class that injects it.
 */
@EBean(scope = EBean.Scope.Singleton)
class CouponAnalyticsManager {

    enum class PageName(val page: String) {
        ALL_COUPONS("all coupons"),
        ACTIVATED_COUPONS("activated coupons")
    }

    /**
     * These type strings are compared with incoming pageType values when choosing a button
     * location. The Home and StartPage values are rewritten to screen-name constants before
     * marketplace events are sent.
     */
    enum class PageType(val type: String) {
        SHARED_HOME("Home"),
        COUPON_OVERVIEW("Loyalty Coupon Overview"),
        COUPON_DETAIL("Loyalty Coupon Detail"),
        COUPONS_HELP_CENTER("Loyalty Points FAQ"),
        MP_START_PAGE("StartPage")
    }

    enum class FeatureType(val featureType: String) {
        HOME("Home")
    }

    /**
     * These codes go out as an action's additionalEvent or inside the &&events value.
     * trackCouponAction picks the activation or deactivation code, and switches to the matching
     * error code when an error message is present.
     */
    enum class AdditionalEvent(val event: String) {
        DEACTIVATION("event46"),
        ACTIVATION("event47"),
        IMPRESSION("event48"),
        ACTIVATION_ERROR("event150"),
        DEACTIVATION_ERROR("event151")
    }

    /**
     * These are the labels addFilterType writes for the coupon status filter chip.
     */
    enum class FilterType(val type: String) {
        ALL("All"),
        Activated("Activated"),
        New("New"),
        EndingSoon("Ending Soon"),
        ComingSoon("Coming Soon")
    }

    enum class CouponStatus(val status: String) {
        ACTIVATED("activated"),
        DEACTIVATED("deactivated")
    }

    /**
     * These are the labels addFilterValue writes for the coupon source filter; the loyalty choice
     * is reported as "Stationary".
     */
    enum class CouponsFilterType(val type: String) {
        ALL("All"),
        LOYALTY("Stationary"),
        MARKETPLACE("Marketplace"),
        PARTNER_BENEFITS("Partner Benefits")
    }

    /**
     * addCouponConversionDetail writes COUPON_IMPRESSION and COUPON_IMPRESSION_EMPTY under the
     * conversion detail key, not as a conversion type.
     */
    enum class ConversionType(val type: String) {
        COUPONS("Coupons"),
        COUPON_ACTIVATION("Coupon Activation"),
        COUPON_DEACTIVATION("Coupon Deactivation"),
        COUPON_IMPRESSION("Coupon Impression"),
        COUPON_IMPRESSION_EMPTY("No coupons available"),
        COUPON_SLIDER("Coupon Slider")
    }

    enum class ConversionDetail(val detail: String) {
        VIEW_PRODUCT("View Product"),
        COUPON_SLIDER_HEADER_MORE("Tab Navigation - All"),
        COUPON_SLIDER_ITEM_MORE("Tile - Show All")
    }

    /**
     * This is the button location reported for marketplace events. The coupon detail page type
     * maps to the detail page and the coupon overview to the coupon center. Any other page type,
     * including null, maps to the slider.
     */
    enum class CouponLocation(val type: String) {
        COUPON_SLIDER("coupon_slider"),
        COUPON_CENTER("coupon_center"),
        COUPON_DETAIL_PAGE("coupon_detail_page")
    }

    /**
     * These are the event names for marketplace coupon events. The activated or deactivated name
     * is only sent when the activation succeeded; otherwise the failed name is used.
     */
    enum class FirebaseEvent(val type: String) {
        EVENT_CLICK_TO_ACTIVATE_COUPON("click_to_activate_coupon"),
        EVENT_COUPON_ACTIVATION_FAILED("coupon_activation_failed"),
        EVENT_COUPON_ACTIVATED("coupon_activate"),
        EVENT_COUPON_DEACTIVATED("coupon_deactivate"),
        EVENT_CLOSE_COUPON_DETAILS("close_coupon_details")
    }

    /**
     * AndroidAnnotations injects this field; reading any of these lateinit fields before injection
     * throws UninitializedPropertyAccessException. It builds the record for PartnerCoupon entries
     * in addCouponsToTrackData.
     */
    @Bean
    internal lateinit var partnerBenefitsAnalyticsHelper: PartnerBenefitsAnalyticsHelper

    /**
     * This controller receives every page visit, action and event built in this class.
     */
    @Bean
    internal lateinit var analyticsEventController: AnalyticsEventController

    /**
     * This tracker receives the experiment events sent from trackCouponAction.
     */
    @Bean
    internal lateinit var optimizelyTracking: OptimizelyTracking

    companion object {

        /**
         * This is the default feature type for marketplace events, and the fixed one for the
         * help-center and view-product actions.
         */
        const val ANALYTICS_COUPON_FEATURE_TYPE = "Loyalty"

        /**
         * Analytics page name for StartPage
         */
        const val VALUE_MP_HOME_SCREEN_NAME = "StartPage"
        const val VALUE_SHARED_HOME_SCREEN_NAME = "SharedHome"
        /**
         * This is compared with the lowercased facevalueType, so "Percent" and "PERCENT" both
         * match.
         */
        private const val VALUE_PERCENT = "percent"

        const val VALUE_MP_COUPON_SLIDER = "marketplace_coupon_slider"
        const val VALUE_MP_COUPON = "marketplace coupon"
        const val PARAM_COUPON_SLIDER_NAME = "coupon_slider_name"

        const val PARAM_ENTRY_POINT = "entry_point"

        const val SEEN_MP_COUPON_PERSONALISATION_CONSENT = "seen_mp_personalisation_consent"
        const val PARAM_SEEN_MP_COUPON_PERSONALISATION_CONSENT = "consent_trigger"
        const val VALUE_SEEN_MP_COUPON_PERSONALISATION_CONSENT =
            "opened the coupon center tab"
        const val AGREE_MP_COUPON_PERSONALISATION_CONSENT = "clicked_on_mp_personalisation_consent_agree"
        const val REFUSE_MP_COUPON_PERSONALISATION_CONSENT = "clicked_on_mp_personalisation_consent_refuse"

        // EVENTS
        private const val ACTIVATE_MP_COUPON_NATIVE = "activate_mp_coupon_native"
        private const val DEACTIVATE_MP_COUPON_NATIVE = "deactivate_mp_coupon_native"
        private const val ACTIVATE_MP_COUPON_FAIL_NATIVE = "activate_mp_coupon_fail_native"

        // COUPONS EVENTS
        private const val ACTIVATE_STATIONARY_COUPON_NATIVE = "activate_stationary_coupon_native"
        private const val DEACTIVATE_STATIONARY_COUPON_NATIVE = "deactivate_stationary_coupon_native"

        /**
         * This prefix is stripped from the uri before the uri is sent with a view-product action.
         */
        private const val URI_PREFIX = "https://"
    }

    /**
     * Pulls two ids out of a product uri and always returns exactly two strings. It keeps each
     * slash-separated segment that holds at least one digit. The first kept segment is used whole
     * if it is digits only; the last yields its trailing digit run only when it contains '?'.
     * Example: "x/123/p?id=456" keeps "123" and "p?id=456", so the result is ["123", "456"]. A
     * single kept segment serves as both first and last.
     */
    private fun formatPDPConversionSubDetails(uri: String): List<String> {
        val splitArr = uri.split('/')
        val digits = mutableListOf<String>()
        splitArr.forEach { el ->
            for (i in el.indices) {
                if (el[i].isDigit()) {
                    digits.add(el)
                    break
                }
            }
        }

        // When no segment contains a digit, for example with an empty uri, both ids are blank.
        // Callers index the result, so two entries are still needed.
        if (digits.isEmpty()) {
            return listOf("", "")
        }

        // A first segment such as "item-12" holds letters, so the first id becomes empty rather
        // than a partial number.
        val productId1 = if (TextUtils.isDigitsOnly(digits.first())) digits.first() else ""

        // when the last segment contains '?', keep only its trailing run of digits
        var productId2 = ""
        for (i in digits.last().indices) {
            if (digits.last()[i] == '?') {
                productId2 = digits.last()
                // Walks back from the end to the first non-digit, which the '?' guarantees exists.
                // A segment ending in a letter, such as "p?x=1a", yields an empty id.
                for (j in productId2.length - 1 downTo 0) {
                    if (!productId2[j].isDigit()) {
                        productId2 = productId2.substring(j + 1)
                        break
                    }
                }
                break
            }
        }
        return listOf(productId1, productId2)
    }

    /**
     * Reduces the coupon to activated or deactivated from isActivated(). The finer status codes
     * that getCouponTrackInfo spells out are not kept here.
     */
    private fun mapToCouponStatus(coupon: Coupon): CouponStatus {
        return if (coupon.isActivated()) {
            CouponStatus.ACTIVATED
        } else {
            CouponStatus.DEACTIVATED
        }
    }

    /**
     * Percent coupons give text like "10%". Other coupons give a minus sign, the value and the
     * currency text, so facevalue 5 gives "-5" followed by the currency, or just "-5" when the
     * currency is null. A null facevalue is shown as 0.
     */
    private fun mapToDiscountAmount(coupon: Coupon): String {
        val facevalueType = coupon.facevalueType
        val facevalue = coupon.facevalue ?: 0
        return if (facevalueType?.lowercase() == VALUE_PERCENT) {
            "$facevalue%"
        } else {
            "-$facevalue${coupon.currency ?: ""}"
        }
    }

    /**
     * Writes the status filter label under the same key that addFilterValue uses, so when both
     * run, the later call wins. Because the when is an expression, it must stay exhaustive: adding
     * a subclass to CouponFilterType means adding a branch here.
     */
    private fun addFilterType(
        additionalValueMap: HashMap<String, String>,
        selectedFilterType: CouponFilterType
    ) {
        val filterValue = when (selectedFilterType) {
            is CouponFilterType.All -> FilterType.ALL.type
            is CouponFilterType.Active -> FilterType.Activated.type
            is CouponFilterType.ComingSoon -> FilterType.ComingSoon.type
            is CouponFilterType.EndingSoon -> FilterType.EndingSoon.type
            is CouponFilterType.New -> FilterType.New.type
        }
        additionalValueMap["coupons.filter.filterValue"] = filterValue
    }

    /**
     * Marks the page data as a coupons conversion; trackCouponsState calls this before adding the
     * detail.
     */
    fun addCouponConversionType(additionalValues: HashMap<String, String>) {
        additionalValues["digitalData.conversion.conversionType"] = ConversionType.COUPONS.type
    }

    /**
     * An empty list is reported with the "No coupons available" label instead of the impression
     * label.
     */
    fun addCouponConversionDetail(
        coupons: List<GenericCoupon>,
        additionalValues: HashMap<String, String>
    ) {
        additionalValues["digitalData.conversion.conversionDetail"] =
            if (coupons.isEmpty()) ConversionType.COUPON_IMPRESSION_EMPTY.type
            else ConversionType.COUPON_IMPRESSION.type
    }

    /**
     * Writes one record per coupon, joined by "|". Records come from getCouponTrackInfo for Coupon
     * and from the partner helper for PartnerCoupon. Other GenericCoupon kinds add nothing, but
     * the index counts the full list, so later coupons keep their original positions. An empty
     * list still writes the key, with an empty value.
     */
    fun addCouponsToTrackData(
        coupons: List<GenericCoupon>,
        additionalValues: HashMap<String, String>
    ) {
        if (coupons.isNotEmpty()) {
            val couponsTrackInfo = mutableListOf<String>()
            coupons.forEachIndexed { index, coupon ->
                if (coupon is Coupon) {
                    couponsTrackInfo.add(
                        getCouponTrackInfo(
                            coupon,
                            index
                        )
                    )
                } else if (coupon is PartnerCoupon) {
                    couponsTrackInfo.add(
                        partnerBenefitsAnalyticsHelper.getBenefitTrackInfo(
                            coupon,
                            index
                        )
                    )
                }

            }
            additionalValues["digitalData.coupons"] =
                couponsTrackInfo.joinToString("|")
        } else {
            additionalValues["digitalData.coupons"] = ""
        }
    }

    /**
     * couponFilterType is stored as given as the filter type, and the filter value is the source
     * label for the selected coupon type. trackCouponsState passes "Coupon Filter Chips".
     */
    fun addFilterValue(
        additionalValues: HashMap<String, String>,
        selectedFilterType: SelectedCouponType,
        couponFilterType: String
    ) {
        additionalValues["coupons.filter.filterType"] = couponFilterType
        val filterValue = when (selectedFilterType) {
            SelectedCouponType.LoyaltyCoupons -> CouponsFilterType.LOYALTY.type
            SelectedCouponType.MarketPlaceCoupons -> CouponsFilterType.MARKETPLACE.type
            SelectedCouponType.PartnerBenefits -> CouponsFilterType.PARTNER_BENEFITS.type
        }
        additionalValues["coupons.filter.filterValue"] = filterValue
    }

    /**
     * Builds the twelve Param entries for one marketplace coupon. The name fills both the item
     * name and the promotion name. The coupon id prefers gcn, falls back to id, then to empty. The
     * burn value defaults to 0, and the list index is one-based, so position 0 is sent as 1. The
     * coupon type is always the marketplace label, whatever the target type.
     */
    @VisibleForTesting
    internal fun mapToCouponTracking(coupon: Coupon, position: Int): List<Param> {
        val paramItemName = Param.StringParam(
            AnalyticsParam.ITEM_NAME,
            coupon.name ?: ""
        )
        val paramPromotionId = Param.StringParam(
            AnalyticsParam.PROMOTION_ID,
            coupon.gcn ?: ""
        )
        val paramPromotionName = Param.StringParam(
            AnalyticsParam.PROMOTION_NAME,
            coupon.name ?: ""
        )
        val paramCouponId = Param.StringParam(
            AnalyticsParam.COUPON_ID,
            coupon.gcn ?: coupon.id ?: ""
        )
        val paramCouponStatus = Param.StringParam(
            AnalyticsParam.COUPON_STATUS,
            mapToCouponStatus(coupon).status
        )
        val paramCouponBurnValueValue = Param.IntParam(
            AnalyticsParam.COUPON_BURN_VALUE,
            coupon.loyaltyPoints ?: 0
        )
        val paramCouponDiscountAmount = Param.StringParam(
            AnalyticsParam.COUPON_DISCOUNT_AMOUNT,
            mapToDiscountAmount(coupon)
        )
        val paramCouponIssuedBy = Param.StringParam(
            AnalyticsParam.COUPON_ISSUED_BY,
            coupon.targetType.type
        )
        val paramCouponType = Param.StringParam(
            AnalyticsParam.COUPON_TYPE,
            VALUE_MP_COUPON
        )
        val paramItemCurrency = Param.StringParam(
            AnalyticsParam.CURRENCY,
            coupon.currency ?: ""
        )
        val paramItemListIndex = Param.IntParam(
            AnalyticsParam.ITEM_LIST_INDEX,
            position + 1
        )
        val paramItemBrand = Param.StringParam(
            AnalyticsParam.BRAND,
            coupon.brand ?: ""
        )

        return listOf(
            paramItemName,
            paramPromotionId,
            paramPromotionName,
            paramCouponId,
            paramCouponStatus,
            paramCouponBurnValueValue,
            paramCouponDiscountAmount,
            paramCouponIssuedBy,
            paramCouponType,
            paramItemCurrency,
            paramItemListIndex,
            paramItemBrand
        )
    }

    /**
     * Builds the ">"-joined record sent as digitalData.coupons, with eleven fields in a fixed
     * order: gcn, name, one-based position, category, brand, face value, face value type, state
     * name, a fixed "n/a", loyalty points and the loyalty flag. Null fields become "n/a". Example:
     * position 0, status 1, loyaltyPoints 0 and all other fields null give
     * "n/a>n/a>1>n/a>n/a>n/a>n/a>activated>n/a>0>No".
     */
    internal fun getCouponTrackInfo(coupon: Coupon, position: Int): String {
        // loyaltyFlag: "Yes" if the coupon carries loyalty points, else "No"
        val loyaltyFlag = (if ((coupon.loyaltyPoints ?: 0) > 0) "Yes" else "No")
        val listPosition = (position + 1).toString()
        // A status code other than 1, 0, -1 or 2 leaves the state field empty, so two separators
        // end up next to each other.
        val stateName = when (coupon.status) {
            1 -> "activated"
            0 -> "deactivated"
            -1 -> "outdated"
            2 -> "pre-activated"
            else -> ""
        }
        val values = listOf(
            coupon.gcn ?: "n/a", coupon.name ?: "n/a", listPosition,
            coupon.category ?: "n/a", coupon.brand ?: "n/a", coupon.facevalue ?: "n/a",
            coupon.facevalueType ?: "n/a",
            stateName,
            "n/a",
            coupon.loyaltyPoints ?: "n/a",
            loyaltyFlag
        )
        return values.joinToString(">")
    }

    /**
     * The index is one-based, as in the other mappers. couponType is the lowercased target type
     * enum name, and currency is passed through as it is.
     */
    internal fun getCouponTrackInfoAsItem(
        coupon: Coupon,
        position: Int
    ): AnalyticsEventControllerFacade.Item {
        // A null gcn gives an empty id, as name and brand default to "".
        return AnalyticsEventControllerFacade.Item(
            name = coupon.name ?: "",
            brand = coupon.brand ?: "",
            currency = coupon.currency,
            id = coupon.gcn.orEmpty(),
            couponType = coupon.targetType.name.lowercase(),
            index = position + 1
        )
    }

    /**
     * Sends one page-state visit for a coupon list. The map gets the coupons conversion type, the
     * impression detail and the event list. It then gets an entry point (only for the marketplace
     * slider item), the optional filter labels and finally the coupon records. If both filters are
     * given, the status label overwrites the source label under the shared filterValue key, while
     * filterType stays "Coupon Filter Chips".
     */
    fun trackCouponsState(
        pageName: String,
        featureType: String,
        pageType: String,
        coupons: List<GenericCoupon>,
        selectedFilterType: SelectedCouponType? = null,
        selectedStatusFilterType: CouponFilterType? = null,
        channel: Channel = Channel.STATIONARY,
        entryPoint: CouponEntryPoint
    ) {
        val additionalValueMap = HashMap<String, String>()
        addCouponConversionType(additionalValueMap)
        addCouponConversionDetail(coupons, additionalValueMap)
        // The events value always carries event1 plus the impression code, even for an empty list.
        additionalValueMap["&&events"] =
            "event1," + AdditionalEvent.IMPRESSION.event
        if (entryPoint == CouponEntryPoint.MP_COUPON_SLIDER_ITEM) {
            additionalValueMap[PARAM_ENTRY_POINT] = VALUE_MP_HOME_SCREEN_NAME
        }
        selectedFilterType?.let { selectedFilterType ->
            addFilterValue(
                additionalValueMap,
                selectedFilterType,
                "Coupon Filter Chips"
            )
        }
        selectedStatusFilterType?.let {
            addFilterType(additionalValueMap, it)
        }
        addCouponsToTrackData(coupons, additionalValueMap)

        analyticsEventController.trackPageVisit(
            channel,
            "state",
            pageName,
            featureType,
            pageType,
            additionalValueMap
        )
    }

    /**
     * Reports an activation or deactivation result. A non-blank error rewrites the caller's
     * analyticsAction in place: it appends " - Error" to the conversion detail and action name,
     * stores the error as sub detail and switches to the error event code. The action is then sent
     * with the coupon record. Marketplace coupons also go through trackMPCouponAction and send an
     * Optimizely success or failure event. Other coupons send the stationary activate or
     * deactivate event, chosen only by isActivated.
     */
    fun trackCouponAction(
        coupon: Coupon,
        position: Int,
        analyticsAction: AnalyticsAction?,
        error: String,
        isActivated: Boolean,
        isActivationSuccessful: Boolean,
        entryPoint: CouponEntryPoint,
        triggerPoint: CouponTriggerPoint
    ) {

        var additionalEvent = if (isActivated) AdditionalEvent.ACTIVATION.event
        else AdditionalEvent.DEACTIVATION.event

        val eventPostFix = if (isActivated) FirebaseEvent.EVENT_COUPON_ACTIVATED.type
        else FirebaseEvent.EVENT_COUPON_DEACTIVATED.type

        val optimizelyEvent = if (isActivated) ACTIVATE_STATIONARY_COUPON_NATIVE
        else DEACTIVATE_STATIONARY_COUPON_NATIVE

        // A null action gives a null page type, which selects the slider location below and sends
        // an empty page type with the marketplace event.
        val pageType = analyticsAction?.pageType

        val couponLocation = if (pageType == PageType.COUPON_DETAIL.type)
            CouponLocation.COUPON_DETAIL_PAGE
        else if (pageType == PageType.COUPON_OVERVIEW.type)
            CouponLocation.COUPON_CENTER
        else
            CouponLocation.COUPON_SLIDER

        // Both strings are built before the action is changed, so they append to the original
        // values.
        val errorConversionDetail = analyticsAction?.conversionDetail + " - Error"

        val errorActionName = analyticsAction?.actionName + " - Error"

        if (error.isNotBlank()) {
            analyticsAction?.apply {
                conversionDetail = errorConversionDetail
                actionName = errorActionName
                conversionSubDetail1 = error
            }

            additionalEvent = if (isActivated) AdditionalEvent.ACTIVATION_ERROR.event
            else AdditionalEvent.DEACTIVATION_ERROR.event
        }

        // This is set after the error check, so the action carries the error code when there is
        // one.
        analyticsAction?.additionalEvent = additionalEvent

        // With no action, trackNonLoggedAction is skipped, but the marketplace and Optimizely
        // events below are still sent.
        analyticsAction?.let {
            val couponsInfo = HashMap<String, String>()
            couponsInfo["digitalData.coupons"] =
                getCouponTrackInfo(coupon, position)
            analyticsEventController.trackNonLoggedAction(it, couponsInfo)
        }

        if (coupon.targetType == Coupon.TargetType.MARKETPLACE) {
            // The failed name depends on isActivationSuccessful, not on the error text. A failure
            // without a message is therefore still reported as failed, and this holds for
            // deactivation too.
            val eventName = if (isActivationSuccessful) eventPostFix
            else FirebaseEvent.EVENT_COUPON_ACTIVATION_FAILED.type
            trackMPCouponAction(
                coupon,
                eventName,
                buttonLocation = couponLocation.type,
                errorMessage = error,
                pageType = pageType ?: "",
                entryPoint = entryPoint
            )

            // Here the choice depends on the error text, not on isActivationSuccessful.
            if (error.isNotBlank()) {
                optimizelyTracking.trackEvent(
                    ACTIVATE_MP_COUPON_FAIL_NATIVE,
                    mapOf(
                        "coupon_id" to coupon.gcn.toString(),
                        "view_type" to triggerPoint.entryPoint,
                    ),
                )
            } else {
                val optimiseEvent = if (isActivated) ACTIVATE_MP_COUPON_NATIVE else DEACTIVATE_MP_COUPON_NATIVE
                optimizelyTracking.trackEvent(
                    optimiseEvent,
                    mapOf(
                        "coupon_id" to coupon.gcn.toString(),
                        "view_type" to triggerPoint.entryPoint,
                    ),
                )
            }

        } else {
            optimizelyTracking.trackEvent(
                optimizelyEvent,
                mapOf(
                    "coupon_id" to coupon.gcn.toString(),
                    "view_type" to triggerPoint.entryPoint,
                ),
            )
        }

    }

    //Mp coupons
    fun trackMPCouponAction(
        coupon: Coupon,
        eventName: String,
        pageName: String = "",
        errorMessage: String = "",
        buttonLocation: String,
        pageType: String = PageType.COUPON_OVERVIEW.type,
        entryPoint: CouponEntryPoint
    ) {
        // Sends one custom marketplace coupon event. The page type is normalised first: "Home"
        // becomes "SharedHome", "StartPage" is sent as the start-page screen name, and any other
        // value passes through. The result fills both view_type and page_type. The pairs are
        // collected with listOfNotNull, so the slider name pair is present only for the two slider
        // item entry points, and are then turned into a map.
        var trackPageType = pageType
        if (pageType == PageType.SHARED_HOME.type) {
            trackPageType = VALUE_SHARED_HOME_SCREEN_NAME
        } else if (pageType == PageType.MP_START_PAGE.type) {
            trackPageType = VALUE_MP_HOME_SCREEN_NAME
        }

        val extraData = when (entryPoint) {
            CouponEntryPoint.MP_COUPON_SLIDER_ITEM,
            CouponEntryPoint.SHARED_HOME_COUPON_SLIDER_ITEM -> {
                PARAM_COUPON_SLIDER_NAME to VALUE_MP_COUPON_SLIDER
            }
            else -> null
        }

        // The channel is always marketplace here, whatever the coupon's target type, and
        // feature_type is always the loyalty feature label.
        analyticsEventController.trackCustomEvent(
            eventName, listOfNotNull(
                "channel" to Channel.MARKETPLACE.channelName,
                "view_type" to trackPageType,
                "page_type" to trackPageType,
                "page_name" to pageName,
                "feature_type" to ANALYTICS_COUPON_FEATURE_TYPE,
                "error_message" to errorMessage,
                "coupon_active_flag" to coupon.state.name.lowercase(),
                "button_location" to buttonLocation,
                "coupon_source" to (coupon.targetType.name.lowercase()),
                "coupon_id" to (coupon.gcn ?: ""),
                "coupon_discount_amount" to mapToDiscountAmount(coupon),
                "coupon_id" to (coupon.gcn ?: ""),
                "coupon_burn_value" to (coupon.loyaltyPoints ?: 0),
                "coupon_issued_by" to (coupon.targetType.name.lowercase()),
                "coupon_status" to mapToCouponStatus(coupon).status,
                "coupon_type" to VALUE_MP_COUPON,
                extraData
            ).toMap()
        )
    }

    /**
     * Sends a channel event for the coupons currently on screen, but only when the marketplace tab
     * is selected; other selections return without tracking. Each map entry becomes a Param list
     * through mapToCouponTracking, with its value as the position, so a value of 0 is sent as
     * index 1. Equal coupons collapse into one map key. entry_point names the home screen the
     * slider was on, and both slider entry points add the slider name.
     */
    fun trackVisibleMPCoupons(
        pageName: String,
        featureType: String = ANALYTICS_COUPON_FEATURE_TYPE,
        pageType: String = PageType.COUPON_OVERVIEW.type,
        coupons: Map<Coupon, Int>,
        channel: Channel = Channel.MARKETPLACE,
        entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER,
        selectedCouponType: SelectedCouponType = SelectedCouponType.MarketPlaceCoupons
    ) {

        if (selectedCouponType != SelectedCouponType.MarketPlaceCoupons)
            return

        val extraData = when (entryPoint) {
            CouponEntryPoint.MP_COUPON_SLIDER_ITEM -> {
                PARAM_ENTRY_POINT to VALUE_MP_HOME_SCREEN_NAME
            }
            CouponEntryPoint.SHARED_HOME_COUPON_SLIDER_ITEM -> {
                PARAM_ENTRY_POINT to VALUE_SHARED_HOME_SCREEN_NAME
            }
            else -> null
        }

        // This is the same page type normalisation as in trackMPCouponAction; the result is the
        // screen name passed to trackChannelEvent.
        var trackPageType = pageType
        if (pageType == PageType.SHARED_HOME.type) {
            trackPageType = VALUE_SHARED_HOME_SCREEN_NAME
        } else if (pageType == PageType.MP_START_PAGE.type) {
            trackPageType = VALUE_MP_HOME_SCREEN_NAME
        }

        val couponSliderCarousel =
            if (entryPoint == CouponEntryPoint.MP_COUPON_SLIDER_ITEM || entryPoint == CouponEntryPoint.SHARED_HOME_COUPON_SLIDER_ITEM) {
                PARAM_COUPON_SLIDER_NAME to VALUE_MP_COUPON_SLIDER
            } else {
                null
            }

        val visibleMPCouponsData = listOfNotNull(
            "page_name" to pageName,
            "feature_type" to featureType,
            "coupon_source" to "marketplace",
            extraData,
            couponSliderCarousel
        ).toMap()

        val couponsData = coupons.map { (coupon, index) ->
            mapToCouponTracking(coupon, index)
        }

        analyticsEventController.trackChannelEvent(
            channel,
            trackPageType,
            visibleMPCouponsData,
            couponsData
        )
    }

    /**
     * Sends the coupon's Param list together with a map of context values when a detail page
     * opens. button_location is always the coupon center, even for a slider item entry point,
     * which only adds the slider name. The target type is lowercased with Locale.ROOT, so the text
     * does not change with the device language.
     */
    fun trackOpenMPCouponDetailPage(coupon: Coupon, position: Int, entryPoint: CouponEntryPoint) {
        analyticsEventController.trackListEvent(
            mapToCouponTracking(coupon, position),
            listOfNotNull(
                "channel" to Channel.MARKETPLACE.channelName,
                "button_location" to CouponLocation.COUPON_CENTER.type,
                "coupon_source" to "marketplace",
                when (entryPoint) {
                    CouponEntryPoint.MP_COUPON_SLIDER_ITEM,
                    CouponEntryPoint.SHARED_HOME_COUPON_SLIDER_ITEM -> {
                        PARAM_COUPON_SLIDER_NAME to VALUE_MP_COUPON_SLIDER
                    }
                    else -> null
                },
                "coupon_discount_amount" to mapToDiscountAmount(coupon),
                "coupon_id" to (coupon.gcn ?: ""),
                "coupon_burn_value" to (coupon.loyaltyPoints ?: 0),
                "coupon_issued_by" to (coupon.targetType.name.lowercase(Locale.ROOT)),
                "coupon_status" to mapToCouponStatus(coupon).status,
                "coupon_type" to VALUE_MP_COUPON
            ).toMap()
        )
    }

    fun trackMPCouponViewProduct(
        coupon: Coupon,
        position: Int,
        uri: String,
        pageType: String
    ) {
        // The result always has two entries, so productIds[0] and last() are the first and second
        // id.
        val productIds = formatPDPConversionSubDetails(uri)
        val mpViewProductInfo = AnalyticsAction(
            ANALYTICS_COUPON_FEATURE_TYPE,
            pageType,
            "",
            "",
            ConversionType.COUPONS.type,
            ConversionDetail.VIEW_PRODUCT.detail,
            uri.removePrefix(URI_PREFIX),
            productIds[0],
            productIds.last()
        )

        val couponsInfo = HashMap<String, String>()
        couponsInfo["digitalData.coupons"] = getCouponTrackInfo(
            coupon, position
        )
        analyticsEventController.trackNonLoggedAction(mpViewProductInfo, couponsInfo)
    }

    /**
     * Sends a state visit for the loyalty help center with an empty page name and no extra values.
     */
    @Suppress("unused")
    fun trackClickedOnLoyaltyHelpCenter() {
        analyticsEventController.trackStateVisit(
            "",
            ANALYTICS_COUPON_FEATURE_TYPE,
            PageType.COUPONS_HELP_CENTER.type,
            null
        )
    }

    /**
     * Reports a failed marketplace activation together with its error message. The arguments are
     * passed positionally, so their order must match trackMPCouponAction's parameters: page name,
     * error message, button location, page type, entry point.
     */
    fun trackFailedActivationOfSecondMPCoupon(
        coupon: Coupon,
        pageType: String,
        pageName: String,
        errorMessage: String,
        entryPoint: CouponEntryPoint
    ) {
        // This uses the same page-type-to-location mapping as trackCouponAction, so a page type
        // such as Home reports the slider.
        val buttonLocation = if (pageType == PageType.COUPON_DETAIL.type)
            CouponLocation.COUPON_DETAIL_PAGE.type
        else if (pageType == PageType.COUPON_OVERVIEW.type)
            CouponLocation.COUPON_CENTER.type
        else
            CouponLocation.COUPON_SLIDER.type

        trackMPCouponAction(
            coupon,
            FirebaseEvent.EVENT_COUPON_ACTIVATION_FAILED.type,
            pageName,
            errorMessage,
            buttonLocation,
            pageType,
            entryPoint
        )
    }

    //Track activate coupon from "coupon detail details" or "Coupon center"
    fun trackActivateButtonClicked(
        coupon: Coupon,
        pageType: String,
        pageName: String,
        entryPoint: CouponEntryPoint
    ) {

        // Records the click before any activation result is known, so the error message stays at
        // its empty default. A page type that is neither detail nor overview is taken as the
        // slider.
        val buttonLocation = if (pageType == PageType.COUPON_DETAIL.type)
            CouponLocation.COUPON_DETAIL_PAGE.type
        else if (pageType == PageType.COUPON_OVERVIEW.type)
            CouponLocation.COUPON_CENTER.type
        else
            CouponLocation.COUPON_SLIDER.type

        trackMPCouponAction(
            coupon = coupon,
            eventName = FirebaseEvent.EVENT_CLICK_TO_ACTIVATE_COUPON.type,
            pageName = pageName,
            buttonLocation = buttonLocation,
            pageType = pageType,
            entryPoint = entryPoint
        )
    }

    /**
     * Sends a "show all" slider action on the start page, with no extra values. The detail names
     * the control that was tapped: the slider tile or the header tab. Any other source is still
     * sent, with an empty detail.
     */
    fun trackCouponSliderMoreAction(source: CouponEntryPoint) {

        val moreButtonConversionDetail = when (source) {
            CouponEntryPoint.MP_COUPON_SLIDER_MORE -> {
                ConversionDetail.COUPON_SLIDER_ITEM_MORE.detail
            }
            CouponEntryPoint.MP_COUPON_HEADER_MORE -> {
                ConversionDetail.COUPON_SLIDER_HEADER_MORE.detail
            }
            else -> ""
        }

        val couponSliderMoreClicked = AnalyticsAction(
            FeatureType.HOME.featureType,
            PageType.MP_START_PAGE.type,
            "",
            "",
            ConversionType.COUPON_SLIDER.type,
            moreButtonConversionDetail,
            ""
        )

        analyticsEventController.trackNonLoggedAction(couponSliderMoreClicked, null)
    }

    /**
     * The consent choice is reported as one of two plain event names, with no parameters.
     */
    fun trackMpCouponPersonalisationConsentAction(consentAgreed: Boolean) {
        analyticsEventController.trackEvent(
            if (consentAgreed) AGREE_MP_COUPON_PERSONALISATION_CONSENT else
                REFUSE_MP_COUPON_PERSONALISATION_CONSENT
        )
    }

    /**
     * Reports that the consent dialog was shown, with a fixed trigger text as its only parameter.
     */
    fun trackShowMpCouponPersonalisationConsentDialog() {
        analyticsEventController.trackCustomEvent(
            SEEN_MP_COUPON_PERSONALISATION_CONSENT,
            mapOf(PARAM_SEEN_MP_COUPON_PERSONALISATION_CONSENT to VALUE_SEEN_MP_COUPON_PERSONALISATION_CONSENT)
        )
    }
}
