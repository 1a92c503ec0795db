/*
 * Wraps a string-keyed map as a recipe result whose items and meta properties read from and write
 * into that map on each access. Construction copies the given map through ensureTypes, which
 * passes items and meta through the configured type conversions. rebind then replaces the backing
 * map and adds a default items entry. The Builder changes the wrapper it was given. The companion
 * toMap/fromMap functions and Mapper convert between wrappers and plain maps, leaving out
 * null-valued entries on the way out.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class RecipeResultWrapper(doc: MutableMap<String, Any?>) : RecipeResult(), MapSupport, IRecipeResult {

    override var items: List<RecipeWrapper>?
        get() {
        if (mDoc.containsKey(ITEMS)) {
            val value = mDoc.get(ITEMS)
            // Each read converts the stored list of maps with RecipeWrapper.fromMap; changes reach
            // mDoc only when the setter is called again.
            return RecipeWrapper.fromMap(value as List<MutableMap<String, Any?>>)
        }
        return null
    }

        set(value) {
        // The setter stores the map form, so mDoc keeps maps and lists of maps, and toMap can hand
        // those out directly.
        mDoc.put(ITEMS, RecipeWrapper.toMap(value))
    }

    override var meta: RecipeMetaInfoWrapper?
        get() {
        if (mDoc.containsKey(META)) {
            val value = mDoc.get(META)
            return RecipeMetaInfoWrapper.fromMap(value as MutableMap<String, Any?>)
        }
        return null
    }

        set(value) {
        mDoc.put(META, RecipeMetaInfoWrapper.toMap(value))
    }

    /**
     * Runs after every rebind, so a missing or null items entry becomes the empty list passed
     * through the String conversion, and the key is present.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        if (doc.get(ITEMS) == null) {
            doc.set(ITEMS, write<Any>(emptyList<String>(), String::class)!!)
        }
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {

    }

    /**
     * The Builder holds this same instance, so its setters change this wrapper and exit returns
     * it.
     */
    fun builder(): Builder {
        return Builder(this)
    }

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

    /**
     * rebind replaces this map wholesale, so a reference to an earlier mDoc does not follow later
     * changes.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf<String, Any?>()

    /**
     * Kotlin runs initializers in source order, so this block must stay below mDoc's declaration,
     * or rebind would run before mDoc's initializer.
     */
    init {
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf<String, Any?>()) {

    }

    /**
     * Looks up a conversion registered for clazz in the shared PersistenceConfig context; with
     * none, the value is returned as is through an unchecked cast.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val cnv = PersistenceConfig.getContext().typeConversions.get(clazz)
        if (null != cnv) {
            return cnv.write(value) as T
        }
        return value as T
    }

    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val cnv = PersistenceConfig.getContext().typeConversions.get(clazz)
        if (null != cnv) {
            return cnv.read(value) as T
        }
        return value as T
    }

    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf<String, Any?>()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    /**
     * Works on a new HashMap copy, so the caller's map is not changed; when a conversion returns
     * null, the copied original value stays in place.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val result = HashMap<String, Any?>()
        result.putAll(doc)
        /* ensure type of items */
        var value: Any? = doc.get(ITEMS)
        // Items is converted under the String class key, the same key that addDefaults uses.
        value = write(value, String::class)
        if (null != value) {
            result.put(ITEMS, value)
        }
        /* ensure type of meta */
        value = doc.get(META)
        value = write(value, RecipeMetaInfoWrapper::class)
        if (null != value) {
            result.put(META, value)
        }
        return result
    }

    override fun toMap(): Map<String, Any?> {
        return RecipeResultWrapper.toMap(this)
    }

    companion object {
        @JvmField
        val ITEMS = "items"
        @JvmField
        val META = "meta"

        @JvmStatic
        fun create(): RecipeResultWrapper {
            return RecipeResultWrapper(HashMap<String, Any?>())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): RecipeResultWrapper {
            return RecipeResultWrapper(doc)
        }

        @JvmStatic
        fun fromMap(map: MutableMap<String, Any?>?): RecipeResultWrapper? {
            if (null == map) return null
            return RecipeResultWrapper(map)
        }

        /**
         * Copies only non-null entries into a fresh map, and a null wrapper gives an empty map;
         * for example, {items=[], meta=null} becomes {items=[]}.
         */
        @JvmStatic
        fun toMap(obj: RecipeResultWrapper?): Map<String, Any?> {
            if (null == obj) return mutableMapOf<String, Any?>()
            val map = mutableMapOf<String, Any?>()
            obj.mDoc.forEach { entry ->
                if (null != entry.value) map.put(entry.key, entry.value!!)
            }
            return map
        }

        @JvmStatic
        fun fromMap(map: List<MutableMap<String, Any?>>?): List<RecipeResultWrapper>? {
            if (null == map) return null
            return map.map { s -> RecipeResultWrapper(s) }
        }

        /**
         * A null list gives an empty list here, while the list fromMap returns null for a null
         * list, so the two do not match on null.
         */
        @JvmStatic
        fun toMap(obj: List<RecipeResultWrapper>?): List<Map<String, Any?>> {
            if (null == obj) return emptyList<Map<String, Any?>>()
            return obj.map { s ->
                mutableMapOf<String, Any?>().apply {
                    putAll(RecipeResultWrapper.toMap(s))
                }
            }
        }
    }

    class Mapper : EntityMapper<RecipeResultWrapper> {
        override fun toMap(obj: RecipeResultWrapper): Map<String, Any?> {
            return obj.toMap()
        }

        /**
         * toMutableMap gives the wrapper its own mutable copy of the incoming read-only map.
         */
        override fun fromMap(map: Map<String, Any?>): RecipeResultWrapper {
            return RecipeResultWrapper.create(map.toMutableMap());
        }
    }
}
