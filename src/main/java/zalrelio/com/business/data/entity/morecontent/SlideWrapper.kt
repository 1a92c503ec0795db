/*
 * Wraps a string-keyed map holding a slide's image URL and link, and exposes the two entries as
 * typed nullable properties. Construction copies the given map, converts the two known keys in
 * ensureTypes and stores the result through rebind. After that, getters pass values through read
 * and setters through write, each using the conversion registered for the class in the current
 * PersistenceConfig context. Companion helpers turn maps or lists of maps into wrappers and back,
 * dropping null values on output. Builder and Mapper both act on the same wrapper instance.
 */
package zalrelio.com.business.data.entity.morecontent

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class SlideWrapper(doc: MutableMap<String, Any?>) : Slide(), MapSupport, ISlide {

    /**
     * Backing map for every property. rebind replaces it with a new map, and setters may store
     * null values in it, which toMap later drops.
     */
    private var mDoc = mutableMapOf<String, Any?>()

    override fun toMap(): MutableMap<String, Any?> {
        return SlideWrapper.toMap(this)
    }

    constructor() : this(mutableMapOf())

    companion object {
        @JvmField
        val IMAGE_URL = "imageUrl"

        @JvmField
        val LINK = "link"

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): SlideWrapper? {
            // A null input gives null rather than an empty wrapper. A non-null map is copied, so
            // later changes to obj do not reach the wrapper.
            if (obj == null) {
                return null
            } else {
                return SlideWrapper(obj)
            }
        }

        @JvmStatic
        fun toMap(obj: SlideWrapper?): MutableMap<String, Any?> {
            if (obj == null) {
                return mutableMapOf()
            } else {
                val map = mutableMapOf<String, Any?>()
                // Only non-null entries are copied, so {imageUrl: "a", link: null} becomes
                // {imageUrl: "a"}.
                for((key, value) in obj.mDoc) {
                    if (value != null) {
                        map.put(key, value)
                    }
                }
                return map
            }
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): MutableList<SlideWrapper>? {
            // A null list gives null, while an empty list gives an empty list. Each element is
            // wrapped independently.
            if (obj == null) {
                return null
            } else {
                val list = mutableListOf<SlideWrapper>()
                for (value in obj) {
                    list.add(SlideWrapper(value))
                }
                return list
            }
        }

        @JvmStatic
        fun toMap(obj: List<SlideWrapper>?): List<MutableMap<String, Any?>> {
            // Unlike the list fromMap, a null input here gives an empty list, not null.
            if (obj == null) {
                return emptyList()
            } else {
                val list = mutableListOf<MutableMap<String, Any?>>()
                for (value in obj) {
                    val map = mutableMapOf<String, Any?>()
                    map.putAll(SlideWrapper.toMap(value))
                    list.add(map)
                }
                return list
            }
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): SlideWrapper {
            return SlideWrapper(doc)
        }

        @JvmStatic
        fun create(): SlideWrapper {
            return SlideWrapper(HashMap())
        }
    }

    /**
     * The Builder edits this wrapper itself, not a copy.
     */
    fun builder() = Builder(this)

    override var imageUrl: String?
        get() {
            // An absent key returns null without calling the conversion. A key that is present
            // with a null value still goes through read.
            if (mDoc.containsKey(IMAGE_URL)) {
                return read<String>(mDoc[IMAGE_URL], String::class)
            }
            return null
        }
        set(value) {
            mDoc.put(IMAGE_URL, write<String>(value, String::class))
        }

    override var link: String?
        get() {
            if (mDoc.containsKey(LINK)) {
                return read<String>(mDoc[LINK], String::class)
            }
            return null
        }
        set(value) {
            mDoc.put(LINK, write<String>(value, String::class))
        }

    class Builder(parent: SlideWrapper) {
        val obj: SlideWrapper = parent

        /**
         * Returns the same wrapper that the setters changed.
         */
        fun exit() = obj

        fun setImageUrl(value: String): Builder {
            obj.imageUrl = value
            return this
        }

        fun setLink(value: String): Builder {
            obj.link = value
            return this
        }
    }

    class Mapper : EntityMapper<SlideWrapper> {
        override fun fromMap(map: Map<String, Any?>): SlideWrapper {
            // The read-only input is copied to a mutable map first, because create requires one.
            return SlideWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: SlideWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * This must stay below the mDoc initializer. Initializers run in declaration order, so placing
     * it earlier would let mDoc's empty map overwrite the rebound data.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Every entry is kept, including unknown keys. Only the two known keys are replaced by their
     * converted form, and a key whose converted value is null keeps its original entry.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        var candidate: Any? = write<String>(doc[IMAGE_URL], String::class)
        if(candidate != null) {
            map.put(IMAGE_URL, candidate)
        }
        candidate = write<String>(doc[LINK], String::class)
        if(candidate != null) {
            map.put(LINK, candidate)
        }
        return map
    }

    // Converts a stored value back using the registered type conversion, if there is one
    @Suppress("UNCHECKED_CAST")
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // The conversion is looked up on every call, keyed by the KClass. Without one, the value
        // is returned through an unchecked cast, so a wrong type is not caught here.
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        if (conversion == null) {
            return value as T?
        }
        return conversion.read(value) as T?
    }

    // Converts a value into its stored form using the registered type conversion, if there is one
    @Suppress("UNCHECKED_CAST")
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

    /**
     * Does not call ensureTypes, so values passed here are stored without conversion. addDefaults
     * and addConstants run after the copy and have empty bodies.
     */
    fun rebind(doc: Map<String, Any?>) {
        this.mDoc = mutableMapOf<String, Any?>()
        this.mDoc.putAll(doc)
        addDefaults(this.mDoc)
        addConstants(this.mDoc)
    }
}
