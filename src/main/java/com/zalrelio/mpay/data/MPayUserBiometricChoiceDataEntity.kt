/*
 * Wraps one stored document of the "klapp_preferences_db" database, reached through
 * PersistenceConfig.connector, as an entity with a nullable flag for skipped biometrics. The last
 * stored state lives in mDoc and unsaved edits in mDocChanges. Getters read a staged edit first
 * and fall back to mDoc, while setters, setAll and the Builder only stage edits. save merges the
 * latest stored document with the staged edits, upserts it and rebinds, which clears the staged
 * edits.
 */
package com.zalrelio.mpay.data

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(MPayUserBiometricChoiceDataEntity.Mapper::class)
class MPayUserBiometricChoiceDataEntity(doc: Map<String, Any>): MPayUserBiometricChoiceData(), IEntity, IMPayUserBiometricChoiceData, MandatoryCheck {

    class Mapper : IMapifyable<MPayUserBiometricChoiceDataEntity> {
        /**
         * The incoming map is copied here and copied again by ensureTypes, so the entity never
         * holds the caller's map.
         */
        override fun fromMap(map: Map<String, Any>): MPayUserBiometricChoiceDataEntity =
                MPayUserBiometricChoiceDataEntity.create(map.toMutableMap())
        override fun toMap(obj: MPayUserBiometricChoiceDataEntity): Map<String, Any> = obj.toMap()
    }

    // internal storage for current document state
    private var mDoc: MutableMap<String, Any> = HashMap()

    // document changes
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // Every construction path ends here, so a new entity starts with no staged changes.
        rebind(ensureTypes(doc))
    }

    private fun addDefaults(map: MutableMap<String, Any>) {
        // This iterates an empty map, so nothing is added; because rebind calls it before putAll,
        // document values would win over any default.
        mutableMapOf<String, Any?>().forEach {
            if (it.value != null) map[it.key] = it.value!! }
    }

    private fun addConstants(@Suppress("UNUSED_PARAMETER") map: MutableMap<String, Any>) {
    }

    /**
     * This is only a shallow copy: values keep their stored types and are checked on read by the
     * getter.
     */
    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val _doc = HashMap<String, Any>()
        _doc.putAll(doc)
        return _doc
    }

    /**
     * Entity builder class
     */
    class Builder(parent: MPayUserBiometricChoiceDataEntity) {
        val obj = parent
        fun setHasUserSkippedBiometrics(value: Boolean): MPayUserBiometricChoiceDataEntity.Builder {
            obj.hasUserSkippedBiometrics = value
            return this
        }

        /**
         * exit returns the same object it was given, and its edits stay staged until save is
         * called.
         */
        fun exit(): MPayUserBiometricChoiceDataEntity {
            obj.validate()
            return obj
        }
    }

    val _dbName: String
        get() = "klapp_preferences_db"

    /**
     * The id is read from mDoc only, so an "_id" staged through setAll does not change it before a
     * save.
     */
    override val id: String? get() {
        return mDoc[_ID] as String?
    }

    fun builder() = Builder(this)

    /**
     * save the Entity
     *
     */
    @Throws(PersistenceException::class)
    fun save() {
        // take changes into storage doc
        val storageDoc = toMap()

        // run validator
        validate()

        // store doc
        val id = id
        // A failed upsert throws before rebind, so the staged changes stay in place for a retry.
        rebind(PersistenceConfig.connector.upsertDocument(storageDoc, id, _dbName))
    }

    /**
     * delete the Entity from database
     *
     */
    @Throws(PersistenceException::class)
    fun delete() {
        // Without an id nothing is deleted and no exception is thrown.
        id?.let { PersistenceConfig.connector.deleteDocument(it, _dbName) }
    }

    /**
     * set backing doc after peristence
     */
    fun rebind(doc: Map<String, Any>) {
        // Defaults go in first, then the document, then constants, so a later step overrides an
        // earlier one.
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    /**
     * get all data as a Map
     */
    override fun toMap(): Map<String, Any> {
        // get latest document
        val id = id
        // The stored copy is re-read so that fields written elsewhere since loading are kept;
        // without an id, or with no stored document, mDoc is used.
        var storageDoc = if(id != null) PersistenceConfig.connector.getDocument(id, _dbName) else null

        // create document if unknown
        if (storageDoc == null) storageDoc = mDoc

        // bring all changes into this doc
        val modifiedDoc = mutableMapOf<String, Any>()
        storageDoc?.let {modifiedDoc.putAll(it) }
        // For example, stored {hasUserSkippedBiometrics: true} with false staged gives false, and
        // with null staged the key is removed.
        mDocChanges?.forEach {
                    if (it.value == null)
                        modifiedDoc.remove(it.key)
                    else
                        modifiedDoc[it.key] = it.value!!
        }
        return modifiedDoc
    }

    override fun setAll(map: Map<String, Any?>) {
        // Nulls are staged too and will remove their keys from the document when it is saved.
        mDocChanges.putAll(map)
    }

    /**
     * validate mandatory fields (none for this entity)
     */
    override fun validate() {
    }

    companion object: CrystalCreator<MPayUserBiometricChoiceDataEntity, Any> () {
        @JvmField
        val _ID = "_id"
        @JvmField
        val HAS_USER_SKIPPED_BIOMETRICS = "hasUserSkippedBiometrics"

        /**
         * creates a new Entity object
         */
        @JvmStatic
        override fun create(): MPayUserBiometricChoiceDataEntity = MPayUserBiometricChoiceDataEntity(HashMap())

        @JvmStatic
        override fun create(map: MutableMap<String, Any>): MPayUserBiometricChoiceDataEntity = MPayUserBiometricChoiceDataEntity(map)

        /**
         * creates a new Entity object with an id
         */
        @JvmStatic
        fun create(id: String): MPayUserBiometricChoiceDataEntity {
            // This does not save anything: an unknown id yields an unsaved entity holding only its
            // _id.
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db")
            return MPayUserBiometricChoiceDataEntity(
                    doc ?: mutableMapOf(_ID to id))
        }

        /**
         * fetch the Entity from store
         *
         * @param id the entity id
         * @return the entity if present, null otherwise
         */
        @JvmStatic
        fun findById(id: String): MPayUserBiometricChoiceDataEntity? {
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db", INCLUDED_FILTER)
            return if(doc != null) MPayUserBiometricChoiceDataEntity(doc) else null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): MutableList<MPayUserBiometricChoiceDataEntity> {
            val docs = PersistenceConfig.connector.getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER)
            val objects = mutableListOf<MPayUserBiometricChoiceDataEntity>()
            // Ids with no stored document are skipped, so the list can be shorter than ids.
            docs.filterNotNull().forEach { objects.add(MPayUserBiometricChoiceDataEntity(it)) }
            return objects
        }

        val INCLUDED_FILTER: List<String>? = null
    }

    override var hasUserSkippedBiometrics: Boolean?
        get() {
            val name = HAS_USER_SKIPPED_BIOMETRICS
            // A staged value takes precedence; a staged null reads as null, as it will once save
            // removes it.
            var o: Any? = mDocChanges[name]
            // containsKey tells a staged null apart from no staged edit at all.
            if (!mDocChanges.containsKey(name)) o = mDoc[name]
            var result: Boolean? = null
            if (o != null) try {
                // A stored value of another type, such as a String, fails this cast; the error
                // goes to onTypeConversionError and the getter returns null.
                result = o as Boolean?
            } catch (cce: Exception) {
                PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(cce, name, o, Boolean::class))
            }
            return result
        }

        set(value) {
            // Assigning null stages removal of the key on the next save.
            mDocChanges[HAS_USER_SKIPPED_BIOMETRICS] = value
        }

}
