/*
 * Wraps one MoreContent document held as a map, and reads and writes it through the database and
 * type converters from ConverterRegistry. mDoc holds the document as last loaded or saved, and
 * mDocChanges holds pending edits. Each getter checks the pending edits first, then mDoc, and
 * converts the value with read; each setter converts with write and records an edit. save builds
 * the merged map with toMap, upserts it and rebinds, which clears the edits. Companion factories
 * load documents by id, Builder chains setters, and Mapper adapts the class to MapMapper.
 */
package com.zalrelio.more.moreContent

import kotlin.reflect.KClass
import v0.ConverterRegistry
import v0.DatabaseException
import v0.DocumentEntity
import v0.TypeConversion
import w0.MapMapper

class MoreContentEntity : MoreContent, DocumentEntity, IMoreContent {
    /**
     * Document state as last loaded or saved; rebind replaces it rather than editing it.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed by field name; a key present with a null value means the field is
     * removed on save.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()
    /**
     * Input values are converted before binding, and the caller's map is copied, not kept.
     */
    constructor(doc: Map<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Stamps the fixed document type so that type can be read from every bound document.
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[IMoreContent.TYPE] = IMoreContent.DOC_TYPE
    }
    fun builder(): Builder = Builder(this)
    @Throws(DatabaseException::class)
    fun delete() {
        // Deletes only when the document has an id; the local maps are left as they are.
        id?.let { ConverterRegistry.instance.current().deleteDocument(id!!, _dbName) }
    }

    /**
     * Returns a copy of doc in which each known field is replaced by its write-converted value. A
     * field whose conversion yields null keeps its input value, so an absent field stays absent.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val copy : MutableMap<String, Any?> = HashMap<String, Any?>()
        copy.putAll(doc)
        doc[IMoreContent.CONTENT_TYPE].let {
            val result = write<String>(it, String::class)
            if(result != null)
            {
                copy[IMoreContent.CONTENT_TYPE] = result
            }
        }
        doc[IMoreContent.ORDINAL].let {
            val result = write<Int>(it, Int::class)
            if(result != null)
            {
                copy[IMoreContent.ORDINAL] = result
            }
        }
        doc[IMoreContent.ICON_URL].let {
            val result = write<String>(it, String::class)
            if(result != null)
            {
                copy[IMoreContent.ICON_URL] = result
            }
        }
        doc[IMoreContent.TEXT].let {
            val result = write<String>(it, String::class)
            if(result != null)
            {
                copy[IMoreContent.TEXT] = result
            }
        }
        doc[IMoreContent.LINK].let {
            val result = write<String>(it, String::class)
            if(result != null)
            {
                copy[IMoreContent.LINK] = result
            }
        }
        doc[IMoreContent.IMAGE_URL].let {
            val result = write<String>(it, String::class)
            if(result != null)
            {
                copy[IMoreContent.IMAGE_URL] = result
            }
        }
        doc[IMoreContent.SLIDES].let {
            val result = write<String>(it, String::class)
            if(result != null)
            {
                copy[IMoreContent.SLIDES] = result
            }
        }
        return copy
    }

    /**
     * A pending edit wins even when it is null: after contentType = null the getter returns null,
     * although mDoc still holds the old value.
     */
    override var contentType : String?
        get() { 
            return when {
                mDocChanges.containsKey(IMoreContent.CONTENT_TYPE) -> read<String>(mDocChanges[IMoreContent.CONTENT_TYPE], String::class)
                mDoc.containsKey(IMoreContent.CONTENT_TYPE) -> read<String>(mDoc[IMoreContent.CONTENT_TYPE], String::class)
                else -> null
            }
        }
        set(value) { mDocChanges[IMoreContent.CONTENT_TYPE] = write<Any>(value, String::class) }
    /**
     * Read only from mDoc, so an _id put in through setAll takes effect only after save rebinds.
     */
    val id : String?
        get() = mDoc["_id"] as String?
    override var iconUrl : String?
        get() { 
            return when {
                mDocChanges.containsKey(IMoreContent.ICON_URL) -> read<String>(mDocChanges[IMoreContent.ICON_URL], String::class)
                mDoc.containsKey(IMoreContent.ICON_URL) -> read<String>(mDoc[IMoreContent.ICON_URL], String::class)
                else -> null
            }
        }
        set(value) { mDocChanges[IMoreContent.ICON_URL] = write<Any>(value, String::class) }
    val _dbName: String
        get() = "klapp_preferences_db"
    override var imageUrl : String?
        get() { 
            return when {
                mDocChanges.containsKey(IMoreContent.IMAGE_URL) -> read<String>(mDocChanges[IMoreContent.IMAGE_URL], String::class)
                mDoc.containsKey(IMoreContent.IMAGE_URL) -> read<String>(mDoc[IMoreContent.IMAGE_URL], String::class)
                else -> null
            }
        }
        set(value) { mDocChanges[IMoreContent.IMAGE_URL] = write<Any>(value, String::class) }
    override var link : String?
        get() { 
            return when {
                mDocChanges.containsKey(IMoreContent.LINK) -> read<String>(mDocChanges[IMoreContent.LINK], String::class)
                mDoc.containsKey(IMoreContent.LINK) -> read<String>(mDoc[IMoreContent.LINK], String::class)
                else -> null
            }
        }
        set(value) { mDocChanges[IMoreContent.LINK] = write<Any>(value, String::class) }
    override var ordinal : Int?
        get() { 
            return when {
                mDocChanges.containsKey(IMoreContent.ORDINAL) -> read<Int>(mDocChanges[IMoreContent.ORDINAL], Int::class)
                mDoc.containsKey(IMoreContent.ORDINAL) -> read<Int>(mDoc[IMoreContent.ORDINAL], Int::class)
                else -> null
            }
        }
        set(value) { mDocChanges[IMoreContent.ORDINAL] = write<Any>(value, Int::class) }
    /**
     * Slides are stored as a list of maps and rebuilt into SlideWrapper objects on each read; a
     * stored value that is not such a list fails the cast.
     */
    override var slides : List<SlideWrapper>?
        get() { 
            return when {
                mDocChanges.containsKey(IMoreContent.SLIDES) -> SlideWrapper.fromMap(mDocChanges[IMoreContent.SLIDES] as List<MutableMap<String, Any?>>)
                mDoc.containsKey(IMoreContent.SLIDES) -> SlideWrapper.fromMap(mDoc[IMoreContent.SLIDES] as List<MutableMap<String, Any?>>)
                else -> null
            }
        }
        set(value) { mDocChanges[IMoreContent.SLIDES] = SlideWrapper.toMap(value) }
    override var text : String?
        get() { 
            return when {
                mDocChanges.containsKey(IMoreContent.TEXT) -> read<String>(mDocChanges[IMoreContent.TEXT], String::class)
                mDoc.containsKey(IMoreContent.TEXT) -> read<String>(mDoc[IMoreContent.TEXT], String::class)
                else -> null
            }
        }
        set(value) { mDocChanges[IMoreContent.TEXT] = write<Any>(value, String::class) }
    /**
     * Reads only mDoc, which addConstants stamps on every rebind; the !! throws if the String
     * conversion turns the value into null.
     */
    override val type: String
        get() = read<String>(mDoc[IMoreContent.TYPE], String::class)!!
    /**
     * With no converter registered for clazz the value is cast unchecked, so a wrong type shows up
     * only where the result is used.
     */
    fun <T> read(o: Any?, clazz: KClass<*>): T? =
        when (val d: TypeConversion<*, *>? = ConverterRegistry.instance.current().typeConversions[clazz]) {
            null -> o as T
            else -> (d as TypeConversion<T, Any?>).read(o)
        }

    /**
     * Discards any pending edits, so calling it before save loses them.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    /**
     * Upserts the merged map under the current id, then rebinds to that map so that mDoc matches
     * what was written and the edits are cleared.
     */
    @Throws(DatabaseException::class)
    fun save() {
        val map: Map<String, Any?> = toMap()
        ConverterRegistry.instance.current().upsertDocument(map, id, _dbName)
        rebind(map)
    }

    /**
     * Values are stored raw, without write conversion, and every key, including unknown ones,
     * becomes a pending edit.
     */
    fun setAll(doc: Map<String,Any?>) {
        mDocChanges.putAll(doc)
    }

    override fun toMap(): Map<String, Any?> {
        // The stored document is preferred over mDoc as the base, so changes written to the
        // database since loading are kept; mDoc is used when there is no id or no stored document.
        val oldMap = id?.let{ConverterRegistry.instance.current().getDocument(it, _dbName)} ?: mDoc
        mDocChanges[IMoreContent.TYPE] = IMoreContent.DOC_TYPE
        // The linked map keeps the base key order and appends new keys: base {a=1, b=2} with edits
        // {b=null, c=3} gives {a=1, c=3}.
        val map = LinkedHashMap<String, Any?>()
        oldMap?.let { map.putAll(oldMap) }
        // a null change removes the key from the stored document
        mDocChanges.entries.forEach {
            if (it.value == null) {
                map.remove(it.key)
            } else {
                map[it.key] = it.value
            }
        }
        return map
    }

    /**
     * Mirror of read: converts a value to its stored form, or casts it unchecked when no converter
     * is registered.
     */
    fun <T> write(o: Any?, clazz: KClass<*>): T? =
        when (val d: TypeConversion<*,*>? = ConverterRegistry.instance.current().typeConversions[clazz]) {
            null -> o as T
            else -> (d as TypeConversion<T, Any?>).write(o)
        }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }
    companion object {
        @JvmStatic
        fun create(id:String): MoreContentEntity {
            return ConverterRegistry.instance.current().getDocument(id , "klapp_preferences_db")
                ?.let { MoreContentEntity(it) } ?: MoreContentEntity(mapOf((_ID to id)))
        }
        @JvmStatic
        fun findById(id:String): MoreContentEntity? {
            return ConverterRegistry.instance.current().getDocument(id , "klapp_preferences_db")?.let { MoreContentEntity(it) }
        }
        @JvmStatic
        fun findByIds(ids:List<String>): List<MoreContentEntity> {
            val list = ArrayList<MoreContentEntity>()
            ConverterRegistry.instance.current().getDocuments(ids, "klapp_preferences_db").filterNotNull().forEach{list.add(MoreContentEntity(it))}
            return list
        }
        @JvmStatic
        fun create(): MoreContentEntity {
            return MoreContentEntity(HashMap<String, Any?>())
        }
        @JvmStatic
        fun create(map: Map<String,Any?>): MoreContentEntity {
            return MoreContentEntity(map)
        }
        const val _ID = "_id"
        const val CONTENT_TYPE = IMoreContent.CONTENT_TYPE
        const val ORDINAL = IMoreContent.ORDINAL
        const val ICON_URL = IMoreContent.ICON_URL
        const val TEXT = IMoreContent.TEXT
        const val LINK = IMoreContent.LINK
        const val IMAGE_URL = IMoreContent.IMAGE_URL
        const val SLIDES = IMoreContent.SLIDES
        const val TYPE = IMoreContent.TYPE
        const val DOC_TYPE = IMoreContent.DOC_TYPE

    }
     
    /**
     * Each setter writes straight into obj as a pending edit; nothing is stored until save is
     * called.
     */
    class Builder(val obj: MoreContentEntity) {

        fun setContentType(value:String):Builder {
            obj.contentType = value
            return this
        }

        fun setIconUrl(value:String):Builder {
            obj.iconUrl = value
            return this
        }

        fun setImageUrl(value:String):Builder {
            obj.imageUrl = value
            return this
        }

        fun setLink(value:String):Builder {
            obj.link = value
            return this
        }

        fun setOrdinal(value:Int):Builder {
            obj.ordinal = value
            return this
        }

        fun setSlides(value:List<SlideWrapper>):Builder {
            obj.slides = value
            return this
        }

        fun setText(value:String):Builder {
            obj.text = value
            return this
        }


        fun exit(): MoreContentEntity{
            return obj
        }
    }

    class Mapper : MapMapper<MoreContentEntity> {
        override fun fromMap(map: Map<String, Any?> ): MoreContentEntity{
            // The map is copied, and create then converts it through ensureTypes.
            return MoreContentEntity.create(map.toMap()) 
        }

        override fun toMap(obj: MoreContentEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
