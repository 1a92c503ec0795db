/*
 * Wraps a string-keyed map as a CidaasIds object whose one property, android, reads and writes the
 * map entry under the key "android". Construction copies the given map and rebinds onto a fresh
 * map, so the wrapper keeps its own copy. toMap exports the entries without null values, and
 * Mapper converts between maps and wrappers for the persistence library. Builder sets values on an
 * existing wrapper and validates it on exit.
 */
package com.zalrelio.common.model.loyalty

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(CidaasIdsWrapper.Mapper::class)
class CidaasIdsWrapper(doc: MutableMap<String, Any?>) :
    CidaasIds(), MapSupport, ICidaasIds, MandatoryCheck {

    override fun toMap(): Map<String, Any?> = Companion.toMap(this)

    companion object : WrapperCompanion<CidaasIdsWrapper>() {
        const val ANDROID: String = "android"

        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): CidaasIdsWrapper {
            return CidaasIdsWrapper(doc)
        }

        @JvmStatic
        override fun create(): CidaasIdsWrapper {
            val doc: MutableMap<String, Any?> = HashMap()
            return CidaasIdsWrapper(doc)
        }

        @JvmStatic
        override fun toMap(obj: CidaasIdsWrapper?): Map<String, Any?> {
            // A null wrapper maps to an empty map, not to null.
            if (obj == null) {
                return LinkedHashMap()
            }
            val map = LinkedHashMap<String, Any>()
            for ((key, value) in obj.mDoc) {
                // Null values are dropped. For example, {android=null, x=1} exports as {x=1}, so
                // setting android to null leaves it out of the export.
                if (value != null) {
                    map[key] = value
                }
            }
            return map
        }
    }

    /**
     * Declared above the init block so its initializer runs first. If it were placed after init,
     * this empty map would replace the one that rebind installs.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * Replaces the backing map rather than clearing it. Defaults go in first, then the given
     * entries override them, then constants go on top.
     */
    fun rebind(doc: Map<String, Any?>) {
        addDefaults(LinkedHashMap<String, Any?>().also { mDoc = it })
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {}

    private fun addDefaults(doc: MutableMap<String, Any?>) {
        val defaults = LinkedHashMap<String, Any>()
        for ((key, value) in defaults) {
            if (value != null) {
                doc[key] = value
            }
        }
    }

    // Falls back to the (empty) defaults; a value of another type is reported instead of thrown.
    override var android: String?
        get() {
            val defaults: Map<String, Any?> = LinkedHashMap()
            val value = mDoc[ANDROID] ?: defaults[ANDROID]
            var strValue: String? = null
            if (value != null) {
                try {
                    strValue = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, ANDROID, value, String::class)
                    )
                }
            }
            return strValue
        }
        set(value) {
            mDoc[ANDROID] = value
        }

    init {
        rebind(ensureTypes(doc))
    }

    constructor() : this(LinkedHashMap<String, Any?>()) {
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Returns a HashMap copy with no conversion, so later changes to the caller's map do not reach
     * the wrapper.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val rval = HashMap<String, Any?>()
        rval.putAll(doc)
        return rval
    }

    class Builder(val obj: CidaasIdsWrapper) {
        fun setAndroid(value: String): Builder {
            obj.android = value
            return this
        }

        fun exit(): CidaasIdsWrapper {
            obj.validate()
            return obj
        }
    }

    class Mapper : IMapifyable<CidaasIdsWrapper> {
        override fun toMap(obj: CidaasIdsWrapper): Map<String, Any?> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any?>): CidaasIdsWrapper {
            return create(map.toMutableMap())
        }
    }

    /**
     * Merges entries straight into the current map, bypassing ensureTypes, defaults and constants,
     * and overwrites existing keys.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    override fun validate() = Unit
}
