/*
 * Wraps a string-keyed map as a loyalty-points record whose two string properties, amount and
 * points, read and write straight through a private backing map. The constructor copies the
 * incoming map and rebinds onto a fresh internal map. The companion's create and the Mapper's
 * fromMap both go through that constructor, and toMap goes back out through the companion. The
 * Builder edits the wrapper it was given and validates on exit. Failed casts on reads are reported
 * to PersistenceConfig instead of being thrown.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(LoyaltyPointsWrapper.Mapper::class)
class LoyaltyPointsWrapper(doc: MutableMap<String, Any>) : LoyaltyPoints(), MapSupport, ILoyaltyPoints, MandatoryCheck {

    companion object : WrapperCompanion<LoyaltyPointsWrapper>() {
        /**
         * Map keys used by the points and amount accessors.
         */
        const val POINTS: String = "points"
        const val AMOUNT: String = "amount"

        // Copies the document, leaving out entries whose value is null
        @JvmStatic
        override fun toMap(obj: LoyaltyPointsWrapper?): Map<String, Any> {
            // A null wrapper yields an empty map, never null.
            if (obj == null) {
                return LinkedHashMap()
            }
            val result = LinkedHashMap<String, Any>()
            for (entry in obj.mDoc.entries) {
                if (entry.value != null) {
                    result[entry.key] = entry.value!!
                }
            }
            return result
        }

        @JvmStatic
        override fun create(doc: MutableMap<String, Any>): LoyaltyPointsWrapper {
            return LoyaltyPointsWrapper(doc)
        }

        @JvmStatic
        override fun create(): LoyaltyPointsWrapper {
            return LoyaltyPointsWrapper(HashMap())
        }
    }

    class Mapper : IMapifyable<LoyaltyPointsWrapper> {
        override fun fromMap(map: Map<String, Any>): LoyaltyPointsWrapper {
            // toMutableMap hands the constructor a new map, so the wrapper does not keep the
            // caller's map.
            return LoyaltyPointsWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyPointsWrapper): Map<String, Any> {
            return obj.toMap()
        }
    }

    /**
     * This initializer runs before the init block below, so the map that rebind assigns there is
     * the one kept.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    constructor(): this(LinkedHashMap())

    init {
        // Because of the copy, later changes to the caller's map are not seen by this wrapper.
        rebind(ensureTypes(doc))
    }

    fun builder(): Builder {
        return Builder(this)
    }

    class Builder(parent: LoyaltyPointsWrapper) {
        /**
         * No copy is made: setters change the parent in place, and exit returns that same
         * instance.
         */
        val obj: LoyaltyPointsWrapper = parent
        fun exit(): LoyaltyPointsWrapper {
            obj.validate()
            return obj
        }

        fun setAmount(value: String): Builder {
            obj.amount = value
            return this
        }

        fun setPoints(value: String): Builder {
            obj.points = value
            return this
        }
    }

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val res = HashMap<String, Any>()
        res.putAll(doc)
        return res
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
        for (entry in LinkedHashMap<String, Any?>().entries) {
            if (entry.value != null) {
                doc[entry.key] = entry.value!!
            }
        }
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {}
    override fun validate() {}

    override fun toMap(): Map<String, Any> {
        return LoyaltyPointsWrapper.toMap(this)
    }

    /**
     * Later steps overwrite earlier ones: doc values replace defaults, and constants are applied
     * last. Any key not in doc is dropped.
     */
    fun rebind(doc: Map<String, Any>) {
        mDoc = LinkedHashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * Unlike rebind, this merges into the current map and keeps keys the argument does not
     * mention.
     */
    override fun setAll(map: Map<String, Any>) {
        mDoc.putAll(map)
    }

    override var amount: String?
        get() {
            val defaults = LinkedHashMap<String, Any?>()
            // The fallback is used only when the key is absent or null. For example, if
            // mDoc["amount"] holds the Int 5, the cast fails, the error is reported, and the
            // getter returns null.
            val value = mDoc[AMOUNT] ?: defaults[AMOUNT]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, AMOUNT, value, String::class))
                }
            }
            return result
        }
        set(value) {
            // Assigning null stores a null entry instead of removing the key, and toMap then
            // leaves it out.
            mDoc[AMOUNT] = value
        }
    override var points: String?
        get() {
            val defaults = LinkedHashMap<String, Any?>()
            // Same lookup, cast and error reporting as amount, under the "points" key.
            val value = mDoc[POINTS] ?: defaults[POINTS]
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
            mDoc[POINTS] = value
        }
}
