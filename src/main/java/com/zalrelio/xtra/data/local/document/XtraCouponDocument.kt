package com.zalrelio.xtra.data.local.document

import com.couchbase.lite.Document
import com.couchbase.lite.MutableDocument
import com.zalrelio.xtra.domain.model.XtraCoupon

/**
 * Data class representing an Xtra Coupon document in Couchbase Lite.
 */
data class XtraCouponDocument(
    val id: String,
    val title: String,
    val description: String? = null,
    val disclaimer: String? = null,
    val imageUrl: String? = null,
    val discountPercentage: Int? = null,
    val discountAmount: Double? = null,
    val validFromTimestamp: Long? = null,
    val validUntilTimestamp: Long? = null,
    val availableFromTimestamp: Long? = null,
    val isNew: Boolean = false,
    val requiredPoints: Int? = null,
    val userPoints: Int? = null,
    val minimumPurchaseAmount: String? = null,
    val type: String = "STANDARD",
    val channel: String = "STORE",
    val isActivated: Boolean = false,
    val isLocked: Boolean = false,
    val pointsNeeded: Int? = null,
    val lockReason: String? = null,
    val buttonActive: Boolean = true,
    // Timestamp of when the document was written
    val lastUpdated: Long = System.currentTimeMillis(),
    // Condition fields
    val conditionMinimumVisits: Int? = null,
    val conditionOpenVisits: Int? = null,
    val conditionMinimumRevenue: Int? = null,
    val conditionOpenRevenue: Int? = null,
    val conditionBreakInfo: String? = null,
    // Origin flags
    val isWonFromWof: Boolean = false,
    val isWonFromDailySurprises: Boolean = false,
    val isWonFromCouponUnlock: Boolean = false,
    // BBY fields
    val bbyCountToBuy: Int? = null,
    val bbyCountToPay: Int? = null,
    val bbyCountForFree: Int? = null,
    val bbyFixedPrice: Double? = null,
    // Facevalue coupon specific fields
    val facevalueType: String? = null,
    val currency: String? = "EUR", // Currency code
    val forwardLink: String? = null,
    // Coupon state
    val state: String? = null,
    // Exchange rule number
    val exchangeRuleNumber: String? = null
) {
    // Holds only the marker constant and the three factory functions; there is no shared mutable
    // state, so the factories can be called in any order.
    companion object {
        /**
         * Written under the "type" key of every document built by toMutableDocument; because that
         * key is taken, the coupon's own type travels as "couponType".
         */
        const val DOC_TYPE = "xtra_coupon"

        /**
         * Keeps the document's id and narrows each stored Number, so a stored 12.9 for
         * discountPercentage becomes 12 and an absent one stays null. The Couchbase Lite boolean
         * and long getters return false and 0 for absent keys, so a missing buttonActive reads as
         * false rather than the constructor default true, and a missing lastUpdated reads as 0.
         */
        fun fromDocument(document: Document): XtraCouponDocument {
            // Only title, type, channel and currency have fallbacks here ("", "STANDARD", "STORE",
            // "EUR"); every other nullable field stays null when its key is absent.
            return XtraCouponDocument(
                id = document.id,
                title = document.getString("title") ?: "",
                description = document.getString("description"),
                disclaimer = document.getString("disclaimer"),
                imageUrl = document.getString("imageUrl"),
                discountPercentage = document.getNumber("discountPercentage")?.toInt(),
                discountAmount = document.getNumber("discountAmount")?.toDouble(),
                validFromTimestamp = document.getNumber("validFromTimestamp")?.toLong(),
                validUntilTimestamp = document.getNumber("validUntilTimestamp")?.toLong(),
                availableFromTimestamp = document.getNumber("availableFromTimestamp")?.toLong(),
                isNew = document.getBoolean("isNew"),
                requiredPoints = document.getNumber("requiredPoints")?.toInt(),
                userPoints = document.getNumber("userPoints")?.toInt(),
                minimumPurchaseAmount = document.getString("minimumPurchaseAmount"),
                type = document.getString("couponType") ?: "STANDARD",
                channel = document.getString("channel") ?: "STORE",
                isActivated = document.getBoolean("isActivated"),
                isLocked = document.getBoolean("isLocked"),
                pointsNeeded = document.getNumber("pointsNeeded")?.toInt(),
                lockReason = document.getString("lockReason"),
                buttonActive = document.getBoolean("buttonActive"),
                lastUpdated = document.getLong("lastUpdated"),
                // Condition fields
                conditionMinimumVisits = document.getNumber("conditionMinimumVisits")?.toInt(),
                conditionOpenVisits = document.getNumber("conditionOpenVisits")?.toInt(),
                conditionMinimumRevenue = document.getNumber("conditionMinimumRevenue")?.toInt(),
                conditionOpenRevenue = document.getNumber("conditionOpenRevenue")?.toInt(),
                conditionBreakInfo = document.getString("conditionBreakInfo"),
                isWonFromWof = document.getBoolean("isWonFromWof"),
                isWonFromDailySurprises = document.getBoolean("isWonFromDailySurprises"),
                isWonFromCouponUnlock = document.getBoolean("isWonFromCouponUnlock"),
                // BBY fields
                bbyCountToBuy = document.getNumber("bbyCountToBuy")?.toInt(),
                bbyCountToPay = document.getNumber("bbyCountToPay")?.toInt(),
                bbyCountForFree = document.getNumber("bbyCountForFree")?.toInt(),
                bbyFixedPrice = document.getNumber("bbyFixedPrice")?.toDouble(),
                // Facevalue coupon fields
                facevalueType = document.getString("facevalueType"),
                currency = document.getString("currency") ?: "EUR",
                forwardLink = document.getString("forwardLink"),
                // Coupon state and exchange rule number
                state = document.getString("state"),
                exchangeRuleNumber = document.getString("exchangeRuleNumber")
            )
        }

        /**
         * Copies the domain coupon field by field but does not take lastUpdated from it; it stamps
         * the current time, so the time written later by toMutableDocument is the moment of this
         * conversion.
         */
        fun fromDomain(domain: XtraCoupon): XtraCouponDocument {
            // A null domain currency is passed through as null here, while both readers replace an
            // absent currency with "EUR".
            return XtraCouponDocument(
                id = domain.id,
                title = domain.title,
                description = domain.description,
                disclaimer = domain.disclaimer,
                imageUrl = domain.imageUrl,
                discountPercentage = domain.discountPercentage,
                discountAmount = domain.discountAmount,
                validFromTimestamp = domain.validFromTimestamp,
                validUntilTimestamp = domain.validUntilTimestamp,
                availableFromTimestamp = domain.availableFromTimestamp,
                isNew = domain.isNew,
                requiredPoints = domain.requiredPoints,
                userPoints = domain.userPoints,
                minimumPurchaseAmount = domain.minimumPurchaseAmount,
                type = domain.type,
                channel = domain.channel,
                isActivated = domain.isActivated,
                isLocked = domain.isLocked,
                pointsNeeded = domain.pointsNeeded,
                lockReason = domain.lockReason,
                buttonActive = domain.buttonActive,
                lastUpdated = System.currentTimeMillis(),
                // Condition fields
                conditionMinimumVisits = domain.conditionMinimumVisits,
                conditionOpenVisits = domain.conditionOpenVisits,
                conditionMinimumRevenue = domain.conditionMinimumRevenue,
                conditionOpenRevenue = domain.conditionOpenRevenue,
                conditionBreakInfo = domain.conditionBreakInfo,
                isWonFromWof = domain.isWonFromWof,
                isWonFromDailySurprises = domain.isWonFromDailySurprises,
                isWonFromCouponUnlock = domain.isWonFromCouponUnlock,
                // BBY fields
                bbyCountToBuy = domain.bbyCountToBuy,
                bbyCountToPay = domain.bbyCountToPay,
                bbyCountForFree = domain.bbyCountForFree,
                bbyFixedPrice = domain.bbyFixedPrice,
                // Facevalue coupon fields
                facevalueType = domain.facevalueType,
                currency = domain.currency,
                forwardLink = domain.forwardLink,
                // Coupon state and exchange rule number
                state = domain.state,
                exchangeRuleNumber = domain.exchangeRuleNumber
            )
        }

        /**
         * Every value is cast with as?, so a key of the wrong type is treated like a missing one
         * instead of throwing: a discountPercentage given as the string "10" becomes null, and an
         * Int, Long or Double is accepted for any numeric field. The id comes from "_id" and is ""
         * when that key is absent or not a String.
         */
        fun fromMap(map: Map<String, Any?>): XtraCouponDocument {
            // buttonActive is never read from the map, so it always keeps the constructor default
            // true; lastUpdated falls back to 0L instead of the constructor's current time.
            return XtraCouponDocument(
                id = map["_id"] as? String ?: "",
                title = map["title"] as? String ?: "",
                description = map["description"] as? String,
                disclaimer = map["disclaimer"] as? String,
                imageUrl = map["imageUrl"] as? String,
                discountPercentage = (map["discountPercentage"] as? Number)?.toInt(),
                discountAmount = (map["discountAmount"] as? Number)?.toDouble(),
                validFromTimestamp = (map["validFromTimestamp"] as? Number)?.toLong(),
                validUntilTimestamp = (map["validUntilTimestamp"] as? Number)?.toLong(),
                availableFromTimestamp = (map["availableFromTimestamp"] as? Number)?.toLong(),
                isNew = map["isNew"] as? Boolean ?: false,
                requiredPoints = (map["requiredPoints"] as? Number)?.toInt(),
                userPoints = (map["userPoints"] as? Number)?.toInt(),
                minimumPurchaseAmount = map["minimumPurchaseAmount"] as? String,
                type = (map["couponType"] as? String) ?: "STANDARD",
                channel = map["channel"] as? String ?: "STORE",
                isActivated = map["isActivated"] as? Boolean ?: false,
                isLocked = map["isLocked"] as? Boolean ?: false,
                pointsNeeded = (map["pointsNeeded"] as? Number)?.toInt(),
                lockReason = map["lockReason"] as? String,
                lastUpdated = (map["lastUpdated"] as? Number)?.toLong() ?: 0L,
                // Condition fields
                conditionMinimumVisits = (map["conditionMinimumVisits"] as? Number)?.toInt(),
                conditionOpenVisits = (map["conditionOpenVisits"] as? Number)?.toInt(),
                conditionMinimumRevenue = (map["conditionMinimumRevenue"] as? Number)?.toInt(),
                conditionOpenRevenue = (map["conditionOpenRevenue"] as? Number)?.toInt(),
                conditionBreakInfo = map["conditionBreakInfo"] as? String,
                isWonFromWof = map["isWonFromWof"] as? Boolean ?: false,
                isWonFromDailySurprises = map["isWonFromDailySurprises"] as? Boolean ?: false,
                isWonFromCouponUnlock = map["isWonFromCouponUnlock"] as? Boolean ?: false,
                // BBY fields
                bbyCountToBuy = (map["bbyCountToBuy"] as? Number)?.toInt(),
                bbyCountToPay = (map["bbyCountToPay"] as? Number)?.toInt(),
                bbyCountForFree = (map["bbyCountForFree"] as? Number)?.toInt(),
                bbyFixedPrice = (map["bbyFixedPrice"] as? Number)?.toDouble(),
                // Facevalue coupon fields
                facevalueType = map["facevalueType"] as? String,
                currency = map["currency"] as? String ?: "EUR",
                forwardLink = map["forwardLink"] as? String,
                // Coupon state and exchange rule number
                state = map["state"] as? String,
                exchangeRuleNumber = map["exchangeRuleNumber"] as? String
            )
        }
    }

    // Hands every field to XtraCoupon except lastUpdated, which is not passed, so the write time
    // does not reach the domain model.
    fun toDomain(): XtraCoupon {
        return XtraCoupon(
            id = id,
            title = title,
            description = description,
            disclaimer = disclaimer,
            imageUrl = imageUrl,
            validFromTimestamp = validFromTimestamp,
            validUntilTimestamp = validUntilTimestamp,
            availableFromTimestamp = availableFromTimestamp,
            isNew = isNew,
            requiredPoints = requiredPoints,
            userPoints = userPoints,
            minimumPurchaseAmount = minimumPurchaseAmount,
            type = type,
            channel = channel,
            isActivated = isActivated,
            isLocked = isLocked,
            pointsNeeded = pointsNeeded,
            lockReason = lockReason,
            // Condition fields
            conditionMinimumVisits = conditionMinimumVisits,
            conditionOpenVisits = conditionOpenVisits,
            conditionMinimumRevenue = conditionMinimumRevenue,
            conditionOpenRevenue = conditionOpenRevenue,
            conditionBreakInfo = conditionBreakInfo,
            isWonFromWof = isWonFromWof,
            isWonFromDailySurprises = isWonFromDailySurprises,
            isWonFromCouponUnlock = isWonFromCouponUnlock,
            // Forward Link and State
            forwardLink = forwardLink,
            state = state,
            buttonActive = buttonActive,
            exchangeRuleNumber = exchangeRuleNumber,
            // Facevalue coupon fields
            discountPercentage = discountPercentage,
            discountAmount = discountAmount,
            currency = currency,
            facevalueType = facevalueType,
            // BBY fields
            bbyCountToBuy = bbyCountToBuy,
            bbyCountToPay = bbyCountToPay,
            bbyCountForFree = bbyCountForFree,
            bbyFixedPrice = bbyFixedPrice
        )
    }

    // Builds a new MutableDocument under this record's id instead of editing a loaded one, so the
    // result holds exactly the keys set below.
    fun toMutableDocument(): MutableDocument {
        return MutableDocument(id).apply {
            // fromDocument never checks this key, so it is the only place the marker is applied;
            // leaving it out would store a coupon without its DOC_TYPE tag.
            setString("type", DOC_TYPE)
            setString("title", title)
            setString("description", description)
            setString("disclaimer", disclaimer)
            setString("imageUrl", imageUrl)
            // Nullable Int, Long and Double values all go through setNumber; fromDocument reads
            // them back with getNumber and narrows each to its field's type.
            setNumber("discountPercentage", discountPercentage)
            setNumber("discountAmount", discountAmount)
            setNumber("validFromTimestamp", validFromTimestamp)
            setNumber("validUntilTimestamp", validUntilTimestamp)
            setNumber("availableFromTimestamp", availableFromTimestamp)
            // Booleans are always written, so a document produced here never relies on the
            // getBoolean false fallback in fromDocument.
            setBoolean("isNew", isNew)
            setNumber("requiredPoints", requiredPoints)
            setNumber("userPoints", userPoints)
            setString("minimumPurchaseAmount", minimumPurchaseAmount)
            // Both readers take the type from "couponType"; renaming the key here alone would make
            // every read fall back to "STANDARD".
            setString("couponType", type)
            setString("channel", channel)
            setBoolean("isActivated", isActivated)
            setBoolean("isLocked", isLocked)
            setNumber("pointsNeeded", pointsNeeded)
            setString("lockReason", lockReason)
            // Writing buttonActive explicitly keeps a true value intact on the next fromDocument,
            // which would otherwise read an absent key as false.
            setBoolean("buttonActive", buttonActive)
            // Stored with setLong and read back with getLong; a record built by fromMap without
            // this key writes 0 here.
            setLong("lastUpdated", lastUpdated)
            // Condition fields
            setNumber("conditionMinimumVisits", conditionMinimumVisits)
            // Visit and revenue conditions are stored as whole numbers, and the readers narrow
            // them with toInt, dropping any fractional part.
            setNumber("conditionOpenVisits", conditionOpenVisits)
            setNumber("conditionMinimumRevenue", conditionMinimumRevenue)
            setNumber("conditionOpenRevenue", conditionOpenRevenue)
            setString("conditionBreakInfo", conditionBreakInfo)
            // Only the three origin flags are written; the readers use the same three keys, so
            // adding a flag means touching all five functions.
            setBoolean("isWonFromWof", isWonFromWof)
            setBoolean("isWonFromDailySurprises", isWonFromDailySurprises)
            setBoolean("isWonFromCouponUnlock", isWonFromCouponUnlock)
            // BBY fields
            setNumber("bbyCountToBuy", bbyCountToBuy)
            // The buy, pay and free counts are Ints; fromDocument and fromMap narrow stored
            // numbers with toInt, so 2.7 comes back as 2.
            setNumber("bbyCountToPay", bbyCountToPay)
            setNumber("bbyCountForFree", bbyCountForFree)
            setNumber("bbyFixedPrice", bbyFixedPrice)
            // Facevalue coupon fields
            setString("facevalueType", facevalueType)
            // May be null when the record came from fromDomain with a null currency; both readers
            // then turn the absent value into "EUR".
            setString("currency", currency)
            // forwardLink is written as a plain string; no reader applies a fallback, so it
            // returns as null when absent.
            setString("forwardLink", forwardLink)
            // Coupon state and exchange rule number
            setString("state", state)
            setString("exchangeRuleNumber", exchangeRuleNumber)
        }
    }
}
