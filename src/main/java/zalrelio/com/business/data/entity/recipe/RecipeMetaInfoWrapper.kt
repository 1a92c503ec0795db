/*
 * Wraps a string-keyed map as recipe paging metadata (totalCount, limit, offset), reading and
 * writing each Int field through a type conversion looked up in PersistenceConfig's context. The
 * constructor copies the incoming map through ensureTypes and then rebind, so the wrapper keeps
 * its own shallow copy. Companion helpers and Mapper convert between maps and wrappers. Builder
 * changes the wrapper it was given directly.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper


import kotlin.reflect.KClass

class RecipeMetaInfoWrapper(doc: MutableMap<String, Any?>) : RecipeMetaInfo(), MapSupport, IRecipeMetaInfo {
    companion object {
        const val TOTAL_COUNT = "totalCount"
        const val LIMIT = "limit"
        const val OFFSET = "offset"

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>) = RecipeMetaInfoWrapper(doc)

        @JvmStatic
        fun create() = RecipeMetaInfoWrapper(HashMap())

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): RecipeMetaInfoWrapper? {
            // A null map gives null, not an empty wrapper.
            obj ?: return null
            return RecipeMetaInfoWrapper(obj)
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<RecipeMetaInfoWrapper>? {
            obj ?: return null
            val list = ArrayList<RecipeMetaInfoWrapper>()
            for (map in obj) {
                list.add(RecipeMetaInfoWrapper(map))
            }
            return list
        }

        // Entries with null values are left out of the resulting map
        @JvmStatic
        fun toMap(obj: RecipeMetaInfoWrapper?): MutableMap<String, Any> {
            // A null wrapper gives a new empty map.
            obj ?: return mutableMapOf()
            val convertedMap = mutableMapOf<String, Any>()
            obj.mDoc.forEach {
                val curValue = it.value
                curValue?.let { value ->
                    convertedMap[it.key] = value
                }
            }
            return convertedMap
        }

        @JvmStatic
        fun toMap(obj: List<RecipeMetaInfoWrapper>?): List<MutableMap<String, Any>> {
            obj ?: return emptyList()
            val list = ArrayList<MutableMap<String, Any>>()
            for (wrapper in obj) {
                val map = mutableMapOf<String, Any>()
                // Each wrapper gets its own fresh map, and the input order is kept.
                map.putAll(toMap(wrapper))
                list.add(map)
            }
            return list
        }
    }

    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    init {
        // ensureTypes runs first, so the Int fields are stored in their written form, and the
        // caller's map itself is not kept.
        rebind(ensureTypes(doc = doc))
    }

    constructor() : this(mutableMapOf())

    override var totalCount: Int?
        get() {
            // A missing key and a key holding null both give null. The containsKey check only
            // skips calling read.
            return if (mDoc.containsKey(TOTAL_COUNT)) read(mDoc[TOTAL_COUNT], Int::class) else null
        }
        set(value) {
            // The key is stored even when value is null, and toMap drops it when the written value
            // is null.
            mDoc[TOTAL_COUNT] = write(value, Int::class)
        }

    override var limit: Int?
        get() {
            return if (mDoc.containsKey(LIMIT)) read(mDoc[LIMIT], Int::class) else null
        }
        set(value) {
            mDoc[LIMIT] = write(value, Int::class)
        }

    override var offset: Int?
        get() {
            return if (mDoc.containsKey(OFFSET)) read(mDoc[OFFSET], Int::class) else null
        }
        set(value) {
            mDoc[OFFSET] = write(value, Int::class)
        }

    class Builder(parent: RecipeMetaInfoWrapper) {
        /**
         * The builder shares the parent instance, so each setter changes the parent and exit
         * returns that same object.
         */
        val obj: RecipeMetaInfoWrapper = parent

        fun exit() = obj
        fun setTotalCount(value: Int): Builder {
            obj.totalCount = value
            return this
        }

        fun setLimit(value: Int): Builder {
            obj.limit = value
            return this
        }

        fun setOffset(value: Int): Builder {
            obj.offset = value
            return this
        }

    }

    class Mapper : EntityMapper<RecipeMetaInfoWrapper> {
        override fun fromMap(map: Map<String, Any?>): RecipeMetaInfoWrapper {
            // The input map is copied into a mutable map before the wrapper is built.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: RecipeMetaInfoWrapper): Map<String, Any> {
            return obj.toMap()
        }
    }

    fun builder() = Builder(this)

    private fun addConstants(doc: MutableMap<String, Any?>) {}
    private fun addDefaults(doc: MutableMap<String, Any?>) {}
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val converted = HashMap<String, Any?>()
        converted.putAll(doc)
        // If write returns null, the original entry copied by putAll stays unchanged.
        write<Any>(doc[TOTAL_COUNT], Int::class)?.let {
            converted[TOTAL_COUNT] = it
        }
        write<Any>(doc[LIMIT], Int::class)?.let {
            converted[LIMIT] = it
        }
        write<Any>(doc[OFFSET], Int::class)?.let {
            converted[OFFSET] = it
        }
        return converted
    }

    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        // With no conversion registered for clazz, the value is only cast without a check, so a
        // wrong type fails later where the caller uses it.
        return if (conversion == null) value as T? else conversion.read(value) as T?
    }

    fun rebind(doc: Map<String, Any?>) {
        // A fresh map replaces mDoc, so any earlier entries that are absent from doc are dropped.
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    override fun toMap(): MutableMap<String, Any> {
        // This delegates to the companion toMap, which leaves out null-valued entries.
        return toMap(this)
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        // This mirrors read, using the conversion's write direction.
        return if (conversion == null) value as T? else conversion.write(value) as T?
    }
}
