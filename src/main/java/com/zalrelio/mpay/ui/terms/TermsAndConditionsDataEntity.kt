/*
 * Wraps one key-value document from the "klapp_preferences_db" store as a typed object that holds
 * the accepted terms version. Reads come from a loaded snapshot with a map of pending edits laid
 * over it. Setters and setAll write only to the pending map, and nothing reaches the store until
 * save merges both, upserts the result and rebinds to what the connector returns. The companion
 * builds instances from a map, an id or a lookup, and Mapper converts instances through the same
 * constructor and toMap.
 */
package com.zalrelio.mpay.ui.terms

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(TermsAndConditionsDataEntity.Mapper::class)
public class TermsAndConditionsDataEntity : TermsAndConditionsData, IEntity, ITermsAndConditionsData,MandatoryCheck {

      

    /**
     * Chains setter calls on an existing entity; exit runs validate and hands back that same
     * instance.
     */
    public class Builder
        public constructor(parent : TermsAndConditionsDataEntity) {

        public val obj : TermsAndConditionsDataEntity = parent

        public fun exit() : TermsAndConditionsDataEntity {
            obj.validate()
            return obj
        }

        
public fun setAcceptedTermsAndConditionsVersion(value: String ) : Builder { obj.acceptedTermsAndConditionsVersion = value; return this }
      }

    /**
     * Holds the last loaded or saved snapshot; rebind replaces it wholesale.
     */
    private var mDoc : MutableMap<String,Any> = HashMap<String, Any>()
    /**
     * Holds pending edits keyed by field name; a null value marks the key for removal when toMap
     * merges.
     */
    private var mDocChanges : MutableMap<String,Any?> = HashMap<String, Any?>()
    /**
     * Resets to a fresh snapshot and drops all pending edits, so anything set but not yet saved is
     * lost.
     */
    public fun rebind(doc : Map<String,Any>) {
        mDoc = HashMap<String, Any>()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap<String, Any?>()
    }

    public fun ensureTypes(doc : Map<String,Any>) : Map<String,Any> {
        return HashMap<String,Any>().apply{ putAll(doc) as Unit }
    }

    private fun addConstants(map : MutableMap<String,Any>) {
            }

    private fun addDefaults(map : MutableMap<String,Any>) {
        for (entry in LinkedHashMap<String, Any?>().filter { it.value != null }.mapValues { it.value!! }) {
            map[entry.key] = entry.value
        }
    }

    

        public override fun validate() {
                    
    }

        public fun builder() : Builder {
        return Builder(this)
    }

    public constructor(doc : Map<String,Any>) {
        rebind(ensureTypes(doc))
    }

    public override var acceptedTermsAndConditionsVersion : String?
             get() {
                 // pending changes take precedence over the stored document
                 val value = if (mDocChanges.containsKey(ACCEPTED_TERMS_AND_CONDITIONS_VERSION)) mDocChanges[ACCEPTED_TERMS_AND_CONDITIONS_VERSION] else mDoc[ACCEPTED_TERMS_AND_CONDITIONS_VERSION]
                 // A pending null hides the stored value, so after setting null the getter returns
                 // null even before save. A value that is not a String is reported to
                 // PersistenceConfig.onTypeConversionError and read as null.
                 if (value != null) {
                     try {
                         return value as String
                     } catch (e: Exception) {
                         PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ACCEPTED_TERMS_AND_CONDITIONS_VERSION, value, String::class))
                     }
                 }
                 return null
             }
       set(value) {
                 mDocChanges[ACCEPTED_TERMS_AND_CONDITIONS_VERSION] = value
             }
    

    /**
     * Read only from the snapshot, so an _id staged through setAll does not show here until save
     * rebinds.
     */
    override val id: String? get() {
        return mDoc[_ID] as String?
    }

    

    public fun get_dbName() : String { return "klapp_preferences_db" }

    /**
     * Entries are staged as pending edits and override snapshot values under the same key.
     */
    public override fun setAll(map : Map<String,Any>) {
        mDocChanges.putAll(map)
    }

    public override fun toMap() : Map<String,Any> {
        // With an id, the currently stored document is fetched again and used as the base, falling
        // back to the snapshot if the connector finds none; without an id the snapshot is the
        // base.
        val doc = id?.let { PersistenceConfig.connector.getDocument( it, get_dbName() ) }?: mDoc
        val result = LinkedHashMap<String,Any>().apply{ putAll(doc) }
        // For example, a snapshot {a=1, b=2} with edits {b=null, c=3} yields {a=1, c=3}.
        mDocChanges?.forEach { if (it.value == null) { result.remove(it.key) } else { result[it.key] = it.value!! } }
        return result
    }

    @Throws(PersistenceException::class)
    public fun save() {
        toMap().apply{ validate() }.let {
            val id = id
            // Passes the current id, null for a new document, to the upsert; the returned document
            // becomes the new snapshot and the pending edits are cleared.
            rebind(PersistenceConfig.connector.upsertDocument(it, id, get_dbName()))
        }
    }

    @Throws(PersistenceException::class)
    public fun delete() {
        var id = id
        // Without an _id nothing is deleted and no call reaches the connector; the in-memory state
        // is left unchanged in either case.
        if (id != null) {
            PersistenceConfig.connector.deleteDocument(id, get_dbName())
        }
    }

    public companion object  : CrystalCreator<TermsAndConditionsDataEntity,Any>() {

        @JvmField
        public val _ID : String = "_id"
        
        @JvmField
        public val ACCEPTED_TERMS_AND_CONDITIONS_VERSION : String = "acceptedTermsAndConditionsVersion"
        
        public val INCLUDED_FILTER : List<String>? = null

        @JvmStatic
        public override fun create() : TermsAndConditionsDataEntity {
            return TermsAndConditionsDataEntity(mapOf( ))
        }

        @JvmStatic
        public override fun create(map: Map<String, Any>): TermsAndConditionsDataEntity {
            return TermsAndConditionsDataEntity(map)
        }

        @JvmStatic
        public fun create(id : String) : TermsAndConditionsDataEntity {
            // When no stored document exists, starts from a map holding only the _id, so a later
            // save writes under that id.
            return TermsAndConditionsDataEntity(PersistenceConfig.connector.getDocument( id,  "klapp_preferences_db") ?: mapOf(_ID to id))
        }

        @JvmStatic
        public fun findById(id : String) : TermsAndConditionsDataEntity?  {
            // Returns null when the id is not stored, unlike create(id).
            return PersistenceConfig.connector.getDocument( id,  "klapp_preferences_db", INCLUDED_FILTER)?.let{ TermsAndConditionsDataEntity( it) }
        }

        @JvmStatic
        public fun findByIds(ids : List<String>) : List<TermsAndConditionsDataEntity> {
            // Ids with no stored document are dropped, so the result can be shorter than the input
            // list.
            return PersistenceConfig.connector.getDocuments( ids,  "klapp_preferences_db", INCLUDED_FILTER).filterNotNull().map{  TermsAndConditionsDataEntity( it) }
        }

           }

    /**
     * Converts through create and the entity's own toMap, so the mapped output includes pending
     * edits and, with an id, the freshly fetched document.
     */
    public class Mapper : IMapifyable<TermsAndConditionsDataEntity> {

        override fun fromMap(map: Map<String, Any>): TermsAndConditionsDataEntity {
            return create(map.toMap())
        }

        override fun toMap(obj: TermsAndConditionsDataEntity): Map<String, Any> {
            return obj.toMap()
        }

    }

    }
