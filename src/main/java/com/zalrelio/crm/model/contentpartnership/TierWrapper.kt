/*
 * Wraps a string-keyed map as a typed tier record. Each property reads its own key from mDoc and
 * casts or converts the raw value. A failure is reported through
 * PersistenceConfig.onTypeConversionError and the property reads as null instead of throwing.
 * Construction runs the incoming map through ensureTypes and then rebind, so the wrapper keeps its
 * own copy rather than the caller's map. Setters write back into that copy, toMap exports only the
 * non-null entries, and Mapper plus the companion let the mapify framework and callers create and
 * serialize instances.
 */
package com.zalrelio.crm.model.contentpartnership

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * A tier in a content partnership program
 */
@Mapifyable(TierWrapper.Mapper::class)
class TierWrapper(doc: MutableMap<String, Any?>) : Tier(), MapSupport, ITier, MandatoryCheck {
    /**
     * Backing store for every property. It is replaced wholesale by rebind, so a reference to an
     * earlier mDoc stops reflecting the wrapper.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()
    override fun toMap(): Map<String, Any?> = Companion.toMap(this)
    /**
     * Merges into the current map without running ensureTypes, so an Int for gracePeriod passed
     * here is stored as given, not through IntConverterInstance.write.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    /**
     * Gives an empty record whose properties all read null (the list properties included, since
     * nothing is stored yet).
     */
    constructor() : this(mutableMapOf())

    init {
        // The order matters: ensureTypes returns a fresh HashMap copy and rebind builds mDoc from
        // it, so later setter calls never alter the caller's doc.
        rebind(ensureTypes(doc))
    }

    private fun addConstants(map: MutableMap<String, Any?>) {}

    // No default values are defined for this type, so nothing is copied.
    private fun addDefaults(map: MutableMap<String, Any?>) {
        for (entry in mutableMapOf<String, Any?>().entries) {
            if (entry.value != null) {
                map[entry.key] = entry.value!!
            }
        }
    }

    fun builder(): Builder = Builder(this)

    // Converts raw values of typed fields into their stored representation.
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // Copying first means only the copy has gracePeriod replaced, and the caller's map is left
        // untouched.
        val result = HashMap<String, Any?>()
        result.putAll(doc)
        val key = GRACE_PERIOD
        val converter = IntConverterInstance
        val value = result[key]
        if (value != null) {
            try {
                // Only an Int is converted; any other non-null type is left as is for the getter
                // to handle. If write returns null, the original Int stays in place.
                if (value is Int) {
                    val converted = converter.write(value)
                    if (converted != null) {
                        result.replace(key, converted)
                    }
                }
            } catch (e: Exception) {
                // The failure is reported but not rethrown, so construction still succeeds with
                // the unconverted value kept under the key.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Unit::class))
            }
        }
        return result
    }

    /**
     * Starts from a new map and layers defaults, then the given doc, then constants, so doc
     * entries override defaults and constants override doc entries.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    override var availableForSelection: Boolean?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val key = AVAILABLE_FOR_SELECTION
            // Because of the elvis operator, a key that is present with an explicit null behaves
            // like a missing key and falls through to the defaults lookup.
            val value = mDoc[key] ?: defaults[key]
            var result: Boolean? = null
            if (value != null) {
                try {
                    // A stored value of another type, such as the string "true", makes the cast
                    // throw. The error is reported and the getter returns null rather than
                    // failing.
                    result = value as Boolean
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Boolean::class))
                }
            }
            return result
        }
        set(value) {
            // Assigning null stores an explicit null entry, which toMap later drops from its
            // output.
            mDoc[AVAILABLE_FOR_SELECTION] = value
        }

    override var description: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val key = DESCRIPTION
            val value = mDoc[key] ?: defaults[key]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[DESCRIPTION] = value
        }

    override var gracePeriod: Int?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val key = GRACE_PERIOD
            val converter = IntConverterInstance
            val value = mDoc[key] ?: defaults[key]
            var result: Int? = null
            if (value != null) {
                try {
                    // Any Number is accepted here, e.g. a Long or Double read from a document, and
                    // converter.read decides the Int. A non-Number such as a String makes the cast
                    // throw, which is reported, and the getter yields null.
                    result = converter.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Int::class))
                }
            }
            return result
        }
        set(value) {
            // Stores the converter's written form, the same transformation ensureTypes applies on
            // construction, so reads and writes both go through IntConverterInstance.
            mDoc[GRACE_PERIOD] = IntConverterInstance.write(value)
        }

    override var initial: Boolean?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val key = INITIAL
            val value = mDoc[key] ?: defaults[key]
            var result: Boolean? = null
            if (value != null) {
                try {
                    result = value as Boolean
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Boolean::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[INITIAL] = value
        }

    override var name: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val key = NAME
            val value = mDoc[key] ?: defaults[key]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[NAME] = value
        }

    override var paymentOptions: List<PaymentOptionWrapper>?
        @Suppress("UNCHECKED_CAST")
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val key = PAYMENT_OPTIONS
            val value = mDoc[key] ?: defaults[key]
            var result: List<PaymentOptionWrapper>? = null
            if (value != null) {
                try {
                    val items = ArrayList<PaymentOptionWrapper>()
                    // If the stored value is not a List, this cast throws; the outer catch reports
                    // it against List::class and the whole property reads as null.
                    for (item in value as List<*>) {
                        // Each element is converted on its own: a malformed element is reported
                        // and dropped. For example, three stored maps with one bad entry return a
                        // two-item list.
                        val wrapper: PaymentOptionWrapper? = try {
                            PaymentOptionWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, item, PaymentOptionWrapper::class))
                            null
                        }
                        if (wrapper != null) {
                            items.add(wrapper)
                        }
                    }
                    // A new ArrayList is built on every read, so adding to or removing from the
                    // returned list does not change mDoc; use the setter to persist changes.
                    result = items
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, List::class))
                }
            }
            return result
        }
        set(value) {
            // Null is stored as an empty list rather than removed, so after setting null the
            // getter returns an empty list, not null, and toMap still exports the key.
            mDoc[PAYMENT_OPTIONS] = if (value != null) PaymentOptionWrapper.toMap(value) else emptyList<Any>()
        }

    override var tierId: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val key = TIER_ID
            val value = mDoc[key] ?: defaults[key]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[TIER_ID] = value
        }

    override var upgrades: List<UpgradeWrapper>?
        @Suppress("UNCHECKED_CAST")
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val key = UPGRADES
            val value = mDoc[key] ?: defaults[key]
            var result: List<UpgradeWrapper>? = null
            if (value != null) {
                try {
                    val items = ArrayList<UpgradeWrapper>()
                    for (item in value as List<*>) {
                        val wrapper: UpgradeWrapper? = try {
                            UpgradeWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, item, UpgradeWrapper::class))
                            null
                        }
                        if (wrapper != null) {
                            items.add(wrapper)
                        }
                    }
                    result = items
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, List::class))
                }
            }
            return result
        }
        set(value) {
            // As with paymentOptions, null becomes a stored empty list, and each element is
            // serialized through UpgradeWrapper.toMap.
            mDoc[UPGRADES] = if (value != null) UpgradeWrapper.toMap(value) else emptyList<Any>()
        }

    override fun validate() {}

    /**
     * Holds the wrapper that builder() was called on rather than a copy, so every setter changes
     * that instance immediately, before exit is reached.
     */
    class Builder {
        val obj: TierWrapper

        constructor(parent: TierWrapper) {
            obj = parent
        }

        /**
         * Runs validate on the same instance and returns it, ending a chained sequence of setter
         * calls.
         */
        fun exit(): TierWrapper {
            obj.validate()
            return obj
        }

        fun setAvailableForSelection(value: Boolean): Builder {
            obj.availableForSelection = value
            return this
        }

        fun setDescription(value: String): Builder {
            obj.description = value
            return this
        }

        /**
         * Setters take non-null values only; clearing a field requires assigning null to the
         * property directly.
         */
        fun setGracePeriod(value: Int): Builder {
            obj.gracePeriod = value
            return this
        }

        fun setInitial(value: Boolean): Builder {
            obj.initial = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setPaymentOptions(value: List<PaymentOptionWrapper>): Builder {
            obj.paymentOptions = value
            return this
        }

        fun setTierId(value: String): Builder {
            obj.tierId = value
            return this
        }

        fun setUpgrades(value: List<UpgradeWrapper>): Builder {
            obj.upgrades = value
            return this
        }
    }

    class Mapper : IMapifyable<TierWrapper> {
        /**
         * The map is copied into a mutable one before create, so a read-only input map is accepted
         * and left unchanged.
         */
        override fun fromMap(map: Map<String, Any?>): TierWrapper = TierWrapper.create(map.toMutableMap())

        override fun toMap(obj: TierWrapper): Map<String, Any?> = obj.toMap()
    }

    companion object : WrapperCompanion<TierWrapper>() {
        @JvmStatic
        override fun toMap(obj: TierWrapper?): MutableMap<String, Any?> {
            // A null wrapper yields an empty mutable map instead of null.
            if (obj == null) return mutableMapOf()
            val ret: MutableMap<String, Any?> = mutableMapOf()
            // Entries with null values are skipped, so a property set to null is absent from the
            // result, while a list property set to null still appears as an empty list.
            obj.mDoc.forEach { e ->
                val v: Any? = e.value
                if (v != null) ret[e.key] = v
            }
            return ret
        }

        @JvmStatic
        override fun create(): TierWrapper = TierWrapper(HashMap())

        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): TierWrapper = TierWrapper(doc)

        /**
         * These strings are the map keys every getter, setter and ensureTypes use; changing one
         * changes which stored entries the matching property reads and writes.
         */
        @JvmField
        val AVAILABLE_FOR_SELECTION: String = "availableForSelection"
        @JvmField
        val TIER_ID: String = "tierId"
        @JvmField
        val INITIAL: String = "initial"
        @JvmField
        val NAME: String = "name"
        @JvmField
        val DESCRIPTION: String = "description"
        @JvmField
        val GRACE_PERIOD: String = "gracePeriod"
        @JvmField
        val PAYMENT_OPTIONS: String = "paymentOptions"
        @JvmField
        val UPGRADES: String = "upgrades"
    }
}
