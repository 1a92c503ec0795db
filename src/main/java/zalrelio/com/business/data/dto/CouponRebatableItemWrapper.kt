/*
 * Wraps a coupon rebatable item as a string-keyed map document with gtin and name entries, for the
 * coachbasebinderapi persistence layer. Construction runs the incoming map through ensureTypes and
 * then rebind, so the wrapper holds its own LinkedHashMap copy in mDoc. Property getters and
 * setters pass values through read and write, which apply the TypeConversion registered for String
 * in PersistenceConfig, if there is one. The companion builds wrappers from maps and turns them
 * back into maps without null values. Mapper and Builder expose the same operations through
 * EntityMapper and through chained setters.
 */
package zalrelio.com.business.data.dto

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class CouponRebatableItemWrapper(doc: MutableMap<String, Any?>) :
    CouponRebatableItem(), MapSupport, ICouponRebatableItem {

    /**
     * Holds the backing document for both properties; rebind replaces it with a new map rather
     * than clearing it.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * The caller's map is copied twice, once in ensureTypes and again in rebind, so later changes
     * to that map do not reach this wrapper.
     */
    init {
        val types: MutableMap<String, Any?> = ensureTypes(doc)
        rebind(types)
    }

    /**
     * Starts with an empty document, so both properties read as null.
     */
    constructor() : this(LinkedHashMap())

    companion object {

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): CouponRebatableItemWrapper? {
            return obj?.let { CouponRebatableItemWrapper(obj) }
        }

        @JvmStatic
        fun create(): CouponRebatableItemWrapper {
            return CouponRebatableItemWrapper(HashMap())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): CouponRebatableItemWrapper {
            return CouponRebatableItemWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<CouponRebatableItemWrapper>? {
            if (obj == null) {
                return null
            }
            val list: MutableList<CouponRebatableItemWrapper> = ArrayList()
            for (`object` in obj) {
                list.add(CouponRebatableItemWrapper(`object`))
            }
            return list
        }

        const val GTIN = "gtin"
        const val NAME = "name"

        @JvmStatic
        fun toMap(obj: CouponRebatableItemWrapper?): MutableMap<String, Any?> {
            if (obj == null) {
                return LinkedHashMap()
            }
            val map: MutableMap<String, Any?> = LinkedHashMap()
            for ((key, value) in obj.mDoc) {
                if (value != null) {
                    map.put(key, value)
                }
            }
            return map
        }

        @JvmStatic
        fun toMap(obj: List<CouponRebatableItemWrapper>?): List<MutableMap<String, Any?>> {
            if (obj == null) {
                return emptyList()
            }
            val result: MutableList<MutableMap<String, Any?>> = ArrayList()
            for (entry in obj) {
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map.putAll(toMap(entry))
                result.add(map)
            }
            return result
        }
    }

    class Mapper : EntityMapper<CouponRebatableItemWrapper> {
        override fun fromMap(map: Map<String, Any?>): CouponRebatableItemWrapper {
            // EntityMapper passes a read-only Map, so it is copied into a mutable one before
            // create.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: CouponRebatableItemWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * Keeps a reference to the given wrapper, not a copy: each setter changes that wrapper at
     * once, and exit returns the same instance.
     */
    class Builder(parent: CouponRebatableItemWrapper) {

        val obj: CouponRebatableItemWrapper

        init {
            this.obj = parent
        }

        fun exit(): CouponRebatableItemWrapper {
            return obj
        }

        fun setGtin(value: String): Builder {
            obj.gtin = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    @SuppressWarnings("unchecked")
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val result: MutableMap<String, Any?> = HashMap()
        result.putAll(doc)

        val o1: String? = write<String?>(
            doc.get(CouponRebatableItemWrapper.GTIN),
            String::class
        )
        if (o1 != null) {
            result.put(CouponRebatableItemWrapper.GTIN, o1)
        }

        val o2: String? = write<String?>(
            doc.get(CouponRebatableItemWrapper.NAME),
            String::class
        )
        if (o2 != null) {
            result.put(CouponRebatableItemWrapper.NAME, o2)
        }
        return result
    }

    override var gtin: String?
        get() {
            // A missing key and a key stored with null both read as null; only a present value
            // goes through read.
            return if (mDoc.containsKey(CouponRebatableItemWrapper.GTIN)) {
                read<String?>(
                    this.mDoc.get(CouponRebatableItemWrapper.GTIN),
                    String::class
                )
            } else {
                null
            }
        }
        set(value) {
            // Setting null stores a null entry rather than removing the key, and toMap later drops
            // that entry.
            mDoc.put(CouponRebatableItemWrapper.GTIN, write(value, String::class))
        }

    override var name: String?
        get() {
            return if (mDoc.containsKey(CouponRebatableItemWrapper.NAME)) {
                read(
                    this.mDoc.get(CouponRebatableItemWrapper.NAME),
                    String::class
                )
            } else {
                null
            }
        }
        set(value) {
            mDoc.put(CouponRebatableItemWrapper.NAME, write(value, String::class))
        }

    override fun toMap(): MutableMap<String, Any?> {
        return toMap(this)
    }

    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // Looks up the conversion for the class in the shared PersistenceConfig context on every
        // call.
        val delegate = PersistenceConfig.getContext().getTypeConversions().get(clazz) as TypeConversion?
        if (delegate == null) {
            // With no conversion registered, the raw value is returned unconverted through an
            // unchecked cast.
            return value as T?
        }
        return delegate.read(value) as T?
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val delegate = PersistenceConfig.getContext().getTypeConversions().get(clazz) as TypeConversion?
        if (delegate == null) {
            return value as T?
        }
        return delegate.write(value) as T?
    }

    fun rebind(doc: Map<String, Any?>) {
        // A fresh map is assigned here, so maps handed out earlier by toMap or passed in by
        // callers are never shared with the wrapper.
        mDoc = LinkedHashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
    }
}
