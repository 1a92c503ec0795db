/*
 * Wraps one loyalty image document from the "store_db" store as a map-backed entity. Reads check
 * the pending-change map first, then the loaded document. Writes only go to the pending-change
 * map. Construction runs ensureTypes and then rebind, which copies the document and stamps the
 * type constant. save merges the stored copy with pending changes through toMap, upserts the
 * result and rebinds to it, which clears pending changes. Builder chains setters on the same
 * instance, and Mapper adapts the entity to EntityMapper.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class LoyaltyImageEntity(doc: Map<String, Any?>) : LoyaltyImage(),
    MapSupport, ILoyaltyImage {
    override var androidImage: String?
        get() {
            // A pending change wins over the loaded value even when it is null, so setting null
            // hides the stored value. The getter yields null when neither map has the key.
            return if (mDocChanges.containsKey(LoyaltyImageEntity.Companion.ANDROID_IMAGE)) read(mDocChanges.get(LoyaltyImageEntity.Companion.ANDROID_IMAGE), String::class) else (if (mDoc.containsKey(LoyaltyImageEntity.Companion.ANDROID_IMAGE)) read(mDoc.get(LoyaltyImageEntity.Companion.ANDROID_IMAGE), String::class) else null)
        }
        set(value) {
            mDocChanges.put(LoyaltyImageEntity.Companion.ANDROID_IMAGE, write<Any>(value, String::class))
        }
    val id: String?
        get() {
            // The id comes only from the loaded snapshot, so it stays null until a document
            // carrying _id is loaded or saved, and setAll cannot change it.
            return mDoc[LoyaltyImageEntity.Companion._ID] as String?
        }

    override var androidLink: String?
        get() {
            return if (mDocChanges.containsKey(LoyaltyImageEntity.Companion.ANDROID_LINK)) read(mDocChanges.get(LoyaltyImageEntity.Companion.ANDROID_LINK), String::class) else (if (mDoc.containsKey(LoyaltyImageEntity.Companion.ANDROID_LINK)) read(mDoc.get(LoyaltyImageEntity.Companion.ANDROID_LINK), String::class) else null)
        }
        set(value) {
            mDocChanges.put(LoyaltyImageEntity.Companion.ANDROID_LINK, write<Any>(value, String::class))
        }
    override val type: String
        get() {
            // The type is read from mDoc only, where rebind always puts DOC_TYPE.
            return read<String>(mDoc.get(LoyaltyImageEntity.Companion.TYPE), String::class)!!
        }

    override var bannerId: String?
        get() {
            return if (mDocChanges.containsKey(LoyaltyImageEntity.Companion.BANNER_ID)) read(mDocChanges.get(LoyaltyImageEntity.Companion.BANNER_ID), String::class) else (if (mDoc.containsKey(LoyaltyImageEntity.Companion.BANNER_ID)) read(mDoc.get(LoyaltyImageEntity.Companion.BANNER_ID), String::class) else null)
        }
        set(value) {
            mDocChanges.put(LoyaltyImageEntity.Companion.BANNER_ID, write<Any>(value, String::class))
        }

    val _dbName: String
        get() {
            return "store_db"
        }

    /**
     * mDoc holds the snapshot taken at the last rebind, and mDocChanges holds unsaved edits keyed
     * by field name. A null value in mDocChanges marks that key for removal when toMap merges
     * them.
     */
    private var mDoc: kotlin.collections.MutableMap<String, Any?> = java.util.HashMap()
    private var mDocChanges: kotlin.collections.MutableMap<String, Any?> = java.util.HashMap()

    companion object {
        @JvmField
        val _ID: String = "_id"
        @JvmField
        val ANDROID_IMAGE: String = "androidImage"
        @JvmField
        val BANNER_ID: String = "bannerId"
        @JvmField
        val ANDROID_LINK: String = "androidLink"
        @JvmField
        val TYPE: String = "type"
        @JvmField
        val DOC_TYPE: String = "loyaltyImage"

        @JvmStatic
        fun create(): LoyaltyImageEntity {
            return LoyaltyImageEntity(java.util.HashMap())
        }

        @JvmStatic
        fun create(map: kotlin.collections.MutableMap<String, Any?>): LoyaltyImageEntity {
            return LoyaltyImageEntity(map)
        }

        @JvmStatic
        fun findById(id: String): LoyaltyImageEntity? {
            val doc = PersistenceConfig.getContext().getDocument(id, "store_db")
            return if (doc != null) {
                LoyaltyImageEntity(doc)
            } else null
        }

        @JvmStatic
        fun findByIds(ids: kotlin.collections.List<String>): kotlin.collections.List<LoyaltyImageEntity> {
            return PersistenceConfig.getContext().getDocuments(ids, "store_db").filterNotNull().map({ LoyaltyImageEntity(it) })
        }

        @JvmStatic
        fun create(id: String): LoyaltyImageEntity {
            // Falls back to a fresh document carrying only the id when none is stored yet
            val doc: kotlin.collections.Map<String, Any?> = PersistenceConfig.getContext().getDocument(id, "store_db") ?: mapOf(LoyaltyImageEntity.Companion._ID to id)
            return LoyaltyImageEntity(doc)
        }
    }

    init {
        // ensureTypes runs first so the declared string fields are in stored form before rebind
        // copies them and starts with no pending changes.
        rebind(ensureTypes(doc))
    }

    // Converts a stored value with the conversion registered for the given class, if there is one
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conversion: TypeConversion? = PersistenceConfig.getContext().typeConversions.get(clazz)
        // With no conversion registered the value is cast unchecked, so a type mismatch only shows
        // where the caller uses the result.
        return if (conversion == null) value as T? else conversion.read(value) as T?
    }

    // Converts a value to its stored form with the conversion registered for the given class, if there is one
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion: TypeConversion? = PersistenceConfig.getContext().typeConversions.get(clazz)
        return if (conversion == null) value as T? else conversion.write(value) as T?
    }

    private fun addConstants(doc: kotlin.collections.MutableMap<String, Any?>) {
        // This overwrites any type already in the document, so every bound document reports
        // DOC_TYPE.
        doc.put(LoyaltyImageEntity.Companion.TYPE, LoyaltyImageEntity.Companion.DOC_TYPE)
    }

    private fun addDefaults(doc: kotlin.collections.MutableMap<String, Any?>) {}

    override fun toMap(): kotlin.collections.MutableMap<String, Any?> {
        // When an id exists, the currently stored document is preferred over the snapshot, so
        // fields written elsewhere since loading are kept. It falls back to mDoc when there is no
        // id or the lookup returns null.
        val doc = this.id?.let { PersistenceConfig.getContext().getDocument(it, "store_db") } ?: mDoc
        // The type is put into pending changes so the merge always writes it, even if the stored
        // document lacks it.
        mDocChanges.put("type", LoyaltyImageEntity.Companion.DOC_TYPE)
        val finalDoc: kotlin.collections.MutableMap<String, Any?> = java.util.LinkedHashMap()
        doc?.let { finalDoc.putAll(it) }
        // Example: stored {androidImage: "a", bannerId: "b"} with changes {bannerId: null,
        // androidLink: "l", type: "loyaltyImage"} gives {androidImage: "a", androidLink: "l",
        // type: "loyaltyImage"}.
        mDocChanges.forEach({ entry -> if (entry.value == null) finalDoc.remove(entry.key) else finalDoc.put(entry.key, entry.value!!) })
        return finalDoc
    }

    fun rebind(doc: kotlin.collections.Map<String, Any?>) {
        // A new map is built so that addConstants and addDefaults never modify the caller's map.
        mDoc = java.util.HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        mDocChanges = java.util.HashMap()
    }

    @Throws(CoachBinderException::class)
    fun save() {
        val doc: kotlin.collections.MutableMap<String, Any?> = toMap()
        // Rebinding to the returned document clears pending changes and makes its _id, if present,
        // the entity's id for later saves and deletes.
        val updatedDoc = PersistenceConfig.getContext().upsertDocument(doc, this.id, "store_db")
        rebind(updatedDoc)
    }

    @Throws(CoachBinderException::class)
    fun delete() {
        // Without an id this does nothing, and the in-memory maps stay as they are either way.
        this.id?.let { PersistenceConfig.getContext().deleteDocument(it, "store_db") }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    fun setAll(map: kotlin.collections.Map<String, Any?>) {
        // Entries skip the write conversions and override earlier setter calls for the same key. A
        // null value removes that key on the next toMap.
        mDocChanges.putAll(map)
    }

    fun ensureTypes(doc: kotlin.collections.Map<String, Any?>): kotlin.collections.MutableMap<String, Any?> {
        // Keys whose conversion yields null keep the value copied from the input.
        val finalDoc: kotlin.collections.MutableMap<String, Any?> = java.util.HashMap()
        finalDoc.putAll(doc)
        write<Any>(doc.get(LoyaltyImageEntity.Companion.ANDROID_IMAGE), String::class)?.let {
            finalDoc.put(LoyaltyImageEntity.Companion.ANDROID_IMAGE, it)
        }
        write<Any>(doc.get(LoyaltyImageEntity.Companion.BANNER_ID), String::class)?.let {
            finalDoc.put(LoyaltyImageEntity.Companion.BANNER_ID, it)
        }
        write<Any>(doc.get(LoyaltyImageEntity.Companion.ANDROID_LINK), String::class)?.let {
            finalDoc.put(LoyaltyImageEntity.Companion.ANDROID_LINK, it)
        }
        return finalDoc
    }

    class Mapper : EntityMapper<LoyaltyImageEntity> {
        override fun toMap(obj: LoyaltyImageEntity): kotlin.collections.MutableMap<String, Any?> {
            return obj.toMap()
        }

        override fun fromMap(map: kotlin.collections.Map<String, Any?>): LoyaltyImageEntity {
            // A mutable copy is passed, and construction then copies it again in rebind.
            return LoyaltyImageEntity.Companion.create(map.toMutableMap())
        }

    }

    class Builder {
        /**
         * The Builder edits the entity it was given rather than a copy, and exit returns that same
         * instance.
         */
        val obj: LoyaltyImageEntity

        constructor(parent: LoyaltyImageEntity) {
            obj = parent
        }

        /**
         * These setters accept only non-null strings, so clearing a field needs the property
         * setter or setAll.
         */
        fun setAndroidImage(value: kotlin.String): LoyaltyImageEntity.Builder {
            obj.androidImage = value
            return this
        }

        fun setAndroidLink(value: kotlin.String): LoyaltyImageEntity.Builder {
            obj.androidLink = value
            return this
        }

        fun setBannerId(value: kotlin.String): LoyaltyImageEntity.Builder {
            obj.bannerId = value
            return this
        }

        fun exit(): LoyaltyImageEntity {
            return obj
        }
    }
}
