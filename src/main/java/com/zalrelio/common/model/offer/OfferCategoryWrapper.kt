/*
 * Wraps a mutable string-keyed map as a typed offer category record. Each property getter reads
 * its key from the backing map mDoc and casts or converts the raw value. When a conversion fails,
 * the getter reports it through PersistenceConfig.onTypeConversionError and returns null instead
 * of throwing. Setters write straight into the same map, so mDoc is the wrapper's only state and
 * no property value is cached. An incoming document goes through ensureTypes and then rebind,
 * which builds a fresh backing map; the companion's toMap copies it back out without null entries.
 * Mapper connects both directions to the Mapifyable annotation, and Builder chains setters on an
 * existing wrapper, finishing with validate.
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
 * Names Mapper as the IMapifyable implementation for this class; Mapper.fromMap goes through
 * create and the constructor, and Mapper.toMap goes through the companion's toMap.
 */
@Mapifyable(OfferCategoryWrapper.Mapper::class)
class OfferCategoryWrapper : OfferCategory, MapSupport, IOfferCategory, MandatoryCheck {
    override var colorCode: String?
        get() {
            // there are no default values, so the fallback lookup always misses
            val defaults = mutableMapOf<String, Any?>()
            // A key missing from mDoc and a key stored with a null value behave the same: both
            // yield null without any error being reported.
            val value = mDoc[COLOR_CODE] ?: defaults[COLOR_CODE]
            var result: String? = null
            if (value != null) {
                try {
                    // The cast is checked at run time. A value of another type, for example the
                    // number 7 under colorCode, throws ClassCastException, which is caught below.
                    result = value as String
                } catch (e: Exception) {
                    // The error is handed to PersistenceConfig rather than rethrown, so result
                    // stays null and a badly typed document still loads; the same pattern repeats
                    // in every scalar getter below.
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, COLOR_CODE, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            // Assigning null stores the key with a null value rather than removing it; the
            // companion's toMap later leaves such keys out.
            mDoc[COLOR_CODE] = value
        }

    override var cycleType: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[CYCLE_TYPE] ?: defaults[CYCLE_TYPE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, CYCLE_TYPE, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[CYCLE_TYPE] = value
        }

    override var dateFrom: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[DATE_FROM] ?: defaults[DATE_FROM]
            var result: String? = null
            if (value != null) {
                try {
                    // The value is stored and returned as plain text, with no date parsing in this
                    // getter.
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, DATE_FROM, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[DATE_FROM] = value
        }

    override var dateTo: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[DATE_TO] ?: defaults[DATE_TO]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, DATE_TO, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[DATE_TO] = value
        }

    override var displayName: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[DISPLAY_NAME] ?: defaults[DISPLAY_NAME]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, DISPLAY_NAME, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[DISPLAY_NAME] = value
        }

    override var iconCode: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[ICON_CODE] ?: defaults[ICON_CODE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, ICON_CODE, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[ICON_CODE] = value
        }

    override var id: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[ID] ?: defaults[ID]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, ID, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[ID] = value
        }

    override var imageCode: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[IMAGE_CODE] ?: defaults[IMAGE_CODE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, IMAGE_CODE, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[IMAGE_CODE] = value
        }

    /**
     * Unlike the other properties, main carries no override, so it is reached only through this
     * class and not through the implemented interfaces.
     */
    var main: Boolean?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[MAIN] ?: defaults[MAIN]
            var result: Boolean? = null
            if (value != null) {
                try {
                    // A stored string such as "true" is not converted: the cast fails, the error
                    // is reported and the getter returns null.
                    result = value as Boolean
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, MAIN, value, Boolean::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[MAIN] = value
        }

    override var name: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[NAME] ?: defaults[NAME]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, NAME, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[NAME] = value
        }

    override var offerCategoryId: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[OFFER_CATEGORY_ID] ?: defaults[OFFER_CATEGORY_ID]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, OFFER_CATEGORY_ID, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[OFFER_CATEGORY_ID] = value
        }

    override var offers: List<String>?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[OFFERS] ?: defaults[OFFERS]
            var result: List<String>? = null
            if (value != null) {
                try {
                    val items = ArrayList<String>()
                    // If the stored value is not a List at all, this cast throws and the outer
                    // catch reports it against List::class, so the whole property reads as null.
                    for (item in value as List<*>) {
                        // elements that cannot be converted are reported and skipped
                        val element: String? = try {
                            // A null element also fails this non-null cast and is reported and
                            // dropped. Example: a stored list of "a", 5, "b" reads back as "a",
                            // "b", with one error reported for 5.
                            item as String
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(
                                TypeConversionErrorWrapper(e, OFFERS, item, String::class)
                            )
                            null
                        }
                        if (element != null) {
                            items.add(element)
                        }
                    }
                    // Each call builds a new ArrayList, so changing the returned list does not
                    // touch mDoc; assign the property to store a change.
                    result = items
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, OFFERS, value, List::class)
                    )
                }
            }
            return result
        }
        set(value) {
            // The list reference is stored as given, so later changes made through the caller's
            // reference, if the list is mutable, show up in mDoc.
            mDoc[OFFERS] = value
        }

    override var order: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[ORDER] ?: defaults[ORDER]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, ORDER, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[ORDER] = value
        }

    override var position: Int?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[POSITION] ?: defaults[POSITION]
            var result: Int? = null
            if (value != null) {
                try {
                    // The raw value must be a Number, which IntConverterInstance.read turns into
                    // the Int. A stored string such as "3" fails the cast, is reported against
                    // Int::class and reads as null.
                    result = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, POSITION, value, Int::class)
                    )
                }
            }
            return result
        }
        set(value) {
            // Values are written through IntConverterInstance.write, the same conversion
            // ensureTypes applies to an Int position arriving in a document, so both paths store
            // position in the same form.
            mDoc[POSITION] = IntConverterInstance.write(value)
        }

    override var salesFrom: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[SALES_FROM] ?: defaults[SALES_FROM]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, SALES_FROM, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[SALES_FROM] = value
        }

    override var salesTo: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[SALES_TO] ?: defaults[SALES_TO]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, SALES_TO, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[SALES_TO] = value
        }

    override var syncOffers: List<SyncOfferWrapper>?
        @Suppress("UNCHECKED_CAST")
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[SYNC_OFFERS] ?: defaults[SYNC_OFFERS]
            var result: List<SyncOfferWrapper>? = null
            if (value != null) {
                try {
                    val items = ArrayList<SyncOfferWrapper>()
                    // Each element is expected to be a map. An element that is not a map, or that
                    // SyncOfferWrapper.fromMap rejects with an exception, is reported against
                    // SyncOfferWrapper::class and skipped, while the remaining elements are still
                    // returned.
                    for (item in value as List<*>) {
                        // elements that cannot be converted are reported and skipped
                        val element: SyncOfferWrapper? = try {
                            SyncOfferWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(
                                TypeConversionErrorWrapper(e, SYNC_OFFERS, item, SyncOfferWrapper::class)
                            )
                            null
                        }
                        if (element != null) {
                            items.add(element)
                        }
                    }
                    result = items
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, SYNC_OFFERS, value, List::class)
                    )
                }
            }
            return result
        }
        set(value) {
            // The wrappers are stored in map form via SyncOfferWrapper.toMap. Assigning null
            // stores an empty list instead of null, so toMap keeps the syncOffers key with no
            // entries, whereas a null on any other property drops its key.
            mDoc[SYNC_OFFERS] = value?.let {
                SyncOfferWrapper.toMap(it)
            } ?: listOf<Any?>()
        }

    override var technicalName: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[TECHNICAL_NAME] ?: defaults[TECHNICAL_NAME]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, TECHNICAL_NAME, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[TECHNICAL_NAME] = value
        }

    /**
     * Every property reads and writes this map. Because rebind replaces it wholesale, any
     * reference to an earlier mDoc is cut off after rebinding.
     */
    private var mDoc = mutableMapOf<String, Any?>()

    /**
     * The document is copied by ensureTypes and again by rebind, so later additions or removals in
     * the caller's map do not reach the wrapper; nested values such as lists are still shared
     * references.
     */
    constructor(doc: MutableMap<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Starts from an empty document, which still runs through ensureTypes and rebind.
     */
    constructor() : this(mutableMapOf())

    /**
     * Delegates to the companion's toMap, which returns a new map without null-valued entries.
     */
    override fun toMap(): MutableMap<String, Any?> {
        return toMap(this)
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    /**
     * Writes non-null default values into map; with the defaults table empty, the loop adds
     * nothing. It runs before the document's entries are copied in, so any default would be
     * overridden by a value present in the document.
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defaultValues = mutableMapOf<String, Any?>()

        for (entry in defaultValues) {
            if (entry.value != null) {
                map[entry.key] = entry.value!!
            }
        }
    }

    override fun validate() {
    }

    /**
     * Order matters: defaults go first, then the document so its values win, then constants last
     * so they win over the document. Because mDoc is replaced, a value set before rebinding and
     * absent from doc is lost. For example, after setting name and then calling rebind with a map
     * holding only id, name reads as null. rebind does not run ensureTypes, so an Int position
     * passed here is stored as given.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * The builder holds this same wrapper, not a copy, so each setter call on it changes this
     * object at once, before exit is called.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Returns a HashMap copy of doc in which an Int under position is replaced by
     * IntConverterInstance.write of it; every other key, and a position that is not an Int, is
     * copied unchanged.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        // stores the position in its persisted form
        val position = map[POSITION]
        if (position != null) {
            try {
                // Only an Int is rewritten; a Long or Double position stays as it is and is later
                // read through the Number cast in the position getter.
                if (position is Int) {
                    val converted = IntConverterInstance.write(position)
                    // A null result from write leaves the original Int in place instead of storing
                    // null.
                    if (converted != null) {
                        map.replace(POSITION, converted)
                    }
                }
            } catch (e: Exception) {
                // A failure is reported and the unconverted value is kept, so construction
                // continues.
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, POSITION, position, Unit::class)
                )
            }
        }

        return map
    }

    /**
     * Merges map into the current document: keys present in map overwrite, and other keys stay.
     * Unlike the constructor, it neither runs ensureTypes nor resets mDoc.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    /**
     * The chained setters accept only non-null values, so clearing a field to null has to go
     * through the property directly.
     */
    class Builder(parent: OfferCategoryWrapper) {
        val obj: OfferCategoryWrapper = parent

        fun setColorCode(value: String): Builder {
            obj.colorCode = value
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

        fun setDisplayName(value: String): Builder {
            obj.displayName = value
            return this
        }

        fun setIconCode(value: String): Builder {
            obj.iconCode = value
            return this
        }

        fun setId(value: String): Builder {
            obj.id = value
            return this
        }

        fun setImageCode(value: String): Builder {
            obj.imageCode = value
            return this
        }

        fun setMain(value: Boolean): Builder {
            obj.main = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setOfferCategoryId(value: String): Builder {
            obj.offerCategoryId = value
            return this
        }

        fun setOffers(value: List<String>): Builder {
            obj.offers = value
            return this
        }

        fun setOrder(value: String): Builder {
            obj.order = value
            return this
        }

        fun setPosition(value: Int): Builder {
            obj.position = value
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

        fun setSyncOffers(value: List<SyncOfferWrapper>): Builder {
            obj.syncOffers = value
            return this
        }

        fun setTechnicalName(value: String): Builder {
            obj.technicalName = value
            return this
        }

        /**
         * Runs validate and hands back the same wrapper the builder was created from.
         */
        fun exit(): OfferCategoryWrapper {
            obj.validate()
            return obj
        }
    }

    companion object : WrapperCompanion<OfferCategoryWrapper>() {
        @JvmField
        val NAME = "name"
        @JvmField
        val COLOR_CODE = "colorCode"
        @JvmField
        val ICON_CODE = "iconCode"
        @JvmField
        val IMAGE_CODE = "imageCode"
        @JvmField
        val POSITION = "position"
        @JvmField
        val DATE_FROM = "dateFrom"
        @JvmField
        val DATE_TO = "dateTo"
        @JvmField
        val SALES_TO = "salesTo"
        @JvmField
        val SALES_FROM = "salesFrom"
        @JvmField
        val ORDER = "order"
        @JvmField
        val OFFERS = "offers"
        @JvmField
        val TECHNICAL_NAME = "technicalName"
        @JvmField
        val CYCLE_TYPE = "cycleType"
        @JvmField
        val DISPLAY_NAME = "displayName"
        @JvmField
        val OFFER_CATEGORY_ID = "offerCategoryId"
        @JvmField
        val ID = "id"
        @JvmField
        val SYNC_OFFERS = "syncOffers"
        @JvmField
        val MAIN = "main"

        // copies only the entries that hold a value
        @JvmStatic
        override fun toMap(obj: OfferCategoryWrapper?): MutableMap<String, Any?> {
            // A null wrapper maps to an empty map rather than to null.
            if (obj == null) {
                return mutableMapOf()
            }
            val result = mutableMapOf<String, Any?>()
            // Iterates the live backing map but writes into a new one, so callers can modify the
            // result without affecting the wrapper. Example: a wrapper with name set to "A" and
            // colorCode set to null yields a map holding only name.
            for (entry in obj.mDoc) {
                if (entry.value != null) {
                    result[entry.key] = entry.value!!
                }
            }
            return result
        }

        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): OfferCategoryWrapper {
            // Goes through the primary constructor, so the document passes through ensureTypes and
            // rebind.
            return OfferCategoryWrapper(doc)
        }

        @JvmStatic
        override fun create(): OfferCategoryWrapper {
            // Behaves like the no-argument constructor, differing only in the HashMap used as the
            // empty starting document.
            return OfferCategoryWrapper(HashMap())
        }
    }

    class Mapper : IMapifyable<OfferCategoryWrapper> {
        override fun fromMap(map: Map<String, Any?>): OfferCategoryWrapper {
            // toMutableMap copies the incoming map before create, and ensureTypes copies it again,
            // so the wrapper never shares the caller's top-level map.
            return OfferCategoryWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: OfferCategoryWrapper): MutableMap<String, Any?> {
            // Delegates to the instance toMap, so null-valued entries are dropped here too.
            return obj.toMap()
        }
    }
}
