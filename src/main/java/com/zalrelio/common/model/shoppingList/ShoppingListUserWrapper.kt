/*
 * Wraps a string-keyed mutable map as a shopping-list user with two string fields, display and
 * user. The constructor runs ensureTypes to apply any registered write conversion, then rebind
 * copies the result into the backing LinkedHashMap. Getters pass stored values through read and
 * setters through write, while setAll stores values unconverted. Every toMap path drops null
 * entries, and Builder edits the wrapped instance in place.
 */
package com.zalrelio.common.model.shoppingList

import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class ShoppingListUserWrapper(doc: MutableMap<String, Any?>) : ShoppingListUser(), MapSupport, IShoppingListUser {

    /**
     * Backing document for every accessor; rebind replaces it with a fresh copy.
     */
    private var mDoc: MutableMap<String, Any?>

    init {
        // Needed so the property is definitely assigned before rebind replaces it.
        mDoc = LinkedHashMap()
        rebind(ensureTypes(doc))
    }

    constructor() : this(LinkedHashMap())

    companion object {
        @JvmField
        val DISPLAY = "display"
        @JvmField
        val USER = "user"

        // Applies the type conversion registered for the class, if any; otherwise returns the value unchanged.
        @JvmStatic
        fun <T> read(`value`: Any?, clazz: KClass<*>):T? =
    PersistenceConfig.getContext().typeConversions[clazz].let { if (it == null) value as T? else it.read(value) as T? }
        // With no conversion registered for the class the value is only cast, so null stays null.
        @JvmStatic
        fun <T> write(`value`: Any?, clazz: KClass<*>): T? =
    PersistenceConfig.getContext().typeConversions[clazz].let { if (it == null) value as T? else it.write(value) as T? }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): ShoppingListUserWrapper? {
            return if (obj == null) null else ShoppingListUserWrapper(obj)
        }
        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): ShoppingListUserWrapper {
            return ShoppingListUserWrapper(doc)
        }
        @JvmStatic
        fun create(): ShoppingListUserWrapper {
            return ShoppingListUserWrapper(java.util.HashMap())
        }
        @JvmStatic
        fun toMap(obj: ShoppingListUserWrapper?): Map<String, Any?> {
            // A null wrapper gives an empty map rather than null.
            if(obj==null) return LinkedHashMap()
            val resMap: MutableMap<String, Any?> = java.util.LinkedHashMap()
            for ((key, value1) in obj.mDoc) {
                if (value1 != null) resMap[key] = value1
            }
            return resMap
        }
        // Unlike the list toMap below, null input returns null here.
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<ShoppingListUserWrapper?>? {
            if (obj == null) return null
            val res: MutableList<ShoppingListUserWrapper> = ArrayList()
            for (item in obj) {
                res.add(ShoppingListUserWrapper(item))
            }
            return res
        }
        @JvmStatic
        fun toMap(obj: List<ShoppingListUserWrapper?>?): List<Map<String, Any?>?> {
            if (obj == null) return emptyList()
            val res = java.util.ArrayList<Map<String, Any?>?>()
            // A null element becomes an empty map through toMap(null), so the output has one entry
            // per input element.
            for (item in obj) {
                val resb: MutableMap<String, Any?> = java.util.LinkedHashMap()
                resb.putAll(toMap(item))
                res.add(resb)
            }
            return res
        }
    }

    /**
     * Copies all of doc, then overwrites display and user with their written form; with no
     * conversion, {display="A", other=1} comes back unchanged, and an absent key stays absent
     * because write returns null.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val resMap: MutableMap<String, Any?> = java.util.HashMap()

        resMap.putAll(doc)
        val key0 = DISPLAY
        val value0 = write<String>(doc[key0], String::class)
        if (value0 != null) resMap[key0] = value0

        val key1 = USER
        val value1 = write<String>(doc[key1], String::class)
        if (value1 != null) resMap[key1] = value1
        return resMap
    }

    /**
     * A key holding null, as the setter stores for null when no conversion exists, also reads as
     * null.
     */
    override var display: String?
        get() = if (mDoc.containsKey(DISPLAY)) read(mDoc[DISPLAY], String::class) else null
        set(`value`) {
            mDoc[DISPLAY] = write(value, String::class)
        }



    override var user: String?
        get() = if (mDoc.containsKey(USER)) read(mDoc[USER], String::class) else null
        set(`value`) {
            mDoc[USER] = write(value, String::class)
        }


    /**
     * Copies doc as given; only the constructor runs ensureTypes first.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = LinkedHashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    private fun addDefaults(map: MutableMap<String, Any?>){
        
    }

    private fun addConstants(map: MutableMap<String, Any?>){
        
    }

    /**
     * Merges raw values, bypassing write conversion and keeping nulls until toMap filters them.
     */
    override fun setAll(map: Map<String, Any?>){
        mDoc.putAll(map)
    }
    override fun toMap() : Map<String, Any?> {
    val resMap: MutableMap<String, Any?> = java.util.LinkedHashMap()
            for ((key, value) in mDoc) {
                if (value != null) resMap[key] = value
            }
            return resMap
        }

    class Mapper : EntityMapper<ShoppingListUserWrapper> {
        override fun fromMap(map: Map<String, Any?>): ShoppingListUserWrapper {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: ShoppingListUserWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * Holds the parent itself, so each setter mutates it and exit returns that same instance.
     */
    class Builder(parent: ShoppingListUserWrapper) {
        val obj: ShoppingListUserWrapper = parent

        fun setDisplay(`value`: String): Builder {
            this.obj.display = `value`
            return this
        }

        fun setUser(`value`: String): Builder {
            this.obj.user = `value`
            return this
        }

        fun exit(): ShoppingListUserWrapper {
            return this.obj
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

}
