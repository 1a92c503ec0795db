/*
 * Wraps one stored shopping-list category document as typed properties. The entity keeps two maps:
 * the stored snapshot in mDoc and staged edits in mDocChanges. Getters read a staged edit first
 * and fall back to the snapshot. A bad cast is reported through
 * PersistenceConfig.onTypeConversionError and returns null. Setters only stage edits, and save
 * merges them with toMap, upserts the result into "klapp_shopping_db" through the connector, then
 * rebinds to the returned document. The companion loads or creates entities, and Builder chains
 * setters on that same instance.
 */
package com.zalrelio.common.model.shoppingList

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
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
 * The registered Mapper sends fromMap through create(map) and toMap through the entity's own
 * toMap, so mapified copies follow the same merge rules as save.
 */
@Mapifyable(SLCategoryEntity.Mapper::class)
class SLCategoryEntity(doc: Map<String, Any?>) : SLCategory(), IEntity, ISLCategory, MandatoryCheck {

    /**
     * Holds the snapshot of the stored document. Setters never write here; only rebind replaces
     * it, as a whole new map.
     */
    private lateinit var mDoc: MutableMap<String, Any?>
    /**
     * Holds edits staged since the last rebind. A key mapped to null is not ignored: toMap removes
     * that key from the written document.
     */
    private lateinit var mDocChanges: MutableMap<String, Any?>

    init {
        // Converts the order value before rebind copies the map, so the snapshot holds the
        // converter's stored form of order.
        rebind(ensureTypes(doc))
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
        // Runs after the incoming document is copied in, so the snapshot's type is always
        // DOC_TYPE, whatever type the document carried.
        Companion.run { map[TYPE] = DOC_TYPE }
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        // This entity declares no default values, so nothing is copied here
        for (entry in LinkedHashMap<String, Any?>()) {
            entry.value?.let { map[entry.key] = it }
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // An entity without an _id is never deleted and raises no error. The in-memory maps stay
        // as they are after a delete.
        id?.let {
            PersistenceConfig.getConnector()
                .deleteDocument(it, get_dbName())
        }
    }

    /**
     * Only order is converted, and only when it is an Int. Other Number types pass through
     * unchanged, and a null result from write keeps the original value. A failure is reported with
     * Unit::class as the target and the raw value is left in the map.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        Companion.run {
            map[ORDER]?.let {
                CrystalWrap.run {
                    try {
                        if (it is Int) {
                            val value = IntConverterInstance.write(it)
                            if (value != null) map.replace(ORDER, value)
                        }
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(
                            TypeConversionErrorWrapper(
                                e,
                                ORDER,
                                it,
                                Unit::class
                            )
                        )
                    }
                }
            }
        }
        return map
    }

    override var categoryId: String?
        get() = CrystalWrap.run {
            Companion.run {
                // Pending changes win over the stored value, a change set to null included.
                val value = if (mDocChanges.containsKey(CATEGORY_ID)) mDocChanges[CATEGORY_ID] else mDoc[CATEGORY_ID]
                // A value of the wrong type, such as a number stored under categoryId, is reported
                // and read as null rather than thrown.
                try {
                    value as String?
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CATEGORY_ID, value, String::class))
                    null
                }
            }
        }
        set(value) = CrystalWrap.run { Companion.run {mDocChanges[CATEGORY_ID] = value } }

    override var color: String?
        get() = CrystalWrap.run {
            Companion.run {
                val value = if (mDocChanges.containsKey(COLOR)) mDocChanges[COLOR] else mDoc[COLOR]
                try {
                    value as String?
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COLOR, value, String::class))
                    null
                }
            }
        }
        set(value) = CrystalWrap.run { Companion.run {mDocChanges[COLOR] = value } }

    override var defaultWgr: String?
        get() = CrystalWrap.run {
            Companion.run {
                val value = if (mDocChanges.containsKey(DEFAULT_WGR)) mDocChanges[DEFAULT_WGR] else mDoc[DEFAULT_WGR]
                try {
                    value as String?
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DEFAULT_WGR, value, String::class))
                    null
                }
            }
        }
        set(value) = CrystalWrap.run { Companion.run {mDocChanges[DEFAULT_WGR] = value } }

    /**
     * The id comes only from the snapshot. Staging an _id through setAll does not change it until
     * save rebinds to the returned document.
     */
    override val id: String? get() = mDoc[_ID] as String?

    override var name: String?
        get() = CrystalWrap.run {
            Companion.run {
                val value = if (mDocChanges.containsKey(NAME)) mDocChanges[NAME] else mDoc[NAME]
                try {
                    value as String?
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME, value, String::class))
                    null
                }
            }
        }
        set(value) = CrystalWrap.run { Companion.run {mDocChanges[NAME] = value } }

    override var order: Int?
        get() = CrystalWrap.run {
            Companion.run {
                val value = if (mDocChanges.containsKey(ORDER)) mDocChanges[ORDER] else mDoc[ORDER]
                // Null short-circuits before the cast. Any other value must be a Number: a stored
                // Long 3 reads back as 3 through IntConverterInstance.read, while a String "3"
                // fails the cast, is reported, and reads as null.
                if (value == null) {
                    null
                } else {
                    try {
                        IntConverterInstance.read(value as Number)
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDER, value, Int::class))
                        null
                    }
                }
            }
        }
        set(value) = CrystalWrap.run { Companion.run {mDocChanges[ORDER] = IntConverterInstance.write(value) } }

    override var reqId: String?
        get() = CrystalWrap.run {
            Companion.run {
                val value = if (mDocChanges.containsKey(_REQ_ID)) mDocChanges[_REQ_ID] else mDoc[_REQ_ID]
                try {
                    value as String?
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, _REQ_ID, value, String::class))
                    null
                }
            }
        }
        set(value) = CrystalWrap.run { Companion.run {mDocChanges[_REQ_ID] = value } }

    override val type: String get() = CrystalWrap.run {
        Companion.run {
            // Unlike the other getters, this uses ?:, so a staged null falls back to the snapshot.
            // A value that is missing in both maps, or a non-String value after its failure is
            // reported, ends in NullPointerException.
            val value = mDocChanges[TYPE] ?: mDoc[TYPE]
            try {
                value as String?
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, value, String::class))
                null
            }
        }
    } ?: throw NullPointerException()

    override var updatedAt: String?
        get() = CrystalWrap.run {
            Companion.run {
                val value = if (mDocChanges.containsKey(UPDATED_AT)) mDocChanges[UPDATED_AT] else mDoc[UPDATED_AT]
                try {
                    value as String?
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, UPDATED_AT, value, String::class))
                    null
                }
            }
        }
        set(value) = CrystalWrap.run { Companion.run {mDocChanges[UPDATED_AT] = value } }

    override var wgr: List<String>?
        get() = CrystalWrap.run {
            Companion.run {
                val value = if (mDocChanges.containsKey(WGR)) mDocChanges[WGR] else mDoc[WGR]
                if (value == null) {
                    null
                } else {
                    // A non-list value is reported against List::class and yields null. Non-String
                    // items are reported one by one and dropped, so ["a", 5, "b"] reads as ["a",
                    // "b"].
                    try {
                        (value as List<*>).mapNotNull { item ->
                            try {
                                item as String
                            } catch (e: Exception) {
                                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, WGR, item, String::class))
                                null
                            }
                        }
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, WGR, value, List::class))
                        null
                    }
                }
            }
        }
        set(value) = CrystalWrap.run { Companion.run {mDocChanges[WGR] = value } }

    /**
     * The companion functions repeat this database name as a literal, so both must change
     * together.
     */
    fun get_dbName() = "klapp_shopping_db"

    /**
     * Order matters: defaults first, then the document, then constants, so document values beat
     * defaults and constants beat both. Resetting mDocChanges discards any unsaved edits.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    @Throws(PersistenceException::class)
    fun save() {
        // toMap also stages TYPE. If the upsert then throws, that entry and all other staged edits
        // stay in place.
        val map = toMap()
        validate()
        // The connector's returned document becomes the new snapshot, and the staged edits are
        // cleared.
        rebind(PersistenceConfig.getConnector().upsertDocument(map, id, get_dbName()))
    }

    override fun setAll(map: Map<String, Any?>) {
        // Stages the given keys as they are: keys are not checked, and an Int order is not run
        // through the converter. Null values mark those keys for removal.
        mDocChanges.putAll(map)
    }

    override fun toMap(): Map<String, Any?> {
        // With an id, the base is the latest stored document fetched again from the connector, so
        // fields stored since loading are kept. Without an id, or when the fetch returns null, the
        // base is mDoc. Example: stored {name:"A", color:"red"} merged with staged {name:"B",
        // color:null} gives {name:"B", type:"shoppingListCategory"}.
        val doc = id?.let { PersistenceConfig.getConnector().getDocument(it, get_dbName()) } ?: mDoc
        mDocChanges[TYPE] = DOC_TYPE
        return doc.toMutableMap().apply { mDocChanges.forEach { it.value?.let { entryV -> set(it.key, entryV) } ?: remove(it.key) } }
    }

    /**
     * Checks nothing, so exit and save accept any combination of values.
     */
    override fun validate() { }

    /**
     * Edits its parent entity in place; no copy is made.
     */
    class Builder(parent: SLCategoryEntity) {
        private val obj: SLCategoryEntity = parent

        /**
         * Returns the same instance that was passed in, after validate.
         */
        fun exit(): SLCategoryEntity {
            obj.validate()
            return obj
        }

        fun getObj(): SLCategoryEntity {
            return obj
        }

        fun setCategoryId(value: String): Builder {
            obj.categoryId = value
            return this
        }

        fun setColor(value: String): Builder {
            obj.color = value
            return this
        }

        fun setDefaultWgr(value: String): Builder {
            obj.defaultWgr = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setOrder(value: Int): Builder {
            obj.order = value
            return this
        }

        fun setReqId(value: String): Builder {
            obj.reqId = value
            return this
        }

        fun setUpdatedAt(value: String): Builder {
            obj.updatedAt = value
            return this
        }

        fun setWgr(value: List<String>): Builder {
            obj.wgr = value
            return this
        }
    }

    companion object : CrystalCreator<SLCategoryEntity, Any>() {
        /**
         * Passed as the field filter to getDocument and getDocuments; the connector decides what
         * null means.
         */
        val INCLUDED_FILTER: List<String>? = null

        const val _ID = "_id"
        const val _REQ_ID = "_reqId"
        const val COLOR = "color"
        const val DEFAULT_WGR = "defaultWgr"
        const val CATEGORY_ID = "categoryId"
        const val NAME = "name"
        const val ORDER = "order"
        const val UPDATED_AT = "updatedAt"
        const val WGR = "wgr"
        const val TYPE = "type"

        const val DOC_TYPE = "shoppingListCategory"

        @JvmStatic
        fun create(id: String) = SLCategoryEntity(
            PersistenceConfig.getConnector().getDocument(id, "klapp_shopping_db") ?: mapOf(
                _ID to id
            )
        )

        @JvmStatic
        override fun create(): SLCategoryEntity {
            // Has no _id, so save passes a null id to upsertDocument and rebinds to whatever the
            // connector returns.
            return SLCategoryEntity(HashMap())
        }

        @JvmStatic
        override fun create(map: Map<String, Any?>): SLCategoryEntity {
            return SLCategoryEntity(map)
        }

        @JvmStatic
        fun findById(id: String): SLCategoryEntity? {
            val doc = PersistenceConfig.getConnector()
                .getDocument(id, "klapp_shopping_db", INCLUDED_FILTER)
            return if (doc == null) null else SLCategoryEntity(
                doc
            )
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<SLCategoryEntity> {
            // Ids with no stored document are dropped, so the result can be shorter than ids and
            // its positions need not match them.
            val docs = PersistenceConfig.getConnector()
                .getDocuments(ids, "klapp_shopping_db", INCLUDED_FILTER)
                .filterNotNull()
            val list: MutableList<SLCategoryEntity> = ArrayList()
            for (doc in docs) {
                list.add(SLCategoryEntity(doc))
            }
            return list
        }
    }

    class Mapper : IMapifyable<SLCategoryEntity> {
        override fun fromMap(map: Map<String, Any?>): SLCategoryEntity {
            // Passes a mutable copy, so the caller's map is not the one being converted.
            return SLCategoryEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: SLCategoryEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
