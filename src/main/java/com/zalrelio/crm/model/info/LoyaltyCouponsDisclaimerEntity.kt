/*
 * Wraps one store_db document that holds a coupons disclaimer string. Loaded fields live in mDoc
 * and unsaved edits in mDocChanges. Companion lookups fetch maps through PersistenceConfig's
 * connector and pass them to the constructor, which copies them and calls rebind. The setter,
 * setAll and Builder only stage edits, and the getter reads a staged edit first. save merges
 * through toMap, upserts the result, then rebinds to it, which clears the staged edits.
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

/**
 * Entity that represents document with disclaimer for coupons
 */
@Mapifyable(LoyaltyCouponsDisclaimerEntity.Mapper::class)
class LoyaltyCouponsDisclaimerEntity : LoyaltyCouponsDisclaimer, IEntity, ILoyaltyCouponsDisclaimer, MandatoryCheck {

    companion object : CrystalCreator<LoyaltyCouponsDisclaimerEntity, Any>() {
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun findById(id: String): LoyaltyCouponsDisclaimerEntity? {
            // If nothing is stored under the id, this returns null, unlike create(id), which
            // builds an entity anyway.
            val doc = PersistenceConfig.getConnector().getDocument(id, "store_db", INCLUDED_FILTER) ?: return null
            return LoyaltyCouponsDisclaimerEntity(doc)
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyCouponsDisclaimerEntity> {
            // Missing documents are dropped, so three ids with one absent yield two entities, and
            // positions need not match the ids.
            return PersistenceConfig.getConnector().getDocuments(ids, "store_db", INCLUDED_FILTER).filterNotNull().map { LoyaltyCouponsDisclaimerEntity(it) }
        }

        @JvmStatic
        fun create(id: String): LoyaltyCouponsDisclaimerEntity {
            // With nothing stored, the entity starts from a map holding only _id, so id is already
            // set for a later save or delete.
            val doc = PersistenceConfig.getConnector().getDocument(id, "store_db") ?: mapOf(_ID to id)
            return LoyaltyCouponsDisclaimerEntity(doc)
        }

        @JvmStatic
        override fun create(): LoyaltyCouponsDisclaimerEntity {
            return LoyaltyCouponsDisclaimerEntity(HashMap<String, Any>())
        }

        @JvmStatic
        override fun create(map: MutableMap<String, Any>): LoyaltyCouponsDisclaimerEntity {
            return LoyaltyCouponsDisclaimerEntity(map)
        }

        const val COUPONS_DISCLAIMER = "couponsDisclaimer"

        const val _ID = "_id"
    }

    private var mDoc: MutableMap<String, Any> = HashMap()
    /**
     * Holds staged edits. A null value marks a key for removal when toMap merges.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    override val id: String?
        get() = mDoc[_ID] as String?

    override var couponsDisclaimer: String?
        get() {
            // A pending change wins over the loaded value; a pending null reads as null.
            val value = if (mDocChanges.containsKey(COUPONS_DISCLAIMER)) mDocChanges[COUPONS_DISCLAIMER] else mDoc[COUPONS_DISCLAIMER]
            // A stored value of another type makes the cast throw. The error is reported and the
            // getter returns null, so a stored number reads as null.
            if (value != null) {
                try {
                    return value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, COUPONS_DISCLAIMER, value, String::class)
                    )
                }
            }
            return null
        }
        set(v) {
            mDocChanges[COUPONS_DISCLAIMER] = v
        }

    val _dbName: String
        get() = "store_db"

    @Throws(PersistenceException::class)
    fun save() {
        val body = toMap()
        this.validate()

        // Rebinding to the upsert result replaces mDoc and empties mDocChanges, so the same edits
        // are not merged again on the next save.
        rebind(PersistenceConfig.getConnector().upsertDocument(body, id, "store_db"))
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // Without an id, nothing is deleted and the local maps stay as they are.
        id?.apply { PersistenceConfig.getConnector().deleteDocument(this, "store_db") }
    }

    override fun toMap(): Map<String, Any> {
        // When id is set, the base is re-read from the connector. It falls back to mDoc when there
        // is no id or nothing is stored.
        val curDoc = id?.let { PersistenceConfig.getConnector().getDocument(it, "store_db") } ?: mDoc ?: HashMap()

        val mapRet = LinkedHashMap<String, Any>()
        mapRet.putAll(curDoc)

        // Example: stored {_id: a, couponsDisclaimer: x} with a staged couponsDisclaimer = null
        // merges to {_id: a}.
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
        this.mDoc = HashMap<String, Any>()
        addDefaults(this.mDoc)
        mDoc.putAll(doc)
        addConstants(this.mDoc)
        mDocChanges = HashMap<String, Any?>()
    }

    override fun validate() {
    }

    class Mapper: IMapifyable<LoyaltyCouponsDisclaimerEntity> {

        override fun fromMap(map: Map<String, Any>): LoyaltyCouponsDisclaimerEntity {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyCouponsDisclaimerEntity): Map<String, Any> {
            return obj.toMap()
        }

    }

    override fun setAll(map: Map<String, Any>) {
        // Entries are staged as given, under any key. Since the map holds no nulls, setAll cannot
        // stage a removal.
        mDocChanges.putAll(map)
    }

    constructor(doc: Map<String, Any>) {
        // ensureTypes copies the map, so later changes to the caller's map do not reach mDoc.
        rebind(ensureTypes(doc))
    }

    /**
     * Builder changes the parent entity in place. exit runs validate but does not save.
     */
    class Builder(parent: LoyaltyCouponsDisclaimerEntity) {
        val obj: LoyaltyCouponsDisclaimerEntity = parent

        fun setCouponsDisclaimer(value: String): Builder {
            obj.couponsDisclaimer = value
            return this
        }

        fun exit(): LoyaltyCouponsDisclaimerEntity {
            obj.validate()
            return obj
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }
}
