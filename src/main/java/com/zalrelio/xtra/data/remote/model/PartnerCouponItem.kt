/*
 * Extends BaseCouponItem with optional partner texts, images, contact and button link. Gson fills
 * each field from the JSON key named in its annotation.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a mutable var that starts as null, so a key missing from the JSON leaves that
 * field null.
 */
class PartnerCouponItem: BaseCouponItem() {
    @SerializedName("partnerCouponHintTitle")
    var partnerCouponHintTitle: String? = null

    @SerializedName("partnerCouponHintDescription")
    var partnerCouponHintDescription: String? = null

    @SerializedName("partnerCouponDescriptionText")
    var partnerCouponDescriptionText: String? = null

    @SerializedName("partnerCouponCondition")
    var partnerCouponCondition: String? = null

    @SerializedName("partnerCouponPartnerName")
    var partnerCouponPartnerName: String? = null

    @SerializedName("partnerCouponCodeDisplayAs")
    var partnerCouponCodeDisplayAs: String? = null

    @SerializedName("partnerCouponContact")
    var partnerCouponContact: String? = null

    /**
     * The overview and first detail-page images are held as plain strings and are not parsed here.
     */
    @SerializedName("partnerCouponImageOverview")
    var partnerCouponImageOverview: String? = null

    @SerializedName("partnerCouponImageDetailPage1")
    var partnerCouponImageDetailPage1: String? = null

    @SerializedName("partnerCouponAdvantage")
    var partnerCouponAdvantage: String? = null

    /**
     * The button link is stored as an unparsed string.
     */
    @SerializedName("partnerCouponDescriptionButtonLink")
    var partnerCouponDescriptionButtonLink: String? = null
}
