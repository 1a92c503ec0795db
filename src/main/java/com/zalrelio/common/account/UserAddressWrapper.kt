/*
 * Keeps address fields in a private mutable map, mDoc, and exposes them as typed nullable
 * properties. Each getter looks up its key, casts the value to String, and on a failed cast
 * reports through PersistenceConfig.onTypeConversionError and returns null. Construction copies
 * the incoming map twice, first through ensureTypes and then through rebind, so the caller's map
 * and mDoc stay separate. toMap hands out a fresh copy without null values. Builder chains setters
 * on the same instance, and Mapper links the type to the Mapifyable conversion.
 */
package com.zalrelio.common.account

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(UserAddressWrapper.Mapper::class)
public class UserAddressWrapper : UserAddress, MapSupport, IUserAddress, MandatoryCheck {
    /**
     * The only storage for field values. rebind replaces the map wholesale, while the setters and
     * setAll write into it.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    final override var city : String?
    get() {
        // no default values are defined for this map
        val defaults: Map<String, Any?> = mutableMapOf()
        // The defaults map is empty, so a missing key and a stored null both yield null.
        val value = mDoc[CITY] ?: defaults[CITY]
        var result: String? = null
        if (value != null) {
            try {
                // A non-String entry, such as mDoc["city"] = 42, makes the cast throw. The
                // exception is caught and reported, and the getter returns null instead of
                // propagating it.
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CITY, value, String::class))
            }
        }
        return result
    }
    set(value) {
        // Assigning null stores an explicit null entry. The key stays in mDoc but is dropped by
        // toMap.
        mDoc[CITY] = value
    }

    final override var street : String?
    get() {
        // no default values are defined for this map
        val defaults: Map<String, Any?> = mutableMapOf()
        val value = mDoc[STREET] ?: defaults[STREET]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STREET, value, String::class))
            }
        }
        return result
    }
    set(value) {
        mDoc[STREET] = value
    }

    final override var houseNumber : String?
    get() {
        // no default values are defined for this map
        val defaults: Map<String, Any?> = mutableMapOf()
        val value = mDoc[HOUSE_NUMBER] ?: defaults[HOUSE_NUMBER]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, HOUSE_NUMBER, value, String::class))
            }
        }
        return result
    }
    set(value) {
        mDoc[HOUSE_NUMBER] = value
    }

    final override var postalCode : String?
    get() {
        // no default values are defined for this map
        val defaults: Map<String, Any?> = mutableMapOf()
        val value = mDoc[POSTAL_CODE] ?: defaults[POSTAL_CODE]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, POSTAL_CODE, value, String::class))
            }
        }
        return result
    }
    set(value) {
        mDoc[POSTAL_CODE] = value
    }

    final override var country : String?
    get() {
        // no default values are defined for this map
        val defaults: Map<String, Any?> = mutableMapOf()
        val value = mDoc[COUNTRY] ?: defaults[COUNTRY]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUNTRY, value, String::class))
            }
        }
        return result
    }
    set(value) {
        mDoc[COUNTRY] = value
    }

    final override var originCountry : String?
    get() {
        // no default values are defined for this map
        val defaults: Map<String, Any?> = mutableMapOf()
        val value = mDoc[ORIGIN_COUNTRY] ?: defaults[ORIGIN_COUNTRY]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORIGIN_COUNTRY, value, String::class))
            }
        }
        return result
    }
    set(value) {
        mDoc[ORIGIN_COUNTRY] = value
    }

    /**
     * The chain is ensureTypes, which builds a HashMap copy, then rebind, which copies into a new
     * map. Later changes to the caller's map therefore never reach mDoc. The copies are shallow,
     * so nested values are still shared.
     */
    public constructor(doc: MutableMap<String, Any?>) : super() {
        rebind(doc = ensureTypes(doc = doc))
    }

    public constructor() : this(mutableMapOf())

    /**
     * Delegates to the companion, so the result omits null-valued keys and is a new map each call.
     */
    public final override fun toMap(): MutableMap<String, Any?> = Companion.toMap(obj = this)

    /**
     * Iterates an empty map, so it currently adds nothing. Non-null defaults would be written
     * before the document's own values.
     */
    private fun addDefaults(map: MutableMap<String, Any?>): Unit {
        // no default values are defined for this map
        mutableMapOf<String, Any?>().forEach { (key, value) ->
            if (value != null) {
                map[key] = value
            }
        }
    }

    private fun addConstants(map: MutableMap<String, Any?>): Unit {
    }

    public fun builder(): Builder = Builder(this)

    /**
     * Performs a shallow copy into a HashMap and leaves every value's type as it was.
     */
    public fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        return map
    }

    /**
     * The order is defaults, then the document, then constants, so document values override
     * defaults and constants override the document. Both default and constant sets are empty
     * today. Any previous content of mDoc is discarded.
     */
    public fun rebind(doc: Map<String, Any?>): Unit {
        mDoc = mutableMapOf()
        addDefaults(map = mDoc)
        mDoc.putAll(from = doc)
        addConstants(map = mDoc)
    }

    /**
     * Merges into the current mDoc without clearing it: keys absent from map keep their values,
     * and null values in map are stored as entries.
     */
    public override fun setAll(map: Map<String, Any?>): Unit {
        mDoc.putAll(from = map)
    }

    override fun validate() {
    }

    /**
     * Wraps the passed instance itself, not a copy, so every setter mutates that wrapper directly.
     * The setters accept only non-null Strings, so a Builder cannot clear a field.
     */
    public class Builder(parent: UserAddressWrapper) {
        public val obj: UserAddressWrapper = parent

        /**
         * validate has an empty body, so exit returns obj unchanged.
         */
        public fun exit(): UserAddressWrapper {
            obj.validate()
            return obj
        }

        public fun setCity(value: String): Builder {
            obj.city = value
            return this@Builder
        }

        public fun setStreet(value: String): Builder {
            obj.street = value
            return this@Builder
        }

        public fun setHouseNumber(value: String): Builder {
            obj.houseNumber = value
            return this@Builder
        }

        public fun setPostalCode(value: String): Builder {
            obj.postalCode = value
            return this@Builder
        }

        public fun setCountry(value: String): Builder {
            obj.country = value
            return this@Builder
        }

        public fun setOriginCountry(value: String): Builder {
            obj.originCountry = value
            return this@Builder
        }
    }

    /**
     * Key strings are identical to those in IUserAddress. The companion also serves as this type's
     * WrapperCompanion factory.
     */
    public companion object : WrapperCompanion<UserAddressWrapper>() {
        @JvmField
        public val CITY: String = "city"

        @JvmField
        public val STREET: String = "street"

        @JvmField
        public val HOUSE_NUMBER: String = "houseNumber"

        @JvmField
        public val POSTAL_CODE: String = "postalCode"

        @JvmField
        public val COUNTRY: String = "country"

        @JvmField
        public val ORIGIN_COUNTRY: String = "originCountry"

        /**
         * A null wrapper yields an empty map. Otherwise entries with null values are skipped, so
         * {"city": null, "street": "Main"} maps to {"street": "Main"}.
         */
        @JvmStatic
        public final override fun toMap(obj: UserAddressWrapper?): MutableMap<String, Any?> {
            if (obj == null)
                return mutableMapOf()
            val map: MutableMap<String, Any?> = mutableMapOf()
            obj.mDoc.forEach { (key, value) ->
                if (value != null) {
                    map[key] = value
                }
            }
            return map
        }

        @JvmStatic
        public final override fun create(doc: MutableMap<String, Any?>): UserAddressWrapper
        {
            // Goes through the constructor, so doc is copied and never held by reference.
            return UserAddressWrapper(doc = doc)
        }

        @JvmStatic
        public final override fun create(): UserAddressWrapper {
            // Starts from an empty HashMap, which matches the no-argument constructor.
            return UserAddressWrapper(doc = HashMap())
        }
    }

    /**
     * Converts between wrapper and map for the Mapifyable machinery. fromMap copies the input with
     * toMutableMap before create copies it again, so the incoming map is never retained.
     */
    public class Mapper : IMapifyable<UserAddressWrapper> {
        public override fun toMap(obj: UserAddressWrapper): Map<String, Any?> = obj.toMap()

        public override fun fromMap(map: Map<String, Any?>): UserAddressWrapper = com.zalrelio.common.account.UserAddressWrapper.create(doc = map.toMutableMap())
    }
}
