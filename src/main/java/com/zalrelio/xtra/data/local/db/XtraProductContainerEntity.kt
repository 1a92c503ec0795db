/*
 * Holds a product container record as a map-backed entity in the "xtra_db" store, exposing end
 * date, headline disclaimer, product IDs and start date. Loaded values sit in mDoc, while setters
 * write only to mDocChanges, so edits stay pending until save. Save merges them through toMap,
 * upserts the result and rebinds to the returned document, which clears the changes. The companion
 * object builds instances from a map, from an empty map or by ID lookup through
 * PersistenceConfig.connector. The Builder chains setters on an existing instance before
 * validating it.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import com.schwarz.crystalapi.util.CrystalWrap

@Mapifyable(XtraProductContainerEntity.Mapper::class)
class XtraProductContainerEntity(doc: Map<String, Any>) : XtraProductContainer(), IEntity,
    IXtraProductContainer, MandatoryCheck {

    /**
     * Last loaded or saved document; rebind replaces it as a whole, and setters never write to it.
     */
    private var mDoc: MutableMap<String, Any> = HashMap()
    /**
     * Pending edits keyed by field name; a null value marks that key for removal when toMap
     * merges.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // ensureTypes copies the input into a new HashMap, so the entity does not hold the
        // caller's map object.
        rebind(ensureTypes(doc))
    }

    class Mapper : IMapifyable<XtraProductContainerEntity> {
        override fun fromMap(map: Map<String, Any>): XtraProductContainerEntity {
            return create(map.toMap())
        }

        override fun toMap(obj: XtraProductContainerEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * Wraps the given entity itself, not a copy, so each setter changes the parent's pending
     * changes directly.
     */
    class Builder(parent: XtraProductContainerEntity) {

        val obj: XtraProductContainerEntity = parent

        /**
         * Runs validate and returns the same instance; nothing is saved here.
         */
        fun exit(): XtraProductContainerEntity {
            obj.validate()
            return obj
        }

        fun setEndDate(value: String): Builder {
            obj.endDate = value
            return this
        }

        fun setHeadlineDisclaimer(value: String): Builder {
            obj.headlineDisclaimer = value
            return this
        }

        fun setProductIds(value: List<String>): Builder {
            obj.productIds = value
            return this
        }

        fun setStartDate(value: String): Builder {
            obj.startDate = value
            return this
        }

    }

    fun builder(): Builder {
        return Builder(this)
    }

    override fun validate() {}

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        map.putAll(doc)
        return map
    }

    private fun addConstants(doc: MutableMap<String, Any>) {}

    /**
     * The defaults map is empty, so nothing is added; entries with null values would be skipped
     * anyway.
     */
    private fun addDefaults(doc: MutableMap<String, Any>) {
        mapOf<String, Any?>().forEach { (k, v) ->
            if (v != null) doc[k] = v
        }
    }

    /**
     * Defaults go in first so the incoming document overrides them, constants go in last so they
     * override the document, and pending changes are then discarded.
     */
    fun rebind(doc: Map<String, Any>) {
        mDoc = HashMap()

        addDefaults(mDoc)

        mDoc.putAll(doc)
        addConstants(mDoc)

        mDocChanges = HashMap()
    }

    @Throws(PersistenceException::class)
    fun save() {
        // toMap may fetch the stored document by ID, so the upsert sends the stored fields plus
        // pending changes, not just mDoc.
        val map = this.toMap()

        validate()

        val id = this.id
        // The connector's returned document becomes the new mDoc and rebind clears mDocChanges, so
        // the entity then reflects what was stored.
        rebind(PersistenceConfig.connector.upsertDocument(map, id, "xtra_db"))
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // Without an _id nothing is deleted and no error is raised.
        id?.let {
            PersistenceConfig.connector.deleteDocument(it, get_dbName())
        }
    }

    fun get_dbName(): String {
        return "xtra_db"
    }

    override val id: String?
        get() {
            // Reads only mDoc, so an _id put through setAll is not seen until a save rebinds.
            return mDoc[_ID] as String?
        }

    override fun setAll(map: Map<String, Any?>) {
        // Entries go straight into pending changes; null values will remove those keys in toMap.
        mDocChanges.putAll(map)
    }

    // Starts from the stored document (or the local one) and applies pending changes; null values remove keys
    override fun toMap(): Map<String, Any?> {
        // With an ID the stored copy is the base and mDoc is ignored; for example, a stored
        // startDate "A" with a pending startDate "B" yields "B".
        val includedDocMap: Map<String, Any?>? = id?.let {
            PersistenceConfig.connector.getDocument(it, "xtra_db")
        }

        val finalDocMap = mutableMapOf<String, Any?>()
        if (includedDocMap != null) {
            finalDocMap.putAll(includedDocMap)
        } else {
            finalDocMap.putAll(mDoc)
        }

        mDocChanges?.forEach { kv ->
            val key = kv.key
            val value = kv.value
            if (value == null) {
                finalDocMap.remove(key)
            } else {
                finalDocMap[key] = value
            }
        }

        return finalDocMap
    }

    override var endDate: String?
        get() {
            return CrystalWrap.get(mDocChanges, mDoc, String::class, END_DATE)
        }
        set(value) {
            CrystalWrap.set(mDocChanges, END_DATE, value)
        }

    override var headlineDisclaimer: String?
        get() {
            return CrystalWrap.get(mDocChanges, mDoc, String::class, HEADLINE_DISCLAIMER)
        }
        set(value) {
            CrystalWrap.set(mDocChanges, HEADLINE_DISCLAIMER, value)
        }

    override var productIds: List<String>?
        get() {
            // containsKey is used rather than a null check, so a pending null (a cleared field)
            // returns null instead of falling back to mDoc.
            val value = (if (mDocChanges.containsKey(PRODUCT_IDS)) mDocChanges[PRODUCT_IDS] else mDoc[PRODUCT_IDS]) ?: return null
            return try {
                // Elements that are not strings are reported and skipped
                (value as List<*>).mapNotNull { item ->
                    try {
                        item as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(
                            TypeConversionErrorWrapper(e, PRODUCT_IDS, item, String::class)
                        )
                        null
                    }
                }
            } catch (e: Exception) {
                // Here the value is not a List at all, so the error is reported and the whole
                // field reads as null.
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, PRODUCT_IDS, value, List::class)
                )
                null
            }
        }
        set(value) {
            CrystalWrap.set(mDocChanges, PRODUCT_IDS, value)
        }

    override var startDate: String?
        get() {
            return CrystalWrap.get(mDocChanges, mDoc, String::class, START_DATE)
        }
        set(value) {
            CrystalWrap.set(mDocChanges, START_DATE, value)
        }

    companion object : CrystalCreator<XtraProductContainerEntity, Any?>() {
        @JvmStatic
        override fun create(map: Map<String, Any>): XtraProductContainerEntity {
            return XtraProductContainerEntity(map)
        }

        @JvmStatic
        override fun create(): XtraProductContainerEntity {
            return XtraProductContainerEntity(HashMap())
        }

        const val _ID = "_id"
        const val PRODUCT_IDS = "productIds"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val HEADLINE_DISCLAIMER = "headlineDisclaimer"


        // Field filter passed to the connector when loading documents
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun create(id: String): XtraProductContainerEntity {
            val doc = PersistenceConfig.connector.getDocument(id, "xtra_db")

            // When nothing is stored, the new entity carries only the _id, so a later save writes
            // under that ID.
            return XtraProductContainerEntity(doc ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun findById(id: String): XtraProductContainerEntity? {
            val projectedDoc =
                PersistenceConfig.connector.getDocument(id, "xtra_db", INCLUDED_FILTER)

            // A missing document yields null here, unlike create(id), which returns an entity
            // holding only the ID.
            return projectedDoc?.let { XtraProductContainerEntity(it) }
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<XtraProductContainerEntity> {

            // filterNotNull drops IDs that returned no document, so the result can be shorter than
            // ids and positions need not line up.
            val docs =
                PersistenceConfig.connector.getDocuments(ids, "xtra_db", INCLUDED_FILTER).filterNotNull()

            return docs.map { XtraProductContainerEntity(it) }
        }
    }
}
