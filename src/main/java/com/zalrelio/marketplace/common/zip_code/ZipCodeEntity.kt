package com.zalrelio.marketplace.common.zip_code

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Entity for zip code persistence
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
@Mapifyable(value = ZipCodeEntity.Mapper::class)
class ZipCodeEntity : ZipCode, IEntity, IZipCode, MandatoryCheck {

    /**
     * mDoc holds the last bound document; mDocChanges holds pending edits, where a null value
     * means the key is removed when merged.
     */
    private var mDoc: MutableMap<String, Any> = HashMap()
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * Creates a wrapper around a document
     *
     * @param doc The document to wrap
     */
    constructor(doc: Map<String, Any>) : super() {
        // ensureTypes copies the map, so later changes never write into the caller's map.
        rebind(ensureTypes(doc))
    }

    /**
     * Returns a builder working on this ZipCodeEntity
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Builder Class of ZipCodeEntity
     */
    class Builder(parent: ZipCodeEntity) {
        /**
         * The builder edits the parent itself, not a copy, and exit returns that same instance.
         */
        val obj: ZipCodeEntity = parent

        fun setZipCode(value: String): Builder {
            obj.zipCode = value
            return this
        }

        fun exit(): ZipCodeEntity {
            obj.validate()
            return obj
        }
    }

    internal class Mapper : IMapifyable<ZipCodeEntity> {
        override fun toMap(obj: ZipCodeEntity): Map<String, Any> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any>): ZipCodeEntity {
            return create(map.toMutableMap())
        }
    }

    /**
     * Name of the database this entity is stored in
     */
    val _dbName: String
        get() = "marketplace_customer_history_events_db"

    /**
     * @return the id part of this database document
     */
    override val id: String?
        get() = mDoc.get(_ID) as String?

    /**
     * Zip code of customer
     */
    override var zipCode: String?
        get() {
            // A pending change takes precedence over the bound value.
            var value = if (mDocChanges.containsKey(ZIP_CODE)) mDocChanges[ZIP_CODE] else mDoc[ZIP_CODE]
            var typedValue: String? = null
            if (value != null) {
                try {
                    // A non-String value makes the cast throw; the error goes to PersistenceConfig
                    // and the getter returns null.
                    typedValue = value as String
                    value = typedValue
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            ZIP_CODE,
                            value,
                            String::class
                        )
                    )
                }
            }
            return typedValue
        }
        set(value) {
            // Only records the change; nothing reaches the database until save.
            mDocChanges[ZIP_CODE] = value
        }

    /**
     * set multiple attributes
     *
     * @param values The values to set as map
     */
    override fun setAll(values: Map<String, Any?>) {
        // Entries with a null value remove their keys when merged by toMap.
        mDocChanges.putAll(values)
    }

    /**
     * Save this object
     *
     * @throws PersistenceException
     */
    @Throws(PersistenceException::class)
    fun save() {
        // toMap re-reads the stored document by id, so pending changes are laid over the latest
        // stored copy rather than over mDoc.
        val values = toMap()
        validate()
        // Rebinding to the returned document clears the pending changes.
        rebind(PersistenceConfig.connector.upsertDocument(values, this.id, _dbName))
    }

    /**
     * Rebind this object with new values
     *
     * @param values The values to set as map
     */
    fun rebind(values: Map<String, Any>) {
        // Order matters: defaults go in first so bound values override them, constants go in last
        // so they override bound values, and pending changes are dropped.
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(values)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    /**
     * Delete this object in the database
     *
     * @throws PersistenceException
     */
    @Throws(PersistenceException::class)
    fun delete() {
        val id = this.id
        // Without an id there is nothing to delete and the call does nothing.
        if (id != null) {
            PersistenceConfig.connector.deleteDocument(id, _dbName)
        }
    }

    /**
     * Returns the stored document merged with the pending changes
     */
    override fun toMap(): MutableMap<String, Any> {
        // Example: stored {_id: "a", zip_code: "1"} with pending {zip_code: "2"} gives {_id: "a",
        // zip_code: "2"}; a pending null instead drops zip_code.
        val id = this.id
        var map: Map<String, Any>? = null
        if (id != null) {
            map = PersistenceConfig.connector.getDocument(id, _dbName)
        }
        // With no id, or no stored document for it, mDoc is used as the base.
        if (map == null) map = mDoc
        val result: MutableMap<String, Any> = LinkedHashMap()
        if (map != null) result.putAll(map)
        for ((key, value) in mDocChanges) {
            if (value == null) result.remove(key) else result.put(key, value)
        }
        return result
    }

    /**
     * Add default values to document
     */
    private fun addDefaults(doc: MutableMap<String, Any>) {
        val defaults: Map<String, Any?> = LinkedHashMap()
        for ((key, value) in defaults) {
            if (value != null) doc.put(key, value)
        }
    }

    /**
     * Add constant values to document
     */
    private fun addConstants(doc: MutableMap<String, Any>) {}

    override fun validate() {
    }

    /**
     * Returns a copy of the given document.
     * @param other the document to convert
     * @return A new map with all entries of the document.
     */
    fun ensureTypes(other: Map<String, Any>): MutableMap<String, Any> {
        val result: MutableMap<String, Any> = HashMap()
        result.putAll(other)
        return result
    }

    companion object : CrystalCreator<ZipCodeEntity, Any>() {
        val INCLUDED_FILTER: List<String>? = null

        /**
         * Creates a wrapper around an already persisted document.
         * If the document cannot be found, the wrapper only holds the given id.
         *
         * @param id the id of the document to wrap
         * @return the wrapped object. Never {@code null}
         */
        @JvmStatic
        fun create(id: String): ZipCodeEntity {
            val doc = PersistenceConfig.connector.getDocument(id, "marketplace_customer_history_events_db")
            // If the document is missing, the wrapper holds only the id, so a later save upserts
            // under that id.
            return ZipCodeEntity(doc ?: hashMapOf(_ID to id))
        }

        /**
         * Creates an empty wrapper, not persisting business object at all.
         *
         * @return the wrapped object. Never {@code null}
         */
        @JvmStatic
        override fun create(): ZipCodeEntity {
            return ZipCodeEntity(HashMap())
        }

        /**
         * Creates a wrapper around an already persisted document
         *
         * @param doc A map with the values to set within the wrapper
         * @return the wrapped object. Never {@code null}
         */
        @JvmStatic
        override fun create(doc: MutableMap<String, Any>): ZipCodeEntity {
            return ZipCodeEntity(doc)
        }

        /**
         * Find a document by id.
         *
         * @param id the document id
         * @return the document or null if none found
         */
        @JvmStatic
        fun findById(id: String): ZipCodeEntity? {
            val doc = PersistenceConfig.connector.getDocument(
                id,
                "marketplace_customer_history_events_db",
                INCLUDED_FILTER
            )
            // Unlike create(id), a missing document gives null here.
            return if (doc != null) ZipCodeEntity(doc) else null
        }

        /**
         * Find all elements with given ids
         *
         * @param ids list of document ids
         * @return documents
         */
        @JvmStatic
        fun findByIds(ids: List<String>): MutableList<ZipCodeEntity> {
            // Missing documents are dropped, so the result can be shorter than ids and positions
            // need not match.
            val objs = PersistenceConfig.connector.getDocuments(
                ids,
                "marketplace_customer_history_events_db",
                INCLUDED_FILTER
            ).filterNotNull()
            val result: MutableList<ZipCodeEntity> = ArrayList()
            for (doc in objs) result.add(ZipCodeEntity(doc))
            return result
        }

        /**
         * The database ID identifier
         */
        const val _ID: String = "_id"

        /**
         * Zip code of customer
         */
        const val ZIP_CODE: String = "zip_code"

    }
}
