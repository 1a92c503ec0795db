/*
 * Wraps a string-keyed map as a slide with imageUrl and link properties. Each value goes through a
 * converter looked up by class in ConverterRegistry: write on the way in and read on the way out.
 * If no converter is registered, the value passes through unchanged. Both constructors copy the
 * input, convert the known fields with ensureTypes, then hand the result to rebind, which replaces
 * the backing map. Builder chains setters on one instance. The companion turns maps, or lists of
 * maps, into wrappers and back, leaving out null entries.
 */
package com.zalrelio.more.moreContent

import entity.ConverterRegistry
import entity.DocumentEntity
import kotlin.reflect.KClass
import mapper.MapMapper

class SlideWrapper : Slide, DocumentEntity, ISlide {
    constructor() : this(mutableMapOf()) {
    }

    constructor(doc: Map<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Backing map. rebind replaces it wholesale instead of clearing it, and toMap reads it
     * directly.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()
      fun builder() = Builder(this)

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
    }

    // Copies the document and replaces the known fields by their converted values, if any.
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> = HashMap<String, Any?>().apply {
        putAll(doc)
        // The raw value is overwritten only when write yields non-null; otherwise the copied
        // original stays.
        this@SlideWrapper.write<Any>(doc[IMAGE_URL], String::class)?.let { this[IMAGE_URL] = it }
        this@SlideWrapper.write<Any>(doc[LINK], String::class)?.let { this[LINK] = it }
    }

    /**
     * A missing key yields null without calling a converter. A present key, even with a null
     * value, goes through read.
     */
    override var imageUrl: String?
        get() = if (mDoc.containsKey(IMAGE_URL)) read(mDoc[IMAGE_URL], String::class) else null
        set(value) {mDoc[IMAGE_URL] = write(value, String::class)}

    override var link: String?
        get() = if (mDoc.containsKey(LINK)) read(mDoc[LINK], String::class) else null
        set(value) {mDoc[LINK] = write(value, String::class)}

    fun <T> read(o: Any?, clazz: KClass<*>): T? {
        // Without a registered converter the value is returned through an unchecked cast, so a
        // wrong type only fails later where the caller uses it.
        val conversion = ConverterRegistry.instance.registry().typeConversions[clazz] ?: return o as T?
        return conversion.read(o) as T?
    }

    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    override fun toMap() = SlideWrapper.toMap(this)

    fun <T> write(o: Any?, clazz: KClass<*>): T? {
        val conversion = ConverterRegistry.instance.registry().typeConversions[clazz] ?: return o as T?
        return conversion.write(o) as T?
    }

    class Builder(val obj: SlideWrapper) {
        
        fun setImageUrl(imageUrl: String): Builder {
            obj.imageUrl = imageUrl
            return this
        }
        
        fun setLink(link: String): Builder {
            obj.link = link
            return this
        }
        
        fun exit() = obj
    }

    companion object {
        const val IMAGE_URL = "imageUrl"
        const val LINK = "link"

    @JvmStatic
    fun create() = SlideWrapper()
    @JvmStatic
    fun create(doc: Map<String, Any?>) = SlideWrapper(doc)
    @JvmStatic
    fun fromMap(map: Map<String, Any?>?) = if (map == null) null else SlideWrapper.create(map)
    @JvmStatic
    fun fromMap(list: List<Map<String, Any?>>?) = if (list == null) null else list.map { SlideWrapper.create(it) }
    @JvmStatic
    fun toMap(wrapper: SlideWrapper?): MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
            // A null wrapper yields an empty map, and null values are dropped. A slide whose link
            // is null therefore has no "link" key at all.
            wrapper?.mDoc?.forEach {
                if (it.value != null) {
                    this[it.key] = it.value!!
                }
            }
        }
    @JvmStatic
    fun toMap(list: List<SlideWrapper>?) = list?.map { wrapper -> mutableMapOf<String, Any>().apply { putAll(SlideWrapper.toMap(wrapper)) } } ?: emptyList()
    }

    class Mapper : MapMapper<SlideWrapper> {
        /**
         * The incoming values are copied first, so the wrapper never holds the caller's map.
         */
        override fun fromMap(values: Map<String, Any?>) = SlideWrapper.create(values.toMutableMap())
        override fun toMap(obj: SlideWrapper) = obj.toMap()
    }

}
