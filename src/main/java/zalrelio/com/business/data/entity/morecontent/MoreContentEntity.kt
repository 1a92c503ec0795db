/*
 * Wraps one MoreContent document in typed, nullable properties backed by two maps: the bound
 * document and the pending changes. Getters check the changes first, then the document, and pass
 * values through any type conversion registered in PersistenceConfig; setters and the Builder only
 * add changes. save merges the changes over the freshest stored copy, upserts the result and
 * rebinds to it, which clears the changes. The factories and Mapper build instances from raw maps
 * or database lookups, always through ensureTypes and rebind.
 */
package zalrelio.com.business.data.entity.morecontent

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class MoreContentEntity(doc: Map<String, Any?>) : MoreContent() , MapSupport, IMoreContent {

    /*
        The document as stored in the database
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()

    /*
        Changes that we've made to the document, merged over it when saving
     */
    private var mDocChanges : MutableMap<String, Any?> = HashMap()

    /**
     * Known fields in mDoc are already in stored form after ensureTypes, and rebind adds the type
     * constant and starts with no pending changes.
     */
    init {
        rebind(ensureTypes(doc))
    }

    override var contentType: String?
        get() {
            // containsKey, not a null check, picks the source, so setting null hides the stored
            // value: stored "A", then contentType = null, and this returns read(null), not "A".
            return if (mDocChanges.containsKey(CONTENT_TYPE))
                read<String>(mDocChanges[CONTENT_TYPE], String::class)
            else if (mDoc.containsKey(CONTENT_TYPE))
                read<String>(mDoc[CONTENT_TYPE], String::class)
            else
                null
        }
        set(value) {
            mDocChanges[CONTENT_TYPE] = write(value, String::class)
        }

    override var ordinal: Int?
        get() {
            return if (mDocChanges.containsKey(ORDINAL))
                read<Int>(mDocChanges[ORDINAL], Int::class)
            else if (mDoc.containsKey(ORDINAL))
                read<Int>(mDoc[ORDINAL], Int::class)
            else
                null
        }
        set(value) {
            mDocChanges[ORDINAL] = write(value, Int::class)
        }

    override var iconUrl: String?
        get() {
            return if (mDocChanges.containsKey(ICON_URL))
                read<String>(mDocChanges[ICON_URL], String::class)
            else if (mDoc.containsKey(ICON_URL))
                read<String>(mDoc[ICON_URL], String::class)
            else
                null
        }
        set(value) {
            mDocChanges[ICON_URL] = write(value, String::class)
        }

    override var text: String?
        get() {
            return if (mDocChanges.containsKey(TEXT))
                read<String>(mDocChanges[TEXT], String::class)
            else if (mDoc.containsKey(TEXT))
                read<String>(mDoc[TEXT], String::class)
            else
                null
        }
        set(value) {
            mDocChanges[TEXT] = write(value, String::class)
        }

    override var link: String?
        get() {
            return if (mDocChanges.containsKey(LINK))
                read<String>(mDocChanges[LINK], String::class)
            else if (mDoc.containsKey(LINK))
                read<String>(mDoc[LINK], String::class)
            else
                null
        }
        set(value) {
            mDocChanges[LINK] = write(value, String::class)
        }

    override var imageUrl: String?
        get() {
            return if (mDocChanges.containsKey(IMAGE_URL))
                read<String>(mDocChanges[IMAGE_URL], String::class)
            else if (mDoc.containsKey(IMAGE_URL))
                read<String>(mDoc[IMAGE_URL], String::class)
            else
                null
        }
        set(value) {
            mDocChanges[IMAGE_URL] = write(value, String::class)
        }

    override var slides: List<SlideWrapper>?
        get() {
            return if (mDocChanges.containsKey(SLIDES))
                // Slides skip read(): the raw value is cast to a list of maps and handed to
                // SlideWrapper.fromMap, so a stored value that is not a list throws
                // ClassCastException here.
                SlideWrapper.fromMap(mDocChanges[SLIDES] as List<MutableMap<String, Any?>>)
            else if (mDoc.containsKey(SLIDES))
                SlideWrapper.fromMap(mDoc[SLIDES] as List<MutableMap<String, Any?>>)
            else
                null
        }
        set(value) {
            // The change holds the result of SlideWrapper.toMap rather than the wrapper objects,
            // and the getter rebuilds wrappers from it on every read.
            mDocChanges[SLIDES] = SlideWrapper.toMap(value)
        }

    /*
        Exposing the type constant
     */
    override val type: String
        get() {
            // rebind writes TYPE into mDoc on every bind, so this reads the value placed there and
            // ignores pending changes.
            return read<String>(mDoc[IMoreContent.TYPE], String::class)!!
        }

    /*
         Convert the dynamic type to the actual type
        */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // Every incoming key is kept, unknown ones such as _id included; a known field is
        // overwritten only when write() yields non-null, so missing fields stay missing.
        val safeMap = HashMap<String, Any?>()

        safeMap.putAll(doc)

        write<Any>(doc[CONTENT_TYPE], String::class)?.let { safeMap[CONTENT_TYPE] = it }

        write<Any>(doc[ORDINAL], Int::class)?.let { safeMap[ORDINAL] = it }

        write<Any>(doc[ICON_URL], String::class)?.let { safeMap[ICON_URL] = it }

        write<Any>(doc[TEXT], String::class)?.let { safeMap[TEXT] = it }

        write<Any>(doc[LINK], String::class)?.let { safeMap[LINK] = it }

        write<Any>(doc[IMAGE_URL], String::class)?.let { safeMap[IMAGE_URL] = it }

        write<Any>(doc[SLIDES], String::class)?.let { safeMap[SLIDES] = it }

        return safeMap
    }

    /*
        Apply default values
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
    }

    /*
        Virtual field type MoreContent. Set to its value for all members of this class.
     */
    private fun addConstants(map: MutableMap<String, Any?>) {
        map[IMoreContent.TYPE] = IMoreContent.DOC_TYPE
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /*
        Initiates an update or insert on the document in the database
    */
    fun save() {
        // toMap also stamps type into the changes; an entity made by create() has no _id, so it is
        // upserted with a null id.
        val changes = toMap()
        PersistenceConfig.getContext().upsertDocument(changes, getId(), get_dbName())
        rebind(changes)
    }

    /*
        Deletes the document from the database
     */
    fun delete() {
        // Without an id nothing is deleted, and the local maps are left untouched either way.
        getId()?.let { PersistenceConfig.getContext().deleteDocument(it, get_dbName()) }
    }

    /*
        Retrieve the _id field of the document
     */
    fun getId(): String? {
        // A non-String _id makes this cast throw ClassCastException; a missing one gives null.
        return mDoc[_ID] as String?
    }

    /*
        Bind the object to a new document
     */
    fun rebind(doc: Map<String, Any?>) {
        // Fresh maps leave the caller's map unmutated, and constants are added after defaults so
        // the type value always replaces an incoming one.
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        // Unsaved edits are discarded here.
        mDocChanges = HashMap()
    }

    fun setAll(map: Map<String, Any?>) {
        // Entries go straight into the changes without write(), so values must already be in
        // stored form; a null value later removes its key in toMap.
        mDocChanges.putAll(map)
    }

    /*
        Return the stored document merged with the changes that we've made
     */
    override fun toMap(): Map<String, Any?> {
        // With an id, the base is the database's current copy, not mDoc, so fields changed there
        // since binding survive; without an id or a stored copy, mDoc is used.
        val doc = getId()?.let { PersistenceConfig.getContext().getDocument(it, get_dbName()) } ?: mDoc

        // This makes the output carry type even when the database copy lacks it, and leaves it
        // behind as a pending change.
        mDocChanges[TYPE] = DOC_TYPE

        val all = LinkedHashMap<String, Any?>()

        if (doc != null)
            all.putAll(doc)

        // Changes override the base and null removes the key: base {text:"x", link:"l"} with
        // changes {text:"y", link:null} yields {text:"y"} plus the type.
        for (mutableEntry in mDocChanges) {
            if (mutableEntry.value == null) {
                all.remove(mutableEntry.key)
            } else {
                all[mutableEntry.key] = mutableEntry.value
            }
        }

        return all
    }

    /*
        Database name
     */
    fun get_dbName() : String {
        // The companion finders repeat this name literally, so both must change together.
        return "klapp_preferences_db"
    }

    /*
     Will convert the object to the stored type using the registered type conversion, if any
    */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // With no conversion registered for the class, the value is only cast, and that cast is
        // unchecked for T.
        val conversion = PersistenceConfig.getContext().getTypeConversions()[clazz] ?: return value as T?
        return conversion.write(value) as T?
    }

    /*
     Will convert the object from the stored type using the registered type conversion, if any
    */
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().getTypeConversions()[clazz] ?: return value as T?
        return conversion.read(value) as T?
    }

    /*
        The builder pattern
     */
    class Builder(parent: MoreContentEntity) {
        /**
         * This is the entity itself, so each setter edits its pending changes at once; nothing is
         * saved before save().
         */
        val obj: MoreContentEntity = parent

        fun exit() : MoreContentEntity  = obj
        fun setContentType(value: String) : Builder  {
            obj.contentType = value
            return this
        }

        fun setOrdinal(value: Int) : Builder  {
            obj.ordinal = value
            return this
        }

        fun setIconUrl(value: String) : Builder  {
            obj.iconUrl = value
            return this
        }

        fun setText(value: String) : Builder  {
            obj.text = value
            return this
        }

        fun setLink(value: String) : Builder  {
            obj.link = value
            return this
        }

        fun setImageUrl(value: String) : Builder  {
            obj.imageUrl = value
            return this
        }

        fun setSlides(value: List<SlideWrapper>) : Builder  {
            obj.slides = value
            return this
        }

    }

    companion object {

        /*
         An instance helper
        */
        @JvmStatic
        fun create(): MoreContentEntity {
            return MoreContentEntity(HashMap())
        }

        /*
          An instance helper
       */
        @JvmStatic
        fun create(id: String): MoreContentEntity {
            // Uses the stored document when present, otherwise a map holding only _id, so a later
            // save upserts under that id.
            return MoreContentEntity(PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id))
        }

        /*
         An instance helper
         */
        @JvmStatic
        fun create(map: MutableMap<String, Any?>): MoreContentEntity {
            return MoreContentEntity(map)
        }

        @JvmStatic
        fun findById(id: String): MoreContentEntity? {
            val doc = PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db")
            // Returns null rather than an empty entity when no document exists under id.
            return doc?.let { MoreContentEntity(doc) }
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<MoreContentEntity>{
            // Null entries from getDocuments are dropped, so the result can be shorter than ids.
            val docs = PersistenceConfig.getContext().getDocuments(ids, "klapp_preferences_db").filterNotNull()
            return docs.map { MoreContentEntity(it) }
        }

        /*
        Document field names
       */
        const val _ID = "_id"
        const val CONTENT_TYPE = "contentType"
        const val ORDINAL = "ordinal"
        const val ICON_URL = "iconUrl"
        const val TEXT = "text"
        const val LINK = "link"
        const val IMAGE_URL = "imageUrl"
        const val SLIDES = "slides"
        const val TYPE = "type"
        const val DOC_TYPE = "MoreContent"
    }

    /*
    Used in order to map the object to and from its document
   */
    class Mapper : EntityMapper<MoreContentEntity> {
        override fun toMap(obj: MoreContentEntity): Map<String, Any?> {
            return obj.toMap()
        }

        override fun fromMap(map : Map<String, Any?>): MoreContentEntity {
            // The constructor copies the map again in ensureTypes, so the caller's map is never
            // changed.
            return MoreContentEntity.create(map.toMutableMap())
        }
    }
}
