/*
 * Wraps a string-keyed map of recipe search parameters and exposes each entry as a nullable typed
 * property. A map given to the constructor first goes through ensureTypes, which runs each known
 * key through write, and then through rebind, which copies it into a fresh insertion-ordered map
 * and fills defaults for maxDuration, limit, offset and includeDetails. Getters pass stored values
 * through read, and setters store values through write; both look up typeConversions by class and
 * pass the value through unchanged when no converter is registered. The companion converts maps to
 * wrappers and back, dropping null entries on output, and Mapper and Builder route through these
 * same paths.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a
import e.a.c.b_2
import kotlin.reflect.KClass

class RecipeRequestWrapper : RecipeRequest, a, IRecipeRequest {
    
    /**
     * The backing map; rebind swaps in a new instance each time, so a reference to an earlier map
     * stops reflecting this wrapper.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()
    
    /**
     * An empty map still reaches rebind, so a new wrapper already holds the four defaulted keys.
     */
    constructor() : this(LinkedHashMap())
    
    constructor(doc: MutableMap<String, Any?>) {
        // Order matters: ensureTypes normalises first, then rebind copies the result and adds
        // defaults only to keys that are still null afterwards.
        this.rebind(this.ensureTypes(doc))
    }
    
    override var difficulty: String?
        get() = if (mDoc.containsKey(DIFFICULTY)) {
            this.read<String>(this.mDoc[DIFFICULTY], String::class)
        } else {
            null
        }
        set(value) {
            // Assigning null stores a null-valued entry instead of removing the key; toMap drops
            // such entries, so the key disappears from the output.
            this.mDoc.put(DIFFICULTY, this.write(value, String::class))
        }
    
    override var maxDuration: kotlin.Int?
        get() = if (mDoc.containsKey(MAX_DURATION)) {
            this.read<Int>(this.mDoc[MAX_DURATION], Int::class)
        } else {
            null
        }
        set(value) {
            this.mDoc.put(MAX_DURATION, this.write(value, Int::class))
        }
    
    override var search: String?
        get() = if (mDoc.containsKey(SEARCH)) {
            this.read<String>(this.mDoc[SEARCH], String::class)
        } else {
            null
        }
        set(value) {
            this.mDoc.put(SEARCH, this.write(value, String::class))
        }
    
    override var videoOnly: Boolean?
        get() = if (mDoc.containsKey(VIDEO_ONLY)) {
            this.read<Boolean>(this.mDoc[VIDEO_ONLY], Boolean::class)
        } else {
            null
        }
        set(value) {
            this.mDoc.put(VIDEO_ONLY, this.write(value, Boolean::class))
        }
    
    override var category: MutableList<String>?
        get() = if (mDoc.containsKey(CATEGORY)) {
            this.read<MutableList<String>>(this.mDoc[CATEGORY], String::class)
        } else {
            null
        }
        set(value) {
            this.mDoc.put(CATEGORY, this.write(value, String::class))
        }
    
    override var includeDetails: Boolean?
        get() = if (mDoc.containsKey(INCLUDE_DETAILS)) {
            this.read<Boolean>(this.mDoc[INCLUDE_DETAILS], Boolean::class)
        } else {
            null
        }
        set(value) {
            this.mDoc.put(INCLUDE_DETAILS, this.write(value, Boolean::class))
        }
    
    override var intolerances: MutableList<String>?
        get() = if (mDoc.containsKey(INTOLERANCES)) {
            this.read<MutableList<String>>(this.mDoc[INTOLERANCES], String::class)
        } else {
            null
        }
        set(value) {
            this.mDoc.put(INTOLERANCES, this.write(value, String::class))
        }
    
    override var limit: kotlin.Int?
        get() = if (mDoc.containsKey(LIMIT)) {
            this.read<Int>(this.mDoc[LIMIT], Int::class)
        } else {
            null
        }
        set(value) {
            this.mDoc.put(LIMIT, this.write(value, Int::class))
        }
    
    override var offset: kotlin.Int?
        get() = if (mDoc.containsKey(OFFSET)) {
            this.read<Int>(this.mDoc[OFFSET], Int::class)
        } else {
            null
        }
        set(value) {
            this.mDoc.put(OFFSET, this.write(value, Int::class))
        }
    
    /**
     * Delegates to the companion, so the null-dropping rule applies here too.
     */
    override fun toMap(): MutableMap<String, Any?> = Companion.toMap(this)
    
    /**
     * The Builder mutates this same instance, not a copy.
     */
    fun builder(): Builder = Builder(this)
    
    fun rebind(doc: Map<String, Any?>): Unit {
        // A new map means the caller's map is never aliased; putAll copies entry references only,
        // so lists inside are shared.
        this.mDoc = LinkedHashMap()
        this.mDoc.putAll(doc)
        this.addDefaults(mDoc)
        this.addConstants(mDoc)
    }
    
    private fun addConstants(map: MutableMap<String, Any?>): Unit {
    }
    
    /**
     * Returns a copy in which each known key is replaced only when write gives a non-null result,
     * so a key whose conversion yields null keeps its original value and unknown keys pass through
     * untouched. For example, a map with no "limit" gives write(null) = null without a converter,
     * so nothing is put and the default is added later.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val result: MutableMap<String, Any?> = HashMap()
        result.putAll(doc)
        write<Any>(doc[SEARCH], String::class)?.let { result.put(SEARCH, it) }
        write<Any>(doc[DIFFICULTY], String::class)?.let { result.put(DIFFICULTY, it) }
        write<Any>(doc[MAX_DURATION], Int::class)?.let { result.put(MAX_DURATION, it) }
        write<Any>(doc[INTOLERANCES], String::class)?.let { result.put(INTOLERANCES, it) }
        write<Any>(doc[VIDEO_ONLY], Boolean::class)?.let { result.put(VIDEO_ONLY, it) }
        write<Any>(doc[LIMIT], Int::class)?.let { result.put(LIMIT, it) }
        write<Any>(doc[OFFSET], Int::class)?.let { result.put(OFFSET, it) }
        write<Any>(doc[INCLUDE_DETAILS], Boolean::class)?.let { result.put(INCLUDE_DETAILS, it) }
        write<Any>(doc[CATEGORY], String::class)?.let { result.put(CATEGORY, it) }
        return result
    }
    
    /**
     * The null checks cover both absent keys and keys stored as null, so {"limit": null} ends up
     * holding write(20, Int::class); the !! throws if an Int or Boolean converter returns null for
     * a default.
     */
    private fun addDefaults(map: MutableMap<String, Any?>): Unit {
        if (map[MAX_DURATION] == null) {
            map.put(MAX_DURATION, this.write<Any>(0, Int::class)!!)
        }
        if (map[LIMIT] == null) {
            map.put(LIMIT, this.write<Any>(20, Int::class)!!)
        }
        if (map[OFFSET] == null) {
            map.put(OFFSET, this.write<Any>(0, Int::class)!!)
        }
        if (map[INCLUDE_DETAILS] == null) {
            map.put(INCLUDE_DETAILS, this.write<Any>(true, Boolean::class)!!)
        }
    }
    
    // Uses the registered type conversion for the class, or returns the value unchanged if none exists.
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // The converter is looked up on every call, so a conversion registered later affects later
        // reads.
        val converter = b_2.b.b().typeConversions.get(clazz)
        if (converter == null) {
            // The cast is unchecked because of type erasure, so a stored value of the wrong type
            // fails only where the caller uses it.
            return value as T?
        }
        return converter.read(value) as T?
    }
    
    // Uses the registered type conversion for the class, or returns the value unchanged if none exists.
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val converter = b_2.b.b().typeConversions.get(clazz)
        if (converter == null) {
            return value as T?
        }
        return converter.write(value) as T?
    }
    
    companion object {
        @JvmField
        val SEARCH: String = "search"
        
        @JvmField
        val DIFFICULTY: String = "difficulty"
        
        @JvmField
        val MAX_DURATION: String = "maxDuration"
        
        @JvmField
        val INTOLERANCES: String = "intolerances"
        
        @JvmField
        val VIDEO_ONLY: String = "videoOnly"
        
        @JvmField
        val LIMIT: String = "limit"
        
        @JvmField
        val OFFSET: String = "offset"
        
        @JvmField
        val INCLUDE_DETAILS: String = "includeDetails"
        
        @JvmField
        val CATEGORY: String = "category"
        
        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): RecipeRequestWrapper = RecipeRequestWrapper(doc)
        
        @JvmStatic
        fun create(): RecipeRequestWrapper = RecipeRequestWrapper(HashMap())
        
        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): RecipeRequestWrapper? {
            if (obj == null) return null
            return RecipeRequestWrapper(obj)
        }
        
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<RecipeRequestWrapper>? {
            if (obj == null) return null
            val list = ArrayList<RecipeRequestWrapper>()
            for (map in obj) {
                list.add(RecipeRequestWrapper(map))
            }
            return list
        }
        
        @JvmStatic
        fun toMap(obj: RecipeRequestWrapper?): MutableMap<String, Any?> {
            if (obj == null) return LinkedHashMap()
            val map: MutableMap<String, Any?> = LinkedHashMap()
            for ((k, v) in obj.mDoc) {
                if (v != null) {
                    map.put(k, v)
                }
            }
            return map
        }
        
        @JvmStatic
        fun toMap(obj: List<RecipeRequestWrapper>?): List<MutableMap<String, Any?>> {
            if (obj == null) return emptyList()
            val list = ArrayList<MutableMap<String, Any?>>()
            for (wrapper in obj) {
                val map: MutableMap<String, Any?> = LinkedHashMap()
                // Copies each wrapper's map into its own new map, so the returned maps are not
                // shared.
                map.putAll(toMap(wrapper))
                list.add(map)
            }
            return list
        }
    }
    
    /**
     * fromMap goes through create, so incoming maps get the same normalisation and defaults as the
     * constructor; toMutableMap copies the input first.
     */
    class Mapper : e.a.c.e.a<RecipeRequestWrapper> {
        
        override fun fromMap(map: Map<String, Any?>): RecipeRequestWrapper = RecipeRequestWrapper.create(map.toMutableMap())
        
        override fun toMap(obj: RecipeRequestWrapper): MutableMap<String, Any?> = obj.toMap()
    }
    
    /**
     * Setters accept only non-null values and apply them at once through the property setters, so
     * each value passes through write immediately.
     */
    class Builder {
        
        val obj: RecipeRequestWrapper
        
        constructor(parent: RecipeRequestWrapper) {
            this.obj = parent
        }
        
        fun setDifficulty(value: String): Builder {
            this.obj.difficulty = value
            return this
        }
        
        fun setMaxDuration(value: kotlin.Int): Builder {
            this.obj.maxDuration = value
            return this
        }
        
        fun setSearch(value: String): Builder {
            this.obj.search = value
            return this
        }
        
        fun setVideoOnly(value: Boolean): Builder {
            this.obj.videoOnly = value
            return this
        }
        
        fun setCategory(value: MutableList<String>): Builder {
            this.obj.category = value
            return this
        }
        
        fun setIncludeDetails(value: Boolean): Builder {
            this.obj.includeDetails = value
            return this
        }
        
        fun setIntolerances(value: MutableList<String>): Builder {
            this.obj.intolerances = value
            return this
        }
        
        fun setLimit(value: kotlin.Int): Builder {
            this.obj.limit = value
            return this
        }
        
        fun setOffset(value: kotlin.Int): Builder {
            this.obj.offset = value
            return this
        }
        
        /**
         * Returns the same wrapper given to the constructor; no validation or copying happens
         * here.
         */
        fun exit(): RecipeRequestWrapper {
            return this.obj
        }
    }
}
