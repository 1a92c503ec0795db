/*
 * Wraps a masked_value document held as a mutable map, exposing name and value as String
 * properties over it. Construction copies the incoming map and rebinds it, and rebind always
 * stamps the type constant last. Getters cast lazily: a wrong type is reported to
 * PersistenceConfig rather than thrown. The Builder edits the wrapper in place, and toMap hands
 * back only non-null entries.
 */
package com.zalrelio.umbrella.loading.datasources.database

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**@CrystalDoc
 *** masked_value
 *           String :  value
 *           String :  name
 */

@Mapifyable(UmbrellaMaskedValueDBWrapper.Mapper::class)
class UmbrellaMaskedValueDBWrapper(doc: Map<String, Any?>) : UmbrellaMaskedValueDB, MapSupport, IUmbrellaMaskedValueDB,
        MandatoryCheck {

    private var mDoc = mutableMapOf<String, Any?>()

    init {
        // ensureTypes copies the caller's map, so later edits to mDoc never touch the map passed
        // in.
        rebind(ensureTypes(doc))
    }

    @Suppress("UNUSED_PARAMETER", "MemberVisibilityCanBePrivate")
    constructor() : this(mutableMapOf())

    private fun addConstants(map: MutableMap<String, Any?>) {
        // Runs last in rebind, so type reads masked_value even if the incoming map carried another
        // type.
        map.put(TYPE, DOC_TYPE)
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        // The defaults map is empty, so this adds nothing; null defaults would be skipped anyway.
        mapOf<String, Any?>(

        ).filter {
            it.value != null
        }.forEach {
            map.put(it.key, it.value!!)
        }
    }

    /**
     * The Builder holds this same instance, so its setters change this object rather than a copy.
     */
    fun builder() = Builder(this)

    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // Values are copied as they are; a mismatched type only shows up when a getter casts it.
        return HashMap<String, Any?>().also { it.putAll(doc) }
    }

    // Reads the value, falling back to the defaults; a value that is not a String is reported and read as null.
    override var name: String?
        get() {
        val defaults = mapOf<String, Any?>()
        val raw = mDoc[NAME] ?: defaults[NAME]
        var result: String? = null
        if (raw != null) {
            try {
                result = raw as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME, raw, String::class))
            }
        }
        return result
    }
        set(value) {
        // Null is stored as a key with a null value, which toMap later omits.
        mDoc[NAME] = value
    }

    override val type: String
        get() {
        val defaults = mapOf<String, Any?>()
        val raw = mDoc[TYPE] ?: defaults[TYPE]
        var result: String? = null
        if (raw != null) {
            try {
                result = raw as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, raw, String::class))
            }
        }
        // Throws NullPointerException if the type is missing or not a String.
        return result!!
    }

    override var value: String?
        get() {
        val defaults = mapOf<String, Any?>()
        val raw = mDoc[VALUE] ?: defaults[VALUE]
        var result: String? = null
        if (raw != null) {
            try {
                result = raw as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, VALUE, raw, String::class))
            }
        }
        return result
    }
        set(value) {
        mDoc[VALUE] = value
    }

    /**
     * Order matters: document entries override defaults, and constants override both. For example,
     * rebind(mapOf("type" to "x", "name" to "a")) gives type masked_value and name a.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()

        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    override fun setAll(map: Map<String, Any?>) {
        // Merges without reapplying constants, so unlike rebind this can replace type.
        mDoc.putAll(map)
    }

    /**
     * Has no checks, so exit() never fails validation.
     */
    override fun validate() {
    }

    override fun toMap(): Map<String, Any> {
        return UmbrellaMaskedValueDBWrapper.toMap(this)
    }

    class Builder(parent: UmbrellaMaskedValueDBWrapper) {

        val obj: UmbrellaMaskedValueDBWrapper = parent

        fun exit() = obj.also {
            it.validate()
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setValue(value: String): Builder {
            obj.value = value
            return this
        }
    }

    companion object : WrapperCompanion<UmbrellaMaskedValueDBWrapper>() {

        @JvmField
        val NAME = "name"
        @JvmField
        val VALUE = "value"
        @JvmField
        val TYPE = "type"

        @JvmField
        val DOC_TYPE = "masked_value"

        @JvmStatic
        override fun create(doc: Map<String, Any?>) = UmbrellaMaskedValueDBWrapper(doc)

        @JvmStatic
        override fun create() = UmbrellaMaskedValueDBWrapper(HashMap())

        @JvmStatic
        override fun toMap(obj: UmbrellaMaskedValueDBWrapper?): Map<String, Any> {
            // A null wrapper yields an empty map. For example, {name=null, type=masked_value}
            // becomes {type=masked_value}.
            return obj?.mDoc?.filter { it.value != null }?.map { it.key to it.value!! }?.toMap() ?: LinkedHashMap()
        }


    }

    class Mapper : IMapifyable<UmbrellaMaskedValueDBWrapper> {

        override fun fromMap(map: Map<String, Any>) =
                UmbrellaMaskedValueDBWrapper.create(map.toMap())

        override fun toMap(obj: UmbrellaMaskedValueDBWrapper) = obj.toMap()
    }
}
