/*
 * Wraps one stored content document as a typed object that stages edits before saving. A map
 * passed in is normalized by ensureTypes and installed by rebind as the loaded state. Property
 * setters and setAll record edits in a separate map, and getters read an edit before the loaded
 * value. Most getters pass a wrong-typed value to PersistenceConfig.onTypeConversionError and
 * return null. save merges the edits onto the stored document through toMap, upserts it, then
 * rebinds to the returned document, which drops the edits. The companion loads or creates
 * instances, and Mapper converts through it.
 */
package com.zalrelio.profile.content

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Suppress("NAME_SHADOWING")
@Mapifyable(ContentEntity.Mapper::class)
class ContentEntity(doc: Map<String, Any?>) : Content(), IEntity, MandatoryCheck, IContent {

    /**
     * Last loaded or saved document; getters read it only when mDocChanges has no entry for the
     * key (type also when that entry is null).
     */
    private var mDoc = hashMapOf<String, Any?>()

    /**
     * Edits not yet saved, keyed by document field. A null value is kept on purpose: toMap treats
     * it as removal of that key. rebind replaces this map with an empty one.
     */
    private var mDocChanges = hashMapOf<String, Any?>()

    /**
     * Database used by delete, save and toMap. The companion lookups pass the same name as a
     * literal, so the two must change together.
     */
    val _dbName: String get() = "klapp_preferences_db"

    init {
        // ensureTypes runs first so that an Int ordinal in the incoming map is stored in the same
        // form the ordinal setter writes.
        rebind(ensureTypes(doc))
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
        // Runs after the incoming document is copied in, so any type value in that document is
        // replaced by DOC_TYPE.
        map[TYPE] = DOC_TYPE
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        (mapOf<String, Any?>() + mapOf<String, Any?>()).forEach {
            // Only non-null defaults are copied. rebind calls this before copying the document, so
            // document values win over defaults.
            if (it.value != null) map[it.key] = it.value!!
        }
    }

    /**
     * The Builder changes this same instance rather than a copy, so its setters stage edits here.
     */
    fun builder() = ContentEntity.Builder(this)

    @Throws(PersistenceException::class)
    fun delete() {
        // An entity that has no _id, such as one from create(), deletes nothing. Local state is
        // left unchanged either way.
        id?.let { PersistenceConfig.connector.deleteDocument(it, _dbName) }
    }

    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // Works on a copy, so the caller's map is never modified.
        val doc = hashMapOf<String, Any?>().apply { putAll(doc) }
        val value = doc[ORDINAL]
        if (value != null) {
            try {
                // Only an Int is converted. Other Number types are left as they are, and the
                // ordinal getter reads any Number.
                if (value is Int) {
                    // store the ordinal in its persisted form
                    IntConverterInstance.write(value)?.let { doc.replace(ORDINAL, it) }
                }
            } catch (e: Exception) {
                // On failure the unconverted value stays in the map.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, value, Int::class))
            }
        }
        return doc
    }

    override var contentType: String?
        get() {
            // A null in mDocChanges reads as null here, as toMap() removes the key. So after
            // setting null, null reads back before save() too.
            val value = if (mDocChanges.containsKey(CONTENT_TYPE)) mDocChanges[CONTENT_TYPE] else mDoc[CONTENT_TYPE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CONTENT_TYPE, value, String::class))
                }
            }
            return result
        }
        set(value) {
            // Null is recorded as an edit, so the key is removed when the document is saved.
            mDocChanges[CONTENT_TYPE] = value
        }

    override var iconUrl: String?
        get() {
            val value = if (mDocChanges.containsKey(ICON_URL)) mDocChanges[ICON_URL] else mDoc[ICON_URL]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ICON_URL, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDocChanges[ICON_URL] = value
        }

    override val id: String?
        get() = (mDoc[_ID] as String?)

    override var imageUrl: String?
        get() {
            val value = if (mDocChanges.containsKey(IMAGE_URL)) mDocChanges[IMAGE_URL] else mDoc[IMAGE_URL]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, IMAGE_URL, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDocChanges[IMAGE_URL] = value
        }

    override var link: String?
        get() {
            val value = if (mDocChanges.containsKey(LINK)) mDocChanges[LINK] else mDoc[LINK]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LINK, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDocChanges[LINK] = value
        }

    override var ordinal: Int?
        get() {
            val value = if (mDocChanges.containsKey(ORDINAL)) mDocChanges[ORDINAL] else mDoc[ORDINAL]
            var result: Int? = null
            if (value != null) {
                try {
                    // A non-Number value fails the cast, is reported, and reads as null.
                    result = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, value, Int::class))
                }
            }
            return result
        }
        set(value) {
            // Stores the converter's persisted form, so the edit map holds the same form as a
            // loaded document.
            mDocChanges[ORDINAL] = IntConverterInstance.write(value)
        }

    override var slides: List<SlideWrapper>?
        @Suppress("UNCHECKED_CAST")
        get() {
            val value = if (mDocChanges.containsKey(SLIDES)) mDocChanges[SLIDES] else mDoc[SLIDES]
            var result: List<SlideWrapper>? = null
            if (value != null) {
                try {
                    val list = ArrayList<SlideWrapper>()
                    // If the value is not a List, the outer catch reports the whole field and the
                    // getter returns null.
                    for (item in value as List<*>) {
                        // entries that cannot be converted are reported and skipped
                        val wrapper = try {
                            SlideWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SLIDES, item, SlideWrapper::class))
                            null
                        }
                        // Example: for a stored list of three entries where the second is not a
                        // map, two wrappers are returned.
                        if (wrapper != null) list.add(wrapper)
                    }
                    result = list
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SLIDES, value, List::class))
                }
            }
            return result
        }
        set(value) {
            // Null is stored as an empty list rather than as a removal, so after setting null the
            // getter returns an empty list, not null.
            mDocChanges[SLIDES] = if (value != null) SlideWrapper.toMap(value) else listOf<Map<String, Any?>>()
        }

    override var text: String?
        get() {
            val value = if (mDocChanges.containsKey(TEXT)) mDocChanges[TEXT] else mDoc[TEXT]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TEXT, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDocChanges[TEXT] = value
        }

    override val type: String
        get() {
            // Unlike the other getters, this one uses ?:, so a null edit falls back to the loaded
            // value. rebind always sets this key to DOC_TYPE, so the fallback normally finds a
            // String.
            val value = mDocChanges[TYPE] ?: mDoc[TYPE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, value, String::class))
                }
            }
            // Throws if the value is missing or not a String. It does not return null.
            return result!!
        }

    fun rebind(doc: Map<String, Any?>) {
        // Order matters: defaults first, then the document, then constants, so that each step can
        // override the one before it.
        mDoc = hashMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        // Discarding the edits makes the getters read the newly bound document.
        mDocChanges = hashMapOf()
    }

    @Throws(PersistenceException::class)
    fun save() {
        // The merged document is built before validate runs, and toMap also records the type edit.
        val newDoc = toMap()
        validate()
        var id = this.id
        // A null id lets the connector choose one. After rebind, id comes from the returned
        // document.
        rebind(PersistenceConfig.connector.upsertDocument(newDoc, id, _dbName))
    }

    override fun setAll(map: Map<String, Any?>) {
        // Values are staged as given. ensureTypes does not run, no key is checked, and null values
        // will delete their keys on save.
        mDocChanges.putAll(map)
    }

    override fun toMap(): Map<String, Any?> {
        // When the entity has an id and the database holds that document, the merge starts from
        // the stored copy, not from mDoc. Otherwise it starts from mDoc.
        val base = id?.let { PersistenceConfig.connector.getDocument(it, _dbName) } ?: mDoc
        // Written into the edit map itself, so type is forced in the result even if setAll staged
        // a different value.
        mDocChanges["type"] = DOC_TYPE
        val newDoc = mutableMapOf<String, Any?>()
        newDoc.putAll(base)
        mDocChanges?.forEach {
            // Example: with base {text: "a", link: "b"} and edits {text: null, link: "c"}, the
            // result is {link: "c", type: DOC_TYPE}.
            if (it.value == null) newDoc.remove(it.key)
            else newDoc[it.key] = it.value!!
        }
        return newDoc
    }

    override fun validate() {
    }

    class Builder(val obj: ContentEntity) {
        /**
         * Validates and returns the same instance. Nothing is saved here.
         */
        fun exit(): ContentEntity {
            obj.validate()
            return obj
        }

        fun setContentType(value: String): Builder {
            obj.contentType = value
            return this
        }

        fun setIconUrl(value: String): Builder {
            obj.iconUrl = value
            return this
        }

        fun setImageUrl(value: String): Builder {
            obj.imageUrl = value
            return this
        }

        fun setLink(value: String): Builder {
            obj.link = value
            return this
        }

        fun setOrdinal(value: Int): Builder {
            obj.ordinal = value
            return this
        }

        fun setSlides(value: List<SlideWrapper>): Builder {
            obj.slides = value
            return this
        }

        fun setText(value: String): Builder {
            obj.text = value
            return this
        }
    }

    companion object : CrystalCreator<ContentEntity, Any>() {
        @JvmField
        val _ID = "_id"
        @JvmField
        val CONTENT_TYPE = "contentType"
        @JvmField
        val ORDINAL = "ordinal"
        @JvmField
        val ICON_URL = "iconUrl"
        @JvmField
        val TEXT = "text"
        @JvmField
        val LINK = "link"
        @JvmField
        val IMAGE_URL = "imageUrl"
        @JvmField
        val SLIDES = "slides"
        @JvmField
        val TYPE = "type"
        @JvmField
        val DOC_TYPE = "MoreContent"

        /**
         * Passed unchanged to the connector by findById and findByIds.
         */
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun create(id: String): ContentEntity {
            // If no stored document exists, the new entity holds only the _id, so a later save
            // upserts under that id.
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id)
            return ContentEntity(doc)
        }

        @JvmStatic
        override fun create(): ContentEntity = ContentEntity(hashMapOf())

        @JvmStatic
        fun findById(id: String) = PersistenceConfig.connector.getDocument(
                id,
                "klapp_preferences_db",
                INCLUDED_FILTER
        )?.let { ContentEntity(it) }

        @JvmStatic
        fun findByIds(ids: List<String>) = PersistenceConfig.connector.getDocuments(
                ids,
                "klapp_preferences_db",
                INCLUDED_FILTER).map { ContentEntity(it)
                }

        @JvmStatic
        override fun create(map: Map<String, Any?>) = ContentEntity(map)
    }

    class Mapper : IMapifyable<ContentEntity> {
        /**
         * Copies the map before building the entity.
         */
        override fun fromMap(map: Map<String, Any?>) = ContentEntity.create(map.toMutableMap())

        override fun toMap(obj: ContentEntity) = obj.toMap()
    }

}
