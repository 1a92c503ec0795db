/*
 * Holds the loyalty preferences document of klapp_preferences_db, whose one string field is
 * disclaimerList, as a loaded map plus a map of pending edits. Lookups in the companion read
 * through PersistenceConfig's connector and build entities through the constructor's rebind. Edits
 * from the setter, setAll or Builder stay pending until save. save merges them in toMap, upserts
 * the result and rebinds to it.
 */
package com.zalrelio.crm.model.info

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(LoyaltyEntity.Mapper::class)
class LoyaltyEntity : Loyalty, IEntity, ILoyalty, MandatoryCheck {

    companion object : CrystalCreator<LoyaltyEntity, Any>() {
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun findById(id: String): LoyaltyEntity? {
            // Returns null rather than a blank entity when the id has no document.
            val doc = PersistenceConfig.getConnector().getDocument(id, "klapp_preferences_db", INCLUDED_FILTER) ?: return null
            return LoyaltyEntity(doc)
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyEntity> {
            // Null results are filtered out, so the list can be shorter than ids.
            return PersistenceConfig.getConnector().getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER).filterNotNull().map { LoyaltyEntity(it) }
        }

        @JvmStatic
        fun create(id: String): LoyaltyEntity {
            // Falls back to a map containing just _id, so the new entity already has an id.
            val doc = PersistenceConfig.getConnector().getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id)
            return LoyaltyEntity(doc)
        }

        @JvmStatic
        override fun create(): LoyaltyEntity {
            // This entity has no _id. Its id reads as null, delete skips the connector, and save
            // hands a null id to upsertDocument.
            return LoyaltyEntity(HashMap<String, Any>())
        }

        @JvmStatic
        override fun create(map: MutableMap<String, Any>): LoyaltyEntity {
            return LoyaltyEntity(map)
        }

        const val DISCLAIMER_LIST = "disclaimerList"

        const val _ID = "_id"
    }

    /**
     * Holds the last loaded or saved state. rebind replaces this map as a whole.
     */
    private var mDoc: MutableMap<String, Any> = HashMap()
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    override val id: String?
        get() = mDoc[_ID] as String?

    override var disclaimerList: String?
        get() {
            // A staged value, null included, is returned ahead of the loaded one.
            val value = if (mDocChanges.containsKey(DISCLAIMER_LIST)) mDocChanges[DISCLAIMER_LIST] else mDoc[DISCLAIMER_LIST]
            if (value != null) {
                try {
                    // If the stored type is wrong, the cast fails, the failure goes to
                    // onTypeConversionError, and null is returned.
                    return value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, DISCLAIMER_LIST, value, String::class)
                    )
                }
            }
            return null
        }
        set(v) {
            mDocChanges[DISCLAIMER_LIST] = v
        }

    val _dbName: String
        get() = "klapp_preferences_db"

    @Throws(PersistenceException::class)
    fun save() {
        val body = toMap()
        this.validate()

        // The upsert result becomes the new mDoc and pending edits are cleared.
        rebind(PersistenceConfig.getConnector().upsertDocument(body, id, "klapp_preferences_db"))
    }

    @Throws(PersistenceException::class)
    fun delete() {
        id?.apply { PersistenceConfig.getConnector().deleteDocument(this, "klapp_preferences_db") }
    }

    override fun toMap(): Map<String, Any> {
        // A fresh read of the stored document is the merge base when one exists. Otherwise mDoc is
        // used.
        val curDoc = id?.let { PersistenceConfig.getConnector().getDocument(it, "klapp_preferences_db") } ?: mDoc ?: HashMap()

        val mapRet = LinkedHashMap<String, Any>()
        mapRet.putAll(curDoc)

        // Pending nulls delete keys and other values overwrite. For example, base {disclaimerList:
        // a} with pending disclaimerList = b yields {disclaimerList: b}.
        for (en in mDocChanges) {
            if (en.value == null) {
                mapRet.remove(en.key)
            } else {
                mapRet[en.key] = en.value!!
            }
        }

        return mapRet
    }

    private fun addDefaults(doc: MutableMap<String, Any>) {
        val defaultsMap = LinkedHashMap<String, Any>()
        for (en in defaultsMap) {
            if (en.value != null) {
                doc[en.key] = en.value!!
            }
        }
    }

    private fun addConstants(doc: MutableMap<String, Any>) {

    }

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val ret = HashMap<String, Any>()
        ret.putAll(doc)

        return ret
    }

    fun rebind(doc: Map<String, Any>) {
        // A new map is built rather than clearing the old one. Defaults, loaded values and
        // constants are then layered in that order.
        this.mDoc = HashMap<String, Any>()
        addDefaults(this.mDoc)
        mDoc.putAll(doc)
        addConstants(this.mDoc)
        mDocChanges = HashMap<String, Any?>()
    }

    override fun validate() {
    }

    class Mapper: IMapifyable<LoyaltyEntity> {

        override fun fromMap(map: Map<String, Any>): LoyaltyEntity {
            // Builds from a copy of the map, with no database read.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyEntity): Map<String, Any> {
            return obj.toMap()
        }

    }

    constructor(doc: Map<String, Any>) {
        rebind(ensureTypes(doc))
    }

    override fun setAll(map: Map<String, Any>) {
        // Keys are staged unchecked. Because the values are non-null, this cannot remove a field.
        mDocChanges.putAll(map)
    }

    /**
     * Builder writes through to the parent it wraps.
     */
    class Builder(parent: LoyaltyEntity) {
        val obj: LoyaltyEntity = parent

        fun setDisclaimerList(value: String): Builder {
            obj.disclaimerList = value
            return this
        }

        fun exit(): LoyaltyEntity {
            obj.validate()
            return obj
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }
}
