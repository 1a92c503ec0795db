package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

/**
 * Map-backed wrapper for a service hotline. Values live in mDoc under the HOTLINE_* keys and pass
 * through the registered type converters on every read and write.
 */
class ServiceHotlineWrapper (
        doc: MutableMap<String, Any>
) : ServiceHotline(), MapSupport, IServiceHotline {

    private var mDoc : MutableMap<String, Any?>

    constructor()
            : this(
            mutableMapOf<String, Any>()
    )
    /**
     * Incoming values are converted before rebind. A converter for String therefore applies to the
     * initial doc as well as to later setter calls.
     */
    init {
        mDoc = mutableMapOf()
        rebind(ensureTypes(doc))
    }

    /**
     * Returns a builder object, that can be used to set values of the wrapper.
     *
     * @return Builder object for this wrapper
     */
    fun builder() : Builder {
        return Builder(this)
    }

    override var hotlineFormatted: String?
        get() {
            // An absent key yields null without touching a converter. A key that is present is
            // converted even when its stored value is null.
            if (mDoc.containsKey(HOTLINE_FORMATTED)) {
                return read<String>(mDoc[HOTLINE_FORMATTED], String::class)
            }
            return null
        }
        set(value) {
            // Assigning null stores a null value rather than removing the key. toMap later drops
            // such entries.
            mDoc[HOTLINE_FORMATTED] = write(value, String::class)
        }

    override var hotlineLink: String?
        get() {
            if (mDoc.containsKey(HOTLINE_LINK)) {
                return read<String>(mDoc[HOTLINE_LINK], String::class)
            }
            return null
        }
        set(value) {
            mDoc[HOTLINE_LINK] = write(value, String::class)
        }

    /** 
     * Overwrites the entire content of this object, replacing it with the
     * content of doc
     *
     * @param doc Map<String, Any>
     */ 
    fun rebind(doc: Map<String, Any?>) {
        // A fresh map is built each time, so entries from the previous doc never survive a rebind.
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    /**
     * Get a value from a an unknown type and convert it to a known type.
     * If no converter is registered for the requested type, just cast the
     * result.
     *
     */
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // When no converter is registered for clazz, the value is cast unchecked. A wrong stored
        // type then fails at the caller, not here.
        val converter = PersistenceConfig.getContext()
                .typeConversions[clazz]
                as TypeConversion?
                ?: return value as T?
        return converter.read(value) as T?
    }

    /**
     * Set a value of any type and convert it to its stored type.
     * If no converter is registered for the origin type, just cast the result.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val converter = PersistenceConfig.getContext()
                .typeConversions[clazz]
                as TypeConversion?
                ?: return value as T?
        return converter.write(value) as T?
    }

    /**
     * Puts constant values for fields into the map; none are defined.
     */
    private fun addConstants(map: MutableMap<String, Any?>) {}

    /**
     * Puts default values for fields into the map; none are defined.
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {}

    override fun toMap(): MutableMap<String, Any> {
        return Companion.toMap(this)
    }

    /**
     * The builder mutates the wrapper it was created from, not a copy. exit returns that same
     * instance.
     */
    class Builder(parent: ServiceHotlineWrapper) {
        val obj : ServiceHotlineWrapper

        init {
            obj = parent
        }

        fun setHotlineFormatted(value: String): Builder {
            obj.hotlineFormatted = value
            return this
        }

        fun setHotlineLink(value: String): Builder {
            obj.hotlineLink = value
            return this
        }

        fun exit(): ServiceHotlineWrapper {
            return obj
        }
    }

    /**
     * Copies doc and converts the known fields to their stored types.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {

        // This copies doc so the caller's map is not changed. Unknown keys are carried over
        // untouched.
        val result = HashMap<String, Any?>()
        result.putAll(doc)

        var tmp : Any?

        tmp = write<String>(doc[HOTLINE_FORMATTED], String::class)
        // A null conversion result keeps whatever doc held for the key. For example, a converter
        // returning null for "x" leaves "x" in place.
        if (null != tmp) {
            result[HOTLINE_FORMATTED] = tmp
        }
        tmp = write<String>(doc[HOTLINE_LINK], String::class)
        if (null != tmp) {
            result[HOTLINE_LINK] = tmp
        }
    
        return result
    }

    class Mapper: EntityMapper<ServiceHotlineWrapper> {
        override fun toMap(obj: ServiceHotlineWrapper): MutableMap<String, Any> {
            return obj.toMap()
        }

        /**
         * The map is copied before wrapping, so later edits to the argument do not reach the
         * wrapper.
         */
        override fun fromMap(map: Map<String, Any>): ServiceHotlineWrapper {
            return create(map.toMutableMap())
        }
    }

    companion object {
        @JvmField
        val HOTLINE_FORMATTED = "hotlineFormatted"
        @JvmField
        val HOTLINE_LINK = "hotlineLink"


        @JvmStatic
        fun create(): ServiceHotlineWrapper {
            return ServiceHotlineWrapper(HashMap())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any>): ServiceHotlineWrapper {
            return ServiceHotlineWrapper(doc)
        }

        /**
         * Convert a List<Map<String, Any>> to a List<ServiceHotlineWrapper>.
         *
         * @param obj a List<Map<String, Any>>
         * @return a List<ServiceHotlineWrapper>?
         */
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any>>?): MutableList<ServiceHotlineWrapper>? {
            // A null list gives null, not an empty list. The list toMap overload does the
            // opposite.
            return obj?.map {
                ServiceHotlineWrapper.create(it)
            }?.toMutableList()
        }

        /**
         * Convert a Map<String, Any> to a ServiceHotlineWrapper.
         *
         * @param obj Map<String, Any>
         * @return a ServiceHotlineWrapper?
         */
        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any>?): ServiceHotlineWrapper? {
            return obj?.let {
                ServiceHotlineWrapper.create(it)
            }
        }

        /**
         * Convert a List<ServiceHotlineWrapper> to a List<Map<String, Any>>.
         *
         * @param obj a List<ServiceHotlineWrapper>
         * @return a List<Map<String, Any>>
         */
        @JvmStatic
        fun toMap(obj: MutableList<ServiceHotlineWrapper>?): List<MutableMap<String, Any>> {
            return obj?.map {
                mutableMapOf<String, Any>().also { m ->
                    m.putAll(ServiceHotlineWrapper.toMap(it))
                }
            } ?: emptyList()
        }

        /**
         * Convert a ServiceHotlineWrapper to a Map<String, Any>.
         *
         * @param obj the wrapper object
         * @return a Map<String, Any>
         */
        @JvmStatic
        fun toMap(obj: ServiceHotlineWrapper?): MutableMap<String, Any> {
            // Null-valued entries are skipped, because the result type cannot hold nulls. A null
            // wrapper gives a new empty map.
            return obj?.let{ wrapper ->
                val map = mutableMapOf<String, Any>()
                wrapper.mDoc.forEach {
                    if (it.value != null) {
                        map[it.key] = it.value!!
                    }
                }
                map
            } ?: return mutableMapOf<String, Any>()
        }
    }
}
