/*
 * Wraps a string-keyed map as a tax record with four Int fields and a String tax class, and
 * converts it to and from plain maps. The constructor sends the incoming map through ensureTypes
 * and then rebind, which keeps a fresh copy in mDoc. Every property reads and writes mDoc by key
 * through read and write. Those two apply a converter for Int or String when the table from
 * ConverterRegistry.b.b() holds one. The class and its helper methods are open, so a subclass can
 * change how values are converted and stored. The companion converts maps and lists both ways, and
 * Builder sets fields in a chain on an existing instance.
 */
package com.zalrelio.crm.model.shoppingHistory

import e.a.c.a as Wrappable
import e.a.c.b_2 as ConverterRegistry
import e.a.c.e.a as ObjectMapper
import kotlin.reflect.KClass

/**
 * T is erased in read and write, so their casts check nothing; an Int field holding some other
 * number type is returned as stored when no Int converter exists.
 */
@Suppress("UNCHECKED_CAST")
open class TransactionTaxWrapper(doc: MutableMap<String, Any?>): TransactionTax(), Wrappable, ITransactionTax {

    /**
     * Initialised before the init block runs, so rebind always has a map to replace.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    /**
     * ensureTypes and rebind are open, so an override runs inside this constructor, before a
     * subclass's own property initialisers.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Starts empty, so all five getters return null until a setter runs.
     */
    constructor(): this(mutableMapOf())

    companion object {
        @JvmStatic
        fun create(): TransactionTaxWrapper {
            return create(hashMapOf())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): TransactionTaxWrapper {
            return TransactionTaxWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): TransactionTaxWrapper? {
            // A null map gives null, not an empty wrapper.
            if (obj == null) {
                return null
            }
            return TransactionTaxWrapper(obj)
        }

        @JvmStatic
        fun fromMap(obj: (List<MutableMap<String, Any?>>)?): List<TransactionTaxWrapper>? {
            if (obj == null) {
                return null
            }

            // Keeps list order, one wrapper per map; an empty list gives an empty ArrayList.
            return obj.mapTo(ArrayList<TransactionTaxWrapper>()) { TransactionTaxWrapper(it) }
        }

        @JvmStatic
        fun toMap(obj: TransactionTaxWrapper?): MutableMap<String, Any?> {
            if (obj == null) {
                return mutableMapOf<String, Any?>()
            }
            // Example: after totalNet = 1000 and taxClass = null were set, export gives
            // {totalNet=1000}; the taxClass key exists in mDoc but is dropped here.
            val doc = mutableMapOf<String, Any?>()

            // copy only non-null values
            obj.mDoc.filter { it.value != null}.forEach {
                doc.put(it.key, it.value)
            }
            return doc
        }

        @JvmStatic
        fun toMap(obj: (List<TransactionTaxWrapper>)?): List<MutableMap<String, Any?>> {
            // Null input gives an empty list, unlike the list fromMap, which returns null.
            if (obj == null) {
                return emptyList<MutableMap<String, Any?>>()
            }
            return obj.mapTo(ArrayList<MutableMap<String, Any?>>()) { toMap(it) }
        }

        //  FIELD NAMES
        @JvmField
        val TOTAL_NET: String = "totalNet"

        @JvmField
        val PRE_TAX: String = "preTax"

        @JvmField
        val TOTAL_TAX: String = "totalTax"

        @JvmField
        val TAX_RATE: String = "taxRate"

        @JvmField
        val TAX_CLASS: String = "taxClass"

    }

    override var totalNet: Int?
        get() {
            // A missing key returns null directly; a key present with a null value is still passed
            // to read.
            if (mDoc.contains(Companion.TOTAL_NET)) {
                return read<Int>(mDoc[Companion.TOTAL_NET], Int::class)
            }
            return null
        }
        set(value) {
            // Setting null stores a null entry rather than removing the key.
            mDoc[Companion.TOTAL_NET] = write<Int>(value, Int::class)
        }

    override var preTax: Int?
        get() {
            if (mDoc.contains(Companion.PRE_TAX)) {
                return read<Int>(mDoc[Companion.PRE_TAX], Int::class)
            }
            return null
        }
        set(value) {
            mDoc[Companion.PRE_TAX] = write<Int>(value, Int::class)
        }

    override var totalTax: Int?
        get() {
            if (mDoc.contains(Companion.TOTAL_TAX)) {
                return read<Int>(mDoc[Companion.TOTAL_TAX], Int::class)
            }
            return null
        }
        set(value) {
            mDoc[Companion.TOTAL_TAX] = write<Int>(value, Int::class)
        }

    override var taxRate: Int?
        get() {
            if (mDoc.contains(Companion.TAX_RATE)) {
                return read<Int>(mDoc[Companion.TAX_RATE], Int::class)
            }
            return null
        }
        set(value) {
            mDoc[Companion.TAX_RATE] = write<Int>(value, Int::class)
        }

    override var taxClass: String?
        get() {
            if (mDoc.contains(Companion.TAX_CLASS)) {
                // taxClass is the only String field, so its lookup uses the String::class
                // converter rather than Int::class.
                return read<String>(mDoc[Companion.TAX_CLASS], String::class)
            }
            return null
        }
        set(value) {
            mDoc[Companion.TAX_CLASS] = write<String>(value, String::class)
        }

    // INTERNAL METHODS

    open fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // Uses the converter registered for clazz when there is one; otherwise the stored value
        // comes back as it is.
        val c = ConverterRegistry.b.b()
        val converter = c.typeConversions.get(clazz)
        if (converter != null) {
            return converter.read(value) as T;
        }
        return value as T;
    }

    open fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val typeSafeDoc = hashMapOf<String, Any?>()
        // All incoming entries are copied first, so unknown keys survive.
        typeSafeDoc.putAll(doc)

        // Each field is overwritten only when write returns non-null; if doc lacks totalNet and
        // write(null) gives null, the key stays absent.
        write<Int>(doc[Companion.TOTAL_NET], Int::class)?.let { typeSafeDoc.put(Companion.TOTAL_NET, it) }
        write<Int>(doc[Companion.PRE_TAX], Int::class)?.let { typeSafeDoc.put(Companion.PRE_TAX, it) }
        write<Int>(doc[Companion.TOTAL_TAX], Int::class)?.let { typeSafeDoc.put(Companion.TOTAL_TAX, it) }
        write<Int>(doc[Companion.TAX_RATE], Int::class)?.let { typeSafeDoc.put(Companion.TAX_RATE, it) }
        write<String>(doc[Companion.TAX_CLASS], String::class)?.let { typeSafeDoc.put(Companion.TAX_CLASS, it) }

        return typeSafeDoc
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    open fun rebind(doc: Map<String, Any?>) {
        // A fresh map is created, so the map passed in is neither cleared nor kept as mDoc.
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    open fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // Mirror of read: converter.write when a converter exists for clazz, else the value
        // unchanged.
        val c = ConverterRegistry.b.b()
        val converter = c.typeConversions.get(clazz)
        if (converter != null) {
            return converter.write(value) as T
        }
        return value as T
    }

    open fun builder(): Builder {
        // Returns a builder over this instance, not a copy.
        return Builder(this)
    }

    override fun toMap(): MutableMap<String, Any?> {
        return Companion.toMap(this)
    }

    class Builder(parent: TransactionTaxWrapper) {
        val obj: TransactionTaxWrapper

        init {
            this.obj = parent
        }

        /**
         * Only non-null values are accepted, so a Builder cannot clear a field.
         */
        fun setTotalNet(value: Int): Builder {
            obj.totalNet = value
            return this
        }

        fun setPreTax(value: Int): Builder {
            obj.preTax = value
            return this
        }

        fun setTotalTax(value: Int): Builder {
            obj.totalTax = value
            return this
        }

        fun setTaxRate(value: Int): Builder {
            obj.taxRate = value
            return this
        }

        fun setTaxClass(value: String): Builder {
            obj.taxClass = value
            return this
        }

        /**
         * Returns the same wrapper the builder was made with, already holding every value set.
         */
        fun exit(): TransactionTaxWrapper {
            return obj
        }
    }

    class Mapper : ObjectMapper<TransactionTaxWrapper> {
        override fun fromMap(map: Map<String, Any?>): TransactionTaxWrapper {
            // The read-only input is copied with toMutableMap before wrapping.
            return TransactionTaxWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: TransactionTaxWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }
}
