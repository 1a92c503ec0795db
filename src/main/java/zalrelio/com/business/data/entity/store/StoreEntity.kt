/*
 * Holds a store record as a map-shaped document in the "store_db" database, which it reaches
 * through PersistenceConfig's context. Each entity keeps two maps: a baseline loaded from a
 * document, and a map of pending edits. Property getters look in the edits first and fall back to
 * the baseline, while setters write only to the edits. save merges the edits over the current
 * stored document, upserts the result, and rebinds it as the new baseline with no pending edits.
 * The nested Builder chains setters on an existing entity, the companion loads or creates
 * entities, and Mapper adapts the class to EntityMapper.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

/**
 * Construction passes the incoming map through ensureTypes and then rebind, so typed conversions
 * run before the default and the type constant are added; the caller's map itself is only read.
 */
class StoreEntity(doc: Map<String, Any?>) : Store(), MapSupport, IStore {

    /**
     * Baseline snapshot of the document. rebind replaces it as a whole, and elsewhere it is only
     * read, apart from the entries rebind adds to it.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits, keyed like the document. A key that is present with a null value still
     * counts: getters stop falling back to the baseline for that key, and toMap drops the key from
     * the merged result.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Runs after addDefaults in rebind, so the type key always ends up as DOC_TYPE, even if the
     * source document held another value there.
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[TYPE] = DOC_TYPE
    }

    /**
     * Fills storeReorgState only when the key is missing or null, so any stored state is kept. The
     * default goes through write, so a registered String conversion applies to it, and the !!
     * throws if that conversion yields null.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        if (null == doc[STORE_REORG_STATE]) {
            doc[STORE_REORG_STATE] = write<String>("noReorg", String::class)!!
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Removes the stored document only when the baseline holds an id; without one, the call does
     * nothing. Both in-memory maps are left as they are, so a later save can write the document
     * again.
     */
    @Throws(CoachBinderException::class)
    fun delete() {
        val id = getId()
        if (id != null) {
            PersistenceConfig.getContext().deleteDocument(id, _dbName)
        }
    }

    /**
     * Returns a fresh map and only reads the argument. Each known key is passed through write with
     * its declared type. A missing key reads as null, and with no conversion write returns that
     * null, so nothing is added for it. Keys not listed here, such as _id and type, are copied
     * unchanged.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        // build new map
        val changes = HashMap<String, Any?>()
        changes.putAll(doc)

        // converted values replace the raw ones, null results are skipped
        write<Any>(doc[DISTANCE_TO_POSITION], Int::class)?.let { changes[DISTANCE_TO_POSITION] = it }
        write<Any>(doc[CITY], String::class)?.let { changes[CITY] = it }
        write<Any>(doc[COUNTRY], String::class)?.let { changes[COUNTRY] = it }
        write<Any>(doc[LATITUDE], Double::class)?.let { changes[LATITUDE] = it }
        write<Any>(doc[LONGITUDE], Double::class)?.let { changes[LONGITUDE] = it }
        write<Any>(doc[STORE_REORG], StoreReorgWrapper::class)?.let { changes[STORE_REORG] = it }
        write<Any>(doc[STORE_REORG_STATE], String::class)?.let { changes[STORE_REORG_STATE] = it }
        write<Any>(doc[STORE_ID], String::class)?.let { changes[STORE_ID] = it }
        write<Any>(doc[SEARCH_KEYWORDS], String::class)?.let { changes[SEARCH_KEYWORDS] = it }
        write<Any>(doc[STORE_NUMBER], String::class)?.let { changes[STORE_NUMBER] = it }
        write<Any>(doc[STREET], String::class)?.let { changes[STREET] = it }
        write<Any>(doc[ZIPCODE], String::class)?.let { changes[ZIPCODE] = it }
        write<Any>(doc[COMPANY], CompanyWrapper::class)?.let { changes[COMPANY] = it }
        write<Any>(doc[SERVICE_COUNTERS], String::class)?.let { changes[SERVICE_COUNTERS] = it }
        write<Any>(doc[CONCESSIONAIRES], String::class)?.let { changes[CONCESSIONAIRES] = it }
        write<Any>(doc[SERVICES], String::class)?.let { changes[SERVICES] = it }
        write<Any>(doc[FEATURES], String::class)?.let { changes[FEATURES] = it }
        write<Any>(doc[PHONE], String::class)?.let { changes[PHONE] = it }
        write<Any>(doc[OPENING_HOURS], String::class)?.let { changes[OPENING_HOURS] = it }
        write<Any>(doc[SPECIAL_OPENING_HOURS], String::class)?.let { changes[SPECIAL_OPENING_HOURS] = it }
        write<Any>(doc[CLOSING_DATE], String::class)?.let { changes[CLOSING_DATE] = it }

        return changes
    }

    /**
     * Every property below follows this pattern. containsKey on the edits decides the source, not
     * a null check, so after city = null the getter no longer sees the stored city. Example: with
     * baseline city "A" and empty edits, the getter returns "A"; after setting null, the edits
     * hold {city: null} and the getter returns read(null) instead of "A".
     */
    override var city: String?
        get() {
        return when {
            mDocChanges.containsKey(CITY) -> read(mDocChanges[CITY], String::class)
            mDoc.containsKey(CITY) -> read(mDoc[CITY], String::class)
            else -> null
        }
    }

        set(value) {
        // Stores the write-converted value among the edits only; nothing reaches the database
        // until save runs.
        mDocChanges[CITY] = write<String?>(value, String::class)
    }

    override var closingDate: String?
        get() {
        return when {
            mDocChanges.containsKey(CLOSING_DATE) -> read(mDocChanges[CLOSING_DATE], String::class)
            mDoc.containsKey(CLOSING_DATE) -> read(mDoc[CLOSING_DATE], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[CLOSING_DATE] = write<String?>(value, String::class)
    }

    override var company: CompanyWrapper?
        get() {
        return when {
            // The cast checks only that the stored value is a map; any other non-null value throws
            // ClassCastException here.
            mDocChanges.containsKey(COMPANY) -> CompanyWrapper.fromMap(mDocChanges[COMPANY] as MutableMap<String, Any?>?)
            mDoc.containsKey(COMPANY) -> CompanyWrapper.fromMap(mDoc[COMPANY] as MutableMap<String, Any?>?)
            else -> null
        }
    }

        set(value) {
        // Keeps the map form that CompanyWrapper.toMap produces, which is what the getter's cast
        // expects to find.
        mDocChanges[COMPANY] = CompanyWrapper.toMap(value) as Any?
    }

    override var concessionaires: List<String>?
        get() {
        return when {
            mDocChanges.containsKey(CONCESSIONAIRES) -> read(mDocChanges[CONCESSIONAIRES], String::class)
            mDoc.containsKey(CONCESSIONAIRES) -> read(mDoc[CONCESSIONAIRES], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[CONCESSIONAIRES] = write<String?>(value, String::class)
    }

    override var country: String?
        get() {
        return when {
            mDocChanges.containsKey(COUNTRY) -> read(mDocChanges[COUNTRY], String::class)
            mDoc.containsKey(COUNTRY) -> read(mDoc[COUNTRY], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[COUNTRY] = write<String?>(value, String::class)
    }

    override var distanceToPosition: Int?
        get() {
        return when {
            mDocChanges.containsKey(DISTANCE_TO_POSITION) -> read(mDocChanges[DISTANCE_TO_POSITION], Int::class)
            mDoc.containsKey(DISTANCE_TO_POSITION) -> read(mDoc[DISTANCE_TO_POSITION], Int::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[DISTANCE_TO_POSITION] = write<Int?>(value, Int::class)
    }

    override var features: MutableList<String>?
        get() {
        return when {
            mDocChanges.containsKey(FEATURES) -> read(mDocChanges[FEATURES], String::class)
            mDoc.containsKey(FEATURES) -> read(mDoc[FEATURES], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[FEATURES] = write<String?>(value, String::class)
    }

    /**
     * Reads only the baseline. An _id supplied through setAll is therefore not used as the id by
     * delete, toMap or the upsert in save until a save has rebound the merged map.
     */
    fun getId(): String? {
        return mDoc[_ID] as String?
    }

    override var latitude: Double?
        get() {
        return when {
            mDocChanges.containsKey(LATITUDE) -> read(mDocChanges[LATITUDE], Double::class)
            mDoc.containsKey(LATITUDE) -> read(mDoc[LATITUDE], Double::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[LATITUDE] = write<Double?>(value, Double::class)
    }

    override var longitude: Double?
        get() {
        return when {
            mDocChanges.containsKey(LONGITUDE) -> read(mDocChanges[LONGITUDE], Double::class)
            mDoc.containsKey(LONGITUDE) -> read(mDoc[LONGITUDE], Double::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[LONGITUDE] = write<Double?>(value, Double::class)
    }

    override var openingHours: List<OpeningHourWrapper>?
        get() {
        return when {
            // The cast checks only that the value is a List; the element maps are not checked at
            // this point.
            mDocChanges.containsKey(OPENING_HOURS) -> OpeningHourWrapper.fromMap(mDocChanges[OPENING_HOURS] as List<MutableMap<String, Any?>>?)
            mDoc.containsKey(OPENING_HOURS) -> OpeningHourWrapper.fromMap(mDoc[OPENING_HOURS] as List<MutableMap<String, Any?>>?)
            else -> null
        }
    }

        set(value) {
        mDocChanges[OPENING_HOURS] = OpeningHourWrapper.toMap(value) as Any?
    }

    override var phone: String?
        get() {
        return when {
            mDocChanges.containsKey(PHONE) -> read(mDocChanges[PHONE], String::class)
            mDoc.containsKey(PHONE) -> read(mDoc[PHONE], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[PHONE] = write<String?>(value, String::class)
    }

    override var searchKeywords: String?
        get() {
        return when {
            mDocChanges.containsKey(SEARCH_KEYWORDS) -> read(mDocChanges[SEARCH_KEYWORDS], String::class)
            mDoc.containsKey(SEARCH_KEYWORDS) -> read(mDoc[SEARCH_KEYWORDS], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[SEARCH_KEYWORDS] = write<String?>(value, String::class)
    }

    override var serviceCounters: List<String>?
        get() {
        return when {
            mDocChanges.containsKey(SERVICE_COUNTERS) -> read(mDocChanges[SERVICE_COUNTERS], String::class)
            mDoc.containsKey(SERVICE_COUNTERS) -> read(mDoc[SERVICE_COUNTERS], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[SERVICE_COUNTERS] = write<String?>(value, String::class)
    }

    override var services: List<String>?
        get() {
        return when {
            mDocChanges.containsKey(SERVICES) -> read(mDocChanges[SERVICES], String::class)
            mDoc.containsKey(SERVICES) -> read(mDoc[SERVICES], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[SERVICES] = write<String?>(value, String::class)
    }

    override var specialOpeningHours: List<OpeningHourWrapper>?
        get() {
        return when {
            mDocChanges.containsKey(SPECIAL_OPENING_HOURS) -> OpeningHourWrapper.fromMap(mDocChanges[SPECIAL_OPENING_HOURS] as List<MutableMap<String, Any?>>?)
            mDoc.containsKey(SPECIAL_OPENING_HOURS) -> OpeningHourWrapper.fromMap(mDoc[SPECIAL_OPENING_HOURS] as List<MutableMap<String, Any?>>?)
            else -> null
        }
    }

        set(value) {
        mDocChanges[SPECIAL_OPENING_HOURS] = OpeningHourWrapper.toMap(value) as Any?
    }

    override var storeId: String?
        get() {
        return when {
            mDocChanges.containsKey(STORE_ID) -> read(mDocChanges[STORE_ID], String::class)
            mDoc.containsKey(STORE_ID) -> read(mDoc[STORE_ID], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[STORE_ID] = write<String?>(value, String::class)
    }

    override var storeNumber: String?
        get() {
        return when {
            mDocChanges.containsKey(STORE_NUMBER) -> read(mDocChanges[STORE_NUMBER], String::class)
            mDoc.containsKey(STORE_NUMBER) -> read(mDoc[STORE_NUMBER], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[STORE_NUMBER] = write<String?>(value, String::class)
    }

    override var storeReorg: StoreReorgWrapper?
        get() {
        return when {
            mDocChanges.containsKey(STORE_REORG) -> StoreReorgWrapper.fromMap(mDocChanges[STORE_REORG] as MutableMap<String, Any>?)
            mDoc.containsKey(STORE_REORG) -> StoreReorgWrapper.fromMap(mDoc[STORE_REORG] as MutableMap<String, Any>?)
            else -> null
        }
    }

        set(value) {
        mDocChanges[STORE_REORG] = StoreReorgWrapper.toMap(value) as Any?
    }

    override var storeReorgState: String?
        get() {
        return when {
            mDocChanges.containsKey(STORE_REORG_STATE) -> read(mDocChanges[STORE_REORG_STATE], String::class)
            mDoc.containsKey(STORE_REORG_STATE) -> read(mDoc[STORE_REORG_STATE], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[STORE_REORG_STATE] = write<String?>(value, String::class)
    }

    override var street: String?
        get() {
        return when {
            mDocChanges.containsKey(STREET) -> read(mDocChanges[STREET], String::class)
            mDoc.containsKey(STREET) -> read(mDoc[STREET], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[STREET] = write<String?>(value, String::class)
    }

    /**
     * Non-null because rebind always puts DOC_TYPE under TYPE in the baseline. Unlike the other
     * getters, this one reads the baseline only.
     */
    override val type: String
        get() {
        return read<String>(mDoc[TYPE], String::class)!!
    }

    override var zipcode: String?
        get() {
        return when {
            mDocChanges.containsKey(ZIPCODE) -> read(mDocChanges[ZIPCODE], String::class)
            mDoc.containsKey(ZIPCODE) -> read(mDoc[ZIPCODE], String::class)
            else -> null
        }
    }

        set(value) {
        mDocChanges[ZIPCODE] = write<String?>(value, String::class)
    }

    // applies the registered type conversion for clazz, if there is one
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // When no conversion is registered for clazz, the cast to T is unchecked because T is
        // erased. A mismatched value therefore fails only where the caller uses the result.
        val conversion = PersistenceConfig.getContext().getTypeConversions()[clazz] ?: return value as T?
        return conversion.read(value) as T?
    }

    /**
     * Copies the argument, so later changes to that map do not leak into the baseline. The edits
     * are cleared last, so any pending edit not contained in doc is discarded.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        mDoc.putAll(doc)

        addDefaults(mDoc)

        addConstants(mDoc)

        // docChanges
        mDocChanges = HashMap()
    }

    /**
     * The order matters. toMap builds the merge from the current stored document, upsert writes it
     * under the baseline id, and rebind makes the merged map the new baseline and clears the
     * edits. If upsert throws, rebind does not run and the edits stay pending for another try. The
     * rebound map does not go through ensureTypes.
     */
    @Throws(CoachBinderException::class)
    fun save() {

        // to map
        val map = toMap()

        // save document
        PersistenceConfig.getContext().upsertDocument(map, getId(), _dbName)

        // rebind document
        rebind(map)
    }

    /**
     * Copies raw values into the edits without write conversion. Null values passed here mark
     * their keys for removal at the next toMap or save.
     */
    fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    /**
     * When an id exists, each call reads the stored document, so the edits are merged over the
     * latest stored state rather than over the loaded snapshot. Entries that exist only in the
     * baseline, such as the default from addDefaults, are then not carried over. The baseline is
     * used only when there is no id or no stored document. The call also writes the type into the
     * edits as a side effect.
     */
    override fun toMap(): MutableMap<String, Any?> {
        // stored document, falling back to the local one
        var map: Map<String, Any?>? = null
        val id = getId()
        if (id != null) map = PersistenceConfig.getContext().getDocument(id, this._dbName)
        if (map == null) map = mDoc

        // add type
        mDocChanges[TYPE] = DOC_TYPE

        // merge
        val map1 = mutableMapOf<String, Any?>()
        map?.let { map1.putAll(it) }
        mDocChanges?.forEach {
            // Example: stored {city: "A", phone: "1"} with edits {city: "B", phone: null, type:
            // "Store"} merges to {city: "B", type: "Store"}. Null removes the key, and anything
            // else overwrites it.
            if (it.value == null) map1.remove(it.key) else map1[it.key] = it.value
        }

        return map1
    }

    // applies the registered type conversion for clazz, if there is one
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // Counterpart of read, used by setters and ensureTypes. It has the same unchecked cast
        // when no conversion is registered for clazz.
        val conversion = PersistenceConfig.getContext().getTypeConversions()[clazz] ?: return value as T?
        return conversion.write(value) as T?
    }

    /**
     * Wraps the given entity itself, not a copy. Each setter edits that entity's pending changes,
     * and exit returns the same instance. Nothing is persisted until save is called on it.
     */
    class Builder(parent: StoreEntity) {
        val obj: StoreEntity

        fun exit(): StoreEntity {
            return obj
        }

        fun setCity(value: String): Builder {
            obj.city = value
            return this
        }

        fun setClosingDate(value: String): Builder {
            obj.closingDate = value
            return this
        }

        fun setCompany(value: CompanyWrapper): Builder {
            obj.company = value
            return this
        }

        /**
         * Builder parameters are non-null, so the Builder cannot clear a field; use the entity's
         * own setter with null for that.
         */
        fun setConcessionaires(value: MutableList<String>): Builder {
            obj.concessionaires = value
            return this
        }

        fun setCountry(value: String): Builder {
            obj.country = value
            return this
        }

        fun setDistanceToPosition(value: Int): Builder {
            obj.distanceToPosition = value
            return this
        }

        fun setFeatures(value: MutableList<String>): Builder {
            obj.features = value
            return this
        }

        fun setLatitude(value: Double): Builder {
            obj.latitude = value
            return this
        }

        fun setLongitude(value: Double): Builder {
            obj.longitude = value
            return this
        }

        fun setOpeningHours(value: List<OpeningHourWrapper>): Builder {
            obj.openingHours = value
            return this
        }

        fun setPhone(value: String): Builder {
            obj.phone = value
            return this
        }

        fun setSearchKeywords(value: String): Builder {
            obj.searchKeywords = value
            return this
        }

        fun setServiceCounters(value: MutableList<String>): Builder {
            obj.serviceCounters = value
            return this
        }

        fun setServices(value: MutableList<String>): Builder {
            obj.services = value
            return this
        }

        fun setSpecialOpeningHours(value: List<OpeningHourWrapper>): Builder {
            obj.specialOpeningHours = value
            return this
        }

        fun setStoreId(value: String): Builder {
            obj.storeId = value
            return this
        }

        fun setStoreNumber(value: String): Builder {
            obj.storeNumber = value
            return this
        }

        fun setStoreReorg(value: StoreReorgWrapper): Builder {
            obj.storeReorg = value
            return this
        }

        fun setStoreReorgState(value: String): Builder {
            obj.storeReorgState = value
            return this
        }

        fun setStreet(value: String): Builder {
            obj.street = value
            return this
        }

        fun setZipcode(value: String): Builder {
            obj.zipcode = value
            return this
        }

        init {
            this.obj = parent
        }
    }

    companion object {

        // document keys
        const val _ID = "_id"
        const val DISTANCE_TO_POSITION = "distanceToPosition"
        const val CITY = "city"
        const val COUNTRY = "country"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val STORE_REORG = "storeReorg"
        const val STORE_REORG_STATE = "storeReorgState"
        const val STORE_ID = "storeId"
        const val SEARCH_KEYWORDS = "searchKeywords"
        const val STORE_NUMBER = "storeNumber"
        const val STREET = "street"
        const val ZIPCODE = "zipcode"
        const val COMPANY = "company"
        const val SERVICE_COUNTERS = "serviceCounters"
        const val CONCESSIONAIRES = "concessionaires"
        const val SERVICES = "services"
        const val FEATURES = "features"
        const val PHONE = "phone"
        const val OPENING_HOURS = "openingHours"
        const val SPECIAL_OPENING_HOURS = "specialOpeningHours"
        const val CLOSING_DATE = "closingDate"

        /**
         * addConstants and toMap both write DOC_TYPE under this key, so every merged or rebound
         * document carries it.
         */
        const val TYPE = "type"
        const val DOC_TYPE = "Store"

        // create
        @JvmStatic
        fun create(): StoreEntity {
            // Starts with no _id, so getId stays null until a saved map that contains one is
            // rebound.
            return StoreEntity(HashMap())
        }

        @JvmStatic
        fun create(id: String): StoreEntity {
            // When no document exists, the entity starts with only the given _id, so a later save
            // upserts under that id.
            val doc = PersistenceConfig.getContext().getDocument(id, "store_db")
            return StoreEntity(doc ?: mutableMapOf(_ID to id))
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any?>): StoreEntity {
            return StoreEntity(map)
        }

        // find
        @JvmStatic
        fun findById(id: String): StoreEntity? {
            // Returns null when the id is unknown, unlike create(id), which builds an entity
            // anyway.
            val doc = PersistenceConfig.getContext().getDocument(id, "store_db")
            return if (doc != null) StoreEntity(doc) else null
        }

        @JvmStatic
        fun findByIds(ids: MutableList<String>): MutableList<StoreEntity> {
            val list = ArrayList<StoreEntity>()
            // filterNotNull drops missing documents, so the result can be shorter than ids, and
            // its positions need not line up with the ids.
            for (doc in PersistenceConfig.getContext().getDocuments(ids, "store_db").filterNotNull()) {
                list.add(StoreEntity(doc))
            }
            return list
        }
    }

    /**
     * Matches the literal that the companion lookups use, so both must change together.
     */
    val _dbName: String
        get() = "store_db"

    class Mapper : EntityMapper<StoreEntity> {

        /**
         * Goes through create, so the copied map passes ensureTypes and gains the default and the
         * type like any loaded document.
         */
        override fun fromMap(map: Map<String, Any?>): StoreEntity {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: StoreEntity): MutableMap<String, Any?> {
            // Delegates to the entity's toMap, which reads the stored document when an id is
            // present and adds the type to the pending edits.
            return obj.toMap()
        }
    }
}
