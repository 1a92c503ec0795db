package com.zalrelio.xtra.data.local.document

import com.couchbase.lite.Document
import com.couchbase.lite.MutableDocument
import com.zalrelio.xtra.domain.model.XtraProduct

/**
 * Each field matches one stored key. The defaults here apply only when the constructor is called
 * without that argument, because both readers pass every field explicitly. lastUpdated defaults to
 * the creation time in milliseconds. It is the one field that is neither taken from nor given to
 * XtraProduct in this class.
 */
data class XtraProductDocument(
    val id: String,
    val title: String,
    val description: String? = null,
    val disclaimer: String? = null,
    val imageUrl: String? = null,
    val discountPercentage: Int? = null,
    val discountAmount: Double? = null,
    val validFromTimestamp: Long? = null,
    val validUntilTimestamp: Long? = null,
    val requiredPoints: Int? = null,
    val userPoints: Int? = null,
    val type: String = "STANDARD",
    val channel: String = "STORE",
    val isActivated: Boolean = false,
    val isLocked: Boolean = false,
    val pointsNeeded: Int? = null,
    val lockReason: String? = null,
    val buttonActive: Boolean = true,
    val status: Int = 0,
    val isPrioritized: Boolean = false,
    val lastUpdated: Long = System.currentTimeMillis(),
    val conditionMinimumVisits: Int = 0,
    val conditionOpenVisits: Int = 0,
    val conditionMinimumRevenue: Int = 0,
    val conditionOpenRevenue: Int = 0,
    val conditionBreakInfo: String? = null,
    val bbyCountToBuy: Int = 0,
    val bbyCountToPay: Int = 0,
    val bbyCountForFree: Int = 0,
    val bbyFixedPrice: Int? = null,
    val facevalueType: String? = null,
    val currency: String = "EUR",
    val brand: String? = null,
    val category: String? = null,
    val categoryId: String? = null,
    val forwardLink: String? = null,
    val state: String? = null,
    val exchangeRuleNumber: String? = null
) {
    /**
     * fromDomain copies values as they are given. The two readers substitute a default or null for
     * any key that is absent or holds a value of the wrong type.
     */
    companion object {
        /**
         * This value is written under the "type" key to mark stored product documents. That is why
         * the product's own type field has to live under the separate productType key.
         */
        const val DOC_TYPE = "xtra_product"

        /**
         * lastUpdated is set to the current time instead of being copied, so each conversion from
         * the domain marks the record as freshly updated when it is later written.
         */
        fun fromDomain(domain: XtraProduct) = XtraProductDocument(
            id = domain.id,
            title = domain.title,
            description = domain.description,
            disclaimer = domain.disclaimer,
            imageUrl = domain.imageUrl,
            discountPercentage = domain.discountPercentage,
            discountAmount = domain.discountAmount,
            validFromTimestamp = domain.validFromTimestamp,
            validUntilTimestamp = domain.validUntilTimestamp,
            requiredPoints = domain.requiredPoints,
            userPoints = domain.userPoints,
            type = domain.type,
            channel = domain.channel,
            isActivated = domain.isActivated,
            isLocked = domain.isLocked,
            pointsNeeded = domain.pointsNeeded,
            lockReason = domain.lockReason,
            buttonActive = domain.buttonActive,
            status = domain.status,
            isPrioritized = domain.isPrioritized,
            lastUpdated = System.currentTimeMillis(),
            conditionMinimumVisits = domain.conditionMinimumVisits,
            conditionOpenVisits = domain.conditionOpenVisits,
            conditionMinimumRevenue = domain.conditionMinimumRevenue,
            conditionOpenRevenue = domain.conditionOpenRevenue,
            conditionBreakInfo = domain.conditionBreakInfo,
            bbyCountToBuy = domain.bbyCountToBuy,
            bbyCountToPay = domain.bbyCountToPay,
            bbyCountForFree = domain.bbyCountForFree,
            bbyFixedPrice = domain.bbyFixedPrice,
            facevalueType = domain.facevalueType,
            currency = domain.currency,
            brand = domain.brand,
            category = domain.category,
            categoryId = domain.categoryId,
            forwardLink = domain.forwardLink,
            state = domain.state,
            exchangeRuleNumber = domain.exchangeRuleNumber
        )

        /**
         * Reads a plain map whose keys match the stored ones, with the id under "_id". A number of
         * any Number subtype is accepted and narrowed, so a Double 3.7 under discountPercentage
         * becomes 3 and a Long under status becomes an Int. A value of another type, such as the
         * string "3", counts as missing. A missing id or title becomes an empty string, and a
         * missing lastUpdated becomes 0 rather than the current time.
         */
        fun fromMap(map: Map<String, Any?>): XtraProductDocument = XtraProductDocument(
            id = map["_id"] as? String ?: "",
            title = map["title"] as? String ?: "",
            description = map["description"] as? String,
            disclaimer = map["disclaimer"] as? String,
            imageUrl = map["imageUrl"] as? String,
            discountPercentage = (map["discountPercentage"] as? Number)?.toInt(),
            discountAmount = (map["discountAmount"] as? Number)?.toDouble(),
            validFromTimestamp = (map["validFromTimestamp"] as? Number)?.toLong(),
            validUntilTimestamp = (map["validUntilTimestamp"] as? Number)?.toLong(),
            requiredPoints = (map["requiredPoints"] as? Number)?.toInt(),
            userPoints = (map["userPoints"] as? Number)?.toInt(),
            type = map["productType"] as? String ?: "STANDARD",
            channel = map["channel"] as? String ?: "STORE",
            isActivated = map["isActivated"] as? Boolean ?: false,
            isLocked = map["isLocked"] as? Boolean ?: false,
            pointsNeeded = (map["pointsNeeded"] as? Number)?.toInt(),
            lockReason = map["lockReason"] as? String,
            buttonActive = map["buttonActive"] as? Boolean ?: true,
            status = (map["status"] as? Number)?.toInt() ?: 0,
            isPrioritized = map["isPrioritized"] as? Boolean ?: false,
            lastUpdated = (map["lastUpdated"] as? Number)?.toLong() ?: 0L,
            conditionMinimumVisits = (map["conditionMinimumVisits"] as? Number)?.toInt() ?: 0,
            conditionOpenVisits = (map["conditionOpenVisits"] as? Number)?.toInt() ?: 0,
            conditionMinimumRevenue = (map["conditionMinimumRevenue"] as? Number)?.toInt() ?: 0,
            conditionOpenRevenue = (map["conditionOpenRevenue"] as? Number)?.toInt() ?: 0,
            conditionBreakInfo = map["conditionBreakInfo"] as? String,
            bbyCountToBuy = (map["bbyCountToBuy"] as? Number)?.toInt() ?: 0,
            bbyCountToPay = (map["bbyCountToPay"] as? Number)?.toInt() ?: 0,
            bbyCountForFree = (map["bbyCountForFree"] as? Number)?.toInt() ?: 0,
            bbyFixedPrice = (map["bbyFixedPrice"] as? Number)?.toInt(),
            facevalueType = map["facevalueType"] as? String,
            currency = map["currency"] as? String ?: "EUR",
            brand = map["brand"] as? String,
            category = map["category"] as? String,
            categoryId = map["categoryId"] as? String,
            forwardLink = map["forwardLink"] as? String,
            state = map["state"] as? String,
            exchangeRuleNumber = map["exchangeRuleNumber"] as? String
        )

        /**
         * Reads a Couchbase Lite document by the same keys, with the id taken from the document
         * itself. getNumber and getString give null for a missing key, so nullable fields stay
         * null and non-null ones take the fallback after ?:. getBoolean and getLong have no null
         * result and give false and 0 for a missing key. As a result, every Boolean field,
         * buttonActive included, and lastUpdated take those values when absent. The "type" marker
         * is not read back.
         */
        fun fromDocument(document: Document): XtraProductDocument = XtraProductDocument(
            id = document.id,
            title = document.getString("title") ?: "",
            description = document.getString("description"),
            disclaimer = document.getString("disclaimer"),
            imageUrl = document.getString("imageUrl"),
            discountPercentage = document.getNumber("discountPercentage")?.toInt(),
            discountAmount = document.getNumber("discountAmount")?.toDouble(),
            validFromTimestamp = document.getNumber("validFromTimestamp")?.toLong(),
            validUntilTimestamp = document.getNumber("validUntilTimestamp")?.toLong(),
            requiredPoints = document.getNumber("requiredPoints")?.toInt(),
            userPoints = document.getNumber("userPoints")?.toInt(),
            type = document.getString("productType") ?: "STANDARD",
            channel = document.getString("channel") ?: "STORE",
            isActivated = document.getBoolean("isActivated"),
            isLocked = document.getBoolean("isLocked"),
            pointsNeeded = document.getNumber("pointsNeeded")?.toInt(),
            lockReason = document.getString("lockReason"),
            buttonActive = document.getBoolean("buttonActive"),
            status = document.getNumber("status")?.toInt() ?: 0,
            isPrioritized = document.getBoolean("isPrioritized"),
            lastUpdated = document.getLong("lastUpdated"),
            conditionMinimumVisits = document.getNumber("conditionMinimumVisits")?.toInt() ?: 0,
            conditionOpenVisits = document.getNumber("conditionOpenVisits")?.toInt() ?: 0,
            conditionMinimumRevenue = document.getNumber("conditionMinimumRevenue")?.toInt() ?: 0,
            conditionOpenRevenue = document.getNumber("conditionOpenRevenue")?.toInt() ?: 0,
            conditionBreakInfo = document.getString("conditionBreakInfo"),
            bbyCountToBuy = document.getNumber("bbyCountToBuy")?.toInt() ?: 0,
            bbyCountToPay = document.getNumber("bbyCountToPay")?.toInt() ?: 0,
            bbyCountForFree = document.getNumber("bbyCountForFree")?.toInt() ?: 0,
            bbyFixedPrice = document.getNumber("bbyFixedPrice")?.toInt(),
            facevalueType = document.getString("facevalueType"),
            currency = document.getString("currency") ?: "EUR",
            brand = document.getString("brand"),
            category = document.getString("category"),
            categoryId = document.getString("categoryId"),
            forwardLink = document.getString("forwardLink"),
            state = document.getString("state"),
            exchangeRuleNumber = document.getString("exchangeRuleNumber")
        )
    }

    /**
     * Copies every field except lastUpdated into the domain model, so the timestamp is dropped at
     * this step.
     */
    fun toDomain() = XtraProduct(
        id = id,
        title = title,
        description = description,
        disclaimer = disclaimer,
        imageUrl = imageUrl,
        discountPercentage = discountPercentage,
        discountAmount = discountAmount,
        validFromTimestamp = validFromTimestamp,
        validUntilTimestamp = validUntilTimestamp,
        requiredPoints = requiredPoints,
        userPoints = userPoints,
        type = type,
        channel = channel,
        isActivated = isActivated,
        isLocked = isLocked,
        pointsNeeded = pointsNeeded,
        lockReason = lockReason,
        buttonActive = buttonActive,
        status = status,
        isPrioritized = isPrioritized,
        conditionMinimumVisits = conditionMinimumVisits,
        conditionOpenVisits = conditionOpenVisits,
        conditionMinimumRevenue = conditionMinimumRevenue,
        conditionOpenRevenue = conditionOpenRevenue,
        conditionBreakInfo = conditionBreakInfo,
        bbyCountToBuy = bbyCountToBuy,
        bbyCountToPay = bbyCountToPay,
        bbyCountForFree = bbyCountForFree,
        bbyFixedPrice = bbyFixedPrice,
        facevalueType = facevalueType,
        currency = currency,
        brand = brand,
        category = category,
        categoryId = categoryId,
        forwardLink = forwardLink,
        state = state,
        exchangeRuleNumber = exchangeRuleNumber
    )

    /**
     * Builds the storage form of this record, with one key per field matching what fromDocument
     * and fromMap read.
     */
    fun toMutableDocument(): MutableDocument {
        // A fresh document with this record's id is created instead of editing a loaded one, so
        // its content is exactly the keys set below.
        val doc = MutableDocument(id)
        // Every product written through here carries this marker, which lets product documents be
        // told apart from other documents by their "type" value.
        doc.setString("type", DOC_TYPE)
        doc.setString("title", title)
        doc.setString("description", description)
        doc.setString("disclaimer", disclaimer)
        doc.setString("imageUrl", imageUrl)
        doc.setNumber("discountPercentage", discountPercentage)
        doc.setNumber("discountAmount", discountAmount)
        doc.setNumber("validFromTimestamp", validFromTimestamp)
        doc.setNumber("validUntilTimestamp", validUntilTimestamp)
        doc.setNumber("requiredPoints", requiredPoints)
        doc.setNumber("userPoints", userPoints)
        // The field called type is stored as productType because "type" already holds DOC_TYPE.
        // Writing it under "type" would overwrite the marker set above.
        doc.setString("productType", type)
        doc.setString("channel", channel)
        // Booleans are written explicitly even when false. A reader cannot tell false from absent,
        // since getBoolean returns false for both.
        doc.setBoolean("isActivated", isActivated)
        doc.setBoolean("isLocked", isLocked)
        doc.setNumber("pointsNeeded", pointsNeeded)
        doc.setString("lockReason", lockReason)
        doc.setBoolean("buttonActive", buttonActive)
        // status is a non-null Int but still goes through setNumber. It comes back through
        // getNumber with a fallback of 0.
        doc.setNumber("status", status)
        doc.setBoolean("isPrioritized", isPrioritized)
        // Written with setLong to pair with getLong in fromDocument, which reads a missing value
        // as 0.
        doc.setLong("lastUpdated", lastUpdated)
        doc.setNumber("conditionMinimumVisits", conditionMinimumVisits)
        doc.setNumber("conditionOpenVisits", conditionOpenVisits)
        doc.setNumber("conditionMinimumRevenue", conditionMinimumRevenue)
        doc.setNumber("conditionOpenRevenue", conditionOpenRevenue)
        doc.setString("conditionBreakInfo", conditionBreakInfo)
        doc.setNumber("bbyCountToBuy", bbyCountToBuy)
        doc.setNumber("bbyCountToPay", bbyCountToPay)
        doc.setNumber("bbyCountForFree", bbyCountForFree)
        // bbyFixedPrice is nullable, unlike the three bby count fields written just above. fromMap
        // and fromDocument keep it null when absent instead of substituting 0.
        doc.setNumber("bbyFixedPrice", bbyFixedPrice)
        doc.setString("facevalueType", facevalueType)
        doc.setString("currency", currency)
        doc.setString("brand", brand)
        doc.setString("category", category)
        doc.setString("categoryId", categoryId)
        doc.setString("forwardLink", forwardLink)
        doc.setString("state", state)
        doc.setString("exchangeRuleNumber", exchangeRuleNumber)
        // The document is only built here and is not saved. The caller must save it to a database
        // for the values to persist.
        return doc
    }
}
