/*
 * Wraps a string-keyed map as a Parent entity with id, country and name properties, and keeps all
 * state in that one map. The constructor copies the given map and runs the three known keys
 * through any String conversion registered in PersistenceConfig. Every other key is kept as it is.
 * The getters and setters read and write the same map through the same conversion lookup. The
 * companion factories, Builder and Mapper all go through the constructor and toMap, which turns
 * wrappers into maps and maps back into wrappers.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class ParentWrapper(doc: MutableMap<String, Any>): Parent(), MapSupport, IParent {

    companion object {
        @JvmField
        val ID = "id"

        @JvmField
        val COUNTRY = "country"

        @JvmField
        val NAME = "name"


        @JvmStatic
        fun create(doc: MutableMap<String, Any>) = ParentWrapper(doc)

        @JvmStatic
        fun create() = ParentWrapper(hashMapOf())

        @JvmStatic
        fun toMap(obj: ParentWrapper?): Map<String, Any> {
            // A null wrapper gives an empty map rather than null.
            if (null == obj) return mutableMapOf()
            val map: MutableMap<String, Any> = mutableMapOf()
            // Entries whose value is null, as left by a setter given null, are skipped. The result
            // is a new map, so changes to it do not reach the wrapper.
            obj.mDoc.forEach { (key, value) -> if(null != value) { map[key] = value } }
            return map
        }

        @JvmStatic
        fun toMap(obj: List<ParentWrapper>?): List<Map<String, Any>> {
            obj ?: return listOf()
            val list = mutableListOf<Map<String, Any>>()
            // Each element becomes its own copied map, and a null list gives an empty list. The
            // matching fromMap returns null for a null list instead.
            list.addAll(obj.map { i -> mutableMapOf<String, Any>().apply { putAll(ParentWrapper.toMap(i)) } })
            return list
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any>?): ParentWrapper? {
            if (null == obj) return null
            return ParentWrapper(obj)
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any>>?): MutableList<ParentWrapper>? {
            if (null == obj) return null
            val list = mutableListOf<ParentWrapper>()
            list.addAll(obj.map { i -> ParentWrapper(i) })
            return list
        }
    }

    /**
     * This map is the only store behind every property. It can hold null values after a setter
     * receives null, though toMap filters them out.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    init {
        // ensureTypes builds a new map and rebind copies it again, so later edits to the caller's
        // doc do not affect this wrapper.
        rebind(ensureTypes( doc))
    }

    constructor(): this(mutableMapOf())

    fun builder() = Builder(this)

    /**
     * The Builder changes the wrapper it was created with in place. getObj and exit both return
     * that same instance, not a copy.
     */
    class Builder(parent: ParentWrapper) {

        private val obj: ParentWrapper = parent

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
    }

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {

        val map: MutableMap<String, Any> = hashMapOf()
        map.putAll(doc)

        // When write yields null, the value already copied by putAll stays as it is, so no null
        // entry is added.
        write<Any>(doc[ID], String::class)?.let { map[ID] = it }

        write<Any>(doc[COUNTRY], String::class)?.let { map[COUNTRY] = it }

        write<Any>(doc[NAME], String::class)?.let { map[NAME] = it }

        return map
    }

    /**
     * This looks up a conversion for clazz. If none is registered, the value passes through an
     * unchecked cast, so write<Any>("p1", String::class) returns "p1" unchanged.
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

    /**
     * If the key is present, the value always goes through read, even when the stored value is
     * null. If the key is missing, the getter returns null without consulting any conversion.
     */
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

    override fun toMap(): Map<String, Any> {
        return ParentWrapper.toMap(this)
    }

    class Mapper : EntityMapper<ParentWrapper> {
        override fun toMap(obj: ParentWrapper): Map<String, Any> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any>): ParentWrapper {
            // toMutableMap copies the incoming map, and the constructor then copies it again.
            return ParentWrapper.create(map.toMutableMap())
        }
    }
}
