/*
 * Wraps a string-keyed map as a typed record with id, name, street and city, and turns it back
 * into a plain map. Every constructor path sends the incoming map through ensureTypes, which runs
 * the known keys through write, and then through rebind, which keeps a fresh copy in mDoc. From
 * then on, each property reads and writes mDoc by key through read and write. Those two apply a
 * converter found for the property's type in the typeConversions table returned by
 * ConverterRegistry.b.b(). The companion converts single maps and lists in both directions and
 * drops null values on the way out, while Builder chains setters on an existing wrapper.
 */
package com.zalrelio.crm.model.shoppingHistory

import e.a.c.a as Wrappable
import e.a.c.b_2 as ConverterRegistry
import e.a.c.e.a as ObjectMapper
import kotlin.reflect.KClass

/**
 * T is erased in read and write, so their casts are unchecked; when no converter is registered, a
 * stored value of another type is handed back unconverted.
 */
@Suppress("UNCHECKED_CAST")
class TransactionStoreWrapper(doc: MutableMap<String, Any?>): TransactionStore(), Wrappable, ITransactionStore {

    /**
     * Declared above the init block, so this empty map exists first and rebind then replaces it
     * with the converted copy.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    init {
        // ensureTypes runs first so rebind receives converted values; the caller's map is copied,
        // so later setters never change it.
        rebind(ensureTypes(doc))
    }

    constructor(): this(mutableMapOf())

    companion object {
        @JvmStatic
        fun create(): TransactionStoreWrapper {
            return create(hashMapOf())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): TransactionStoreWrapper {
            return TransactionStoreWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): TransactionStoreWrapper? {
            // A null map yields null rather than an empty wrapper.
            if (obj == null) {
                return null
            }
            return TransactionStoreWrapper(obj)
        }

        @JvmStatic
        fun fromMap(obj: (List<MutableMap<String, Any?>>)?): List<TransactionStoreWrapper>? {
            if (obj == null) {
                return null
            }

            // Each map becomes its own wrapper, in the same order; an empty list yields an empty
            // ArrayList.
            return obj.mapTo(ArrayList<TransactionStoreWrapper>()) { TransactionStoreWrapper(it) }
        }

        @JvmStatic
        fun toMap(obj: TransactionStoreWrapper?): MutableMap<String, Any?> {
            if (obj == null) {
                return mutableMapOf<String, Any?>()
            }
            // A new map is returned, so editing it does not touch the wrapper; for example mDoc
            // {id="7", name=null} exports as {id="7"}.
            val doc = mutableMapOf<String, Any?>()

            // copy only non-null values
            obj.mDoc.filter { it.value != null}.forEach {
                doc.put(it.key, it.value)
            }
            return doc
        }

        @JvmStatic
        fun toMap(obj: (List<TransactionStoreWrapper>)?): List<MutableMap<String, Any?>> {
            // A null list gives an empty list, whereas the list form of fromMap returns null for
            // null input.
            if (obj == null) {
                return emptyList<MutableMap<String, Any?>>()
            }
            return obj.mapTo(ArrayList<MutableMap<String, Any?>>()) { toMap(it) }
        }

        //  FIELD NAMES
        @JvmField
        val ID: String = "id"

        @JvmField
        val NAME: String = "name"

        @JvmField
        val STREET: String = "street"

        @JvmField
        val CITY: String = "city"

    }

    override var id: String?
        get() {
            // An absent key returns null without consulting any converter, while a key stored with
            // a null value still goes through read.
            if (mDoc.contains(Companion.ID)) {
                return read<String>(mDoc[Companion.ID], String::class)
            }
            return null
        }
        set(value) {
            // The converted value is stored even when null, so the key stays in mDoc; toMap later
            // omits it.
            mDoc[Companion.ID] = write<String>(value, String::class)
        }

    override var name: String?
        get() {
            if (mDoc.contains(Companion.NAME)) {
                return read<String>(mDoc[Companion.NAME], String::class)
            }
            return null
        }
        set(value) {
            mDoc[Companion.NAME] = write<String>(value, String::class)
        }

    override var street: String?
        get() {
            if (mDoc.contains(Companion.STREET)) {
                return read<String>(mDoc[Companion.STREET], String::class)
            }
            return null
        }
        set(value) {
            mDoc[Companion.STREET] = write<String>(value, String::class)
        }

    override var city: String?
        get() {
            if (mDoc.contains(Companion.CITY)) {
                return read<String>(mDoc[Companion.CITY], String::class)
            }
            return null
        }
        set(value) {
            mDoc[Companion.CITY] = write<String>(value, String::class)
        }

    // INTERNAL METHODS

    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // The converter table is fetched on every call; a converter for clazz decides the result,
        // otherwise only the unchecked cast applies.
        val c = ConverterRegistry.b.b()
        val converter = c.typeConversions.get(clazz)
        if (converter != null) {
            return converter.read(value) as T;
        }
        return value as T;
    }

    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        // Starts from a copy of all entries, so keys other than the four field names pass through
        // unchanged.
        val typeSafeDoc = hashMapOf<String, Any?>()
        typeSafeDoc.putAll(doc)

        // A field is replaced only when write yields non-null; otherwise the original entry, if
        // any, remains.
        write<String>(doc[Companion.ID], String::class)?.let { typeSafeDoc.put(Companion.ID, it) }
        write<String>(doc[Companion.NAME], String::class)?.let { typeSafeDoc.put(Companion.NAME, it) }
        write<String>(doc[Companion.STREET], String::class)?.let { typeSafeDoc.put(Companion.STREET, it) }
        write<String>(doc[Companion.CITY], String::class)?.let { typeSafeDoc.put(Companion.CITY, it) }

        return typeSafeDoc
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    fun rebind(doc: Map<String, Any?>) {
        // A new map is built rather than the old one cleared, so a map handed in earlier is never
        // emptied.
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val c = ConverterRegistry.b.b()
        val converter = c.typeConversions.get(clazz)
        if (converter != null) {
            return converter.write(value) as T
        }
        return value as T
    }

    fun builder(): Builder {
        // The builder holds this same instance, so each of its setters changes this wrapper at
        // once.
        return Builder(this)
    }

    override fun toMap(): MutableMap<String, Any?> {
        return Companion.toMap(this)
    }

    class Builder(parent: TransactionStoreWrapper) {
        val obj: TransactionStoreWrapper

        init {
            this.obj = parent
        }

        /**
         * Builder setters take only non-null values, so clearing a field needs the property
         * setter.
         */
        fun setId(value: String): Builder {
            obj.id = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setStreet(value: String): Builder {
            obj.street = value
            return this
        }

        fun setCity(value: String): Builder {
            obj.city = value
            return this
        }

        fun exit(): TransactionStoreWrapper {
            return obj
        }
    }

    class Mapper : ObjectMapper<TransactionStoreWrapper> {
        override fun fromMap(map: Map<String, Any?>): TransactionStoreWrapper {
            // toMutableMap copies the read-only map before the constructor copies it again.
            return TransactionStoreWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: TransactionStoreWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }
}
