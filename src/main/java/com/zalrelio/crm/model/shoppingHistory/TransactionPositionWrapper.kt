/*
 * Holds one transaction position as a string-keyed map and exposes its eight fields, from id to
 * total, as typed nullable properties. Construction runs the given map through ensureTypes and
 * then rebind, which copies it into the private mDoc shared by all accessors and toMap. Each store
 * passes through write and each load through read; both look up a conversion by class in the
 * typeConversions table reached through b_2.b(). The companion converts between wrappers and maps
 * or lists of maps, and Builder chains property sets onto an existing wrapper.
 */
package com.zalrelio.crm.model.shoppingHistory

import e.a.c.a
import e.a.c.b_2
import kotlin.reflect.KClass

open class TransactionPositionWrapper(doc: MutableMap<String, Any>) : TransactionPosition(), a, ITransactionPosition {
    companion object {

        /**
         * Backing-map keys. MATERIAL_GROUP is the only camel-cased one, so incoming maps must
         * spell it materialGroup exactly.
         */
        @JvmField
        val ID: String = "id"
        @JvmField
        val POS: String = "pos"
        @JvmField
        val NAME: String = "name"
        @JvmField
        val ITEMNO: String = "itemno"
        @JvmField
        val GTIN: String = "gtin"
        @JvmField
        val MATERIAL_GROUP: String = "materialGroup"
        @JvmField
        val QUANTITY: String = "quantity"
        @JvmField
        val TOTAL: String = "total"


        /**
         * The doc is copied during construction, so later property sets do not change the caller's
         * map.
         */
        @JvmStatic
        fun create(doc: MutableMap<String, Any>): TransactionPositionWrapper =
                TransactionPositionWrapper(doc)

        @JvmStatic
        fun create(): TransactionPositionWrapper =
                TransactionPositionWrapper(HashMap())

        /**
         * Returns null for a null map. Any other map, even an empty one, yields a wrapper whose
         * getters all return null until keys are set.
         */
        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any>?): TransactionPositionWrapper? {
            if (obj == null) {
                return null
            }
            return TransactionPositionWrapper(obj)
        }

        /**
         * Keeps list order and length. A null list gives null, whereas the list toMap below turns
         * null into an empty list.
         */
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any>>?): List<TransactionPositionWrapper>? {
            if (obj == null) {
                return null
            }
            val list = ArrayList<TransactionPositionWrapper>()
            for (map in obj) {
                list.add(TransactionPositionWrapper(map))
            }
            return list
        }

        // Copies the document, leaving out entries whose value is null
        @JvmStatic
        fun toMap(obj: TransactionPositionWrapper?): Map<String, Any> {
            // A null wrapper yields an empty map. Null entries arise when a setter stores a null
            // write result: e.g. after name = null with no String conversion, name stays a key in
            // mDoc but is left out here.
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
         * Copies each element's map again into a new LinkedHashMap, producing one map per wrapper
         * in list order.
         */
        @JvmStatic
        fun toMap(obj: List<TransactionPositionWrapper>?): List<Map<String, Any>> {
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
     * No-argument form; the empty map still passes through ensureTypes and rebind.
     */
    constructor() : this(LinkedHashMap())

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so placing this after init
     * would wipe what rebind stores.
     */
    @Suppress("UNCHECKED_CAST")
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    init {
        // ensureTypes converts first, then rebind stores. Because ensureTypes returns a HashMap,
        // key order in mDoc follows that HashMap rather than the input map.
        this.rebind(this.ensureTypes(doc))
    }

    /**
     * Discards the previous contents entirely instead of merging, so a later call replaces every
     * field, including ones set through the builder.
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
        // The copy lets keys other than the eight known ones survive unchanged. A known key is
        // replaced only when write gives a non-null result, so absent keys stay absent. E.g.
        // quantity 2.5 is passed to write with Double::class and total 1299 with Int::class, and a
        // registered conversion for those classes decides the stored form.
        val mutable = HashMap<String, Any>()
        mutable.putAll(doc)

        val idValue = write<Any>(doc[ID], String::class)
        if (idValue != null) mutable.put(ID, idValue)

        val posValue = write<Any>(doc[POS], Int::class)
        if (posValue != null) mutable.put(POS, posValue)

        val nameValue = write<Any>(doc[NAME], String::class)
        if (nameValue != null) mutable.put(NAME, nameValue)

        val itemnoValue = write<Any>(doc[ITEMNO], String::class)
        if (itemnoValue != null) mutable.put(ITEMNO, itemnoValue)

        val gtinValue = write<Any>(doc[GTIN], String::class)
        if (gtinValue != null) mutable.put(GTIN, gtinValue)

        val materialGroupValue = write<Any>(doc[MATERIAL_GROUP], String::class)
        if (materialGroupValue != null) mutable.put(MATERIAL_GROUP, materialGroupValue)

        val quantityValue = write<Any>(doc[QUANTITY], Double::class)
        if (quantityValue != null) mutable.put(QUANTITY, quantityValue)

        val totalValue = write<Any>(doc[TOTAL], Int::class)
        if (totalValue != null) mutable.put(TOTAL, totalValue)

        return mutable
    }

    @Suppress("UNUSED_PARAMETER")
    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    /**
     * Looks up typeConversions by the target class on every call, so whichever conversion is
     * registered at call time applies. With none registered, the value is returned as given.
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
     * Called only by the property getters. It mirrors write, applying the conversion's read side
     * or passing the value through.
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
     * Implements e.a.c.e.a for this type. toMap uses the instance toMap and so drops null entries;
     * fromMap makes a mutable copy and calls create.
     */
    class Mapper : e.a.c.e.a<TransactionPositionWrapper> {
        override fun toMap(obj: TransactionPositionWrapper): Map<String, Any> = obj.toMap()

        override fun fromMap(map: Map<String, Any>): TransactionPositionWrapper =
                create(map.toMutableMap())


    }

    /**
     * Wraps the given instance directly. Setters go through the property setters, so values pass
     * through write, and exit and getObj both return that same wrapper.
     */
    class Builder(parent: TransactionPositionWrapper) {
        private val obj: TransactionPositionWrapper = parent

        fun exit(): TransactionPositionWrapper {
            return obj
        }

        fun getObj(): TransactionPositionWrapper {
            return obj
        }

        fun setId(value: String): Builder {
            obj.id = value
            return this
        }

        fun setPos(value: Int): Builder {
            obj.pos = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setItemno(value: String): Builder {
            obj.itemno = value
            return this
        }

        fun setGtin(value: String): Builder {
            obj.gtin = value
            return this
        }

        fun setMaterialGroup(value: String): Builder {
            obj.materialGroup = value
            return this
        }

        fun setQuantity(value: Double): Builder {
            obj.quantity = value
            return this
        }

        fun setTotal(value: Int): Builder {
            obj.total = value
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
     * Each getter checks containsKey first and returns null for a missing key. Each setter stores
     * the write result, so assigning null keeps the key, but toMap omits it when that result is
     * null.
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
    override var pos: Int?
        get() =
            if (mDoc.containsKey(POS)) {
                read(mDoc[POS], Int::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(POS, write(value, Int::class))
        }
    override var name: String?
        get() =
            if (mDoc.containsKey(NAME)) {
                read(mDoc[NAME], String::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(NAME, write(value, String::class))
        }
    override var itemno: String?
        get() =
            if (mDoc.containsKey(ITEMNO)) {
                read(mDoc[ITEMNO], String::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(ITEMNO, write(value, String::class))
        }
    override var gtin: String?
        get() =
            if (mDoc.containsKey(GTIN)) {
                read(mDoc[GTIN], String::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(GTIN, write(value, String::class))
        }
    override var materialGroup: String?
        get() =
            if (mDoc.containsKey(MATERIAL_GROUP)) {
                read(mDoc[MATERIAL_GROUP], String::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(MATERIAL_GROUP, write(value, String::class))
        }
    /**
     * Converted with Double::class in both directions, unlike pos and total, which use Int::class.
     */
    override var quantity: Double?
        get() =
            if (mDoc.containsKey(QUANTITY)) {
                read(mDoc[QUANTITY], Double::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(QUANTITY, write(value, Double::class))
        }
    override var total: Int?
        get() =
            if (mDoc.containsKey(TOTAL)) {
                read(mDoc[TOTAL], Int::class)
            } else {
                null
            }
        set(value) {
            mDoc.put(TOTAL, write(value, Int::class))
        }


}
