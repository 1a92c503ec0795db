package com.zalrelio.marketplace.common.customer_history.disk

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(CustomerHistoryEntity.Mapper::class)
class CustomerHistoryEntity : CustomerHistory, IEntity, ICustomerHistory, MandatoryCheck {

    /**
     * The document of this entity.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()

    /**
     * The changes to the document of this entity
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * The business ID, i.e. the '_id' field in the document.
     */
    override val id: String?
        get() {
            return mDoc[_ID] as String?
        }

    /**
     * The name of the database of the entity.
     */
    val _dbName: String
        get() = CustomerHistory.DB_NAME

    /**
     * Compile-safe field setters / getters
     */
    // simple field customerHistoryEvent
    override var customerHistoryEvent: List<CustomerHistoryEventWrapper>?
        get() {
            // A pending change wins over the loaded document, a pending null included, as toMap
            // removes that field.
            val value: Any? =
                if (mDocChanges.containsKey(CUSTOMER_HISTORY_EVENT)) mDocChanges[CUSTOMER_HISTORY_EVENT]
                else mDoc[CUSTOMER_HISTORY_EVENT]
            value?.let {
                try {
                    val listValue = it as List<Any?>
                    // Items that fail conversion are reported and dropped, so the returned list
                    // can be shorter than the stored one.
                    return listValue.mapNotNull { item ->
                        try {
                            // An item that is not a map fails the cast and is reported like any
                            // other conversion error.
                            CustomerHistoryEventWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(
                                TypeConversionErrorWrapper(
                                    e,
                                    CUSTOMER_HISTORY_EVENT,
                                    item,
                                    CustomerHistoryEventWrapper::class
                                )
                            )
                            null
                        }
                    }
                } catch (e: Exception) {
                    // A value that is not a list is reported, and the getter then falls through to
                    // return null.
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            CUSTOMER_HISTORY_EVENT,
                            it,
                            List::class
                        )
                    )
                }
            }
            return null
        }
        set(value) {
            // Assigning null stores an empty list rather than a null change, so toMap keeps the
            // field instead of removing it.
            mDocChanges[CUSTOMER_HISTORY_EVENT] =
                value?.let { CustomerHistoryEventWrapper.toMap(it) } ?: listOf<Any>()
        }

    /**
     * Builder for 'CustomerHistoryEntity'.
     */
    class Builder {

        val obj: CustomerHistoryEntity

        constructor(parent: CustomerHistoryEntity) {
            obj = parent
        }

        /**
         * Returns the same instance the builder was created with, not a copy.
         */
        fun exit() =
            // validate before handing out the entity
            obj.let {
                it.validate()
                it
            }

        fun setCustomerHistoryEvent(value: List<CustomerHistoryEventWrapper>): Builder {
            obj.customerHistoryEvent = value
            return this
        }
    }

    /**
     * Creates the entity over a copy of the given document.
     */
    constructor(doc: Map<String, Any?>) {
        // The document is copied first, so later changes to the caller's top-level map do not
        // reach mDoc. Nested lists and maps are still shared.
        this.rebind(ensureTypes(doc))
    }

    //region persistence

    /**
     * @return a builder to build and validate the document.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Delete the document.
     */
    @Throws(PersistenceException::class)
    fun delete() {
        // An entity without an _id has no stored document, so delete silently does nothing.
        id?.let {
            PersistenceConfig.connector.deleteDocument(
                it,
                CustomerHistory.DB_NAME
            )
        }
    }

    /**
     * Copy the given document.
     *
     * @param doc
     * the document / data that shall be copied
     *
     * @return a copy of the document.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        // currently, we just return a copy.
        val copy: MutableMap<String, Any?> = HashMap()
        // This is a shallow HashMap copy. Values are not converted or checked.
        copy.putAll(doc)
        return copy
    }

    /**
     * Order matters. Defaults go in first so the document can override them, and constants go in
     * last so the document cannot. Pending changes are discarded.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        // call ensureTypes before passing data here!
        mDoc.putAll(doc)
        addConstants(mDoc)

        // ensure that the changes map is empty
        mDocChanges = HashMap()
    }

    /**
     * Save / update this document.
     */
    @Throws(PersistenceException::class)
    fun save() {
        // The map is built before validation. With an id, it starts from the stored document
        // rather than mDoc.
        val doc = this.toMap()
        this.validate()
        // The id may be null for a new document. Rebinding to the returned document clears all
        // pending changes.
        rebind(PersistenceConfig.connector.upsertDocument(doc, this.id, CustomerHistory.DB_NAME))
    }

    /**
     * Set all values of the given map as changes to the document.
     *
     * @param map
     * the map to be set
     *
     */
    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    /**
     * Get the map representation of this document.
     *
     * @return the document as a map.
     */
    override fun toMap(): MutableMap<String, Any?> {
        // When an id is set, the base is the document currently stored, not mDoc, so every call
        // reads from the connector. It falls back to mDoc when there is no id or nothing is
        // stored.
        val origMap = id?.let { PersistenceConfig.connector.getDocument(it, CustomerHistory.DB_NAME) } ?: mDoc
        val map: MutableMap<String, Any?> = mutableMapOf()
        origMap?.let {
            map.putAll(it)
        }
        mDocChanges?.let {
            it.forEach { entry ->
                // if an entry in the changes map is 'null', then we hereby explicitly
                // remove the entry from the document
                if (entry.value == null) {
                    // A null change removes the key. For example, changes
                    // {customer_history_event=null} drop that field from the result.
                    map.remove(entry.key)
                } else {
                    map[entry.key] = entry.value
                }
            }
        }
        return map
    }

    /**
     * If the entity contains mandatory fields, it can only be saved if each
     * mandatory field has a value.
     * This can be validated with @validate. It is automatically called whenever
     * the entity is saved.
     */
    override fun validate() {
        // nothing to do here (no mandatory fields).
    }

    /**
     * Add defaultValues.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        // The defaults map is empty, so this adds nothing.
        val defaults = mutableMapOf<String, Any?>()

        defaults.forEach { entry ->
            entry.value?.let {
                doc[entry.key] = it
            }
        }


    }

    /**
     * Add constants; there are none.
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        // all constants please in here...
    }

    /**
     * Companion with factory and lookup methods.
     */
    companion object : CrystalCreator<CustomerHistoryEntity, Any>() {

        const val _ID = "_id"

        // The document field name for 'customerHistoryEvent'
        const val CUSTOMER_HISTORY_EVENT = "customer_history_event"

        // filter passed to the connector when loading documents
        val INCLUDED_FILTER : List<String>?  = null

        @JvmStatic
        override fun create() : CustomerHistoryEntity {
            return CustomerHistoryEntity(HashMap<String,Any?>())
        }

        @JvmStatic
        override fun create(map: MutableMap<String,Any?>) : CustomerHistoryEntity {
            return CustomerHistoryEntity(map)
        }

        @JvmStatic
        fun create(id: String): CustomerHistoryEntity {
            val doc = PersistenceConfig.connector.getDocument(id, CustomerHistory.DB_NAME)
            // Never returns null. If nothing is stored, the entity holds only the id, so a later
            // save writes under that id.
            return CustomerHistoryEntity(doc ?: mapOf(_ID to id))
        }

        /**
         * Find all entities by ids.
         *
         * @param ids
         * the ids of the documents
         * @return the found entities. The result might contain less.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<CustomerHistoryEntity> {
            val pipeline = PersistenceConfig.connector.getDocuments(
                ids, CustomerHistory.DB_NAME,
                INCLUDED_FILTER
            )

            // Missing documents come back as nulls and are dropped. The result can be shorter than
            // ids, and positions need not match.
            return pipeline.filterNotNull().mapTo(ArrayList<CustomerHistoryEntity>()) { CustomerHistoryEntity(it) }
        }

        /**
         * Find by business id.
         *
         * @param id
         * the id of the document
         * @return null if id was not found, otherwise CustomerHistoryEntity with the document data
         */
        @JvmStatic
        fun findById(id: String): CustomerHistoryEntity? {
            // Returns null when no document is stored under id.
            return PersistenceConfig.connector.getDocument(
                id, CustomerHistory.DB_NAME,
                INCLUDED_FILTER
            )?.let { CustomerHistoryEntity(it) }
        }

    }

    /**
     * Static Mapper Class that is used for persistence
     */
    @Suppress("unused")
    class Mapper : IMapifyable<CustomerHistoryEntity> {

        /**
         * The fromMap function converts a given map into a CustomerHistoryEntity.
         *
         * @param map The given map
         * @return CustomerHistoryEntity
         */
        override fun fromMap(map: Map<String, Any?>): CustomerHistoryEntity {

            // The second create (with a Map as parameter is the constructor access for the entity)
            return CustomerHistoryEntity.create(map.toMutableMap())

        }

        /**
         * The toMap function returns the map representation of a given CustomerHistoryEntity.
         * @param obj The given CustomerHistoryEntity
         * @return Map
         */
        override fun toMap(obj: CustomerHistoryEntity): MutableMap<String, Any?> {

            // returns the map representation of this business object
            return obj.toMap()
        }
    }
}
