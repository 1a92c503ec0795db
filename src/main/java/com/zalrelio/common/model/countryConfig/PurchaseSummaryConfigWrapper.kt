/*
 * Exposes a country-configuration entry backed by a map, whose single field minTotalSavings is
 * written and read through IntConverterInstance. The map constructor runs its input through
 * ensureTypes and then rebind, so the instance keeps its own LinkedHashMap and not the caller's
 * map. Property accessors, the Builder and setAll all work on that one map. toMap and the Mapper
 * turn it back into a plain map. Conversion errors go to PersistenceConfig.onTypeConversionError
 * and are not thrown.
 */
package com.zalrelio.common.model.countryConfig

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(PurchaseSummaryConfigWrapper.Mapper::class)
class PurchaseSummaryConfigWrapper : PurchaseSummaryConfig, MapSupport, IPurchaseSummaryConfig,
    MandatoryCheck {
/**
 * Both create overloads go through the map constructor, so their input is copied and
 * type-converted.
 */
companion object : WrapperCompanion<PurchaseSummaryConfigWrapper>() {
    @JvmStatic
    override fun toMap(obj: PurchaseSummaryConfigWrapper?): Map<String, Any> {
        obj ?: return LinkedHashMap()
        val toReturn = LinkedHashMap<String, Any>()
        // Null values are dropped, so a document {a=null, b=5} comes back as {b=5}, in the
        // insertion order of mDoc.
        obj.mDoc.forEach { if (it.value != null) toReturn[it.key] = it.value!! }
        return toReturn
    }
    @JvmStatic
    override fun create(doc: MutableMap<String, Any?>): PurchaseSummaryConfigWrapper {
        return PurchaseSummaryConfigWrapper(doc)
    }
    @JvmStatic
    override fun create(): PurchaseSummaryConfigWrapper {
        return PurchaseSummaryConfigWrapper(HashMap())
    }
    const val MIN_TOTAL_SAVINGS = "minTotalSavings"
}

/**
 * Changes the wrapper it was given, not a copy, so each setter call already shows on parent before
 * exit.
 */
class Builder(parent: PurchaseSummaryConfigWrapper) {
    val obj: PurchaseSummaryConfigWrapper = parent

    fun setMinTotalSavings(value : Int): Builder {
        obj.minTotalSavings = value
        return this
    }

    /**
     * validate checks nothing for this type, so exit returns the same instance unchanged.
     */
    fun exit(): PurchaseSummaryConfigWrapper {
        obj.validate()
        return obj
    }
}
	fun builder(): Builder {
		return Builder(this)
	}

/**
 * Constructs a new [PurchaseSummaryConfig] from a map object.
 * */
constructor(doc: MutableMap<String, Any?>) : super() {
    this.rebind(ensureTypes(doc))
}
/**
 * Property initializers run before the secondary constructor body, so rebind replaces this empty
 * placeholder during construction.
 */
private var mDoc : MutableMap<String, Any?> = mutableMapOf()
/**
 * Constructs a new [PurchaseSummaryConfig].
 * */
constructor() : this(LinkedHashMap())

/**
 * Allows to access the [minTotalSavings] property as [Int?],
 * converted through [IntConverterInstance].
 */
override var minTotalSavings : Int?
    get() {
        // The defaults map is empty, so a missing key reads as null.
        val defaults = LinkedHashMap<String, Any?>()
        val value = mDoc[MIN_TOTAL_SAVINGS] ?: defaults[MIN_TOTAL_SAVINGS]
        var result: Int? = null
        if (value != null) {
            try {
                // A stored value that is not a Number throws a ClassCastException here; it is
                // caught below, and the getter then returns null.
                result = IntConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, MIN_TOTAL_SAVINGS, value, Int::class)
                )
            }
        }
        return result
    }
    set(value) {
        // Stores the converter's written form, the same form that ensureTypes produces for map
        // input.
        mDoc[MIN_TOTAL_SAVINGS] = IntConverterInstance.write(value)
    }

override fun validate() {
    // no mandatory properties to check
}

private fun addConstants(output: MutableMap<String, Any?>) {
    // this type declares no constant values
}

private fun addDefaults(output: MutableMap<String, Any?>) {
    // this type declares no default values
    LinkedHashMap<String, Any?>().forEach {
        if (it.value != null) {
            output[it.key] = it.value
        }
    }
}

/**
 * Copies [doc] and converts integer values of known keys into their persisted form.
 */
fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
    // Works on a copy, so the caller's map is left unchanged.
    val result = HashMap<String, Any?>()
    result.putAll(doc)
    val value = result[MIN_TOTAL_SAVINGS]
    if (value != null) {
        try {
            // Only Int values are converted; other types, and a null result from write, leave the
            // entry as it was.
            if (value is Int) {
                val converted = IntConverterInstance.write(value)
                if (converted != null) {
                    result.replace(MIN_TOTAL_SAVINGS, converted)
                }
            }
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(
                TypeConversionErrorWrapper(e, MIN_TOTAL_SAVINGS, value, Unit::class)
            )
        }
    }
    return result
}

fun rebind(doc: Map<String, Any?>) {
    // A fresh map means keys from an earlier document do not survive a rebind.
    mDoc = LinkedHashMap()
    this.addDefaults(mDoc)
    // Defaults go in first so the document overrides them, and constants go in last so they
    // override the document; both are empty here.
    mDoc.putAll(doc)
    this.addConstants(mDoc)
}

override fun toMap(): Map<String, Any?> {
    return PurchaseSummaryConfigWrapper.toMap(this)
}

override fun setAll(map: Map<String, Any?>) {
    // Values go in as given, without ensureTypes, and keys that are absent from map are kept.
    this.mDoc.putAll(map)
}
    class Mapper: IMapifyable<PurchaseSummaryConfigWrapper> {
        override fun fromMap(map: Map<String, Any?>): PurchaseSummaryConfigWrapper {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: PurchaseSummaryConfigWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
