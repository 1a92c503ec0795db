/*
 * Fills a caller-owned analytics map with coupon tracking values under digitalData keys.
 * addCouponConversionDetail and addCouponConversionType set the conversion entries.
 * addCouponsToTrackData turns a coupon list into one string, where each entry is eleven
 * ">"-separated fields and entries are joined with "|". Regular coupons and PartnerCoupon benefits
 * have separate builders, and missing values are written as "n/a".
 */
package com.zalrelio.crm.model

import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.crm.model.coupon.PartnerCoupon

class GetCouponsForAnalyticsUseCase {

    companion object {
        // analytics values
        private const val COUPON_WITH_LOYALTY_POINT = "Yes"
        private const val COUPON_WITHOUT_LOYALTY_POINT = "No"
        private const val COUPON_LOYALTY_POINTS = "0"
        private const val COUPON_EMPTY_VALUE = "n/a"
        private const val COUPON_BURN_POINT = "No"
        private const val COUPON_STATUS_ACTIVATED = "activated"
        private const val COUPON_STATUS_PRE_ACTIVATED = "pre-activated"
        private const val COUPON_STATUS_DEACTIVATED = "deactivated"
        private const val COUPON_STATUS_OUTDATED = "outdated"

        // Conversion
        private const val DIGITAL_DATA_CONVERSION_DETAIL = "digitalData.conversion.conversionDetail"
        private const val DIGITAL_DATA_CONVERSION_TYPE = "digitalData.conversion.conversionType"

        //Enum Coupon Conversion Type
        enum class ConversionType(private val type: String) {
            COUPONS("Coupons"),
            COUPON_IMPRESSION("Coupon Impression"),
            COUPON_IMPRESSION_EMPTY("No coupons available");

            fun getType(): String {
                return type
            }
        }
    }

    fun addCouponConversionDetail(coupons: List<GenericCoupon>, additionalValues: HashMap<String, String>) {
        // An empty list reports "No coupons available", and any non-empty list reports "Coupon
        // Impression".
        val conversionDetail = if (coupons.isEmpty()) ConversionType.COUPON_IMPRESSION_EMPTY.getType()
        else ConversionType.COUPON_IMPRESSION.getType()
        additionalValues[DIGITAL_DATA_CONVERSION_DETAIL] = conversionDetail
    }

    fun addCouponConversionType(additionalValues: HashMap<String, String>) {
        additionalValues[DIGITAL_DATA_CONVERSION_TYPE] = ConversionType.COUPONS.getType()
    }

    /**
     * Any existing value under digitalData.coupons is overwritten; an empty list stores an empty
     * string rather than removing the key.
     */
    fun addCouponsToTrackData(coupons: List<GenericCoupon>, additionalValues: HashMap<String, String>) {
        val result = mutableListOf<String>()

        if (coupons.isEmpty()) {
            additionalValues["digitalData.coupons"] = ""
        } else {
            // position counts every element, including ones that match neither branch. So a list
            // of a Coupon, an unmatched GenericCoupon and a PartnerCoupon yields positions 1 and
            // 3, with no 2.
            var position = 0
            for (genericCoupon in coupons) {
                when (genericCoupon) {
                    is com.zalrelio.common.model.coupon.Coupon -> {
                        result.add(getCouponTrackInfo(genericCoupon, position))
                    }
                    is PartnerCoupon -> {
                        result.add(getBenefitTrackInfo(genericCoupon, position))
                    }
                }
                position++
            }

            additionalValues["digitalData.coupons"] = result.joinToString("|")
        }

    }

    /**
     * Benefits get fixed values in the category, brand, status and points slots: "n/a", status
     * "deactivated", points "0" and flag "No". A null coupon still yields a full line with "n/a"
     * for its own fields.
     */
    fun getBenefitTrackInfo(coupon: PartnerCoupon?, position: Int): String {
        val name = coupon?.name ?: COUPON_EMPTY_VALUE
        val gcn = coupon?.gcn ?: COUPON_EMPTY_VALUE
        val facevalue = coupon?.facevalue ?: COUPON_EMPTY_VALUE
        val facevalueType = coupon?.facevalueType ?: COUPON_EMPTY_VALUE

        return listOf(gcn, name, position + 1,
                COUPON_EMPTY_VALUE, COUPON_EMPTY_VALUE, facevalue, facevalueType, COUPON_STATUS_DEACTIVATED,
                COUPON_EMPTY_VALUE, COUPON_LOYALTY_POINTS, COUPON_WITHOUT_LOYALTY_POINT).joinToString(">")
    }

    fun getCouponTrackInfo(coupon: com.zalrelio.common.model.coupon.Coupon, position: Int): String {
        // The Yes/No flag treats null points as 0, but couponPoints below writes "n/a" for null,
        // so such a coupon reports "n/a" points with "No".
        val couponLoyaltyPoints = coupon.loyaltyPoints ?: 0
        val isCouponWithLoyaltyPoint = if (couponLoyaltyPoints > 0) COUPON_WITH_LOYALTY_POINT else COUPON_WITHOUT_LOYALTY_POINT

        val category = coupon.category ?: COUPON_EMPTY_VALUE
        val brand = coupon.brand ?: COUPON_EMPTY_VALUE
        val gcn = coupon.gcn ?: COUPON_EMPTY_VALUE
        val name = coupon.name ?: COUPON_EMPTY_VALUE
        val facevalue = coupon.facevalue ?: COUPON_EMPTY_VALUE
        val facevalueType = coupon.facevalueType ?: COUPON_EMPTY_VALUE
        val facePrice = COUPON_EMPTY_VALUE
        val couponPoints = coupon.loyaltyPoints ?: COUPON_EMPTY_VALUE

        // status codes: 0 deactivated, 1 activated, 2 pre-activated, -1 outdated
        val status = when (coupon.status) {
            0 -> COUPON_STATUS_DEACTIVATED
            1 -> COUPON_STATUS_ACTIVATED
            2 -> COUPON_STATUS_PRE_ACTIVATED
            -1 -> COUPON_STATUS_OUTDATED
            else -> ""
        }

        // position is zero-based, so the first coupon reports 1. For example, gcn "A1" and name
        // "Deal" at index 0, with status 1 and every other value null, gives
        // "A1>Deal>1>n/a>n/a>n/a>n/a>activated>n/a>n/a>No".
        return listOf(gcn, name, position + 1,
                category, brand, facevalue, facevalueType, status,
                facePrice, couponPoints, isCouponWithLoyaltyPoint).joinToString(">")
    }
}
