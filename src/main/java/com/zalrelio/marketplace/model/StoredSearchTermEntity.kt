/*
 * Wraps one map-shaped document, keyed by _id, whose only typed field is search_terms. Loaded
 * values live in mDoc, while setter writes and setAll collect in mDocChanges, and reads prefer a
 * pending change. save builds a merged map with toMap, upserts it under DB_NAME through b_2.b.b(),
 * and then rebinds, so the merged map becomes the baseline and pending changes clear. The
 * companion factories fetch documents by id, and Builder and Mapper route through the same
 * constructor and toMap.
 */
package com.zalrelio.marketplace.model

import f.a.c.a
import f.a.c.b_2
import f.a.c.c_2
import f.a.c.d_2

import kotlin.reflect.KClass

class StoredSearchTermEntity
    constructor
    (
    doc: Map<String, Any?>
)
: StoredSearchTerm()
, a
, IStoredSearchTerm
{
    // Baseline document as loaded or last saved; rebind replaces it wholesale.
    private var mDoc: MutableMap<String, Any?> = HashMap()
        
    // Edits made since the last rebind; a null value marks that key for removal in toMap.
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    val _dbName: String
            get()
    {
        return DB_NAME
    }

    val id: String?
            get()
            = mDoc[_ID] as String?
    
    override var searchTerms: List<String>?
            get()
            {
                // A pending change wins over the loaded value, and even a pending null stops the
                // fallback to mDoc.
                if (mDocChanges.containsKey(SEARCH_TERMS)) return read<List<String>>(mDocChanges[SEARCH_TERMS], String::class)
                if (mDoc.containsKey(SEARCH_TERMS)) return read<List<String>>(mDoc[SEARCH_TERMS], String::class)
                return null
            }
            set(newVal)
            {
                // Setting null records a removal rather than deleting the key, so the next save
                // drops search_terms.
                mDocChanges[SEARCH_TERMS] = write(newVal, String::class)
            }
    
    init
    {
        rebind(ensureTypes(doc))
    }
    
    fun rebind(doc: Map<String, Any?>)
    {
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }
    
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?>
    {
        val res = HashMap<String, Any?>()
        res.putAll(doc)
        
        run {
            val v = doc[SEARCH_TERMS]
            // Runs search_terms through write; if that yields null, res keeps the original value
            // from doc.
            val fixedValue = write<Any>(v, String::class)
            if (fixedValue != null)
            {
                res[SEARCH_TERMS] = fixedValue
            }
        }
        return res
    }
    
    private fun addConstants(map: MutableMap<String, Any?>) {    
            
        
        
    }    
    
    private fun addDefaults(map: MutableMap<String, Any?>) {    
            
        
        
    }    
    
    
    fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }
    
    @Throws(c_2::class)
    fun save()
    {
        // After the upsert, rebind makes the merged map the baseline and empties mDocChanges, so
        // saving again without edits writes the same map.
        val doc = toMap()
        b_2.b.b().upsertDocument(doc, id, DB_NAME)
        rebind(doc)
    }
    
    @Throws(c_2::class)
    fun delete()
    {
        // Does nothing when there is no _id, and local state is left untouched either way.
        id?.let { b_2.b.b().deleteDocument(it, DB_NAME) }
    }
    
    override fun toMap(): Map<String, Any?>
    {
        // Starts from the freshly fetched stored copy when one exists, so fields stored since this
        // entity loaded are kept and only pending keys overwrite them.
        var map = if (id != null) {
            b_2.b.b().getDocument(id!!, DB_NAME)
        } else null
        if (map == null) {
            // Cope with the edge case when trying to save an entity that was just
            // constructed but not persisted yet - as if it had been persisted btw.
            map = mDoc
        }
            
        val o = LinkedHashMap<String, Any?>()
        o.putAll(map)
        // Example: stored {_id: x, search_terms: [a]} with pending {search_terms: null} yields
        // {_id: x}, while pending [b] yields {_id: x, search_terms: [b]}.
        for ((key, value) in mDocChanges) {
            if (value == null) {
                o.remove(key)
            } else {
                o[key] = value
            }
        }
        return o
    }
    
    companion object
    {
        @JvmField val _ID: String = "_id"
        @JvmField val SEARCH_TERMS: String = "search_terms"
        
        @JvmStatic
        fun create(id: String): StoredSearchTermEntity
        {
            // If no document is found, returns an unsaved entity holding only the given _id, so a
            // later save upserts under that id.
            val doc = b_2.b.b().getDocument(id, DB_NAME)
            return if (doc != null) StoredSearchTermEntity(doc) else
                StoredSearchTermEntity(hashMapOf(_ID to id))
        }

        @JvmStatic
        fun findById(id: String): StoredSearchTermEntity?
        {
            val doc = b_2.b.b().getDocument(id, DB_NAME)
            return doc?.let { StoredSearchTermEntity(it) }
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<StoredSearchTermEntity>
        {
            // filterNotNull drops ids with no document, so the result can be shorter than ids.
            return b_2.b.b().getDocuments(ids, DB_NAME)
                .filterNotNull()
                .map { StoredSearchTermEntity(it) }
        }
        
        @JvmStatic
        fun create(): StoredSearchTermEntity
        {
            return StoredSearchTermEntity(HashMap())
        }    
        
        @JvmStatic
        fun create(map: MutableMap<String, Any?>): StoredSearchTermEntity
        {
            return StoredSearchTermEntity(map)
        }    
        
        
    }
        
    fun builder(): Builder
    {
        return StoredSearchTermEntity.Builder(this)
    }

    class Builder
        constructor(val obj: StoredSearchTermEntity)
    {
        fun exit(): StoredSearchTermEntity
        {
            return obj
        }
        
        fun setSearchTerms(value: List<String>): Builder
        {
            obj.searchTerms = value
            return this
        }
    }

    
    class Mapper: f.a.c.e.a<StoredSearchTermEntity>
    {
        override fun fromMap(map: Map<String, Any?>): StoredSearchTermEntity {return StoredSearchTermEntity.create(map.toMutableMap())}
        override fun toMap(obj: StoredSearchTermEntity): Map<String, Any?>{return obj.toMap()}
        
    }

    
    fun <T> read(value: Any?, clazz: KClass<*>): T?
    {
        // With no converter registered for clazz, the value is only cast and returned as stored.
        val converter = b_2.b.b().typeConversions[clazz] as d_2<T>?
        return if (converter == null) value as T? else converter.read(value) as T?
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T?
    {
        // Mirrors read, but applies the converter's write direction, which is used before values
        // enter the maps.
        val converter = b_2.b.b().typeConversions[clazz] as d_2<T>?
        return if (converter == null) value as T? else converter.write(value) as T?
    }
    
    
}
