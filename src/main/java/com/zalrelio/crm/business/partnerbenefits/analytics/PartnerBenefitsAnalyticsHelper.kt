/*
 * Builds analytics payloads for the partner benefits screens and hands them to
 * AnalyticsEventController, as state visits or, for partner links, as a non-logged action. Each
 * public track method picks a PageType and derives the conversion detail, the events entry and the
 * page name path from it. Each coupon is encoded as a field string joined with '>'. The enums and
 * the companion hold the fixed strings these mappings produce. The injected controller is the only
 * state, and it must be set before any track call.
 */
package com.zalrelio.crm.business.partnerbenefits.analytics

import androidx.annotation.VisibleForTesting
import com.zalrelio.crm.model.coupon.PartnerCoupon
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class PartnerBenefitsAnalyticsHelper {

    /**
     * Filled in by the generated code; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Bean
    internal lateinit var analyticsEventController: AnalyticsEventController

    /**
     * partnerState defaults to LOCKED, so a DETAIL page reads its state from the coupon code only
     * when a caller passes null explicitly. Other page types ignore partnerState.
     */
    fun trackPageVisit(
        coupon: PartnerCoupon?,
        position: Int,
        pageType: PageType,
        partnerState: PartnerState? = PartnerState.LOCKED
    ) {
        val conversationDetail = getConversationDetail(pageType)
        // A CODE page gets the events entry "event1,event171"; every other page type gets
        // "event1,event170".
        val infoMap = hashMapOf<String, Any>(
            DIGITAL_DATA_CONVERSION_TYPE to FEATURE_TYPE,
            DIGITAL_DATA_CONVERSION_DETAIL to conversationDetail,
            EVENTS to "event1,${getAdditionalEvent(pageType)}",
            DIGITAL_DATA_COUPONS to getBenefitTrackInfo(coupon, position)
        )

        analyticsEventController.trackStateVisit(
            getPageNamePath(pageType, coupon, partnerState = partnerState),
            FEATURE_TYPE,
            pageType.type,
            infoMap
        )
    }

    /**
     * Overview overload: positions come from list order, so the first coupon is reported as
     * position 1.
     */
    fun trackPageVisit(
        coupons: List<PartnerCoupon>?
    ) {
        val pageType = PageType.OVERVIEW
        // A null list counts as unavailable. An empty list still counts as an impression and
        // reports an empty coupons string.
        val conversionDetail =
            if (coupons == null) ConversionDetail.UNAVAILABLE.detail else ConversionDetail.IMPRESSION.detail

        val couponsTrackInfo = hashMapOf<String, Any>()
        val allBenefitsTrackInfoList = mutableListOf<String>()
        couponsTrackInfo[DIGITAL_DATA_CONVERSION_TYPE] = FEATURE_TYPE
        couponsTrackInfo[DIGITAL_DATA_CONVERSION_DETAIL] = conversionDetail
        couponsTrackInfo[EVENTS] = "event1,${getAdditionalEvent(pageType)}"
        // Coupon strings are joined with '|', so two coupons give "info1|info2". A null list falls
        // back to the empty string.
        couponsTrackInfo[DIGITAL_DATA_COUPONS] = coupons?.let {
            it.forEachIndexed { index, coupon ->
                allBenefitsTrackInfoList.add(
                    getBenefitTrackInfo(
                        coupon,
                        index
                    )
                )
            }
            allBenefitsTrackInfoList.joinToString(separator = "|")
        } ?: ""

        // The overview page name path is always the empty string.
        analyticsEventController.trackStateVisit(
            getPageNamePath(pageType, null),
            FEATURE_TYPE,
            pageType.type,
            couponsTrackInfo
        )
    }

    /**
     * Matches benefitType case-sensitively against the upper-case constants. A null coupon, a null
     * type or any other value reports "info".
     */
    private fun getCodeType(coupon: PartnerCoupon?) = when (coupon?.benefitType) {
        TYPE_TEXT -> CONVERSION_CODE_TYPE_TEXT
        TYPE_LINK -> CONVERSION_CODE_TYPE_LINK
        TYPE_QR_CODE -> CONVERSION_CODE_TYPE_QR_CODE
        TYPE_BARCODE -> CONVERSION_CODE_TYPE_BARCODE
        else -> CONVERSION_CODE_TYPE_INFO
    }

    @VisibleForTesting
    internal fun getAdditionalEvent(pageType: PageType) = when (pageType) {
        PageType.OVERVIEW -> AdditionalEvent.IMPRESSION.event
        PageType.DETAIL -> AdditionalEvent.IMPRESSION.event
        PageType.CODE -> AdditionalEvent.CODE_VIEW.event
        PageType.DETAIL_OVERLAY -> AdditionalEvent.IMPRESSION.event
        PageType.PARTNER_DETAIL -> AdditionalEvent.IMPRESSION.event
    }

    @VisibleForTesting
    fun getBenefitTrackInfo(coupon: PartnerCoupon?, position: Int): String {
        // Joins eleven fields with '>'. With a null coupon and position 0 the result is
        // "n/a>n/a>1>n/a>n/a>n/a>n/a>deactivated>n/a>0>No". Only gcn, name, position, facevalue
        // and facevalueType vary; the other fields are constants.
        return listOf(
            coupon?.gcn ?: COUPON_GTIN,
            coupon?.name ?: COUPON_BRAND,
            (position + 1), // the position should start with 1
            COUPON_CATEGORY,
            COUPON_CATEGORY,
            coupon?.facevalue ?: COUPON_CATEGORY,
            coupon?.facevalueType ?: COUPON_CATEGORY,
            COUPON_STATUS,
            COUPON_CATEGORY,
            COUPON_LOYALTY_POINTS,
            COUPON_BURN_POINT
        ).joinToString(COUPON_INFO_DIVIDER)
    }

    @VisibleForTesting
    internal fun getConversationDetail(pageType: PageType) = when (pageType) {
        PageType.OVERVIEW -> ConversionDetail.IMPRESSION.detail
        PageType.DETAIL -> ConversionDetail.IMPRESSION.detail
        PageType.CODE -> ConversionDetail.CODE_VIEW.detail
        PageType.DETAIL_OVERLAY -> ConversionDetail.IMPRESSION.detail
        PageType.PARTNER_DETAIL -> ConversionDetail.DETAIL.detail
    }

    @VisibleForTesting
    fun getPageNamePath(
        pageType: PageType,
        coupon: PartnerCoupon?,
        partnerState: PartnerState? = null
    ): String {
        // Paths are joined with colons, with the lower-cased partner name first. A null coupon or
        // partner name is interpolated as the text null.
        return when (pageType) {
            PageType.OVERVIEW -> ""
            PageType.DETAIL -> {
                val lowCasePartnerName = coupon?.partnerName?.lowercase()
                // An explicit partnerState wins. Otherwise the state comes from the coupon code,
                // so partner "Acme" with a blank code gives "acme:locked".
                val state = partnerState?.type ?: getScreenState(coupon)
                "$lowCasePartnerName$COLON$state"
            }
            // Always reports unlocked plus the code type, e.g. "acme:unlocked:qr code".
            // PARTNER_DETAIL builds the same string.
            PageType.CODE -> {
                val lowCasePartnerName = coupon?.partnerName?.lowercase()
                val stateValue = PartnerState.UNLOCKED.type
                val codeType = getCodeType(coupon)
                "$lowCasePartnerName$COLON$stateValue$COLON$codeType"
            }
            // The state here is always read from the coupon code, so a coupon with a code gives
            // "acme:unlocked:offer conditions".
            PageType.DETAIL_OVERLAY -> {
                val lowCasePartnerName = coupon?.partnerName?.lowercase()
                val stateValue = getScreenState(coupon)
                val overlay = PAGE_TYPE_DETAIL_OVERLAY
                "$lowCasePartnerName$COLON$stateValue$COLON$overlay"
            }
            PageType.PARTNER_DETAIL -> {
                val lowCasePartnerName = coupon?.partnerName?.lowercase()
                val stateValue = PartnerState.UNLOCKED.type
                val codeType = getCodeType(coupon)
                "$lowCasePartnerName$COLON$stateValue$COLON$codeType"
            }
        }
    }

    @VisibleForTesting
    internal fun getScreenState(coupon: PartnerCoupon?) =
        if (coupon?.couponCode.isNullOrBlank()) {
            PartnerState.LOCKED.type
        } else {
            PartnerState.UNLOCKED.type
        }

    /**
     * Same payload shape as trackPageVisit, but with conversion type Copy. The page name is built
     * without a partner state, so DETAIL falls back to getScreenState.
     */
    fun trackCopyLink(coupon: PartnerCoupon?, position: Int, pageType: PageType) = with(coupon) {
        val conversationDetail = getConversationDetail(pageType)
        val infoMap = hashMapOf<String, Any>(
            DIGITAL_DATA_CONVERSION_TYPE to CONVERSION_TYPE_COPY,
            DIGITAL_DATA_CONVERSION_DETAIL to conversationDetail,
            EVENTS to "event1,${getAdditionalEvent(pageType)}",
            DIGITAL_DATA_COUPONS to getBenefitTrackInfo(coupon, position)
        )

        analyticsEventController.trackStateVisit(
            getPageNamePath(pageType, coupon),
            FEATURE_TYPE,
            pageType.type,
            infoMap
        )
    }

    /**
     * Reuses the DETAIL visit with a fixed state, giving a page name such as "acme:not enough
     * loyalty points".
     */
    fun trackNotEnoughLoyaltyPoints(partnerCoupon: PartnerCoupon?, position: Int) {
        trackPageVisit(
            coupon = partnerCoupon,
            position = position,
            pageType = PageType.DETAIL,
            partnerState = PartnerState.NOT_ENOUGH_LOYALTY_POINTS
        )
    }

    fun trackPartnerLinkClick(partnerCoupon: PartnerCoupon?, position: Int) {
        val infoMap = hashMapOf(
            PARTNER_BENEFIT_CODE to getBenefitTrackInfo(partnerCoupon, position)
        )
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                featureType = FEATURE_TYPE,
                pageType = PageType.CODE.type,
                pageName = getPageNamePath(PageType.CODE, partnerCoupon),
                actionName = "",
                conversionType = CONVERSION_TYPE_EXIT_LINK,
                conversionDetail = partnerCoupon?.partnerLink?.replace("https://", "") + "/" + CONVERSION_SUB_DETAIL_2,
                conversionSubDetail1 = partnerCoupon?.partnerLink?.replace("https://", "").toString(),
                conversionSubDetail2 = CONVERSION_SUB_DETAIL_2
            ),
            infoMap
        )
    }

    /**
     * Reuses the DETAIL visit with a fixed state, giving a page name such as "acme:unlock
     * confirmation".
     */
    fun trackUnlockedConfirmation(partnerCoupon: PartnerCoupon?, position: Int) {
        trackPageVisit(
            coupon = partnerCoupon,
            position = position,
            pageType = PageType.DETAIL,
            partnerState = PartnerState.UNLOCK_CONFIRMATION
        )
    }

    /**
     * Every type except OVERVIEW shares the same page type string, so these pages are told apart
     * only by page name path and conversion detail.
     */
    enum class PageType(val type: String) {
        OVERVIEW(PAGE_TYPE_OVERVIEW),
        DETAIL(PAGE_TYPE_PARTNER_DETAILS),
        DETAIL_OVERLAY(PAGE_TYPE_PARTNER_DETAILS),
        CODE(PAGE_TYPE_PARTNER_DETAILS),
        PARTNER_DETAIL(PAGE_TYPE_PARTNER_DETAILS)
    }

    enum class PartnerState(val type: String) {
        LOCKED("locked"),
        UNLOCK_CONFIRMATION("unlock confirmation"),
        NOT_ENOUGH_LOYALTY_POINTS("not enough loyalty points"),
        UNLOCKED("unlocked")
    }

    enum class ConversionDetail(val detail: String) {
        IMPRESSION("Partner Benefit Impression"),
        CODE_VIEW("Partner Benefit Code View"),
        UNAVAILABLE("No Partner Benefits available"),
        DETAIL("Partner Benefit Detail")
    }

    /**
     * The event value is appended after event1 in the events entry.
     */
    enum class AdditionalEvent(val event: String) {
        IMPRESSION("event170"),
        CODE_VIEW("event171")
    }

    companion object {
        const val FEATURE_TYPE = "Partner Benefits"
        /**
         * These keys name the entries of the map passed to the controller alongside each state
         * visit.
         */
        private const val DIGITAL_DATA_CONVERSION_TYPE = "digitalData.conversion.conversionType"
        private const val DIGITAL_DATA_CONVERSION_DETAIL = "digitalData.conversion.conversionDetail"
        private const val DIGITAL_DATA_COUPONS = "digitalData.coupons"
        private const val EVENTS = "&&events"
        private const val PARTNER_BENEFIT_CODE = "partner.benefit.code"
        const val CONVERSATION_TYPE = "Partner Benefits"
        const val CONVERSION_TYPE_COPY = "Copy"
        private const val CONVERSION_TYPE_EXIT_LINK = "Exit Link"
        private const val CONVERSION_SUB_DETAIL_2 = "aktion/zalrelio"
        private const val PAGE_TYPE_OVERVIEW = "Partner Benefits Overview"
        private const val PAGE_TYPE_PARTNER_DETAILS = "Partner Benefits Detail"
        private const val PAGE_TYPE_DETAIL_OVERLAY = "offer conditions"

        private const val COLON = ":"
        private const val COUPON_INFO_DIVIDER = ">"

        /**
         * Fallback values fill coupon fields that have no source on PartnerCoupon or that the
         * coupon leaves null.
         */
        private const val COUPON_CATEGORY = "n/a"
        private const val COUPON_GTIN = "n/a"
        private const val COUPON_BRAND = "n/a"
        private const val COUPON_STATUS = "deactivated"
        private const val COUPON_LOYALTY_POINTS = "0"
        private const val COUPON_BURN_POINT = "No"

        private const val TYPE_TEXT = "TEXT"
        private const val TYPE_LINK = "LINK"
        private const val TYPE_QR_CODE = "QRCODE"
        private const val TYPE_BARCODE = "BARCODE"
        private const val CONVERSION_CODE_TYPE_TEXT = "alphanumeric code"
        private const val CONVERSION_CODE_TYPE_LINK = "link"
        private const val CONVERSION_CODE_TYPE_QR_CODE = "qr code"
        private const val CONVERSION_CODE_TYPE_BARCODE = "barcode"
        private const val CONVERSION_CODE_TYPE_INFO = "info"
    }
}
