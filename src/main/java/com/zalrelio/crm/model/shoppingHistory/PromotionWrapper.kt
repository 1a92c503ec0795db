/*
 * Wraps a promotion's data in a string-keyed map and exposes it as typed id, desc and saving
 * properties that can be turned back into a plain map. On construction the incoming map goes
 * through ensureTypes and then rebind, which copies it into the private mDoc. Every accessor and
 * toMap then work on mDoc. Stores pass through write and loads through read; both look up a
 * per-class conversion in the typeConversions table reached through b_2.b(). The companion builds
 * wrappers from maps and lists, and Builder chains property sets on an existing wrapper.
 */
package com.zalrelio.crm.model.shoppingHistory

import e.a.c.a
import e.a.c.b_2
import kotlin.reflect.KClass

open class PromotionWrapper(doc: MutableMap<String, Any>) : Promotion(), a, IPromotion {
    companion object {

        /**
         * Keys of the fields in the backing map; ensureTypes, the property accessors and Builder
         * all go through these names.
         */
        @JvmField
        val ID: String = "id"
        @JvmField
        val DESC: String = "desc"
        @JvmField
        val SAVING: String = "saving"



        @JvmStatic
        fun create(doc: MutableMap<String, Any>): PromotionWrapper =
                PromotionWrapper(doc)

        @JvmStatic
        fun create(): PromotionWrapper =
                PromotionWrapper(HashMap())

        /**
         * A null map gives null rather than an empty wrapper, and the map itself is not kept,
         * because construction copies it.
         */
        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any>?): PromotionWrapper? {
            if (obj == null) {
                return null
            }
            return PromotionWrapper(obj)
        }

        /**
         * Maps each element in order; a null list gives null, unlike the list toMap, which turns
         * null into an empty list.
         */
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any>>?): List<PromotionWrapper>? {
            if (obj == null) {
                return null
            }
            val list = ArrayList<PromotionWrapper>()
            for (map in obj) {
                list.add(PromotionWrapper(map))
            }
            return list
        }

        // Copies the document, leaving out entries whose value is null
        @JvmStatic
        fun toMap(obj: PromotionWrapper?): Map<String, Any> {
            // A null wrapper gives an empty map. Null entries appear when a setter stores a null
            // write result: e.g. id = null with no String conversion keeps the key in mDoc, so the
            // getter returns null, but the key is dropped here.
            if (obj == null) {
                return LinkedHashMap()
            }

            val result = LinkedHashMap<String, Any>()
            for ((key, value) in obj.mDoc) {
                if (value != null) {
                    result.put(key, value)
                }
            }
            return result
        }

        /**
         * Each element's map is copied again into a fresh LinkedHashMap, so callers can change the
         * results without touching the wrappers.
         */
        @JvmStatic
        fun toMap(obj: List<PromotionWrapper>?): List<Map<String, Any>> {
            if (obj == null) {
                return emptyList()
            }
            val list = ArrayList<Map<String, Any>>()
            for (wrapper in obj) {
                val map = LinkedHashMap<String, Any>()
                map.putAll(toMap(wrapper))
                list.add(map)
            }
            return list
        }
    }


    /**
     * Delegates to the primary constructor with an empty map, so it goes through the same
     * ensureTypes and rebind steps.
     */
    constructor() : this(LinkedHashMap())

    /**
     * Must stay above the init block: Kotlin runs initializers in text order, so moving it below
     * would reset the map that rebind just filled. Values may be null here, unlike in the input
     * map, because setters store whatever write returns.
     */
    @Suppress("UNCHECKED_CAST")
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    init {
        // ensureTypes must run first so that rebind receives converted values. ensureTypes returns
        // a HashMap, so the key order in mDoc follows that HashMap, not the caller's map.
        this.rebind(this.ensureTypes(doc))
    }

    /**
     * Replaces mDoc with a new LinkedHashMap rather than merging, so later changes to doc do not
     * reach this wrapper.
     */
    open fun rebind(doc: Map<String, Any>) {
        mDoc = LinkedHashMap()
        for ((key, value) in doc.entries) {
            mDoc[key] = value
        }
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    // Runs the known fields through their registered type conversions
    open fun ensureTypes(doc: Map<String, Any>): Map<String, Any> {
        // Starting from a copy lets unknown keys pass through unchanged. For each known key, a
        // non-null write result replaces the copied value, while a null result leaves it as it
        // was, so an absent key stays absent. E.g. {saving: 5, x: 1} keeps x and stores write(5,
        // Int::class) under saving.
        val mutable = HashMap<String, Any>()
        mutable.putAll(doc)

        val idValue = write<Any>(doc[ID], String::class)
        if (idValue != null) mutable.put(ID, idValue)

        val descValue = write<Any>(doc[DESC], String::class)
        if (descValue != null) mutable.put(DESC, descValue)

        val savingValue = write<Any>(doc[SAVING], Int::class)
        if (savingValue != null) mutable.put(SAVING, savingValue)

        return mutable
    }

    @Suppress("UNUSED_PARAMETER")
    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    /**
     * Used when storing into the document. It looks up typeConversions by clazz on each call and
     * returns the value unchanged when no conversion is registered.
     */
    open fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = b_2.b().typeConversions[clazz]
        return if (conversion == null) {
            value as T?
        } else {
            conversion.write(value) as T?
        }
    }

    /**
     * Counterpart of write used by the getters, with the same lookup and the same pass-through
     * when no conversion exists.
     */
    open fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conversion = b_2.b().typeConversions[clazz]
        return if (conversion == null) {
            value as T?
        } else {
            conversion.read(value) as T?
        }
    }

    /**
     * Implements e.a.c.e.a for this type. toMap drops null entries through the instance toMap, and
     * fromMap makes a mutable copy before calling create.
     */
    class Mapper : e.a.c.e.a<PromotionWrapper> {
        override fun toMap(obj: PromotionWrapper): Map<String, Any> = obj.toMap()

        override fun fromMap(map: Map<String, Any>): PromotionWrapper =
                create(map.toMutableMap())


    }

    /**
     * Holds the given wrapper itself, not a copy, so each setter changes that wrapper at once;
     * exit and getObj return the same instance.
     */
    class Builder(parent: PromotionWrapper) {
        private val obj: PromotionWrapper = parent

        fun exit(): PromotionWrapper {
            return obj
        }

        fun getObj(): PromotionWrapper {
            return obj
        }

        fun setId(value: String): Builder {
            obj.id = value
            return this
        }

        fun setDesc(value: String): Builder {
            obj.desc = value
            return this
        }

        fun setSaving(value: Int): Builder {
            obj.saving = value
            return this
        }

    }

    open fun builder(): Builder {
        return Builder(this)
    }

    override fun toMap(): Map<String, Any> {
        return Companion.toMap(this)
    }

    /**
     * The getter returns null both when the key is absent and when it holds null. The setter
     * stores the write result even when it is null, which leaves the key present.
     */
    override var id: String?
        get() =
            if (mDoc.containsKey(ID)) {
                read(mDoc[ID], String::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(ID, write(value, String::class))
        }
    override var desc: String?
        get() =
            if (mDoc.containsKey(DESC)) {
                read(mDoc[DESC], String::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(DESC, write(value, String::class))
        }
    override var saving: Int?
        get() =
            if (mDoc.containsKey(SAVING)) {
                read(mDoc[SAVING], Int::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(SAVING, write(value, Int::class))
        }


}
