/*
 * Wraps one document from the "offer_db" store as an OfferCycle whose properties are backed by two
 * maps: a snapshot of the loaded document and a map of pending edits. Getters look in the pending
 * edits first, then in the snapshot, and convert values through the context's registered type
 * conversions. Setters only record into the pending edits. save() merges the stored document with
 * those edits, upserts the result and rebinds, so the merged map becomes the new snapshot and the
 * edits are cleared. Companion factories load or wrap maps, Builder chains setters on an existing
 * instance, and Mapper adapts the class to EntityMapper.
 */
package zalrelio.com.business.data.dto

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import zalrelio.com.business.model.gson.offer.OfferCategoryWrapper
import kotlin.reflect.KClass

@Suppress("unused")
class OfferCycleEntity(doc: Map<String, Any?>) : MapSupport, IOfferCycle, OfferCycle() {

    companion object {

        /**
         * Key that holds the document id. The id getter and create(id) read and write it.
         */
        const val _ID = "_id"

        const val DISCLAIMER_DETAIL = "disclaimerDetail"

        const val DISCLAIMER_LIST = "disclaimerList"

        const val ADVERTISING_WEEK = "advertisingWeek"

        const val DATE_TO = "dateTo"

        const val DATE_FROM = "dateFrom"

        const val TIP_URL = "tipUrl"

        const val TIP_TEASER_IMAGE = "tipTeaserImage"

        const val CATEGORIES = "categories"

        const val TYPE = "type"

        const val STORE_ID = "storeId"

        const val CYCLE_TYPE = "cycleType"

        const val UPCOMING = "upcoming"

        const val ORDINAL = "ordinal"

        @JvmStatic
        fun findById(id: String): OfferCycleEntity? {
            // Returns null when the store has no document for this id, so no empty entity is made.
            return PersistenceConfig.getContext().getDocument(id, "offer_db")?.let { OfferCycleEntity(it) }
        }

        @JvmStatic
        fun findByIds(ids: List<String>): MutableList<OfferCycleEntity> {

            val entities = mutableListOf<OfferCycleEntity>()

            // filterNotNull drops ids that have no document, so the result can be shorter than ids
            // and its positions need not match theirs.
            val maps = PersistenceConfig.getContext().getDocuments(ids, "offer_db").filterNotNull()
            val iterator = maps.iterator()
            while (iterator.hasNext()) {
                entities.add(OfferCycleEntity(iterator.next()))
            }

            return entities
        }

        @JvmStatic
        fun create(): OfferCycleEntity {
            // The entity starts with an empty snapshot, so its id is null until a document with
            // _ID is rebound.
            return OfferCycleEntity(HashMap<String, Any?>())
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any?>): OfferCycleEntity {
            return OfferCycleEntity(map)
        }

        @JvmStatic
        fun create(id: String): OfferCycleEntity {

            // When nothing is stored, the fallback map holds only the id. The entity then still
            // has an id, and save upserts under it. doc is non-null by the time of the !! below.
            var doc = PersistenceConfig.getContext().getDocument(id, "offer_db")
            if (doc == null) {
                doc = mapOf(_ID to id)
            }
            return OfferCycleEntity(doc!!)
        }
    }

    @Throws(CoachBinderException::class)
    fun delete() {
        // Copied to a local because id is a computed property and cannot be smart-cast. With a
        // null id nothing is deleted, and the local maps are never cleared.
        val id = id
        if (id != null) {
            PersistenceConfig.getContext().deleteDocument(id, "offer_db")
        }
    }

    /**
     * Reads only the snapshot mDoc. An _ID placed in the pending changes (for example through
     * setAll) is not seen here until save rebinds.
     */
    val id: String?
        get() = mDoc[_ID] as String?

    @Suppress("unused")
    class Builder(val obj: OfferCycleEntity) {

        // Returns the same entity the setters have been mutating. The builder holds no copy, and
        // nothing is persisted until save is called on the result.
        fun exit(): OfferCycleEntity {
            return obj
        }

        fun setAdvertisingWeek(value: Int): OfferCycleEntity.Builder {
            obj.advertisingWeek = value
            return this
        }

        fun setCategories(value: List<OfferCategoryWrapper>): OfferCycleEntity.Builder {
            obj.categories = value
            return this
        }

        fun setCycleType(value: String): OfferCycleEntity.Builder {
            obj.cycleType = value
            return this
        }

        fun setDateFrom(value: String): OfferCycleEntity.Builder {
            obj.dateFrom = value
            return this
        }

        fun setDateTo(value: String): OfferCycleEntity.Builder {
            obj.dateTo = value
            return this
        }

        fun setDisclaimerDetail(value: String): OfferCycleEntity.Builder {
            obj.disclaimerDetail = value
            return this
        }

        fun setDisclaimerList(value: String): OfferCycleEntity.Builder {
            obj.disclaimerList = value
            return this
        }

        fun setOrdinal(value: Int): OfferCycleEntity.Builder {
            obj.ordinal = value
            return this
        }

        fun setStoreId(value: String): OfferCycleEntity.Builder {
            obj.storeId = value
            return this
        }

        fun setTipTeaserImage(value: String): OfferCycleEntity.Builder {
            obj.tipTeaserImage = value
            return this
        }

        fun setTipUrl(value: String): OfferCycleEntity.Builder {
            obj.tipUrl = value
            return this
        }

        fun setType(value: String): OfferCycleEntity.Builder {
            obj.type = value
            return this
        }

        fun setUpcoming(value: Boolean): OfferCycleEntity.Builder {
            obj.upcoming = value
            return this
        }

    }

    /**
     * Each call wraps this instance, so several builders all edit the same pending changes.
     */
    fun builder(): OfferCycleEntity.Builder {
        return Builder(this)
    }

    /**
     * Categories are stored as a list of maps. The getter turns them into wrappers with
     * createList, and the setter turns wrappers back with toMapList. Pending changes take
     * precedence over the snapshot, as they do for every property below.
     */
    override var categories: List<OfferCategoryWrapper>?
        get() = if (mDocChanges.containsKey(CATEGORIES)) {
            OfferCategoryWrapper.createList(mDocChanges[CATEGORIES] as List<MutableMap<String, Any>>)
        } else if (mDoc.containsKey(CATEGORIES)) {
            OfferCategoryWrapper.createList(mDoc[CATEGORIES] as List<MutableMap<String, Any>>)
        } else {
            null
        }
        set(value) {
            mDocChanges[CATEGORIES] = OfferCategoryWrapper.toMapList(value)
        }

    /**
     * A key present in mDocChanges wins even when its value is null. Example: the stored cycleType
     * is "A" and it is then set to null. The getter returns read(null), and toMap drops cycleType,
     * so save removes it.
     */
    override var cycleType: String?
        get() = if (mDocChanges.containsKey(CYCLE_TYPE)) {
            read(mDocChanges[CYCLE_TYPE], String::class) as String?
        } else if (mDoc.containsKey(CYCLE_TYPE)) {
            read(mDoc[CYCLE_TYPE], String::class) as String?
        } else {
            null
        }
        set(value) {
            // The value is converted to its stored form by write before it is recorded. read
            // reverses this on the way out.
            mDocChanges[CYCLE_TYPE] = write(value, String::class)
        }

    override var dateFrom: String?
        get() = if (mDocChanges.containsKey(DATE_FROM)) {
            read(mDocChanges[DATE_FROM], String::class) as String?
        } else if (mDoc.containsKey(DATE_FROM)) {
            read(mDoc[DATE_FROM], String::class) as String?
        } else {
            null
        }
        set(value) {
            mDocChanges[DATE_FROM] = write(value, String::class)
        }

    override var dateTo: String?
        get() = if (mDocChanges.containsKey(DATE_TO)) {
            read(mDocChanges[DATE_TO], String::class) as String?
        } else if (mDoc.containsKey(DATE_TO)) {
            read(mDoc[DATE_TO], String::class) as String?
        } else {
            null
        }
        set(value) {
            mDocChanges[DATE_TO] = write(value, String::class)
        }

    override var disclaimerDetail: String?
        get() = if (mDocChanges.containsKey(DISCLAIMER_DETAIL)) {
            read(mDocChanges[DISCLAIMER_DETAIL], String::class) as String?
        } else if (mDoc.containsKey(DISCLAIMER_DETAIL)) {
            read(mDoc[DISCLAIMER_DETAIL], String::class) as String?
        } else {
            null
        }
        set(value) {
            mDocChanges[DISCLAIMER_DETAIL] = write(value, String::class)
        }

    override var disclaimerList: String?
        get() = if (mDocChanges.containsKey(DISCLAIMER_LIST)) {
            read(mDocChanges[DISCLAIMER_LIST], String::class) as String?
        } else if (mDoc.containsKey(DISCLAIMER_LIST)) {
            read(mDoc[DISCLAIMER_LIST], String::class) as String?
        } else {
            null
        }
        set(value) {
            mDocChanges[DISCLAIMER_LIST] = write(value, String::class)
        }

    /**
     * Uses the conversion registered for Int. When none is registered, the raw stored value is
     * cast directly.
     */
    override var ordinal: Int?
        get() = if (mDocChanges.containsKey(ORDINAL)) {
            read(mDocChanges[ORDINAL], Int::class) as Int?
        } else if (mDoc.containsKey(ORDINAL)) {
            read(mDoc[ORDINAL], Int::class) as Int?
        } else {
            null
        }
        set(value) {
            mDocChanges[ORDINAL] = write(value, Int::class)
        }

    override var storeId: String?
        get() = if (mDocChanges.containsKey(STORE_ID)) {
            read(mDocChanges[STORE_ID], String::class) as String?
        } else if (mDoc.containsKey(STORE_ID)) {
            read(mDoc[STORE_ID], String::class) as String?
        } else {
            null
        }
        set(value) {
            mDocChanges[STORE_ID] = write(value, String::class)
        }

    override var tipTeaserImage: String?
        get() = if (mDocChanges.containsKey(TIP_TEASER_IMAGE)) {
            read(mDocChanges[TIP_TEASER_IMAGE], String::class) as String?
        } else if (mDoc.containsKey(TIP_TEASER_IMAGE)) {
            read(mDoc[TIP_TEASER_IMAGE], String::class) as String?
        } else {
            null
        }
        set(value) {
            mDocChanges[TIP_TEASER_IMAGE] = write(value, String::class)
        }

    override var tipUrl: String?
        get() = if (mDocChanges.containsKey(TIP_URL)) {
            read(mDocChanges[TIP_URL], String::class) as String?
        } else if (mDoc.containsKey(TIP_URL)) {
            read(mDoc[TIP_URL], String::class) as String?
        } else {
            null
        }
        set(value) {
            mDocChanges[TIP_URL] = write(value, String::class)
        }

    override var type: String?
        get() = if (mDocChanges.containsKey(TYPE)) {
            read(mDocChanges[TYPE], String::class) as String?
        } else if (mDoc.containsKey(TYPE)) {
            read(mDoc[TYPE], String::class) as String?
        } else {
            null
        }
        set(value) {
            mDocChanges[TYPE] = write(value, String::class)
        }

    /**
     * Boolean property read and written through the Boolean conversion, with the same lookup
     * order.
     */
    override var upcoming: Boolean?
        get() = if (mDocChanges.containsKey(UPCOMING)) {
            read(mDocChanges[UPCOMING], Boolean::class) as Boolean?
        } else if (mDoc.containsKey(UPCOMING)) {
            read(mDoc[UPCOMING], Boolean::class) as Boolean?
        } else {
            null
        }
        set(value) {
            mDocChanges[UPCOMING] = write(value, Boolean::class)
        }

    /**
     * Int property read and written through the Int conversion, with the same lookup order.
     */
    override var advertisingWeek: Int?
        get() = if (mDocChanges.containsKey(ADVERTISING_WEEK)) {
            read(mDocChanges[ADVERTISING_WEEK], Int::class) as Int?
        } else if (mDoc.containsKey(ADVERTISING_WEEK)) {
            read(mDoc[ADVERTISING_WEEK], Int::class) as Int?
        } else {
            null
        }
        set(value) {
            mDocChanges[ADVERTISING_WEEK] = write(value, Int::class)
        }

    /**
     * Snapshot of the last loaded or saved document. rebind replaces it wholesale rather than
     * updating it in place.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()

    /**
     * Pending edits since the last rebind. A null value here means the key is to be removed in
     * toMap.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * This must stay below the mDoc and mDocChanges initializers. Otherwise those initializers
     * would run after rebind and reset both maps to empty.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * The same store name is used literally by every store call in this class.
     */
    fun get_dbName(): String {
        return "offer_db"
    }

    /**
     * Copies doc, then runs write with the expected type for each known key. The converted value
     * replaces the copy only when write returns non-null. Keys that are absent, or that convert to
     * null, keep their copied value. With no conversions registered, the result equals doc.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {

        val logDoc: MutableMap<String, Any?> = HashMap()

        logDoc.putAll(doc)

        write<Any>(doc[OfferCycleEntity.DISCLAIMER_DETAIL], String::class)?.let {

            logDoc[OfferCycleEntity.DISCLAIMER_DETAIL] = it
        }

        write<Any>(doc[OfferCycleEntity.DISCLAIMER_LIST], String::class)?.let {

            logDoc[OfferCycleEntity.DISCLAIMER_LIST] = it
        }

        write<Any>(doc[OfferCycleEntity.ADVERTISING_WEEK], Int::class)?.let {

            logDoc[OfferCycleEntity.ADVERTISING_WEEK] = it
        }

        write<Any>(doc[OfferCycleEntity.DATE_TO], String::class)?.let {

            logDoc[OfferCycleEntity.DATE_TO] = it
        }

        write<Any>(doc[OfferCycleEntity.DATE_FROM], String::class)?.let {

            logDoc[OfferCycleEntity.DATE_FROM] = it
        }

        write<Any>(doc[OfferCycleEntity.TIP_URL], String::class)?.let {

            logDoc[OfferCycleEntity.TIP_URL] = it
        }

        write<Any>(doc[OfferCycleEntity.TIP_TEASER_IMAGE], String::class)?.let {

            logDoc[OfferCycleEntity.TIP_TEASER_IMAGE] = it
        }

        write<Any>(doc[OfferCycleEntity.CATEGORIES], String::class)?.let {

            logDoc[OfferCycleEntity.CATEGORIES] = it
        }

        write<Any>(doc[OfferCycleEntity.TYPE], String::class)?.let {

            logDoc[OfferCycleEntity.TYPE] = it
        }

        write<Any>(doc[OfferCycleEntity.STORE_ID], String::class)?.let {

            logDoc[OfferCycleEntity.STORE_ID] = it
        }

        write<Any>(doc[OfferCycleEntity.CYCLE_TYPE], String::class)?.let {

            logDoc[OfferCycleEntity.CYCLE_TYPE] = it
        }

        write<Any>(doc[OfferCycleEntity.UPCOMING], Boolean::class)?.let {

            logDoc[OfferCycleEntity.UPCOMING] = it
        }

        write<Any>(doc[OfferCycleEntity.ORDINAL], Int::class)?.let {

            logDoc[OfferCycleEntity.ORDINAL] = it
        }

        return logDoc
    }

    @Throws(CoachBinderException::class)
    fun save() {

        // toMap re-reads the stored document, so the upsert keeps fields changed in the store
        // since loading unless they were edited here.
        val current = toMap()

        PersistenceConfig.getContext().upsertDocument(current, id, "offer_db")

        // Runs only after the upsert succeeds. If upsertDocument throws, the pending changes
        // survive and save can be retried.
        rebind(current)
    }

    /**
     * Copies doc into a fresh map, so later changes to the caller's map's own entries do not reach
     * mDoc. It also discards all pending changes.
     */
    fun rebind(doc: Map<String, Any?>) {

        mDoc = HashMap()
        mDoc.putAll(doc)

        addDefaults(mDoc)
        addConstants(mDoc)

        mDocChanges = HashMap()
    }

    // Values pass through unchanged when no conversion is registered for the type
    fun <T> read(value: Any?, clazz: KClass<*>): T? {

        // The conversion is looked up by KClass in the context's registry on every call.
        val conversion: TypeConversion = PersistenceConfig.getContext().getTypeConversions().get(clazz) ?: return value as T?

        return conversion.read(value) as T?
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    /**
     * Counterpart of read: it turns a property value into the form kept in the document map. With
     * no conversion registered, the value is returned as is.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {

        val conversion: TypeConversion = PersistenceConfig.getContext().getTypeConversions().get(clazz) ?: return value as T?

        return conversion.write(value) as T?
    }

    fun setAll(map: Map<String, Any?>) {
        // Merges raw entries into the pending changes with no type conversion. Existing keys are
        // overwritten, and null values mark keys for removal.
        mDocChanges.putAll(map)
    }

    // Stored document (or local state) overlaid with pending changes; null changes remove the key
    override fun toMap(): Map<String, Any?> {

        val id = id

        // When an id exists, the base is the freshly fetched stored document, not mDoc. mDoc is
        // used only when the id is null or nothing is stored under it.
        val current: Map<String, Any?>? = if (id != null) PersistenceConfig.getContext().getDocument(id, "offer_db") else null

        // LinkedHashMap keeps the base's iteration order and appends new keys after it.
        val allChanges: MutableMap<String, Any?> = LinkedHashMap()

        allChanges.putAll(current ?: mDoc)

        // Example: the base is {a:1, b:2} and the changes are {b:null, c:3}. The result is {a:1,
        // c:3}.
        for ((key, value) in mDocChanges) {
            if (value == null) {
                allChanges.remove(key)
            } else {
                allChanges[key] = value
            }
        }

        return allChanges
    }

    /**
     * Adapts the entity to EntityMapper. Both directions delegate to the entity's own toMap and
     * create.
     */
    class Mapper : EntityMapper<OfferCycleEntity> {

        override fun toMap(obj: OfferCycleEntity): Map<String, Any?> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any?>): OfferCycleEntity {
            // The map is copied into a mutable map before create. The constructor then runs
            // ensureTypes on it.
            return create(map.toMutableMap())
        }
    }
}
