/*
 * Wraps a string-keyed map holding a URL and a version, both string properties kept in the private
 * mDoc and passed through any type conversion registered for String. Maps enter through
 * ensureTypes and then rebind; property getters use read and setters use write. The companion and
 * Mapper convert maps and lists of maps to wrappers and back, skipping null values on export.
 * LoyaltyConfigWrapper stores instances of this class as these exported maps.
 */
package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class URLDataWrapper : URLData, MapSupport, IURLData {

    companion object {
        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): URLDataWrapper {
            return URLDataWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): URLDataWrapper? {
            return if (obj == null) null else URLDataWrapper(obj)
        }

        @JvmStatic
        fun toMap(obj: URLDataWrapper?): Map<String, Any?> {
            if (obj == null) {
                return LinkedHashMap()
            }
            // Only entries that hold a value are exported
            val result: MutableMap<String, Any?> = LinkedHashMap()
            // When no String conversion is registered, setting url or version to null stores a
            // null value that this loop then leaves out; for example {url=u, version=null} exports
            // as {url=u}.
            for (entry in obj.mDoc) {
                if (entry.value != null) {
                    result[entry.key] = entry.value!!
                }
            }
            return result
        }

        @JvmStatic
        fun create(): URLDataWrapper {
            return URLDataWrapper(HashMap())
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<URLDataWrapper>? {
            // A null list gives null; each map is copied on wrapping, so the wrappers do not share
            // the caller's maps.
            return if (obj == null) null else obj.mapTo(mutableListOf()) {
                URLDataWrapper(it)
            }
        }

        @JvmStatic
        fun toMap(obj: List<URLDataWrapper>?): List<Map<String, Any?>> {
            return if (obj == null) emptyList() else obj.map {
                val result: MutableMap<String, Any?> = LinkedHashMap()
                result.putAll(toMap(it))
                result
            }
        }

        @JvmField val VERSION = "version"
        @JvmField val URL = "url"
    }

    /**
     * Builder setters take non-null strings and go through the wrapped instance's property
     * setters, so conversions apply as with direct assignment.
     */
    class Builder(val obj : URLDataWrapper) {

        fun exit() : URLDataWrapper {
            return obj
        }
        fun setUrl(value: String) : Builder {
            obj.url = value
            return this
        }
        fun setVersion(value: String) : Builder {
            obj.version = value
            return this
        }

    }

    fun builder(): Builder {
        return Builder(this)
    }

    private var mDoc : MutableMap<String, Any?> = mutableMapOf()

    constructor(doc : MutableMap<String, Any?>) : super() {
        // ensureTypes converts url and version before rebind copies the result into mDoc.
        rebind(ensureTypes(doc))
    }

    constructor() : this(LinkedHashMap())

    /**
     * Keys other than version and url are copied as-is; a converted value replaces the original
     * only when write returns non-null.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val newDoc = HashMap<String, Any?>()
        newDoc.putAll(doc)
        write<Any?>(doc[VERSION], String::class)?.let { newDoc[VERSION] = it  }
        write<Any?>(doc[URL], String::class)?.let { newDoc[URL] = it  }
        return newDoc
    }
   override var url : String?
        get() {
            // containsKey separates a missing key from a stored null, though both give null here
            // when no String conversion is registered.
            return if (mDoc.containsKey(URL)) read<String?>(mDoc[URL], String::class) else null
        }
       set(value) {
            // Stores the key even for null, so containsKey stays true after a null assignment.
            mDoc[URL] = write<Any?>(value, String::class)
    }
     override var version : String?
        get() {
            return if (mDoc.containsKey(VERSION)) read<String?>(mDoc[VERSION], String::class) else null
        }
       set(value) {
            mDoc[VERSION] = write<Any?>(value, String::class)
    }

    fun rebind(doc:Map<String, Any?>) {
        // Starts from a fresh map so the previous document is discarded before defaults and
        // constants are applied.
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    override fun toMap(): Map<String, Any?> {
        return Companion.toMap(this)
    }

    // Applies the registered type conversion for the class, if there is one
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        if (conversion == null) {
            return value as T?
        }
        return conversion.read(value) as T?
    }

    /**
     * Looks up the conversion in the current persistence context on every call, so a conversion
     * registered later applies to later writes.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        if (conversion == null) {
            return value as T?
        }
        return conversion.write(value) as T?
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    class Mapper : EntityMapper<URLDataWrapper> {

        override fun fromMap(map: Map<String, Any?>): URLDataWrapper {
            // Copies the map with toMutableMap, and ensureTypes and rebind copy again, so the
            // wrapper never shares the input map.
            return URLDataWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: URLDataWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
