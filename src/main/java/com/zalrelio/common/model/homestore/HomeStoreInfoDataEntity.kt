/*
 * Wraps a document map stored in the "klapp_home" database as an entity with typed properties. The
 * loaded document sits in mDoc, and property setters write only to mDocChanges. Getters read a
 * pending change before the stored value. toMap merges the pending changes over the current stored
 * document. save upserts that merged map and rebinds to what the connector returns, which clears
 * pending edits. The companion creates or loads instances, and Builder chains setters on an
 * existing instance.
 */
package com.zalrelio.common.model.homestore

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(HomeStoreInfoDataEntity.Mapper::class)
class HomeStoreInfoDataEntity(doc: Map<String, Any?>) : HomeStoreInfoData(), IEntity, IHomeStoreInfoData, MandatoryCheck {

    companion object : CrystalCreator<HomeStoreInfoDataEntity, Any>() {
        const val _ID = "_id"
        const val BG_HEADER = "bgHeader"
        const val CAROUSEL = "carousel"
        const val BG_HEADER_LOGGED_IN = "bgHeaderLoggedIn"
        const val TYPE = "type"

        const val DOC_TYPE = "HOMESTORE_INFO"
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun create(id: String): HomeStoreInfoDataEntity {
            // When no stored document exists, the entity starts from a map holding only the id, so
            // a later save upserts under that id.
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_home") ?: mapOf(HomeStoreInfoDataEntity._ID to id)

            return HomeStoreInfoDataEntity(doc)
        }

        @JvmStatic
        override fun create(): HomeStoreInfoDataEntity {
            return HomeStoreInfoDataEntity(HashMap())
        }

        @JvmStatic
        override fun create(map: Map<String, Any>): HomeStoreInfoDataEntity {
            return HomeStoreInfoDataEntity(map)
        }

        @JvmStatic
        fun findById(id: String): HomeStoreInfoDataEntity? {
            // Unlike create(id), a missing document yields null rather than an id-only entity.
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_home", INCLUDED_FILTER)
            return if (doc == null)
                null
            else
                HomeStoreInfoDataEntity(doc)
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<HomeStoreInfoDataEntity> {
            // Missing documents are dropped, so the result can be shorter than ids and is not
            // index-aligned with it.
            return PersistenceConfig.connector.getDocuments(ids, "klapp_home", INCLUDED_FILTER).filterNotNull().map { HomeStoreInfoDataEntity(it) }
        }
    }

    val _dbName: String
        get() = "klapp_home"

    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * A null value here means the key is removed on save, not left unchanged.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // ensureTypes copies the map into a new HashMap, so later edits never write into the
        // caller's map.
        rebind(ensureTypes(doc))
    }

    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val result: MutableMap<String, Any?> = HashMap()
        result.putAll(doc)

        return result
    }

    fun rebind(doc: Map<String, Any?>) {
        // Order matters: the document overrides defaults, and the constants then override the
        // document, so mDoc always holds type = DOC_TYPE whatever was stored.
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)

        // Rebinding discards all pending edits.
        mDocChanges = HashMap()
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        HashMap<String, Any>().filterValues { it != null }.forEach { (key, value) -> map[key] = value }
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
        map[TYPE] = DOC_TYPE
    }

    override val id: String?
        get() = mDoc[_ID] as String?

    override var bgHeader: String?
        get() {
            // A pending null change reads as null, so a cleared field reads as it will be saved.
            val _source = if (mDocChanges.containsKey(BG_HEADER)) mDocChanges[BG_HEADER] else mDoc[BG_HEADER]

            // A stored value of the wrong type, such as a number, is reported through
            // onTypeConversionError and read as null instead of throwing.
            return _source?.let {
                try {
                    it as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BG_HEADER, it, String::class))
                    null
                }
            }
        }
        set(value) {
            this.mDocChanges[BG_HEADER] = value
        }

    override var bgHeaderLoggedIn: String?
        get() {
            val _source = if (mDocChanges.containsKey(BG_HEADER_LOGGED_IN)) mDocChanges[BG_HEADER_LOGGED_IN] else mDoc[BG_HEADER_LOGGED_IN]

            return _source?.let {
                try {
                    it as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BG_HEADER_LOGGED_IN, it, String::class))
                    null
                }
            }
        }
        set(value) {
            this.mDocChanges[BG_HEADER_LOGGED_IN] = value
        }

    override var carousel: List<CarouselItemWrapper>?
        get() {
            val _source = if (mDocChanges.containsKey(CAROUSEL)) mDocChanges[CAROUSEL] else mDoc[CAROUSEL]

            return _source?.let {
                try {
                    // Elements that fail to convert are reported and skipped
                    (it as List<Any?>).mapNotNull { _el ->
                        try {
                            @Suppress("UNCHECKED_CAST")
                            CarouselItemWrapper.fromMap(_el as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CAROUSEL, _el, CarouselItemWrapper::class))
                            null
                        }
                    }
                } catch (e: Exception) {
                    // If the stored value is not a list at all, the whole property reads as null.
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CAROUSEL, it, List::class))
                    null
                }
            }
        }
        set(value) {
            // Assigning null stores an empty list, not null, so the carousel key stays in the
            // document as [] rather than being removed by toMap.
            mDocChanges[CAROUSEL] = value?.let { CarouselItemWrapper.toMap(it) } ?: emptyList<Any>()
        }

    override val type: String
        get() {
            // Unlike the other getters, this one uses ?:, so a pending null falls back to mDoc.
            // Because rebind sets the type, it is normally present. !! throws if the conversion
            // failed.
            val _source = mDocChanges[TYPE] ?: mDoc[TYPE]

            val result = _source?.let {
                try {
                    it as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, it, String::class))
                    null
                }
            }
            return result!!
        }

    override fun setAll(map: Map<String, Any?>) {
        // Raw values are stored without type checks. Any null entry removes that key on the next
        // save.
        mDocChanges.putAll(map)
    }

    fun builder(): Builder {
        return Builder(this)
    }

    class Builder(parent: HomeStoreInfoDataEntity) {

        /**
         * The builder edits the parent in place; it does not work on a copy.
         */
        val obj: HomeStoreInfoDataEntity = parent

        fun setBgHeader(value: String): Builder {
            obj.bgHeader = value
            return this
        }

        fun setBgHeaderLoggedIn(value: String): Builder {
            obj.bgHeaderLoggedIn = value
            return this
        }

        fun setCarousel(value: List<CarouselItemWrapper>): Builder {
            obj.carousel = value
            return this
        }

        fun exit(): HomeStoreInfoDataEntity {
            // validate has an empty body here, so exit performs no checks.
            obj.validate()
            return obj
        }
    }

    override fun validate() {
    }

    @Throws(PersistenceException::class)
    fun save() {
        // toMap also records TYPE in mDocChanges before the upsert.
        val doc = toMap()
        validate()
        val id = id
        // Rebinding to the upserted result clears pending changes, so later reads reflect the
        // stored state.
        rebind(PersistenceConfig.connector.upsertDocument(doc, id, _dbName))
    }

    @Throws(PersistenceException::class)
    fun delete() {
        val id = id
        // Without an id, nothing is deleted and no error is raised.
        if (id != null) {
            PersistenceConfig.connector.deleteDocument(id, _dbName)
        }
    }

    // Stored document merged with pending changes; a null change removes the key
    override fun toMap(): Map<String, Any?> {
        val id = id
        // With an id, the base is re-read from the connector, so fields changed in storage since
        // loading are kept. It falls back to mDoc when there is no id or no document. For example,
        // stored {_id:"x", bgHeader:"h"} with changes {bgHeader:null, carousel:[]} gives {_id:"x",
        // carousel:[], type:"HOMESTORE_INFO"}.
        val changedDocument: Map<String, Any?> = (if (id == null) null else PersistenceConfig.connector.getDocument(id, _dbName)) ?: mDoc
        mDocChanges[TYPE] = DOC_TYPE
        val mapWithRevision: MutableMap<String, Any?> = LinkedHashMap()
        mapWithRevision.putAll(changedDocument)
        for ((key, value) in mDocChanges) {
            if (value == null) {
                mapWithRevision.remove(key)
            } else {
                mapWithRevision[key] = value
            }
        }
        return mapWithRevision
    }

    class Mapper : IMapifyable<HomeStoreInfoDataEntity> {

        override fun fromMap(map: Map<String, Any>): HomeStoreInfoDataEntity {
            // toMutableMap copies the input before the entity copies it again.
            return HomeStoreInfoDataEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: HomeStoreInfoDataEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
