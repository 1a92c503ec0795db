/*
 * Wraps one stored document of the "klapp_home" collection as a typed entity held in two maps:
 * mDoc, the snapshot last bound by rebind, and mDocChanges, edits staged by setters, the Builder
 * or setAll. Getters read a staged value before the snapshot and pass any value that is not a
 * String to onTypeConversionError. toMap merges the staged edits over a fresh copy of the stored
 * document, or over the snapshot when there is no id or nothing is stored. save upserts that merge
 * and rebinds to whatever the connector returns, which clears the staged edits. The companion
 * loads or creates instances, and Mapper routes map conversion through create and toMap.
 */
package com.zalrelio.common.model.tip

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(MagazineDataEntity.Mapper::class)
class MagazineDataEntity(doc: Map<String, Any>):
    MagazineData(),
    IEntity,
    IMagazineData,
    MandatoryCheck {

    /**
     * Copies the input into a new HashMap without converting any value, so later changes to the
     * caller's map do not reach the entity.
     */
    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val typedDoc = HashMap<String, Any>()
        typedDoc.putAll(doc)
        return typedDoc
    }

    companion object : CrystalCreator<MagazineDataEntity, Any>() {
        @JvmStatic
        fun create(id: String) : MagazineDataEntity {
            // When nothing is stored under id, the entity starts from a map holding only _id, so
            // id is set while every other field reads null; a later save upserts under that id.
            return MagazineDataEntity(PersistenceConfig.connector.getDocument(id, "klapp_home") ?: mapOf(_ID to id) )
        }
        @JvmStatic
        override fun create() : MagazineDataEntity {
            return MagazineDataEntity(HashMap())
        }
        @JvmStatic
        override fun create(map: MutableMap<String, Any>): MagazineDataEntity {
            return MagazineDataEntity(map)
        }
        @JvmStatic
        fun findById(id: String) : MagazineDataEntity? {
            var response = PersistenceConfig.connector.getDocument(id, "klapp_home", INCLUDED_FILTER)
            // Null when the connector finds no document for id.
            return response?.let { MagazineDataEntity(response) }
        }
        @JvmStatic
        fun findByIds(ids: List<String>) : List<MagazineDataEntity> {
            // Missing documents come back as nulls and are dropped here, so the result can be
            // shorter than ids and does not show which ids were missing.
            var items = PersistenceConfig.connector.getDocuments(ids, "klapp_home", INCLUDED_FILTER).filterNotNull()
            var result : MutableList<MagazineDataEntity> =
                ArrayList()
            for (item in items) result.add(MagazineDataEntity(item))
            return result
        }
        const val _ID : String = "_id"
        const val NAME : String = "name"
        const val FLYER_URL : String = "flyerUrl"
        const val TEASER_IMAGE : String = "teaserImage"
        const val OFFER_START_DATE : String = "offerStartDate"
        const val OFFER_END_DATE : String = "offerEndDate"
        const val TYPE : String = "type"
        const val DOC_TYPE : String = "MAGAZINE"
        val INCLUDED_FILTER : List<String>? = null
    }
    /**
     * Only rebind replaces this map; getters fall back to it when no edit is staged.
     */
    private var mDoc: MutableMap<String, Any> = HashMap()
    /**
     * A null value stands for a key that toMap removes from the merged document.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()
    /**
     * Wraps the entity itself rather than a copy, so each setter stages its change on that entity
     * immediately; exit runs validate and returns the same object without saving it.
     */
    class Builder internal constructor(parent: MagazineDataEntity) {
        val obj : MagazineDataEntity

        init {
            obj = parent
        }

        fun exit(): MagazineDataEntity {
            obj.validate()
            return obj
        }

    // name
        fun setName(name: String) : MagazineDataEntity.Builder {
            obj.name = name
            return this
        }

    // flyerUrl
        fun setFlyerUrl(flyerUrl: String) : MagazineDataEntity.Builder {
            obj.flyerUrl = flyerUrl
            return this
        }

    // teaserImage
        fun setTeaserImage(teaserImage: String) : MagazineDataEntity.Builder {
            obj.teaserImage = teaserImage
            return this
        }

    // offerStartDate
        fun setOfferStartDate(offerStartDate: String) : MagazineDataEntity.Builder {
            obj.offerStartDate = offerStartDate
            return this
        }

    // offerEndDate
        fun setOfferEndDate(offerEndDate: String) : MagazineDataEntity.Builder {
            obj.offerEndDate = offerEndDate
            return this
        }


    }
    fun builder(): Builder {
        return Builder(this)
    }
    private fun addConstants(doc: MutableMap<String, Any>) {
        doc[TYPE] = DOC_TYPE
    }
    // copies the non-null default values; this entity declares none
    private fun addDefaults(doc: MutableMap<String, Any>) {
        for (entry in mutableMapOf<String, Any?>()) entry.value?.let { doc[entry.key] = it }
    }
    fun get_dbName() : String {
        return "klapp_home"
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // Does nothing when there is no id, and leaves mDoc and the staged edits in place either
        // way.
        id?.let { PersistenceConfig.connector.deleteDocument(it, "klapp_home")}
    }
    override val id : String? get() {
        // Read from the snapshot only, so an _id staged through setAll is not seen here until a
        // save rebinds.
        return mDoc[_ID] as String?
    }

    fun rebind(doc: Map<String, Any>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        // Runs after the loaded values so the fixed type overrides any stored one; a document with
        // type "OTHER" binds with type "MAGAZINE".
        addConstants(mDoc)
        // Discards every staged edit, so after a save the getters show only what the connector
        // returned.
        mDocChanges = HashMap()
    }

    @Throws(PersistenceException::class)
    fun save() {
        // The merge is built before validate runs; id may be null here for a new entity, and the
        // connector's returned document becomes the new snapshot.
        var docToSave : MutableMap<String, Any> = this.toMap()
        validate()
        rebind(PersistenceConfig.connector.upsertDocument(docToSave, id, "klapp_home"))
    }


    // name
    // a value that cannot be read as the field's type is reported and read as null
    override var name : String? get() {
        // A pending change wins over the snapshot; a change staged as null reads as null, matching
        // toMap, which drops that key.
        val value = if (mDocChanges.containsKey(NAME)) mDocChanges[NAME] else mDoc[NAME]
        var result : String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME, value, String::class))
            }
        }
        return result
    }
        set(value) {
            mDocChanges[NAME] = value
        }

    // flyerUrl
    override var flyerUrl : String? get() {
        val value = if (mDocChanges.containsKey(FLYER_URL)) mDocChanges[FLYER_URL] else mDoc[FLYER_URL]
        var result : String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FLYER_URL, value, String::class))
            }
        }
        return result
    }
        set(value) {
            mDocChanges[FLYER_URL] = value
        }

    // teaserImage
    override var teaserImage : String? get() {
        val value = if (mDocChanges.containsKey(TEASER_IMAGE)) mDocChanges[TEASER_IMAGE] else mDoc[TEASER_IMAGE]
        var result : String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TEASER_IMAGE, value, String::class))
            }
        }
        return result
    }
        set(value) {
            mDocChanges[TEASER_IMAGE] = value
        }

    // offerStartDate
    override var offerStartDate : String? get() {
        val value = if (mDocChanges.containsKey(OFFER_START_DATE)) mDocChanges[OFFER_START_DATE] else mDoc[OFFER_START_DATE]
        var result : String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OFFER_START_DATE, value, String::class))
            }
        }
        return result
    }
        set(value) {
            mDocChanges[OFFER_START_DATE] = value
        }

    // offerEndDate
    override var offerEndDate : String? get() {
        val value = if (mDocChanges.containsKey(OFFER_END_DATE)) mDocChanges[OFFER_END_DATE] else mDoc[OFFER_END_DATE]
        var result : String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OFFER_END_DATE, value, String::class))
            }
        }
        return result
    }
        set(value) {
            mDocChanges[OFFER_END_DATE] = value
        }

    // type
    override val type : String
        get() {
            // Uses ?: rather than containsKey, so a null staged for type falls back to the
            // snapshot, which rebind always fills with DOC_TYPE.
            val value = mDocChanges[TYPE] ?: mDoc[TYPE]
            var result : String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, value, String::class))
                }
            }
            // Throws NullPointerException when neither map holds a String for type.
            return result!!
        }

    class Mapper: IMapifyable<MagazineDataEntity> {
        /**
         * Copies the map first so the entity is built from its own mutable map.
         */
        override fun fromMap(map: Map<String, Any>): MagazineDataEntity = MagazineDataEntity.create(map.toMutableMap())
        /**
         * Goes through toMap, so it can fetch the stored document and stage the type value as a
         * side effect.
         */
        override fun toMap(obj: MagazineDataEntity): Map<String, Any> = obj.toMap()
    }

    /**
     * Must stay below the mDoc and mDocChanges initializers: Kotlin runs property initializers and
     * init blocks in textual order, so initializers placed after this block would reset the bound
     * maps to empty.
     */
    init {
        rebind(ensureTypes(doc))
    }

    override fun toMap() : MutableMap<String, Any> {

        // With an id, the stored document is fetched again and used as the base, so stored fields
        // that this instance never loaded survive the merge; a null from the connector falls back
        // to the snapshot.
        var docToSave = id?.let { PersistenceConfig.connector.getDocument(it, "klapp_home") } ?:  mDoc

        // Staging the type here puts it into every merge even when the stored copy lacks it, and
        // the entry stays in mDocChanges until the next rebind.
        this.mDocChanges[TYPE] = "MAGAZINE"
        var mergedDoc = docToSave?.let { it.toMutableMap() } ?: mutableMapOf<String, Any>()
        // Example: base {name=A, flyerUrl=u} with staged {name=null, teaserImage=t, type=MAGAZINE}
        // gives {flyerUrl=u, teaserImage=t, type=MAGAZINE}, because a staged null removes its key.
        mDocChanges?.let { for (entry in mDocChanges!!) if (entry.value == null) mergedDoc.remove(entry.key) else { mergedDoc[entry.key] = entry.value!! } }

        return mergedDoc
    }

    override fun setAll(values: Map<String, Any?>) {
        // Stages every value as given, with no key or type check; nulls become removals in toMap,
        // and non-String values are reported when the getters read them.
        mDocChanges.putAll(values)
    }
    override fun validate() {
    }
}
