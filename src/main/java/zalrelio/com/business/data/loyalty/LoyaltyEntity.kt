/*
 * Wraps a stored loyalty document whose only typed field is disclaimerList, kept in its own
 * database. Reads go through the pending-change map first and then the loaded document. Writes
 * stay local until save merges them over the stored copy and upserts the result. Factories in the
 * companion load by id, load in bulk, or start from a given or empty map.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class LoyaltyEntity(doc: Map<String, Any>) : Loyalty(), MapSupport, ILoyalty {
    private var mDoc: MutableMap<String, Any> = HashMap()
    /**
     * Holds unsaved edits; toMap applies them last, and rebind clears them.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()
    override var disclaimerList: String?
        get() {
        // Because containsKey is checked rather than the value, a pending null hides the loaded
        // disclaimerList.
        return if (mDocChanges.containsKey(DISCLAIMER_LIST))
            read(mDocChanges[DISCLAIMER_LIST], String::class)
        else if (mDoc.containsKey(DISCLAIMER_LIST))
            read(mDoc[DISCLAIMER_LIST], String::class)
        else
            null
    }

        set(value) {
        // The value is converted for storage now, so a pending change holds its stored form.
        mDocChanges[DISCLAIMER_LIST] = write(value, String::class)
    }

    fun getId(): String? {
        return mDoc[_ID] as String?
    }

    private fun addConstants(map: MutableMap<String, Any>) {}
    private fun addDefaults(map: MutableMap<String, Any>) {}
    val _dbName: String
        get() = "klapp_preferences_db"

    class Builder(parent: LoyaltyEntity) {
        val obj: LoyaltyEntity = parent
        /**
         * Each setter returns the builder so calls chain; exit hands back the entity, not a copy.
         */
        fun setDisclaimerList(value: String): Builder {
            obj.disclaimerList = value
            return this
        }

        fun exit(): LoyaltyEntity {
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
            // The conversion runs once at construction; a null converted value keeps what putAll
            // copied.
            type = write(doc[DISCLAIMER_LIST], String::class)
            if (type != null) {
                output[DISCLAIMER_LIST] = type
            }
        }
        return output
    }

    @Throws(CoachBinderException::class)
    fun save() {
        val doc: Map<String, Any> = toMap()
        PersistenceConfig.getContext().upsertDocument(doc, getId(), _dbName)
        // Without this, edits would stay in mDocChanges and be applied again on the next toMap.
        rebind(doc)
    }

    @Throws(CoachBinderException::class)
    fun delete() {
        val id = getId()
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
        // A fresh read means another writer's fields survive the save; only keys in mDocChanges
        // are overwritten or removed.
        var existingDoc: Map<String, Any>? = if (id == null) null else PersistenceConfig.getContext().getDocument(id, _dbName)
        if (existingDoc == null) {
            existingDoc = mDoc
        }
        val doc: MutableMap<String, Any> = LinkedHashMap()
        doc.putAll(existingDoc!!)
        for ((key, value) in mDocChanges) {
            // A null change deletes the key instead of storing a null, since the output map holds
            // non-null values.
            if (value == null) {
                doc.remove(key)
            } else {
                doc[key!!] = value
            }
        }
        return doc
    }

    fun setAll(map: Map<String, Any>) {
        mDocChanges.putAll(map)
    }

    class Mapper : EntityMapper<LoyaltyEntity> {
        override fun fromMap(map: Map<String, Any>): LoyaltyEntity {
            // The input is copied into a mutable map before the entity is built from it.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyEntity): Map<String, Any> {
            return obj.toMap()
        }
    }

    companion object {
        @JvmField
        val _ID = "_id"
        @JvmField
        val DISCLAIMER_LIST = "disclaimerList"

        @JvmStatic
        fun create(id: String): LoyaltyEntity {
            val doc: Map<String, Any>? = PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db")
            // Falls back to a map with only _id, so the returned entity always carries the
            // requested id.
            return LoyaltyEntity(doc ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun findById(id: String): LoyaltyEntity? {
            val doc: Map<String, Any>? = PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db")
            return if (doc != null) LoyaltyEntity(doc) else null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyEntity> {
            val list: MutableList<LoyaltyEntity> = ArrayList()
            // Missing entries are filtered out before building entities; no placeholder is added
            // for them.
            for (doc in PersistenceConfig.getContext().getDocuments(ids, "klapp_preferences_db").filterNotNull()) {
                list.add(LoyaltyEntity(doc))
            }
            return list
        }

        @JvmStatic
        fun create(): LoyaltyEntity {
            return LoyaltyEntity(HashMap())
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any>): LoyaltyEntity {
            return LoyaltyEntity(map)
        }
    }

    init {
        // Field initializers above have already run, so rebind's maps replace the empty ones and
        // are not reset.
        rebind(ensureTypes(doc))
    }
}
