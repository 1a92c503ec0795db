/*
 * Wraps a string-keyed map holding one offer document and exposes each key as a typed, nullable
 * property. Construction copies the incoming map, and ensureTypes passes selected numeric fields
 * through their converters. rebind then layers defaults, the incoming values and the fixed type
 * key into a fresh backing map. Getters read from that map and report a type mismatch to
 * PersistenceConfig.onTypeConversionError instead of throwing, returning null; setters write
 * through CrystalWrap.set. Builder mutates the same instance, and the companion and Mapper turn
 * wrappers back into maps with null values dropped.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.cbl.typeconverters.DoubleConverterInstance
import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.model.price.ProductPricesWrapper
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import com.schwarz.crystalapi.util.CrystalWrap

/**
 * Registers Mapper as the converter that the mapify support uses for this type. The only state is
 * mDoc, and every property reads and writes that one map, so two properties never disagree about a
 * key.
 */
@Mapifyable(SyncOfferWrapper.Mapper::class)
class SyncOfferWrapper internal constructor(doc: MutableMap<String, Any?>) : SyncOffer(), MapSupport, ISyncOffer,
    MandatoryCheck {
    /**
     * Backing map for every property. Its initializer runs before the init block because it is
     * declared above it, so the map that rebind assigns during init is kept. Moving init above
     * this line would reset the map to empty after construction.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Forces TYPE to DOC_TYPE. rebind calls it last, so an incoming document with a different type
     * value, such as type = "promo", still ends up with type = "offer".
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[TYPE] = DOC_TYPE
    }

    /**
     * Collects the default values in a scratch map first, then copies only entries whose value is
     * non-null into doc. Whatever CrystalWrap.set stores for a key therefore never lands in doc as
     * a null. rebind calls this before putAll, so any key present in the incoming document
     * replaces its default.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        mutableMapOf<String, Any?>().apply {
            // Numeric defaults pass through the same converter the matching setter uses, so a
            // default reads back through the getter exactly as a stored value would.
            CrystalWrap.set(this, PRICE, 0.0 as Double?, DoubleConverterInstance)
            CrystalWrap.set(this, DISCOUNT, 0 as Int?, IntConverterInstance)
            // Boolean defaults are stored without a converter, matching the Boolean setters.
            CrystalWrap.set(this, BONUSBUY, false as Boolean?)
            CrystalWrap.set(this, LOYALTY_OLD_PRICE, 0.0 as Double?, DoubleConverterInstance)
            CrystalWrap.set(this, PREVIEW, false as Boolean?)
            CrystalWrap.set(this, ORDINAL, 0 as Int?, IntConverterInstance)
            // LOYALTY_DISCOUNT and LOYALTY_UNIT_PRICE get no default here. Their getters return
            // null until a value is supplied, while price and discount read back as 0.0 and 0 on a
            // new wrapper.
            CrystalWrap.set(this, REQUIRED_LOYALTY_POINTS, 0 as Int?, IntConverterInstance)
            CrystalWrap.set(this, SHOW_LEGAL_TEXT, false as Boolean?)
            CrystalWrap.set(this, SHOW_ENERGY_DRINK_LEGAL_TEXT, false as Boolean?)
            CrystalWrap.set(this, SHOW_PRICE_ONLY, false as Boolean?)
            CrystalWrap.set(this, BIOCIDE, false as Boolean?)
        }.apply {
            // Skips entries with a null value and leaves doc's other keys untouched.
            for (entry in this.entries) entry.value?.also { doc[entry.key] = it }
        }
    }

    /**
     * Returns a Builder bound to this instance, not a copy; each builder setter changes this
     * wrapper at once.
     */
    fun builder(): SyncOfferWrapper.Builder = Builder(this)

    /**
     * Returns a HashMap copy of doc and never modifies the argument. In the copy, seven numeric
     * keys (PRICE, DISCOUNT, LOYALTY_OLD_PRICE, LOYALTY_DISCOUNT, LOYALTY_UNIT_PRICE, ORDINAL,
     * REQUIRED_LOYALTY_POINTS) are replaced by their converter's write output. A key is converted
     * only when its value already has the exact Kotlin type. With doc = {discount: 5, price: 2},
     * discount becomes IntConverterInstance.write(5) while price stays the Int 2, because 2 is not
     * a Double. Absent or null keys are skipped.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        // Copy first so that the replace calls below never touch the caller's map.
        val doc2 = HashMap<String, Any?>().apply {
            putAll(doc)
        }
        // Each run block repeats the same pattern for one key; the block scope lets key, converter
        // and convertedValue be redeclared without clashing.
        run {
            val key = PRICE
            val converter = DoubleConverterInstance
            val convertedValue: Any?
            doc2[key]?.also { value ->
                try {
                    // A value of another type yields null here, and the original value is kept as
                    // it is.
                    convertedValue = if (value is Double) converter.write(value) else null
                    // A null result from write leaves the key unchanged rather than storing null.
                    convertedValue?.also { doc2.replace(key, it) }
                } catch (e: Exception) {
                    // A converter failure is reported with Unit::class as the target class, and
                    // the raw value stays in the copy; construction continues.
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            key,
                            value,
                            Unit::class
                        )
                    )
                }
            }
        }
        // Same pattern for DISCOUNT, converted only when the value is an Int.
        run {
            val key = DISCOUNT
            val converter = IntConverterInstance
            val convertedValue: Any?
            doc2[key]?.also { value ->
                try {
                    convertedValue = if (value is Int) converter.write(value) else null
                    convertedValue?.also { doc2.replace(key, it) }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            key,
                            value,
                            Unit::class
                        )
                    )
                }
            }
        }
        // LOYALTY_OLD_PRICE, converted only when the value is a Double; a Float or Int passes
        // through unchanged.
        run {
            val key = LOYALTY_OLD_PRICE
            val converter = DoubleConverterInstance
            val convertedValue: Any?
            doc2[key]?.also { value ->
                try {
                    convertedValue = if (value is Double) converter.write(value) else null
                    convertedValue?.also { doc2.replace(key, it) }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            key,
                            value,
                            Unit::class
                        )
                    )
                }
            }
        }
        // LOYALTY_DISCOUNT has no default in addDefaults but is still normalized here when present
        // as an Int.
        run {
            val key = LOYALTY_DISCOUNT
            val converter = IntConverterInstance
            val convertedValue: Any?
            doc2[key]?.also { value ->
                try {
                    convertedValue = if (value is Int) converter.write(value) else null
                    convertedValue?.also { doc2.replace(key, it) }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            key,
                            value,
                            Unit::class
                        )
                    )
                }
            }
        }
        // LOYALTY_UNIT_PRICE, converted only when the value is a Double.
        run {
            val key = LOYALTY_UNIT_PRICE
            val converter = DoubleConverterInstance
            val convertedValue: Any?
            doc2[key]?.also { value ->
                try {
                    convertedValue = if (value is Double) converter.write(value) else null
                    convertedValue?.also { doc2.replace(key, it) }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            key,
                            value,
                            Unit::class
                        )
                    )
                }
            }
        }
        // ORDINAL, converted only when the value is an Int. A Long is left unconverted and later
        // reaches the getter through its Number cast.
        run {
            val key = ORDINAL
            val converter = IntConverterInstance
            val convertedValue: Any?
            doc2[key]?.also { value ->
                try {
                    convertedValue = if (value is Int) converter.write(value) else null
                    convertedValue?.also { doc2.replace(key, it) }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            key,
                            value,
                            Unit::class
                        )
                    )
                }
            }
        }
        // REQUIRED_LOYALTY_POINTS, Int only, is the last key handled; every other key is copied as
        // it is.
        run {
            val key = REQUIRED_LOYALTY_POINTS
            val converter = IntConverterInstance
            val convertedValue: Any?
            doc2[key]?.also { value ->
                try {
                    convertedValue = if (value is Int) converter.write(value) else null
                    convertedValue?.also { doc2.replace(key, it) }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            key,
                            value,
                            Unit::class
                        )
                    )
                }
            }
        }
        // The copy still contains every key from doc, including keys that no property reads.
        return doc2
    }

    /**
     * Every String getter follows this shape. A missing or null key returns null without a report.
     * A non-String value is reported to onTypeConversionError with the key, the raw value and
     * String::class, and also returns null. Callers therefore cannot tell a wrong type from an
     * absent value by the return alone.
     */
    override var actionLabel: String?
        get() {
            val value = mDoc[ACTION_LABEL] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ACTION_LABEL, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, ACTION_LABEL, value) }

    /**
     * Held as a String, separate from the Double price; this class does no conversion between the
     * two.
     */
    override var basePrice: String?
        get() {
            val value = mDoc[BASE_PRICE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BASE_PRICE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, BASE_PRICE, value) }

    /**
     * List getters check twice. A value that is not a List is reported with List::class and yields
     * null. Inside a list, each element that is not a String, null included, is reported with
     * String::class and dropped by mapNotNull. For example, ["a", 3, "b"] reads as ["a", "b"] with
     * one report.
     */
    override var bbyMessage: List<String>?
        get() {
            val value = mDoc[BBY_MESSAGE] ?: return null
            return try {
                (value as List<*>).mapNotNull { item ->
                    try {
                        item as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_MESSAGE, item, String::class))
                        null
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_MESSAGE, value, List::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, BBY_MESSAGE, value) }

    /**
     * Defaults to false through addDefaults, so it reads false rather than null unless the
     * document sets it. A stored non-Boolean, such as the string "true", is reported and read as
     * null.
     */
    override var biocide: Boolean?
        get() {
            val value = mDoc[BIOCIDE] ?: return null
            return try {
                value as Boolean
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BIOCIDE, value, Boolean::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, BIOCIDE, value) }

    /**
     * Also defaulted to false in addDefaults; the setter stores the Boolean without a converter.
     */
    override var bonusbuy: Boolean?
        get() {
            val value = mDoc[BONUSBUY] ?: return null
            return try {
                value as Boolean
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BONUSBUY, value, Boolean::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, BONUSBUY, value) }

    override var brandLabel: String?
        get() {
            val value = mDoc[BRAND_LABEL] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BRAND_LABEL, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, BRAND_LABEL, value) }

    /**
     * mapNotNull builds a new list on each read, so changing the returned list does not change the
     * document. Assign a new list through the setter instead.
     */
    override var campaignLogos: List<String>?
        get() {
            val value = mDoc[CAMPAIGN_LOGOS] ?: return null
            return try {
                (value as List<*>).mapNotNull { item ->
                    try {
                        item as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CAMPAIGN_LOGOS, item, String::class))
                        null
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CAMPAIGN_LOGOS, value, List::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, CAMPAIGN_LOGOS, value) }

    override var cheapestCond30: String?
        get() {
            val value = mDoc[CHEAPEST_COND30] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CHEAPEST_COND30, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, CHEAPEST_COND30, value) }

    override var country: String?
        get() {
            val value = mDoc[COUNTRY] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUNTRY, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, COUNTRY, value) }

    override var customerType: String?
        get() {
            val value = mDoc[CUSTOMER_TYPE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CUSTOMER_TYPE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, CUSTOMER_TYPE, value) }

    override var cycleType: String?
        get() {
            val value = mDoc[CYCLE_TYPE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CYCLE_TYPE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, CYCLE_TYPE, value) }

    /**
     * Dates are held as plain strings; no parsing, and no ordering check against dateTo, happens
     * here.
     */
    override var dateFrom: String?
        get() {
            val value = mDoc[DATE_FROM] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DATE_FROM, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DATE_FROM, value) }

    override var dateTo: String?
        get() {
            val value = mDoc[DATE_TO] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DATE_TO, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DATE_TO, value) }

    override var detailAction: String?
        get() {
            val value = mDoc[DETAIL_ACTION] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_ACTION, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DETAIL_ACTION, value) }

    override var detailAdditional: String?
        get() {
            val value = mDoc[DETAIL_ADDITIONAL] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_ADDITIONAL, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DETAIL_ADDITIONAL, value) }

    override var detailDescription: String?
        get() {
            val value = mDoc[DETAIL_DESCRIPTION] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_DESCRIPTION, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DETAIL_DESCRIPTION, value) }

    /**
     * Uses the same two-level list check as bbyMessage, reporting the outer value with List::class
     * and each non-String element with String::class.
     */
    override var detailImages: List<String>?
        get() {
            val value = mDoc[DETAIL_IMAGES] ?: return null
            return try {
                (value as List<*>).mapNotNull { item ->
                    try {
                        item as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_IMAGES, item, String::class))
                        null
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_IMAGES, value, List::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DETAIL_IMAGES, value) }

    override var detailTitle: String?
        get() {
            val value = mDoc[DETAIL_TITLE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_TITLE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DETAIL_TITLE, value) }

    override var detailTitleXtra: String?
        get() {
            val value = mDoc[DETAIL_TITLE_XTRA] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_TITLE_XTRA, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DETAIL_TITLE_XTRA, value) }

    override var detailWGR: String?
        get() {
            val value = mDoc[DETAIL_WGR] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_WGR, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DETAIL_WGR, value) }

    /**
     * Numeric getters cast to Number rather than Int, so any boxed number, such as a Long or
     * Double from a parsed document, reaches IntConverterInstance.read. A non-number such as a
     * String fails the cast, is reported with Int::class and gives null. Defaults to 0, and the
     * setter writes through the same converter.
     */
    override var discount: Int?
        get() {
            val value = mDoc[DISCOUNT] ?: return null
            return try {
                IntConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DISCOUNT, value, Int::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, DISCOUNT, value, IntConverterInstance) }

    override var formattedBasePrice: String?
        get() {
            val value = mDoc[FORMATTED_BASE_PRICE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FORMATTED_BASE_PRICE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, FORMATTED_BASE_PRICE, value) }

    override var formattedOldPrice: String?
        get() {
            val value = mDoc[FORMATTED_OLD_PRICE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FORMATTED_OLD_PRICE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, FORMATTED_OLD_PRICE, value) }

    override var formattedPrice: String?
        get() {
            val value = mDoc[FORMATTED_PRICE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FORMATTED_PRICE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, FORMATTED_PRICE, value) }

    /**
     * Same list handling as the other logo lists; an empty stored list reads back as an empty
     * list, not null.
     */
    override var infoLogos: List<String>?
        get() {
            val value = mDoc[INFO_LOGOS] ?: return null
            return try {
                (value as List<*>).mapNotNull { item ->
                    try {
                        item as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, INFO_LOGOS, item, String::class))
                        null
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, INFO_LOGOS, value, List::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, INFO_LOGOS, value) }

    override var klNr: String?
        get() {
            val value = mDoc[KL_NR] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, KL_NR, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, KL_NR, value) }

    override var label: String?
        get() {
            val value = mDoc[LABEL] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LABEL, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, LABEL, value) }

    override var listImage: String?
        get() {
            val value = mDoc[LIST_IMAGE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LIST_IMAGE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, LIST_IMAGE, value) }

    /**
     * No default, so a new wrapper reads null here while discount reads 0.
     */
    override var loyaltyDiscount: Int?
        get() {
            val value = mDoc[LOYALTY_DISCOUNT] ?: return null
            return try {
                IntConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_DISCOUNT, value, Int::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, LOYALTY_DISCOUNT, value, IntConverterInstance) }

    override var loyaltyFormattedBasePrice: String?
        get() {
            val value = mDoc[LOYALTY_FORMATTED_BASE_PRICE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_FORMATTED_BASE_PRICE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, LOYALTY_FORMATTED_BASE_PRICE, value) }

    override var loyaltyFormattedOldPrice: String?
        get() {
            val value = mDoc[LOYALTY_FORMATTED_OLD_PRICE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_FORMATTED_OLD_PRICE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, LOYALTY_FORMATTED_OLD_PRICE, value) }

    override var loyaltyFormattedPrice: String?
        get() {
            val value = mDoc[LOYALTY_FORMATTED_PRICE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_FORMATTED_PRICE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, LOYALTY_FORMATTED_PRICE, value) }

    /**
     * Read as Number and passed to DoubleConverterInstance.read, so an Int 3 stored by setAll
     * still reaches the converter. Defaults to 0.0.
     */
    override var loyaltyOldPrice: Double?
        get() {
            val value = mDoc[LOYALTY_OLD_PRICE] ?: return null
            return try {
                DoubleConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_OLD_PRICE, value, Double::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, LOYALTY_OLD_PRICE, value, DoubleConverterInstance) }

    /**
     * No default; it reads null until a value is set or supplied in the document.
     */
    override var loyaltyUnitPrice: Double?
        get() {
            val value = mDoc[LOYALTY_UNIT_PRICE] ?: return null
            return try {
                DoubleConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_UNIT_PRICE, value, Double::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, LOYALTY_UNIT_PRICE, value, DoubleConverterInstance) }

    /**
     * validate checks nothing, so a wrapper without an offerId still passes Builder.exit.
     */
    override var offerId: String?
        get() {
            val value = mDoc[OFFER_ID] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OFFER_ID, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, OFFER_ID, value) }

    override var oldPrice: String?
        get() {
            val value = mDoc[OLD_PRICE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OLD_PRICE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, OLD_PRICE, value) }

    /**
     * Defaults to 0, so documents without an ordinal read as 0 rather than null.
     */
    override var ordinal: Int?
        get() {
            val value = mDoc[ORDINAL] ?: return null
            return try {
                IntConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, value, Int::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, ORDINAL, value, IntConverterInstance) }

    override var perishability: String?
        get() {
            val value = mDoc[PERISHABILITY] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PERISHABILITY, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, PERISHABILITY, value) }

    /**
     * Defaulted to false in addDefaults.
     */
    override var preview: Boolean?
        get() {
            val value = mDoc[PREVIEW] ?: return null
            return try {
                value as Boolean
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PREVIEW, value, Boolean::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, PREVIEW, value) }

    /**
     * For example, construction from {price: 2} works like this. ensureTypes leaves the Int 2 as
     * it is, rebind replaces the 0.0 default with it, and this getter returns
     * DoubleConverterInstance.read(2).
     */
    override var price: Double?
        get() {
            val value = mDoc[PRICE] ?: return null
            return try {
                DoubleConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRICE, value, Double::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, PRICE, value, DoubleConverterInstance) }

    /**
     * A nested object stored as a map. The getter builds a ProductPricesWrapper through fromMap on
     * each read, and a non-map value is reported with ProductPricesWrapper::class and yields null.
     * The setter stores the result of ProductPricesWrapper.toMap(value).
     */
    override var prices: ProductPricesWrapper?
        @Suppress("UNCHECKED_CAST")
        get() {
            val value = mDoc[PRICES] ?: return null
            return try {
                // At runtime the cast only checks that the value is a Map; key and value types are
                // erased and not verified, which is why the unchecked warning is suppressed.
                ProductPricesWrapper.fromMap(value as MutableMap<String, Any?>)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRICES, value, ProductPricesWrapper::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, PRICES, ProductPricesWrapper.toMap(value)) }

    /**
     * Defaults to 0 and is normalized by ensureTypes when supplied as an Int.
     */
    override var requiredLoyaltyPoints: Int?
        get() {
            val value = mDoc[REQUIRED_LOYALTY_POINTS] ?: return null
            return try {
                IntConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, REQUIRED_LOYALTY_POINTS, value, Int::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, REQUIRED_LOYALTY_POINTS, value, IntConverterInstance) }

    override var salesFrom: String?
        get() {
            val value = mDoc[SALES_FROM] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SALES_FROM, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, SALES_FROM, value) }

    override var salesTo: String?
        get() {
            val value = mDoc[SALES_TO] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SALES_TO, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, SALES_TO, value) }

    override var serviceCounter: String?
        get() {
            val value = mDoc[SERVICE_COUNTER] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SERVICE_COUNTER, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, SERVICE_COUNTER, value) }

    /**
     * Defaulted to false in addDefaults, like the other legal-text flag.
     */
    override var showEnergyDrinkLegalText: Boolean?
        get() {
            val value = mDoc[SHOW_ENERGY_DRINK_LEGAL_TEXT] ?: return null
            return try {
                value as Boolean
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SHOW_ENERGY_DRINK_LEGAL_TEXT, value, Boolean::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, SHOW_ENERGY_DRINK_LEGAL_TEXT, value) }

    override var showLegalText: Boolean?
        get() {
            val value = mDoc[SHOW_LEGAL_TEXT] ?: return null
            return try {
                value as Boolean
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SHOW_LEGAL_TEXT, value, Boolean::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, SHOW_LEGAL_TEXT, value) }

    /**
     * Defaulted to false in addDefaults.
     */
    override var showPriceOnly: Boolean?
        get() {
            val value = mDoc[SHOW_PRICE_ONLY] ?: return null
            return try {
                value as Boolean
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SHOW_PRICE_ONLY, value, Boolean::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, SHOW_PRICE_ONLY, value) }

    override var storeId: String?
        get() {
            val value = mDoc[STORE_ID] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STORE_ID, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, STORE_ID, value) }

    override var subtitle: String?
        get() {
            val value = mDoc[SUBTITLE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SUBTITLE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, SUBTITLE, value) }

    override var title: String?
        get() {
            val value = mDoc[TITLE] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TITLE, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, TITLE, value) }

    override var transactionNo: String?
        get() {
            val value = mDoc[TRANSACTION_NO] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TRANSACTION_NO, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, TRANSACTION_NO, value) }

    /**
     * Read-only and non-null. rebind always writes DOC_TYPE under TYPE, so after construction or
     * rebind this returns "offer". If the key is later missing or not a String, result is null and
     * the !! throws a NullPointerException, instead of returning null like the other getters.
     */
    override val type: String
        get() {
            val value = mDoc[TYPE]
            val result: String? = if (value == null) null else try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, value, String::class))
                null
            }
            return result!!
        }

    override var unit: String?
        get() {
            val value = mDoc[UNIT] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, UNIT, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, UNIT, value) }

    /**
     * Same list handling as the other logo lists.
     */
    override var vendorLogos: List<String>?
        get() {
            val value = mDoc[VENDOR_LOGOS] ?: return null
            return try {
                (value as List<*>).mapNotNull { item ->
                    try {
                        item as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, VENDOR_LOGOS, item, String::class))
                        null
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, VENDOR_LOGOS, value, List::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, VENDOR_LOGOS, value) }

    /**
     * Stored as a single plain string; no year or week parsing happens here.
     */
    override var yearAndCalendarWeek: String?
        get() {
            val value = mDoc[YEAR_AND_CALENDAR_WEEK] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, YEAR_AND_CALENDAR_WEEK, value, String::class))
                null
            }
        }
        set(value) { CrystalWrap.set(mDoc, YEAR_AND_CALENDAR_WEEK, value) }

    /**
     * Replaces the backing map with a fresh one rather than clearing the old one, so no map passed
     * in earlier is ever mutated. The order matters: defaults first, then doc overrides them, then
     * the type constant overrides doc. Unlike the constructor, rebind does not call ensureTypes,
     * so numeric values in doc are stored as given.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf<String, Any?>()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * Merges map into the current backing map with no defaults, conversions or type constant
     * applied. A key in map replaces the existing value, TYPE included, and the type getter then
     * reads that value.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    /**
     * Runs after mDoc's initializer. The incoming doc is copied and normalized by ensureTypes,
     * then rebind builds the backing map, so the caller's map is never aliased.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Starts from an empty document, which yields only the defaults plus type = "offer".
     */
    constructor() : this(mutableMapOf<String, Any?>())

    /**
     * Delegates to the companion, which returns a new map without null-valued entries.
     */
    override fun toMap(): Map<String, Any?> = Companion.toMap(this)

    /**
     * Has nothing to check. Builder.exit still calls it, so any check added here would run on
     * every exit.
     */
    override fun validate() {
    }

    /**
     * Fluent layer over an existing wrapper that holds no values of its own; each setter assigns
     * the matching property immediately. Parameters are non-null, so a builder cannot clear a
     * field; assign null to the wrapper's property for that.
     */
    class Builder(parent: SyncOfferWrapper) {
        val obj: SyncOfferWrapper = parent

        /**
         * Runs validate and returns the same wrapper the builder was created from.
         */
        fun exit(): SyncOfferWrapper {
            obj.validate()
            return obj
        }
        /**
         * Each setter returns this Builder through apply, so calls can be chained.
         */
        fun setActionLabel(value: String): Builder = apply { obj.actionLabel = value }
        fun setBasePrice(value: String): Builder = apply { obj.basePrice = value }
        fun setBbyMessage(value: List<String>): Builder = apply { obj.bbyMessage = value }
        fun setBiocide(value: Boolean): Builder = apply { obj.biocide = value }
        fun setBonusbuy(value: Boolean): Builder = apply { obj.bonusbuy = value }
        fun setBrandLabel(value: String): Builder = apply { obj.brandLabel = value }
        fun setCampaignLogos(value: List<String>): Builder = apply { obj.campaignLogos = value }
        fun setCheapestCond30(value: String): Builder = apply { obj.cheapestCond30 = value }
        fun setCountry(value: String): Builder = apply { obj.country = value }
        fun setCustomerType(value: String): Builder = apply { obj.customerType = value }
        fun setCycleType(value: String): Builder = apply { obj.cycleType = value }
        fun setDateFrom(value: String): Builder = apply { obj.dateFrom = value }
        fun setDateTo(value: String): Builder = apply { obj.dateTo = value }
        fun setDetailAction(value: String): Builder = apply { obj.detailAction = value }
        fun setDetailAdditional(value: String): Builder = apply { obj.detailAdditional = value }
        fun setDetailDescription(value: String): Builder = apply { obj.detailDescription = value }
        fun setDetailImages(value: List<String>): Builder = apply { obj.detailImages = value }
        fun setDetailTitle(value: String): Builder = apply { obj.detailTitle = value }
        fun setDetailTitleXtra(value: String): Builder = apply { obj.detailTitleXtra = value }
        fun setDetailWGR(value: String): Builder = apply { obj.detailWGR = value }
        /**
         * Numeric builder setters go through the property setters and so through the same
         * converters.
         */
        fun setDiscount(value: Int): Builder = apply { obj.discount = value }
        fun setFormattedBasePrice(value: String): Builder = apply { obj.formattedBasePrice = value }
        fun setFormattedOldPrice(value: String): Builder = apply { obj.formattedOldPrice = value }
        fun setFormattedPrice(value: String): Builder = apply { obj.formattedPrice = value }
        fun setInfoLogos(value: List<String>): Builder = apply { obj.infoLogos = value }
        fun setKlNr(value: String): Builder = apply { obj.klNr = value }
        fun setLabel(value: String): Builder = apply { obj.label = value }
        fun setListImage(value: String): Builder = apply { obj.listImage = value }
        fun setLoyaltyDiscount(value: Int): Builder = apply { obj.loyaltyDiscount = value }
        fun setLoyaltyFormattedBasePrice(value: String): Builder = apply { obj.loyaltyFormattedBasePrice = value }
        fun setLoyaltyFormattedOldPrice(value: String): Builder = apply { obj.loyaltyFormattedOldPrice = value }
        fun setLoyaltyFormattedPrice(value: String): Builder = apply { obj.loyaltyFormattedPrice = value }
        fun setLoyaltyOldPrice(value: Double): Builder = apply { obj.loyaltyOldPrice = value }
        fun setLoyaltyUnitPrice(value: Double): Builder = apply { obj.loyaltyUnitPrice = value }
        fun setOfferId(value: String): Builder = apply { obj.offerId = value }
        fun setOldPrice(value: String): Builder = apply { obj.oldPrice = value }
        fun setOrdinal(value: Int): Builder = apply { obj.ordinal = value }
        fun setPerishability(value: String): Builder = apply { obj.perishability = value }
        fun setPreview(value: Boolean): Builder = apply { obj.preview = value }
        fun setPrice(value: Double): Builder = apply { obj.price = value }
        /**
         * The property setter stores the wrapper's toMap output, not the wrapper object itself.
         */
        fun setPrices(value: ProductPricesWrapper): Builder = apply { obj.prices = value }
        fun setRequiredLoyaltyPoints(value: Int): Builder = apply { obj.requiredLoyaltyPoints = value }
        fun setSalesFrom(value: String): Builder = apply { obj.salesFrom = value }
        fun setSalesTo(value: String): Builder = apply { obj.salesTo = value }
        fun setServiceCounter(value: String): Builder = apply { obj.serviceCounter = value }
        fun setShowEnergyDrinkLegalText(value: Boolean): Builder = apply { obj.showEnergyDrinkLegalText = value }
        fun setShowLegalText(value: Boolean): Builder = apply { obj.showLegalText = value }
        fun setShowPriceOnly(value: Boolean): Builder = apply { obj.showPriceOnly = value }
        fun setStoreId(value: String): Builder = apply { obj.storeId = value }
        fun setSubtitle(value: String): Builder = apply { obj.subtitle = value }
        fun setTitle(value: String): Builder = apply { obj.title = value }
        fun setTransactionNo(value: String): Builder = apply { obj.transactionNo = value }
        fun setUnit(value: String): Builder = apply { obj.unit = value }
        fun setVendorLogos(value: List<String>): Builder = apply { obj.vendorLogos = value }
        fun setYearAndCalendarWeek(value: String): Builder = apply { obj.yearAndCalendarWeek = value }
    }

    /**
     * Holds the key names for the backing map plus the factory and serialization functions
     * required by WrapperCompanion.
     */
    companion object : WrapperCompanion<SyncOfferWrapper>() {
        const val OFFER_ID: String = "offerId"

        const val DATE_FROM: String = "dateFrom"

        const val DATE_TO: String = "dateTo"

        const val SALES_FROM: String = "salesFrom"

        const val BRAND_LABEL: String = "brandLabel"

        const val CYCLE_TYPE: String = "cycleType"

        const val SALES_TO: String = "salesTo"

        const val TITLE: String = "title"

        const val SUBTITLE: String = "subtitle"

        const val PRICE: String = "price"

        const val DISCOUNT: String = "discount"

        const val BONUSBUY: String = "bonusbuy"

        const val LOYALTY_FORMATTED_PRICE: String = "loyaltyFormattedPrice"

        const val LOYALTY_FORMATTED_BASE_PRICE: String = "loyaltyFormattedBasePrice"

        const val LOYALTY_FORMATTED_OLD_PRICE: String = "loyaltyFormattedOldPrice"

        const val LOYALTY_OLD_PRICE: String = "loyaltyOldPrice"

        const val LOYALTY_DISCOUNT: String = "loyaltyDiscount"

        const val LOYALTY_UNIT_PRICE: String = "loyaltyUnitPrice"

        const val UNIT: String = "unit"

        const val KL_NR: String = "klNr"

        const val LIST_IMAGE: String = "listImage"

        const val SERVICE_COUNTER: String = "serviceCounter"

        const val LABEL: String = "label"

        const val ACTION_LABEL: String = "actionLabel"

        const val YEAR_AND_CALENDAR_WEEK: String = "yearAndCalendarWeek"

        const val STORE_ID: String = "storeId"

        const val BASE_PRICE: String = "basePrice"

        const val OLD_PRICE: String = "oldPrice"

        const val FORMATTED_OLD_PRICE: String = "formattedOldPrice"

        const val FORMATTED_BASE_PRICE: String = "formattedBasePrice"

        const val FORMATTED_PRICE: String = "formattedPrice"

        const val DETAIL_TITLE: String = "detailTitle"

        const val DETAIL_TITLE_XTRA: String = "detailTitleXtra"

        const val DETAIL_DESCRIPTION: String = "detailDescription"

        const val DETAIL_ADDITIONAL: String = "detailAdditional"

        const val PREVIEW: String = "preview"

        const val ORDINAL: String = "ordinal"

        const val DETAIL_IMAGES: String = "detailImages"

        const val INFO_LOGOS: String = "infoLogos"

        const val VENDOR_LOGOS: String = "vendorLogos"

        const val CAMPAIGN_LOGOS: String = "campaignLogos"

        const val REQUIRED_LOYALTY_POINTS: String = "requiredLoyaltyPoints"

        const val DETAIL_ACTION: String = "detailAction"

        const val TRANSACTION_NO: String = "transactionNo"

        const val CUSTOMER_TYPE: String = "customerType"

        const val DETAIL_WGR: String = "detailWGR"

        const val COUNTRY: String = "country"

        const val BBY_MESSAGE: String = "bbyMessage"

        const val SHOW_LEGAL_TEXT: String = "showLegalText"

        const val SHOW_ENERGY_DRINK_LEGAL_TEXT: String = "showEnergyDrinkLegalText"

        /**
         * This key holds a nested map, not a scalar value.
         */
        const val PRICES: String = "prices"

        const val SHOW_PRICE_ONLY: String = "showPriceOnly"

        const val CHEAPEST_COND30: String = "cheapestCond30"

        const val PERISHABILITY: String = "perishability"

        const val BIOCIDE: String = "biocide"

        /**
         * The key that addConstants writes on every rebind.
         */
        const val TYPE: String = "type"

        /**
         * The value stored under TYPE after construction and after every rebind.
         */
        const val DOC_TYPE: String = "offer"

        /**
         * Starts from a fresh HashMap, so the result matches the no-arg constructor.
         */
        @JvmStatic
        override fun create(): SyncOfferWrapper = SyncOfferWrapper(HashMap())

        /**
         * doc is copied during construction, so later changes to it do not reach the wrapper.
         */
        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): SyncOfferWrapper = SyncOfferWrapper(doc)

        /**
         * A null wrapper gives an empty map. Otherwise the result is a new map with null-valued
         * entries removed, so defaults and the type key appear in the output but unset keys do
         * not. Writes to the returned map do not reach the wrapper, but nested values such as the
         * prices map are the same references.
         */
        @JvmStatic
        override fun toMap(obj: SyncOfferWrapper?): MutableMap<String, Any?> = if (obj == null) mutableMapOf() else obj.mDoc.filterValues { it != null }.toMutableMap()

    }

    /**
     * Bridge that the Mapifyable annotation on the class points at.
     */
    class Mapper : IMapifyable<SyncOfferWrapper> {

        /**
         * Copies the input into a mutable map before create, which copies it again in ensureTypes.
         */
        override fun fromMap(map: Map<String, Any?>): SyncOfferWrapper = SyncOfferWrapper.create(map.toMutableMap())

        /**
         * Returns the same null-filtered copy as the companion's toMap.
         */
        override fun toMap(obj: SyncOfferWrapper): Map<String, Any?> = obj.toMap()
    }

}
