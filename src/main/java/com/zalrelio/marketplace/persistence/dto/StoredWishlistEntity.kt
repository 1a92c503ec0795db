/*
 * Wraps one wishlist document as a map and records edits separately until they are saved. mDoc
 * holds the document as last bound, and mDocChanges holds pending edits. Getters read a pending
 * edit first and fall back to mDoc. Setters pass values through the context's type converters into
 * mDocChanges. save merges the edits over the stored copy, upserts the result and rebinds to it,
 * which clears the pending edits. The companion finders and factories build entities from
 * documents fetched through PersistenceConfig.
 */
package com.zalrelio.marketplace.persistence.dto

import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import zalrelio.com.coachbasebinderapi.MapSupport

import kotlin.reflect.KClass


class StoredWishlistEntity(doc: Map<String, Any>) : StoredWishlist(), MapSupport, IStoredWishlist {
    /**
     * Snapshot of the document as last bound. rebind replaces it and never edits it in place.
     */
    private var mDoc: MutableMap<String, Any> = HashMap()

    /**
     * Pending edits keyed by field name. A null value means the key is removed when toMap builds
     * the merged document.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    val _dbName: String
        get() = DB_NAME

    init {
        // Incoming values are converted before binding, so mDoc holds the written form that the
        // getters later read back.
        rebind(ensureTypes(doc))
    }

    override fun getUserIdentifier(): String? {
        if (mDocChanges.containsKey(IStoredWishlist.USER_IDENTIFIER)) {
            return read<String>(mDocChanges.get(IStoredWishlist.USER_IDENTIFIER), String::class)
        } else if (mDoc.containsKey(IStoredWishlist.USER_IDENTIFIER)) {
            return read<String>(mDoc.get(IStoredWishlist.USER_IDENTIFIER), String::class)
        } else {
            return null
        }
    }

    override fun setUserIdentifier(userIdentifier: String?) {
        mDocChanges.put(IStoredWishlist.USER_IDENTIFIER, write<String>(userIdentifier, String::class))
    }

    override fun getWishlistOfferIds(): List<String?>? {
        if (mDocChanges.containsKey(IStoredWishlist.WISHLIST_OFFER_IDS)) {
            return read<List<String?>>(mDocChanges.get(IStoredWishlist.WISHLIST_OFFER_IDS), String::class)
        } else if (mDoc.containsKey(IStoredWishlist.WISHLIST_OFFER_IDS)) {
            return read<List<String?>>(mDoc.get(IStoredWishlist.WISHLIST_OFFER_IDS), String::class)
        } else {
            return null
        }
    }

    override fun setWishlistOfferIds(wishlistOfferIds: List<String?>?) {
        mDocChanges.put(IStoredWishlist.WISHLIST_OFFER_IDS, write<List<*>?>(wishlistOfferIds, String::class))
    }

    /**
     * Reads only mDoc, so an _id that setAll placed in pending edits is not returned until save
     * rebinds to the merged map.
     */
    fun getId(): String? {
        return mDoc.get(_ID) as String?
    }

    fun builder(): Builder {
        return Builder(this)
    }

    @Throws(CoachBinderException::class)
    fun save() {
        val savedDoc = toMap()
        // If getId() is null, the upsert receives a null id.
        PersistenceConfig.getContext().upsertDocument(savedDoc, getId(), _dbName)
        // Makes the merged map the new snapshot and drops the pending edits, so later getters see
        // the saved values.
        rebind(savedDoc)
    }

    @Throws(CoachBinderException::class)
    fun delete() {
        // Does nothing without an id. Local state is left as it is either way.
        getId()?.let { PersistenceConfig.getContext().deleteDocument(it, _dbName) }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val safeDoc = HashMap<String, Any>()
        // Keys other than the two known fields are copied through unchanged.
        safeDoc.putAll(doc)
        var tmpValue: Any? = null
        tmpValue = write(doc.get(IStoredWishlist.USER_IDENTIFIER), String::class)
        // If write yields null, the original entry from the copy stays in place.
        tmpValue?.let { safeDoc.put(IStoredWishlist.USER_IDENTIFIER, it) }
        tmpValue = write(doc.get(IStoredWishlist.WISHLIST_OFFER_IDS), String::class)
        tmpValue?.let { safeDoc.put(IStoredWishlist.WISHLIST_OFFER_IDS, it) }
        return safeDoc
    }

    fun rebind(doc: Map<String, Any>) {
        // Copies into a fresh map, so later changes to the caller's map do not reach mDoc.
        mDoc = HashMap<String, Any>()
        mDoc.putAll(doc)
        // Set default values
        addDefaults(mDoc)
        // Set constant values
        addConstants(mDoc)
        mDocChanges = HashMap<String, Any?>()
    }

    private fun addDefaults(doc: MutableMap<String, Any>) {
        // No default values for this entity
    }

    private fun addConstants(doc: MutableMap<String, Any>) {
        // No constant values for this entity
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        var result: T? = null
        // The converter is looked up on every call by KClass. Without one, the value is cast
        // unchecked to the erased T, so any type mismatch only shows up where the caller uses the
        // result.
        val converter = PersistenceConfig.getContext().getTypeConversions().get(clazz) as TypeConversion?
        if (converter == null) {
            result = value as T?
        } else {
            result = converter.read(value) as T?
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        var result: T? = null
        val converter = PersistenceConfig.getContext().getTypeConversions().get(clazz) as TypeConversion?
        if (converter == null) {
            result = value as T?
        } else {
            result = converter.write(value) as T?
        }
        return result
    }

    override fun toMap(): MutableMap<String, Any> {
        // With an id, the merge starts from the freshly stored document, so untouched fields
        // reflect the database rather than mDoc. It falls back to mDoc when there is no id or the
        // store returns null. For example, stored {_id:"a", user_identifier:"u1"} plus the edit
        // {wishlist_offer_ids:["o1"]} gives all three keys.
        val doc = getId()?.let { PersistenceConfig.getContext().getDocument(it, _dbName) } ?: mDoc
        val targetDoc = LinkedHashMap<String, Any>()
        if (doc != null) {
            targetDoc.putAll(doc)
        }
        for (re in mDocChanges.entries) {
            if (re.value == null) {
                targetDoc.remove(re.key)
            } else {
                targetDoc.put(re.key, re.value!!)
            }
        }
        return targetDoc
    }

    /**
     * Bypasses the type converters. Null values delete their keys on the next toMap.
     */
    fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    class Mapper : EntityMapper<StoredWishlistEntity> {
        override fun toMap(obj: StoredWishlistEntity): MutableMap<String, Any> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any>): StoredWishlistEntity {
            // Goes through create(map), so the values pass ensureTypes like any other
            // construction.
            return create(map.toMutableMap())
        }
    }

    /**
     * Edits the parent entity in place rather than a copy, and exit returns that same instance.
     */
    class Builder(parent: StoredWishlistEntity) {
        val obj: StoredWishlistEntity
        init {
            obj = parent
        }
        fun setUserIdentifier(value: String): Builder {
            obj.setUserIdentifier(value)
            return this
        }
        fun setWishlistOfferIds(value: List<String?>): Builder {
            obj.setWishlistOfferIds(value)
            return this
        }
        fun exit(): StoredWishlistEntity {
            return obj
        }
    }

    companion object {
        /**
         * Same key strings as IStoredWishlist, plus the document id key.
         */
        const val _ID = "_id"
        const val USER_IDENTIFIER = "user_identifier"
        const val WISHLIST_OFFER_IDS = "wishlist_offer_ids"

        @JvmStatic
        fun findById(id: String): StoredWishlistEntity? {
            // Returns null when the store has no document for the id.
            val doc = PersistenceConfig.getContext().getDocument(id, DB_NAME)
            var obj: StoredWishlistEntity? = null
            if (doc != null) {
                obj = StoredWishlistEntity(doc)
            }
            return obj
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<StoredWishlistEntity> {
            // Missing ids are dropped, so the result can be shorter than ids and its positions do
            // not line up with them.
            val res = PersistenceConfig.getContext().getDocuments(ids, DB_NAME).filterNotNull()
            val result = ArrayList<StoredWishlistEntity>()
            for (doc in res) {
                result.add(StoredWishlistEntity(doc))
            }
            return result
        }

        @JvmStatic
        fun create(): StoredWishlistEntity {
            // Starts with no id, so a later save upserts with a null id.
            return StoredWishlistEntity(HashMap<String, Any>())
        }

        @JvmStatic
        fun create(id: String): StoredWishlistEntity {
            // An existing document is loaded rather than replaced.
            val dbDoc = PersistenceConfig.getContext().getDocument(id, DB_NAME)
            // An unknown id starts a new document carrying only that id
            return StoredWishlistEntity(dbDoc ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any>): StoredWishlistEntity {
            return StoredWishlistEntity(map)
        }
    }
}
