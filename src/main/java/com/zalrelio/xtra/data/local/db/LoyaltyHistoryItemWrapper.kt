/*
 * Wraps one loyalty history entry as a map-backed document, with typed nullable properties that
 * read from and write to the private `mDoc` map. The constructor copies the incoming map and runs
 * `ensureTypes`, so `code` and `transactionCode` are held in `IntConverterInstance`'s written form
 * before `rebind` fills `mDoc`. Getters cast or convert the stored value; on failure they report
 * to `PersistenceConfig.onTypeConversionError` and return null. `Builder` edits the same instance
 * in place, and `toMap` output leaves out null entries.
 */
package com.zalrelio.xtra.data.local.db

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Points mapify at the nested `Mapper`, so conversion goes through the constructor path and
 * through the companion's null-dropping `toMap`.
 */
@Mapifyable(LoyaltyHistoryItemWrapper.Mapper::class)
class LoyaltyHistoryItemWrapper : LoyaltyHistoryItem, MapSupport, ILoyaltyHistoryItem, MandatoryCheck {
    /**
     * Builder of [LoyaltyHistoryItemWrapper]
     *
     * @property obj the object
     */
    class Builder(parent: LoyaltyHistoryItemWrapper) {
        val obj: LoyaltyHistoryItemWrapper = parent

        /**
         * `validate()` has no checks in this class, so `exit()` always returns the same object
         * unchanged.
         */
        fun exit(): LoyaltyHistoryItemWrapper {
            obj.validate()
            return obj
        }

        fun setBlocked(value: Boolean): Builder {
            obj.blocked = value
            return this
        }

        /**
         * Goes through the `code` property setter, so the value is stored in
         * `IntConverterInstance`'s written form, not as the raw Int.
         */
        fun setCode(value: Int): Builder {
            obj.code = value
            return this
        }

        fun setCreatedOn(value: String): Builder {
            obj.createdOn = value
            return this
        }

        fun setPoints(value: String): Builder {
            obj.points = value
            return this
        }

        fun setPointsAvailableFrom(value: String): Builder {
            obj.pointsAvailableFrom = value
            return this
        }

        fun setTransactionCode(value: Int): Builder {
            obj.transactionCode = value
            return this
        }
    }
    companion object: WrapperCompanion<LoyaltyHistoryItemWrapper>() {
        const val BLOCKED = "blocked"
        const val CODE = "code"
        const val TRANSACTION_CODE = "transactionCode"
        const val CREATED_ON = "createdOn"
        const val POINTS = "points"
        const val POINTS_AVAILABLE_FROM = "pointsAvailableFrom"

        /**
         * A null object gives an empty map, and keys whose value is null are dropped. For example,
         * `mDoc` `{blocked=true, points=null}` becomes `{blocked=true}`, so a property set to null
         * is absent from the output rather than present as null.
         */
        override fun toMap(obj: LoyaltyHistoryItemWrapper?): Map<String, Any> {
            if (obj == null) {
                return LinkedHashMap<String, Any>()
            }
            val m = obj.mDoc
            val r = LinkedHashMap<String, Any>()
            m.forEach { (k, v) ->
                if (v != null) {
                    r[k] = v
                }
            }
            return r
        }

        /**
         * Both factories go through the map constructor, so `ensureTypes` runs on every document
         * created here.
         */
        override fun create(doc: Map<String, Any?>) = LoyaltyHistoryItemWrapper(doc)
        override fun create() = LoyaltyHistoryItemWrapper(HashMap<String, Any?>())
    }

    class Mapper: IMapifyable<LoyaltyHistoryItemWrapper> {
        /**
         * Copies the map before `create`, and `create` then runs the constructor, which copies it
         * again in `ensureTypes`, so the caller's map is never changed.
         */
        override fun fromMap(map: Map<String, Any>): LoyaltyHistoryItemWrapper = Companion.create(map.toMutableMap())
        override fun toMap(obj: LoyaltyHistoryItemWrapper): Map<String, Any> = obj.toMap()
    }

    /**
     * Constructor of [LoyaltyHistoryItemWrapper]
     *
     * @param doc the document
     */
    constructor(doc: Map<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Constructor of [LoyaltyHistoryItemWrapper]
     *
     */
    constructor() : this(LinkedHashMap<String, Any?>())

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defaults = LinkedHashMap<String, Any?>() as Map<String, Any?>
        defaults.forEach { (k, v) ->
            if (v != null) {
                map[k] = v
            }
        }
    }

    fun builder(): LoyaltyHistoryItemWrapper.Builder {
        return LoyaltyHistoryItemWrapper.Builder(this)
    }

    /**
     * Only `code` and `transactionCode` are converted, and only when the value is an `Int`. A
     * `Long` or `Double` under those keys is left as it is. If `write` throws, the error is
     * reported and the original value stays in the copy.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val ctypes = HashMap<String, Any?>()
        ctypes.putAll(doc)
        // Integer values are stored in their converted form
        val codeValue = ctypes[CODE]
        if (codeValue != null) {
            try {
                if (codeValue is Int) {
                    val converted = IntConverterInstance.write(codeValue)
                    if (converted != null) {
                        ctypes.replace(CODE, converted)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CODE, codeValue, Unit::class))
            }
        }
        val transactionCodeValue = ctypes[TRANSACTION_CODE]
        if (transactionCodeValue != null) {
            try {
                if (transactionCodeValue is Int) {
                    val converted = IntConverterInstance.write(transactionCodeValue)
                    if (converted != null) {
                        ctypes.replace(TRANSACTION_CODE, converted)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TRANSACTION_CODE, transactionCodeValue, Unit::class))
            }
        }
        return ctypes
    }

    /**
     * Each getter checks `mDoc` first and falls back to a freshly built, empty defaults map, so in
     * effect only `mDoc` is read. A wrong type, such as the String "yes" under `blocked`, fails
     * the cast, is reported with `Boolean::class` and yields null.
     */
    override var blocked: Boolean?
        get() {
            val defaults = LinkedHashMap<String, Any?>()
            val value = this.mDoc[BLOCKED] ?: defaults[BLOCKED]
            var result: Boolean? = null
            if (value != null) {
                try {
                    result = value as Boolean
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BLOCKED, value, Boolean::class))
                }
            }
            return result
        }
        set(value) {
            this.mDoc[BLOCKED] = value
        }

    /**
     * The stored value must be a `Number` for `read`. A String such as "5" fails the cast inside
     * the `try`, is reported with `Int::class` and yields null.
     */
    override var code: Int?
        get() {
            val defaults = LinkedHashMap<String, Any?>()
            val value = this.mDoc[CODE] ?: defaults[CODE]
            var result: Any? = null
            if (value != null) {
                try {
                    result = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CODE, value, Int::class))
                }
            }
            return result as Int?
        }
        set(value) {
            // Stores the written form so it matches what `ensureTypes` produces and what the
            // getter expects to pass to `read`.
            this.mDoc[CODE] = IntConverterInstance.write(value)
        }

    override var createdOn: String?
        get() {
            val defaults = LinkedHashMap<String, Any?>()
            val value = this.mDoc[CREATED_ON] ?: defaults[CREATED_ON]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CREATED_ON, value, String::class))
                }
            }
            return result
        }
        set(value) {
            this.mDoc[CREATED_ON] = value
        }

    override var points: String?
        get() {
            val defaults = LinkedHashMap<String, Any?>()
            val value = this.mDoc[POINTS] ?: defaults[POINTS]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, POINTS, value, String::class))
                }
            }
            return result
        }
        set(value) {
            this.mDoc[POINTS] = value
        }

    override var pointsAvailableFrom: String?
        get() {
            val defaults = LinkedHashMap<String, Any?>()
            val value = this.mDoc[POINTS_AVAILABLE_FROM] ?: defaults[POINTS_AVAILABLE_FROM]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, POINTS_AVAILABLE_FROM, value, String::class))
                }
            }
            return result
        }
        set(value) {
            this.mDoc[POINTS_AVAILABLE_FROM] = value
        }

    /**
     * Mirrors `code`: the value is stored through `IntConverterInstance.write` and read back
     * through `read` after a `Number` cast.
     */
    override var transactionCode: Int?
        get() {
            val defaults = LinkedHashMap<String, Any?>()
            val value = this.mDoc[TRANSACTION_CODE] ?: defaults[TRANSACTION_CODE]
            var result: Any? = null
            if (value != null) {
                try {
                    result = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TRANSACTION_CODE, value, Int::class))
                }
            }
            return result as Int?
        }
        set(value) {
            this.mDoc[TRANSACTION_CODE] = IntConverterInstance.write(value)
        }

    /**
     * Replaces `mDoc` with a fresh map, so earlier values are discarded. Because the steps run
     * defaults, then `doc`, then constants, `doc` overrides defaults and constants would override
     * `doc`. `rebind` does not call `ensureTypes`, so raw Ints passed here stay unconverted.
     */
    fun rebind(doc: Map<String, Any?>) {
        this.mDoc = mutableMapOf<String, Any?>()
        this.addDefaults(mDoc)
        this.mDoc.putAll(doc)
        this.addConstants(mDoc)
    }

    /**
     * Merges into `mDoc` without `ensureTypes`, so Int codes passed here are stored unconverted.
     * Keys that are absent from `map` keep their current values.
     */
    override fun setAll(map: Map<String, Any?>) {
        this.mDoc.putAll(map)
    }







    override fun validate() {
    }

    /**
     * Sole storage behind every property. It is initialised before the constructor body runs and
     * is then replaced by `rebind`.
     */
    private var mDoc = LinkedHashMap<String, Any?>() as MutableMap<String, Any?>

    /**
     * Delegates to the companion, so null-valued entries are dropped here as well.
     */
    override fun toMap(): Map<String, Any> {
        return Companion.toMap(this)
    }
}
