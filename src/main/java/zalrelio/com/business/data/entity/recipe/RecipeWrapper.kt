/*
 * Keeps one recipe as a string-keyed map and exposes its fields as typed properties that read from
 * and write to that map. Construction copies the incoming map, normalises the known keys through
 * the type conversions registered in the persistence context, and stores the result as the backing
 * map. Each property getter and setter converts through the same registry, keyed by the field's
 * class. The companion and the nested Mapper turn maps and lists of maps into wrappers and back;
 * the outgoing map leaves out null values. The Builder sets properties in a chain on an existing
 * instance.
 */
package zalrelio.com.business.data.entity.recipe

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

/**
 * The overridden properties have no backing fields of their own, so every recipe value lives only
 * in mDoc and all changes made through setters or the Builder appear in toMap.
 */
class RecipeWrapper(doc: MutableMap<String, Any?>) : Recipe(), MapSupport, IRecipe {
    /**
     * The backing map. rebind replaces it with a fresh copy, so changes made here never reach a
     * map the caller passed in, though values nested inside it are shared.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Conversion runs before rebind, so mDoc only ever holds values that have passed through
     * ensureTypes.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Starts with an empty map, so every getter returns null until a setter or the Builder stores
     * a value.
     */
    constructor() : this(mutableMapOf())

    /**
     * Delegates to the companion's toMap, which copies mDoc and drops every entry whose value is
     * null.
     */
    override fun toMap(): MutableMap<String, Any?> {
        return toMap(this)
    }

    private fun addConstants(map: MutableMap<String, Any?>) {

    }

    private fun addDefaults(map: MutableMap<String, Any?>) {

    }

    /**
     * Replaces the whole backing map instead of merging, so keys missing from doc are gone
     * afterwards. The two helper calls run after the copy, so anything they put into mDoc is
     * applied on top of the incoming values.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    /**
     * Copies every entry first, so keys not listed below are kept unchanged. Each known key is
     * then rewritten with the value from write for its declared class. When that value is null the
     * copied entry is left as it was, so absent keys stay absent.
     */
    fun ensureTypes(src: Map<String, Any?>): MutableMap<String, Any?> {
        val res = HashMap<String, Any?>()
        res.putAll(src)
        // For example, src {"duration": 30, "extra": "x"} gives a map that keeps "extra" as is and
        // holds write(30, Int::class) under "duration", which is still 30 when no conversion is
        // registered for Int.
        write<Any>(src[CATEGORY], String::class)?.let { res[CATEGORY] = it }
        write<Any>(src[COOKING], String::class)?.let { res[COOKING] = it }
        write<Any>(src[INTOLERANCES], String::class)?.let { res[INTOLERANCES] = it }
        write<Any>(src[COPYRIGHT_PHOTO], String::class)?.let { res[COPYRIGHT_PHOTO] = it }
        write<Any>(src[SEARCH_KEYWORDS], String::class)?.let { res[SEARCH_KEYWORDS] = it }
        write<Any>(src[DIFFICULTY], String::class)?.let { res[DIFFICULTY] = it }
        write<Any>(src[IMAGE_URL], String::class)?.let { res[IMAGE_URL] = it }
        write<Any>(src[INGREDIENTS], String::class)?.let { res[INGREDIENTS] = it }
        write<Any>(src[VIDEO_URL], String::class)?.let { res[VIDEO_URL] = it }
        write<Any>(src[NUTRITION], NutritionWrapper::class)?.let { res[NUTRITION] = it }
        write<Any>(src[DURATION], Int::class)?.let { res[DURATION] = it }
        write<Any>(src[COUNTRY], String::class)?.let { res[COUNTRY] = it }
        write<Any>(src[PORTION_COUNT], Int::class)?.let { res[PORTION_COUNT] = it }
        write<Any>(src[PORTION_UNIT], String::class)?.let { res[PORTION_UNIT] = it }
        write<Any>(src[RECIPE_NAME], String::class)?.let { res[RECIPE_NAME] = it }
        write<Any>(src[PORTION_ID], String::class)?.let { res[PORTION_ID] = it }
        write<Any>(src[TIMELINE], String::class)?.let { res[TIMELINE] = it }
        write<Any>(src[RECIPE_ID], String::class)?.let { res[RECIPE_ID] = it }
        write<Any>(src[TIP], String::class)?.let { res[TIP] = it }
        write<Any>(src[TYPE], String::class)?.let { res[TYPE] = it }
        return res
    }

    /**
     * Looks up a converter by class in the current persistence context. If none is registered the
     * raw value is returned. The cast to T is unchecked because T is erased, so a value of the
     * wrong type is only caught where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> read(data: Any?, type: KClass<*>) : T? {
        val conv = PersistenceConfig.getContext().typeConversions[type] ?: return data as T?
        return conv.read(data) as T?
    }

    /**
     * Mirror of read, used by the setters and ensureTypes: a registered converter's write result
     * is stored, otherwise the value passes through unchanged under the same unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> write(data: Any?, type: KClass<*>) : T? {
        val conv = PersistenceConfig.getContext().typeConversions[type] ?: return data as T?
        return conv.write(data) as T?
    }

    /**
     * Wraps an existing instance rather than a copy. Each setter changes obj right away through
     * its property setter and returns the same Builder, so calls can be chained.
     */
    class Builder(val obj: RecipeWrapper) {
        /**
         * Returns the same instance the Builder was created with, not a new object.
         */
        fun exit() : RecipeWrapper = obj

        fun setCategory(value : List<String>) : Builder {
            obj.category = value
            return this
        }

        fun setCooking(value : List<String>) : Builder {
            obj.cooking = value
            return this
        }

        fun setCopyrightPhoto(value : String) : Builder {
            obj.copyrightPhoto = value
            return this
        }

        fun setCountry(value : String) : Builder {
            obj.country = value
            return this
        }

        fun setDifficulty(value : String) : Builder {
            obj.difficulty = value
            return this
        }

        fun setDuration(value : Int) : Builder {
            obj.duration = value
            return this
        }

        fun setImageUrl(value : String) : Builder {
            obj.imageUrl = value
            return this
        }

        fun setIngredients(value : List<IngredientsWrapper>) : Builder {
            obj.ingredients = value
            return this
        }

        fun setIntolerances(value : List<String>) : Builder {
            obj.intolerances = value
            return this
        }

        fun setNutrition(value : NutritionWrapper) : Builder {
            obj.nutrition = value
            return this
        }

        fun setPortionCount(value : Int) : Builder {
            obj.portionCount = value
            return this
        }

        fun setPortionID(value : String) : Builder {
            obj.portionID = value
            return this
        }

        fun setPortionUnit(value : String) : Builder {
            obj.portionUnit = value
            return this
        }

        fun setRecipeId(value : String) : Builder {
            obj.recipeId = value
            return this
        }

        fun setRecipeName(value : String) : Builder {
            obj.recipeName = value
            return this
        }

        fun setSearchKeywords(value : String) : Builder {
            obj.searchKeywords = value
            return this
        }

        fun setTimeline(value : String) : Builder {
            obj.timeline = value
            return this
        }

        fun setTip(value : String) : Builder {
            obj.tip = value
            return this
        }

        fun setType(value : String) : Builder {
            obj.type = value
            return this
        }

        fun setVideoUrl(value : String) : Builder {
            obj.videoUrl = value
            return this
        }
    }

    /**
     * These keys are used both for lookups in mDoc and as the field names in the map that toMap
     * produces.
     */
    companion object {
        const val CATEGORY = "category"
        const val COOKING = "cooking"
        const val INTOLERANCES = "intolerances"
        const val COPYRIGHT_PHOTO = "copyrightPhoto"
        const val SEARCH_KEYWORDS = "searchKeywords"
        const val DIFFICULTY = "difficulty"
        const val IMAGE_URL = "imageUrl"
        const val INGREDIENTS = "ingredients"
        const val VIDEO_URL = "videoUrl"
        const val NUTRITION = "nutrition"
        const val DURATION = "duration"
        const val COUNTRY = "country"
        const val PORTION_COUNT = "portionCount"
        const val PORTION_UNIT = "portionUnit"
        const val RECIPE_NAME = "recipeName"
        const val PORTION_ID = "portionID"
        const val TIMELINE = "timeline"
        const val RECIPE_ID = "recipeId"
        const val TIP = "tip"
        const val TYPE = "type"

        @JvmStatic fun create(doc: MutableMap<String, Any?>) : RecipeWrapper = RecipeWrapper(doc)

        /**
         * Same as the no-argument constructor: ensureTypes runs on an empty map, so nothing is
         * stored.
         */
        @JvmStatic fun create() : RecipeWrapper = RecipeWrapper(HashMap())

        /**
         * A null map gives a null wrapper instead of an empty one.
         */
        @JvmStatic fun fromMap(obj: MutableMap<String, Any?>?) : RecipeWrapper? =
            obj?.let { RecipeWrapper(it) }

        /**
         * A null wrapper gives an empty map. Otherwise mDoc is copied entry by entry into a new
         * map, which the caller owns.
         */
        @JvmStatic fun toMap(obj: RecipeWrapper?) : MutableMap<String, Any?> {
            if (obj == null) return mutableMapOf()

            val map = mutableMapOf<String, Any?>()
            for (entry in obj.mDoc) {
                // Skips null values. A property set to null still reads as present in mDoc, but it
                // is left out of this map, so it comes back absent after a round trip.
                entry.value?.let { map[entry.key] = it }
            }

            return map
        }

        /**
         * A null list maps to null, while the list toMap below maps null to an empty list, so a
         * round trip turns null into an empty list.
         */
        @JvmStatic fun fromMap(obj: List<MutableMap<String, Any?>>?) : List<RecipeWrapper>? =
            if (obj == null) null else obj.map { RecipeWrapper(it) }

        @JvmStatic fun toMap(obj: List<RecipeWrapper>?) : List<MutableMap<String, Any?>> {
            if (obj == null) return emptyList()

            val list = mutableListOf<MutableMap<String, Any?>>()
            for (i in obj) {
                val map = mutableMapOf<String, Any?>()
                // toMap(i) already returns a new map; putAll copies it once more into the list
                // entry.
                map.putAll(toMap(i))
                list.add(map)
            }

            return list
        }
    }

    /**
     * Each call gives a new Builder bound to this same instance.
     */
    fun builder() = Builder(this)

    /**
     * Every property follows this pattern. A missing key returns null without calling the
     * converter; a present key, even one holding null, goes through read for the field's class.
     */
    override var category : List<String>?
        get() {
            return if (mDoc.containsKey(CATEGORY)) {
                read(mDoc[CATEGORY], String::class)
            } else null
        }
        set(value) {
            // Setting null stores the key with a null value instead of removing it, so containsKey
            // stays true and toMap leaves the key out.
            mDoc[CATEGORY] = write(value, String::class)
        }

    override var cooking : List<String>?
        get() {
            return if (mDoc.containsKey(COOKING)) {
                read(mDoc[COOKING], String::class)
            } else null
        }
        set(value) {
            mDoc[COOKING] = write(value, String::class)
        }

    override var copyrightPhoto : String?
        get() {
            return if (mDoc.containsKey(COPYRIGHT_PHOTO)) {
                read(mDoc[COPYRIGHT_PHOTO], String::class)
            } else null
        }
        set(value) {
            mDoc[COPYRIGHT_PHOTO] = write(value, String::class)
        }

    override var country : String?
        get() {
            return if (mDoc.containsKey(COUNTRY)) {
                read(mDoc[COUNTRY], String::class)
            } else null
        }
        set(value) {
            mDoc[COUNTRY] = write(value, String::class)
        }

    override var difficulty : String?
        get() {
            return if (mDoc.containsKey(DIFFICULTY)) {
                read(mDoc[DIFFICULTY], String::class)
            } else null
        }
        set(value) {
            mDoc[DIFFICULTY] = write(value, String::class)
        }

    /**
     * The numeric fields use the converter registered for Int, so a value stored as a different
     * number type reaches the caller unchanged unless that converter changes it.
     */
    override var duration : Int?
        get() {
            return if (mDoc.containsKey(DURATION)) {
                read(mDoc[DURATION], Int::class)
            } else null
        }
        set(value) {
            mDoc[DURATION] = write(value, Int::class)
        }

    override var imageUrl : String?
        get() {
            return if (mDoc.containsKey(IMAGE_URL)) {
                read(mDoc[IMAGE_URL], String::class)
            } else null
        }
        set(value) {
            mDoc[IMAGE_URL] = write(value, String::class)
        }

    override var ingredients : List<IngredientsWrapper>?
        get() {
            return if (mDoc.containsKey(INGREDIENTS)) {
                // The cast needs the stored value to be a non-null list. A key that holds null
                // fails the cast instead of returning null.
                IngredientsWrapper.fromMap(mDoc[INGREDIENTS] as List<MutableMap<String, Any?>>)
            } else null
        }
        set(value) {
            // Stores whatever IngredientsWrapper.toMap returns for the list, so mDoc keeps plain
            // maps, not wrapper objects.
            mDoc[INGREDIENTS] = IngredientsWrapper.toMap(value)
        }

    override var intolerances : List<String>?
        get() {
            return if (mDoc.containsKey(INTOLERANCES)) {
                read(mDoc[INTOLERANCES], String::class)
            } else null
        }
        set(value) {
            mDoc[INTOLERANCES] = write(value, String::class)
        }

    override var nutrition : NutritionWrapper?
        get() {
            return if (mDoc.containsKey(NUTRITION)) {
                // Like ingredients, the key must hold a non-null map. The wrapper is rebuilt from
                // it on every get, so changes made to the returned object are not written back
                // until it is set again.
                NutritionWrapper.fromMap(mDoc[NUTRITION] as MutableMap<String, Any?>)
            } else null
        }
        set(value) {
            // Stores the map form of the wrapper, so the nested object is kept in mDoc as a plain
            // map.
            mDoc[NUTRITION] = NutritionWrapper.toMap(value)
        }

    override var portionCount : Int?
        get() {
            return if (mDoc.containsKey(PORTION_COUNT)) {
                read(mDoc[PORTION_COUNT], Int::class)
            } else null
        }
        set(value) {
            mDoc[PORTION_COUNT] = write(value, Int::class)
        }

    override var portionID : String?
        get() {
            return if (mDoc.containsKey(PORTION_ID)) {
                read(mDoc[PORTION_ID], String::class)
            } else null
        }
        set(value) {
            mDoc[PORTION_ID] = write(value, String::class)
        }

    override var portionUnit : String?
        get() {
            return if (mDoc.containsKey(PORTION_UNIT)) {
                read(mDoc[PORTION_UNIT], String::class)
            } else null
        }
        set(value) {
            mDoc[PORTION_UNIT] = write(value, String::class)
        }

    override var recipeId : String?
        get() {
            return if (mDoc.containsKey(RECIPE_ID)) {
                read(mDoc[RECIPE_ID], String::class)
            } else null
        }
        set(value) {
            mDoc[RECIPE_ID] = write(value, String::class)
        }

    override var recipeName : String?
        get() {
            return if (mDoc.containsKey(RECIPE_NAME)) {
                read(mDoc[RECIPE_NAME], String::class)
            } else null
        }
        set(value) {
            mDoc[RECIPE_NAME] = write(value, String::class)
        }

    override var searchKeywords : String?
        get() {
            return if (mDoc.containsKey(SEARCH_KEYWORDS)) {
                read(mDoc[SEARCH_KEYWORDS], String::class)
            } else null
        }
        set(value) {
            mDoc[SEARCH_KEYWORDS] = write(value, String::class)
        }

    override var timeline : String?
        get() {
            return if (mDoc.containsKey(TIMELINE)) {
                read(mDoc[TIMELINE], String::class)
            } else null
        }
        set(value) {
            mDoc[TIMELINE] = write(value, String::class)
        }

    override var tip : String?
        get() {
            return if (mDoc.containsKey(TIP)) {
                read(mDoc[TIP], String::class)
            } else null
        }
        set(value) {
            mDoc[TIP] = write(value, String::class)
        }

    /**
     * Stored under the "type" key, the same way as any other string field.
     */
    override var type : String?
        get() {
            return if (mDoc.containsKey(TYPE)) {
                read(mDoc[TYPE], String::class)
            } else null
        }
        set(value) {
            mDoc[TYPE] = write(value, String::class)
        }

    override var videoUrl : String?
        get() {
            return if (mDoc.containsKey(VIDEO_URL)) {
                read(mDoc[VIDEO_URL], String::class)
            } else null
        }
        set(value) {
            mDoc[VIDEO_URL] = write(value, String::class)
        }

    /**
     * Adapter for the binder API: turns stored maps into wrappers and back using the same paths as
     * the companion.
     */
    class Mapper : EntityMapper<RecipeWrapper> {
        override fun fromMap(map: Map<String, Any?>): RecipeWrapper {
            // toMutableMap copies the incoming read-only map, and the wrapper then copies it again
            // in rebind, so the source map is never changed.
            return RecipeWrapper.create(map.toMutableMap())
        }

        /**
         * The result has no null values, because it goes through the companion's toMap.
         */
        override fun toMap(obj: RecipeWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }
}
