/*
 * Wraps a string-keyed map as a Slide with image URL and link fields, so a slide can be read and
 * written as a plain document. Incoming maps are copied into a private map on construction or
 * rebind. Getters cast stored values to String, setters write straight into that map, and toMap
 * exports a copy without null entries. The nested Builder and the companion factories work on that
 * same private map, and the Mapper converts between maps and wrappers through those factories.
 */
package com.zalrelio.profile.content

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(SlideWrapper.Mapper::class)
class SlideWrapper : Slide, MapSupport, ISlide, MandatoryCheck {

    /**
     * Returns a builder bound to this very instance, so its setters change this wrapper rather
     * than a copy.
     */
    fun builder(): SlideWrapper.Builder {
        return SlideWrapper.Builder(this)
    }

    /**
     * Backing document; rebind replaces it wholesale, while the setters and setAll change it in
     * place.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * Chains setters on the wrapped object; exit runs validate before handing back the same
     * object.
     */
    class Builder(private val obj: SlideWrapper) {

        fun getObj(): SlideWrapper {
            return obj
        }

        fun setImageUrl(value: String): Builder {
            obj.setImageUrl(value)
            return this
        }

        fun setLink(value: String): Builder {
            obj.setLink(value)
            return this
        }

        fun exit(): SlideWrapper {
            obj.validate()
            return obj
        }
    }

    constructor() : this(LinkedHashMap<String, Any?>())

    /**
     * The caller's map is copied twice (by ensureTypes, then by rebind), so later changes to doc
     * do not reach this wrapper.
     */
    constructor(doc: MutableMap<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    override fun validate() {
        // nothing
    }

    /**
     * Builds a fresh map in a fixed order: defaults first, then the document's entries overriding
     * them, then constants last so nothing in doc can replace them.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = LinkedHashMap<String, Any?>()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * Merges entries into the current document without clearing it; keys absent from map keep
     * their values, and constants are not reapplied.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    override fun toMap(): Map<String, Any?> {
        return toMap(this)
    }

    private fun addConstants(mDoc: MutableMap<String, Any?>) {
        // no constants
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defaults = LinkedHashMap<String, Any?>()
        for ((key, value) in defaults.entries) {
            if (value != null) {
                map[key] = value!!
            }
        }
    }

    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val temp = HashMap<String, Any?>()
        temp.putAll(doc)

        return temp
    }

    /**
     * Returns null when the key is missing or holds null; a non-String value such as 42 fails the
     * cast, is reported through PersistenceConfig.onTypeConversionError and also yields null.
     */
    override fun getImageUrl(): String? {
        val defaults = LinkedHashMap<String, Any?>()
        val value = mDoc[IMAGE_URL] ?: defaults[IMAGE_URL]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                // report values that are not stored as strings
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, IMAGE_URL, value, String::class)
                )
            }
        }
        return result
    }

    /**
     * A null value is stored as an explicit entry, which toMap later leaves out.
     */
    override fun setImageUrl(value: String?) {
        mDoc[IMAGE_URL] = value
    }

    override fun getLink(): String? {
        val defaults = LinkedHashMap<String, Any?>()
        val value = mDoc[LINK] ?: defaults[LINK]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                // report values that are not stored as strings
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, LINK, value, String::class)
                )
            }
        }
        return result
    }

    override fun setLink(value: String?) {
        mDoc[LINK] = value
    }

    companion object : WrapperCompanion<SlideWrapper>() {

        @JvmStatic
        override fun create(): SlideWrapper {
            return SlideWrapper(HashMap())
        }

        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): SlideWrapper {
            return SlideWrapper(doc)
        }

        @JvmStatic
        override fun toMap(obj: SlideWrapper?): Map<String, Any?> {
            if (obj == null) {
                return LinkedHashMap()
            }
            val map = LinkedHashMap<String, Any?>()
            for ((key, value) in obj.mDoc.entries) {
                if (value != null) {
                    map[key] = value!!
                }
            }
            return map
        }

        const val IMAGE_URL = "imageUrl"
        const val LINK = "link"
    }

    class Mapper : IMapifyable<SlideWrapper> {
        /**
         * Copies the incoming map before wrapping, so the wrapper never holds the caller's map.
         */
        override fun fromMap(map: Map<String, Any?>): SlideWrapper {
            return SlideWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: SlideWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
