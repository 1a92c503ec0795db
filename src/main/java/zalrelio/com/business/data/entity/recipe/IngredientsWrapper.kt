/*
 * Keeps an ingredient's name, unit, quantity range and separator flag in a private key-value map
 * and exposes them as typed properties. A map given to a constructor first goes through
 * ensureTypes, which runs each known key through write. Then rebind copies the result into a fresh
 * insertion-ordered map. Getters and setters pass every value through read or write, which apply a
 * conversion registered for the value's class when there is one. The companion object and Mapper
 * turn wrappers back into maps without null entries, and Builder chains setter calls on an
 * existing instance.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class IngredientsWrapper : Ingredients, MapSupport, IIngredients{

    /**
     * This map backs every property. rebind replaces it with a new map, so the map a caller passes
     * in is never held directly.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    constructor() : this(LinkedHashMap())

    constructor(doc: Map<String, Any?>)
    {
        rebind(ensureTypes(doc))
    }

    /**
     * Works on a HashMap copy, so the input map is left untouched and keys this class does not
     * know survive. The input's key order is lost from this point on. Each known key is passed to
     * write with its expected class, and a null result leaves the copied entry as it was. With no
     * conversions registered, {name=Salt, quantity=2.0, extra=1} comes back with the same three
     * entries.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?>
    {
        val tmp = HashMap<String, Any?>()
        tmp.putAll(doc)

        // ensure attribute types
        run {
            val key: String = (IngredientsWrapper.NAME)
            val value = this.write<String?>(doc[key], String::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (IngredientsWrapper.UNIT)
            val value = this.write<String?>(doc[key], String::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (IngredientsWrapper.QUANTITY)
            val value = this.write<Double?>(doc[key], Double::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (IngredientsWrapper.QUANTITY_TO)
            val value = this.write<Double?>(doc[key], Double::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (IngredientsWrapper.QUANTITY_FROM)
            val value = this.write<Double?>(doc[key], Double::class)
            if (value != null) tmp[key] = value
        }
        run {
            val key: String = (IngredientsWrapper.SEPARATOR)
            val value = this.write<Boolean?>(doc[key], Boolean::class)
            if (value != null) tmp[key] = value
        }
        return tmp
    }

    /**
     * A missing key yields null without calling read. A key present with a null value still goes
     * through read, so a registered conversion decides what it becomes.
     */
    override var name: String?
        get() = if (mDoc.containsKey(NAME)) read(mDoc[NAME], String::class) else null
        set(value) {mDoc[NAME] = write(value, String::class)}

    override var unit: String?
        get() = if (mDoc.containsKey(UNIT)) read(mDoc[UNIT], String::class) else null
        set(value) {mDoc[UNIT] = write(value, String::class)}

    /**
     * Setting null stores whatever write returns for null, so the key stays in mDoc. If that value
     * is null, toMap then leaves the key out.
     */
    override var quantity: Double?
        get() = if (mDoc.containsKey(QUANTITY)) read(mDoc[QUANTITY], Double::class) else null
        set(value) {mDoc[QUANTITY] = write(value, Double::class)}

    override var quantityTo: Double?
        get() = if (mDoc.containsKey(QUANTITY_TO)) read(mDoc[QUANTITY_TO], Double::class) else null
        set(value) {mDoc[QUANTITY_TO] = write(value, Double::class)}

    override var quantityFrom: Double?
        get() = if (mDoc.containsKey(QUANTITY_FROM)) read(mDoc[QUANTITY_FROM], Double::class) else null
        set(value) {mDoc[QUANTITY_FROM] = write(value, Double::class)}

    override var separator: Boolean?
        get() = if (mDoc.containsKey(SEPARATOR)) read(mDoc[SEPARATOR], Boolean::class) else null
        set(value) {mDoc[SEPARATOR] = write(value, Boolean::class)}

    // uses the registered type conversion for the class, if there is one
    fun <T> read(value: Any?, clazz: KClass<out Any>): T? {
        // The lookup uses the exact KClass passed, such as Double::class, and the context is
        // fetched on every call. If nothing is registered, or the entry is not a TypeConversion,
        // the value is returned as given.
        val converter = PersistenceConfig.getContext().typeConversions[clazz] as? TypeConversion ?: return value as T?
        return converter.read(value) as T?
    }

    fun <T> write(value: Any?, clazz: KClass<out Any>): T? {
        // Follows the same lookup rule as read and is used on every property store and in
        // ensureTypes.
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
     * Drops all current values and copies the entries of doc by reference, so nested values are
     * shared with the caller's map. addDefaults and addConstants run only after the copy, so they
     * see doc's entries.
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
     * Edits the wrapper it was given in place instead of building a new one. exit returns that
     * same instance, so each setter's effect is already visible through parent.
     */
    class Builder(parent: IngredientsWrapper) {

        val obj: IngredientsWrapper = parent

        fun exit(): IngredientsWrapper = obj

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setUnit(value: String): Builder {
            obj.unit = value
            return this
        }

        fun setQuantity(value: Double): Builder {
            obj.quantity = value
            return this
        }

        fun setQuantityTo(value: Double): Builder {
            obj.quantityTo = value
            return this
        }

        fun setQuantityFrom(value: Double): Builder {
            obj.quantityFrom = value
            return this
        }

        fun setSeparator(value: Boolean): Builder {
            obj.separator = value
            return this
        }

    }

    fun builder(): Builder
    {
        return Builder(this)
    }

    companion object {
        @JvmStatic
        fun create(): IngredientsWrapper
        {
            // Its result is the same as the no-argument constructor, because ensureTypes and
            // rebind copy the map anyway.
            return IngredientsWrapper(HashMap())
        }

        @JvmStatic
        fun create(doc: Map<String, Any?>): IngredientsWrapper
        {
            return IngredientsWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: Map<String, Any?>?): IngredientsWrapper? {
            // A null map yields null, while any non-null map, even an empty one, yields a new
            // wrapper.
            if (obj == null) return null
            return IngredientsWrapper(obj)
        }

        @JvmStatic
        fun fromMap(obj: List<Map<String, Any?>>?): List<IngredientsWrapper>? {
            // A null list gives null, unlike the list form of toMap, which gives an empty list.
            // Elements are wrapped in order.
            if (obj == null) return null
            val ret = ArrayList<IngredientsWrapper>()
            for (item in obj)
                ret.add(IngredientsWrapper(item))
            return ret
        }

        @JvmStatic
        fun toMap(obj: IngredientsWrapper?): Map<String, Any> {
            // Builds a new map in mDoc's order and leaves out null values. For example, name=Salt
            // with quantity set to null and no converter gives {name=Salt}. Changes to the result
            // do not reach the wrapper.
            if (obj == null) return LinkedHashMap()
            val ret = LinkedHashMap<String, Any>()
            obj.mDoc.forEach { (k, v) -> if (v != null) {ret[k] = v} }
            return ret
        }

        @JvmStatic
        fun toMap(obj: List<IngredientsWrapper>?): List<Map<String, Any>> {
            if (obj == null) return listOf()
            val ret = ArrayList<Map<String, Any>>()
            // Each element's map is copied again into its own LinkedHashMap before it is added.
            obj.forEach { i -> val m = LinkedHashMap<String, Any>(); m.putAll(toMap(i)); ret.add(m) }
            return ret
        }

        // constant properties
        const val NAME: String = "name"
        const val UNIT: String = "unit"
        const val QUANTITY: String = "quantity"
        const val QUANTITY_TO: String = "quantityTo"
        const val QUANTITY_FROM: String = "quantityFrom"
        const val SEPARATOR: String = "separator"
    }

    /**
     * fromMap copies the input with toMutableMap, and the constructor path copies it twice more
     * through ensureTypes and rebind.
     */
    class Mapper : EntityMapper<IngredientsWrapper> {
        override fun toMap(obj: IngredientsWrapper): Map<String, Any> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any?>): IngredientsWrapper {
            return IngredientsWrapper.create(map.toMutableMap())
        }
    }

}
