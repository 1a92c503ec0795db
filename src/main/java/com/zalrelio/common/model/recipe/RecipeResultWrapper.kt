/*
 * Wraps a recipe result around a string-keyed backing map, mDoc, and exposes items and meta as
 * typed properties that convert to and from that map on every access. Construction copies the
 * incoming map, passes the two known entries through registry type conversions, then rebinds mDoc
 * to a fresh copy. The companion's fromMap and toMap move between wrappers and plain maps, and
 * toMap drops null entries. Builder and Mapper reuse the same instance and constructor paths.
 */
package com.zalrelio.common.model.recipe

import e.a.c.Mappable
import e.a.c.Registry
import e.a.c.TypeConversion
import e.a.c.e.Converter
import kotlin.reflect.KClass

class RecipeResultWrapper(doc: MutableMap<kotlin.String, kotlin.Any?>) : RecipeResult(), Mappable, IRecipeResult {

    /**
     * Holds the only state; each property getter reads from it and each setter writes the map form
     * back into it.
     */
    private var mDoc: MutableMap<kotlin.String, kotlin.Any?> = mutableMapOf()

    init {
        rebind(ensureTypes(doc))
    }

    constructor() : this(LinkedHashMap())

    /**
     * Works on a copy, so the caller's map is left untouched. For each key, the current value goes
     * through write with the conversion registered for the given class. A null result, as for an
     * absent key with no conversion, leaves the entry as it was.
     */
    fun ensureTypes(doc: Map<kotlin.String, Any?>): Map<kotlin.String, Any?> {
        val map: MutableMap<kotlin.String, kotlin.Any?> = HashMap()
        map.putAll(doc)

        var sv = ITEMS
        var ov: kotlin.Any? = map[sv]
        var nv: kotlin.Any? = write<String>(ov, String::class)
        if (nv != null) map[sv] = nv

        sv = META
        ov = map[sv]
        nv = write<RecipeMetaInfoWrapper>(ov, RecipeMetaInfoWrapper::class)
        if (nv != null) map[sv] = nv
        return map;
    }



    companion object {
        const val ITEMS = "items"
        const val META = "meta"

        @JvmStatic
        fun create(doc: MutableMap<kotlin.String, kotlin.Any?>): RecipeResultWrapper {
            return RecipeResultWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<kotlin.String, kotlin.Any?>?): RecipeResultWrapper? {
            return if (obj == null) null else RecipeResultWrapper(obj)
        }

        @JvmStatic
        fun toMap(obj: RecipeResultWrapper?): Map<kotlin.String, kotlin.Any?> {
            // A null wrapper yields an empty map rather than null.
            if (obj == null) return mutableMapOf()
            val map = mutableMapOf<kotlin.String, kotlin.Any?>()
            for (t in obj.mDoc) {
                // Entries with null values are dropped, so {items=null, meta={...}} comes out as
                // just {meta={...}}.
                if (t.value != null) map[t.key] = t.value
            }
            return map
        }

        @JvmStatic
        fun create(): RecipeResultWrapper {
            return RecipeResultWrapper()
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<kotlin.String, kotlin.Any?>>?): List<RecipeResultWrapper>? {
            if (obj == null) { return null }
            val list: MutableList<RecipeResultWrapper> = mutableListOf()
            for (doc in obj){ list.add(RecipeResultWrapper(doc))}
            return list
        }

        @JvmStatic
        fun toMap(obj: List<RecipeResultWrapper>?): List<Map<kotlin.String, kotlin.Any?>> {
            // Unlike the list fromMap, a null list gives an empty list here rather than null.
            if (obj == null) { return listOf()}
            val list: MutableList<Map<String, Any?>> = mutableListOf()
            for (doc in obj){ list.add(RecipeResultWrapper.toMap(doc))}
            return list
        }
    }

    /**
     * Setters write straight into the parent wrapper, not a copy, and exit returns that same
     * instance.
     */
    class Builder(parent: RecipeResultWrapper) {

        val obj: RecipeResultWrapper = parent

        fun setItems(value: List<RecipeWrapper>): Builder {
            obj.items = value
            return this
        }

        fun setMeta(value: RecipeMetaInfoWrapper): Builder {
            obj.meta = value
            return this
        }

        fun exit(): RecipeResultWrapper {
            return obj
        }
    }

    fun builder(): RecipeResultWrapper.Builder {
        return RecipeResultWrapper.Builder(this)
    }

    /**
     * Looks up a conversion keyed by the class in the registry's current set; when none is
     * registered, the value is handed back unchanged as T.
     */
    fun <T: Any> read(value: Any?, clazz: KClass<*>): T? {
        @Suppress("UNCHECKED_CAST")
        val converter = Registry.instance.current().typeConversions[clazz] as TypeConversion<T>? ?: @Suppress("UNCHECKED_CAST") return value as T
        return converter.read(value)
    }

    fun <T: Any> write(value: Any?, clazz: KClass<*>): T? {
        @Suppress("UNCHECKED_CAST")
        val converter = Registry.instance.current().typeConversions[clazz] as TypeConversion<T>? ?: @Suppress("UNCHECKED_CAST") return value as T
        return converter.write(value)
    }

    class Mapper : Converter<RecipeResultWrapper> {
        override fun fromMap(map: Map<String, Any?>): RecipeResultWrapper {
            // Goes through the constructor, so ensureTypes and rebind run on the incoming map.
            return RecipeResultWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: RecipeResultWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    private fun addDefaults(map: MutableMap<kotlin.String, kotlin.Any?>) {

    }

    private fun addConstants(map: MutableMap<kotlin.String, kotlin.Any?>) {

    }

    /**
     * Replaces the backing map with a fresh shallow copy, so later setter writes do not reach the
     * map passed in.
     */
    fun rebind(doc: Map<kotlin.String, kotlin.Any?>) {
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    override fun toMap(): Map<kotlin.String, kotlin.Any?> {
        return RecipeResultWrapper.toMap(this)
    }

    override var items: List<RecipeWrapper>?
        get() = if (mDoc.containsKey(ITEMS)) {
            @Suppress("UNCHECKED_CAST")
            RecipeWrapper.fromMap(mDoc[ITEMS] as List<MutableMap<String, Any?>>)
        } else {  null  }
        set(value) { mDoc[ITEMS] = RecipeWrapper.toMap(value) }

    override var meta: RecipeMetaInfoWrapper?
        get() = if (mDoc.containsKey(META)) {
            @Suppress("UNCHECKED_CAST")
            RecipeMetaInfoWrapper.fromMap(mDoc[META] as MutableMap<String, Any?>)
        } else {  null  }
        set(value) { mDoc[META] = RecipeMetaInfoWrapper.toMap(value) }
}
