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
import com.zalrelio.xtra.domain.model.XtraBrandCoupon

/**
 * CouchbaseLite Document Mapper für XtraBrandCoupon.
 *
 * Konvertiert zwischen Couchbase Document (flach) und Domain Model.
 */
data class XtraBrandCouponDocument(
    val id: String,
    val title: String,
    val description: String? = null,
    val disclaimer: String? = null,
    val imageUrl: String? = null,
    val brandImageUrl: String? = null,
    val discountPercentage: Int? = null,
    val discountAmount: Double? = null,
    val validFromTimestamp: Long? = null,
    val validUntilTimestamp: Long? = null,
    val requiredPoints: Int? = null,
    val userPoints: Int? = null,
    val bbyCountToBuy: Int? = null,
    val bbyCountToPay: Int? = null,
    val bbyCountForFree: Int? = null,
    val bbyFixedPrice: Double? = null,
    val facevalueType: String? = null,
    val currency: String? = "EUR",
    val priceType: String? = "TREUEPREIS",
    val isActivated: Boolean = false,
    val forwardLink: String? = null,
    val isLocked: Boolean = false,
    val pointsNeeded: Int? = null,
    val lockReason: String? = null,
    val state: String? = null,
    val exchangeRuleNumber: String? = null,
    val code: String? = null,
    val lastUpdated: Long = System.currentTimeMillis()
) {
    /**
     * Holds the type tag and the three factories; none of the factories checks the type tag before
     * mapping.
     */
    companion object {
        /**
         * toMutableDocument writes this value under "type", and no reader in this class reads it
         * back, so it only helps code outside this class tell coupon documents apart.
         */
        const val DOC_TYPE = "xtra_brand_coupon"

        /**
         * Reads a stored document. The stored lastUpdated is read back; only when it is missing does
         * the result get the time of this call. A missing title becomes an empty string and
         * a missing priceType becomes "TREUEPREIS". In Couchbase Lite, getBoolean returns false
         * for a missing key, so absent flags read as not activated and not locked. The "type"
         * property is not checked, so any document id passed in is mapped.
         */
        fun fromDocument(document: Document): XtraBrandCouponDocument {
            // The nullable fields keep null when absent. pointsNeeded and lastUpdated are read
            // through getNumber and then converted, so a stored 5.0 for pointsNeeded comes back as
            // 5.
            return XtraBrandCouponDocument(
                id = document.id,
                title = document.getString("title") ?: "",
                description = document.getString("description"),
                disclaimer = document.getString("disclaimer"),
                imageUrl = document.getString("imageUrl"),
                brandImageUrl = document.getString("brandImageUrl"),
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
                priceType = document.getString("priceType") ?: "TREUEPREIS",
                isActivated = document.getBoolean("isActivated"),
                forwardLink = document.getString("forwardLink"),
                isLocked = document.getBoolean("isLocked"),
                pointsNeeded = document.getNumber("pointsNeeded")?.toInt(),
                lockReason = document.getString("lockReason"),
                state = document.getString("state"),
                exchangeRuleNumber = document.getString("exchangeRuleNumber"),
                code = document.getString("code"),
                lastUpdated = document.getNumber("lastUpdated")?.toLong() ?: System.currentTimeMillis()
            )
        }

        /**
         * Copies every domain field one to one. Because each argument is passed explicitly, a null
         * currency or priceType stays null here rather than falling back to the constructor
         * defaults "EUR" and "TREUEPREIS".
         */
        fun fromDomain(domain: XtraBrandCoupon): XtraBrandCouponDocument {
            // lastUpdated is not taken from the domain object but set to the time of this call.
            // Two calls on the same domain coupon therefore give data class instances that compare
            // unequal, since equals includes lastUpdated.
            return XtraBrandCouponDocument(
                id = domain.id,
                title = domain.title,
                description = domain.description,
                disclaimer = domain.disclaimer,
                imageUrl = domain.imageUrl,
                brandImageUrl = domain.brandImageUrl,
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
                priceType = domain.priceType,
                isActivated = domain.isActivated,
                forwardLink = domain.forwardLink,
                isLocked = domain.isLocked,
                pointsNeeded = domain.pointsNeeded,
                lockReason = domain.lockReason,
                state = domain.state,
                exchangeRuleNumber = domain.exchangeRuleNumber,
                code = domain.code,
                lastUpdated = System.currentTimeMillis()
            )
        }

        /**
         * Reads a loosely typed map without throwing. A value of the wrong type is treated as
         * missing by the as? casts. The id comes from the "_id" entry, and a map without it gives
         * an empty id.
         */
        fun fromMap(map: Map<String, Any?>): XtraBrandCouponDocument {
            // Numbers go through Number, so any numeric type is accepted. A fraction is truncated
            // by toInt, for example 12.9 for discountPercentage becomes 12. A string such as "12"
            // is not a Number, so it becomes null. Missing currency and priceType fall back to
            // "EUR" and "TREUEPREIS", missing flags to false, and a missing lastUpdated to 0.
            return XtraBrandCouponDocument(
                id = map["_id"] as? String ?: "",
                title = map["title"] as? String ?: "",
                description = map["description"] as? String,
                disclaimer = map["disclaimer"] as? String,
                imageUrl = map["imageUrl"] as? String,
                brandImageUrl = map["brandImageUrl"] as? String,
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
                priceType = map["priceType"] as? String ?: "TREUEPREIS",
                isActivated = map["isActivated"] as? Boolean ?: false,
                forwardLink = map["forwardLink"] as? String,
                isLocked = map["isLocked"] as? Boolean ?: false,
                pointsNeeded = (map["pointsNeeded"] as? Number)?.toInt(),
                lockReason = map["lockReason"] as? String,
                state = map["state"] as? String,
                exchangeRuleNumber = map["exchangeRuleNumber"] as? String,
                code = map["code"] as? String,
                lastUpdated = (map["lastUpdated"] as? Number)?.toLong() ?: 0L
            )
        }
    }

    /**
     * Konvertiert zu Domain Model.
     */
    fun toDomain(): XtraBrandCoupon {
        // Passes all fields except lastUpdated, so a later fromDomain on the result cannot recover
        // the old timestamp and stamps the current time instead.
        return XtraBrandCoupon(
            id = id,
            title = title,
            description = description,
            disclaimer = disclaimer,
            imageUrl = imageUrl,
            brandImageUrl = brandImageUrl,
            discountPercentage = discountPercentage,
            discountAmount = discountAmount,
            validFromTimestamp = validFromTimestamp,
            validUntilTimestamp = validUntilTimestamp,
            requiredPoints = requiredPoints,
            userPoints = userPoints,
            bbyCountToBuy = bbyCountToBuy,
            bbyCountToPay = bbyCountToPay,
            bbyCountForFree = bbyCountForFree,
            bbyFixedPrice = bbyFixedPrice,
            facevalueType = facevalueType,
            currency = currency,
            priceType = priceType,
            isActivated = isActivated,
            forwardLink = forwardLink,
            isLocked = isLocked,
            pointsNeeded = pointsNeeded,
            lockReason = lockReason,
            state = state,
            exchangeRuleNumber = exchangeRuleNumber,
            code = code,
        )
    }

    /**
     * Konvertiert zu MutableDocument für Couchbase.
     */
    fun toMutableDocument(): MutableDocument {
        // The document is created with this object's id, so its identity comes from id and not
        // from any stored property.
        val mutableDoc = MutableDocument(id)
        // Written on every conversion, so a document built here always carries the coupon type tag
        // even though fromDocument does not require it.
        mutableDoc.setString("type", DOC_TYPE)
        mutableDoc.setString("title", title)
        // Nullable strings are passed through as they are, so a null field is handed to Couchbase
        // Lite as null and not replaced by a default.
        mutableDoc.setString("description", description)
        mutableDoc.setString("disclaimer", disclaimer)
        mutableDoc.setString("imageUrl", imageUrl)
        mutableDoc.setString("brandImageUrl", brandImageUrl)
        // The nullable Int and Double fields are passed as Number, so a null numeric field is
        // written as null instead of 0.
        mutableDoc.setNumber("discountPercentage", discountPercentage)
        mutableDoc.setNumber("discountAmount", discountAmount)
        mutableDoc.setNumber("validFromTimestamp", validFromTimestamp)
        mutableDoc.setNumber("validUntilTimestamp", validUntilTimestamp)
        mutableDoc.setNumber("requiredPoints", requiredPoints)
        mutableDoc.setNumber("userPoints", userPoints)
        mutableDoc.setNumber("bbyCountToBuy", bbyCountToBuy)
        mutableDoc.setNumber("bbyCountToPay", bbyCountToPay)
        mutableDoc.setNumber("bbyCountForFree", bbyCountForFree)
        mutableDoc.setNumber("bbyFixedPrice", bbyFixedPrice)
        mutableDoc.setString("facevalueType", facevalueType)
        // When currency is null, no "EUR" fallback is applied here; that default exists only in
        // the constructor and in fromMap.
        mutableDoc.setString("currency", currency)
        // Likewise, priceType is written as null when null, and fromDocument and fromMap then turn
        // a null or missing priceType into "TREUEPREIS".
        mutableDoc.setString("priceType", priceType)
        // The Boolean fields are non-null, so both flags are always written with a concrete value
        // and read back unchanged by getBoolean in fromDocument.
        mutableDoc.setBoolean("isActivated", isActivated)
        mutableDoc.setString("forwardLink", forwardLink)
        mutableDoc.setBoolean("isLocked", isLocked)
        // pointsNeeded is written under the same key that fromDocument reads with getNumber, so a
        // value such as 5 survives the round trip.
        mutableDoc.setNumber("pointsNeeded", pointsNeeded)
        mutableDoc.setString("lockReason", lockReason)
        mutableDoc.setString("state", state)
        mutableDoc.setString("exchangeRuleNumber", exchangeRuleNumber)
        mutableDoc.setString("code", code)
        // Of the three readers in this class, fromMap and fromDocument read this value back.
        mutableDoc.setLong("lastUpdated", lastUpdated)
        // The returned document exists only in memory; it is stored only once the caller saves it
        // to a database or collection.
        return mutableDoc
    }
}
