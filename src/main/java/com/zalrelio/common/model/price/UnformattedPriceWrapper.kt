/*
 * Wraps a string-keyed map as a price record with five whole-number fields and three text fields,
 * storing every value in one backing map. Construction first copies the input and passes the five
 * number fields through IntConverterInstance in ensureTypes, then rebind makes that copy the
 * backing map. Each property getter reads its key from the backing map, converts or casts it, and
 * reports a failed conversion to PersistenceConfig.onTypeConversionError instead of throwing,
 * returning null. Setters and the Builder write straight into the same map, and toMap exports it
 * without its null-valued entries.
 */
package com.zalrelio.common.model.price

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * The Mapper named here supplies the map-to-object and object-to-map conversion for this type,
 * delegating to create and toMap.
 */
@Mapifyable(UnformattedPriceWrapper.Mapper::class)
class UnformattedPriceWrapper(doc: Map<String, Any?>) : UnformattedPrice(),
    MapSupport,
    IUnformattedPrice,
    MandatoryCheck {

    /**
     * Holds all field values by their key constants. rebind replaces this whole map, while setters
     * and setAll change it in place.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Starts from an empty document, so every getter returns null until a value is set.
     */
    constructor() : this(mutableMapOf())

    /**
     * Type normalisation must run before rebind, because rebind stores what it is given as is.
     */
    init {
        val inputDoc = ensureTypes(doc)
        rebind(inputDoc)
    }

    /**
     * Factory and export functions shared by the Mapper and by callers that hold no instance.
     */
    companion object : WrapperCompanion<UnformattedPriceWrapper>() {

        /**
         * Key names used both in the backing map and in the map that toMap produces.
         */
        const val STANDARD = "standard"

        const val OLD = "old"

        const val LOYALTY = "loyalty"

        const val LOYALTY_UNIT = "loyaltyUnit"

        const val LOYALTY_OLD = "loyaltyOld"

        const val LOYALTY_NORMAL_UNIT = "loyaltyNormalUnit"

        const val LOYALTY_BASE = "loyaltyBase"

        const val BASE = "base"

        @JvmStatic
        override fun create(): UnformattedPriceWrapper {
            return UnformattedPriceWrapper()
        }

        @JvmStatic
        override fun create(doc: Map<String, Any?>): UnformattedPriceWrapper {
            return UnformattedPriceWrapper(doc)
        }

        @JvmStatic
        override fun toMap(obj: UnformattedPriceWrapper?): Map<String, Any?> {
            // A null wrapper exports as an empty map rather than failing.
            if (obj == null) return mutableMapOf()
            // filterValues builds a new map, so callers never get the live backing map, and keys
            // whose value is null are left out. For example, after setOld(null) is never called
            // and standard is set to null, neither key appears in the result.
            return obj.mDoc.filterValues { it != null } as MutableMap<String, Any?>
        }
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {}
    /**
     * Meant to run before the input entries are copied in, so that any input value overrides a
     * default.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        // no attribute declares a default value, so nothing is copied
        val d = mutableMapOf<String, Any?>()
        d.filter { it.value != null }.toMap(doc)
    }

    /**
     * Goes through the companion so instance and static export give the same result.
     */
    override fun toMap(): Map<String, Any?> {
        return Companion.toMap(this)
    }

    /**
     * A builder API starter
     *
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Changes the wrapper it was built from rather than a copy, so values set through the Builder
     * show up on that same instance at once.
     */
    class Builder(parent: UnformattedPriceWrapper) {
        val obj: UnformattedPriceWrapper = parent

        fun setBase(value: String): Builder {
            obj.base = value
            return this
        }

        fun setLoyalty(value: Int): Builder {
            obj.loyalty = value
            return this
        }

        fun setLoyaltyBase(value: String): Builder {
            obj.loyaltyBase = value
            return this
        }

        fun setLoyaltyNormalUnit(value: Int): Builder {
            obj.loyaltyNormalUnit = value
            return this
        }

        fun setLoyaltyOld(value: Int): Builder {
            obj.loyaltyOld = value
            return this
        }

        fun setLoyaltyUnit(value: Int): Builder {
            obj.loyaltyUnit = value
            return this
        }

        fun setOld(value: String): Builder {
            obj.old = value
            return this
        }

        fun setStandard(value: Int): Builder {
            obj.standard = value
            return this
        }

        /**
         * Runs validate before handing back the same instance that was passed to the Builder.
         */
        fun exit(): UnformattedPriceWrapper {
            obj.validate()
            return obj
        }
    }

    /**
     * Ensures that a document is being correctly parsed to fit the data type of an attribute
     *
     * @param doc
     * @return The parsed doc
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // A new map is built so the caller's map is never changed. Every input entry is copied
        // first, and only the known number keys are then overwritten.
        val localDoc = HashMap<String, Any?>()
        // extract the data from the doc into the local
        doc.toMap(localDoc)
        // for all declared (and known) attributes we try to convert to the expected type

        // standard converter: IntConverterInstance
        var obj = doc[STANDARD]
        // Missing or null values are left as they are. Only the five number keys are handled, and
        // the text keys keep their input values.
        if (obj != null) {
            var converter = IntConverterInstance
            try {
                val key = STANDARD
                // Only Int values are rewritten through the converter; a Long or a String under
                // this key is copied unchanged. replace succeeds because the key was copied in
                // above. A null result from write leaves the original value in place.
                if (obj is Int) converter.write(obj)?.let { localDoc.replace(key, it) }
            } catch (e: Exception) {
                // A converter failure is reported and the original value stays in the copy, so one
                // bad field does not stop the others from being processed.
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        e, STANDARD, obj, Unit::class
                    )
                )
            }
        }
        // loyalty converter: IntConverterInstance
        obj = doc[LOYALTY]
        if (obj != null) {
            var converter = IntConverterInstance
            try {
                val key = LOYALTY
                if (obj is Int) converter.write(obj)?.let { localDoc.replace(key, it) }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        e, LOYALTY, obj, Unit::class
                    )
                )
            }
        }
        // loyaltyUnit converter: IntConverterInstance
        obj = doc[LOYALTY_UNIT]
        if (obj != null) {
            var converter = IntConverterInstance
            try {
                val key = LOYALTY_UNIT
                if (obj is Int) converter.write(obj)?.let { localDoc.replace(key, it) }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        e, LOYALTY_UNIT, obj, Unit::class
                    )
                )
            }
        }
        // loyaltyOld converter: IntConverterInstance
        obj = doc[LOYALTY_OLD]
        if (obj != null) {
            var converter = IntConverterInstance
            try {
                val key = LOYALTY_OLD
                if (obj is Int) converter.write(obj)?.let { localDoc.replace(key, it) }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        e, LOYALTY_OLD, obj, Unit::class
                    )
                )
            }
        }
        // loyaltyNormalUnit converter: IntConverterInstance
        obj = doc[LOYALTY_NORMAL_UNIT]
        if (obj != null) {
            var converter = IntConverterInstance
            try {
                val key = LOYALTY_NORMAL_UNIT
                if (obj is Int) converter.write(obj)?.let { localDoc.replace(key, it) }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        e, LOYALTY_NORMAL_UNIT, obj, Unit::class
                    )
                )
            }
        }
        // Returns the copy, whose keys match the input and whose number values may have been
        // rewritten.
        return localDoc
    }

    /**
     * The getter accepts any Number stored under the key, such as a Long read back from storage,
     * and hands it to the converter. A value that is not a Number fails the cast, which is caught,
     * reported with Int as the target type, and leaves the result null.
     */
    override var standard: Int?
        get() {
            var converter = IntConverterInstance
            var obj = mDoc[STANDARD]
            // fall back to the (empty) defaults
            if (obj == null) obj = mutableMapOf<String, Any?>()[STANDARD]
            var value: Int? = null
            if (obj != null) {
                try {
                    value = converter.read(obj as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e, STANDARD, obj, Int::class
                        )
                    )
                }
            }
            return value
        }
        set(value) {
            // Stores the converter output, which may be null. A null entry stays in the backing
            // map but is left out by toMap.
            mDoc.put(STANDARD, IntConverterInstance.write(value))
        }

    /**
     * Text getters only cast. A stored 5 under this key fails the cast, is reported with String as
     * the target type, and the getter returns null.
     */
    override var old: String?
        get() {
            var obj = mDoc[OLD]
            // fall back to the (empty) defaults
            if (obj == null) obj = mutableMapOf<String, Any?>()[OLD]
            var value: String? = null
            if (obj != null) {
                try {
                    value = obj as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e, OLD, obj, String::class
                        )
                    )
                }
            }
            return value
        }
        set(value) {
            // Text values are stored without conversion, and setters never run the ensureTypes
            // step.
            mDoc.put(OLD, value)
        }

    override var loyalty: Int?
        get() {
            var converter = IntConverterInstance
            var obj = mDoc[LOYALTY]
            // fall back to the (empty) defaults
            if (obj == null) obj = mutableMapOf<String, Any?>()[LOYALTY]
            var value: Int? = null
            if (obj != null) {
                try {
                    value = converter.read(obj as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e, LOYALTY, obj, Int::class
                        )
                    )
                }
            }
            return value
        }
        set(value) {
            mDoc.put(LOYALTY, IntConverterInstance.write(value))
        }

    override var loyaltyUnit: Int?
        get() {
            var converter = IntConverterInstance
            var obj = mDoc[LOYALTY_UNIT]
            // fall back to the (empty) defaults
            if (obj == null) obj = mutableMapOf<String, Any?>()[LOYALTY_UNIT]
            var value: Int? = null
            if (obj != null) {
                try {
                    value = converter.read(obj as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e, LOYALTY_UNIT, obj, Int::class
                        )
                    )
                }
            }
            return value
        }
        set(value) {
            mDoc.put(LOYALTY_UNIT, IntConverterInstance.write(value))
        }

    override var loyaltyOld: Int?
        get() {
            var converter = IntConverterInstance
            var obj = mDoc[LOYALTY_OLD]
            // fall back to the (empty) defaults
            if (obj == null) obj = mutableMapOf<String, Any?>()[LOYALTY_OLD]
            var value: Int? = null
            if (obj != null) {
                try {
                    value = converter.read(obj as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e, LOYALTY_OLD, obj, Int::class
                        )
                    )
                }
            }
            return value
        }
        set(value) {
            mDoc.put(LOYALTY_OLD, IntConverterInstance.write(value))
        }

    override var loyaltyNormalUnit: Int?
        get() {
            var converter = IntConverterInstance
            var obj = mDoc[LOYALTY_NORMAL_UNIT]
            // fall back to the (empty) defaults
            if (obj == null) obj = mutableMapOf<String, Any?>()[LOYALTY_NORMAL_UNIT]
            var value: Int? = null
            if (obj != null) {
                try {
                    value = converter.read(obj as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e, LOYALTY_NORMAL_UNIT, obj, Int::class
                        )
                    )
                }
            }
            return value
        }
        set(value) {
            mDoc.put(LOYALTY_NORMAL_UNIT, IntConverterInstance.write(value))
        }

    override var loyaltyBase: String?
        get() {
            var obj = mDoc[LOYALTY_BASE]
            // fall back to the (empty) defaults
            if (obj == null) obj = mutableMapOf<String, Any?>()[LOYALTY_BASE]
            var value: String? = null
            if (obj != null) {
                try {
                    value = obj as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e, LOYALTY_BASE, obj, String::class
                        )
                    )
                }
            }
            return value
        }
        set(value) {
            mDoc.put(LOYALTY_BASE, value)
        }

    override var base: String?
        get() {
            var obj = mDoc[BASE]
            // fall back to the (empty) defaults
            if (obj == null) obj = mutableMapOf<String, Any?>()[BASE]
            var value: String? = null
            if (obj != null) {
                try {
                    value = obj as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e, BASE, obj, String::class
                        )
                    )
                }
            }
            return value
        }
        set(value) {
            mDoc.put(BASE, value)
        }

    /**
     * Rebinds the object to another document that is used for further operations
     *
     * @param doc
     */
    fun rebind(doc: Map<String, Any?>) {
        // A new map is used so the caller's map is never aliased. Assigning it to mDoc before
        // filling it is fine because the same object is then filled.
        val localDoc = mutableMapOf<String, Any?>()
        // The order matters: defaults go in first, then the document's own entries, then constants
        // last, so input overrides defaults and constants override input.
        addDefaults(localDoc)
        mDoc = localDoc
        localDoc.putAll(doc)
        addConstants(localDoc)
    }

    /**
     * Merges entries into the existing map without the type normalisation done at construction.
     * Keys not present in the argument keep their current values.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    override fun validate() {}

    /**
     * Used through the Mapifyable annotation to turn a plain map into this wrapper and back.
     */
    class Mapper : IMapifyable<UnformattedPriceWrapper> {
        override fun fromMap(map: Map<String, Any?>): UnformattedPriceWrapper {
            // The input is copied with toMutableMap, and the constructor then copies and
            // normalises it again, so the caller's map is not changed.
            return UnformattedPriceWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: UnformattedPriceWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
