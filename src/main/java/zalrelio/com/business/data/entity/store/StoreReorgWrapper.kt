/*
 * Wraps a map document that holds a source and a target store code, and exposes the two codes as
 * typed properties. Every read and write passes through any conversion registered for String in
 * PersistenceConfig. The constructor normalises the incoming map with ensureTypes, then copies it
 * into the private mDoc with rebind, so the wrapper keeps its own backing map. Companion factories
 * and Mapper turn single documents or lists into wrappers and back, and dropping null entries on
 * the way out. Builder edits the wrapped instance in place, and exit returns that same object.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import kotlin.reflect.KClass

/**
 * Lookup table for replaced stores
 *
 */
class StoreReorgWrapper(doc: MutableMap<String, Any>) : StoreReorg(), MapSupport, IStoreReorg {

    /**
     * Backing document; rebind replaces it as a whole, and values may be null because the setters
     * store null as an entry rather than removing the key.
     */
    private var mDoc : MutableMap<String, Any?> = mutableMapOf()

    /**
     * A missing key gives null without calling the conversion, while a key that is present, even
     * with a null value, goes through read.
     */
    override var from: String?
        get() = if (mDoc.containsKey(FROM)) read<String>(mDoc[FROM], String::class) else null
        set(value) {
            // Assigning null leaves the key present with a null value, and toMap later filters
            // that entry out.
            mDoc[FROM] = write(value, String::class)
        }

    override var to: String?
        get() = if (mDoc.containsKey(TO)) read<String>(mDoc[TO], String::class) else null
        set(value) {
            mDoc[TO] = write(value, String::class)
        }


    companion object {
        /**
         * Source store code
         *
         */
        @JvmField
        val FROM : String = "from"
        /**
         * Target store code
         *
         */
        @JvmField
        val TO : String = "to"

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun create(doc: MutableMap<String, Any>): StoreReorgWrapper {
            return StoreReorgWrapper(doc)
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun create(): StoreReorgWrapper {
            return StoreReorgWrapper(mutableMapOf())
        }


        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any>?): StoreReorgWrapper? {
            // A null input gives null rather than an empty wrapper.
            return if (obj != null) create(obj) else null
        }

        @JvmStatic
        fun toMap(obj: StoreReorgWrapper?): Map<String, Any> {
            return if (obj != null) {
                val map = mutableMapOf<String, Any>()
                // Null values are dropped so the result fits Map<String, Any>; for example
                // {from="A", to=null} becomes {from="A"}.
                map.putAll(obj.mDoc.filter { it.value != null }.map { it.key to it.value!! }.toMap())
                return map
            } else {
                mutableMapOf()
            }
        }




        @JvmStatic
        fun fromMap(obj : List<MutableMap<String, Any>>?) : List<StoreReorgWrapper>?{
            return if (obj != null) {
                val list = mutableListOf<StoreReorgWrapper>()
                for (item in obj) {
                    list.add(create(item))
                }
                list
            } else {
                null
            }
        }

        @JvmStatic
        fun toMap(obj : List<StoreReorgWrapper>?) : List<Map<String, Any>> {
            return if (obj != null) {
                val list = mutableListOf<Map<String, Any>>()
                for (item in obj) {
                    // Resolves to the single-object overload above, so each element loses its null
                    // entries too.
                    list.add(toMap(item).toMap())
                }
                list
            } else {
                listOf()
            }
        }
    }

    init {
        // ensureTypes calls write, so PersistenceConfig must already have a context when any
        // wrapper is built, including through create() and the no-argument constructor.
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf())

    fun rebind(doc: Map<String, Any>) {
        // A fresh map is used so later setter calls never alter the caller's map.
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    override fun toMap(): MutableMap<String, Any> {
        return toMap(this).toMutableMap()
    }

    fun builder(): Builder {
        return Builder(this)
    }



    class Builder(val obj: StoreReorgWrapper) {
        /**
         * Sets the field on the shared obj at once, so changes are visible even if exit is never
         * called.
         */
        fun setFrom(value: String)  : StoreReorgWrapper.Builder  { obj.from = value; return this }
        fun setTo(value: String)  : StoreReorgWrapper.Builder  { obj.to = value; return this }


        fun exit(): StoreReorgWrapper {
            return obj
        }
    }

    class Mapper : zalrelio.com.coachbasebinderapi.mapify.EntityMapper<StoreReorgWrapper> {
        override fun fromMap(map: Map<String, Any>): StoreReorgWrapper {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: StoreReorgWrapper): Map<String, Any> {
            return obj.toMap()
        }
    }

    private fun addDefaults(map : MutableMap<String, Any?>) {
    }

    private fun addConstants(map : MutableMap<String, Any?>) {
    }

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val map = hashMapOf<String, Any>()
        map.putAll(doc)
        // The converted value replaces the copied raw one only when the conversion returns
        // non-null; otherwise the raw entry from doc stays.
        write<Any>(doc[FROM],String::class)?.let{ map[FROM] = it }
        write<Any>(doc[TO],String::class)?.let{ map[TO] = it }
        return map
    }

    // Applies the configured type conversion for the class, if any, when reading a stored value
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // With no conversion registered, the value is returned as is; the generic cast is
        // unchecked, so a wrong type only fails where the caller uses the result.
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.read(value) as T?
    }

    // Applies the configured type conversion for the class, if any, when storing a value
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.write(value) as T?
    }

}
