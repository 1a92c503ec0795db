/*
 * Holds six nutrition values in a private key-value map behind typed properties. All six are
 * strings, including kcal and kj. Constructor input is normalised by ensureTypes and then copied
 * by rebind into an insertion-ordered map. Every property access passes through read or write,
 * which consult the type conversions registered in PersistenceConfig. The companion object
 * converts between maps and wrappers, singly or as lists, and Builder mutates an existing wrapper
 * in a chain.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class NutritionWrapper : Nutrition, MapSupport, INutrition {

    /**
     * rebind always swaps in a new map, so callers never share this instance.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    constructor() : this(LinkedHashMap())

    constructor(doc: Map<String, Any?>)
    {
        rebind(ensureTypes(doc))
    }

    /**
     * Copies the input into a HashMap so unrecognised keys are kept and the argument is not
     * modified. Each of the six keys is written as a String, and only a non-null result replaces
     * the copied entry. With no String conversion registered, {kcal=250, note=x} passes through
     * unchanged, including the unrelated note key.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?>
    {
        val tmp = HashMap<String, Any?>()
        tmp.putAll(doc)

        // ensure attribute types
        run {
            val key: String = (NutritionWrapper.BREAD_UNIT)
            val value = this.write<String?>(doc[key], String::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (NutritionWrapper.CARB)
            val value = this.write<String?>(doc[key], String::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (NutritionWrapper.FAT)
            val value = this.write<String?>(doc[key], String::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (NutritionWrapper.KCAL)
            val value = this.write<String?>(doc[key], String::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (NutritionWrapper.KJ)
            val value = this.write<String?>(doc[key], String::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (NutritionWrapper.PROTEIN)
            val value = this.write<String?>(doc[key], String::class)
            if (value != null) tmp[key] = value
        }
        return tmp
    }

    /**
     * The getter returns null only when the key is absent. A present key, even one holding null,
     * is handed to read.
     */
    override var breadUnit: String?
        get() = if (mDoc.containsKey(BREAD_UNIT)) read(mDoc[BREAD_UNIT], String::class) else null
        set(value) {mDoc[BREAD_UNIT] = write(value, String::class)}

    override var carb: String?
        get() = if (mDoc.containsKey(CARB)) read(mDoc[CARB], String::class) else null
        set(value) {mDoc[CARB] = write(value, String::class)}

    override var fat: String?
        get() = if (mDoc.containsKey(FAT)) read(mDoc[FAT], String::class) else null
        set(value) {mDoc[FAT] = write(value, String::class)}

    /**
     * Because the property type is String, an assigned value such as "250" is stored as text
     * unless a registered String conversion turns it into something else.
     */
    override var kcal: String?
        get() = if (mDoc.containsKey(KCAL)) read(mDoc[KCAL], String::class) else null
        set(value) {mDoc[KCAL] = write(value, String::class)}

    override var kj: String?
        get() = if (mDoc.containsKey(KJ)) read(mDoc[KJ], String::class) else null
        set(value) {mDoc[KJ] = write(value, String::class)}

    override var protein: String?
        get() = if (mDoc.containsKey(PROTEIN)) read(mDoc[PROTEIN], String::class) else null
        set(value) {mDoc[PROTEIN] = write(value, String::class)}

    // uses the registered type conversion for the class, if there is one
    fun <T> read(value: Any?, clazz: KClass<out Any>): T? {
        // When the registered entry is missing or is not a TypeConversion, the stored value is
        // returned without conversion.
        val converter = PersistenceConfig.getContext().typeConversions[clazz] as? TypeConversion ?: return value as T?
        return converter.read(value) as T?
    }

    fun <T> write(value: Any?, clazz: KClass<out Any>): T? {
        // Applied on every setter call and once per key in ensureTypes.
        val converter = PersistenceConfig.getContext().typeConversions[clazz] as? TypeConversion ?: return value as T?
        return converter.write(value) as T?
    }

    private fun addDefaults(doc: MutableMap<String, Any?>)
    {

    }

    private fun addConstants(doc: MutableMap<String, Any?>)
    {

    }

    /**
     * Replaces the whole backing map, so values set before the call are lost. The new map holds
     * doc's entries by reference.
     */
    fun rebind(doc: Map<String, Any?>)
    {
        mDoc = LinkedHashMap()
        mDoc.putAll(doc)

        addDefaults(mDoc)
        addConstants(mDoc)
    }

    override fun toMap(): Map<String, Any>
    {
        return Companion.toMap(this)
    }

    /**
     * Each setter writes straight into the wrapped instance. exit hands back that instance, not a
     * copy.
     */
    class Builder(parent: NutritionWrapper) {

        val obj: NutritionWrapper = parent

        fun exit(): NutritionWrapper = obj

        fun setBreadUnit(value: String): Builder {
            obj.breadUnit = value
            return this
        }

        fun setCarb(value: String): Builder {
            obj.carb = value
            return this
        }

        fun setFat(value: String): Builder {
            obj.fat = value
            return this
        }

        fun setKcal(value: String): Builder {
            obj.kcal = value
            return this
        }

        fun setKj(value: String): Builder {
            obj.kj = value
            return this
        }

        fun setProtein(value: String): Builder {
            obj.protein = value
            return this
        }

    }

    fun builder(): Builder
    {
        return Builder(this)
    }

    companion object {
        @JvmStatic
        fun create(): NutritionWrapper
        {
            // Equivalent to the no-argument constructor, since the passed map is copied before
            // use.
            return NutritionWrapper(HashMap())
        }

        @JvmStatic
        fun create(doc: Map<String, Any?>): NutritionWrapper
        {
            return NutritionWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: Map<String, Any?>?): NutritionWrapper? {
            // A non-null map always produces a new wrapper, and a null map produces null.
            if (obj == null) return null
            return NutritionWrapper(obj)
        }

        @JvmStatic
        fun fromMap(obj: List<Map<String, Any?>>?): List<NutritionWrapper>? {
            // A null list gives null, while an empty list gives an empty result. Element order is
            // kept.
            if (obj == null) return null
            val ret = ArrayList<NutritionWrapper>()
            for (item in obj)
                ret.add(NutritionWrapper(item))
            return ret
        }

        @JvmStatic
        fun toMap(obj: NutritionWrapper?): Map<String, Any> {
            // Only non-null values are copied, in mDoc's order. After setProtein and then a null
            // assignment with no converter, protein is absent from the result. The returned map is
            // independent of the wrapper.
            if (obj == null) return LinkedHashMap()
            val ret = LinkedHashMap<String, Any>()
            obj.mDoc.forEach { (k, v) -> if (v != null) {ret[k] = v} }
            return ret
        }

        @JvmStatic
        fun toMap(obj: List<NutritionWrapper>?): List<Map<String, Any>> {
            if (obj == null) return listOf()
            val ret = ArrayList<Map<String, Any>>()
            // A null list gives an empty list rather than null. Each element's map is copied into
            // a fresh LinkedHashMap.
            obj.forEach { i -> val m = LinkedHashMap<String, Any>(); m.putAll(toMap(i)); ret.add(m) }
            return ret
        }

        // constant properties
        const val BREAD_UNIT: String = "breadUnit"
        const val CARB: String = "carb"
        const val FAT: String = "fat"
        const val KCAL: String = "kcal"
        const val KJ: String = "kj"
        const val PROTEIN: String = "protein"
    }

    /**
     * fromMap copies the input before create, so later edits to the passed map do not affect the
     * wrapper.
     */
    class Mapper : EntityMapper<NutritionWrapper> {
        override fun toMap(obj: NutritionWrapper): Map<String, Any> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any?>): NutritionWrapper {
            return NutritionWrapper.create(map.toMutableMap())
        }
    }

}
