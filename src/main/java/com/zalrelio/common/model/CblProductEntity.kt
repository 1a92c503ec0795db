/*
 * Wraps one document of the klapp_preferences_db database as a product entity: the stored map sits
 * in mDoc, and property assignments collect in mDocChanges until save. Every getter reads the
 * pending change first and falls back to the stored value. It casts or converts that value, and on
 * failure it calls PersistenceConfig.onTypeConversionError and returns null rather than throwing.
 * Numeric fields pass through DoubleConverterInstance or IntConverterInstance when loaded
 * (ensureTypes), defaulted (addDefaults) and set, so stored and pending values share one form.
 * save merges the latest stored document with the pending changes, upserts the result through
 * PersistenceConfig.connector and rebinds to the returned map, which clears the changes. The
 * companion creates and loads entities, Builder chains setters on an existing instance, and Mapper
 * converts entities to and from plain maps.
 */
package com.zalrelio.common.model

import com.zalrelio.common.cbl.typeconverters.DoubleConverterInstance
import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.model.price.ProductPricesWrapper
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * The annotation names the nested Mapper as the class that turns an entity into a plain map and
 * back, so mapify-based serialization goes through create(map) and toMap below.
 */
@Mapifyable(CblProductEntity.Mapper::class)
class CblProductEntity(doc: Map<String, Any>) : CblProduct(), IEntity,
    ICblProduct, MandatoryCheck {

    // Stored document and the not yet saved changes on top of it.
    private var mDoc: MutableMap<String, Any> = HashMap()
    /**
     * Values may be null here: a key present with null makes every getter return null for it, and
     * toMap removes that key from the document it builds. Because of this, reads use containsKey
     * instead of a null check to tell "set to null" apart from "not changed".
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * The string constants are the document keys read and written by the properties. Each
     * connector call in this class passes the literal database name "klapp_preferences_db".
     */
    companion object : CrystalCreator<CblProductEntity, Any>() {
        const val _ID = "_id"
        const val OFFER_ID = "offerId"
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
        const val SALES_FROM = "salesFrom"
        const val SALES_TO = "salesTo"
        const val BRAND_LABEL = "brandLabel"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val PRICE = "price"
        const val DISCOUNT = "discount"
        const val BONUSBUY = "bonusbuy"
        const val LOYALTY_FORMATTED_PRICE = "loyaltyFormattedPrice"
        const val LOYALTY_FORMATTED_BASE_PRICE = "loyaltyFormattedBasePrice"
        const val LOYALTY_FORMATTED_OLD_PRICE = "loyaltyFormattedOldPrice"
        const val LOYALTY_OLD_PRICE = "loyaltyOldPrice"
        const val LOYALTY_DISCOUNT = "loyaltyDiscount"
        const val LOYALTY_UNIT_PRICE = "loyaltyUnitPrice"
        const val UNIT = "unit"
        const val KL_NR = "klNr"
        const val LIST_IMAGE = "listImage"
        const val SERVICE_COUNTER = "serviceCounter"
        const val LABEL = "label"
        const val ACTION_LABEL = "actionLabel"
        const val YEAR_AND_CALENDAR_WEEK = "yearAndCalendarWeek"
        const val STORE_ID = "storeId"
        const val BASE_PRICE = "basePrice"
        const val OLD_PRICE = "oldPrice"
        const val FORMATTED_OLD_PRICE = "formattedOldPrice"
        const val FORMATTED_BASE_PRICE = "formattedBasePrice"
        const val FORMATTED_PRICE = "formattedPrice"
        const val DETAIL_TITLE = "detailTitle"
        const val DETAIL_DESCRIPTION = "detailDescription"
        const val DETAIL_ADDITIONAL = "detailAdditional"
        const val PREVIEW = "preview"
        const val ORDINAL = "ordinal"
        const val DETAIL_IMAGES = "detailImages"
        const val INFO_LOGOS = "infoLogos"
        const val VENDOR_LOGOS = "vendorLogos"
        const val CAMPAIGN_LOGOS = "campaignLogos"
        const val REQUIRED_LOYALTY_POINTS = "requiredLoyaltyPoints"
        const val TYPE = "type"
        const val DETAIL_ACTION = "detailAction"
        const val TRANSACTION_NO = "transactionNo"
        const val DISCLAIMER_DETAIL = "disclaimerDetail"
        const val ORDER = "order"
        const val COUNTRY = "country"
        const val DETAIL_WGR = "detailWGR"
        const val BBY_MESSAGE = "bbyMessage"
        const val SHOW_LEGAL_TEXT = "showLegalText"
        const val SHOW_ENERGY_DRINK_LEGAL_TEXT = "showEnergyDrinkLegalText"
        const val PRICES = "prices"
        const val SHOW_PRICE_ONLY = "showPriceOnly"
        const val CHEAPEST_COND30 = "cheapestCond30"
        const val PERISHABILITY = "perishability"
        const val BIOCIDE = "biocide"
        const val DETAIL_TITLE_XTRA = "detailTitleXtra"
        const val BUYING_PROBABILITY = "buyingProbability"
        // Passed unchanged as the filter argument of the connector lookups in findById and
        // findByIds; create(id) and toMap call getDocument without it.
        val INCLUDED_FILTER: List<String>? = null

        /**
         * Creates a new, empty CblProductEntity.
         */
        @JvmStatic
        override fun create(): CblProductEntity {
            // The init block still runs addDefaults on the empty map, so a new entity already
            // reads price 0.0, type "Offer" and the other defaults. Its id stays null until a
            // document with _id is bound.
            return CblProductEntity(HashMap())
        }

        /**
         * Creates a CblProductEntity from the stored document with the given id, or a new one with that id.
         */
        @JvmStatic
        fun create(id: String): CblProductEntity {
            // When the connector has no document for the id, the entity is built from a map
            // holding only _id, with defaults layered underneath. The caller therefore always gets
            // an entity, and save will upsert under that id.
            return CblProductEntity(
                PersistenceConfig.connector.getDocument(id, "klapp_preferences_db")
                    ?: mapOf(_ID to id)
            )
        }

        /**
         * Creates a new CblProductEntity from the passed in map.
         */
        @JvmStatic
        override fun create(map: MutableMap<String, Any>): CblProductEntity {
            return CblProductEntity(map)
        }

        /**
         * Returns the CblProductEntity with the passed in id.
         */
        @JvmStatic
        fun findById(id: String): CblProductEntity? {
            // Unlike create(id), this returns null when the connector finds no document, so
            // callers can tell a missing product from a new one.
            return PersistenceConfig.connector.getDocument(
                id,
                "klapp_preferences_db",
                INCLUDED_FILTER
            )?.let { CblProductEntity(it) }
        }

        /**
         * Returns a list with the CblProductEntitys specified by the given ids.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<CblProductEntity> {
            val list = ArrayList<CblProductEntity>()
            // filterNotNull drops ids that have no document, so the result can be shorter than
            // ids. Its positions then no longer match the positions in ids, and the order is
            // whatever the connector returns.
            val docs = PersistenceConfig.connector.getDocuments(
                ids,
                "klapp_preferences_db",
                INCLUDED_FILTER
            ).filterNotNull()
            for (doc in docs) {
                list.add(CblProductEntity(doc))
            }
            return list
        }
    }

    /**
     * ensureTypes must run before rebind so loaded numbers already have the converters' form when
     * they are layered over the defaults. rebind also starts the entity with no pending changes.
     */
    init {
        val fixedDoc: Map<String, Any> = ensureTypes(doc)
        rebind(fixedDoc)
    }

    /**
     * Reads only mDoc, so an _id put into mDocChanges through setAll is not seen here. save still
     * passes this old id to upsertDocument, and the new id shows only after rebind to the returned
     * document.
     */
    override val id: String?
        get() = this.mDoc[_ID] as String?

    val _dbName: String
        get() = "klapp_preferences_db"

    private fun addConstants(doc: MutableMap<String, Any>) {


    }

    /**
     * The defaults go through the same converters as the setters, so a defaulted number has the
     * same stored form as an assigned one. rebind calls this before putAll, so document values
     * win: a doc with price 2.5 keeps 2.5, while a doc without type reads "Offer".
     */
    private fun addDefaults(doc: MutableMap<String, Any>) {
        val defaultsAsObjectMap: MutableMap<String, Any?> = mutableMapOf()
        defaultsAsObjectMap[PRICE] = DoubleConverterInstance.write(0.0)
        defaultsAsObjectMap[DISCOUNT] = IntConverterInstance.write(0)
        defaultsAsObjectMap[BONUSBUY] = false

        defaultsAsObjectMap[LOYALTY_OLD_PRICE] =
            DoubleConverterInstance.write(0.0)
        defaultsAsObjectMap[PREVIEW] = false
        defaultsAsObjectMap[ORDINAL] = IntConverterInstance.write(0)
        defaultsAsObjectMap[REQUIRED_LOYALTY_POINTS] =
            IntConverterInstance.write(0)
        defaultsAsObjectMap[TYPE] = "Offer"
        defaultsAsObjectMap[SHOW_LEGAL_TEXT] = false
        defaultsAsObjectMap[SHOW_ENERGY_DRINK_LEGAL_TEXT] =
            false
        defaultsAsObjectMap[SHOW_PRICE_ONLY] = false
        defaultsAsObjectMap[BIOCIDE] = false


        // Only non-null results are copied, because doc holds non-null values; a converter that
        // returns null for a default leaves that key absent.
        for ((key, value) in defaultsAsObjectMap) {
            if (value != null) {
                doc[key] = value
            }
        }
    }

    /**
     * The builder wraps this same instance rather than a copy, so every builder setter changes
     * this entity's pending changes directly.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Deletes only when an id is bound, so an entity that was never saved makes no connector call.
     * mDoc and mDocChanges are left as they were, and a later save would write the document again.
     */
    @Throws(PersistenceException::class)
    fun delete() {
        val id = this.id
        if (id != null) {
            PersistenceConfig.connector.deleteDocument(id, "klapp_preferences_db")
        }
    }

    /**
     * Writes the number values in the map through their type converters.
     *
     * @param doc The map with properties.
     * @return A new map with the fixed values.
     */
    fun ensureTypes(doc: Map<String, Any>): Map<String, Any> {
        // Works on a copy, so the caller's map is not modified. The pass rewrites eight keys
        // through a converter: PRICE, LOYALTY_OLD_PRICE, LOYALTY_UNIT_PRICE and BUYING_PROBABILITY
        // when they are Double, and DISCOUNT, LOYALTY_DISCOUNT, ORDINAL and
        // REQUIRED_LOYALTY_POINTS when they are Int. All other keys pass through unchanged.
        val fixedMap = HashMap<String, Any>()
        fixedMap.putAll(doc)

        val price = fixedMap[PRICE]
        if (price != null) {
            try {
                // The exact type check means a price stored as an Int or Long is not rewritten
                // here. readDouble can still read such a value, because it casts to Number before
                // converting.
                if (price is Double) {
                    DoubleConverterInstance.write(price)?.let { fixedMap.put(PRICE, it) }
                }
            } catch (e: Exception) {
                // On a converter exception the error is reported and the original value stays in
                // fixedMap, so one bad field never stops the entity from being built.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRICE, price, Unit::class))
            }
        }

        val discount = fixedMap[DISCOUNT]
        if (discount != null) {
            try {
                // As with price, only an exact Int is converted; a Long or Double discount is kept
                // as loaded and is left to readInt to handle.
                if (discount is Int) {
                    IntConverterInstance.write(discount)?.let { fixedMap.put(DISCOUNT, it) }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DISCOUNT, discount, Unit::class))
            }
        }

        // A converter that returns null leaves the key untouched thanks to let, so the map never
        // receives a null value.
        val loyaltyOldPrice = fixedMap[LOYALTY_OLD_PRICE]
        if (loyaltyOldPrice != null) {
            try {
                if (loyaltyOldPrice is Double) {
                    DoubleConverterInstance.write(loyaltyOldPrice)?.let { fixedMap.put(LOYALTY_OLD_PRICE, it) }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, LOYALTY_OLD_PRICE, loyaltyOldPrice, Unit::class)
                )
            }
        }

        val loyaltyDiscount = fixedMap[LOYALTY_DISCOUNT]
        if (loyaltyDiscount != null) {
            try {
                if (loyaltyDiscount is Int) {
                    IntConverterInstance.write(loyaltyDiscount)?.let { fixedMap.put(LOYALTY_DISCOUNT, it) }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, LOYALTY_DISCOUNT, loyaltyDiscount, Unit::class)
                )
            }
        }

        val loyaltyUnitPrice = fixedMap[LOYALTY_UNIT_PRICE]
        if (loyaltyUnitPrice != null) {
            try {
                if (loyaltyUnitPrice is Double) {
                    DoubleConverterInstance.write(loyaltyUnitPrice)?.let { fixedMap.put(LOYALTY_UNIT_PRICE, it) }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, LOYALTY_UNIT_PRICE, loyaltyUnitPrice, Unit::class)
                )
            }
        }

        val ordinal = fixedMap[ORDINAL]
        if (ordinal != null) {
            try {
                if (ordinal is Int) {
                    IntConverterInstance.write(ordinal)?.let { fixedMap.put(ORDINAL, it) }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, ordinal, Unit::class))
            }
        }

        val requiredLoyaltyPoints = fixedMap[REQUIRED_LOYALTY_POINTS]
        if (requiredLoyaltyPoints != null) {
            try {
                if (requiredLoyaltyPoints is Int) {
                    IntConverterInstance.write(requiredLoyaltyPoints)?.let { fixedMap.put(REQUIRED_LOYALTY_POINTS, it) }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, REQUIRED_LOYALTY_POINTS, requiredLoyaltyPoints, Unit::class)
                )
            }
        }

        val buyingProbability = fixedMap[BUYING_PROBABILITY]
        if (buyingProbability != null) {
            try {
                if (buyingProbability is Double) {
                    DoubleConverterInstance.write(buyingProbability)?.let { fixedMap.put(BUYING_PROBABILITY, it) }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, BUYING_PROBABILITY, buyingProbability, Unit::class)
                )
            }
        }

        // The returned map is the one the init block hands to rebind; absent keys stay absent and
        // are later filled only by addDefaults.
        return fixedMap
    }

    // Reads a value, preferring the unsaved change over the stored document; a failed cast is reported.
    private inline fun <reified T : Any> readValue(key: String): T? {
        // containsKey instead of a null check makes a property that was assigned null read as null
        // even when mDoc still holds a value, which matches how toMap removes that key.
        val value = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
        var result: T? = null
        if (value != null) {
            try {
                // With reified T the cast is checked at runtime against String or Boolean. For
                // example, a BIOCIDE stored as the string "true" throws ClassCastException, which
                // is reported with Boolean::class and yields null.
                result = value as T
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, T::class))
            }
        }
        return result
    }

    private fun readDouble(key: String): Double? {
        val value = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
        var result: Double? = null
        if (value != null) {
            try {
                // Casting to Number accepts any stored Int, Long or Double before conversion. A
                // non-numeric value such as the string "1,99" fails the cast, is reported with
                // Double::class and reads as null.
                result = DoubleConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Double::class))
            }
        }
        return result
    }

    private fun readInt(key: String): Int? {
        val value = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
        var result: Int? = null
        if (value != null) {
            try {
                // Same flow as readDouble but reported with Int::class. A stored Double such as
                // 3.0 still passes the Number cast and goes to the Int converter.
                result = IntConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Int::class))
            }
        }
        return result
    }

    // Elements that are not strings are reported and skipped.
    private fun readStringList(key: String): List<String>? {
        val value = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
        var result: List<String>? = null
        if (value != null) {
            try {
                val list = ArrayList<String>()
                // A value that is not a List fails this cast and is reported once with
                // List::class, giving null. Single items that fail are reported with String::class
                // and skipped, so ["a", 5, "b"] reads as ["a", "b"].
                for (item in value as List<*>) {
                    var element: String? = null
                    try {
                        element = item as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, item, String::class))
                    }
                    if (element != null) {
                        list.add(element)
                    }
                }
                result = list
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, List::class))
            }
        }
        return result
    }

    /**
     * Every property follows this pattern: the getter reads through a helper, and the setter only
     * records the value in mDocChanges. Nothing reaches the database before save, and assigning
     * null marks the key for removal in toMap.
     */
    override var actionLabel: String?
        get() = readValue<String>(ACTION_LABEL)
        set(value) {
            mDocChanges[ACTION_LABEL] = value
        }

    override var basePrice: String?
        get() = readValue<String>(BASE_PRICE)
        set(value) {
            mDocChanges[BASE_PRICE] = value
        }

    override var bbyMessage: List<String>?
        get() = readStringList(BBY_MESSAGE)
        set(value) {
            mDocChanges[BBY_MESSAGE] = value
        }

    override var biocide: Boolean?
        get() = readValue<Boolean>(BIOCIDE)
        set(value) {
            mDocChanges[BIOCIDE] = value
        }

    override var bonusbuy: Boolean?
        get() = readValue<Boolean>(BONUSBUY)
        set(value) {
            mDocChanges[BONUSBUY] = value
        }

    override var brandLabel: String?
        get() = readValue<String>(BRAND_LABEL)
        set(value) {
            mDocChanges[BRAND_LABEL] = value
        }

    /**
     * The setter stores the converter's output, the same form ensureTypes gives to loaded values,
     * so readDouble reads a pending value and a stored value alike.
     */
    override var buyingProbability: Double?
        get() = readDouble(BUYING_PROBABILITY)
        set(value) {
            mDocChanges[BUYING_PROBABILITY] = DoubleConverterInstance.write(value)
        }

    override var campaignLogos: List<String>?
        get() = readStringList(CAMPAIGN_LOGOS)
        set(value) {
            mDocChanges[CAMPAIGN_LOGOS] = value
        }

    override var cheapestCond30: String?
        get() = readValue<String>(CHEAPEST_COND30)
        set(value) {
            mDocChanges[CHEAPEST_COND30] = value
        }

    override var country: String?
        get() = readValue<String>(COUNTRY)
        set(value) {
            mDocChanges[COUNTRY] = value
        }

    override var dateFrom: String?
        get() = readValue<String>(DATE_FROM)
        set(value) {
            mDocChanges[DATE_FROM] = value
        }

    override var dateTo: String?
        get() = readValue<String>(DATE_TO)
        set(value) {
            mDocChanges[DATE_TO] = value
        }

    override var detailAction: String?
        get() = readValue<String>(DETAIL_ACTION)
        set(value) {
            mDocChanges[DETAIL_ACTION] = value
        }

    override var detailAdditional: String?
        get() = readValue<String>(DETAIL_ADDITIONAL)
        set(value) {
            mDocChanges[DETAIL_ADDITIONAL] = value
        }

    override var detailDescription: String?
        get() = readValue<String>(DETAIL_DESCRIPTION)
        set(value) {
            mDocChanges[DETAIL_DESCRIPTION] = value
        }

    override var detailImages: List<String>?
        get() = readStringList(DETAIL_IMAGES)
        set(value) {
            mDocChanges[DETAIL_IMAGES] = value
        }

    override var detailTitle: String?
        get() = readValue<String>(DETAIL_TITLE)
        set(value) {
            mDocChanges[DETAIL_TITLE] = value
        }

    override var detailTitleXtra: String?
        get() = readValue<String>(DETAIL_TITLE_XTRA)
        set(value) {
            mDocChanges[DETAIL_TITLE_XTRA] = value
        }

    override var detailWGR: String?
        get() = readValue<String>(DETAIL_WGR)
        set(value) {
            mDocChanges[DETAIL_WGR] = value
        }

    override var disclaimerDetail: String?
        get() = readValue<String>(DISCLAIMER_DETAIL)
        set(value) {
            mDocChanges[DISCLAIMER_DETAIL] = value
        }

    /**
     * The Int properties (discount, loyaltyDiscount, ordinal, requiredLoyaltyPoints) store
     * IntConverterInstance output on set and read back through readInt.
     */
    override var discount: Int?
        get() = readInt(DISCOUNT)
        set(value) {
            mDocChanges[DISCOUNT] = IntConverterInstance.write(value)
        }

    override var formattedBasePrice: String?
        get() = readValue<String>(FORMATTED_BASE_PRICE)
        set(value) {
            mDocChanges[FORMATTED_BASE_PRICE] = value
        }

    override var formattedOldPrice: String?
        get() = readValue<String>(FORMATTED_OLD_PRICE)
        set(value) {
            mDocChanges[FORMATTED_OLD_PRICE] = value
        }

    override var formattedPrice: String?
        get() = readValue<String>(FORMATTED_PRICE)
        set(value) {
            mDocChanges[FORMATTED_PRICE] = value
        }

    override var infoLogos: List<String>?
        get() = readStringList(INFO_LOGOS)
        set(value) {
            mDocChanges[INFO_LOGOS] = value
        }

    override var klNr: String?
        get() = readValue<String>(KL_NR)
        set(value) {
            mDocChanges[KL_NR] = value
        }

    override var label: String?
        get() = readValue<String>(LABEL)
        set(value) {
            mDocChanges[LABEL] = value
        }

    override var listImage: String?
        get() = readValue<String>(LIST_IMAGE)
        set(value) {
            mDocChanges[LIST_IMAGE] = value
        }

    override var loyaltyDiscount: Int?
        get() = readInt(LOYALTY_DISCOUNT)
        set(value) {
            mDocChanges[LOYALTY_DISCOUNT] = IntConverterInstance.write(value)
        }

    override var loyaltyFormattedBasePrice: String?
        get() = readValue<String>(LOYALTY_FORMATTED_BASE_PRICE)
        set(value) {
            mDocChanges[LOYALTY_FORMATTED_BASE_PRICE] = value
        }

    override var loyaltyFormattedOldPrice: String?
        get() = readValue<String>(LOYALTY_FORMATTED_OLD_PRICE)
        set(value) {
            mDocChanges[LOYALTY_FORMATTED_OLD_PRICE] = value
        }

    override var loyaltyFormattedPrice: String?
        get() = readValue<String>(LOYALTY_FORMATTED_PRICE)
        set(value) {
            mDocChanges[LOYALTY_FORMATTED_PRICE] = value
        }

    override var loyaltyOldPrice: Double?
        get() = readDouble(LOYALTY_OLD_PRICE)
        set(value) {
            mDocChanges[LOYALTY_OLD_PRICE] = DoubleConverterInstance.write(value)
        }

    override var loyaltyUnitPrice: Double?
        get() = readDouble(LOYALTY_UNIT_PRICE)
        set(value) {
            mDocChanges[LOYALTY_UNIT_PRICE] = DoubleConverterInstance.write(value)
        }

    override var offerId: String?
        get() = readValue<String>(OFFER_ID)
        set(value) {
            mDocChanges[OFFER_ID] = value
        }

    override var oldPrice: String?
        get() = readValue<String>(OLD_PRICE)
        set(value) {
            mDocChanges[OLD_PRICE] = value
        }

    override var order: String?
        get() = readValue<String>(ORDER)
        set(value) {
            mDocChanges[ORDER] = value
        }

    override var ordinal: Int?
        get() = readInt(ORDINAL)
        set(value) {
            mDocChanges[ORDINAL] = IntConverterInstance.write(value)
        }

    override var perishability: String?
        get() = readValue<String>(PERISHABILITY)
        set(value) {
            mDocChanges[PERISHABILITY] = value
        }

    override var preview: Boolean?
        get() = readValue<Boolean>(PREVIEW)
        set(value) {
            mDocChanges[PREVIEW] = value
        }

    /**
     * Reads fall back through mDoc to the 0.0 default from addDefaults, so price is non-null
     * unless the stored value fails conversion or price was explicitly set to null.
     */
    override var price: Double?
        get() = readDouble(PRICE)
        set(value) {
            mDocChanges[PRICE] = DoubleConverterInstance.write(value)
        }

    /**
     * The prices are kept in the document as a nested map and rebuilt with
     * ProductPricesWrapper.fromMap on each read. A failed cast or a failure inside fromMap is
     * reported with ProductPricesWrapper::class and the getter returns null.
     */
    override var prices: ProductPricesWrapper?
        @Suppress("UNCHECKED_CAST")
        get() {
            val value = if (mDocChanges.containsKey(PRICES)) mDocChanges[PRICES] else mDoc[PRICES]
            var wrapper: ProductPricesWrapper? = null
            if (value != null) {
                try {
                    wrapper = ProductPricesWrapper.fromMap(value as MutableMap<String, Any>)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, PRICES, value, ProductPricesWrapper::class)
                    )
                }
            }
            return wrapper
        }
        set(value) {
            // Stores the map form produced by ProductPricesWrapper.toMap, so the pending value has
            // the same shape the getter expects from a stored document.
            mDocChanges[PRICES] = ProductPricesWrapper.toMap(value)
        }

    override var requiredLoyaltyPoints: Int?
        get() = readInt(REQUIRED_LOYALTY_POINTS)
        set(value) {
            mDocChanges[REQUIRED_LOYALTY_POINTS] = IntConverterInstance.write(value)
        }

    override var salesFrom: String?
        get() = readValue<String>(SALES_FROM)
        set(value) {
            mDocChanges[SALES_FROM] = value
        }

    override var salesTo: String?
        get() = readValue<String>(SALES_TO)
        set(value) {
            mDocChanges[SALES_TO] = value
        }

    override var serviceCounter: String?
        get() = readValue<String>(SERVICE_COUNTER)
        set(value) {
            mDocChanges[SERVICE_COUNTER] = value
        }

    override var showEnergyDrinkLegalText: Boolean?
        get() = readValue<Boolean>(SHOW_ENERGY_DRINK_LEGAL_TEXT)
        set(value) {
            mDocChanges[SHOW_ENERGY_DRINK_LEGAL_TEXT] = value
        }

    override var showLegalText: Boolean?
        get() = readValue<Boolean>(SHOW_LEGAL_TEXT)
        set(value) {
            mDocChanges[SHOW_LEGAL_TEXT] = value
        }

    override var showPriceOnly: Boolean?
        get() = readValue<Boolean>(SHOW_PRICE_ONLY)
        set(value) {
            mDocChanges[SHOW_PRICE_ONLY] = value
        }

    override var storeId: String?
        get() = readValue<String>(STORE_ID)
        set(value) {
            mDocChanges[STORE_ID] = value
        }

    override var subtitle: String?
        get() = readValue<String>(SUBTITLE)
        set(value) {
            mDocChanges[SUBTITLE] = value
        }

    override var title: String?
        get() = readValue<String>(TITLE)
        set(value) {
            mDocChanges[TITLE] = value
        }

    override var transactionNo: String?
        get() = readValue<String>(TRANSACTION_NO)
        set(value) {
            mDocChanges[TRANSACTION_NO] = value
        }

    override var type: String?
        get() = readValue<String>(TYPE)
        set(value) {
            mDocChanges[TYPE] = value
        }

    override var unit: String?
        get() = readValue<String>(UNIT)
        set(value) {
            mDocChanges[UNIT] = value
        }

    override var vendorLogos: List<String>?
        get() = readStringList(VENDOR_LOGOS)
        set(value) {
            mDocChanges[VENDOR_LOGOS] = value
        }

    override var yearAndCalendarWeek: String?
        get() = readValue<String>(YEAR_AND_CALENDAR_WEEK)
        set(value) {
            mDocChanges[YEAR_AND_CALENDAR_WEEK] = value
        }

    /**
     * The order matters. Defaults go in first so that putAll lets the document override them, and
     * then the pending changes are dropped. Calling this directly therefore discards any unsaved
     * assignments.
     */
    fun rebind(doc: Map<String, Any>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    /**
     * Errors from the connector propagate. If upsertDocument throws, rebind is never reached and
     * the pending changes survive for a retry.
     */
    @Throws(PersistenceException::class)
    fun save() {
        // toMap runs before validate and before the upsert, so the saved map is the stored version
        // merged with the changes at this moment. The map returned by the connector then becomes
        // mDoc, with defaults beneath it and no pending changes.
        val jsonObject = toMap()
        validate()
        val id = this.id
        rebind(PersistenceConfig.connector.upsertDocument(jsonObject, id, "klapp_preferences_db"))
    }

    /**
     * Raw values go straight into the pending changes without any converter, so numbers arrive in
     * the document exactly as passed. A null value marks its key for removal, just as a null
     * property assignment does.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    /**
     * The base is the stored document fetched fresh by id when one exists, otherwise mDoc. In the
     * first case defaults not present in the stored document are left out, so a product without
     * type still reads "Offer" but its map has no type. Example: stored {title:"B", subtitle:"S"}
     * with changes {title:"A", subtitle:null} gives {title:"A"}.
     */
    override fun toMap(): Map<String, Any> {
        var currentMap: Map<String, Any>? = null
        val id = this.id
        if (id != null) {
            // This connector read happens on every toMap and save. Fields changed in the database
            // since this entity was loaded are kept unless a pending change overwrites them.
            currentMap = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db")
        }
        if (currentMap == null) {
            currentMap = mDoc
        }
        val map: MutableMap<String, Any> = mutableMapOf()
        if (currentMap != null) {
            map.putAll(currentMap)
        }
        val changes = mDocChanges
        if (changes != null) {
            for ((key, value) in changes) {
                if (value == null) {
                    map.remove(key)
                } else {
                    map[key] = value
                }
            }
        }
        return map
    }

    override fun validate() {
    }

    /**
     * fromMap goes through create(map), so ensureTypes and the defaults apply to mapped input.
     * toMap delegates to the entity, including its connector read.
     */
    class Mapper : IMapifyable<CblProductEntity> {
        override fun fromMap(map: Map<String, Any>): CblProductEntity {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: CblProductEntity): Map<String, Any> {
            return obj.toMap()
        }

    }

    /**
     * Builder for CblProductEntity; exit() validates the entity at the end of the build-process.
     */
    class Builder(parent: CblProductEntity) {
        /**
         * The builder keeps no state of its own. Every setter writes to this entity's pending
         * changes, and the entity is usable even if exit is never called.
         */
        val obj: CblProductEntity = parent

        /**
         * exit only runs validate and hands back the same instance. It does not persist anything,
         * so save must still be called.
         */
        fun exit(): CblProductEntity {
            obj.validate()
            return obj
        }

        /**
         * Builder setters take non-null values, so removing a key requires assigning null to the
         * entity property instead.
         */
        fun setActionLabel(value: String): Builder {
            obj.actionLabel = value
            return this
        }

        fun setBasePrice(value: String): Builder {
            obj.basePrice = value
            return this
        }

        fun setBbyMessage(value: List<String>): Builder {
            obj.bbyMessage = value
            return this
        }

        fun setBiocide(value: Boolean): Builder {
            obj.biocide = value
            return this
        }

        fun setBonusbuy(value: Boolean): Builder {
            obj.bonusbuy = value
            return this
        }

        fun setBrandLabel(value: String): Builder {
            obj.brandLabel = value
            return this
        }

        /**
         * Conversion happens in the entity's buyingProbability setter, so a builder-set value has
         * the same stored form as a direct assignment.
         */
        fun setBuyingProbability(value: Double): Builder {
            obj.buyingProbability = value
            return this
        }

        fun setCampaignLogos(value: List<String>): Builder {
            obj.campaignLogos = value
            return this
        }

        fun setCheapestCond30(value: String): Builder {
            obj.cheapestCond30 = value
            return this
        }

        fun setCountry(value: String): Builder {
            obj.country = value
            return this
        }

        fun setDateFrom(value: String): Builder {
            obj.dateFrom = value
            return this
        }

        fun setDateTo(value: String): Builder {
            obj.dateTo = value
            return this
        }

        fun setDetailAction(value: String): Builder {
            obj.detailAction = value
            return this
        }

        fun setDetailAdditional(value: String): Builder {
            obj.detailAdditional = value
            return this
        }

        fun setDetailDescription(value: String): Builder {
            obj.detailDescription = value
            return this
        }

        fun setDetailImages(value: List<String>): Builder {
            obj.detailImages = value
            return this
        }

        fun setDetailTitle(value: String): Builder {
            obj.detailTitle = value
            return this
        }

        fun setDetailTitleXtra(value: String): Builder {
            obj.detailTitleXtra = value
            return this
        }

        fun setDetailWGR(value: String): Builder {
            obj.detailWGR = value
            return this
        }

        fun setDisclaimerDetail(value: String): Builder {
            obj.disclaimerDetail = value
            return this
        }

        fun setDiscount(value: Int): Builder {
            obj.discount = value
            return this
        }

        fun setFormattedBasePrice(value: String): Builder {
            obj.formattedBasePrice = value
            return this
        }

        fun setFormattedOldPrice(value: String): Builder {
            obj.formattedOldPrice = value
            return this
        }

        fun setFormattedPrice(value: String): Builder {
            obj.formattedPrice = value
            return this
        }

        fun setInfoLogos(value: List<String>): Builder {
            obj.infoLogos = value
            return this
        }

        fun setKlNr(value: String): Builder {
            obj.klNr = value
            return this
        }

        fun setLabel(value: String): Builder {
            obj.label = value
            return this
        }

        fun setListImage(value: String): Builder {
            obj.listImage = value
            return this
        }

        fun setLoyaltyDiscount(value: Int): Builder {
            obj.loyaltyDiscount = value
            return this
        }

        fun setLoyaltyFormattedBasePrice(value: String): Builder {
            obj.loyaltyFormattedBasePrice = value
            return this
        }

        fun setLoyaltyFormattedOldPrice(value: String): Builder {
            obj.loyaltyFormattedOldPrice = value
            return this
        }

        fun setLoyaltyFormattedPrice(value: String): Builder {
            obj.loyaltyFormattedPrice = value
            return this
        }

        fun setLoyaltyOldPrice(value: Double): Builder {
            obj.loyaltyOldPrice = value
            return this
        }

        fun setLoyaltyUnitPrice(value: Double): Builder {
            obj.loyaltyUnitPrice = value
            return this
        }

        fun setOfferId(value: String): Builder {
            obj.offerId = value
            return this
        }

        fun setOldPrice(value: String): Builder {
            obj.oldPrice = value
            return this
        }

        fun setOrder(value: String): Builder {
            obj.order = value
            return this
        }

        fun setOrdinal(value: Int): Builder {
            obj.ordinal = value
            return this
        }

        fun setPerishability(value: String): Builder {
            obj.perishability = value
            return this
        }

        fun setPreview(value: Boolean): Builder {
            obj.preview = value
            return this
        }

        fun setPrice(value: Double): Builder {
            obj.price = value
            return this
        }

        /**
         * The wrapper is turned into its map form by the prices setter before it lands in the
         * pending changes.
         */
        fun setPrices(value: ProductPricesWrapper): Builder {
            obj.prices = value
            return this
        }

        fun setRequiredLoyaltyPoints(value: Int): Builder {
            obj.requiredLoyaltyPoints = value
            return this
        }

        fun setSalesFrom(value: String): Builder {
            obj.salesFrom = value
            return this
        }

        fun setSalesTo(value: String): Builder {
            obj.salesTo = value
            return this
        }

        fun setServiceCounter(value: String): Builder {
            obj.serviceCounter = value
            return this
        }

        fun setShowEnergyDrinkLegalText(value: Boolean): Builder {
            obj.showEnergyDrinkLegalText = value
            return this
        }

        fun setShowLegalText(value: Boolean): Builder {
            obj.showLegalText = value
            return this
        }

        fun setShowPriceOnly(value: Boolean): Builder {
            obj.showPriceOnly = value
            return this
        }

        fun setStoreId(value: String): Builder {
            obj.storeId = value
            return this
        }

        fun setSubtitle(value: String): Builder {
            obj.subtitle = value
            return this
        }

        fun setTitle(value: String): Builder {
            obj.title = value
            return this
        }

        fun setTransactionNo(value: String): Builder {
            obj.transactionNo = value
            return this
        }

        fun setType(value: String): Builder {
            obj.type = value
            return this
        }

        fun setUnit(value: String): Builder {
            obj.unit = value
            return this
        }

        fun setVendorLogos(value: List<String>): Builder {
            obj.vendorLogos = value
            return this
        }

        /**
         * Like every builder setter it returns this builder so calls chain, and the value stays
         * pending in obj until save writes it.
         */
        fun setYearAndCalendarWeek(value: String): Builder {
            obj.yearAndCalendarWeek = value
            return this
        }

    }
}
