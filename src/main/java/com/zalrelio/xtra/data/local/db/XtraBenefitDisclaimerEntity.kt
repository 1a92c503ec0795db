/*
 * Wraps one map-shaped document of the "xtra_db" database as a typed entity with three optional
 * string fields. mDoc holds the last loaded or saved state, and mDocChanges collects setter writes
 * until save. Getters read a pending change before the stored value. save merges both through
 * toMap, upserts via PersistenceConfig.connector and rebinds to the map the connector returns,
 * which clears pending changes. The companion loads or creates instances, Builder chains setters
 * on an existing instance, and Mapper converts to and from plain maps.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(XtraBenefitDisclaimerEntity.Mapper::class)
class XtraBenefitDisclaimerEntity(doc: Map<String, Any?>) : XtraBenefitDisclaimer(), IEntity,
    IXtraBenefitDisclaimer, MandatoryCheck {
    /**
     * Stored state; it is replaced only by rebind, never by setters.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending writes keyed by field name; a key with a null value means "remove this field".
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()
    val `_dbName`: String
        get() = "xtra_db"

    init {
        // The constructor map is copied first, so later changes to the caller's map do not reach
        // this entity.
        rebind(ensureTypes(doc))
    }

    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val res = HashMap<String, Any?>()
        res.putAll(doc)
        return res
    }

    /**
     * Order matters: defaults go in first so document values override them, constants go in last
     * so they win over both, and pending changes are discarded.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    /**
     * Only queues changes; nothing in mDoc or the database changes until save.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    /**
     * Prefers the current stored copy when an id exists and the connector finds it, else mDoc,
     * then overlays pending changes. For example, stored {a:1,b:2} with changes {b:null,c:3} gives
     * {a:1,c:3}.
     */
    override fun toMap(): Map<String, Any?> {
        val doc = if (id != null) {
            PersistenceConfig.connector.getDocument(id!!, `_dbName`)
        } else {
            null
        } ?: mDoc
        val res = mutableMapOf<String, Any?>()
        res.putAll(doc)
        // A null value among the pending changes removes the key
        mDocChanges.forEach { entry ->
            if (entry.value == null) {
                res.remove(entry.key)
            } else {
                res[entry.key] = entry.value
            }
        }
        return res
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        mutableMapOf<String, Any?>().forEach {
            if (it.value != null) {
                map[it.key] = it.value
            }
        }
    }

    private fun addConstants(map: MutableMap<String, Any?>) {}

    override fun validate() {
    }

    /**
     * Does nothing without an id; local state and pending changes are left as they are.
     */
    @Throws(PersistenceException::class)
    fun delete() {
        val id = id
        if (id != null) {
            PersistenceConfig.connector.deleteDocument(id, `_dbName`)
        }
    }

    /**
     * Builds the merged map before validating, then replaces all local state with the connector's
     * result, so id afterwards comes from that returned map.
     */
    @Throws(PersistenceException::class)
    fun save() {
        val doc = toMap()
        validate()
        rebind(PersistenceConfig.connector.upsertDocument(doc, id, `_dbName`))
    }

    /**
     * Reads mDoc only, so an _id queued through setAll stays invisible until save rebinds.
     */
    override val id: String?
        get() {
            return mDoc[_ID] as String?
        }

    override var xtraCouponsDisclaimer: String?
        get() {
            // A pending null reads as null here, as toMap drops the key.
            val value = if (mDocChanges.containsKey(XTRA_COUPONS_DISCLAIMER)) mDocChanges[XTRA_COUPONS_DISCLAIMER] else mDoc[XTRA_COUPONS_DISCLAIMER]
            // A value that is not a String is reported to PersistenceConfig.onTypeConversionError
            // and the getter then falls through to null.
            if (value != null) {
                try {
                    return value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, XTRA_COUPONS_DISCLAIMER, value, String::class)
                    )
                }
            }
            return null
        }
        set(xtraCouponsDisclaimer) {
            mDocChanges[XTRA_COUPONS_DISCLAIMER] = xtraCouponsDisclaimer
        }

    override var xtraProductsDisclaimer: String?
        get() {
            val value = if (mDocChanges.containsKey(XTRA_PRODUCTS_DISCLAIMER)) mDocChanges[XTRA_PRODUCTS_DISCLAIMER] else mDoc[XTRA_PRODUCTS_DISCLAIMER]
            if (value != null) {
                try {
                    return value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, XTRA_PRODUCTS_DISCLAIMER, value, String::class)
                    )
                }
            }
            return null
        }
        set(xtraProductsDisclaimer) {
            mDocChanges[XTRA_PRODUCTS_DISCLAIMER] = xtraProductsDisclaimer
        }

    override var xtraМоrеBenefitsDisclaimer: String?
        get() {
            val value = if (mDocChanges.containsKey(XTRAМОRЕBENEFITS_DISCLAIMER)) mDocChanges[XTRAМОRЕBENEFITS_DISCLAIMER] else mDoc[XTRAМОRЕBENEFITS_DISCLAIMER]
            if (value != null) {
                try {
                    return value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, XTRAМОRЕBENEFITS_DISCLAIMER, value, String::class)
                    )
                }
            }
            return null
        }
        set(xtraМоrеBenefitsDisclaimer) {
            mDocChanges[XTRAМОRЕBENEFITS_DISCLAIMER] = xtraМоrеBenefitsDisclaimer
        }

    companion object : CrystalCreator<XtraBenefitDisclaimerEntity, Any?>() {
        const val XTRA_COUPONS_DISCLAIMER = "xtraCouponsDisclaimer"
        const val XTRA_PRODUCTS_DISCLAIMER = "xtraProductsDisclaimer"
        const val XTRAМОRЕBENEFITS_DISCLAIMER = "xtra\u041c\u043er\u0435BenefitsDisclaimer"
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        override fun create(): XtraBenefitDisclaimerEntity {
            return XtraBenefitDisclaimerEntity(HashMap<String, Any?>())
        }

        @JvmStatic
        override fun create(map: Map<String, Any?>): XtraBenefitDisclaimerEntity {
            return XtraBenefitDisclaimerEntity(map)
        }

        /**
         * Returns null when the connector finds no document; INCLUDED_FILTER is passed as given.
         */
        @JvmStatic
        fun findById(id: String): XtraBenefitDisclaimerEntity? {
            return PersistenceConfig.connector.getDocument(id, "xtra_db", INCLUDED_FILTER)?.let {
                XtraBenefitDisclaimerEntity(
                    it
                )
            } ?: null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<XtraBenefitDisclaimerEntity> {
            // Missing documents are dropped, so the result can be shorter than ids and its
            // positions need not match them.
            return PersistenceConfig.connector.getDocuments(ids, "xtra_db", INCLUDED_FILTER).filterNotNull().map {
                XtraBenefitDisclaimerEntity(
                    it
                )
            }
        }

        /**
         * Loads the stored document if present; otherwise returns an unsaved entity holding only
         * _id, which nothing persists until save.
         */
        @JvmStatic
        fun create(id: String): XtraBenefitDisclaimerEntity {
            return PersistenceConfig.connector.getDocument(id, "xtra_db")?.let {
                XtraBenefitDisclaimerEntity(
                    it
                )
            } ?: create(mapOf(_ID to id))
        }

        const val _ID = "_id"
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Works on the parent instance itself, not a copy, so each setter call is immediately visible
     * on that entity.
     */
    class Builder(parent: XtraBenefitDisclaimerEntity) {
        val obj: XtraBenefitDisclaimerEntity = parent

        fun exit(): XtraBenefitDisclaimerEntity {
            // validate runs only here, not on each setter call.
            obj.validate()
            return obj
        }

        fun setXtraCouponsDisclaimer(value: String): Builder {
            obj.xtraCouponsDisclaimer = value
            return this
        }

        fun setXtraProductsDisclaimer(value: String): Builder {
            obj.xtraProductsDisclaimer = value
            return this
        }

        fun setXtraМоrеBenefitsDisclaimer(value: String): Builder {
            obj.xtraМоrеBenefitsDisclaimer = value
            return this
        }
    }

    class Mapper : IMapifyable<XtraBenefitDisclaimerEntity> {
        override fun fromMap(map: Map<String, Any?>): XtraBenefitDisclaimerEntity {
            // Goes through the companion's create, so the entity copies the given map.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: XtraBenefitDisclaimerEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
