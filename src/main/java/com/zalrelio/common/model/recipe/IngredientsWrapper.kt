/*
 * Wraps a string-keyed map as an ingredient record with name, unit, quantity, quantity range and
 * separator fields. Construction passes the incoming map through ensureTypes and then rebind,
 * which copies the result into the private mDoc that every getter and setter shares. Getters pass
 * stored values through read and setters through write; both look up a conversion for the field's
 * class and pass the value through unchanged when none is registered. The companion and Mapper
 * turn maps and lists of maps into wrappers and back, dropping null entries on export, and Builder
 * chains setter calls on one wrapper.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a
import e.a.c.b_2
import e.a.c.d_2
import kotlin.reflect.KClass

class IngredientsWrapper : Ingredients, a, IIngredients {
    /**
     * Starts from an empty mutable map, so every field reads as null until it is set.
     */
    constructor() : this(mutableMapOf())

    /**
     * The caller's map is not kept: ensureTypes copies it and rebind copies it again, so later
     * changes to doc do not reach this wrapper.
     */
    constructor(doc: MutableMap<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Property initializers run before the secondary constructor body, so rebind replaces this
     * empty map during construction.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    /**
     * The builder edits this same wrapper in place, not a copy.
     */
    fun builder(): Builder = Builder(this)

    companion object {
        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): IngredientsWrapper = IngredientsWrapper(doc)

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): IngredientsWrapper? {
            if (obj == null) {
                return null
            }
            return IngredientsWrapper(obj)
        }

        // A null wrapper gives an empty map. Example: if setUnit(null) stores null under unit, the
        // exported map has no unit key at all.
        @JvmStatic
        fun toMap(obj: IngredientsWrapper?): MutableMap<String, Any?> {
            if (obj == null) {
                return mutableMapOf()
            }
            // null values are left out of the exported map
            val res = mutableMapOf<String, Any?>()
            // Entries go into a new map, so callers can change the result without touching mDoc.
            obj.mDoc.forEach { (key, value) ->
                if (value != null) {
                    res.put(key, value)
                }
            }
            return res
        }

        @JvmStatic
        fun create(): IngredientsWrapper = IngredientsWrapper(HashMap())

        // A null list gives null, while the list form of toMap returns an empty list for null.
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<IngredientsWrapper>? {
            if (obj == null) {
                return null
            }
            return obj.map { IngredientsWrapper(it) }
        }

        @JvmStatic
        fun toMap(obj: List<IngredientsWrapper>?): List<MutableMap<String, Any?>> {
            if (obj == null) {
                return emptyList()
            }
            // Each wrapper's exported map is copied again into a fresh map for the result list.
            return obj.map {
                val res = mutableMapOf<String, Any?>()
                res.putAll(it.toMap())
                res
            }
        }

        // Getters, setters and ensureTypes all index mDoc by these keys.
        const val NAME = "name"
        const val UNIT = "unit"
        const val QUANTITY = "quantity"
        const val QUANTITY_TO = "quantityTo"
        const val QUANTITY_FROM = "quantityFrom"
        const val SEPARATOR = "separator"
    }

    override fun getName(): String? {
        // An absent key returns null without consulting any converter; a key present with a null
        // value still goes through read.
        if (this.mDoc.containsKey(NAME)) {
            return this.read(this.mDoc.get(NAME), String::class)
        }

        return null
    }

    override fun getUnit(): String? {
        if (this.mDoc.containsKey(UNIT)) {
            return this.read(this.mDoc.get(UNIT), String::class)
        }

        return null
    }

    override fun getQuantity(): Double? {
        if (this.mDoc.containsKey(QUANTITY)) {
            return this.read(this.mDoc.get(QUANTITY), Double::class)
        }

        return null
    }

    override fun getQuantityTo(): Double? {
        if (this.mDoc.containsKey(QUANTITY_TO)) {
            return this.read(this.mDoc.get(QUANTITY_TO), Double::class)
        }

        return null
    }

    override fun getQuantityFrom(): Double? {
        if (this.mDoc.containsKey(QUANTITY_FROM)) {
            return this.read(this.mDoc.get(QUANTITY_FROM), Double::class)
        }

        return null
    }

    override fun getSeparator(): Boolean? {
        if (this.mDoc.containsKey(SEPARATOR)) {
            return this.read(this.mDoc.get(SEPARATOR), Boolean::class)
        }

        return null
    }

    override fun setName(value: String?) {
        // A null result from write is stored as well, so the key stays present in mDoc.
        this.mDoc.put(NAME, this.write<String>(value, String::class))
    }

    override fun setUnit(value: String?) {
        this.mDoc.put(UNIT, this.write<String>(value, String::class))
    }

    override fun setQuantity(value: Double?) {
        this.mDoc.put(QUANTITY, this.write<Double>(value, Double::class))
    }

    override fun setQuantityTo(value: Double?) {
        this.mDoc.put(QUANTITY_TO, this.write<Double>(value, Double::class))
    }

    override fun setQuantityFrom(value: Double?) {
        this.mDoc.put(QUANTITY_FROM, this.write<Double>(value, Double::class))
    }

    override fun setSeparator(value: Boolean?) {
        this.mDoc.put(SEPARATOR, this.write<Boolean>(value, Boolean::class))
    }

    /**
     * Copies doc into a new HashMap, keeping unknown keys, then replaces each known field with its
     * write-converted value. When write returns null, the copied value stays as it was. Example:
     * with no Double conversion registered, a quantity of 2 comes back from write unchanged and is
     * stored as the same object.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?>  {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        this.write<Any?>(doc.get(NAME), String::class)?.let {
            map.put(NAME, it)
        }
        this.write<Any?>(doc.get(UNIT), String::class)?.let {
            map.put(UNIT, it)
        }
        this.write<Any?>(doc.get(QUANTITY), Double::class)?.let {
            map.put(QUANTITY, it)
        }
        this.write<Any?>(doc.get(QUANTITY_TO), Double::class)?.let {
            map.put(QUANTITY_TO, it)
        }
        this.write<Any?>(doc.get(QUANTITY_FROM), Double::class)?.let {
            map.put(QUANTITY_FROM, it)
        }
        this.write<Any?>(doc.get(SEPARATOR), Boolean::class)?.let {
            map.put(SEPARATOR, it)
        }
        return map
    }

    private fun addDefaults(map: MutableMap<String, Any?>): Unit {
        
    }

    private fun addConstants(map: MutableMap<String, Any?>): Unit {
        
    }

    // Uses the registered type conversion for the class, if there is one.
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // The cast is unchecked, so with no converter the stored value is returned as it is, with
        // no type check inside this method.
        val converter: d_2<Any, T> = b_2.b().typeConversions.get(clazz) as d_2<Any, T>? ?: return value as T?
        return converter.read(value)
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // Mirrors read, but calls the converter's write to turn a field value into its stored
        // form; with no converter the value passes through unchanged.
        val converter: d_2<T, Any> = b_2.b().typeConversions.get(clazz) as d_2<T, Any>? ?: return value as T?
        return converter.write(value)
    }

    /**
     * mDoc becomes a new map holding doc's entries, so it never aliases the map that was passed
     * in.
     */
    fun rebind(doc: Map<String, Any?>): Unit {
        this.mDoc = mutableMapOf()
        mDoc.putAll(doc)
        this.addDefaults(this.mDoc)
        this.addConstants(this.mDoc)
    }

    /**
     * Goes through the companion toMap, so fields holding null are left out.
     */
    override fun toMap(): MutableMap<String, Any?> {
        return toMap(this)
    }

    /**
     * Every method returns this same Builder and accepts only non-null values.
     */
    class Builder {
        constructor(parent: IngredientsWrapper) {
            this.obj = parent
        }

        val obj: IngredientsWrapper

        /**
         * Returns the wrapped instance itself, which already holds every value set through this
         * builder.
         */
        fun exit(): IngredientsWrapper {
            return obj
        }

        fun setName(value: String): Builder {
            obj.setName(value)
            return this
        }

        fun setUnit(value: String): Builder {
            obj.setUnit(value)
            return this
        }

        fun setQuantity(value: Double): Builder {
            obj.setQuantity(value)
            return this
        }

        fun setQuantityTo(value: Double): Builder {
            obj.setQuantityTo(value)
            return this
        }

        fun setQuantityFrom(value: Double): Builder {
            obj.setQuantityFrom(value)
            return this
        }

        fun setSeparator(value: Boolean): Builder {
            obj.setSeparator(value)
            return this
        }

    }

    /**
     * fromMap copies the map with toMutableMap before wrapping it, and toMap exports with null
     * values dropped.
     */
    class Mapper : e.a.c.e.a<IngredientsWrapper> {
        override fun fromMap(map: Map<String, Any?>): IngredientsWrapper {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: IngredientsWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }

    }
}
