/*
 * Holds a slide's imageUrl and link values in a backing map under the IMAGE_URL and LINK keys. Its
 * typed properties pass each value through the conversion registered for its Kotlin class, if one
 * exists. Construction copies the incoming map, converts its known values in ensureTypes, and then
 * rebind installs a fresh LinkedHashMap. The Builder edits that same instance in place. The Mapper
 * and the companion functions turn maps into wrappers and back, leaving null values out of the
 * output.
 */
package com.zalrelio.common.model.moreContent

import e.a.c.a
import e.a.c.b_2
import kotlin.reflect.KClass

class SlideWrapper(doc: MutableMap<String, Any?>) : Slide(), a,
    ISlide {
    override fun toMap(): Map<String, Any?> {
        return SlideWrapper.toMap(this)
    }

    /*
     * Property Definitions
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    // region Properties
    override var link: Int?
        get() = if (mDoc.containsKey(LINK)) read<Int>(
            mDoc.get(LINK),
            Int::class
        ) else null
        set(value) {
            mDoc.set(LINK, write<Int>(value, Int::class))
        }

    override var imageUrl: String?
        get() = if (mDoc.containsKey(IMAGE_URL)) read<String>(
            mDoc.get(IMAGE_URL),
            String::class
        ) else null
        set(value) {
            mDoc.set(IMAGE_URL, write<String>(value, String::class))
        }

    /*
     * Constructor
     */
    @JvmOverloads
    constructor() : this(LinkedHashMap<String, Any?>())

    /**
     * Each known key goes through write on a copy of doc, so the caller's map is never changed. A
     * null result leaves the copied original value in place rather than removing the key, so a
     * value that converts to null stays as it was.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        var value: Any?
        value = write<String>(doc.get(IMAGE_URL), String::class)
        if (value != null) {
            map[IMAGE_URL] = value
        }
        value = write<Int>(doc.get(LINK), Int::class)
        if (value != null) {
            map[LINK] = value
        }
        return map
    }

    /**
     * This block must stay below the mDoc initializer. Initializers run in declaration order, and
     * an earlier init would be overwritten by the empty map.
     */
    init {
        rebind(ensureTypes(doc))
    }

    //region accessors
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // With no conversion for clazz, the value is only cast to T. The generic cast is
        // unchecked, so a value of the wrong type fails where the caller uses it.
        val conversion: e.a.c.d_2? =
            b_2.b.b().getTypeConversions()[clazz] as
                    e.a.c.d_2?

        return if (conversion == null) value as T else conversion.read(value) as T
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion: e.a.c.d_2? =
            b_2.b.b().getTypeConversions()[clazz] as
                    e.a.c.d_2?

        return if (conversion == null) value as T else conversion.write(value) as T
    }

    fun rebind(doc: Map<String, Any?>) {
        // A new map replaces mDoc instead of clearing it, so the map handed to doc is never shared
        // with the wrapper.
        mDoc = LinkedHashMap<String, Any?>()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    //endregion
    /*
     * Helper Functions
     */
    fun builder(): Builder {
        return Builder(this)
    }

    class Mapper : e.a.c.e.a<SlideWrapper> {
        override fun fromMap(map: Map<String, Any?>): SlideWrapper {
            return SlideWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: SlideWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    /*
     * Builder
     */
    class Builder(parent: SlideWrapper) {
        /**
         * The builder keeps the parent itself, not a copy, so every setter changes the original
         * wrapper.
         */
        val obj: SlideWrapper = parent

        fun setImageUrl(value: String): Builder {
            obj.imageUrl = value
            return this
        }

        fun setLink(value: Int): Builder {
            obj.link = value
            return this
        }

        fun exit(): SlideWrapper {
            return obj
        }
    }

    companion object {
        // MARK: Type-Safe JSON Keys
        @JvmField
        val IMAGE_URL: String = "imageUrl"
        @JvmField
        val LINK: String = "link"

        /*
         * Creation
         */
        @JvmStatic
        fun create(): SlideWrapper {
            return SlideWrapper(HashMap<String, Any?>())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): SlideWrapper {
            return SlideWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): SlideWrapper? {
            if (obj == null) return null
            // The constructor copies obj, so later changes to obj do not reach the returned
            // wrapper.
            return SlideWrapper(obj)
        }

        /*
         * Helper Functions
         */
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<SlideWrapper>? {
            if (obj == null) return null
            val wrappedList: MutableList<SlideWrapper> = java.util.ArrayList()
            for (item in obj) {
                wrappedList.add(SlideWrapper(item))
            }
            return wrappedList
        }

        @JvmStatic
        fun toMap(obj: SlideWrapper?): Map<String, Any?> {

            if (obj == null) return LinkedHashMap()
            val doc: MutableMap<String, Any?> = LinkedHashMap()
            // Keys whose value is null are dropped, so an unset link and a link set to null give
            // the same output.
            for ((key, value) in obj.mDoc) {
                if (value != null) {
                    doc[key] = value
                }
            }
            return doc
        }

        @JvmStatic
        fun toMap(
            obj: List<SlideWrapper>?
        ): List<Map<String, Any?>> {
            if (obj == null) return emptyList()
            val unwrappedList = ArrayList<Map<String, Any?>>()
            for (item: SlideWrapper? in obj) {
                val doc: MutableMap<String, Any?> = LinkedHashMap()
                // Each item, including a null element, is copied into its own map. A null element
                // becomes an empty map, so the output list has the same size as the input.
                doc.putAll(toMap(item))
                unwrappedList.add(doc)
            }

            return unwrappedList
        }
    }
}
