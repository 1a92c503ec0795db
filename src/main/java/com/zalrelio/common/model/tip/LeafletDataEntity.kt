/*
 * Holds one leaflet record as a key-value document under the "klapp_home" database name and
 * exposes its fields as typed properties. Reads combine two maps: the stored document set by
 * rebind and the pending changes written by setters, setAll or the Builder, where a pending entry
 * wins. save merges both through toMap, calls validate, upserts through the connector from
 * PersistenceConfig, and rebinds to the returned document, which clears the pending changes. The
 * companion creates instances from maps or ids and loads them by id, and Mapper lets the mapify
 * layer convert instances to and from maps.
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
import com.schwarz.crystalapi.util.CrystalWrap

/**
 * Field keys are the companion constants; the type key is forced to DOC_TYPE both when a document
 * is bound and when toMap builds output.
 */
@Mapifyable(LeafletDataEntity.Mapper::class)
class LeafletDataEntity @JvmOverloads constructor(
    doc: Map<String, Any?>
) : LeafletData(), IEntity, ILeafletData, MandatoryCheck {

    /**
     * Last bound document; only rebind replaces it, and the property setters never write to it.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed by field name, laid over mDoc by getters and toMap; a key present with a
     * null value marks a removal. Emptied on every rebind.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // ensureTypes copies the input, so later edits to the caller's map do not reach this
        // instance.
        rebind(ensureTypes(doc))
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
        map[TYPE] = DOC_TYPE
    }

    /**
     * Order matters: defaults first so stored values override them, then the constant type so no
     * input can change it, e.g. an input with type "X" ends with type "LEAFLET". Any unsaved
     * changes are discarded.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    // This entity declares no default values, so nothing is added.
    private fun addDefaults(map: MutableMap<String, Any?>) {
        mutableMapOf<String, Any?>().forEach { (k, v) ->
            if (v != null) map[k] = v
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // Without an _id the call returns without contacting the connector; this instance's maps
        // are not cleared in either case.
        val id: String? = this.id
        if (id != null) {
            PersistenceConfig.getConnector().deleteDocument(id, _dbName)
        }
    }

    /**
     * Copies without converting any value types; values of the wrong type are reported later by
     * the getters.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        return HashMap<String, Any?>(doc)
    }

    override var flyerUrl: String?
        get() {
            val wrap = CrystalWrap
            val propName = "flyerUrl"
            // A pending null reads as null, matching toMap, which drops the key on save. A value
            // that is not a String is reported and read as null.
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            // Records the change only; mDoc keeps the old value until save, and a null here makes
            // toMap drop the key.
            mDocChanges["flyerUrl"] = value
        }

    /**
     * Read only from mDoc, so an _id put into pending changes through setAll is not seen until
     * save rebinds to the returned document.
     */
    override val id: String?
        get() = mDoc["_id"] as String?

    override var leafletId: String?
        get() {
            val wrap = CrystalWrap
            val propName = "leafletId"
            // Same lookup as flyerUrl: a pending entry wins even when it is null, otherwise the
            // stored value is used.
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            mDocChanges["leafletId"] = value
        }

    override var leafletType: String?
        get() {
            val wrap = CrystalWrap
            val propName = "leafletType"
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            mDocChanges["leafletType"] = value
        }

    override var name: String?
        get() {
            val wrap = CrystalWrap
            val propName = "name"
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            mDocChanges["name"] = value
        }

    override var offerEndDate: String?
        get() {
            val wrap = CrystalWrap
            val propName = "offerEndDate"
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            mDocChanges["offerEndDate"] = value
        }

    override var offerStartDate: String?
        get() {
            val wrap = CrystalWrap
            val propName = "offerStartDate"
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            mDocChanges["offerStartDate"] = value
        }

    override var pages: List<LeafletPageDBWrapper>?
        get() {
            val wrap = CrystalWrap
            val propName = "pages"
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            // Null means the key is absent or was set to null, which differs from the empty list
            // the setter writes for a null assignment.
            if (raw == null) return null
            return try {
                // Entries that cannot be converted are reported and skipped.
                (raw as List<Any?>).mapNotNull { i ->
                    try {
                        // Each entry must be a map; e.g. a list holding one map and one string
                        // yields one page and one reported error.
                        LeafletPageDBWrapper.fromMap(i as MutableMap<String, Any?>)
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, i, LeafletPageDBWrapper::class))
                        null
                    }
                }.toMutableList()
            } catch (e: Exception) {
                // Reached when raw is not a List, e.g. a single map; the whole property then reads
                // as null.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, List::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            // A null assignment stores an empty list, so the key is kept on save instead of being
            // removed and the getter returns an empty list.
            mDocChanges["pages"] = if (value != null) LeafletPageDBWrapper.toMap(value) else emptyList<Any>()
        }

    override var teaserFullImage: String?
        get() {
            val wrap = CrystalWrap
            val propName = "teaserFullImage"
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            mDocChanges["teaserFullImage"] = value
        }

    override var teaserImage: String?
        get() {
            val wrap = CrystalWrap
            val propName = "teaserImage"
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            mDocChanges["teaserImage"] = value
        }

    override var title: String?
        get() {
            val wrap = CrystalWrap
            val propName = "title"
            val raw: Any? = if (mDocChanges.containsKey(propName)) mDocChanges[propName] else mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }
        }
        set(value) {
            val wrap = CrystalWrap
            mDocChanges["title"] = value
        }

    @Throws(PersistenceException::class)
    fun save() {
        // The map is built before validate runs; with an id, building it fetches the current
        // stored document, so the upsert also carries stored fields this instance never changed.
        val inst = toMap()
        validate()
        val doc: Map<String, Any?> = PersistenceConfig.getConnector().upsertDocument(inst, this.id, this._dbName)
        // Replaces mDoc with the connector's result and clears pending changes, so getters then
        // reflect what was stored.
        rebind(doc.toMutableMap())
    }

    override val type: String
        get() {
            val wrap = CrystalWrap
            val propName = "type"
            // Unlike the other getters, a pending null falls back to the stored value. The
            // trailing !! throws when both are missing or the value is not a String; rebind
            // normally sets this key.
            val raw: Any? = mDocChanges[propName] ?: mDoc[propName]
            return try {
                raw as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propName, raw, String::class))
                null
            }!!
        }

    override fun setAll(map: Map<String, Any?>) {
        // Copies entries into pending changes without checking keys or value types; a null value
        // removes that key on save, and wrong types surface only when a getter reads them.
        mDocChanges.putAll(map)
    }

    // Merges the stored document with pending changes; a null change removes the key.
    override fun toMap(): MutableMap<String, Any?> {
        // With an id, the base is the connector's current document rather than mDoc; if the
        // connector returns null for that id, mDoc is used instead.
        val doc: Map<String, Any?> = (this.id)?.let { PersistenceConfig.getConnector().getDocument(it, _dbName) } ?: mDoc
        // Putting the type into pending changes makes every produced map carry DOC_TYPE,
        // overriding whatever type the fetched document holds.
        mDocChanges["type"] = DOC_TYPE
        val newDoc = LinkedHashMap<String, Any?>()
        if (doc != null) newDoc.putAll(doc)
        if (mDocChanges != null) {
            for (e in mDocChanges!!.entries) {
                // Example: base {a:1, b:2} with changes {b:null, c:3} gives {a:1, c:3}, keeping
                // base key order and appending new keys.
                if (e.value == null) newDoc.remove(e.key)
                else newDoc[e.key] = e.value!!
            }
        }
        return newDoc
    }

    /**
     * The companion finders pass the same literal instead of reading this property.
     */
    val _dbName: String
        get() = "klapp_home"

    /**
     * Has no checks, so save and Builder.exit accept any field values.
     */
    override fun validate() {
    }

    /**
     * Setters take non-null values only; to clear a field, assign null to the property directly.
     */
    class Builder(parent: LeafletDataEntity) {
        val obj: LeafletDataEntity = parent

        fun setFlyerUrl(value: String): Builder {
            obj.flyerUrl = value
            return this
        }
        fun setLeafletId(value: String): Builder {
            obj.leafletId = value
            return this
        }
        fun setLeafletType(value: String): Builder {
            obj.leafletType = value
            return this
        }
        fun setName(value: String): Builder {
            obj.name = value
            return this
        }
        fun setOfferEndDate(value: String): Builder {
            obj.offerEndDate = value
            return this
        }
        fun setOfferStartDate(value: String): Builder {
            obj.offerStartDate = value
            return this
        }
        fun setPages(value: MutableList<LeafletPageDBWrapper>): Builder {
            obj.pages = value
            return this
        }
        fun setTeaserFullImage(value: String): Builder {
            obj.teaserFullImage = value
            return this
        }
        fun setTeaserImage(value: String): Builder {
            obj.teaserImage = value
            return this
        }
        fun setTitle(value: String): Builder {
            obj.title = value
            return this
        }

        /**
         * Runs validate and returns the same instance; nothing is stored until save is called.
         */
        fun exit(): LeafletDataEntity {
            obj.validate()
            return obj
        }
    }

    class Mapper : IMapifyable<LeafletDataEntity> {
        override fun fromMap(map: Map<String, Any?>): LeafletDataEntity {
            // Goes through the companion create(map), which binds a copy of the map.
            return LeafletDataEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: LeafletDataEntity): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }

    companion object : CrystalCreator<LeafletDataEntity, Any>() {
        /**
         * Passed unchanged as the filter argument to getDocument and getDocuments in the finders.
         */
        val INCLUDED_FILTER: List<String>? = null

        @JvmField
        val FLYER_URL: String = "flyerUrl"

        @JvmField
        val _ID: String = "_id"

        @JvmField
        val LEAFLET_ID: String = "leafletId"

        @JvmField
        val LEAFLET_TYPE: String = "leafletType"

        @JvmField
        val NAME: String = "name"

        @JvmField
        val OFFER_END_DATE: String = "offerEndDate"

        @JvmField
        val OFFER_START_DATE: String = "offerStartDate"

        @JvmField
        val PAGES: String = "pages"

        @JvmField
        val TEASER_FULL_IMAGE: String = "teaserFullImage"

        @JvmField
        val TEASER_IMAGE: String = "teaserImage"

        @JvmField
        val TITLE: String = "title"

        @JvmField
        val TYPE: String = "type"

        @JvmField
        val DOC_TYPE: String = "LEAFLET"

        @JvmStatic
        override fun create(): LeafletDataEntity {
            // Starts with only the type key set and no _id, so a first save upserts with a null
            // id.
            return LeafletDataEntity(HashMap())
        }

        @JvmStatic
        override fun create(map: MutableMap<String, Any?>): LeafletDataEntity {
            return LeafletDataEntity(map)
        }

        @JvmStatic
        fun findById(id: String): LeafletDataEntity? {
            // Returns null when the connector has no document for the id.
            val doc: Map<String, Any?>? = PersistenceConfig.getConnector().getDocument(id, "klapp_home", INCLUDED_FILTER)
            return if (doc != null) LeafletDataEntity(doc.toMutableMap()) else null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<LeafletDataEntity> {
            // Null entries are dropped, so the result can be shorter than ids and positions need
            // not line up with them.
            return PersistenceConfig.getConnector().getDocuments(ids, "klapp_home", INCLUDED_FILTER).filterNotNull().map { e -> LeafletDataEntity(e.toMutableMap()) }.toList()
        }

        @JvmStatic
        fun create(id: String): LeafletDataEntity {
            var doc = PersistenceConfig.getConnector().getDocument(id, "klapp_home")
            // Unlike findById this never returns null: when nothing is stored it builds an unsaved
            // instance holding only the given _id and the type.
            if (doc == null) doc = mapOf(_ID to id)
            return LeafletDataEntity(doc.toMutableMap())
        }
    }
}
