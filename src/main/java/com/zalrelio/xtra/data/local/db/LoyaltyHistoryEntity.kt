/*
 * Wraps one stored loyalty history document as a mutable object over the persistence connector.
 * Getters read pending edits in mDocChanges before the last loaded or saved document in mDoc.
 * toMap overlays those edits on the stored document, and save upserts the result and rebinds to
 * what the store returns, which clears the edits. The companion creates, loads and batch-loads
 * instances, and Builder chains setters on an existing one.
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

@Mapifyable(LoyaltyHistoryEntity.Mapper::class)
class LoyaltyHistoryEntity(doc: Map<String,Any?>) : LoyaltyHistory(), IEntity,
    ILoyaltyHistory, MandatoryCheck {

    /**
     * Baseline document, replaced as a whole by rebind and not edited in place.
     */
    private var mDoc = hashMapOf<String,Any?>()
    /**
     * Pending edits, including explicit nulls; getters test containsKey, so a null set here hides
     * a stored value.
     */
    private var mDocChanges = hashMapOf<String,Any?>()

    companion object: CrystalCreator<LoyaltyHistoryEntity, Any>() {
        const val _ID = "_id"
        const val LOYALTY_HISTORY= "loyaltyHistory"
        const val LOYALTY_SAVINGS= "loyaltySavings"
        const val UPDATE_TIME= "updateTime"

        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        override fun create(): LoyaltyHistoryEntity {
            return LoyaltyHistoryEntity(hashMapOf())
        }

        @JvmStatic
        override fun create(map: Map<String, Any?>): LoyaltyHistoryEntity {
            return LoyaltyHistoryEntity(map)
        }

        // Falls back to a map holding only the id when nothing is stored, so a later save upserts
        // under that id.
        @JvmStatic
        fun create(id: String): LoyaltyHistoryEntity {
            val doc = PersistenceConfig.connector.getDocument(id,LoyaltyHistory.DB_NAME)
            return LoyaltyHistoryEntity(doc ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun findById(id: String): LoyaltyHistoryEntity? {
            val doc = PersistenceConfig.connector.getDocument(id,LoyaltyHistory.DB_NAME,INCLUDED_FILTER)
            return if (doc != null) LoyaltyHistoryEntity(doc) else null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyHistoryEntity> {
            // Null entries are dropped, so the result can be shorter than ids and positions need
            // not line up.
            val docs = PersistenceConfig.connector.getDocuments(ids,LoyaltyHistory.DB_NAME,INCLUDED_FILTER)
            return docs.filterNotNull().map { LoyaltyHistoryEntity(it) }
        }

    }

    init {
        val map = ensureTypes(doc)
        rebind(map)

    }

    private fun addConstants(map: MutableMap<String,Any?>) {
    }

    /**
     * Iterates an empty map, so no defaults are added; rebind puts doc values in afterwards, so
     * those would win anyway.
     */
    private fun addDefaults(map: MutableMap<String,Any?>) = mapOf<String,Any?>()
        .filterValues { it != null }.entries.onEach { (key,value) ->
            map[key] = value
        }

    fun builder() = Builder(this)

    /**
     * Without an id this does nothing; either way mDoc and the pending edits stay as they are, so
     * getters still return the deleted values.
     */
    @Throws(PersistenceException::class)
    fun delete() {
        id?.let { PersistenceConfig.connector.deleteDocument(it,LoyaltyHistory.DB_NAME) }
    }

    fun ensureTypes(doc: Map<String,Any?>) = hashMapOf<String,Any?>().apply {
        putAll(doc)
    }

    /**
     * Read from mDoc only, so an _id put through setAll does not change id until a rebind.
     */
    override val id: String? get() = mDoc[_ID] as String?

    // Pending changes take precedence over the stored document; unconvertible values are reported and skipped.
    override var loyaltyHistory : List<LoyaltyHistoryItemWrapper>?
        get() {
            val value = if (mDocChanges.containsKey(LOYALTY_HISTORY)) mDocChanges[LOYALTY_HISTORY] else mDoc[LOYALTY_HISTORY]
            if (value == null) {
                return null
            }
            // The outer catch covers a value that is not a list, and the inner catch skips single
            // bad items: a three-item list whose second item is a String yields two wrappers and
            // one reported error.
            return try {
                (value as List<*>).mapNotNull { item ->
                    try {
                        @Suppress("UNCHECKED_CAST")
                        LoyaltyHistoryItemWrapper.fromMap(item as MutableMap<String, Any?>)
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(
                            TypeConversionErrorWrapper(e, LOYALTY_HISTORY, item, LoyaltyHistoryItemWrapper::class))
                        null
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, LOYALTY_HISTORY, value, List::class))
                null
            }
        }
        set(value) {
            // Unlike the string setters, null is stored as an empty list, so toMap keeps the key
            // with an empty list and the getter then returns an empty list, not null.
            mDocChanges[LOYALTY_HISTORY] = if (value != null) LoyaltyHistoryItemWrapper.toMap(value) else emptyList<Any>()
        }

    override var loyaltySavings : String?
        get() {
            val value = if (mDocChanges.containsKey(LOYALTY_SAVINGS)) mDocChanges[LOYALTY_SAVINGS] else mDoc[LOYALTY_SAVINGS]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, LOYALTY_SAVINGS, value, String::class))
                null
            }
        }
        set(value) {
            // A null here removes the key when toMap runs, and the getter reads null until
            // then too.
            mDocChanges[LOYALTY_SAVINGS] = value
        }

    override var updateTime : String?
        get() {
            val value = if (mDocChanges.containsKey(UPDATE_TIME)) mDocChanges[UPDATE_TIME] else mDoc[UPDATE_TIME]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, UPDATE_TIME, value, String::class))
                null
            }
        }
        set(value) {
            mDocChanges[UPDATE_TIME] = value
        }

    fun get_dbName() = LoyaltyHistory.DB_NAME

    /**
     * The order sets precedence: doc values override defaults, and constants, added last, override
     * both. Pending edits are discarded.
     */
    fun rebind(doc: Map<String,Any?>) {
        val newDoc = hashMapOf<String,Any?>()
        addDefaults(newDoc)
        newDoc.putAll(doc)
        addConstants(newDoc)
        mDoc = newDoc
        mDocChanges = hashMapOf<String,Any?>()
    }

    @Throws(PersistenceException::class)
    fun save() {
        val map = toMap();
        validate()
        // rebind adopts the document returned by the upsert and clears the edits; if the connector
        // throws, it is never reached and the edits remain.
        rebind(PersistenceConfig.connector.upsertDocument(map,id,LoyaltyHistory.DB_NAME))
    }

    /**
     * Stores raw values with no type check; a mismatch shows up later as a conversion error when a
     * getter reads that key.
     */
    override fun setAll(map: Map<String,Any?>) {
        mDocChanges.putAll(map)
    }

    override fun toMap(): Map<String,Any?> {
        // With an id, the current stored copy is the base rather than mDoc, so fields changed
        // elsewhere since loading survive; mDoc is used when there is no id or no stored document.
        val doc = id?.let { PersistenceConfig.connector.getDocument(it,LoyaltyHistory.DB_NAME) } ?: mDoc
        return mutableMapOf<String,Any?>().apply {
            doc?.let(::putAll)
            mDocChanges?.forEach { (key,value) ->
                if (value == null ) {
                    remove(key)
                } else {
                    this[key] = value
                }
            }
        }
    }

    override fun validate() {
    }

    /**
     * Holds the instance it came from, not a copy, so each setter edits that instance's pending
     * changes at once.
     */
    class Builder(parent: LoyaltyHistoryEntity) {

        val obj = parent

        /**
         * Runs the empty validate and returns the same instance; nothing is saved.
         */
        fun exit(): LoyaltyHistoryEntity = obj.apply { validate() }

        fun setLoyaltyHistory(value: List<LoyaltyHistoryItemWrapper>): Builder {
            obj.loyaltyHistory = value;
            return this;
        }

        fun setLoyaltySavings(value: String): Builder {
            obj.loyaltySavings = value;
            return this;
        }

        fun setUpdateTime(value: String): Builder {
            obj.updateTime = value;
            return this;
        }

    }

    class Mapper : IMapifyable<LoyaltyHistoryEntity> {
        override fun fromMap(map: Map<String, Any?>) = LoyaltyHistoryEntity.create(map.toMap())
        override fun toMap(obj: LoyaltyHistoryEntity) = obj.toMap()
    }

}
