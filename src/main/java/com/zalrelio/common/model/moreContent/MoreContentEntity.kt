/*
 * Wraps one MoreContent document as a map-backed entity with two layers of state: mDoc holds the
 * last loaded or saved document, and mDocChanges holds edits made through setters, the Builder or
 * setAll. Getters read a pending edit first and fall back to mDoc. toMap merges both layers, and
 * save passes that merged map to upsertDocument and then rebinds it as the new base. Values pass
 * through read and write, which apply any conversion registered for the property's class, and
 * companion finders and create overloads build instances from the preferences database or from raw
 * maps.
 */
package com.zalrelio.common.model.moreContent

import e.a.c.a
import e.a.c.b_2
import e.a.c.c_2
import kotlin.reflect.KClass

/**
 * MoreContent document stored in the preferences database.
 *
 * Values set through the property setters are kept as pending changes until [save] is called.
 */
class MoreContentEntity(doc: Map<String, Any>) : MoreContent(), a, IMoreContent {


    /**
     * Builder for MoreContent entities.
     */
    class Builder(parent: MoreContentEntity) {

        /**
         * Holds the entity itself, not a copy, so every setter edits the caller's instance and
         * records a pending change through the property setter.
         */
        val obj: MoreContentEntity = parent

        fun setIconUrl(value: String): Builder {
            obj.iconUrl = value
            return this
        }

        fun setText(value: String): Builder {
            obj.text = value
            return this
        }

        fun setLink(value: String): Builder {
            obj.link = value
            return this
        }

        fun setImageUrl(value: String): Builder {
            obj.imageUrl = value
            return this
        }

        fun setContentType(value: String): Builder {
            obj.contentType = value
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

        /**
         * Returns the same instance that was passed in; nothing is persisted until save is called
         * on it.
         */
        fun exit(): MoreContentEntity = obj
    }

    /**
     * Mapper class for MoreContent entities.
     *
     * Converts [MoreContentEntity] instances to and from [Map].
     */
    class Mapper : e.a.c.e.a<MoreContentEntity> {
        /**
         * Builds through create(map), so incoming data passes through ensureTypes in the
         * constructor.
         */
        override fun fromMap(map: Map<String, Any>): MoreContentEntity = create(map.toMutableMap())
        override fun toMap(obj: MoreContentEntity): Map<String, Any> = obj.toMap()
    }



    /**
     * Pending edits keyed by property name; a null value marks a key for removal when toMap
     * merges.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()
    /**
     * Base document from the last construction or save; rebind always replaces it with a fresh
     * copy plus the type constant.
     */
    private var mDoc: MutableMap<String, Any> = HashMap()

    /**
     * Normalizes known keys with ensureTypes and then rebinds, so a new instance starts with no
     * pending edits and with type set.
     */
    init {
        val transformedDoc = doc.let { ensureTypes(it) }
        rebind(doc = transformedDoc)
    }

    /**
     * Returns the `_id` field of the document.
     */
    val id: String?
        get() = mDoc[_ID] as String?

    /**
     * Returns a Map representation of this document.
     */
    override fun toMap(): Map<String, Any> {
        // The in-memory mDoc is the base, and only the pending edits overlay it.
        val result = mDoc
        // Writing the type into the pending edits forces it into every result and overrides any
        // type value placed there by setAll.
        mDocChanges["type"] = DOC_TYPE
        val map = LinkedHashMap<String, Any>()
        map.putAll(result)
        // Pending edits win over mDoc, and a null edit deletes the key: with text set to null,
        // "text" is dropped even if mDoc had one.
        for ((key, value) in mDocChanges) {
            if (value == null) map.remove(key) else map[key] = value!!
        }
        return map
    }


    /**
     * Deletes the MoreContent instance from the database.
     */
    @Throws(c_2::class)
    fun delete() {
        // Without an _id, no call is made and nothing is deleted; the in-memory state is left as
        // is in either case.
        id?.let { b_2.b().deleteDocument(it, _dbName) }
    }

    /**
     * Saves the MoreContent to the database.
     */
    @Throws(c_2::class)
    fun save() {
        // Merges first, upserts under the current id, then rebinds, so the saved map becomes the
        // base and pending edits are cleared; if the upsert throws, rebind is skipped and the
        // edits stay pending.
        val doc = toMap()
        b_2.b().upsertDocument(doc, id, _dbName)
        rebind(doc = doc)
    }

    /**
     * Copies doc into a new map so later edits leave the caller's map alone, re-adds the type
     * constant, and discards all pending edits, including unsaved ones.
     */
    fun rebind(doc: Map<String, Any>) {
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults()
        addConstants()
        mDocChanges = HashMap()
    }

    private fun addDefaults() {}

    private fun addConstants() {
        // Runs after the copy in rebind, so a stored document with a different type value is
        // overwritten with DOC_TYPE.
        mDoc[TYPE] = DOC_TYPE
    }

    /**
     * Name of the database holding this document.
     */
    val _dbName: String
        get() = "klapp_preferences_db"

    /**
     * Returns a builder for creating and modifying instances of this class.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Returns a copy of doc in which each known key holds its write-converted value; keys whose
     * conversion gives null, absent keys and unknown keys keep their original entries.
     */
    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val update = HashMap<String, Any>()
        update.putAll(doc)
        var value: Any?
        value = doc[IMoreContent.CONTENT_TYPE]
        value = write(value = value, clazz = String::class)
        if (value != null) {
            update[IMoreContent.CONTENT_TYPE] = value
        }
        value = doc[IMoreContent.ORDINAL]
        value = write(value = value, clazz = Int::class)
        if (value != null) {
            update[IMoreContent.ORDINAL] = value
        }
        value = doc[IMoreContent.ICON_URL]
        value = write(value = value, clazz = String::class)
        if (value != null) {
            update[IMoreContent.ICON_URL] = value
        }
        value = doc[IMoreContent.TEXT]
        value = write(value = value, clazz = String::class)
        if (value != null) {
            update[IMoreContent.TEXT] = value
        }
        value = doc[IMoreContent.LINK]
        value = write(value = value, clazz = String::class)
        if (value != null) {
            update[IMoreContent.LINK] = value
        }
        value = doc[IMoreContent.IMAGE_URL]
        value = write(value = value, clazz = String::class)
        if (value != null) {
            update[IMoreContent.IMAGE_URL] = value
        }
        value = doc[IMoreContent.SLIDES]
        value = write(value = value, clazz = String::class)
        if (value != null) {
            update[IMoreContent.SLIDES] = value
        }
        return update
    }

    /**
     * Content type of this entry.
     * Constant: [CONTENT_TYPE]
     */
    override var contentType: String?
        get() {
            // A pending edit is returned even when it is null, so a field cleared since the last
            // save reads null rather than the stored value.
            if (mDocChanges.containsKey(IMoreContent.CONTENT_TYPE)) {
                return this.read(value = mDocChanges[IMoreContent.CONTENT_TYPE], clazz = String::class)
            }
            if (mDoc.containsKey(IMoreContent.CONTENT_TYPE)) {
                return this.read(value = mDoc[IMoreContent.CONTENT_TYPE], clazz = String::class)
            }
            return null
        }
        set(contentType) {
            // Stores the converted value as a pending edit only; mDoc stays unchanged until save.
            mDocChanges[IMoreContent.CONTENT_TYPE] = this.write(
                value = contentType,
                clazz = String::class
            )
        }

    /**
     * Position of this entry.
     * Constant: [ORDINAL]
     */
    override var ordinal: Int?
        get() {
            if (mDocChanges.containsKey(IMoreContent.ORDINAL)) {
                return this.read(value = mDocChanges[IMoreContent.ORDINAL], clazz = Int::class)
            }
            if (mDoc.containsKey(IMoreContent.ORDINAL)) {
                return this.read(value = mDoc[IMoreContent.ORDINAL], clazz = Int::class)
            }
            return null
        }
        set(ordinal) {
            mDocChanges[IMoreContent.ORDINAL] = this.write(value = ordinal, clazz = Int::class)
        }

    /**
     * Icon url of this entry.
     * Constant: [ICON_URL]
     */
    override var iconUrl: String?
        get() {
            if (mDocChanges.containsKey(IMoreContent.ICON_URL)) {
                return this.read(value = mDocChanges[IMoreContent.ICON_URL], clazz = String::class)
            }
            if (mDoc.containsKey(IMoreContent.ICON_URL)) {
                return this.read(value = mDoc[IMoreContent.ICON_URL], clazz = String::class)
            }
            return null
        }
        set(iconUrl) {
            mDocChanges[IMoreContent.ICON_URL] = this.write(value = iconUrl, clazz = String::class)
        }

    /**
     * Title text of this entry.
     * Constant: [TEXT]
     */
    override var text: String?
        get() {
            if (mDocChanges.containsKey(IMoreContent.TEXT)) {
                return this.read(value = mDocChanges[IMoreContent.TEXT], clazz = String::class)
            }
            if (mDoc.containsKey(IMoreContent.TEXT)) {
                return this.read(value = mDoc[IMoreContent.TEXT], clazz = String::class)
            }
            return null
        }
        set(text) {
            mDocChanges[IMoreContent.TEXT] = this.write(value = text, clazz = String::class)
        }

    /**
     * Link of this entry.
     * Constant: [LINK]
     */
    override var link: String?
        get() {
            if (mDocChanges.containsKey(IMoreContent.LINK)) {
                return this.read(value = mDocChanges[IMoreContent.LINK], clazz = String::class)
            }
            if (mDoc.containsKey(IMoreContent.LINK)) {
                return this.read(value = mDoc[IMoreContent.LINK], clazz = String::class)
            }
            return null
        }
        set(link) {
            mDocChanges[IMoreContent.LINK] = this.write(value = link, clazz = String::class)
        }

    /**
     * Image URL of this entry.
     * Constant: [IMAGE_URL]
     */
    override var imageUrl: String?
        get() {
            if (mDocChanges.containsKey(IMoreContent.IMAGE_URL)) {
                return this.read(value = mDocChanges[IMoreContent.IMAGE_URL], clazz = String::class)
            }
            if (mDoc.containsKey(IMoreContent.IMAGE_URL)) {
                return this.read(value = mDoc[IMoreContent.IMAGE_URL], clazz = String::class)
            }
            return null
        }
        set(imageUrl) {
            mDocChanges[IMoreContent.IMAGE_URL] = this.write(value = imageUrl, clazz = String::class)
        }

    /**
     * List of related Slide entities.
     * Constant: [SLIDES]
     */
    override var slides: List<SlideWrapper>?
        get() {
            // Both branches call SlideWrapper.fromMap on the stored value, and the unchecked cast
            // assumes it is a list of maps.
            if (mDocChanges.containsKey(IMoreContent.SLIDES)) {
                return SlideWrapper.Companion.fromMap(
                    mDocChanges[IMoreContent.SLIDES] as List<MutableMap<String, Any?>>
                )
            }
            if (mDoc.containsKey(IMoreContent.SLIDES)) {
                return SlideWrapper.Companion.fromMap(
                    mDoc[IMoreContent.SLIDES] as List<MutableMap<String, Any?>>
                )
            }
            return null
        }
        set(slides) {
            // Converts the wrappers to maps before storing them, which is the shape the getter
            // expects.
            mDocChanges[IMoreContent.SLIDES] = SlideWrapper.Companion.toMap(slides)
        }

    /**
     * Type of document
     */
    override val type: String
        get() = this.read<String>(value = mDoc[IMoreContent.TYPE], clazz = String::class)!!

    /**
     * Merges raw values into the pending edits without read or write conversion; they take effect
     * in toMap and on save.
     */
    fun setAll(map: Map<String, Any>) {
        mDocChanges.putAll(map)
    }

    /**
     * Looks up a conversion for clazz in b_2.b().typeConversions and applies its write. With none
     * registered, the value passes through under an unchecked cast, because T is erased.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val tc = b_2.b().typeConversions[clazz]
        return if (tc == null) value as T else tc.write(value) as T
    }

    /**
     * Mirror of write for values coming out of either layer; getters use it to convert stored
     * forms back to the property type.
     */
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val tc = b_2.b().typeConversions[clazz]
        return if (tc == null) value as T else tc.read(value) as T
    }

    companion object {
        /**
         * Finds an existing MoreContent with the given id.
         */
        @JvmStatic
        fun findById(id: String): MoreContentEntity? {
            // Returns null when no document exists for id; a document that is found goes through
            // the constructor and therefore through ensureTypes.
            return b_2.b().getDocument(id, "klapp_preferences_db")?.let { MoreContentEntity(it) }
        }

        /**
         * Finds the existing MoreContent entries with the given ids.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<MoreContentEntity> {
            val list: MutableList<MoreContentEntity> = ArrayList()
            // Null entries are dropped, so the result can be shorter than ids.
            for (map in b_2.b().getDocuments(ids, "klapp_preferences_db").filterNotNull()) {
                list.add(MoreContentEntity(map))
            }
            return list
        }

        /**
         * Creates a new MoreContent instance.
         */
        @JvmStatic
        fun create(): MoreContentEntity {
            // Starts empty apart from type, so id stays null until a document with _id is bound.
            return MoreContentEntity(HashMap())
        }

        /**
         * Loads the MoreContent with the given id, or creates a new one with that id.
         */
        @JvmStatic
        fun create(id: String): MoreContentEntity {
            val existing = b_2.b().getDocument(id, "klapp_preferences_db")
            // Uses the stored document when present. Otherwise the new entity holds only _id and
            // type, and save upserts under that id.
            return MoreContentEntity(existing ?: mutableMapOf(_ID to id))
        }

        /**
         * Creates a new MoreContent instance from given data.
         */
        @JvmStatic
        fun create(map: MutableMap<String, Any>): MoreContentEntity {
             return MoreContentEntity(doc = map)
        }

        /**
         * Keys for the document map; they equal the IMoreContent constants and are exposed as
         * static fields for Java callers.
         */
        @JvmField
        val DOC_TYPE = "MoreContent"

        @JvmField
        val _ID = "_id"
        @JvmField
        val TYPE = "type"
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
    }
}
