/*
 * Converts a partner coupon between three forms: a Couchbase Lite document, the domain model, and
 * a plain key-value map. It also writes the coupon back to a mutable document for saving. Each
 * source handles gaps in its own way. Reading a document or a map derives activation from the
 * stored flag, or from whether a code is present when no usable flag exists. The load time is
 * stamped only when the document carries no lastUpdated, while a map without one gets 0 and a
 * domain conversion always gets the current time. Because toMutableDocument writes both
 * isActivated and lastUpdated, a saved coupon reloads with its stored flag and timestamp.
 */
package com.zalrelio.xtra.data.local.document

import com.couchbase.lite.Document
import com.couchbase.lite.MutableDocument
import com.zalrelio.xtra.data.util.getBbyCountForFree
import com.zalrelio.xtra.data.util.getBbyCountToBuy
import com.zalrelio.xtra.data.util.getBbyCountToPay
import com.zalrelio.xtra.data.util.getBbyFixedPrice
import com.zalrelio.xtra.data.util.getCurrency
import com.zalrelio.xtra.data.util.getDiscountAmount
import com.zalrelio.xtra.data.util.getDiscountPercentage
import com.zalrelio.xtra.data.util.getFacevalueType
import com.zalrelio.xtra.data.util.getRequiredPoints
import com.zalrelio.xtra.data.util.getUserPoints
import com.zalrelio.xtra.data.util.getValidFromTimestamp
import com.zalrelio.xtra.data.util.getValidUntilTimestamp
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon

/**
 * Couchbase Lite document model for Xtra Partner Coupons
 *
 * Type: "xtra_partner_coupon"
 *
 * When no explicit activation flag is stored, the 'code' field decides:
 * - null or empty → coupon is not activated
 * - has value → coupon is activated
 */
data class XtraPartnerCouponDocument(
    val id: String, // Document ID

    // Core Coupon Details
    val title: String,
    val partnerName: String? = null,

    val description: String? = null,
    val condition: String? = null,
    val hintTitle: String? = null,
    val hintDescription: String? = null,
    val advantage: String? = null,
    val contact: String? = null,
    val codeDisplayAs: String? = null,
    val code: String? = null,

    // Visual Elements
    val disclaimer: String? = null,
    val imageUrl: String? = null,
    val detailImage: String? = null,
    val overviewImage: String? = null,

    // Discount Information
    val discountPercentage: Int? = null,
    val discountAmount: Double? = null,

    // Validity & Availability
    val validFromTimestamp: Long? = null,
    val validUntilTimestamp: Long? = null,

    // Points Information
    val requiredPoints: Int? = null,

    // Customer's Current Points
    val userPoints: Int? = null,

    // BuyAndGet Offer Fields
    val bbyCountToBuy: Int? = null,
    val bbyCountToPay: Int? = null,
    val bbyCountForFree: Int? = null,
    val bbyFixedPrice: Double? = null,
    val facevalueType: String? = null,

    // Currency for pricing/actions
    val currency: String? = "EUR",

    // Navigation/Action
    val partnerLink: String? = null,

    // Partner Coupons Specific Fields
    val isLocked: Boolean = false,
    val pointsNeeded: Int? = null,
    val lockReason: String? = null,
    val exchangeRuleNumber: String? = null,
    val forwardLink: String? = null,

    val isActivated: Boolean = false,

    // Timestamp of the last update
    val lastUpdated: Long = System.currentTimeMillis()
) {
    /**
     * Factory functions, one per source shape; each returns a new immutable instance and never
     * modifies its input.
     */
    companion object {
        /**
         * Written as the "type" field by toMutableDocument; fromDocument does not check it, so the
         * caller decides which documents are passed in.
         */
        const val DOC_TYPE = "xtra_partner_coupon"

        /**
         * Create XtraPartnerCouponDocument from Couchbase Document
         */
        fun fromDocument(document: Document): XtraPartnerCouponDocument {
            // Read once because it feeds both the code field and the activation fallback below.
            val code = document.getString("code")
            // partnerName is forced to "" when missing, unlike the constructor default of null.
            // The stored lastUpdated is read back; only when it is missing does a loaded instance
            // carry the load time.
            return XtraPartnerCouponDocument(
                id = document.id,
                title = document.getString("title") ?: "",
                partnerName = document.getString("partnerName") ?: "",
                description = document.getString("description"),
                condition = document.getString("condition"),
                hintTitle = document.getString("hintTitle"),
                hintDescription = document.getString("hintDescription"),
                advantage = document.getString("advantage"),
                contact = document.getString("contact"),
                codeDisplayAs = document.getString("codeDisplayAs"),
                code = code,
                disclaimer = document.getString("disclaimer"),
                imageUrl = document.getString("imageUrl"),
                detailImage = document.getString("detailImage"),
                overviewImage = document.getString("overviewImage"),
                discountPercentage = document.getDiscountPercentage(),
                discountAmount = document.getDiscountAmount(),
                validFromTimestamp = document.getValidFromTimestamp(),
                validUntilTimestamp = document.getValidUntilTimestamp(),
                requiredPoints = document.getRequiredPoints(),
                userPoints = document.getUserPoints(),
                bbyCountToBuy = document.getBbyCountToBuy(),
                bbyCountToPay = document.getBbyCountToPay(),
                bbyCountForFree = document.getBbyCountForFree(),
                bbyFixedPrice = document.getBbyFixedPrice(),
                facevalueType = document.getFacevalueType(),
                currency = document.getCurrency(),
                partnerLink = document.getString("partnerLink"),
                // Partner coupons specific fields
                isLocked = document.getBoolean("isLocked"),
                pointsNeeded = document.getNumber("pointsNeeded")?.toInt(),
                lockReason = document.getString("lockReason"),
                exchangeRuleNumber = document.getString("exchangeRuleNumber"),
                forwardLink = document.getString("forwardLink"),
                // Use explicit field if present, fallback to checking if code is present
                isActivated = if (document.contains("isActivated")) {
                    // The key's presence decides, not its value: a stored isActivated of false
                    // wins even when a code exists.
                    document.getBoolean("isActivated")
                } else {
                    // No flag stored, so activation follows the code: null or "" gives false,
                    // while a value such as "ABC123" gives true.
                    !code.isNullOrEmpty()
                },
                lastUpdated = document.getNumber("lastUpdated")?.toLong() ?: System.currentTimeMillis()
            )
        }

        /**
         * Create XtraPartnerCouponDocument from Domain Model
         */
        fun fromDomain(domain: XtraPartnerCoupon): XtraPartnerCouponDocument {
            // lastUpdated is always the conversion time, never a value from the domain object.
            // Activation is taken from the domain's isActivated() call rather than recomputed from
            // code here.
            return XtraPartnerCouponDocument(
                id = domain.id,
                title = domain.title,
                partnerName = domain.partnerName,
                description = domain.description,
                condition = domain.condition,
                hintTitle = domain.hintTitle,
                hintDescription = domain.hintDescription,
                advantage = domain.advantage,
                contact = domain.contact,
                codeDisplayAs = domain.codeDisplayAs,
                code = domain.code,
                disclaimer = domain.disclaimer,
                imageUrl = domain.imageUrl,
                detailImage = domain.detailImage,
                overviewImage = domain.overviewImage,
                discountPercentage = domain.discountPercentage,
                discountAmount = domain.discountAmount,
                validFromTimestamp = domain.validFromTimestamp,
                validUntilTimestamp = domain.validUntilTimestamp,
                requiredPoints = domain.requiredPoints,
                userPoints = domain.userPoints,
                bbyCountToBuy = domain.bbyCountToBuy,
                bbyCountToPay = domain.bbyCountToPay,
                bbyCountForFree = domain.bbyCountForFree,
                bbyFixedPrice = domain.bbyFixedPrice,
                facevalueType = domain.facevalueType,
                currency = domain.currency,
                partnerLink = domain.partnerLink,
                // Partner coupons specific fields
                isLocked = domain.isLocked,
                pointsNeeded = domain.pointsNeeded,
                lockReason = domain.lockReason,
                exchangeRuleNumber = domain.exchangeRuleNumber,
                forwardLink = domain.forwardLink,
                isActivated = domain.isActivated(),
                lastUpdated = System.currentTimeMillis()
            )
        }

        /**
         * Create XtraPartnerCouponDocument from Map
         */
        fun fromMap(map: Map<String, Any?>): XtraPartnerCouponDocument {
            // Cast with as?, so a non-string code such as the number 123 is treated as absent,
            // both for the field and for the activation fallback.
            val code = map["code"] as? String
            // Every cast is safe, so a value of the wrong type becomes null or its default instead
            // of throwing. Numbers accept any Number and are narrowed: 15.7 for discountPercentage
            // becomes 15, and 1.7E12 for a timestamp becomes a Long. Unlike fromDocument, the id
            // comes from "_id", a missing currency becomes "EUR", and a missing lastUpdated
            // becomes 0 rather than the current time. A non-Boolean isActivated, including a null
            // one, falls back to the code check, where fromDocument would use the key's presence
            // alone.
            return XtraPartnerCouponDocument(
                id = map["_id"] as? String ?: "",
                title = map["title"] as? String ?: "",
                partnerName = map["partnerName"] as? String ?: "",
                description = map["description"] as? String,
                condition = map["condition"] as? String,
                hintTitle = map["hintTitle"] as? String,
                hintDescription = map["hintDescription"] as? String,
                advantage = map["advantage"] as? String,
                contact = map["contact"] as? String,
                codeDisplayAs = map["codeDisplayAs"] as? String,
                code = code,
                disclaimer = map["disclaimer"] as? String,
                imageUrl = map["imageUrl"] as? String,
                detailImage = map["detailImage"] as? String,
                overviewImage = map["overviewImage"] as? String,
                discountPercentage = (map["discountPercentage"] as? Number)?.toInt(),
                discountAmount = (map["discountAmount"] as? Number)?.toDouble(),
                validFromTimestamp = (map["validFromTimestamp"] as? Number)?.toLong(),
                validUntilTimestamp = (map["validUntilTimestamp"] as? Number)?.toLong(),
                requiredPoints = (map["requiredPoints"] as? Number)?.toInt(),
                userPoints = (map["userPoints"] as? Number)?.toInt(),
                bbyCountToBuy = (map["bbyCountToBuy"] as? Number)?.toInt(),
                bbyCountToPay = (map["bbyCountToPay"] as? Number)?.toInt(),
                bbyCountForFree = (map["bbyCountForFree"] as? Number)?.toInt(),
                bbyFixedPrice = (map["bbyFixedPrice"] as? Number)?.toDouble(),
                facevalueType = map["facevalueType"] as? String,
                currency = map["currency"] as? String ?: "EUR",
                partnerLink = map["partnerLink"] as? String,
                // Partner coupons specific fields
                isLocked = map["isLocked"] as? Boolean ?: false,
                pointsNeeded = (map["pointsNeeded"] as? Number)?.toInt(),
                lockReason = map["lockReason"] as? String,
                exchangeRuleNumber = map["exchangeRuleNumber"] as? String,
                forwardLink = map["forwardLink"] as? String,
                isActivated = map["isActivated"] as? Boolean ?: !code.isNullOrEmpty(),
                lastUpdated = (map["lastUpdated"] as? Number)?.toLong() ?: 0
            )
        }
    }

    /**
     * Convert to Domain Model
     */
    fun toDomain(): XtraPartnerCoupon {
        // isActivated and lastUpdated are not passed, so this step drops both fields. Converting
        // back with fromDomain takes activation from the domain's isActivated() and resets
        // lastUpdated to the current time.
        return XtraPartnerCoupon(
            id = id,
            title = title,
            partnerName = partnerName,
            description = description,
            condition = condition,
            hintTitle = hintTitle,
            hintDescription = hintDescription,
            advantage = advantage,
            contact = contact,
            codeDisplayAs = codeDisplayAs,
            code = code,
            disclaimer = disclaimer,
            imageUrl = imageUrl,
            detailImage = detailImage,
            overviewImage = overviewImage,
            validFromTimestamp = validFromTimestamp,
            validUntilTimestamp = validUntilTimestamp,
            requiredPoints = requiredPoints,
            userPoints = userPoints,
            partnerLink = partnerLink,
            // Partner coupons specific fields
            isLocked = isLocked,
            pointsNeeded = pointsNeeded,
            lockReason = lockReason,
            exchangeRuleNumber = exchangeRuleNumber,
            forwardLink = forwardLink,
            discountPercentage = discountPercentage,
            discountAmount = discountAmount,
            currency = currency,
            facevalueType = facevalueType,
            bbyCountToBuy = bbyCountToBuy,
            bbyCountToPay = bbyCountToPay,
            bbyCountForFree = bbyCountForFree,
            bbyFixedPrice = bbyFixedPrice
        )
    }

    /**
     * Convert to MutableDocument for saving
     */
    fun toMutableDocument(): MutableDocument {
        // The document ID is the coupon id, so saving this replaces any stored coupon with the
        // same id. The key strings below must match those read in fromDocument, or a saved field
        // will not survive the round trip.
        return MutableDocument(id).apply {
            // Tag used to tell coupon documents apart from other types; the value is the shared
            // DOC_TYPE constant.
            setString("type", DOC_TYPE)
            setString("title", title)
            // A null partnerName here reloads through fromDocument as "", not as null.
            setString("partnerName", partnerName)
            setString("description", description)
            setString("condition", condition)
            setString("hintTitle", hintTitle)
            setString("hintDescription", hintDescription)
            setString("advantage", advantage)
            setString("contact", contact)
            setString("codeDisplayAs", codeDisplayAs)
            // Kept as-is even though isActivated is written separately, so on reload the code no
            // longer decides activation.
            setString("code", code)
            setString("disclaimer", disclaimer)
            setString("imageUrl", imageUrl)
            setString("detailImage", detailImage)
            setString("overviewImage", overviewImage)
            // The numeric fields below pass nullable Int, Long and Double values straight to
            // setNumber. fromDocument reads most of them back through the imported get helpers
            // rather than getNumber.
            setNumber("discountPercentage", discountPercentage)
            setNumber("discountAmount", discountAmount)
            setNumber("validFromTimestamp", validFromTimestamp)
            setNumber("validUntilTimestamp", validUntilTimestamp)
            setNumber("requiredPoints", requiredPoints)
            setNumber("userPoints", userPoints)
            setNumber("bbyCountToBuy", bbyCountToBuy)
            setNumber("bbyCountToPay", bbyCountToPay)
            setNumber("bbyCountForFree", bbyCountForFree)
            setNumber("bbyFixedPrice", bbyFixedPrice)
            setString("facevalueType", facevalueType)
            // Written as held, so a coupon built from a map with no currency stores "EUR".
            setString("currency", currency)
            setString("partnerLink", partnerLink)
            // Partner coupons specific fields
            setBoolean("isLocked", isLocked)
            // Read back in fromDocument with getNumber()?.toInt(), the only number that does not
            // go through a helper.
            setNumber("pointsNeeded", pointsNeeded)
            setString("lockReason", lockReason)
            setString("exchangeRuleNumber", exchangeRuleNumber)
            setString("forwardLink", forwardLink)
            // Always written, so every document saved here takes the explicit-flag branch in
            // fromDocument. For example, isActivated false with code "X" reloads as false.
            setBoolean("isActivated", isActivated)
            // Stored as a Long, which fromDocument reads back with getNumber()?.toLong(), so a
            // saved timestamp survives a reload unchanged.
            setLong("lastUpdated", lastUpdated)
        }
    }
}
