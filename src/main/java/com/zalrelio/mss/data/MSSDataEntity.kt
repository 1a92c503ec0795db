/*
 * Wraps one document from the persistence connector's "klapp_preferences_db" database as a typed
 * entity with three preference fields. The document is held in two maps: a snapshot of what was
 * last loaded or saved, and a set of pending edits. Property getters read a pending edit first and
 * fall back to the snapshot, while setters only record pending edits. save merges the two through
 * toMap, upserts the result and rebinds to the stored copy, which clears the pending edits. The
 * companion's factories and finders load or wrap documents, and Builder chains the setters on an
 * existing instance.
 */
package com.zalrelio.mss.data

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(MSSDataEntity.Mapper::class)
class MSSDataEntity  : MSSData, IEntity, IMSSData, MandatoryCheck {
    /**
     * Snapshot of the last loaded or saved document; rebind replaces it with a new map rather than
     * changing it in place.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
    /**
     * Keys set since the last rebind; a null value here removes that key from the map that toMap
     * builds.
     */
    private var mDocChanges: MutableMap<String, Any?> = mutableMapOf<String, Any?>()

    /**
     * The caller's map is copied twice (ensureTypes, then rebind), so later changes to it do not
     * reach this entity.
     */
    constructor(doc: Map<String, Any?>) : super() {
            rebind(ensureTypes(doc))
    }

    private fun addConstants(map: MutableMap<String, Any?>) {}

    private fun addDefaults(map: MutableMap<String, Any?>) {
        val values = mapOf<String, Any?>()
        for (value in values) {
            value.value?.let { map.put(value.key, it) }
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // Without an id, nothing is deleted and the connector is not called.
        id?.let {
            PersistenceConfig.connector.deleteDocument(it, _dbName)
        }
    }

    /**
     * Returns a shallow copy with no type conversion applied.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        var newDoc: MutableMap<String, Any?> = mutableMapOf()
        newDoc.putAll(doc)
        return newDoc
    }

    // Pending changes take precedence over the stored document; a value of the wrong type is reported and read as null.
    override var acceptedTermsAndConditionsVersion: String?
        get() {
            // A pending null reads as null here, as toMap drops that key.
            val value = if (mDocChanges.containsKey(ACCEPTED_TERMS_AND_CONDITIONS_VERSION)) mDocChanges[ACCEPTED_TERMS_AND_CONDITIONS_VERSION] else mDoc[ACCEPTED_TERMS_AND_CONDITIONS_VERSION]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, ACCEPTED_TERMS_AND_CONDITIONS_VERSION, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDocChanges[ACCEPTED_TERMS_AND_CONDITIONS_VERSION] = value
        }

    override var basketId: String?
        get() {
            val value = if (mDocChanges.containsKey(BASKET_ID)) mDocChanges[BASKET_ID] else mDoc[BASKET_ID]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, BASKET_ID, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDocChanges[BASKET_ID] = value
        }

    override var basketQuantity: MSSBasketQuantityWrapper?
        get() {
            val value = if (mDocChanges.containsKey(BASKET_QUANTITY)) mDocChanges[BASKET_QUANTITY] else mDoc[BASKET_QUANTITY]
            var result: MSSBasketQuantityWrapper? = null
            if (value != null) {
                try {
                    // The nested map is turned into a wrapper; a value that is not a map fails the
                    // cast, which is reported, and the getter returns null.
                    result = MSSBasketQuantityWrapper.fromMap(value as MutableMap<String, Any?>)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, BASKET_QUANTITY, value, MSSBasketQuantityWrapper::class)
                    )
                }
            }
            return result
        }
        set(value) {
            // Stores the map form, so pending edits already hold plain maps that toMap can merge.
            mDocChanges[BASKET_QUANTITY] = MSSBasketQuantityWrapper.toMap(value)
        }

        override val id: String?
        get() {
            // Reads only the snapshot, so an "_id" set through setAll has no effect on id until
            // save rebinds.
            return mDoc.get(_ID) as String?
        }

    val _dbName: String
        get() {
            return "klapp_preferences_db"
        }

    /**
     * Defaults go in first and the document overrides them; constants go in last and override
     * both. Pending edits are dropped.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf<String, Any?>()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = mutableMapOf()
    }

    @Throws(PersistenceException::class)
    fun save() {
        // Order: merge, validate, upsert under the current id, then rebind. If the upsert throws,
        // rebind is skipped and pending edits survive for a retry.
        val map = toMap()
        validate()
        val id = id
        rebind(PersistenceConfig.connector.upsertDocument(map, id, _dbName))
    }

    /**
     * Merged into pending edits; a null value here removes that key on the next save.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    /**
     * The base is the stored document fetched again by id, or the snapshot if there is no id or no
     * stored copy; pending edits are laid over it. Example: stored {basketId:"a"} with edits
     * {basketId:null, basketQuantity:{...}} gives {basketQuantity:{...}}.
     */
    override fun toMap(): Map<String, Any?> {
        var serData: Map<String, Any?>? = null
        id?.let {
            serData = PersistenceConfig.connector.getDocument(it, _dbName)
        }
        if (serData == null) {
            serData = mDoc
        }
        val map = mutableMapOf<String, Any?>()
        serData?.let {
            map.putAll(it)
        }
        mDocChanges?.forEach {
            if (it.value == null){
                map.remove(it.key)
            } else {
                map[it.key] = it.value!!
            }
        }
        return map
    }

    override fun validate(){}

    /**
     * Works on the entity passed in, so the setters change that same instance; exit runs validate
     * and returns it.
     */
    class Builder(val obj: MSSDataEntity) {

        fun exit(): MSSDataEntity {
            obj.validate()
            return obj
        }

        fun setAcceptedTermsAndConditionsVersion(value : String): Builder {
            obj.acceptedTermsAndConditionsVersion = value
            return this
        }

        fun setBasketId(value : String): Builder {
            obj.basketId = value
            return this
        }

        fun setBasketQuantity(value : MSSBasketQuantityWrapper): Builder {
            obj.basketQuantity = value
            return this
        }
    }

    class Mapper : IMapifyable<MSSDataEntity> {
        override fun fromMap(map: Map<String, Any?>): MSSDataEntity {
            // Wraps the map as given, without reading from the connector.
            return MSSDataEntity.create(map.toMutableMap())

        }

        override fun toMap(obj: MSSDataEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }

    companion object : CrystalCreator<MSSDataEntity, Any>()
    {
        const val _ID: String = "_id"
        const val BASKET_ID: String = "basketId"
        const val BASKET_QUANTITY: String = "basketQuantity"
        const val ACCEPTED_TERMS_AND_CONDITIONS_VERSION: String = "acceptedTermsAndConditionsVersion"

        /**
         * Passed as the field filter in findById and findByIds; it is null here.
         */
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        override fun create(): MSSDataEntity {
            return MSSDataEntity(mutableMapOf())
        }

        @JvmStatic
        override fun create(map: Map<String, Any?>): MSSDataEntity {
            return MSSDataEntity(map)
        }

        @JvmStatic
        fun create(id: String): MSSDataEntity {
            // Loads the stored document, or starts a new one that holds only "_id", so a later
            // save creates it under that id.
            var doc = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id)
            return MSSDataEntity(doc)
        }

        @JvmStatic
        fun findById(id: String): MSSDataEntity? {
            // Returns null when no document exists, whereas create(id) returns a new, empty
            // entity.
            PersistenceConfig.connector.getDocument(id, "klapp_preferences_db", INCLUDED_FILTER)?.let {
                return MSSDataEntity(it)
            }
            return null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<MSSDataEntity> {
            val result: MutableList<MSSDataEntity> = mutableListOf()
            // Builds one entity for each document the connector returns.
            PersistenceConfig.connector.getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER).forEach {
                result.add(MSSDataEntity(it))
            }
            return result
        }
    }
}
