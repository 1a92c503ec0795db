/*
 * Wraps a string-keyed map as a recipe, and every property reads from and writes to one private
 * map. Most values pass through converters that ConverterRegistry looks up by class. The
 * constructor first runs ensureTypes over the incoming map, then rebind copies the result into
 * mDoc, so the wrapper never holds the caller's top-level map. Ingredients and nutrition go
 * through their own wrappers' fromMap and toMap instead of the registry. The companion's toMap and
 * the Mapper turn a wrapper back into a map with null entries dropped, while Builder chains
 * setters on an existing instance.
 */
package com.zalrelio.common.model.recipe

import e.a.c.ConverterRegistry
import e.a.c.MapConvertible
import e.a.c.e.ObjectMapper
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class RecipeWrapper(doc: Doc): Recipe(), MapConvertible, IRecipe {
    companion object {
        /**
         * Starts from an empty HashMap, so keys appear only where ensureTypes gets a non-null
         * result from a converter or where a setter later runs.
         */
        @JvmStatic fun create() = create(HashMap<String, Any?>())

        @JvmStatic fun create(doc: Doc) = RecipeWrapper(doc)

        /**
         * A null map yields null rather than an empty wrapper, unlike create().
         */
        @JvmStatic fun fromMap(obj: Doc?) = if (obj == null) null else RecipeWrapper(obj)

        /**
         * A null list gives null, otherwise one wrapper per element in the same order; the list
         * overload of toMap turns null into an empty list instead, so null does not survive a
         * round trip.
         */
        @JvmStatic fun fromMap(obj: List<Doc>?) = if (obj == null) null else obj.map { RecipeWrapper(it) }

        /**
         * The identity mapValues builds a new map and filterValues then drops null-valued keys,
         * e.g. {duration=30, tip=null} becomes {duration=30}; a null wrapper gives an empty
         * mutable map, and nested values are shared by reference.
         */
        @JvmStatic fun toMap(obj: RecipeWrapper?) = obj?.mDoc?.mapValues {
            it.value
        }?.filterValues { it != null } ?: mutableMapOf()

        @JvmStatic fun toMap(obj: List<RecipeWrapper>?) = obj?.map { toMap(it) } ?: listOf()

        /**
         * These strings are the keys stored in mDoc; every property and ensureTypes index the map
         * with them, so renaming one changes the stored format.
         */
        @JvmField val CATEGORY = "category"

        @JvmField val COOKING = "cooking"

        @JvmField val INTOLERANCES = "intolerances"

        @JvmField val COPYRIGHT_PHOTO = "copyrightPhoto"

        @JvmField val SEARCH_KEYWORDS = "searchKeywords"

        @JvmField val DIFFICULTY = "difficulty"

        @JvmField val IMAGE_URL = "imageUrl"

        @JvmField val INGREDIENTS = "ingredients"

        @JvmField val VIDEO_URL = "videoUrl"

        @JvmField val NUTRITION = "nutrition"

        @JvmField val DURATION = "duration"

        @JvmField val COUNTRY = "country"

        @JvmField val PORTION_COUNT = "portionCount"

        @JvmField val PORTION_UNIT = "portionUnit"

        @JvmField val RECIPE_NAME = "recipeName"

        @JvmField val PORTION_ID = "portionID"

        @JvmField val TIMELINE = "timeline"

        @JvmField val RECIPE_ID = "recipeId"

        @JvmField val TIP = "tip"

        @JvmField val TYPE = "type"

    }

    /**
     * Backing store for every property; rebind replaces it with a new map rather than clearing it.
     */
    private var mDoc = mutableMapOf<String,Any?>()

    init {
        // Normalizes first, then copies into mDoc; both steps create new maps, so later changes to
        // the caller's map do not reach this wrapper.
        rebind(ensureTypes(doc))
    }

    constructor(): this(mutableMapOf<String,Any?>())

    /**
     * Mutates the wrapper it is given, not a copy: each setter returns the builder for chaining
     * and exit hands back that same instance, so changes show on the parent even if exit is never
     * called.
     */
    class Builder(parent: RecipeWrapper) {
        val obj: RecipeWrapper

        init {
          obj = parent
        }

        fun setCategory(value: List<String>) = apply { obj.category = value }

        fun setCooking(value: List<String>) = apply { obj.cooking = value }

        fun setCopyrightPhoto(value: String) = apply { obj.copyrightPhoto = value }

        fun setCountry(value: String) = apply { obj.country = value }

        fun setDifficulty(value: String) = apply { obj.difficulty = value }

        fun setDuration(value: Int) = apply { obj.duration = value }

        fun setImageUrl(value: String) = apply { obj.imageUrl = value }

        fun setIngredients(value: List<IngredientsWrapper>) = apply { obj.ingredients = value }

        fun setIntolerances(value: List<String>) = apply { obj.intolerances = value }

        fun setNutrition(value: NutritionWrapper) = apply { obj.nutrition = value }

        fun setPortionCount(value: Int) = apply { obj.portionCount = value }

        fun setPortionID(value: String) = apply { obj.portionID = value }

        fun setPortionUnit(value: String) = apply { obj.portionUnit = value }

        fun setRecipeId(value: String) = apply { obj.recipeId = value }

        fun setRecipeName(value: String) = apply { obj.recipeName = value }

        fun setSearchKeywords(value: String) = apply { obj.searchKeywords = value }

        fun setTimeline(value: String) = apply { obj.timeline = value }

        fun setTip(value: String) = apply { obj.tip = value }

        fun setType(value: String) = apply { obj.type = value }

        fun setVideoUrl(value: String) = apply { obj.videoUrl = value }

        fun exit() = obj
    }

    fun builder() = Builder(this)

    private fun addConstants(doc: Doc) {

    }

    private fun addDefaults(doc: Doc) {

    }

    /**
     * Copies every entry, including keys not named in the companion, then passes each known key's
     * raw value through write and overwrites it only when the result is non-null. A key whose
     * result is null keeps its original value, or stays absent if it was absent. Only res is
     * written; doc is just read.
     */
    fun ensureTypes(doc: Map<String, Any?>): Doc {
        val res = HashMap<String,Any?>().also { it.putAll(doc) }

        doc[CATEGORY].let {
            // List fields look up the converter by the element class String, not by List, so a
            // registered String conversion receives the whole list.
            val dst: kotlin.collections.MutableList<kotlin.String>? = write(it, String::class)
            if(dst!= null) {res[CATEGORY] = dst}
        }

        doc[COOKING].let {
            val dst: kotlin.collections.MutableList<kotlin.String>? = write(it, String::class)
            if(dst!= null) {res[COOKING] = dst}
        }

        doc[INTOLERANCES].let {
            val dst: kotlin.collections.MutableList<kotlin.String>? = write(it, String::class)
            if(dst!= null) {res[INTOLERANCES] = dst}
        }

        doc[COPYRIGHT_PHOTO].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[COPYRIGHT_PHOTO] = dst}
        }

        doc[SEARCH_KEYWORDS].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[SEARCH_KEYWORDS] = dst}
        }

        doc[DIFFICULTY].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[DIFFICULTY] = dst}
        }

        doc[IMAGE_URL].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[IMAGE_URL] = dst}
        }

        doc[INGREDIENTS].let {
            val dst: kotlin.collections.MutableList<kotlin.String>? = write(it, String::class)
            if(dst!= null) {res[INGREDIENTS] = dst}
        }

        doc[VIDEO_URL].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[VIDEO_URL] = dst}
        }

        doc[NUTRITION].let {
            // Here nutrition goes through the registry under NutritionWrapper::class, while the
            // nutrition property uses NutritionWrapper.fromMap and toMap.
            val dst: NutritionWrapper? = write(it, NutritionWrapper::class)
            if(dst!= null) {res[NUTRITION] = dst}
        }

        doc[DURATION].let {
            // Int fields look up the converter under Int::class, the same key the duration and
            // portionCount properties use.
            val dst: kotlin.Int? = write(it, Int::class)
            if(dst!= null) {res[DURATION] = dst}
        }

        doc[COUNTRY].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[COUNTRY] = dst}
        }

        doc[PORTION_COUNT].let {
            val dst: kotlin.Int? = write(it, Int::class)
            if(dst!= null) {res[PORTION_COUNT] = dst}
        }

        doc[PORTION_UNIT].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[PORTION_UNIT] = dst}
        }

        doc[RECIPE_NAME].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[RECIPE_NAME] = dst}
        }

        doc[PORTION_ID].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[PORTION_ID] = dst}
        }

        doc[TIMELINE].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[TIMELINE] = dst}
        }

        doc[RECIPE_ID].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[RECIPE_ID] = dst}
        }

        doc[TIP].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[TIP] = dst}
        }

        doc[TYPE].let {
            val dst: kotlin.String? = write(it, String::class)
            if(dst!= null) {res[TYPE] = dst}
        }

        return res
    }

    // Without a registered conversion for the class the value is passed through unchanged.
    fun <T>read(v:Any?, clazz:KClass<*>): T? = ConverterRegistry.instance.current().typeConversions[clazz].let { if (it == null) v as T? else it.read(v) as T? }

    /**
     * Assigns a fresh map before copying, so keys missing from doc disappear; it does not run
     * ensureTypes, so values are stored exactly as given.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    /**
     * Same lookup as read but calls the conversion's write; with no registered conversion the
     * value comes back as is, and because T is erased the cast inside is unchecked.
     */
    fun <T>write(v:Any?, clazz:KClass<*>): T? = ConverterRegistry.instance.current().typeConversions[clazz].let { if (it == null) v as T? else it.write(v) as T? }

    /**
     * containsKey decides the branch, not a null check: a key set to null still goes through read,
     * while a missing key returns null without consulting the registry.
     */
    override var category: List<String>?
        get() = if (mDoc.containsKey(CATEGORY)) read<List<String>>(mDoc[CATEGORY], String::class) else null
        set(value) {
            // Assigning null stores a null entry rather than removing the key, and the companion
            // toMap drops that entry later.
            mDoc[CATEGORY] = write(value, String::class)
        }

    override var cooking: List<String>?
        get() = if (mDoc.containsKey(COOKING)) read<List<String>>(mDoc[COOKING], String::class) else null
        set(value) {
            mDoc[COOKING] = write(value, String::class)
        }

    override var intolerances: List<String>?
        get() = if (mDoc.containsKey(INTOLERANCES)) read<List<String>>(mDoc[INTOLERANCES], String::class) else null
        set(value) {
            mDoc[INTOLERANCES] = write(value, String::class)
        }

    override var copyrightPhoto: String?
        get() = if (mDoc.containsKey(COPYRIGHT_PHOTO)) read<String>(mDoc[COPYRIGHT_PHOTO], String::class) else null
        set(value) {
            mDoc[COPYRIGHT_PHOTO] = write(value, String::class)
        }

    override var searchKeywords: String?
        get() = if (mDoc.containsKey(SEARCH_KEYWORDS)) read<String>(mDoc[SEARCH_KEYWORDS], String::class) else null
        set(value) {
            mDoc[SEARCH_KEYWORDS] = write(value, String::class)
        }

    override var difficulty: String?
        get() = if (mDoc.containsKey(DIFFICULTY)) read<String>(mDoc[DIFFICULTY], String::class) else null
        set(value) {
            mDoc[DIFFICULTY] = write(value, String::class)
        }

    override var imageUrl: String?
        get() = if (mDoc.containsKey(IMAGE_URL)) read<String>(mDoc[IMAGE_URL], String::class) else null
        set(value) {
            mDoc[IMAGE_URL] = write(value, String::class)
        }

    override var ingredients: List<IngredientsWrapper>?
        get() = if (mDoc.containsKey(INGREDIENTS)) IngredientsWrapper.fromMap(mDoc[INGREDIENTS] as List<Doc>) else null
        set(value) {
            // Stores what IngredientsWrapper.toMap returns, so mDoc holds maps here, not wrapper
            // objects.
            mDoc[INGREDIENTS] = IngredientsWrapper.toMap(value)
        }

    override var videoUrl: String?
        get() = if (mDoc.containsKey(VIDEO_URL)) read<String>(mDoc[VIDEO_URL], String::class) else null
        set(value) {
            mDoc[VIDEO_URL] = write(value, String::class)
        }

    override var nutrition: NutritionWrapper?
        get() = if (mDoc.containsKey(NUTRITION)) NutritionWrapper.fromMap(mDoc[NUTRITION] as MutableMap<String, Any?>) else null
        set(value) {
            // Stores NutritionWrapper.toMap's result, keeping mDoc made of plain maps and values.
            mDoc[NUTRITION] = NutritionWrapper.toMap(value)
        }

    override var duration: Int?
        get() = if (mDoc.containsKey(DURATION)) read<Int>(mDoc[DURATION], Int::class) else null
        set(value) {
            mDoc[DURATION] = write(value, Int::class)
        }

    override var country: String?
        get() = if (mDoc.containsKey(COUNTRY)) read<String>(mDoc[COUNTRY], String::class) else null
        set(value) {
            mDoc[COUNTRY] = write(value, String::class)
        }

    override var portionCount: Int?
        get() = if (mDoc.containsKey(PORTION_COUNT)) read<Int>(mDoc[PORTION_COUNT], Int::class) else null
        set(value) {
            mDoc[PORTION_COUNT] = write(value, Int::class)
        }

    override var portionUnit: String?
        get() = if (mDoc.containsKey(PORTION_UNIT)) read<String>(mDoc[PORTION_UNIT], String::class) else null
        set(value) {
            mDoc[PORTION_UNIT] = write(value, String::class)
        }

    override var recipeName: String?
        get() = if (mDoc.containsKey(RECIPE_NAME)) read<String>(mDoc[RECIPE_NAME], String::class) else null
        set(value) {
            mDoc[RECIPE_NAME] = write(value, String::class)
        }

    override var portionID: String?
        get() = if (mDoc.containsKey(PORTION_ID)) read<String>(mDoc[PORTION_ID], String::class) else null
        set(value) {
            mDoc[PORTION_ID] = write(value, String::class)
        }

    override var timeline: String?
        get() = if (mDoc.containsKey(TIMELINE)) read<String>(mDoc[TIMELINE], String::class) else null
        set(value) {
            mDoc[TIMELINE] = write(value, String::class)
        }

    override var recipeId: String?
        get() = if (mDoc.containsKey(RECIPE_ID)) read<String>(mDoc[RECIPE_ID], String::class) else null
        set(value) {
            mDoc[RECIPE_ID] = write(value, String::class)
        }

    override var tip: String?
        get() = if (mDoc.containsKey(TIP)) read<String>(mDoc[TIP], String::class) else null
        set(value) {
            mDoc[TIP] = write(value, String::class)
        }

    override var type: String?
        get() = if (mDoc.containsKey(TYPE)) read<String>(mDoc[TYPE], String::class) else null
        set(value) {
            mDoc[TYPE] = write(value, String::class)
        }

    /**
     * Delegates to the companion toMap, so the result omits null entries and is a new top-level
     * map.
     */
    override fun toMap() = toMap(this)

    /**
     * ObjectMapper adapter: fromMap makes a mutable copy and the constructor copies again, so the
     * given map is never kept, and toMap delegates to the instance method.
     */
    class Mapper: ObjectMapper<RecipeWrapper> {
        override fun fromMap(map: Map<String, Any?>) = RecipeWrapper.create(map.toMutableMap())

        override fun toMap(obj: RecipeWrapper) = obj.toMap()
    }


}
