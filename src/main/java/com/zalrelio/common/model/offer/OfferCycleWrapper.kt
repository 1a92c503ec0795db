/*
 * Presents a string-keyed document map as typed offer-cycle properties, with all state held in
 * mDoc. Construction copies the incoming map through ensureTypes and then rebind, so the caller's
 * map is never shared. Each getter reads its key from mDoc and converts the value: Int through
 * IntConverterInstance, String and Boolean by cast, and categories through
 * OfferCategoryWrapper.fromMap. A failed conversion is passed to
 * PersistenceConfig.onTypeConversionError and the getter returns null instead of throwing. Setters
 * write the stored form back. Builder, toMap and Mapper all work against the same mDoc.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Names the nested Mapper as the class this annotation uses for map conversion of this type.
 */
@Mapifyable(OfferCycleWrapper.Mapper::class)
class OfferCycleWrapper(doc: MutableMap<String, Any>) : OfferCycle(), MapSupport, IOfferCycle, MandatoryCheck {

    /**
     * The key constants are shared by the getters, the setters and ensureTypes, so renaming one
     * changes the stored document key everywhere.
     */
    companion object : WrapperCompanion<OfferCycleWrapper>() {
        @JvmField
        val ADVERTISING_WEEK = "advertisingWeek"
        @JvmField
        val CATEGORIES = "categories"
        @JvmField
        val CYCLE_TYPE = "cycleType"
        @JvmField
        val DATE_FROM = "dateFrom"
        @JvmField
        val DATE_TO = "dateTo"
        @JvmField
        val DISCLAIMER_DETAIL = "disclaimerDetail"
        @JvmField
        val DISCLAIMER_LIST = "disclaimerList"
        @JvmField
        val ORDINAL = "ordinal"
        @JvmField
        val STORE_ID = "storeId"
        @JvmField
        val TIP_TEASER_IMAGE = "tipTeaserImage"
        @JvmField
        val TIP_URL = "tipUrl"
        @JvmField
        val TYPE = "type"
        @JvmField
        val UPCOMING = "upcoming"

        @JvmStatic
        override fun toMap(obj: OfferCycleWrapper?): Map<String, Any> {
            if (obj == null)
                return mutableMapOf()

            val map = mutableMapOf<String, Any>()
            for (entry in obj.mDoc.entries) {
                if (entry.value != null) {
                    map[entry.key] = entry.value!!
                }
            }
            return map
        }

        @JvmStatic
        override fun create(doc: MutableMap<String, Any>): OfferCycleWrapper = OfferCycleWrapper(doc)

        @JvmStatic
        override fun create(): OfferCycleWrapper = OfferCycleWrapper(HashMap())

    }

    /**
     * Holds the only state of the wrapper. rebind replaces it wholesale, while the setters and
     * setAll mutate it in place.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    /**
     * This block must stay below the mDoc declaration, because Kotlin runs initializers in
     * declaration order. Placed above it, the mutableMapOf() initializer would wipe out what
     * rebind stored. ensureTypes runs first so Int fields enter mDoc already in their stored form.
     */
    init {
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf())

    override fun toMap(): Map<String, Any> = toMap(this)

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        for (entry in mutableMapOf<String, Any?>().entries) {
            if (entry.value != null) {
                map[entry.key] = entry.value!!
            }
        }
    }

    /**
     * Wraps the parent instance itself, not a copy. Every setter changes the parent at once, even
     * if exit is never called, and exit only adds the validate call before returning it.
     */
    class Builder(parent: OfferCycleWrapper) {
        val obj: OfferCycleWrapper = parent

        fun exit(): OfferCycleWrapper {
            obj.validate()
            return obj
        }

        fun setAdvertisingWeek(value: Int): Builder {
            obj.advertisingWeek = value
            return this
        }

        fun setCategories(value: List<OfferCategoryWrapper>): Builder {
            obj.categories = value
            return this
        }

        fun setCycleType(value: String): Builder {
            obj.cycleType = value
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

        fun setDisclaimerDetail(value: String): Builder {
            obj.disclaimerDetail = value
            return this
        }

        fun setDisclaimerList(value: String): Builder {
            obj.disclaimerList = value
            return this
        }

        fun setOrdinal(value: Int): Builder {
            obj.ordinal = value
            return this
        }

        fun setStoreId(value: String): Builder {
            obj.storeId = value
            return this
        }

        fun setTipTeaserImage(value: String): Builder {
            obj.tipTeaserImage = value
            return this
        }

        fun setTipUrl(value: String): Builder {
            obj.tipUrl = value
            return this
        }

        fun setType(value: String): Builder {
            obj.type = value
            return this
        }

        fun setUpcoming(value: Boolean): Builder {
            obj.upcoming = value
            return this
        }

    }

    fun builder(): Builder {
        return Builder(this)
    }

    // Converts the integer fields of the incoming document into their stored form.
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // Copying keeps the caller's map unchanged. replace below only swaps keys that exist,
        // which holds here because the value was found non-null.
        val changes = HashMap(doc)

        // Only values that are already Int are converted. A Long or Double under this key stays as
        // it is, and the getter later reads it through Number. On an exception the failure is
        // reported and the original value is kept in the copy.
        val weekValue = changes[ADVERTISING_WEEK]
        if (weekValue != null) {
            try {
                if (weekValue is Int) {
                    val converted = IntConverterInstance.write(weekValue)
                    if (converted != null) {
                        changes.replace(ADVERTISING_WEEK, converted)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ADVERTISING_WEEK, weekValue, Unit::class))
            }
        }

        // Follows the same rule as advertisingWeek: only an Int is converted, and a failure is
        // reported while the original value stays.
        val ordinalValue = changes[ORDINAL]
        if (ordinalValue != null) {
            try {
                if (ordinalValue is Int) {
                    val converted = IntConverterInstance.write(ordinalValue)
                    if (converted != null) {
                        changes.replace(ORDINAL, converted)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, ordinalValue, Unit::class))
            }
        }
        return changes
    }

    /**
     * The getter casts the stored value to Number. A stored String such as "12" throws
     * ClassCastException, which is reported, and the getter yields null rather than a parsed
     * number.
     */
    override var advertisingWeek: Int?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[ADVERTISING_WEEK] ?: defaults[ADVERTISING_WEEK]
            var result: Int? = null
            if (value != null) {
                try {
                    result = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ADVERTISING_WEEK, value, Int::class))
                }
            }
            return result
        }
        set(value) {
            // Stores the converter's output, so mDoc holds the same form that ensureTypes produces
            // for incoming documents.
            mDoc[ADVERTISING_WEEK] = IntConverterInstance.write(value)
        }
    /**
     * Each list item is cast to a map and wrapped on its own. An item that fails is reported and
     * skipped, so a list of three maps with one bad entry returns two wrappers. If the value is
     * not a List at all, the outer catch reports it and the getter returns null.
     */
    override var categories: List<OfferCategoryWrapper>?
        @Suppress("UNCHECKED_CAST")
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[CATEGORIES] ?: defaults[CATEGORIES]
            var result: List<OfferCategoryWrapper>? = null
            if (value != null) {
                try {
                    val wrappers = ArrayList<OfferCategoryWrapper>()
                    for (item in value as List<*>) {
                        val wrapper = try {
                            OfferCategoryWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CATEGORIES, item, OfferCategoryWrapper::class))
                            null
                        }
                        if (wrapper != null) {
                            wrappers.add(wrapper)
                        }
                    }
                    result = wrappers
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CATEGORIES, value, List::class))
                }
            }
            return result
        }
        set(value) {
            // Setting null stores an empty list rather than removing the key. A later read
            // therefore returns an empty list, not null, and toMap still emits the key.
            mDoc[CATEGORIES] = if (value != null) OfferCategoryWrapper.toMap(value) else emptyList<Any>()
        }
    /**
     * The getter returns the stored value only if it is a String. Any other type, for example a
     * number, is reported and read as null. The setter stores null as a null entry, which toMap
     * then omits.
     */
    override var cycleType: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[CYCLE_TYPE] ?: defaults[CYCLE_TYPE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CYCLE_TYPE, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[CYCLE_TYPE] = value
        }
    /**
     * Uses the same cast-or-report rule as cycleType. The value is returned as stored, with no
     * date parsing or format check.
     */
    override var dateFrom: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[DATE_FROM] ?: defaults[DATE_FROM]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DATE_FROM, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[DATE_FROM] = value
        }
    /**
     * Uses the same cast-or-report rule as dateFrom, and no ordering against dateFrom is enforced.
     */
    override var dateTo: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[DATE_TO] ?: defaults[DATE_TO]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DATE_TO, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[DATE_TO] = value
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
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DISCLAIMER_DETAIL, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[DISCLAIMER_DETAIL] = value
        }
    override var disclaimerList: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[DISCLAIMER_LIST] ?: defaults[DISCLAIMER_LIST]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DISCLAIMER_LIST, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[DISCLAIMER_LIST] = value
        }
    /**
     * Reads and writes the same way as advertisingWeek: Number cast on read, IntConverterInstance
     * on write.
     */
    override var ordinal: Int?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[ORDINAL] ?: defaults[ORDINAL]
            var result: Int? = null
            if (value != null) {
                try {
                    result = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, value, Int::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[ORDINAL] = IntConverterInstance.write(value)
        }
    override var storeId: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[STORE_ID] ?: defaults[STORE_ID]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STORE_ID, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[STORE_ID] = value
        }
    override var tipTeaserImage: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[TIP_TEASER_IMAGE] ?: defaults[TIP_TEASER_IMAGE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TIP_TEASER_IMAGE, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[TIP_TEASER_IMAGE] = value
        }
    override var tipUrl: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[TIP_URL] ?: defaults[TIP_URL]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TIP_URL, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[TIP_URL] = value
        }
    override var type: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[TYPE] ?: defaults[TYPE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[TYPE] = value
        }
    /**
     * Only a stored Boolean is accepted. A string such as "true" fails the cast, is reported, and
     * reads as null.
     */
    override var upcoming: Boolean?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[UPCOMING] ?: defaults[UPCOMING]
            var result: Boolean? = null
            if (value != null) {
                try {
                    result = value as Boolean
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, UPCOMING, value, Boolean::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[UPCOMING] = value
        }

    /**
     * Adapts the wrapper to IMapifyable. fromMap copies the map into a mutable one and goes
     * through create, so ensureTypes applies. toMap returns the non-null entries only.
     */
    class Mapper() : IMapifyable<OfferCycleWrapper> {

        override fun fromMap(map: Map<String, Any>): OfferCycleWrapper {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: OfferCycleWrapper): Map<String, Any> {
            return obj.toMap()
        }

    }

    /**
     * Discards the previous document completely. Keys from doc override defaults, and constants
     * are written last so they win over doc. This method does not call ensureTypes, so a raw map
     * passed here directly keeps its Int values unconverted.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * Merges into the current mDoc, overwriting matching keys and keeping all others. Unlike the
     * constructor, it skips ensureTypes, defaults and constants, so Int values arrive in their raw
     * form.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    override fun validate() {
    }

}
