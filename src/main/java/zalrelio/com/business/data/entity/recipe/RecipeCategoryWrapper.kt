/*
 * Wraps a string-keyed map as a recipe category with id, country, name, type and a nested parent,
 * using the same map-backed pattern as ParentWrapper. The constructor copies the map and runs the
 * known keys through any conversions registered in PersistenceConfig. The scalar properties then
 * read and write that map through the same lookup. The parent is kept in the map as a plain nested
 * map. Its setter stores a snapshot taken from ParentWrapper.toMap, and its getter builds a new
 * ParentWrapper from that map on every read.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class RecipeCategoryWrapper(doc: MutableMap<String, Any>): RecipeCategory(), MapSupport, IRecipeCategory {

    companion object {
        @JvmField
        val ID = "id"

        @JvmField
        val COUNTRY = "country"

        @JvmField
        val NAME = "name"

        @JvmField
        val PARENT = "parent"

        @JvmField
        val TYPE = "type"


        @JvmStatic
        fun create(doc: MutableMap<String, Any>) = RecipeCategoryWrapper(doc)

        @JvmStatic
        fun create() = RecipeCategoryWrapper(hashMapOf())

        @JvmStatic
        fun toMap(obj: RecipeCategoryWrapper?): Map<String, Any> {
            if (null == obj) return mutableMapOf()
            val map: MutableMap<String, Any> = mutableMapOf()
            // Null values are skipped and a new map is returned. The nested parent entry is copied
            // by reference, not deep-copied.
            obj.mDoc.forEach { (key, value) -> if(null != value) { map[key] = value } }
            return map
        }

        @JvmStatic
        fun toMap(obj: List<RecipeCategoryWrapper>?): List<Map<String, Any>> {
            obj ?: return listOf()
            val list = mutableListOf<Map<String, Any>>()
            // A null list gives an empty list, while the matching fromMap returns null for a null
            // list.
            list.addAll(obj.map { i -> mutableMapOf<String, Any>().apply { putAll(RecipeCategoryWrapper.toMap(i)) } })
            return list
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any>?): RecipeCategoryWrapper? {
            if (null == obj) return null
            return RecipeCategoryWrapper(obj)
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any>>?): MutableList<RecipeCategoryWrapper>? {
            if (null == obj) return null
            val list = mutableListOf<RecipeCategoryWrapper>()
            list.addAll(obj.map { i -> RecipeCategoryWrapper(i) })
            return list
        }
    }

    /**
     * This map is the only store for all properties, and it holds the parent as a nested map.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    init {
        // The caller's doc is copied twice, once in ensureTypes and once in rebind, so later edits
        // to it do not change this wrapper.
        rebind(ensureTypes( doc))
    }

    constructor(): this(mutableMapOf())

    fun builder() = Builder(this)

    class Builder(parent: RecipeCategoryWrapper) {

        private val obj: RecipeCategoryWrapper = parent

        fun getObj() = obj

        fun exit() = obj

        fun setCountry(value: String): Builder {
            obj.country = value
            return this
        }

        fun setId(value: String): Builder {
            obj.id = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        // This stores a snapshot of the value's current map. Later changes to that ParentWrapper
        // are not seen here.
        fun setParent(value: ParentWrapper): Builder {
            obj.parent = value
            return this
        }

        fun setType(value: String): Builder {
            obj.type = value
            return this
        }
    }

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {

        val map: MutableMap<String, Any> = hashMapOf()
        map.putAll(doc)

        write<Any>(doc[ID], String::class)?.let { map[ID] = it }

        write<Any>(doc[COUNTRY], String::class)?.let { map[COUNTRY] = it }

        write<Any>(doc[NAME], String::class)?.let { map[NAME] = it }

        // The parent lookup uses the conversion registered for ParentWrapper, not for String. If
        // none is registered, write returns the copied map as it is.
        write<Any>(doc[PARENT], ParentWrapper::class)?.let { map[PARENT] = it }

        write<Any>(doc[TYPE], String::class)?.let { map[TYPE] = it }

        return map
    }

    /**
     * If no conversion exists for clazz, the value comes back through an unchecked cast. If one
     * exists, its write result is used, and the registry is looked up twice per call.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? = if (null == PersistenceConfig.getContext().getTypeConversions()[clazz]) value as T?
                    else PersistenceConfig.getContext().getTypeConversions()[clazz]?.write(value) as T?

    fun <T> read(value: Any?, clazz: KClass<*>): T? = if (null == PersistenceConfig.getContext().getTypeConversions()[clazz]) value as T?
                    else PersistenceConfig.getContext().getTypeConversions()[clazz]?.read(value) as T?

    fun rebind(doc: Map<String, Any>) {
        this.mDoc = mutableMapOf()
        this.mDoc.putAll(doc)
        addDefaults(this.mDoc)
        addConstants(this.mDoc)
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    override var country : String?
        get() = if (this.mDoc.containsKey(COUNTRY)) read<String>(this.mDoc[COUNTRY], String::class)
                else null
        set(value) {
            this.mDoc[COUNTRY] = write<String>(value, String::class)
        }

    override var id : String?
        get() = if (this.mDoc.containsKey(ID)) read<String>(this.mDoc[ID], String::class)
                else null
        set(value) {
            this.mDoc[ID] = write<String>(value, String::class)
        }

    override var name : String?
        get() = if (this.mDoc.containsKey(NAME)) read<String>(this.mDoc[NAME], String::class)
                else null
        set(value) {
            this.mDoc[NAME] = write<String>(value, String::class)
        }

    /**
     * Each read builds a fresh ParentWrapper from the stored map. So category.parent?.name = "x"
     * changes only that temporary object, and this category stays unchanged until parent is
     * assigned again. The stored value must be a map for the cast to succeed.
     */
    override var parent : ParentWrapper?
        get() = if (this.mDoc.containsKey(PARENT)) ParentWrapper.fromMap(this.mDoc[PARENT] as MutableMap<String, Any>?)
                else null
        set(value) {
            // The parent is stored as a plain map; setting null removes it, so parent
            // then reads as null.
            if (null == value) {
                this.mDoc.remove(PARENT)
            } else {
                // ParentWrapper.toMap drops the parent's null fields, so they are left out of the
                // stored map.
                this.mDoc[PARENT] = ParentWrapper.toMap(value)
            }
        }

    /**
     * Like the other scalar setters, this one stores a null entry when given null rather than
     * removing the key. toMap then leaves that entry out.
     */
    override var type : String?
        get() = if (this.mDoc.containsKey(TYPE)) read<String>(this.mDoc[TYPE], String::class)
                else null
        set(value) {
            this.mDoc[TYPE] = write<String>(value, String::class)
        }

    override fun toMap(): Map<String, Any> {
        return RecipeCategoryWrapper.toMap(this)
    }

    class Mapper : EntityMapper<RecipeCategoryWrapper> {
        override fun toMap(obj: RecipeCategoryWrapper): Map<String, Any> {
            return obj.toMap()
        }

        /**
         * toMutableMap copies the map before the constructor copies it again, so the caller's map
         * is not changed.
         */
        override fun fromMap(map: Map<String, Any>): RecipeCategoryWrapper {
            return RecipeCategoryWrapper.create(map.toMutableMap())
        }
    }
}
