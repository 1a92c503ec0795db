/*
 * Wraps a stored "loyaltyImage" document as a typed entity: the constructor loads the given map
 * into mDoc through rebind, setters record edits in mDocChanges, and getters read a pending edit
 * before the stored value. save merges pending edits onto the current stored document (or onto
 * mDoc when none is found), upserts the result into "store_db" and rebinds to the returned
 * document, which clears pending edits. Companion factories load documents through
 * PersistenceConfig.connector, and Mapper converts between entity and plain map.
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
import kotlin.jvm.Throws

/**
*Model to get LoyaltyImage
*/
@Mapifyable(LoyaltyImageEntity.Mapper::class)
class LoyaltyImageEntity(doc: Map<String, Any?>) : LoyaltyImage(), IEntity, ILoyaltyImage, MandatoryCheck {

    companion object :CrystalCreator<LoyaltyImageEntity, Any>() {

        const val _ID = "_id"

        const val ANDROID_IMAGE = "androidImage"

        const val BANNER_ID = "bannerId"

        const val ANDROID_LINK = "androidLink"

        const val TYPE = "type"

        const val DOC_TYPE = "loyaltyImage"

        @JvmStatic
        override fun create(): LoyaltyImageEntity = LoyaltyImageEntity(HashMap())

        @JvmStatic
        override fun create(map : MutableMap<String, Any?>): LoyaltyImageEntity = LoyaltyImageEntity(map)

        // falls back to a document holding only the id when none is stored yet
        @JvmStatic
        fun create(id: String): LoyaltyImageEntity =
            LoyaltyImageEntity(PersistenceConfig.connector.getDocument(id, "store_db") ?: mapOf(_ID to id))

        /**
         * Returns null when the connector finds no document for the id; INCLUDED_FILTER is passed
         * along and is null here.
         */
        @JvmStatic
        fun findById(id: String): LoyaltyImageEntity? =
            PersistenceConfig.connector.getDocument(id, "store_db", INCLUDED_FILTER)?.let(::LoyaltyImageEntity)

        /**
         * Ids whose lookup yields null are dropped, so the result can be shorter than ids and
         * positions need not line up with them.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyImageEntity> =
            PersistenceConfig.connector.getDocuments(ids, "store_db", INCLUDED_FILTER).filterNotNull().map(::LoyaltyImageEntity)

        val INCLUDED_FILTER: List<String>? = null
    }

    val _dbName: String
        get() = "store_db"

    override val id: String?
        get() = mDoc[_ID] as String?

    // pending changes take precedence over the stored document
    override var androidImage: String?
        get() {
            // A null pending value reads as null, so a field set to null reads as it will be
            // saved, since toMap drops it.
            val value = if (mDocChanges.containsKey(ANDROID_IMAGE)) mDocChanges[ANDROID_IMAGE] else mDoc[ANDROID_IMAGE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ANDROID_IMAGE, value, String::class))
                }
            }
            return result
        }
        set(value) = mDocChanges.set(ANDROID_IMAGE, value)

    override var bannerId: String?
        get() {
            // A stored value of another type is reported to onTypeConversionError and reads as
            // null instead of failing the getter.
            val value = if (mDocChanges.containsKey(BANNER_ID)) mDocChanges[BANNER_ID] else mDoc[BANNER_ID]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BANNER_ID, value, String::class))
                }
            }
            return result
        }
        set(value) = mDocChanges.set(BANNER_ID, value)

    override var androidLink: String?
        get() {
            val value = if (mDocChanges.containsKey(ANDROID_LINK)) mDocChanges[ANDROID_LINK] else mDoc[ANDROID_LINK]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ANDROID_LINK, value, String::class))
                }
            }
            return result
        }
        set(value) = mDocChanges.set(ANDROID_LINK, value)

    override val type: String
        get() {
            // Unlike the other getters this uses ?:, so a null pending value falls through to
            // mDoc, where addConstants always puts DOC_TYPE; if the value is not a String, the
            // handler is called and result!! then throws.
            val value = mDocChanges[TYPE] ?: mDoc[TYPE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, value, String::class))
                }
            }
            return result!!
        }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        for (entry in mutableMapOf<String, Any?>().entries) {
            if (entry.value != null) {
                map[entry.key] = entry.value!!
            }
        }
    }

    private var mDoc: MutableMap<String, Any?> = HashMap()

    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * Edits the parent entity in place, not a copy, so values set here stay pending on that entity
     * until save.
     */
    class Builder(parent: LoyaltyImageEntity) {

        val obj: LoyaltyImageEntity = parent

        fun setAndroidImage(value: String) = apply { obj.androidImage = value }

        fun setBannerId(value: String) = apply { obj.bannerId = value }

        fun setAndroidLink(value: String) = apply { obj.androidLink = value }

        // Returns the same entity the builder was made from, after validate.
        fun exit() = obj.apply { validate() }

    }

    fun builder(): Builder = Builder(this)

    fun ensureTypes(doc: Map<String, Any?>) : Map<String, Any?> = HashMap<String, Any?>().apply { putAll(doc) }


    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Replaces stored state and discards every pending edit; addConstants runs after putAll so
     * TYPE is DOC_TYPE whatever the incoming document held.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
        map[TYPE] = DOC_TYPE
    }

    /**
     * Entries become pending edits, so a null value here removes that key from the next toMap
     * result.
     */
    override fun setAll(map: Map<String,Any?>) = mDocChanges.putAll(map)


    /**
     * toMap is built before validate runs; rebinding to the connector's returned document clears
     * mDocChanges, so a later save without edits writes the same fields again.
     */
    @Throws(PersistenceException::class)
    fun save() {
        val map = toMap()
        validate()
        val id = id
        if (id != null) {
            rebind(PersistenceConfig.connector.upsertDocument(map, id, "store_db"))
        } else {
            rebind(PersistenceConfig.connector.upsertDocument(map, null, "store_db"))
        }
    }

    /**
     * Without an id nothing is deleted, and the entity's in-memory state is left unchanged either
     * way.
     */
    @Throws(PersistenceException::class)
    fun delete() {
        val id = id
        id?.let { PersistenceConfig.connector.deleteDocument(it, "store_db") }
    }

    /**
     * For example, with stored {type, bannerId:"b1"} and pending {bannerId:null, androidLink:"x"},
     * the result is {type, androidLink:"x"}.
     */
    override fun toMap(): Map<String, Any?> {
        val id = id
        // With an id the latest stored document is the base, so stored fields changed since this
        // entity was loaded are picked up; mDoc is used only when there is no id or no stored
        // document.
        val doc = id?.let { PersistenceConfig.connector.getDocument(it, "store_db") } ?: mDoc
        // Writing type as a pending edit makes it override whatever the base document holds, even
        // one just fetched from the store.
        mDocChanges["type"] = DOC_TYPE
        val docWithDefaults = mutableMapOf<String, Any?>().also { it.putAll(doc) }
        return docWithDefaults.apply { mDocChanges.forEach {(key, value) -> if (value == null) remove(key) else put(key, value) } }
    }

    override fun validate() {

    }

    //
//  LoyaltyImageEntity mapper
//
    class Mapper: IMapifyable<LoyaltyImageEntity> {

        /**
         * Goes through create, so the entity holds its own copy of the map and TYPE is forced to
         * DOC_TYPE.
         */
        override fun fromMap(map: Map<String, Any?>) =
            LoyaltyImageEntity.create(map.toMutableMap())


        override fun toMap(obj: LoyaltyImageEntity) =
            obj.toMap()
    }
}
