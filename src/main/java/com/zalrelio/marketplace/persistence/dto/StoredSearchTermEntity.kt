/*
 * Map-backed entity for a search_terms document. It keeps mDoc, the last loaded or saved document,
 * and mDocChanges, edits staged by the setter, setAll or the Builder. Reads prefer staged values;
 * save overlays the edits on the stored document, upserts it through PersistenceConfig.connector
 * and rebinds to the result, clearing the edits.
 */
package com.zalrelio.marketplace.persistence.dto

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Mapper lets the mapify layer convert this entity to a map and back through create and toMap.
 */
@Mapifyable(StoredSearchTermEntity.Mapper::class)
@Suppress("TooManyFunctions")
class StoredSearchTermEntity @Suppress("LongParameterList") constructor(
    doc: Map<String, Any?>
) : StoredSearchTerm(),
    IEntity,
    IStoredSearchTerm,
    MandatoryCheck {

    /* Constants */

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    val _dbName: String
        get() = DB_NAME

    /**
     * Builder edits the entity it came from in place, not a copy; exit runs validate and returns
     * that same entity.
     */
    class Builder internal constructor(parent: StoredSearchTermEntity) {

        val obj: StoredSearchTermEntity = parent

        fun exit(): StoredSearchTermEntity {
            this.obj.validate()
            return this.obj
        }

        fun setSearchTerms(value: List<String>): Builder {
            this.obj.searchTerms = value
            return this
        }
    }

    private var mDoc: MutableMap<String, Any?> = HashMap()

    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * This init must stay below the two map initializers: initializers and init blocks run in
     * source order, so if it came first the empty HashMaps would wipe what rebind loaded.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /* Properties */

    override val id: String?
        get() {
            // Read from mDoc only, so an _id staged via setAll does not show here until save
            // rebinds.
            return mDoc[_ID] as String?
        }

    override var searchTerms: List<String>?
        get() {
            // containsKey rather than a null check, so a staged null hides the stored list and the
            // getter returns null.
            val raw = if (mDocChanges.containsKey(SEARCH_TERMS)) mDocChanges[SEARCH_TERMS] else mDoc[SEARCH_TERMS]
            // Example: stored ["a", 5, "b"] gives ["a", "b"] with one error reported for 5; a
            // non-list value fails the outer cast, is reported, and gives null.
            return raw?.let { list ->
                try {
                    (list as List<*>).mapNotNull { element ->
                        // Elements that are not strings are reported and skipped
                        try {
                            element as String
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(
                                TypeConversionErrorWrapper(e, SEARCH_TERMS, element, String::class)
                            )
                            null
                        }
                    }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, SEARCH_TERMS, list, List::class)
                    )
                    null
                }
            }
        }
        set(value) {
            mDocChanges[SEARCH_TERMS] = value
        }

    /* CrAPI functions */

    private fun addDefaults(doc: MutableMap<String, Any?>) {
        for (entry in mutableMapOf<String, Any?>().entries) {
            if (entry.value != null) {
                doc[entry.key] = entry.value!!
            }
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // Does nothing when there is no id; local maps are left unchanged.
        id?.also { PersistenceConfig.connector.deleteDocument(it, DB_NAME) }
    }

    /**
     * Shallow copy, so later changes to the caller's map do not reach mDoc; no conversion happens
     * here.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val result = HashMap<String, Any?>()
        result.putAll(doc)
        return result
    }

    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    @Throws(PersistenceException::class)
    fun save() {
        // The merged map is built before validate; if upsertDocument throws, rebind is never
        // reached and staged changes stay.
        var allChanges = toMap()
        validate()
        rebind(PersistenceConfig.connector.upsertDocument(allChanges, id, DB_NAME))
    }

    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    override fun toMap(): Map<String, Any?> {
        // With an id, the base is the connector's current copy, not mDoc; mDoc is used only
        // without an id or stored document.
        val stored = id?.let { PersistenceConfig.connector.getDocument(it, DB_NAME) } ?: mDoc
        val result = mutableMapOf<String, Any?>()
        result.putAll(stored)
        // Pending changes win; a null value removes the field
        for (entry in mDocChanges.entries) {
            // Example: stored {_id: x, search_terms: [a]} with staged {search_terms: null} gives
            // {_id: x}.
            if (entry.value == null) {
                result.remove(entry.key)
            } else {
                result[entry.key] = entry.value!!
            }
        }
        return result
    }

    override fun validate() {
    }

    class Mapper : IMapifyable<StoredSearchTermEntity> {
        override fun fromMap(map: Map<String, Any?>): StoredSearchTermEntity {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: StoredSearchTermEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }

    companion object : CrystalCreator<StoredSearchTermEntity, Any>() {

        const val SEARCH_TERMS = "search_terms"
        const val _ID = "_id"
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun create(id: String): StoredSearchTermEntity {
            // A missing document yields an entity holding only _id, so a later save upserts under
            // that id.
            return StoredSearchTermEntity(
                PersistenceConfig.connector.getDocument(id, DB_NAME) ?: mapOf(_ID to id)
            )
        }

        @JvmStatic
        override fun create(): StoredSearchTermEntity {
            return StoredSearchTermEntity(HashMap())
        }

        @JvmStatic
        override fun create(map: MutableMap<String, Any?>): StoredSearchTermEntity {
            return StoredSearchTermEntity(map)
        }

        /**
         * Search StoredSearchTerms by ID.
         *
         * @param id ID.
         * @return StoredSearchTerm with ID = id if any, otherwise null.
         */
        @JvmStatic
        fun findById(id: String): StoredSearchTermEntity? {
            return PersistenceConfig.connector.getDocument(id, DB_NAME, INCLUDED_FILTER)
                ?.let { StoredSearchTermEntity(it) }
        }

        /**
         * Search StoredSearchTerms by IDs.
         *
         * @param ids IDs.
         * @return A list containing StoredSearchTerm with the ID contained in the ids array. The number of returned
         * objects may be less than the requested.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<StoredSearchTermEntity> {
            // Nulls are dropped, so result positions do not line up with ids.
            return PersistenceConfig.connector.getDocuments(ids, DB_NAME, INCLUDED_FILTER)
                .filterNotNull()
                .map { StoredSearchTermEntity(it) }
        }
    }
}
