/*
 * Wraps a URL record backed by a map, holding a url and a version string under the keys "url" and
 * "version". A document given to the constructor is copied by ensureTypes and installed by rebind
 * into a LinkedHashMap that belongs to the instance. Getters, setters, the Builder and setAll
 * share that map. A getter reports a stored value that is not a String to
 * PersistenceConfig.onTypeConversionError and yields null. toMap and the Mapper export the map
 * without its null-valued keys.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(URLDataWrapper.Mapper::class)
class URLDataWrapper : URLData, MapSupport, IURLData, MandatoryCheck {
/**
 * toMap here and the instance toMap produce the same result; create() starts from an empty
 * document.
 */
companion object : WrapperCompanion<URLDataWrapper>() {
    @JvmStatic
    override fun toMap(obj: URLDataWrapper?): Map<String, Any> {
        obj ?: return LinkedHashMap()
        val toReturn = LinkedHashMap<String, Any>()
        // Only non-null values are copied, so {url=null, version="2"} exports as {version="2"}.
        obj.mDoc.forEach { if (it.value != null) toReturn[it.key] = it.value!! }
        return toReturn
    }
    @JvmStatic
    override fun create(doc: MutableMap<String, Any?>): URLDataWrapper {
        return URLDataWrapper(doc)
    }
    @JvmStatic
    override fun create(): URLDataWrapper {
        return URLDataWrapper(HashMap())
    }
    const val VERSION = "version"
    const val URL = "url"
}

/**
 * Builds on an existing instance; setUrl and setVersion can be called in any order before exit.
 */
class Builder(parent: URLDataWrapper) {
    val obj: URLDataWrapper = parent

    fun setUrl(value : String): Builder {
        obj.url = value
        return this
    }

    fun setVersion(value : String): Builder {
        obj.version = value
        return this
    }

    /**
     * validate has nothing to check here, so exit cannot fail.
     */
    fun exit(): URLDataWrapper {
        obj.validate()
        return obj
    }
}
	fun builder(): Builder {
		return Builder(this)
	}
/**
 * Constructs a new [URLData] from a map object.
 * */
constructor(doc: MutableMap<String, Any?>) : super() {
    // The caller's map is copied twice, first by ensureTypes and then by rebind, so the wrapper
    // never aliases it.
    this.rebind(ensureTypes(doc))
}
private var mDoc : MutableMap<String, Any?> = mutableMapOf()
/**
 * Constructs a new [URLData].
 * */
constructor() : this(LinkedHashMap())

/**
 * Allows to access the [url] property as [String?].
 */
override var url : String?
    get() {
        val defaults = LinkedHashMap<String, Any?>()
        // With empty defaults, the elvis fallback still gives null for a missing key.
        val value = mDoc[URL] ?: defaults[URL]
        var result: String? = null
        if (value != null) {
            try {
                // If the stored value has another type, the cast throws; the catch below reports
                // it, and url reads as null.
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, URL, value, String::class)
                )
            }
        }
        return result
    }
    set(value) {
        // The value is stored as given, and a null assignment leaves a null entry that toMap
        // skips.
        mDoc[URL] = value
    }

/**
 * Allows to access the [version] property as [String?].
 */
override var version : String?
    get() {
        val defaults = LinkedHashMap<String, Any?>()
        val value = mDoc[VERSION] ?: defaults[VERSION]
        var result: String? = null
        if (value != null) {
            try {
                // Same cast-and-report path as url, applied to the version key.
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, VERSION, value, String::class)
                )
            }
        }
        return result
    }
    set(value) {
        mDoc[VERSION] = value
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
    // No key needs conversion here, so this is only a shallow copy into a HashMap.
    val result = HashMap<String, Any?>()
    result.putAll(doc)
    return result
}

fun rebind(doc: Map<String, Any?>) {
    // Rebinding drops every key of the old document before the new one is copied in.
    mDoc = LinkedHashMap()
    this.addDefaults(mDoc)
    mDoc.putAll(doc)
    this.addConstants(mDoc)
}

override fun toMap(): Map<String, Any?> {
    return URLDataWrapper.toMap(this)
}

override fun setAll(map: Map<String, Any?>) {
    // Merges into the current map; keys that are missing from map keep their old values.
    this.mDoc.putAll(map)
}
    class Mapper: IMapifyable<URLDataWrapper> {
        override fun fromMap(map: Map<String, Any?>): URLDataWrapper {
            // Goes through create, so a mapped document is copied and rebound like any other
            // input.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: URLDataWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
