/*
 * Wraps one stored offer-cycle document as a typed, editable entity. It keeps two maps: mDoc, the
 * last loaded or saved snapshot, and mDocChanges, the pending edits. Each getter reads the pending
 * edit first and falls back to the snapshot, converting the raw value and reporting a wrong type
 * through PersistenceConfig.onTypeConversionError instead of throwing. save merges the edits onto
 * the stored document through toMap, upserts the result into "offer_db", then rebind makes the
 * returned map the new snapshot and clears the edits. The companion loads or creates instances by
 * id, and Builder chains setters on an existing instance.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Registers Mapper as the converter between this entity and a plain map.
 */
@Mapifyable(OfferCycleEntity.Mapper::class)
class OfferCycleEntity(doc: Map<String, Any?>):
        OfferCycle(), IEntity, IOfferCycle, MandatoryCheck {

    /**
     * Reads only the snapshot, so an _id placed in mDocChanges through setAll does not show here
     * until save rebinds to the stored result.
     */
    override val id: String?
        get() = mDoc[_ID] as String?

    val _dbName: String
        get() = "offer_db"

    @Throws(PersistenceException::class)
    fun delete() {
        // A local copy keeps the id fixed between the null check and the connector call.
        val docId = id
        // Without an id nothing is deleted; in both cases the in-memory snapshot and pending edits
        // stay as they are.
        if (docId != null) {
            PersistenceConfig.getConnector().deleteDocument(docId, _dbName)
        }

    }

    override var advertisingWeek: Int?
        get() {
            // containsKey is used instead of an elvis fallback so that an edit explicitly set to
            // null hides the stored value: with 12 stored and advertisingWeek set to null, this
            // getter returns null rather than 12.
            val value = if (mDocChanges.containsKey(ADVERTISING_WEEK)) mDocChanges[ADVERTISING_WEEK] else mDoc[ADVERTISING_WEEK]
            var v: Int? = null
            if (value != null) {
                try {
                    // Any Number type is accepted, such as a Long or Double read back from the
                    // store, but a String like "12" fails the cast, is reported, and the getter
                    // returns null.
                    v = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, ADVERTISING_WEEK, value, Int::class)
                    )
                }
            }
            return v
        }
        set(advertisingWeek) {
            // The converted value, not the raw Int, is what toMap later sends to the store.
            mDocChanges[ADVERTISING_WEEK] = IntConverterInstance.write(advertisingWeek)
        }


    override var categories: List<OfferCategoryWrapper>?
        @Suppress("UNCHECKED_CAST")
        get() {
            // Two levels of failure apply here: a value that is not a List falls into the outer
            // catch and the getter returns null, while a bad single entry is reported and dropped,
            // so a list of three with one bad entry returns two wrappers.
            val value = if (mDocChanges.containsKey(CATEGORIES)) mDocChanges[CATEGORIES] else mDoc[CATEGORIES]
            var v: List<OfferCategoryWrapper>? = null
            if (value != null) {
                try {
                    val wrappers = ArrayList<OfferCategoryWrapper>()
                    for (item in value as List<*>) {
                        // entries that cannot be converted are reported and skipped
                        val wrapper: OfferCategoryWrapper? = try {
                            // Because of type erasure this cast only checks that the item is a
                            // Map, so a non-map item is caught and skipped, while a map with wrong
                            // contents depends on what fromMap does with it.
                            OfferCategoryWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(
                                TypeConversionErrorWrapper(e, CATEGORIES, item, OfferCategoryWrapper::class)
                            )
                            null
                        }
                        if (wrapper != null) {
                            wrappers.add(wrapper)
                        }
                    }
                    v = wrappers
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, CATEGORIES, value, List::class)
                    )
                }
            }
            return v
        }
        set(categories) {
            // A null list is stored as an empty list, not as null, so toMap keeps the key with []
            // instead of removing it and the getter afterwards returns an empty list rather than
            // null.
            mDocChanges[CATEGORIES] =
                if (categories != null) OfferCategoryWrapper.toMap(categories) else emptyList<Any>()
        }


    override var cycleType: String?
        get() {
            val value = if (mDocChanges.containsKey(CYCLE_TYPE)) mDocChanges[CYCLE_TYPE] else mDoc[CYCLE_TYPE]
            var v: String? = null
            if (value != null) {
                try {
                    // Only real String values pass; a number stored under this key is reported and
                    // read as null.
                    v = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, CYCLE_TYPE, value, String::class)
                    )
                }
            }
            return v
        }
        set(cycleType) {
            mDocChanges[CYCLE_TYPE] = cycleType
        }


    override var dateFrom: String?
        get() {
            val value = if (mDocChanges.containsKey(DATE_FROM)) mDocChanges[DATE_FROM] else mDoc[DATE_FROM]
            var v: String? = null
            if (value != null) {
                try {
                    v = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, DATE_FROM, value, String::class)
                    )
                }
            }
            return v
        }
        set(dateFrom) {
            mDocChanges[DATE_FROM] = dateFrom
        }


    override var dateTo: String?
        get() {
            val value = if (mDocChanges.containsKey(DATE_TO)) mDocChanges[DATE_TO] else mDoc[DATE_TO]
            var v: String? = null
            if (value != null) {
                try {
                    v = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, DATE_TO, value, String::class)
                    )
                }
            }
            return v
        }
        set(dateTo) {
            mDocChanges[DATE_TO] = dateTo
        }


    override var disclaimerDetail: String?
        get() {
            val value = if (mDocChanges.containsKey(DISCLAIMER_DETAIL)) mDocChanges[DISCLAIMER_DETAIL] else mDoc[DISCLAIMER_DETAIL]
            var v: String? = null
            if (value != null) {
                try {
                    v = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, DISCLAIMER_DETAIL, value, String::class)
                    )
                }
            }
            return v
        }
        set(disclaimerDetail) {
            mDocChanges[DISCLAIMER_DETAIL] = disclaimerDetail
        }


    override var disclaimerList: String?
        get() {
            val value = if (mDocChanges.containsKey(DISCLAIMER_LIST)) mDocChanges[DISCLAIMER_LIST] else mDoc[DISCLAIMER_LIST]
            var v: String? = null
            if (value != null) {
                try {
                    v = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, DISCLAIMER_LIST, value, String::class)
                    )
                }
            }
            return v
        }
        set(disclaimerList) {
            mDocChanges[DISCLAIMER_LIST] = disclaimerList
        }


    override var ordinal: Int?
        get() {
            val value = if (mDocChanges.containsKey(ORDINAL)) mDocChanges[ORDINAL] else mDoc[ORDINAL]
            var v: Int? = null
            if (value != null) {
                try {
                    v = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, ORDINAL, value, Int::class)
                    )
                }
            }
            return v
        }
        set(ordinal) {
            mDocChanges[ORDINAL] = IntConverterInstance.write(ordinal)
        }


    override var storeId: String?
        get() {
            val value = if (mDocChanges.containsKey(STORE_ID)) mDocChanges[STORE_ID] else mDoc[STORE_ID]
            var v: String? = null
            if (value != null) {
                try {
                    v = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, STORE_ID, value, String::class)
                    )
                }
            }
            return v
        }
        set(storeId) {
            mDocChanges[STORE_ID] = storeId
        }


    override var tipTeaserImage: String?
        get() {
            val value = if (mDocChanges.containsKey(TIP_TEASER_IMAGE)) mDocChanges[TIP_TEASER_IMAGE] else mDoc[TIP_TEASER_IMAGE]
            var v: String? = null
            if (value != null) {
                try {
                    v = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, TIP_TEASER_IMAGE, value, String::class)
                    )
                }
            }
            return v
        }
        set(tipTeaserImage) {
            mDocChanges[TIP_TEASER_IMAGE] = tipTeaserImage
        }


    override var tipUrl: String?
        get() {
            val value = if (mDocChanges.containsKey(TIP_URL)) mDocChanges[TIP_URL] else mDoc[TIP_URL]
            var v: String? = null
            if (value != null) {
                try {
                    v = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, TIP_URL, value, String::class)
                    )
                }
            }
            return v
        }
        set(tipUrl) {
            mDocChanges[TIP_URL] = tipUrl
        }


    override var type: String?
        get() {
            // Unlike the other getters this uses the elvis fallback, so after type is set to null
            // the getter still returns the stored type, even though toMap will remove the key.
            val value = mDocChanges[TYPE] ?: mDoc[TYPE]
            var v: String? = null
            if (value != null) {
                try {
                    v = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, TYPE, value, String::class)
                    )
                }
            }
            return v
        }
        set(type) {
            mDocChanges[TYPE] = type
        }


    override var upcoming: Boolean?
        get() {
            val value = if (mDocChanges.containsKey(UPCOMING)) mDocChanges[UPCOMING] else mDoc[UPCOMING]
            var v: Boolean? = null
            if (value != null) {
                try {
                    // Only a real Boolean passes; stored values such as 0, 1 or "true" are
                    // reported and read as null.
                    v = value as Boolean
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, UPCOMING, value, Boolean::class)
                    )
                }
            }
            return v
        }
        set(upcoming) {
            mDocChanges[UPCOMING] = upcoming
        }



    /**
     * The builder edits this same instance, not a copy, so its setters show up here at once.
     */
    fun builder(): Builder {
        return Builder(this)
    }


    /**
     * Works on a HashMap copy, so the caller's map is never changed. Only values that are already
     * Int are passed through IntConverterInstance.write; Long or Double values stay as they are
     * and are handled later by the Number-based getters.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)

        val advertisingWeekValue = map[ADVERTISING_WEEK]
        if (advertisingWeekValue != null) {
            try {
                if (advertisingWeekValue is Int) {
                    val converted = IntConverterInstance.write(advertisingWeekValue)
                    // If the converter returns null, the original Int stays in place instead of
                    // the key being cleared.
                    if (converted != null) {
                        map.replace(ADVERTISING_WEEK, converted)
                    }
                }
            } catch (e: Exception) {
                // Unit::class is passed as the target type because this step has no single
                // expected result type.
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, ADVERTISING_WEEK, advertisingWeekValue, Unit::class)
                )
            }
        }

        val ordinalValue = map[ORDINAL]
        if (ordinalValue != null) {
            try {
                if (ordinalValue is Int) {
                    val converted = IntConverterInstance.write(ordinalValue)
                    if (converted != null) {
                        map.replace(ORDINAL, converted)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, ORDINAL, ordinalValue, Unit::class)
                )
            }
        }

        return map
    }

    /**
     * rebind runs this after copying the loaded document, so any entry added here would override a
     * stored value; it adds none.
     */
    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    /**
     * Runs before the loaded document is copied in, so stored values override defaults; null
     * defaults are skipped rather than written.
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {

        for (entry in defaultValues.entries) {
            if (entry.value != null) {
                map[entry.key] = entry.value!!
            }
        }
    }

    /**
     * Called by save before writing and by Builder.exit; with an empty body no field is required.
     */
    override fun validate() {


    }

    /**
     * Builds a new, empty map on each access, so addDefaults adds nothing.
     */
    private val defaultValues : MutableMap<String, Any?>
        get() {
            val map = mutableMapOf<String, Any?>()

            return map
        }

    @Throws(PersistenceException::class)
    fun save() {
        // Built before validate runs, and toMap itself may read from the connector, so the read
        // happens even if validation would fail.
        val mapToSend = toMap()
        validate()
        val docId = id
        // docId may be null for a new entity; the returned map is taken as the stored truth,
        // including any id the store assigns.
        val rsMap = PersistenceConfig.getConnector().upsertDocument(mapToSend, docId, _dbName)
        rebind(rsMap)
    }

    fun rebind(doc: Map<String, Any?>) {
        // Order matters: defaults first, then the document, then constants, so each later step
        // overrides the earlier ones; pending edits are dropped because they are now part of the
        // document.
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    /**
     * Declared before the init block on purpose, because Kotlin runs property initializers and
     * init blocks in text order; if these came after init, they would reset the maps that rebind
     * just filled.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()

    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // Raw input is normalised by ensureTypes before it becomes the first snapshot.
        rebind(ensureTypes(doc))
    }



    /**
     * When an id exists, the edits are merged onto the latest stored copy instead of the local
     * snapshot, so fields changed in the store since loading are kept; the snapshot is used only
     * when there is no id or the store has no document. Each call therefore does a connector read.
     */
    override fun toMap(): MutableMap<String, Any?> {
        val id = id
        var mapToSend : Map<String, Any?>? = null
        if (id != null) {
            mapToSend = PersistenceConfig.getConnector().getDocument(id, _dbName)
        }
        if (mapToSend == null) {
            mapToSend = mDoc
        }
        val updatedJSON = mutableMapOf<String, Any?>()
        if (mapToSend != null) {
            updatedJSON.putAll(mapToSend)
        }
        if (mDocChanges != null) {
            for (entry in mDocChanges.entries ) {
                // A null edit deletes the key: stored {ordinal: 1, tipUrl: "a"} with edits
                // {ordinal: 2, tipUrl: null} gives {ordinal: 2}.
                if (entry.value == null) {
                    updatedJSON.remove(entry.key)
                } else {
                    updatedJSON[entry.key] = entry.value!!
                }
            }
        }

        return updatedJSON
    }

    /**
     * Holds the given entity itself; setters take non-null values, and exit validates and returns
     * that same entity without saving it.
     */
    class Builder(parent: OfferCycleEntity) {
        val obj: OfferCycleEntity = parent

        fun exit(): OfferCycleEntity {
            obj.validate()
            return obj
        }

        fun setAdvertisingWeek(value: Int): Builder {
            obj.advertisingWeek = value
            return this
        }


        fun setCategories(value: List<OfferCategoryWrapper>): Builder {
            obj.categories = value
            return this
        }


        fun setCycleType(value: String): Builder {
            obj.cycleType = value
            return this
        }


        fun setDateFrom(value: String): Builder {
            obj.dateFrom = value
            return this
        }


        fun setDateTo(value: String): Builder {
            obj.dateTo = value
            return this
        }


        fun setDisclaimerDetail(value: String): Builder {
            obj.disclaimerDetail = value
            return this
        }


        fun setDisclaimerList(value: String): Builder {
            obj.disclaimerList = value
            return this
        }


        fun setOrdinal(value: Int): Builder {
            obj.ordinal = value
            return this
        }


        fun setStoreId(value: String): Builder {
            obj.storeId = value
            return this
        }


        fun setTipTeaserImage(value: String): Builder {
            obj.tipTeaserImage = value
            return this
        }


        fun setTipUrl(value: String): Builder {
            obj.tipUrl = value
            return this
        }


        fun setType(value: String): Builder {
            obj.type = value
            return this
        }


        fun setUpcoming(value: Boolean): Builder {
            obj.upcoming = value
            return this
        }

    }

    /**
     * Copies raw values into the pending edits with no conversion; the getters convert them when
     * read, and a value of the wrong type is reported then.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    /**
     * fromMap copies the map before building the entity, and toMap goes through the entity's
     * toMap, including its connector read when an id is set.
     */
    class Mapper : IMapifyable<OfferCycleEntity> {
        override fun fromMap(map: Map<String, Any?>): OfferCycleEntity {
            return OfferCycleEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: OfferCycleEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }

    companion object : CrystalCreator<OfferCycleEntity, Any>() {

        /**
         * Passed as the field filter to findById and findByIds; it is null here.
         */
        val INCLUDED_FILTER : List<String>? = null

        @JvmField val _ID = "_id"
        @JvmField val DISCLAIMER_DETAIL = "disclaimerDetail"
        @JvmField val DISCLAIMER_LIST = "disclaimerList"
        @JvmField val ADVERTISING_WEEK = "advertisingWeek"
        @JvmField val DATE_TO = "dateTo"
        @JvmField val DATE_FROM = "dateFrom"
        @JvmField val TIP_URL = "tipUrl"
        @JvmField val TIP_TEASER_IMAGE = "tipTeaserImage"
        @JvmField val CATEGORIES = "categories"
        @JvmField val TYPE = "type"
        @JvmField val STORE_ID = "storeId"
        @JvmField val CYCLE_TYPE = "cycleType"
        @JvmField val UPCOMING = "upcoming"
        @JvmField val ORDINAL = "ordinal"


        @JvmStatic
        override fun create(): OfferCycleEntity {
            return create(mutableMapOf())
        }

        @JvmStatic
        override fun create(map:MutableMap<String, Any?>): OfferCycleEntity {
            return OfferCycleEntity(map)
        }

        @JvmStatic
        fun create(id: String): OfferCycleEntity {
            // Reads without the field filter, unlike findById.
            val map = PersistenceConfig.getConnector().getDocument(id, "offer_db")
            if (map != null) {
                return OfferCycleEntity(map)
            } else {
                // A missing document still gives an entity carrying only the id, so a later save
                // upserts under that id.
                return OfferCycleEntity(mutableMapOf<String, Any?>(Pair(_ID, id)))
            }
        }

        @JvmStatic
        fun findById(id: String): OfferCycleEntity? {
            // Returns null instead of an empty entity when the store has no such document.
            val map = PersistenceConfig.getConnector().getDocument(id, "offer_db", INCLUDED_FILTER)
            if (map != null) {
                return OfferCycleEntity(map)
            }
            return null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<OfferCycleEntity> {
            val list = ArrayList<OfferCycleEntity>()
            val query = PersistenceConfig.getConnector().getDocuments(ids, "offer_db", INCLUDED_FILTER)
            // Missing documents are dropped, so the result can be shorter than ids and positions
            // need not line up with the input.
            for (map in query.filterNotNull()) {
                list.add(OfferCycleEntity(map))
            }
            return list
        }
    }
}
