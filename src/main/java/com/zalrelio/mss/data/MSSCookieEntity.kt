/*
 * Persists a business server session id as a document in the klapp_preferences_db store through
 * PersistenceConfig.connector. Loaded values sit in mDoc, while writes from setters and setAll
 * collect in mDocChanges. toMap lays those changes over the latest stored document, or over mDoc
 * when there is no id or no stored copy, and removes keys whose change is null. save validates,
 * upserts that merged map, and rebinds to the returned document, which clears the pending changes.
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

@Mapifyable(MSSCookieEntity.Mapper::class)
class MSSCookieEntity constructor(
    doc: Map<String, Any?> = mutableMapOf()
) : MSSCookie(), IEntity, IMSSCookie, MandatoryCheck {

    private var mDoc: MutableMap<String, Any?> = HashMap()

    /**
     * Pending writes since the last rebind; a null value here means the key is removed from the
     * map toMap builds.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
    val defaults = emptyMap<String, Any?>()
        for ((key, value) in defaults) {
            if (value != null) {
                map[key] = value
            }
        }
    }


    /**
     * Read only from mDoc, so an _id put into mDocChanges through setAll is not seen until a save
     * returns it in the stored document.
     */
    override val id: String?
        get() = mDoc[_ID] as String?

    fun builder(): Builder = Builder(this)

    @Throws(PersistenceException::class)
    fun delete() {
        // Without an id, nothing is deleted and no error is raised.
        id?.let {
            PersistenceConfig.connector.deleteDocument(it, _dbName)
        }
    }

    @Throws(PersistenceException::class)
    fun save() {
        // The merged map is built before validate runs, and it includes a fresh read of the stored
        // document whenever an id exists.
        val orig = this.toMap()

        validate()


        // The returned document replaces mDoc and rebind discards mDocChanges, so later reads
        // reflect what the store returned.
        val rawDoc = PersistenceConfig.connector.upsertDocument(orig, id, _dbName)
        rebind(rawDoc)
    }

    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val mutableMap = HashMap<String, Any?>()
        mutableMap.putAll(doc)
        return mutableMap
    }

    override var businessServerSessionId: String?
        get() {
            // A pending null change reads as null; the stored value is read only when there is
            // no pending change.
            val storedValue = (if (mDocChanges.containsKey(BUSINESS_SERVER_SESSION_ID)) mDocChanges[BUSINESS_SERVER_SESSION_ID] else mDoc[BUSINESS_SERVER_SESSION_ID]) ?: return null
            return try {
                storedValue as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, BUSINESS_SERVER_SESSION_ID, storedValue, String::class)
                )
                null
            }
        }
        set(businessServerSessionIdValue) {
            mDocChanges[BUSINESS_SERVER_SESSION_ID] = businessServerSessionIdValue
        }

    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    override fun toMap(): Map<String, Any?> {
        // When the store holds a document for this id, that document becomes the base instead of
        // mDoc, so changes made in the store since loading are picked up.
        val media: Map<String, Any?>? = id?.let {
            PersistenceConfig.connector.getDocument(it, _dbName)
        }


        // Example: base {_id=a, businessServerSessionId=s1} with the change
        // {businessServerSessionId=null} yields {_id=a}.
        return (media ?: mDoc).toMutableMap().apply {
            mDocChanges?.forEach {
                if (it.value == null) remove(it.key)
                else put(it.key, it.value)
            }
        }
    }

    override fun validate() {
    }


    val _dbName: String
        get() {
        return "klapp_preferences_db"
    }

    init {
        rebind(ensureTypes(doc))
    }

    class Mapper : IMapifyable<MSSCookieEntity> {
        override fun toMap(obj: MSSCookieEntity): Map<String, Any?> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any?>): MSSCookieEntity {
            return MSSCookieEntity.create(map.toMap())
        }
    }

    class Builder(parent: MSSCookieEntity) {
        val obj = parent

        fun setBusinessServerSessionId(value: String): Builder {
            obj.businessServerSessionId = value
            return this
        }

        fun exit(): MSSCookieEntity {
            obj.validate()
            return obj
        }
    }

    companion object : CrystalCreator<MSSCookieEntity, Any>() {
        const val BUSINESS_SERVER_SESSION_ID = "businessServerSessionId"
        const val _ID = "_id"

    val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        override fun create(map: Map<String, Any?>): MSSCookieEntity {
            return MSSCookieEntity(map)
        }

        @JvmStatic
        override fun create(): MSSCookieEntity {
            return MSSCookieEntity(HashMap())
        }

        @JvmStatic
        fun create(id: String): MSSCookieEntity {
            // Falls back to an entity holding only the given _id when the store has no such
            // document.
            return MSSCookieEntity(PersistenceConfig.connector.getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun findById(id: String): MSSCookieEntity? {
            // Returns null when the store has no document for the id; INCLUDED_FILTER is null
            // here.
            return PersistenceConfig.connector.getDocument(id, "klapp_preferences_db", INCLUDED_FILTER)?.let { MSSCookieEntity(it) }
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<MSSCookieEntity> {
            // Missing documents are dropped, so the result can be shorter than ids and is no
            // longer aligned with it by position.
            return PersistenceConfig.connector.getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER).filterNotNull().map { MSSCookieEntity(it) }
        }
    }
}
