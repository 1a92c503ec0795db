/*
 * Wraps a map as a document-backed entity whose only property, android, is stored under the key
 * "android". Writes go through the type converter that PersistenceConfig registers for String, and
 * reads go through the same converter, so the map holds the converted form. The constructor copies
 * the incoming map, converts its values with ensureTypes, and then hands it to rebind, which
 * installs a fresh internal map. The companion helpers and the nested Mapper turn wrappers into
 * plain maps and back, leaving out null entries on export.
 */
package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class CidaasIdsWrapper : CidaasIds, MapSupport, ICidaasIds {

    companion object {
        const val ANDROID = "android"

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): CidaasIdsWrapper = CidaasIdsWrapper(doc)

        @JvmStatic
        fun create(): CidaasIdsWrapper = CidaasIdsWrapper(HashMap())

        @JvmStatic
        fun fromMap(obj: Map<String, Any?>?): CidaasIdsWrapper? =
            if (obj == null) null else CidaasIdsWrapper(obj)

        @JvmStatic
        fun fromMap(obj: List<Map<String, Any?>>?): List<CidaasIdsWrapper>? {
            if (obj == null) return null
            return obj.map { CidaasIdsWrapper(it) }
        }

        @JvmStatic
        fun toMap(obj: CidaasIdsWrapper?): Map<String, Any?> {
            // Null entries are filtered out, so a property set to null disappears from the
            // exported map, and a null wrapper yields an empty map.
            return if (obj == null) LinkedHashMap() else obj.mDoc.filter { it.value != null }
        }

        @JvmStatic
        fun toMap(obj: List<CidaasIdsWrapper>?): List<Map<String, Any?>> {
            if (obj == null) return emptyList()
            // Each element's filtered map is copied into a new mutable map.
            return obj.map { elem -> mutableMapOf<String, Any?>().also { it.putAll(toMap(elem)) } }
        }
    }

    /**
     * rebind replaces this map as a whole, so a reference to an earlier map does not see later
     * changes.
     */
    private var mDoc : MutableMap<String, Any?> = LinkedHashMap()

    constructor() : this(LinkedHashMap())

    constructor (doc: Map<String, Any?>)
    {

        // ensureTypes runs before rebind, so a raw value under "android" is already passed through
        // the String writer, and later reads apply the reader to it.
        rebind(ensureTypes(doc))
    }


    fun builder() : Builder { return Builder(this) }

    class Builder(val obj : CidaasIdsWrapper) {

        fun exit() = obj

        fun setAndroid(value: String): Builder {
            obj.android = value
            return this
        }

    }

    fun ensureTypes(doc: Map<String, Any?>) : MutableMap<String, Any?>
    {

        val map = HashMap<String, Any?>()
        map.putAll(doc)


        val androidKey = ANDROID

        // The value is read from doc, not from map, and if the converter returns null, the
        // unconverted value that putAll copied stays in place.
        var converted = write<Any>(doc[androidKey], String::class)
        if (converted != null) map[androidKey] = converted

        return map
    }


    override var android: String?
        get() {
        // A missing key and a stored null both give null, the second one after passing through the
        // converter if one is registered.
        return if (mDoc.containsKey(ANDROID)) read<String>(mDoc[ANDROID], String::class) else null
    }
        set(value) {
        mDoc[ANDROID] = write<Any>(value, String::class)
    }

    // Applies the type converter registered for clazz, or passes the value through unchanged
    @Suppress("UNCHECKED_CAST")
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val converter = PersistenceConfig.getContext().typeConversions[clazz]

        return if (converter == null) value as T? else converter.read(value) as T?
    }


    fun rebind(doc: Map<String, Any?>) {

        mDoc = mutableMapOf<String, Any?>()
        mDoc.putAll(doc)
        // addDefaults and addConstants have empty bodies, so these calls leave the map unchanged.
        addDefaults(mDoc)
        addConstants(mDoc)

        
    }

    override fun toMap(): Map<String, Any?> {
        return Companion.toMap(this)
    }
    @Suppress("UNCHECKED_CAST")
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val converter = PersistenceConfig.getContext().typeConversions[clazz]
        return if (converter == null) value as T? else converter.write(value) as T?
    }


    private fun addConstants(map: MutableMap<String, Any?>) {

    }

    private fun addDefaults(map: MutableMap<String, Any?>) {

    }



    class Mapper : EntityMapper<CidaasIdsWrapper>
    {
        /**
         * The map is copied before wrapping, and the constructor then copies it again through
         * ensureTypes.
         */
        override fun fromMap(map: Map<String, Any?>) = create(map.toMutableMap())

        override fun toMap(obj: CidaasIdsWrapper): Map<String, Any?> = obj.toMap()
    }

}
