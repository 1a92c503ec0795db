/*
 * Wraps one stored session document as a map with typed string fields. mDoc holds the document as
 * last loaded or saved, and mDocChanges holds edits not yet saved. Getters check pending edits
 * before the stored values, and setters only record edits. save builds the merged map with toMap,
 * upserts it, and rebinds to the returned document, which clears the edits. Values pass through
 * the context's typeConversions for String when read and written.
 */
package com.zalrelio.marketplace.persistence.dto

import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import zalrelio.com.coachbasebinderapi.MapSupport

import kotlin.reflect.KClass

/**
 * Persisted document entity of [Cookie].
 */
class CookieEntity(doc: Map<String, Any>) : Cookie(), ICookie, MapSupport {
    /**
     * Replaced, not mutated, by rebind, so it always reflects the last load or save.
     */
    private var mDoc: MutableMap<String, Any> = HashMap()
    /**
     * A null value marks a key for removal when toMap merges.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // Rebinding here applies the maxage default and starts with no pending edits.
        rebind(ensureTypes(doc))
    }

    override var sessionid: String?
        get() {
            // Uses containsKey so an edit to null returns null instead of falling back to the
            // stored value.
            if (mDocChanges.containsKey(ICookie.SESSIONID)) {
                return read(mDocChanges[ICookie.SESSIONID], String::class)
            }
            return if (mDoc.containsKey(ICookie.SESSIONID)) {
                read(mDoc[ICookie.SESSIONID], String::class)
            } else null
        }
        set(value) {
            mDocChanges[ICookie.SESSIONID] = write(value, String::class)
        }
    override var maxage: String?
        get() {
            if (mDocChanges.containsKey(ICookie.MAXAGE)) {
                return read(mDocChanges[ICookie.MAXAGE], String::class)
            }
            return if (mDoc.containsKey(ICookie.MAXAGE)) {
                read(mDoc[ICookie.MAXAGE], String::class)
            } else null
        }
        set(value) {
            mDocChanges[ICookie.MAXAGE] = write(value, String::class)
        }
    override var raw: String?
        get() {
            if (mDocChanges.containsKey(ICookie.RAW)) {
                return read(mDocChanges[ICookie.RAW], String::class)
            }
            return if (mDoc.containsKey(ICookie.RAW)) {
                read(mDoc[ICookie.RAW], String::class)
            } else null
        }
        set(value) {
            mDocChanges[ICookie.RAW] = write(value, String::class)
        }

    /**
     * Merges over the latest stored copy when the id resolves, so fields written elsewhere
     * survive. For example, stored {sessionid:"a", maxage:"x"} with edits {sessionid:null} gives
     * {maxage:"x"}.
     */
    override fun toMap(): Map<String, Any?> {
        val id = id
        var doc: Map<String, Any> = if (id != null) {
            PersistenceConfig.getContext().getDocument(id, _dbName) ?: mDoc
        } else {
            mDoc
        }
        val sets = doc.toMutableMap()
        for ((k, v) in mDocChanges) {
            if (v == null) sets.remove(k) else sets[k] = v
        }
        return sets
    }

    @Throws(CoachBinderException::class)
    fun save() {
        // toMap removes null edits, so the merged map holds only non-null values.
        val doc = PersistenceConfig.getContext().upsertDocument(toMap() as MutableMap<String, Any>, id, _dbName)
        rebind(doc)
    }

    fun rebind(doc: Map<String, Any>) {
        // Copies the incoming map, so later edits to mDoc leave the caller's map unchanged.
        // Clearing mDocChanges afterwards discards any unsaved edits.
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    override fun setAll(map: Map<String, Any?>) {
        // Stages the values as given, without the write conversion that the property setters
        // apply.
        mDocChanges.putAll(map)
    }

    @Throws(CoachBinderException::class)
    fun delete() {
        // Only the stored document is removed, and the in-memory fields stay as they were.
        val id = id
        if (id != null) {
            PersistenceConfig.getContext().deleteDocument(id, _dbName)
        }
    }

    /**
     * Read from mDoc only, so an _id staged through setAll is not seen until save rebinds.
     */
    val id: String?
        get() = mDoc[_ID] as String?
    val _dbName: String
        get() = DB_NAME

    /**
     * Edits the parent entity itself, and exit returns that same instance unsaved.
     */
    class Builder(parent: CookieEntity) {
        val obj: CookieEntity = parent

        fun setSessionid(value: String): Builder {
            obj.sessionid = value
            return this
        }

        fun setMaxage(value: String): Builder {
            obj.maxage = value
            return this
        }

        fun setRaw(value: String): Builder {
            obj.raw = value
            return this
        }

        fun exit(): CookieEntity {
            return obj
        }
    }

    class Mapper : EntityMapper<CookieEntity> {
        override fun fromMap(map: Map<String, Any>): CookieEntity {
            // Goes through the map constructor, so ensureTypes and the maxage default apply.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: CookieEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * When conversion yields null, the original value is kept for that field.
     */
    fun ensureTypes(doc: Map<String, Any>): Map<String, Any> {
        val mDoc: MutableMap<String, Any> = HashMap()
        mDoc.putAll(doc)
        val sessionid: Any? = write(doc[ICookie.SESSIONID], String::class)
        if (sessionid != null) mDoc[ICookie.SESSIONID] = sessionid
        val maxage: Any? = write(doc[ICookie.MAXAGE], String::class)
        if (maxage != null) mDoc[ICookie.MAXAGE] = maxage
        val raw: Any? = write(doc[ICookie.RAW], String::class)
        if (raw != null) mDoc[ICookie.RAW] = raw
        return mDoc
    }

    private fun addDefaults(doc: MutableMap<String, Any>) {
        // The map cannot hold null, so this fires only when maxage is absent.
        if (doc[ICookie.MAXAGE] == null) {
            doc[ICookie.MAXAGE] = write<Any>("1070/01/01 00:00:00", String::class)!!
        }
    }

    private fun addConstants(doc: MutableMap<String, Any>) {}
    fun builder(): Builder {
        return Builder(this)
    }

    companion object {
        @JvmField
        val _ID = "_id"
        @JvmField
        val SESSIONID = "sessionid"
        @JvmField
        val MAXAGE = "maxage"
        @JvmField
        val RAW = "raw"

        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun create(): CookieEntity {
            // Has no _id, so toMap merges over mDoc alone.
            return CookieEntity(HashMap())
        }

        /**
         * Opens and creates a new document, does NOT persists
         *
         * @param id New or Excisting Document ID
         * @return instance of CookieEntity
         */
        @JvmStatic
        fun create(id: String): CookieEntity {
            // Falls back to a document holding only the id, and nothing is written until save.
            val doc = PersistenceConfig.getContext().getDocument(id, DB_NAME)
            return CookieEntity(doc ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any>): CookieEntity {
            return CookieEntity(map)
        }

        @JvmStatic
        fun findById(id: String): CookieEntity? {
            // Returns null when the document is absent, unlike create(id), which builds a new one.
            val entity = PersistenceConfig.getContext().getDocument(id, DB_NAME, INCLUDED_FILTER)
            return if (entity != null) CookieEntity(entity) else null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<CookieEntity> {
            // Missing documents are dropped, so the list can be shorter than ids.
            return PersistenceConfig.getContext().getDocuments(ids, DB_NAME, INCLUDED_FILTER)
                    .filterNotNull()
                    .map { CookieEntity(it) }
        }

        @JvmStatic
        fun <T : Any?> write(value: Any?, clazz: KClass<*>): T? {
            // With no handler registered for the class, the value is returned unchanged through an
            // unchecked cast.
            val handler = PersistenceConfig.getContext().typeConversions[clazz]
                    ?: return value as T?
            return handler.write(value) as T?
        }

        @JvmStatic
        fun <T : Any?> read(value: Any?, clazz: KClass<*>): T? {
            // Mirrors write and uses the same handler lookup.
            val handler = PersistenceConfig.getContext().typeConversions[clazz]
                    ?: return value as T?
            return handler.read(value) as T?
        }
    }
}
