/*
 * Backs a permission with a mutable string-keyed map holding status, type and the
 * terms-and-conditions version. Constructors normalize the incoming map with writeAs and install a
 * copy through replaceProperties. Getters convert stored values with readAs and setters with
 * writeAs, both using whatever TypeConversion is registered for String in PersistenceConfig's
 * current context, or none. The companion converts between wrappers and maps, singly or as lists,
 * and drops null entries on the way out. Mapper adapts the same conversions to EntityMapper.
 */
package zalrelio.com.business.model.gson.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class PermissionWrapper: Permission, MapSupport, IPermission {

    /**
     * The body runs after the properties initializer, so the normalized copy is what remains.
     */
    constructor(doc: MutableMap<String, Any?>): super() {
        val normalizedDoc = normalize(doc)
        replaceProperties(normalizedDoc)
    }

    constructor(): this(mutableMapOf())

    private var properties: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Only the type, status and versionKey entries are converted, and other entries are copied
     * unchanged. A converted value replaces the raw one only when it is not null.
     */
    fun normalize(doc: Map<String, Any?>): Map<String, Any?> {
        val doc2 = java.util.HashMap<String, Any?>()
        doc2.putAll(doc)
        var effectiveValue = writeAs<String>(doc[typeKey2], String::class)
        if(effectiveValue != null)
            doc2[typeKey2] = effectiveValue
        effectiveValue = writeAs<String>(doc[statusKey2], String::class)
        if(effectiveValue != null)
            doc2[statusKey2] = effectiveValue
        effectiveValue = writeAs<String>(doc[versionKey], String::class)
        if(effectiveValue != null)
            doc2[versionKey] = effectiveValue
        return doc2
    }

    fun <T> readAs(value: Any?, clazz: KClass<*>): T? {
        val transformer = PersistenceConfig.getContext().typeConversions[clazz] as TypeConversion? ?: return value as T?
        return transformer.read(value) as T?
    }

    /**
     * The hooks run on the copy before it is assigned, so a throwing validation leaves the old
     * properties in place.
     */
    fun replaceProperties(doc: Map<String, Any?>) {
        val copy = mutableMapOf<String, Any?>()
        copy.putAll(doc)
        prepareProperties(copy)
        validateProperties(copy)
        properties = copy
    }

    fun <T> writeAs(value: Any?, clazz: KClass<*>): T? {
        val transformer = PersistenceConfig.getContext().typeConversions[clazz] as TypeConversion? ?: return value as T?
        return transformer.write(value) as T?
    }

    override var status: String?
        get() = if(properties.containsKey(statusKey2)) {
            readAs<String>(properties[statusKey2], String::class)
        } else null
        set(value) {
            // Setting null keeps the key with a null value, and toMap omits it.
            properties[statusKey2] = writeAs<String>(value, String::class)
        }

    override var type: String?
        get() = if(properties.containsKey(typeKey2)) {
            readAs<String>(properties[typeKey2], String::class)
        } else null
        set(value) {
            properties[typeKey2] = writeAs<String>(value, String::class)
        }

    override var versionOfTermsAndConditions: String?
        get() = if(properties.containsKey(versionKey)) {
            readAs<String>(properties[versionKey], String::class)
        } else null
        set(value) {
            properties[versionKey] = writeAs<String>(value, String::class)
        }

    override fun toMap(): MutableMap<String, Any?> {
        return Companion.toMap(this)
    }

    private fun validateProperties(properties: MutableMap<String, Any?>) {
    }

    private fun prepareProperties(properties: MutableMap<String, Any?>) {
    }

    class Builder {
        lateinit var obj: PermissionWrapper
            private set
    }

    companion object {

        @JvmField
        val versionKey = "versionOfTermsAndConditions"
        @JvmField
        val typeKey2 = "type"
        @JvmField
        val statusKey2 = "status"

        fun create(doc: MutableMap<String, Any?>): PermissionWrapper {
            return PermissionWrapper(doc)
        }

        /**
         * A null list gives null and an empty list gives an empty list. Order is preserved, and
         * each map is normalized as in the constructor.
         */
        fun fromMaps(obj: List<MutableMap<String, Any?>>?): MutableList<PermissionWrapper>? {
            if(obj == null) return null
            val array = mutableListOf<PermissionWrapper>()
            obj.forEach { array.add(PermissionWrapper(it)) }
            return array
        }

        // copies only the entries whose value is not null
        @JvmStatic
        fun toMap(obj: PermissionWrapper?): MutableMap<String, Any?> {
            // A null wrapper gives an empty map rather than null.
            if(obj == null) return mutableMapOf()
            val map = mutableMapOf<String, Any?>()
            obj.properties.forEach {
                val value = it.value
                if(value != null) {
                    map[it.key] = value
                }
            }
            return map
        }

        /**
         * Unlike fromMaps, a null list gives an empty list, so toMaps(fromMaps(null)) is empty
         * rather than null.
         */
        fun toMaps(obj: List<PermissionWrapper>?): List<MutableMap<String, Any?>> {
            if(obj == null) return emptyList()
            val array = mutableListOf<MutableMap<String, Any?>>()
            obj.forEach {
                val map = mutableMapOf<String, Any?>()
                // Each element is its own map, so adding or removing its keys does not touch the
                // wrapper's properties.
                map.putAll(toMap(it))
                array.add(map)
            }
            return array
        }
    }

    class Mapper: EntityMapper<PermissionWrapper> {
    
        override fun toMap(obj: PermissionWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }
        
        override fun fromMap(map: Map<String, Any?>): PermissionWrapper {
            // The read-only input is copied because create requires a MutableMap.
            return PermissionWrapper.create(map.toMutableMap())
        }
    }
}
