/*
 * Maps one wishlist document, held in the store reached through b_2.a.b(), to typed properties. A
 * loaded or new document passes through ensureTypes and is bound as a snapshot. Property setters
 * and setAll only record pending edits, and getters read those edits ahead of the snapshot. save
 * builds the merged document with toMap, upserts it, and rebinds to the returned document, which
 * clears the edits. Builder and Mapper work on the same entity class.
 */
package com.zalrelio.marketplace.wishlist.persistence

import zalrelio.com.coachbasebinderapi.a_2
import zalrelio.com.coachbasebinderapi.b_2
import zalrelio.com.coachbasebinderapi.c_2
import kotlin.reflect.KClass

class StoredWishlistEntity(doc: Map<String, Any>) : StoredWishlist(), a_2, IStoredWishlist {

    /**
     * Snapshot from the last rebind; setters never touch it, and rebind replaces it with a fresh
     * map.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed by field name; a key mapped to null marks that field for removal in
     * toMap; rebind empties it.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    companion object {
        const val _ID = "_id"
        const val USER_IDENTIFIER = "user_identifier"
        const val WISHLIST_OFFER_IDS = "wishlist_offer_ids"
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun create(id: String): StoredWishlistEntity {
            // When nothing is stored under id, the new document holds only _ID, so the entity
            // already has its id before the first save.
            var existingDB: Map<String, Any?>? = b_2.a.b().getDocument(id, DB_NAME)
            if (existingDB == null) {
                val tempDB: MutableMap<String, Any?> = mutableMapOf()
                tempDB[_ID] = id
                existingDB = tempDB
            }
            @Suppress("UNCHECKED_CAST")
            return StoredWishlistEntity((existingDB as Map<String, Any>))
        }

        @JvmStatic
        fun findById(id: String): StoredWishlistEntity? {
            return b_2.a.b().getDocument(id, DB_NAME, INCLUDED_FILTER)?.let(::StoredWishlistEntity)
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<StoredWishlistEntity> {
            // Missing documents are dropped, so the result can be shorter than ids and no longer
            // line up with them by position.
            return b_2.a.b().getDocuments(ids, DB_NAME, INCLUDED_FILTER).filterNotNull().map(::StoredWishlistEntity)
        }

        // Applies the registered type conversion for the class, if any
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> read(value: Any?, clazz: KClass<*>): T? {
            // The cast is unchecked: a value of the wrong type is not caught here but fails later,
            // where T is used.
            val converter = b_2.a.b().getTypeConversions()[clazz]
            if (converter == null) {
                return value as T?
            }
            return converter.read(value) as T?
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> write(value: Any?, clazz: KClass<*>): T? {
            val converter = b_2.a.b().getTypeConversions()[clazz]
            if (converter == null) {
                return value as T?
            }
            return converter.write(value) as T?
        }

        @JvmStatic
        fun create(): StoredWishlistEntity {
            // No _ID is set, so delete does nothing and toMap skips the store lookup.
            return StoredWishlistEntity(HashMap<String, Any>())
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any>): StoredWishlistEntity {
            return StoredWishlistEntity(map)
        }
    }

    init {
        // rebind also starts with empty pending edits.
        rebind(ensureTypes(doc))
    }

    fun ensureTypes(doc: Map<String, Any>): Map<String, Any> {
        val doc2 = HashMap<String, Any>()
        doc2.putAll(doc)
        // A null result keeps the original entry; for example, an absent user_identifier with no
        // converter stays absent rather than becoming a null entry.
        var type: Any? = write<String>(doc[USER_IDENTIFIER], String::class)
        if (type != null) {
            doc2[USER_IDENTIFIER] = type
        }
        type = write<List<String>>(doc[WISHLIST_OFFER_IDS], String::class)
        if (type != null) {
            doc2[WISHLIST_OFFER_IDS] = type
        }
        return doc2
    }

    override var userIdentifier: String?
        get() = if (mDocChanges.containsKey(USER_IDENTIFIER)) {
            read(mDocChanges[USER_IDENTIFIER], String::class)
        } else if (mDoc.containsKey(USER_IDENTIFIER)) {
            read(mDoc[USER_IDENTIFIER], String::class)
        } else {
            null
        }
        set(value) {
            // Only records the edit; the snapshot changes when save rebinds.
            mDocChanges[USER_IDENTIFIER] = write<String>(value, String::class)
        }

    override var wishlistOfferIds: List<String>?
        get() = if (mDocChanges.containsKey(WISHLIST_OFFER_IDS)) {
            read(mDocChanges[WISHLIST_OFFER_IDS], String::class)
        } else if (mDoc.containsKey(WISHLIST_OFFER_IDS)) {
            read(mDoc[WISHLIST_OFFER_IDS], String::class)
        } else {
            null
        }
        set(value) {
            mDocChanges[WISHLIST_OFFER_IDS] = write<List<String>>(value, String::class)
        }

    fun rebind(doc: Map<String, Any?>) {
        // Copies into a new map, so later changes to the passed map are not seen here; clearing
        // the edits last discards any unsaved ones.
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    override val id: String?
        get() = mDoc[_ID] as String?

    @Throws(c_2::class)
    fun save() {
        // If upsertDocument throws, rebind is skipped and the pending edits survive for a retry.
        rebind(b_2.a.b().upsertDocument(toMap(), id, get_dbName()))
    }

    override fun setAll(map: Map<String, Any>) {
        // Values go in without write conversion and are read back through read.
        mDocChanges.putAll(map)
    }

    // Stored document with the pending changes applied; null values remove keys
    override fun toMap(): Map<String, Any> {
        val id = this.id
        // The current stored copy is the base, and mDoc is used only when there is no id or no
        // stored copy. For example, stored {_id:w1, user_identifier:u} with edits
        // {user_identifier:null, wishlist_offer_ids:[o1]} gives {_id:w1, wishlist_offer_ids:[o1]}.
        val doc = if (id == null) null else b_2.a.b().getDocument(id, get_dbName())
        val tempDoc = LinkedHashMap<String, Any?>()
        tempDoc.putAll(doc ?: mDoc)
        for ((key, value) in mDocChanges) {
            if (value == null) {
                tempDoc.remove(key)
            } else {
                tempDoc[key] = value
            }
        }
        @Suppress("UNCHECKED_CAST")
        return tempDoc as Map<String, Any>
    }

    private fun addConstants(db: MutableMap<String, Any?>) {
        return
    }

    private fun addDefaults(db: MutableMap<String, Any?>) {
        return
    }

    fun builder(): Builder {
        // Builder edits this same instance, not a copy.
        return Builder(this)
    }

    @Throws(c_2::class)
    fun delete() {
        val id = this.id
        if (id != null) {
            b_2.a.b().deleteDocument(id, get_dbName())
        }
    }

    fun get_dbName(): String {
        return DB_NAME
    }

    class Mapper : zalrelio.com.coachbasebinderapi.mapify.a_2<StoredWishlistEntity> {

        override fun fromMap(map: Map<String, Any>): StoredWishlistEntity {
            // Goes through the constructor, so ensureTypes applies to the incoming map.
            return StoredWishlistEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: StoredWishlistEntity): Map<String, Any> {
            // Includes the store lookup and pending edits from the entity's toMap.
            return obj.toMap()
        }
    }

    class Builder(parent: StoredWishlistEntity) {

        val obj: StoredWishlistEntity = parent

        fun setUserIdentifier(value: String): StoredWishlistEntity.Builder {
            obj.userIdentifier = value
            return this
        }

        fun setWishlistOfferIds(value: List<String>): StoredWishlistEntity.Builder {
            obj.wishlistOfferIds = value
            return this
        }

        /**
         * Returns the edited entity, whose changes persist only after save.
         */
        fun exit(): StoredWishlistEntity {
            return obj
        }
    }
}
