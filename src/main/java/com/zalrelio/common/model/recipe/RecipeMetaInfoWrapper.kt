/*
 * Keeps limit, offset and totalCount as entries of a string-keyed map instead of backing fields.
 * Each getter passes the stored value through read, and each setter stores the result of write;
 * both apply the conversion registered for Int in typeConversions, if there is one. Construction
 * copies the caller's map through ensureTypes and then rebind, so later changes to that map don't
 * reach the wrapper. Builder chains setters on the same instance. Mapper and the companion turn
 * maps into wrappers and back, dropping entries whose value is null.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a
import e.a.c.b_2
import e.a.c.d_2
import kotlin.reflect.KClass

class RecipeMetaInfoWrapper() : RecipeMetaInfo(), a, IRecipeMetaInfo {
    
    /**
     * Stays empty when only the no-argument constructor runs; the map constructor replaces it
     * through rebind.
     */
    private var mDoc = LinkedHashMap<String, Any?>() as MutableMap<String, Any?>
    
    constructor(doc: MutableMap<String, Any?>) : this() {
        rebind(ensureTypes(doc))
    }
    
    /**
     * A missing key gives null without calling read; a key holding null calls read with null.
     */
    override var limit: Int?
        @Suppress("UNCHECKED_CAST")
        get() = if (mDoc.containsKey(LIMIT)) read(mDoc[LIMIT], Int::class) else null
        set(value) {
            // Assigning null keeps the key with a null value, which toMap later leaves out.
            mDoc[LIMIT] = write(value, Int::class)
        }
    override var offset: Int?
        @Suppress("UNCHECKED_CAST")
        get() = if (mDoc.containsKey(OFFSET)) read(mDoc[OFFSET], Int::class) else null
        set(value) {
            mDoc[OFFSET] = write(value, Int::class)
        }
    override var totalCount: Int?
        @Suppress("UNCHECKED_CAST")
        get() = if (mDoc.containsKey(TOTAL_COUNT)) read(mDoc[TOTAL_COUNT], Int::class) else null
        set(value) {
            mDoc[TOTAL_COUNT] = write(value, Int::class)
        }
    
    /**
     * Puts in a new map rather than clearing the old one.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = LinkedHashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }
    
    // Applies the registered type conversion for the class, or returns the value unchanged if none exists
    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    fun <T : Any?> read(value: Any?, clazz: KClass<*>): T? {
        return when (val conversion = b_2.b.b().typeConversions[clazz]) {
            // The unchecked cast to T checks nothing at run time, so a stored value of the wrong
            // type fails only where the caller uses it.
            null -> value as T
            else -> (conversion as d_2<Any?, T>).read(value)
        }
    }
    
    // Applies the registered type conversion for the class, or returns the value unchanged if none exists
    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    fun <T : Any?> write(value: Any?, clazz: KClass<*>): T? {
        return when (val conversion = b_2.b.b().typeConversions[clazz]) {
            null -> value as T
            else -> (conversion as d_2<T, Any?>).write(value)
        }
    }
    
    override fun toMap(): Map<String, Any> {
        return Companion.toMap(this)
    }
    
    fun builder(): Builder {
        return Builder(this)
    }
    
    /**
     * Each setter changes the wrapped object directly; exit returns that same instance, not a
     * copy.
     */
    class Builder(val obj: RecipeMetaInfoWrapper) {
        
        fun exit(): RecipeMetaInfoWrapper {
            return obj
        }
        
        fun setLimit(value: Int): Builder {
            obj.limit = value
            return this
        }
        
        fun setOffset(value: Int): Builder {
            obj.offset = value
            return this
        }
        
        fun setTotalCount(value: Int): Builder {
            obj.totalCount = value
            return this
        }
    }
    
    class Mapper : e.a.c.e.a<RecipeMetaInfoWrapper> {
        override fun fromMap(map: Map<String, Any>): RecipeMetaInfoWrapper {
            return RecipeMetaInfoWrapper.create(map.toMutableMap<String, Any?>())
        }
        
        override fun toMap(obj: RecipeMetaInfoWrapper): Map<String, Any> {
            return obj.toMap()
        }
    }
    
    /**
     * Works on a HashMap copy, so the input map is never changed and its key order is lost. With
     * no conversion registered, doc[LIMIT] = 5 gives write(5) = 5, which is stored back unchanged.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        var o: Any? = write<Any?>(doc[TOTAL_COUNT], Int::class)
        // A null result keeps whatever the copy already held for that key, including a missing
        // key.
        if (o != null) {
            map[TOTAL_COUNT] = o
        }
        o = write<Any?>(doc[LIMIT], Int::class)
        if (o != null) {
            map[LIMIT] = o
        }
        o = write<Any?>(doc[OFFSET], Int::class)
        if (o != null) {
            map[OFFSET] = o
        }
        return map
    }
    
    private fun addDefaults(map: MutableMap<String, Any?>) {
    }
    
    private fun addConstants(map: MutableMap<String, Any?>) {
    }
    
    companion object {
        
        @JvmStatic
        fun create(): RecipeMetaInfoWrapper {
            return RecipeMetaInfoWrapper(HashMap<String, Any?>())
        }
        
        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): RecipeMetaInfoWrapper {
            return RecipeMetaInfoWrapper(doc)
        }
        
        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): RecipeMetaInfoWrapper? {
            return if (obj == null) {
                null
            } else RecipeMetaInfoWrapper(obj)
        }
        
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<RecipeMetaInfoWrapper>? {
            return when (obj) {
                null -> null
                else -> ArrayList<RecipeMetaInfoWrapper>().run { obj.mapTo(this) { RecipeMetaInfoWrapper(it) } }
            }
        }
        
        @JvmStatic
        fun toMap(obj: RecipeMetaInfoWrapper?): Map<String, Any> {
            return when (obj) {
                null -> LinkedHashMap()
                else -> LinkedHashMap<String, Any>().run { obj.mDoc.forEach{e:Map.Entry<String, Any?> -> e.value?.let{v ->(this).put(e.key, v)}}; this }
            }
        }
        
        @JvmStatic
        fun toMap(obj: List<RecipeMetaInfoWrapper>?): List<Map<String, Any>> {
            return when (obj) {
                null -> emptyList()
                else -> ArrayList<Map<String, Any>>().run { obj.forEach{ this.add(LinkedHashMap<String, Any>().run { putAll(Companion.toMap(it)); this})};this }
            }
        }
        
        @JvmField val LIMIT = "limit"
        @JvmField val OFFSET = "offset"
        @JvmField val TOTAL_COUNT = "totalCount"
    }
}
