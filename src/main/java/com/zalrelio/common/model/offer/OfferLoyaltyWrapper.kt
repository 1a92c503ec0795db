/*
 * Keeps an offer-loyalty record (offers, two disclaimer strings and an ordinal) in a string-keyed
 * map and exposes it as typed properties. Construction copies the input through ensureTypes, which
 * moves an Int ordinal into its persisted form, and then rebind builds a fresh backing map from
 * it. Getters read raw values from that map and convert them; a failed conversion is reported to
 * PersistenceConfig.onTypeConversionError and read as null instead of throwing. Setters write
 * persisted forms back, and toMap returns a copy without null entries. Builder edits the same
 * instance in place, and Mapper lets map conversion create and flatten instances.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.model.CblProductWrapper
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * The annotation names the nested Mapper as the converter between this type and plain maps.
 */
@Mapifyable(OfferLoyaltyWrapper.Mapper::class)
class OfferLoyaltyWrapper(
    doc: MutableMap<String, Any?>
) : OfferLoyalty(), MapSupport, IOfferLoyalty, MandatoryCheck {

    /**
     * The only store behind every property; rebind replaces it with a new map, so a map taken from
     * an earlier state no longer follows later changes.
     */
    private var mDoc = mutableMapOf<String, Any?>()

    init {
        // ensureTypes runs first so an Int ordinal is already in persisted form when rebind copies
        // it in.
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf<String, Any?>())

    /**
     * The Builder holds this very instance, not a copy, so its setters change this object.
     */
    fun builder() = Builder(this)

    override fun toMap() = OfferLoyaltyWrapper.toMap(this)

    /**
     * Merges without ensureTypes or defaults: keys in doc overwrite existing ones, and an Int
     * ordinal is stored unconverted.
     */
    override fun setAll(doc: Map<String, Any?>) {
        mDoc.putAll(doc)
    }

    /**
     * Order matters: defaults go in first so doc overrides them, and constants go in last so they
     * override doc.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf<String, Any?>()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
        // The source map is empty, so no defaults are added; null values would be skipped anyway.
        mapOf<String, Any?>().forEach { entry ->
            entry.value?.let { doc[entry.key] = it }
        }
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {

    }

    /**
     * Works on a new HashMap so the caller's map is left untouched; only the ordinal key is
     * converted, and only when it is an Int, so a Long or String passes through. On a failed
     * conversion the error is reported and the original value stays.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        // store the ordinal in its persisted representation
        val ordinal = map[ORDINAL]
        if (ordinal != null) {
            try {
                if (ordinal is Int) {
                    // If write returns null, replace is skipped and the raw Int remains.
                    IntConverterInstance.write(ordinal)?.let { map.replace(ORDINAL, it) }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, ordinal, Unit::class))
            }
        }
        return map
    }

    companion object : WrapperCompanion<OfferLoyaltyWrapper>() {

        @JvmStatic
        override fun toMap(doc: OfferLoyaltyWrapper?): Map<String, Any> {
            // Example: {offers=[…], disclaimerList=null} becomes {offers=[…]}; a null wrapper
            // gives an empty map.
            return doc?.mDoc?.filterValues { it != null }?.map { it.key to it.value!! }?.toMap() ?: mapOf()
        }

        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>) = OfferLoyaltyWrapper(doc)

        @JvmStatic
        override fun create() = OfferLoyaltyWrapper(HashMap<String, Any?>())

        const val OFFERS = "offers"
        const val DISCLAIMER_LIST = "disclaimerList"
        const val DISCLAIMER_DETAIL = "disclaimerDetail"
        const val ORDINAL = "ordinal"
    }

    override var offers: List<CblProductWrapper>?
        get() {
        // no default values are declared for the fields of this wrapper
        val defaults = mutableMapOf<String, Any?>()
        val value = mDoc[OFFERS] ?: defaults[OFFERS]
        var result: List<CblProductWrapper>? = null
        // Items that are not maps, or fail fromMap, are reported and dropped, so [mapA, "x", mapB]
        // reads as two wrappers; a value that is not a List fails the cast, is reported, and reads
        // as null.
        if (value != null) {
            try {
                val offers = ArrayList<CblProductWrapper>()
                for (item in value as List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val wrapper: CblProductWrapper? = try {
                        CblProductWrapper.fromMap(item as MutableMap<String, Any?>)
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(
                            TypeConversionErrorWrapper(e, OFFERS, item, CblProductWrapper::class)
                        )
                        null
                    }
                    if (wrapper != null) {
                        offers.add(wrapper)
                    }
                }
                result = offers
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OFFERS, value, List::class))
            }
        }
        return result
    }
        set(offers) {
        // Null is stored as an empty list, so reading back after setting null gives an empty list,
        // not null.
        mDoc[OFFERS] = offers?.let { CblProductWrapper.toMap(it) } ?: emptyList<Any>()
    }


    override var disclaimerList: String?
        get() {
        val defaults = mutableMapOf<String, Any?>()
        val value = mDoc[DISCLAIMER_LIST] ?: defaults[DISCLAIMER_LIST]
        var result: String? = null
        if (value != null) {
            try {
                // A non-String value, such as a number, is reported and reads as null rather than
                // being turned into text.
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, DISCLAIMER_LIST, value, String::class)
                )
            }
        }
        return result
    }
        set(disclaimerList) {
        // Null is stored as a null entry, which toMap drops.
        mDoc[DISCLAIMER_LIST] = disclaimerList
    }


    override var disclaimerDetail: String?
        get() {
        val defaults = mutableMapOf<String, Any?>()
        val value = mDoc[DISCLAIMER_DETAIL] ?: defaults[DISCLAIMER_DETAIL]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, DISCLAIMER_DETAIL, value, String::class)
                )
            }
        }
        return result
    }
        set(disclaimerDetail) {
        mDoc[DISCLAIMER_DETAIL] = disclaimerDetail
    }


    override var ordinal: Int?
        get() {
        val defaults = mutableMapOf<String, Any?>()
        val value = mDoc[ORDINAL] ?: defaults[ORDINAL]
        var result: Int? = null
        if (value != null) {
            try {
                // The stored value must be a Number; a string such as "3" is reported and reads as
                // null.
                result = IntConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, value, Int::class))
            }
        }
        return result
    }
        set(ordinal) {
        mDoc[ORDINAL] = IntConverterInstance.write(ordinal)
    }


    override fun validate() {

    }

    class Builder(parent: OfferLoyaltyWrapper) {

        val obj: OfferLoyaltyWrapper = parent

        /**
         * Runs validate and then returns the same instance that was being edited.
         */
        fun exit(): OfferLoyaltyWrapper {
            obj.validate()
            return obj
        }

        fun setOffers(offers: List<CblProductWrapper>): Builder {
            obj.offers = offers
            return this
        }

        fun setDisclaimerList(disclaimerList: String): Builder {
            obj.disclaimerList = disclaimerList
            return this
        }

        fun setDisclaimerDetail(disclaimerDetail: String): Builder {
            obj.disclaimerDetail = disclaimerDetail
            return this
        }

        fun setOrdinal(ordinal: Int): Builder {
            obj.ordinal = ordinal
            return this
        }

    }

    class Mapper : IMapifyable<OfferLoyaltyWrapper> {
        override fun toMap(obj: OfferLoyaltyWrapper): Map<String, Any> {
            return obj.toMap()
        }

        /**
         * Copies doc into a mutable map and goes through create, so the ordinal passes through
         * ensureTypes.
         */
        override fun fromMap(doc: Map<String, Any?>): OfferLoyaltyWrapper {
            return OfferLoyaltyWrapper.create(doc.toMutableMap())
        }
    }

}
