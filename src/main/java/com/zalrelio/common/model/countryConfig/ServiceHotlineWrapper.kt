/*
 * Wraps a service hotline record backed by a map, with two string fields, hotlineFormatted and
 * hotlineLink, each stored under its own key in a private LinkedHashMap. Construction copies the
 * input through ensureTypes and rebind, and after that the getters, setters, Builder and setAll
 * all read or change that same map. A getter casts the stored value to String. If the cast fails,
 * it reports the failure to PersistenceConfig.onTypeConversionError and returns null. toMap and
 * the Mapper convert the map back and leave out null entries.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(ServiceHotlineWrapper.Mapper::class)
class ServiceHotlineWrapper : ServiceHotline, MapSupport, IServiceHotline, MandatoryCheck {
/**
 * Creation through either overload copies the given map, so later changes to it do not reach the
 * wrapper.
 */
companion object : WrapperCompanion<ServiceHotlineWrapper>() {
    @JvmStatic
    override fun toMap(obj: ServiceHotlineWrapper?): Map<String, Any> {
        obj ?: return LinkedHashMap()
        val toReturn = LinkedHashMap<String, Any>()
        // A null wrapper gives an empty map; entries holding null are skipped.
        obj.mDoc.forEach { if (it.value != null) toReturn[it.key] = it.value!! }
        return toReturn
    }
    @JvmStatic
    override fun create(doc: MutableMap<String, Any?>): ServiceHotlineWrapper {
        return ServiceHotlineWrapper(doc)
    }
    @JvmStatic
    override fun create(): ServiceHotlineWrapper {
        return ServiceHotlineWrapper(HashMap())
    }
    const val HOTLINE_FORMATTED = "hotlineFormatted"
    const val HOTLINE_LINK = "hotlineLink"
}

/**
 * Setters write straight into parent's map, so the order of calls only matters when the same field
 * is set twice, and then the last value wins.
 */
class Builder(parent: ServiceHotlineWrapper) {
    val obj: ServiceHotlineWrapper = parent

    fun setHotlineFormatted(value : String): Builder {
        obj.hotlineFormatted = value
        return this
    }

    fun setHotlineLink(value : String): Builder {
        obj.hotlineLink = value
        return this
    }

    /**
     * There are no mandatory fields, so validate never rejects the object here.
     */
    fun exit(): ServiceHotlineWrapper {
        obj.validate()
        return obj
    }
}
	fun builder(): Builder {
		return Builder(this)
	}
/**
 * Constructs a new [ServiceHotline] from a map object.
 * */
constructor(doc: MutableMap<String, Any?>) : super() {
    // ensureTypes copies without converting anything, and rebind then moves the entries into a
    // fresh LinkedHashMap.
    this.rebind(ensureTypes(doc))
}
/**
 * Replaced by rebind in the constructor body, which runs after this initializer.
 */
private var mDoc : MutableMap<String, Any?> = mutableMapOf()
/**
 * Constructs a new [ServiceHotline].
 * */
constructor() : this(LinkedHashMap())

/**
 * Allows to access the [hotlineFormatted] property as [String?].
 */
override var hotlineFormatted : String?
    get() {
        // Nothing is declared here, so an absent key reads as null.
        val defaults = LinkedHashMap<String, Any?>()
        val value = mDoc[HOTLINE_FORMATTED] ?: defaults[HOTLINE_FORMATTED]
        var result: String? = null
        if (value != null) {
            try {
                // A non-String value, for example a stored Int 42, fails this cast and is reported
                // below, and the getter returns null.
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, HOTLINE_FORMATTED, value, String::class)
                )
            }
        }
        return result
    }
    set(value) {
        // Assigning null keeps the key in mDoc with a null value, and toMap later drops that key.
        mDoc[HOTLINE_FORMATTED] = value
    }

/**
 * Allows to access the [hotlineLink] property as [String?].
 */
override var hotlineLink : String?
    get() {
        val defaults = LinkedHashMap<String, Any?>()
        val value = mDoc[HOTLINE_LINK] ?: defaults[HOTLINE_LINK]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, HOTLINE_LINK, value, String::class)
                )
            }
        }
        return result
    }
    set(value) {
        // The setter stores the value unchecked; only the getter enforces the String type.
        mDoc[HOTLINE_LINK] = value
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
 * Copies [doc]; this type has no values that need conversion.
 */
fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
    val result = HashMap<String, Any?>()
    result.putAll(doc)
    return result
}

fun rebind(doc: Map<String, Any?>) {
    // The previous map is discarded, so rebinding with {hotlineLink=x} leaves hotlineFormatted
    // unset.
    mDoc = LinkedHashMap()
    this.addDefaults(mDoc)
    mDoc.putAll(doc)
    this.addConstants(mDoc)
}

override fun toMap(): Map<String, Any?> {
    return ServiceHotlineWrapper.toMap(this)
}

override fun setAll(map: Map<String, Any?>) {
    // Merges without type checks; a non-String value stored here only surfaces when the getter
    // reports it.
    this.mDoc.putAll(map)
}
    class Mapper: IMapifyable<ServiceHotlineWrapper> {
        override fun fromMap(map: Map<String, Any?>): ServiceHotlineWrapper {
            // toMutableMap copies the input before create copies it again.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: ServiceHotlineWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
