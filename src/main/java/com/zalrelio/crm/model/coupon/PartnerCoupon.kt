/*
 * Holds one partner benefit as Gson reads it: each property is tied by @SerializedName to its JSON
 * key, so renaming a Kotlin property keeps the wire name (partnerCouponImageOverview, for example,
 * is read from the snake_case key partner_coupon_image_overview). Every property defaults to null,
 * so a key missing from the response leaves its property null. @Parcelize makes the class
 * Parcelable, so a coupon can be put into a Bundle or Intent whole. couponCode is the only var and
 * can be set after the coupon is built; all other properties stay fixed. It acts as GenericCoupon
 * and DailySurprisesPrize through isActivated.
 */
package com.zalrelio.crm.model.coupon

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.common.model.dailysurprises.DailySurprisesPrize
import kotlinx.parcelize.Parcelize

/**
 * A partner benefit as the coupons API answers it (partnerCoupons) and as the partner-benefit
 * screens show it; stored as a PartnerBenefitEntity. Status 1 is an activated benefit.
 */
@Parcelize
data class PartnerCoupon(
    @SerializedName("gcn") val gcn: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("partnerCouponRedemptionStartDate") val partnerCouponRedemptionStartDate: String? = null,
    @SerializedName("partnerCouponRedemptionEndDate") val partnerCouponRedemptionEndDate: String? = null,
    @SerializedName("exchangeRuleNumber") val exchangeRuleNumber: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("partnerName") val partnerName: String? = null,
    @SerializedName("detailImage") val detailImage: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("facevalueText") val facevalueText: String? = null,
    @SerializedName("facevalue") val facevalue: Int? = null,
    @SerializedName("facevalueType") val facevalueType: String? = null,
    @SerializedName("partner_coupon_image_overview") val partnerCouponImageOverview: String? = null,
    @SerializedName("couponCode") var couponCode: String? = null,
    @SerializedName("hintTitle") val hintTitle: String? = null,
    @SerializedName("hintDescription") val hintDescription: String? = null,
    @SerializedName("couponAdvantage") val couponAdvantage: String? = null,
    @SerializedName("couponCondition") val couponCondition: String? = null,
    @SerializedName("couponContact") val couponContact: String? = null,
    @SerializedName("benefitType") val benefitType: String? = null,
    @SerializedName("partnerLink") val partnerLink: String? = null,
    @SerializedName("bbyCountToPay") val bbyCountToPay: Int? = null,
    @SerializedName("bbyCountToBuy") val bbyCountToBuy: Int? = null,
    @SerializedName("bbyCountForFree") val bbyCountForFree: Int? = null,
    @SerializedName("bbyFixedPrice") val bbyFixedPrice: Int? = null,
    @SerializedName("loyaltyPoints") val loyaltyPoints: Int? = null,
    @SerializedName("isPrioritized") val isPrioritized: Boolean? = null,
) : Parcelable, GenericCoupon, DailySurprisesPrize {

    // True only when status equals STATUS_ACTIVE: status 1 gives true, while 0, 2 or a null status
    // all give false.
    override fun isActivated(): Boolean = status == STATUS_ACTIVE

    companion object {
        /**
         * The one value isActivated accepts, so changing it changes which coupons count as
         * activated.
         */
        const val STATUS_ACTIVE = 1
    }
}
