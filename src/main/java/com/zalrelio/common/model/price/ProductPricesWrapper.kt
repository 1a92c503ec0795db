/*
 * Wraps a string-keyed map so it can be read and written as a ProductPrices object, with the map
 * holding all state. Construction copies the incoming map and rebinds to it, putting defaults in
 * first and then the supplied entries, so later top-level edits to the caller's map do not reach
 * this wrapper. The alternative property converts between its nested map and an
 * AlternativePriceWrapper on every access. The companion and Mapper turn wrappers back into maps
 * with null entries dropped. The Builder edits the wrapper it was given in place and validates it
 * on exit.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(ProductPricesWrapper.Mapper::class)
class ProductPricesWrapper(doc: MutableMap<String, Any?>) : com.zalrelio.common.model.price.ProductPrices(), MapSupport, IProductPrices, MandatoryCheck {
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    constructor() : this(LinkedHashMap<String, Any?>())

    init {
        // ensureTypes makes a shallow HashMap copy, and rebind then copies that into a fresh map,
        // so mDoc never shares the caller's map object.
        mDoc = ensureTypes(doc)

        rebind(mDoc)
    }

    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val nt = HashMap<String, Any?>()
        nt.putAll(doc)
        return nt
    }

    companion object : WrapperCompanion<ProductPricesWrapper>() {
        const val ALTERNATIVE = "alternative"
    /**
     * A null wrapper yields an empty map; otherwise entries with null values are skipped, so
     * {alternative=null, x=1} becomes {x=1}.
     */
    @JvmStatic override fun toMap(obj: ProductPricesWrapper?) : Map<String, Any?> {
        return obj?.let {
            var map = mutableMapOf<String, Any?>()
            for ((k, v) in it.mDoc) {
                if (v != null)
                    map[k] = v
            }
            map
        } ?: LinkedHashMap<String, Any?>()
    }

            @JvmStatic override fun create(doc: MutableMap<String, Any?>) : ProductPricesWrapper {
                return ProductPricesWrapper(doc)
            }
            @JvmStatic override fun create() : ProductPricesWrapper {
                return ProductPricesWrapper(HashMap<String, Any?>())
            }
        }

    class Mapper: IMapifyable<ProductPricesWrapper> {
        override fun fromMap(map: Map<String, Any?>): ProductPricesWrapper {
            return create(map.toMutableMap())
        }
        override fun toMap(obj: ProductPricesWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    override var alternative: AlternativePriceWrapper?
        get() {
            // A stored value that is not a map, or that fails to convert, is reported through
            // PersistenceConfig, and the getter then returns null instead of throwing.
            val value = mDoc[ALTERNATIVE] ?: hashMapOf<String, Any>()[ALTERNATIVE]
            var result: AlternativePriceWrapper? = null
            if (value != null) {
                try {
                    result = AlternativePriceWrapper.fromMap(value as MutableMap<String, Any?>)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ALTERNATIVE, value, AlternativePriceWrapper::class))
                }
            }
            return result
        }
        set(value) { mDoc[ALTERNATIVE] = AlternativePriceWrapper.toMap(value) }

    private fun addConstants(doc: MutableMap<String, Any?>) {}

    /**
     * Adds default values for all fields in the doc.
     * This is called *before* the doc is applied. Thus, defaults can be overwritten by values
     * in the supplied doc.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        val defaults = mapOf<String, Any?>()
        defaults.forEach { doc[it.key] = it.value ?: return@forEach }
    }

    /**
     * Rebinds the Wrapper to a doc
     */
    fun rebind(doc: Map<String, Any?>) {
        // Order matters here: defaults go in first so that entries from doc override them, and
        // constants go in last so that they override doc.
        mDoc = mutableMapOf<String, Any?>()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    override fun setAll(map: Map<String, Any?>) {
        // Unlike rebind, this merges into the current map and adds no defaults or constants.
        this.mDoc.putAll(map)
    }

    /**
     * Return a builder for this object.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Validate is called by the Builder when the object is finished and the ProductPricesWrapper is returned.
     */
    override fun validate() { }

    override fun toMap(): Map<String, Any?> {
        return ProductPricesWrapper.toMap(this)
    }

    class Builder(parent: ProductPricesWrapper) {
        /**
         * The builder holds the same instance, not a copy, so each setter changes the parent
         * wrapper immediately.
         */
        val obj:  ProductPricesWrapper = parent

        /**
         * Finish the builder, validate and return the Wrapper.
         */
        fun exit(): ProductPricesWrapper {
            obj.validate()
            return obj
        }

        fun setAlternative(value: AlternativePriceWrapper):Builder { obj.alternative = value; return this }
    }
}
