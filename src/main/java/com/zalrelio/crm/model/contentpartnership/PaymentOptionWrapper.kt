/*
 * Wraps a string-keyed map as a typed payment option, storing each field under a fixed key and
 * passing price, loyalty points and discount through Int and Double converters on every read and
 * write. Construction first runs the incoming map through ensureTypes, which copies it and
 * rewrites Int and Double values into their stored form, then through rebind, which makes that
 * copy the backing map. Getters read the backing map and send any failed cast or conversion to
 * PersistenceConfig.onTypeConversionError, returning null instead of throwing. The Builder edits
 * the instance it came from and runs validate on exit, while Mapper and toMap turn the wrapper
 * back into a map without its null entries.
 */
package com.zalrelio.crm.model.contentpartnership

import com.zalrelio.common.cbl.typeconverters.DoubleConverterInstance
import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(PaymentOptionWrapper.Mapper::class)
class PaymentOptionWrapper(doc: MutableMap<String, Any?>): PaymentOption(), MapSupport, IPaymentOption, MandatoryCheck {

    /**
     * Backing store for every property. rebind replaces it with a new map, while setAll and the
     * property setters write into the current one.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * Starts from an empty map but still goes through init, so both constructors share one setup
     * path.
     */
    constructor(): this(LinkedHashMap())

    init {
        // ensureTypes must run before rebind so numeric values are already in stored form when
        // they become mDoc. Both steps copy, so later changes to the caller's map never reach this
        // wrapper.
        rebind(ensureTypes(doc))
    }

    companion object : WrapperCompanion<PaymentOptionWrapper>() {

        /**
         * These keys are the names the fields are stored under, and both the getters and
         * ensureTypes look values up by them.
         */
        const val OPTION_ID = "optionId"

        const val NAME = "name"

        const val PRICE = "price"

        const val LOYALTY_POINTS = "loyaltyPoints"

        const val DISCOUNT = "discount"

        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): PaymentOptionWrapper {
            return PaymentOptionWrapper(doc)
        }

        @JvmStatic
        override fun create(): PaymentOptionWrapper {
            return PaymentOptionWrapper(HashMap<String, Any?>())
        }

        @JvmStatic
        override fun toMap(obj: PaymentOptionWrapper?): MutableMap<String, Any> {
            // A null wrapper yields an empty map rather than null.
            if (obj == null) {
                return LinkedHashMap()
            }

            val map: MutableMap<String, Any> = LinkedHashMap()

            for (entry in obj.mDoc.entries) {
                // Null values are skipped because the result map holds non-null values only; for
                // example {name=null, optionId="a"} becomes {optionId="a"}.
                if (entry.value == null) continue

                map[entry.key] = entry.value!!
            }

            return map
        }

    }

    override fun toMap(): MutableMap<String, Any> {
        return Companion.toMap(this)
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defaults: MutableMap<String, Any?> = LinkedHashMap()

        for (entry in defaults.entries) {
            if (entry.value == null) continue

            map[entry.key] = entry.value
        }
    }

    /**
     * The builder holds this same instance, not a copy, so each setter takes effect at once even
     * if exit is never called.
     */
    fun builder() = Builder(this)

    class Builder(parent: PaymentOptionWrapper) {

        val obj: PaymentOptionWrapper = parent

        fun setDiscount(value: Double): Builder {
            obj.discount = value
            return this
        }

        fun setLoyaltyPoints(value: Int): Builder {
            obj.loyaltyPoints = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setOptionId(value: String): Builder {
            obj.optionId = value
            return this
        }

        fun setPrice(value: Int): Builder {
            obj.price = value
            return this
        }

        fun exit(): PaymentOptionWrapper {
            // validate runs before the instance is handed back, so exit is where any field checks
            // take place.
            obj.validate()
            return obj
        }
    }

    class Mapper : IMapifyable<PaymentOptionWrapper> {

        override fun fromMap(map: Map<String, Any?>): PaymentOptionWrapper {
            // create takes a MutableMap, so a mutable copy of the read-only input is passed
            // instead.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: PaymentOptionWrapper): Map<String, Any> {
            return obj.toMap()
        }
    }

    // Converts typed values of the document into their stored representation
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {

        // Works on a copy, so the map passed in is left unchanged.
        val result = HashMap<String, Any?>()

        result.putAll(doc)

        run {
            val key = PRICE

            val converter = IntConverterInstance

            val original = result[key]

            if (original != null) {

                try {
                    // Only values that are already Int are converted; any other type is left
                    // exactly as found.
                    if (original is Int) {
                        val newValue = converter.write(original)

                        if (newValue != null) {
                            // The value is replaced only when the converter returns non-null;
                            // otherwise the original stays.
                            result.replace(key, newValue)
                        }
                    }
                } catch (e: Exception) {
                    // A conversion error is reported rather than thrown, and the key keeps its
                    // original value.
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, original, Unit::class))
                }

            }

        }

        // Same conversion as price, applied to loyalty points.
        run {
            val key = LOYALTY_POINTS

            val converter = IntConverterInstance

            val original = result[key]

            if (original != null) {

                try {
                    if (original is Int) {
                        val newValue = converter.write(original)

                        if (newValue != null) {
                            result.replace(key, newValue)
                        }
                    }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, original, Unit::class))
                }

            }

        }

        run {
            val key = DISCOUNT

            val converter = DoubleConverterInstance

            val original = result[key]

            if (original != null) {

                try {
                    // Only Double values are converted here, so a discount stored as an Int passes
                    // through untouched and is read later through the getter's Number cast.
                    if (original is Double) {
                        val newValue = converter.write(original)

                        if (newValue != null) {
                            result.replace(key, newValue)
                        }
                    }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, original, Unit::class))
                }

            }

        }

        return result
    }

    fun rebind(doc: Map<String, Any?>) {
        // Order matters: defaults go in first so doc can overwrite them, and constants go in last
        // so doc cannot overwrite them.
        mDoc = LinkedHashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    override fun setAll(map: Map<String, Any?>) {
        // Values are stored raw, without going through ensureTypes, so an Int or Double lands in
        // its unconverted form.
        mDoc.putAll(map)
    }

    override fun validate() {
    }

    override var discount: Double?
        get() {
            val value = mDoc[DISCOUNT]

            var result: Double? = null
            // A missing key returns null without reporting an error.
            if (value != null) {
                try {
                    val converter = DoubleConverterInstance

                    // Any Number is accepted; a non-number such as the String "5" fails the cast,
                    // the error is reported and the getter returns null.
                    result = converter.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DISCOUNT, value, Double::class))
                }
            }
            return result
        }
        set(value) {
            // Stores the converter's output, which the getter's read turns back into a Double.
            mDoc[DISCOUNT] = DoubleConverterInstance.write(value)
        }

    override var loyaltyPoints: Int?
        get() {
            val value = mDoc[LOYALTY_POINTS]

            var result: Int? = null
            if (value != null) {
                try {
                    val converter = IntConverterInstance

                    // Same path as discount, reading through the Int converter.
                    result = converter.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_POINTS, value, Int::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[LOYALTY_POINTS] = IntConverterInstance.write(value)
        }

    override var name: String?
        get() {
            val value = mDoc[NAME]

            var result: String? = null
            if (value != null) {
                try {
                    // A non-String value such as 42 fails this cast, the error is reported and
                    // null is returned.
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[NAME] = value
        }

    override var optionId: String?
        get() {
            val value = mDoc[OPTION_ID]

            var result: String? = null
            if (value != null) {
                try {
                    // A non-String id fails the cast in the same way as name and yields null.
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OPTION_ID, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[OPTION_ID] = value
        }

    override var price: Int?
        get() {
            val value = mDoc[PRICE]

            var result: Int? = null
            if (value != null) {
                try {
                    val converter = IntConverterInstance

                    // Like loyalty points, any Number is read through the Int converter; a
                    // non-number is reported and gives null.
                    result = converter.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRICE, value, Int::class))
                }
            }
            return result
        }
        set(value) {
            // Stores the Int converter's output so the value matches the form ensureTypes
            // produces.
            mDoc[PRICE] = IntConverterInstance.write(value)
        }
}
