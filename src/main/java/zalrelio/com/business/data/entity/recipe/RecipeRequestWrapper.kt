/*
 * Wraps a string-keyed map as a recipe request and exposes each known key as a typed, nullable
 * property that reads and writes straight through the map. Construction copies the given map and
 * runs each known key through the write conversion. rebind then installs the result and fills
 * defaults for maxDuration, limit, offset and includeDetails. Every property access and the
 * ensureTypes pass look up a per-class conversion in the PersistenceConfig context, and fall back
 * to an unchecked cast when none is found. toMap produces a plain map without null values, and the
 * Builder and Mapper offer fluent editing and EntityMapper access over the same instance.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class RecipeRequestWrapper(doc: MutableMap<String, Any>) : RecipeRequest(), MapSupport, IRecipeRequest {

    /**
     * Backing store for every property. Values are nullable because setters store a null under the
     * key instead of removing it, so containsKey stays true afterwards.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    companion object {

        // Map keys for the properties below. ensureTypes, addDefaults, the getters and setters,
        // and toMap's output all use these same strings.
        const val SEARCH = "search"
        const val DIFFICULTY = "difficulty"
        const val MAX_DURATION = "maxDuration"
        const val INTOLERANCES = "intolerances"
        const val VIDEO_ONLY = "videoOnly"
        const val LIMIT = "limit"
        const val OFFSET = "offset"
        const val INCLUDE_DETAILS = "includeDetails"
        const val CATEGORY = "category"

        @JvmStatic
        fun create(doc: MutableMap<String, Any>) = RecipeRequestWrapper(doc)

        @JvmStatic
        fun create(): RecipeRequestWrapper = RecipeRequestWrapper(HashMap())

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any>?): RecipeRequestWrapper? = obj?.let {
            RecipeRequestWrapper(it)
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any>>?): List<RecipeRequestWrapper>? {
            obj?.let {
                return ArrayList<RecipeRequestWrapper>().also {
                    for (dict in obj) it.add(RecipeRequestWrapper(dict))
                }
            }
            return null
        }

        @JvmStatic
        fun toMap(obj: RecipeRequestWrapper?): MutableMap<String, Any> {
            val doc = mutableMapOf<String, Any>()
            // A null wrapper yields a fresh empty map rather than null.
            if (obj == null) return doc
            // Keys holding null, such as those cleared through a setter, are left out so the
            // result fits the non-null value type.
            obj.mDoc.forEach { entry ->
                entry.value?.let {
                    doc[entry.key] = it
                }
            }
            return doc
        }

        @JvmStatic
        fun toMap(obj: List<RecipeRequestWrapper>?): List<MutableMap<String, Any>> {
            if (obj == null) return emptyList()
            val docs: MutableList<MutableMap<String, Any>> = ArrayList()
            for (item in obj) {
                // toMap(item) already returns a new map, and putAll copies it once more into the
                // list entry.
                val dict: MutableMap<String, Any> = mutableMapOf<String, Any>().also {
                    it.putAll(toMap(item))
                }
                docs.add(dict)
            }
            return docs
        }
    }

    /**
     * Conversion runs first, then rebind copies the converted map and adds defaults, so the
     * defaults go through write but not through ensureTypes.
     */
    init {
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf())

    /**
     * Starts from a copy of every entry, including unknown keys, then overwrites each known key
     * with its converted value. When write returns null (key absent, or a conversion yielding
     * null), the copied original value stays. The input map itself is not modified.
     */
    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        var dict: MutableMap<String, Any> = HashMap()
        dict.putAll(doc)
        write<String>(doc[SEARCH], String::class)?.let { dict[SEARCH] = it }
        write<String>(doc[DIFFICULTY], String::class)?.let { dict[DIFFICULTY] = it }
        write<Int>(doc[MAX_DURATION], Int::class)?.let { dict[MAX_DURATION] = it }
        write<String>(doc[INTOLERANCES], String::class)?.let { dict[INTOLERANCES] = it }
        write<Boolean>(doc[VIDEO_ONLY], Boolean::class)?.let { dict[VIDEO_ONLY] = it }
        write<Int>(doc[LIMIT], Int::class)?.let { dict[LIMIT] = it }
        write<Int>(doc[OFFSET], Int::class)?.let { dict[OFFSET] = it }
        write<Boolean>(doc[INCLUDE_DETAILS], Boolean::class)?.let { dict[INCLUDE_DETAILS] = it }
        write<String>(doc[CATEGORY], String::class)?.let { dict[CATEGORY] = it }
        return dict
    }

    /**
     * Fills a default only where the key is absent or holds null. For example, an empty input ends
     * as maxDuration 0, limit 20, offset 0 and includeDetails true when no Int or Boolean
     * conversions are registered. The !! throws if a registered conversion turns one of these
     * defaults into null.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        if (doc[MAX_DURATION] == null) doc[MAX_DURATION] = write<Int>(0, Int::class)!!
        if (doc[LIMIT] == null) doc[LIMIT] = write<Int>(20, Int::class)!!
        if (doc[OFFSET] == null) doc[OFFSET] = write<Int>(0, Int::class)!!
        if (doc[INCLUDE_DETAILS] == null) doc[INCLUDE_DETAILS] = write<Boolean>(true, Boolean::class)!!
    }

    // This entity declares no constant fields.
    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    // Converts a stored value back using the configured type conversion for clazz, if any.
    @Suppress("UNCHECKED_CAST")
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // With no conversion for clazz, the value comes back through an unchecked generic cast, so
        // a wrongly typed stored value fails only where the caller uses the result.
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        if (conversion == null) {
            return value as T?
        }
        return conversion.read(value) as T?
    }

    // Converts a value for storage using the configured type conversion for clazz, if any.
    @Suppress("UNCHECKED_CAST")
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // Defaults and ensureTypes go through this same lookup, so registering a conversion
        // changes what the constructor stores as well as what setters store.
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        if (conversion == null) {
            return value as T?
        }
        return conversion.write(value) as T?
    }

    override var search: String?
        get() {
            // This pattern repeats in every property: an absent key and a key set to null both
            // give null, unless a registered conversion maps null to something else.
            if (mDoc.containsKey(SEARCH)) {
                return read<String>(mDoc[SEARCH], String::class)
            }
            return null
        }
        set(value) = mDoc.set(SEARCH, write<String>(value, String::class))

    override var difficulty: String?
        get() {
            if (mDoc.containsKey(DIFFICULTY)) {
                return read<String>(mDoc[DIFFICULTY], String::class)
            }
            return null
        }
        set(value) = mDoc.set(DIFFICULTY, write<String>(value, String::class))

    override var maxDuration: Int?
        get() {
            if (mDoc.containsKey(MAX_DURATION)) {
                return read<Int>(mDoc[MAX_DURATION], Int::class)
            }
            return null
        }
        set(value) = mDoc.set(MAX_DURATION, write<Int>(value, Int::class))

    /**
     * The conversion is looked up by String::class even though the value is a list, so a
     * registered String conversion receives the whole list; the same holds for category.
     */
    override var intolerances: MutableList<String>?
        get() {
            if (mDoc.containsKey(INTOLERANCES)) {
                return read<MutableList<String>>(mDoc[INTOLERANCES], String::class)
            }
            return null
        }
        set(value) = mDoc.set(INTOLERANCES, write<MutableList<String>>(value, String::class))

    override var videoOnly: Boolean?
        get() {
            if (mDoc.containsKey(VIDEO_ONLY)) {
                return read<Boolean>(mDoc[VIDEO_ONLY], Boolean::class)
            }
            return null
        }
        set(value) = mDoc.set(VIDEO_ONLY, write<Boolean>(value, Boolean::class))

    /**
     * Example: after setting limit to null, the getter returns null and toMap omits limit, and a
     * wrapper built from that map has limit 20 again.
     */
    override var limit: Int?
        get() {
            if (mDoc.containsKey(LIMIT)) {
                return read<Int>(mDoc[LIMIT], Int::class)
            }
            return null
        }
        set(value) = mDoc.set(LIMIT, write<Int>(value, Int::class))

    override var offset: Int?
        get() {
            if (mDoc.containsKey(OFFSET)) {
                return read<Int>(mDoc[OFFSET], Int::class)
            }
            return null
        }
        set(value) = mDoc.set(OFFSET, write<Int>(value, Int::class))

    override var includeDetails: Boolean?
        get() {
            if (mDoc.containsKey(INCLUDE_DETAILS)) {
                return read<Boolean>(mDoc[INCLUDE_DETAILS], Boolean::class)
            }
            return null
        }
        set(value) = mDoc.set(INCLUDE_DETAILS, write<Boolean>(value, Boolean::class))

    override var category: MutableList<String>?
        get() {
            if (mDoc.containsKey(CATEGORY)) {
                return read<MutableList<String>>(mDoc[CATEGORY], String::class)
            }
            return null
        }
        set(value) = mDoc.set(CATEGORY, write<MutableList<String>>(value, String::class))

    /**
     * Discards all previous entries, including values set through setters, then copies doc and
     * reapplies defaults. Unlike the constructor, it does not run ensureTypes on doc.
     */
    fun rebind(doc: Map<String, Any>) {
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    /**
     * The Builder edits this same instance rather than a copy, so each set call changes this
     * wrapper at once and exit returns it.
     */
    fun builder() = Builder(this)

    class Builder(parent: RecipeRequestWrapper) {

        val obj: RecipeRequestWrapper = parent

        fun exit(): RecipeRequestWrapper {
            return obj
        }

        fun setSearch(value: String): Builder {
            obj.search = value
            return this
        }

        fun setDifficulty(value: String): Builder {
            obj.difficulty = value
            return this
        }

        fun setMaxDuration(value: Int): Builder {
            obj.maxDuration = value
            return this
        }

        fun setIntolerances(value: MutableList<String>): Builder {
            obj.intolerances = value
            return this
        }

        fun setVideoOnly(value: Boolean): Builder {
            obj.videoOnly = value
            return this
        }

        fun setLimit(value: Int): Builder {
            obj.limit = value
            return this
        }

        fun setOffset(value: Int): Builder {
            obj.offset = value
            return this
        }

        fun setIncludeDetails(value: Boolean): Builder {
            obj.includeDetails = value
            return this
        }

        fun setCategory(value: MutableList<String>): Builder {
            obj.category = value
            return this
        }
    }

    /**
     * Delegates to the companion toMap, so entries holding null are dropped from the result.
     */
    override fun toMap(): MutableMap<String, Any> {
        return toMap(this)
    }

    class Mapper : EntityMapper<RecipeRequestWrapper> {

        /**
         * Copies the input into a mutable map for create, which copies it again during
         * construction, so the mapper never modifies its input.
         */
        override fun fromMap(map: Map<String, Any>): RecipeRequestWrapper {
            return RecipeRequestWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: RecipeRequestWrapper): MutableMap<String, Any> {
            return obj.toMap()
        }
    }
}
