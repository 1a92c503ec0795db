/*
 * Maps a loyalty image document in klapp_preferences_db to an object holding two maps: mDoc, the
 * last loaded or saved snapshot, and mDocChanges, pending edits. Getters read a pending edit
 * first, then the snapshot. toMap overlays the edits on the freshest stored copy, and save upserts
 * that result and rebinds so the edits become the new snapshot. Field values pass through the
 * database's registered String converter when one exists.
 */
package com.zalrelio.common.model.crm

import kotlin.reflect.KClass
import mapper.MapMapper
import persistence.ConverterRegistry
import persistence.DatabaseException
import persistence.DocumentEntity

class LoyaltyImageEntity(doc: Map<String, Any?>) : LoyaltyImage(),
    DocumentEntity, ILoyaltyImage {
    /**
     * Baseline snapshot; only rebind replaces it, and it always holds TYPE afterwards.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed by field name; a null value removes that key in toMap, and rebind
     * discards every edit.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * Converting first means the snapshot holds field values in stored form even when callers pass
     * raw values.
     */
    init {
        rebind(ensureTypes(doc))
    }

    @Throws(DatabaseException::class)
    fun save() {
        // toMap merges pending edits into the stored copy, so rebinding with its result makes them
        // the snapshot and clears mDocChanges.
        val doc = toMap()
        ConverterRegistry.database.upsertDocument(doc, id, "klapp_preferences_db")
        rebind(doc)
    }

    @Throws(DatabaseException::class)
    fun delete() {
        val id = id
        // Without an _id there is no document key, so the call does nothing.
        if (id != null) {
            ConverterRegistry.database.deleteDocument(id, "klapp_preferences_db")
        }
    }

    // Converts the known fields of a raw document to their stored representation
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val result = HashMap<String, Any?>()
        result.putAll(doc)
        // A null conversion result keeps whatever doc held for the key instead of writing null; a
        // missing bannerId stays missing.
        val androidImageValue = write<Any>(doc[ANDROID_IMAGE], String::class)
        if (androidImageValue != null) {
            result[ANDROID_IMAGE] = androidImageValue
        }
        val bannerIdValue = write<Any>(doc[BANNER_ID], String::class)
        if (bannerIdValue != null) {
            result[BANNER_ID] = bannerIdValue
        }
        return result
    }

    override fun getId(): String? {
        return mDoc[_ID] as String?
    }

    override fun toMap(): MutableMap<String, Any?> {
        // The stored document is re-read on every call; when it exists it replaces mDoc as the
        // base, so fields found only in mDoc are not included.
        var doc: Map<String, Any?>? = id?.let {
            ConverterRegistry.database.getDocument(it, "klapp_preferences_db")
        }
        if (doc == null) {
            doc = mDoc
        }
        // Recorded as an edit so the output carries the type key even if the stored base lacks it.
        mDocChanges[TYPE] = DOC_TYPE
        val ret = mutableMapOf<String, Any?>()
        if (doc != null) {
            ret.putAll(doc)
        }
        for (e in mDocChanges.entries) {
            // Example: base {_id: a, bannerId: x} with a bannerId edit stored as null yields {_id:
            // a, type: loyaltyImage}.
            if (e.value == null) {
                ret.remove(e.key)
            } else {
                ret[e.key] = e.value!!
            }
        }
        return ret
    }


    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    val _dbName: String
        get() = "klapp_preferences_db"

    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[TYPE] = DOC_TYPE
    }

    override val type: String
        get() = read<String>(mDoc[TYPE], String::class)!!


    // Property getter/setter for androidImage
    override var androidImage: String?
        get() = if (mDocChanges.containsKey(ANDROID_IMAGE)) {
            read(mDocChanges[ANDROID_IMAGE], String::class)
        } else if (mDoc.containsKey(ANDROID_IMAGE)) {
            read(mDoc[ANDROID_IMAGE], String::class)
        } else {
            null
        }
        set(value) {
            mDocChanges[ANDROID_IMAGE] = write(value, String::class)
        }

    // Property getter/setter for bannerId
    override var bannerId: String?
        get() = if (mDocChanges.containsKey(BANNER_ID)) {
            read(mDocChanges[BANNER_ID], String::class)
        } else if (mDoc.containsKey(BANNER_ID)) {
            read(mDoc[BANNER_ID], String::class)
        } else {
            null
        }
        set(value) {
            mDocChanges[BANNER_ID] = write(value, String::class)
        }

    fun <T> write(o: Any?, clazz: KClass<*>): T? {
        // With no converter registered for the class, the value is only cast, and that unchecked
        // cast cannot fail here.
        val converter = ConverterRegistry.database.typeConversions[clazz] ?: return o as T?
        return converter.write(o) as T?
    }

    fun <T> read(o: Any?, clazz: KClass<*>): T? {
        val converter = ConverterRegistry.database.typeConversions[clazz] ?: return o as T?
        return converter.read(o) as T?
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Edits the parent entity in place; exit returns that same instance, not a copy.
     */
    class Builder(parent: LoyaltyImageEntity) {
        val obj: LoyaltyImageEntity

        init {
            obj = parent
        }

        fun exit(): LoyaltyImageEntity {
            return obj
        }


        fun setAndroidImage(value: String): Builder {
            obj.androidImage = value
            return this
        }

        fun setBannerId(value: String): Builder {
            obj.bannerId = value
            return this
        }
    }

    class Mapper : MapMapper<LoyaltyImageEntity> {
        override fun fromMap(map: Map<String, Any?>): LoyaltyImageEntity {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyImageEntity): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }

    companion object {
        const val _ID: String = "_id"
        const val TYPE: String = "type"
        const val BANNER_ID: String = "bannerId"
        const val ANDROID_IMAGE: String = "androidImage"
        const val DOC_TYPE: String = "loyaltyImage"

        @JvmStatic
        fun create(): LoyaltyImageEntity {
            return LoyaltyImageEntity(HashMap())
        }

        @JvmStatic
        fun create(id: String): LoyaltyImageEntity {
            // A missing document yields a new unsaved entity holding only its _id, so callers
            // always get an object.
            val existingDoc = id.let {
                ConverterRegistry.database.getDocument(
                    it,
                    "klapp_preferences_db"
                )
            }
            return LoyaltyImageEntity(existingDoc ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun findById(id: String): LoyaltyImageEntity? {
            val existingDoc = id.let {
                ConverterRegistry.database.getDocument(
                    it,
                    "klapp_preferences_db"
                )
            }
            // Returns null when no stored document exists, unlike create(id).
            return existingDoc?.let { LoyaltyImageEntity(it) }
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyImageEntity> {
            // Missing documents are dropped, so the result can be shorter than ids.
            return ConverterRegistry.database.getDocuments(ids, "klapp_preferences_db")
                .filterNotNull()
                .map { LoyaltyImageEntity(it) }
        }

        @JvmStatic
        fun create(map: Map<String, Any?>): LoyaltyImageEntity {
            return LoyaltyImageEntity(map)
        }
    }
}
