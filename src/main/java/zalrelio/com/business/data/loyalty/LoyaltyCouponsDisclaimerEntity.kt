/*
 * Binds one stored document to a loyalty coupons disclaimer entity. The loaded map lives in mDoc
 * and edits collect in mDocChanges, and the couponsDisclaimer getter checks pending changes before
 * the loaded map. save builds the outgoing map in toMap, upserts it, then rebinds so that map
 * becomes the new baseline. Every constructor path passes its input through ensureTypes before
 * binding.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class LoyaltyCouponsDisclaimerEntity(doc: Map<String, Any>) : LoyaltyCouponsDisclaimer(), MapSupport, ILoyaltyCouponsDisclaimer {
    private var mDoc: MutableMap<String, Any> = HashMap()
    /**
     * Pending edits keyed by field name; a null value means toMap removes that field from the
     * outgoing map.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()
    override var couponsDisclaimer: String?
        get() {
        // A key in the changes wins even when its value is null, so after setting null the getter
        // returns null rather than the loaded value.
        return if (mDocChanges.containsKey(COUPONS_DISCLAIMER))
            read(mDocChanges[COUPONS_DISCLAIMER], String::class)
        else if (mDoc.containsKey(COUPONS_DISCLAIMER))
            read(mDoc[COUPONS_DISCLAIMER], String::class)
        else
            null
    }

        set(value) {
        mDocChanges[COUPONS_DISCLAIMER] = write(value, String::class)
    }

    fun getId(): String? {
        // A missing _id gives null; a non-string _id makes this cast throw ClassCastException.
        return mDoc[_ID] as String?
    }

    private fun addConstants(map: MutableMap<String, Any>) {}
    private fun addDefaults(map: MutableMap<String, Any>) {}
    val _dbName: String
        get() = "store_db"

    class Builder(parent: LoyaltyCouponsDisclaimerEntity) {
        val obj: LoyaltyCouponsDisclaimerEntity = parent
        /**
         * Writes straight into the parent, so the builder edits that same instance and nothing
         * reaches storage until save is called.
         */
        fun setCouponsDisclaimer(value: String): Builder {
            obj.couponsDisclaimer = value
            return this
        }

        fun exit(): LoyaltyCouponsDisclaimerEntity {
            return obj
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    // Reads a stored value through the type conversion registered for the class, if any.
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        if (conversion == null) {
            return value as T?
        }
        return conversion.read(value) as T?
    }

    // Prepares a value for storage through the type conversion registered for the class, if any.
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        if (conversion == null) {
            return value as T?
        }
        return conversion.write(value) as T?
    }

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val output: MutableMap<String, Any> = HashMap()
        output.putAll(doc)
        var type: Any?
        run {
            // A null result adds nothing, so the copied original value stays in place.
            type = write(doc[COUPONS_DISCLAIMER], String::class)
            if (type != null) {
                output[COUPONS_DISCLAIMER] = type
            }
        }
        return output
    }

    @Throws(CoachBinderException::class)
    fun save() {
        val doc: Map<String, Any> = toMap()
        PersistenceConfig.getContext().upsertDocument(doc, getId(), _dbName)
        // Makes the saved map the new baseline and empties mDocChanges, discarding the applied
        // edits.
        rebind(doc)
    }

    @Throws(CoachBinderException::class)
    fun delete() {
        val id = getId()
        // With no id the call does nothing; in either case the local maps are left unchanged.
        if (id != null) {
            PersistenceConfig.getContext().deleteDocument(id, _dbName)
        }
    }

    fun rebind(doc: Map<String, Any>) {
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    override fun toMap(): Map<String, Any> {
        val id = getId()
        // Reloading by id puts the changes on top of the latest stored copy instead of a possibly
        // stale mDoc; mDoc is used only when there is no id or no stored document.
        var existingDoc: Map<String, Any>? = if (id == null) null else PersistenceConfig.getContext().getDocument(id, _dbName)
        if (existingDoc == null) {
            existingDoc = mDoc
        }
        val doc: MutableMap<String, Any> = LinkedHashMap()
        doc.putAll(existingDoc!!)
        for ((key, value) in mDocChanges) {
            // For example, a stored {_id: "a", couponsDisclaimer: "x"} with couponsDisclaimer set
            // to null yields {_id: "a"}.
            if (value == null) {
                doc.remove(key)
            } else {
                doc[key!!] = value
            }
        }
        return doc
    }

    fun setAll(map: Map<String, Any>) {
        // Values skip the write conversion and replace earlier pending changes for the same keys.
        mDocChanges.putAll(map)
    }

    class Mapper : EntityMapper<LoyaltyCouponsDisclaimerEntity> {
        override fun fromMap(map: Map<String, Any>): LoyaltyCouponsDisclaimerEntity {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyCouponsDisclaimerEntity): Map<String, Any> {
            return obj.toMap()
        }
    }

    companion object {
        @JvmField
        val _ID = "_id"
        @JvmField
        val COUPONS_DISCLAIMER = "couponsDisclaimer"

        @JvmStatic
        fun create(id: String): LoyaltyCouponsDisclaimerEntity {
            val doc: Map<String, Any>? = PersistenceConfig.getContext().getDocument(id, "store_db")
            // Unlike findById, a missing document does not give null; the entity starts from a map
            // holding only the given id.
            return LoyaltyCouponsDisclaimerEntity(doc ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun findById(id: String): LoyaltyCouponsDisclaimerEntity? {
            val doc: Map<String, Any>? = PersistenceConfig.getContext().getDocument(id, "store_db")
            return if (doc != null) LoyaltyCouponsDisclaimerEntity(doc) else null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyCouponsDisclaimerEntity> {
            val list: MutableList<LoyaltyCouponsDisclaimerEntity> = ArrayList()
            // Ids with no stored document are dropped, so the result can be shorter than ids.
            for (doc in PersistenceConfig.getContext().getDocuments(ids, "store_db").filterNotNull()) {
                list.add(LoyaltyCouponsDisclaimerEntity(doc))
            }
            return list
        }

        @JvmStatic
        fun create(): LoyaltyCouponsDisclaimerEntity {
            return LoyaltyCouponsDisclaimerEntity(HashMap())
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any>): LoyaltyCouponsDisclaimerEntity {
            return LoyaltyCouponsDisclaimerEntity(map)
        }
    }

    /**
     * Must stay below the field initializers, which run in source order; placed earlier, its
     * rebind would be undone when mDoc and mDocChanges are reset to empty maps.
     */
    init {
        rebind(ensureTypes(doc))
    }
}
