/*
 * Wraps a string-keyed map as a LoyaltyPerm, and reads and writes the "url" and "version" entries
 * directly in that map. Construction copies the incoming document, then rebind builds a fresh
 * backing map from defaults (none here), the copy and constants (none here). Getters cast the
 * stored value to String; a failed cast goes to PersistenceConfig's conversion-error hook and
 * yields null. Mapper and the companion convert between maps and wrappers, and toMap drops null
 * entries.
 */
package com.zalrelio.common.model.loyalty

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(LoyaltyPermWrapper.Mapper::class)
class LoyaltyPermWrapper(doc: MutableMap<String, Any>) : LoyaltyPerm(), MapSupport, ILoyaltyPerm, MandatoryCheck {

    override var url: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            // defaults is always empty here, so a missing key reads as null.
            val value = mDoc[URL] ?: defaults[URL]
            var result: String? = null
            if (value != null) {
                try {
                    // A non-String value throws ClassCastException, which is reported with the key
                    // and the value while result stays null.
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, URL, value, String::class))
                }
            }
            return result
        }
        set(value) {
            // Assigning null stores a null entry, which toMap later leaves out.
            mDoc[URL] = value
        }

    override var version: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[VERSION] ?: defaults[VERSION]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, VERSION, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[VERSION] = value
        }

    fun builder(): Builder = Builder(this)

    class Mapper : IMapifyable<LoyaltyPermWrapper> {
        // The incoming map is copied into a mutable one before wrapping, so the caller's map is
        // not the backing store.
        override fun fromMap(map: Map<String, Any>): LoyaltyPermWrapper = Companion.create(map.toMutableMap())
        override fun toMap(obj: LoyaltyPermWrapper): Map<String, Any> = obj.toMap()
    }

    // Copies the given document into a new map.
    fun ensureTypes(doc: Map<String, Any>): Map<String, Any> {
        // Values are put by reference without conversion, so nested objects stay shared with the
        // caller.
        return hashMapOf<String, Any>().apply { doc.forEach { put(it.key, it.value) } }
    }

    /**
     * Declared above the init block, so it is initialized before rebind runs there and replaces
     * it.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    fun rebind(doc: Map<String, Any>) {
        // Drops every earlier entry, unlike setAll, which merges.
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    override fun setAll(map: Map<String, Any>) {
        // Overwrites existing keys and keeps the others, without running validate.
        mDoc.putAll(map)
    }

    // builder
    class Builder(val obj: LoyaltyPermWrapper) {

        fun setUrl(url: String): Builder {
            obj.url = url
            return this
        }

        fun setVersion(version: String): Builder {
            obj.version = version
            return this
        }

        /**
         * validate is empty here, so exit just returns the same instance the setters mutated.
         */
        fun exit(): LoyaltyPermWrapper {
            obj.validate()
            return obj
        }
    }

    // constructor
    init {
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf())

    // first load defaults
    private fun addDefaults(map: MutableMap<String, Any?>) {
        // Iterates a new empty map, so no defaults are added.
        for (entry in mutableMapOf<String, Any?>().entries) {
            if (entry.value != null) {
                map[entry.key] = entry.value!!
            }
        }
    }

    // second load constants
    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    override fun validate() {
    }

    companion object : WrapperCompanion<LoyaltyPermWrapper>() {

        // Fields
        const val VERSION = "version"
        const val URL = "url"

        // Factory Function
        @JvmStatic
        override fun create(): LoyaltyPermWrapper = LoyaltyPermWrapper(hashMapOf())

        @JvmStatic
        override fun create(doc: MutableMap<String, Any>): LoyaltyPermWrapper = LoyaltyPermWrapper(doc)

        @JvmStatic
        override fun toMap(obj: LoyaltyPermWrapper?): Map<String, Any> {
            if (obj == null) {
                return mutableMapOf()
            }
            val result = mutableMapOf<String, Any>()
            for (entry in obj.mDoc.entries) {
                if (entry.value != null) {
                    result[entry.key] = entry.value!!
                }
            }
            return result
        }
    }

    override fun toMap(): Map<String, Any> {
        return Companion.toMap(this)
    }

}
