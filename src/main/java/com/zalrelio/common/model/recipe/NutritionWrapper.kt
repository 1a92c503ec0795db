/*
 * Wraps a string-keyed map as a nutrition record with kcal, kj, fat, bread unit, carb and protein
 * fields. Construction passes the map through ensureTypes and then rebind, which copies it into
 * the private mDoc that all accessors share. Getters run stored values through read and setters
 * through write; each uses the conversion registered for the field's class and falls back to the
 * raw value when there is none. The companion, Mapper and Builder convert between maps and
 * wrappers and chain edits on one instance.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a
import e.a.c.b_2
import e.a.c.d_2
import kotlin.reflect.KClass

class NutritionWrapper : Nutrition, a, INutrition {
    /**
     * Delegates with an empty map, so every field reads as null at first.
     */
    constructor() : this(mutableMapOf())

    /**
     * Both ensureTypes and rebind copy doc, so the wrapper never holds the caller's map.
     */
    constructor(doc: MutableMap<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Replaced by rebind during construction, because property initializers run before the
     * constructor body.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    /**
     * The returned builder mutates this wrapper directly.
     */
    fun builder(): Builder = Builder(this)

    companion object {
        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): NutritionWrapper = NutritionWrapper(doc)

        // Returns null for a null map instead of an empty wrapper.
        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): NutritionWrapper? {
            if (obj == null) {
                return null
            }
            return NutritionWrapper(obj)
        }

        // A null wrapper exports as an empty map; any key whose stored value is null is omitted.
        @JvmStatic
        fun toMap(obj: NutritionWrapper?): MutableMap<String, Any?> {
            if (obj == null) {
                return mutableMapOf()
            }
            // null values are left out of the exported map
            val res = mutableMapOf<String, Any?>()
            // Builds a separate map, so changes to the result do not reach mDoc.
            obj.mDoc.forEach { (key, value) ->
                if (value != null) {
                    res.put(key, value)
                }
            }
            return res
        }

        @JvmStatic
        fun create(): NutritionWrapper = NutritionWrapper(HashMap())

        // Null in gives null out, whereas the list toMap returns an empty list for null.
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<NutritionWrapper>? {
            if (obj == null) {
                return null
            }
            return obj.map { NutritionWrapper(it) }
        }

        @JvmStatic
        fun toMap(obj: List<NutritionWrapper>?): List<MutableMap<String, Any?>> {
            if (obj == null) {
                return emptyList()
            }
            // Every wrapper's exported map is copied into a new map for the list.
            return obj.map {
                val res = mutableMapOf<String, Any?>()
                res.putAll(it.toMap())
                res
            }
        }

        // Keys under which mDoc stores each field; ensureTypes and every accessor use them.
        const val KCAL = "kcal"
        const val KJ = "kj"
        const val FAT = "fat"
        const val BREAD_UNIT = "breadUnit"
        const val CARB = "carb"
        const val PROTEIN = "protein"
    }

    override fun getKcal(): Double? {
        // A missing key yields null directly; a stored null is still passed through read.
        if (this.mDoc.containsKey(KCAL)) {
            return this.read(this.mDoc.get(KCAL), Double::class)
        }

        return null
    }

    override fun getKj(): Double? {
        if (this.mDoc.containsKey(KJ)) {
            return this.read(this.mDoc.get(KJ), Double::class)
        }

        return null
    }

    override fun getFat(): Double? {
        if (this.mDoc.containsKey(FAT)) {
            return this.read(this.mDoc.get(FAT), Double::class)
        }

        return null
    }

    /**
     * Uses String as the target class, the same class setBreadUnit and ensureTypes use.
     */
    override fun getBreadUnit(): String? {
        if (this.mDoc.containsKey(BREAD_UNIT)) {
            return this.read(this.mDoc.get(BREAD_UNIT), String::class)
        }

        return null
    }

    /**
     * Read and converted as Double; the setter and ensureTypes use the same type, so values
     * round-trip.
     */
    override fun getProtein(): Double? {
        if (this.mDoc.containsKey(PROTEIN)) {
            return this.read(this.mDoc.get(PROTEIN), Double::class)
        }

        return null
    }

    /**
     * Uses String as the target class, matching setCarb and ensureTypes.
     */
    override fun getCarb(): String? {
        if (this.mDoc.containsKey(CARB)) {
            return this.read(this.mDoc.get(CARB), String::class)
        }

        return null
    }

    /**
     * Even a null result from write is stored, so the key remains present.
     */
    override fun setKcal(value: Double?) {
        this.mDoc.put(KCAL, this.write<Double>(value, Double::class))
    }

    override fun setKj(value: Double?) {
        this.mDoc.put(KJ, this.write<Double>(value, Double::class))
    }

    override fun setFat(value: Double?) {
        this.mDoc.put(FAT, this.write<Double>(value, Double::class))
    }

    override fun setBreadUnit(value: String?) {
        this.mDoc.put(BREAD_UNIT, this.write<String>(value, String::class))
    }

    override fun setProtein(value: Double?) {
        this.mDoc.put(PROTEIN, this.write<Double>(value, Double::class))
    }

    override fun setCarb(value: String?) {
        this.mDoc.put(CARB, this.write<String>(value, String::class))
    }

    /**
     * Starts from a HashMap copy of doc so that unknown keys survive, then overwrites each known
     * field with its write-converted value. A null from write leaves the copied value in place.
     * Example: if doc has fat 3 and no Double conversion is registered, write returns 3 unchanged
     * and it is stored again.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?>  {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        this.write<Any?>(doc.get(BREAD_UNIT), String::class)?.let {
            map.put(BREAD_UNIT, it)
        }
        this.write<Any?>(doc.get(CARB), String::class)?.let {
            map.put(CARB, it)
        }
        this.write<Any?>(doc.get(FAT), Double::class)?.let {
            map.put(FAT, it)
        }
        this.write<Any?>(doc.get(KCAL), Double::class)?.let {
            map.put(KCAL, it)
        }
        this.write<Any?>(doc.get(KJ), Double::class)?.let {
            map.put(KJ, it)
        }
        this.write<Any?>(doc.get(PROTEIN), Double::class)?.let {
            map.put(PROTEIN, it)
        }
        return map
    }

    private fun addDefaults(map: MutableMap<String, Any?>): Unit {
        
    }

    private fun addConstants(map: MutableMap<String, Any?>): Unit {
        
    }

    // Uses the registered type conversion for the class, if there is one.
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // Unchecked cast: without a converter, the value is returned as stored and is not
        // type-checked here.
        val converter: d_2<Any, T> = b_2.b().typeConversions.get(clazz) as d_2<Any, T>? ?: return value as T?
        return converter.read(value)
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // Counterpart of read that calls the converter's write; without a converter, the value is
        // returned unchanged.
        val converter: d_2<T, Any> = b_2.b().typeConversions.get(clazz) as d_2<T, Any>? ?: return value as T?
        return converter.write(value)
    }

    /**
     * A fresh map receives doc's entries, so mDoc never shares the map it was given.
     */
    fun rebind(doc: Map<String, Any?>): Unit {
        this.mDoc = mutableMapOf()
        mDoc.putAll(doc)
        this.addDefaults(this.mDoc)
        this.addConstants(this.mDoc)
    }

    /**
     * Delegates to the companion export, which drops null values.
     */
    override fun toMap(): MutableMap<String, Any?> {
        return toMap(this)
    }

    /**
     * Each method returns this Builder and takes only non-null values.
     */
    class Builder {
        constructor(parent: NutritionWrapper) {
            this.obj = parent
        }

        val obj: NutritionWrapper

        /**
         * Hands back the same wrapper that the setters modified.
         */
        fun exit(): NutritionWrapper {
            return obj
        }

        fun setKcal(value: Double): Builder {
            obj.setKcal(value)
            return this
        }

        fun setKj(value: Double): Builder {
            obj.setKj(value)
            return this
        }

        fun setFat(value: Double): Builder {
            obj.setFat(value)
            return this
        }

        fun setBreadUnit(value: String): Builder {
            obj.setBreadUnit(value)
            return this
        }

        fun setProtein(value: Double): Builder {
            obj.setProtein(value)
            return this
        }

        fun setCarb(value: String): Builder {
            obj.setCarb(value)
            return this
        }

    }

    /**
     * fromMap wraps a toMutableMap copy of the map; toMap uses the wrapper's export, which drops
     * nulls.
     */
    class Mapper : e.a.c.e.a<NutritionWrapper> {
        override fun fromMap(map: Map<String, Any?>): NutritionWrapper {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: NutritionWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }

    }
}
