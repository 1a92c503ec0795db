/*
 * Holds one biometric preference document as an editable record. mDoc keeps the last loaded or
 * saved document, and setters and setAll collect edits in mDocChanges, which getters read before
 * mDoc. toMap merges the edits over the current database copy, and save upserts that merge through
 * PersistenceConfig.connector and rebinds to the result. The companion creates or loads instances,
 * Builder chains setters, and Mapper converts to and from maps.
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
import java.util.HashMap
import java.util.LinkedHashMap

@Mapifyable(MPayBiometricDataEntity.Mapper::class)
class MPayBiometricDataEntity :
        MPayBiometricData, IEntity, IMPayBiometricData, MandatoryCheck {

    /**
     * Base snapshot; rebind replaces it rather than mutating it, and it is the only source of id.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()

    /**
     * Pending edits keyed by field name; a null value marks that key for removal in toMap.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    constructor(doc: Map<String, Any?>) {
        rebind(ensureTypes(doc))
    }


    /**
     * Order matters: defaults go in first so the given document overrides them, and constants go
     * in last so they override it. Clearing mDocChanges discards any unsaved edits.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        // doc is now prepared for rebinding
        mDocChanges = HashMap()
    }

    @Throws(PersistenceException::class)
    fun save() {
        // The merge is built before validate and upsert, so the saved document is the current
        // database copy plus every pending edit.
        val newDoc = toMap()
        validate()
        val id = id
        val saved = PersistenceConfig.connector.upsertDocument(newDoc, id, "klapp_preferences_db")
        rebind(saved)
    }

    @Throws(PersistenceException::class)
    fun delete() {
        val id = id
        // An entity without an id has nothing stored to delete; either way, the in-memory document
        // and edits stay as they were.
        if (id != null) {
            PersistenceConfig.connector.deleteDocument(id, "klapp_preferences_db")
        }
    }

    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val newDoc = HashMap<String, Any?>()

        newDoc.putAll(doc)

        return newDoc
    }

    override fun toMap(): Map<String, Any?> {
        // Start with database document when it exists.
        val id = id
        // With an id, the current database copy is the base and mDoc is used only when no copy is
        // found, so unchanged fields follow the database rather than this entity's snapshot.
        var result = if (id == null) null else PersistenceConfig.connector.getDocument(id, "klapp_preferences_db")
        // Create new document
        if (result == null) result = mDoc
        val target = LinkedHashMap<String, Any?>()
        if (result != null)
            target.putAll(result)
        // Example: base {enabledBiometric=true, encryptedPin=a} with edits
        // {enabledBiometric=false, encryptedPin=null} yields {enabledBiometric=false}, because the
        // null edit removes the key instead of storing null.
        for ((key, value) in mDocChanges) {
            if (value == null)
                target.remove(key)
            else
                target[key] = value
        }
        return target
    }

    /**
     * Adds the entries as pending edits without any type check; a value of the wrong type is
     * noticed only when a getter reads it.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    override fun validate() {}

    private fun addConstants(doc: MutableMap<String, Any?>) {}

    private fun addDefaults(doc: MutableMap<String, Any?>) {
        for ((key, value) in mutableMapOf<String, Any?>()) {
            if (value != null)
                doc.put(key, value)
        }
    }

    val _dbName: String
        get() {
            return "klapp_preferences_db"
        }

    fun builder() = Builder(this)

    /**
     * Each setter writes through the entity's property setter into mDocChanges, so nothing is
     * stored until save is called on the entity that exit returns.
     */
    class Builder(val obj: MPayBiometricDataEntity) {

        fun setEnabledBiometric(value: Boolean): Builder {
            obj.enabledBiometric = value
            return this
        }

        fun setEncryptedPin(value: String): Builder {
            obj.encryptedPin = value
            return this
        }

        fun setHasAuthenticatedWithMigratedPayment(value: Boolean): Builder {
            obj.hasAuthenticatedWithMigratedPayment = value
            return this
        }

        fun setItializationVector(value: String): Builder {
            obj.itializationVector = value
            return this
        }

        fun exit(): MPayBiometricDataEntity {
            obj.validate()
            return obj
        }

    }

    class Mapper : IMapifyable<MPayBiometricDataEntity> {
        override fun fromMap(map: Map<String, Any?>): MPayBiometricDataEntity {
            return MPayBiometricDataEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: MPayBiometricDataEntity): Map<String, Any?> {
            // May read the database, since toMap fetches the stored copy whenever the entity has
            // an id.
            return obj.toMap()
        }
    }

    companion object : CrystalCreator<MPayBiometricDataEntity, Any>() {

        @JvmField
        val _ID = "_id"
        @JvmField
        val ENABLED_BIOMETRIC = "enabledBiometric"
        @JvmField
        val ENCRYPTED_PIN = "encryptedPin"
        @JvmField
        val ITIALIZATION_VECTOR = "itializationVector"
        @JvmField
        val HAS_AUTHENTICATED_WITH_MIGRATED_PAYMENT = "hasAuthenticatedWithMigratedPayment"

        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun create(id: String): MPayBiometricDataEntity {
            // When no document exists under id, the entity starts from a map holding only _id, so
            // a later save writes to that id.
            return MPayBiometricDataEntity(PersistenceConfig.connector.getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id))
        }

        @JvmStatic
        override fun create(): MPayBiometricDataEntity {
            // An entity made here has a null id, so toMap uses mDoc and delete does nothing.
            return MPayBiometricDataEntity(HashMap())
        }

        @JvmStatic
        override fun create(map: MutableMap<String, Any?>): MPayBiometricDataEntity {
            return MPayBiometricDataEntity(map)
        }

        @JvmStatic
        fun findById(id: String): MPayBiometricDataEntity? {
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db", INCLUDED_FILTER)
            // Returns null when nothing is stored, unlike create(id), which returns a fresh entity
            // instead.
            return if (doc != null) MPayBiometricDataEntity(doc) else null
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findByIds(ids: List<String>): List<MPayBiometricDataEntity> {
            // filterNotNull drops missing documents, so the result can be shorter than ids.
            return PersistenceConfig.connector.getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER).filterNotNull().map { doc -> MPayBiometricDataEntity(doc) }
        }


    }

    // Pending changes take precedence over the stored document; values of the wrong type are reported and read as null.
    override var enabledBiometric: Boolean?
        get() {
            // A pending null reads as null, so a field cleared by its setter reads as it will be
            // saved.
            val value = if (mDocChanges.containsKey(ENABLED_BIOMETRIC)) mDocChanges[ENABLED_BIOMETRIC] else mDoc[ENABLED_BIOMETRIC]
            if (value != null) {
                try {
                    // Example: a stored String "true" fails this cast, so the error is reported
                    // and the getter falls through to return null.
                    return value as Boolean
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ENABLED_BIOMETRIC, value, Boolean::class))
                }
            }
            return null
        }
        set(value) { mDocChanges[ENABLED_BIOMETRIC] = value }

    override var encryptedPin: String?
        get() {
            val value = if (mDocChanges.containsKey(ENCRYPTED_PIN)) mDocChanges[ENCRYPTED_PIN] else mDoc[ENCRYPTED_PIN]
            if (value != null) {
                try {
                    return value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ENCRYPTED_PIN, value, String::class))
                }
            }
            return null
        }
        set(value) { mDocChanges[ENCRYPTED_PIN] = value }

    override var hasAuthenticatedWithMigratedPayment: Boolean?
        get() {
            val value = if (mDocChanges.containsKey(HAS_AUTHENTICATED_WITH_MIGRATED_PAYMENT)) mDocChanges[HAS_AUTHENTICATED_WITH_MIGRATED_PAYMENT] else mDoc[HAS_AUTHENTICATED_WITH_MIGRATED_PAYMENT]
            if (value != null) {
                try {
                    return value as Boolean
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, HAS_AUTHENTICATED_WITH_MIGRATED_PAYMENT, value, Boolean::class))
                }
            }
            return null
        }
        set(value) { mDocChanges[HAS_AUTHENTICATED_WITH_MIGRATED_PAYMENT] = value }

    /**
     * Identifier of the document.
     */ 
    override val id: String? get() {
        // Reads mDoc only, so an _id passed through setAll does not change id until the entity is
        // rebound.
        return mDoc[_ID] as String?
    }

    override var itializationVector: String?
        get() {
            val value = if (mDocChanges.containsKey(ITIALIZATION_VECTOR)) mDocChanges[ITIALIZATION_VECTOR] else mDoc[ITIALIZATION_VECTOR]
            if (value != null) {
                try {
                    return value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ITIALIZATION_VECTOR, value, String::class))
                }
            }
            return null
        }
        set(value) { mDocChanges[ITIALIZATION_VECTOR] = value }
}
