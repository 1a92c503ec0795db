/*
 * Wraps one category document from the klapp_shopping_db_v2 database as a typed entity, keeping
 * the loaded document in mDoc and unsaved edits in mDocChanges. Getters read a pending change
 * first, otherwise the loaded value, and cast it; a failed cast goes to
 * PersistenceConfig.onTypeConversionError and the getter returns null instead of throwing. Setters
 * only record pending changes. save merges them over the stored document through toMap, upserts
 * the result and rebinds to the map the connector returns, which clears the changes. The companion
 * creates or loads entities, Builder chains setters on an existing instance, and Mapper converts
 * to and from plain maps.
 */
package com.zalrelio.shoppinglist.dbfetcher

import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(SLCategoryDBV2Entity.Mapper::class)
class SLCategoryDBV2Entity constructor(doc: Map<String, Any?>) : com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2(), com.schwarz.crystalapi.IEntity, com.zalrelio.shoppinglist.dbfetcher.ISLCategoryDBV2, com.schwarz.crystalapi.MandatoryCheck {
    
    /**
     * Document as last loaded or saved; rebind replaces it wholesale and the property setters
     * never write into it.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap<String, Any?>()
    
    /**
     * Pending edits keyed by stored field name; a key mapped to null removes that field on save,
     * because toMap drops null entries.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap<String, Any?>()
    
    init {
        // Values pass through ensureTypes before rebind, so an Int order is held in the same
        // IntConverterInstance.write form that the order setter stores.
        this.rebind(doc = this.ensureTypes(doc = doc))
    }
    
    /**
     * Read only from the loaded document, so the id is known only once the constructor map or the
     * map returned by save holds _id; this is a plain cast, so a non-String _id throws instead of
     * being reported.
     */
    override val id: String?
        get(){
            return this.mDoc.get("_id") as String?
        }
    
    override var categoryId: String?
        get(){
            // A pending value of null reads as null. After a property is set to null, it reads
            // null before save rebinds too.
            var _value = if (this.mDocChanges.containsKey("categoryId")) this.mDocChanges.get("categoryId") else this.mDoc.get("categoryId")
            var _res : String? = null
            if (_value != null) {
                try {
                    _res = _value as String
                    _value = _res
                } catch(_e : Exception){
                    // A non-String value makes the cast throw; the report carries the field name,
                    // the raw value and the expected type, and _res stays null, so a wrong type
                    // reads the same as an absent field.
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "categoryId", _value, String::class))
                }
            }
            return _res
        }
        set(_value){
            com.schwarz.crystalapi.util.CrystalWrap
            // The value reaches storage only through save; a rebind before then discards it.
            this.mDocChanges.put("categoryId", _value)
        }
    
    override var color: String?
        get(){
            // Unlike type, this uses containsKey, so a pending null hides the loaded color.
            var _value = if (this.mDocChanges.containsKey("color")) this.mDocChanges.get("color") else this.mDoc.get("color")
            var _res : String? = null
            if (_value != null) {
                try {
                    _res = _value as String
                    _value = _res
                } catch(_e : Exception){
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "color", _value, String::class))
                }
            }
            return _res
        }
        set(_value){
            com.schwarz.crystalapi.util.CrystalWrap
            this.mDocChanges.put("color", _value)
        }
    
    override var defaultWgr: String?
        get(){
            var _value = if (this.mDocChanges.containsKey("defaultWgr")) this.mDocChanges.get("defaultWgr") else this.mDoc.get("defaultWgr")
            var _res : String? = null
            if (_value != null) {
                try {
                    _res = _value as String
                    _value = _res
                } catch(_e : Exception){
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "defaultWgr", _value, String::class))
                }
            }
            return _res
        }
        set(_value){
            com.schwarz.crystalapi.util.CrystalWrap
            this.mDocChanges.put("defaultWgr", _value)
        }
    
    override var name: String?
        get(){
            var _value = if (this.mDocChanges.containsKey("name")) this.mDocChanges.get("name") else this.mDoc.get("name")
            var _res : String? = null
            if (_value != null) {
                try {
                    _res = _value as String
                    _value = _res
                } catch(_e : Exception){
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "name", _value, String::class))
                }
            }
            return _res
        }
        set(_value){
            com.schwarz.crystalapi.util.CrystalWrap
            this.mDocChanges.put("name", _value)
        }
    
    override var offersByKlNr: List<String>?
        get(){
            var _value = if (this.mDocChanges.containsKey("offersByKlNr")) this.mDocChanges.get("offersByKlNr") else this.mDoc.get("offersByKlNr")
            var _res : List<String>? = null
            if (_value != null) {
                try {
                    // Each element is cast on its own; a null or non-String element is reported
                    // and then dropped by filterNotNull, so ["a", 5, "b"] reads as ["a", "b"] with
                    // one report for 5.
                    _res = (_value as List<*>).map<Any?, String?>(transform = fun(it: Any?): String? {
                        com.schwarz.crystalapi.util.CrystalWrap
                        var _ret : String? = null
                        try {
                            _ret = it as String
                        } catch(_e : Exception){
                            com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "offersByKlNr", it, String::class))
                        }
                        return _ret
                    }
).filterNotNull()
                } catch(_e : Exception){
                    // Reached when the value is not a List at all; the whole field then reads as
                    // null and is reported with List as the expected type.
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "offersByKlNr", _value, List::class))
                }
            }
            return _res
        }
        set(_value){
            com.schwarz.crystalapi.util.CrystalWrap
            this.mDocChanges.put("offersByKlNr", _value)
        }
    
    override var wgr: List<String>?
        get(){
            var _value = if (this.mDocChanges.containsKey("wgr")) this.mDocChanges.get("wgr") else this.mDoc.get("wgr")
            var _res : List<String>? = null
            if (_value != null) {
                try {
                    _res = (_value as List<*>).map<Any?, String?>(transform = fun(it: Any?): String? {
                        com.schwarz.crystalapi.util.CrystalWrap
                        var _ret : String? = null
                        try {
                            _ret = it as String
                        } catch(_e : Exception){
                            com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "wgr", it, String::class))
                        }
                        return _ret
                    }
).filterNotNull()
                } catch(_e : Exception){
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "wgr", _value, List::class))
                }
            }
            return _res
        }
        set(_value){
            com.schwarz.crystalapi.util.CrystalWrap
            this.mDocChanges.put("wgr", _value)
        }
    
    override var order: Int?
        get(){
            var _value = if (this.mDocChanges.containsKey("order")) this.mDocChanges.get("order") else this.mDoc.get("order")
            var _res : Int? = null
            if (_value != null) {
                try {
                    // A non-Number value fails the cast before IntConverterInstance.read is
                    // called, is reported with Int as the expected type, and reads as null.
                    _res = com.zalrelio.common.cbl.typeconverters.IntConverterInstance.read(_value as Number) 
                } catch(_e : Exception){
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "order", _value, Int::class))
                }
            }
            return _res
        }
        set(_value){
            com.schwarz.crystalapi.util.CrystalWrap
            // Stores the converter's written form rather than the raw Int, so this setter, the
            // getter and ensureTypes share one representation; write also receives null when the
            // property is cleared.
            this.mDocChanges.put("order", com.zalrelio.common.cbl.typeconverters.IntConverterInstance.write(_value))
        }
    
    override var reqId: String?
        get(){
            // Stored under _reqId, matching the companion's _REQ_ID, although the property name
            // has no underscore.
            var _value = if (this.mDocChanges.containsKey("_reqId")) this.mDocChanges.get("_reqId") else this.mDoc.get("_reqId")
            var _res : String? = null
            if (_value != null) {
                try {
                    _res = _value as String
                    _value = _res
                } catch(_e : Exception){
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "_reqId", _value, String::class))
                }
            }
            return _res
        }
        set(_value){
            com.schwarz.crystalapi.util.CrystalWrap
            this.mDocChanges.put("_reqId", _value)
        }
    
    override val type: String
        get(){
            // Uses ?: instead of containsKey, so a pending null falls back to the loaded value.
            // rebind always puts the constant type into mDoc, so the !! below can only fail when a
            // non-String type sits in mDocChanges, for example one placed there by setAll.
            var _value = this.mDocChanges.get("type") ?: this.mDoc.get("type")
            var _res : String? = null
            if (_value != null) {
                try {
                    _res = _value as String
                    _value = _res
                } catch(_e : Exception){
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "type", _value, String::class))
                }
            }
            return _res!!
        }
    
    override var updatedAt: String?
        get(){
            var _value = if (this.mDocChanges.containsKey("updatedAt")) this.mDocChanges.get("updatedAt") else this.mDoc.get("updatedAt")
            var _res : String? = null
            if (_value != null) {
                try {
                    _res = _value as String
                    _value = _res
                } catch(_e : Exception){
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, "updatedAt", _value, String::class))
                }
            }
            return _res
        }
        set(_value){
            com.schwarz.crystalapi.util.CrystalWrap
            this.mDocChanges.put("updatedAt", _value)
        }
    
    /**
     * Same database name that every connector call in this class passes as a literal.
     */
    val _dbName: String
        get(){
            return "klapp_shopping_db_v2"
        }
    
    /**
     * Called last in rebind, so the fixed type overrides any type the loaded document carried.
     */
    private fun addConstants(_doc: MutableMap<String, Any?>): Unit {
        _doc.put("type", "shoppingListCategoryV2")
    }
    
    private fun addDefaults(_doc: MutableMap<String, Any?>): Unit {
        mapOf<String, Any?>().filterValues(predicate = fun(_it: Any?): Boolean {
            return _it != null
        }
).forEach(action = fun(__it: Map.Entry<String, Any?>): Unit {
            _doc.put(key = __it.key, value = __it.value)
        }
)
    }
    
    /**
     * The Builder edits this same instance, not a copy, so its calls show up in this entity's
     * getters and pending changes.
     */
    fun builder(): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder {
        return com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder(parent = this)
    }
    
    @Throws(PersistenceException::class)
    fun delete(): Unit {
        // Does nothing when there is no _id yet. Otherwise it removes the stored document but
        // leaves mDoc and mDocChanges as they were, so a later save passes the same id to
        // upsertDocument.
        this.id?.let<String, Unit>(block = fun(_it: String): Unit {
            com.schwarz.crystalapi.PersistenceConfig.connector.deleteDocument(_it, "klapp_shopping_db_v2")
        }
)
    }
    
    /**
     * Works on a copy and leaves the caller's map untouched. Only an order held as Int goes
     * through IntConverterInstance.write; any other type, such as a Long or Double, is kept for
     * the getter's read. A null write result keeps the original Int.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val _doc = HashMap<String, Any?>()
        _doc.putAll(from = doc)
        com.schwarz.crystalapi.util.CrystalWrap
        val _key = "order"
        val _t = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
        var _value = _doc.get(key = _key)
        if (_value != null) {
            try {
                if (_value is Int) {
                    val _cvtValue = _t.write(_value) 
                    if (_cvtValue != null) {
                        _doc.replace(_key, _cvtValue)
                    }
                }
            } catch(_e : Exception){
                // Reported with Unit as the expected type, and the raw value stays in the copy.
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(_e, _key, _value, Unit::class))
            }
        }
        return _doc
    }
    
    /**
     * Resets both maps, so every pending change is dropped. The order is defaults, then the
     * document, then constants: document values override defaults, and the fixed type overrides
     * the document.
     */
    fun rebind(doc: Map<String, Any?>): Unit {
        this.mDoc = HashMap<String, Any?>()
        this.addDefaults(this.mDoc)
        this.mDoc.putAll(from = doc)
        this.addConstants(this.mDoc)
        this.mDocChanges = HashMap<String, Any?>()
    }
    
    @Throws(PersistenceException::class)
    fun save(): Unit {
        // toMap runs before validate and may fetch the stored document. The rebind after the
        // upsert clears mDocChanges, so the getters show the saved state.
        val _entDoc = this.toMap()
        this.validate()
        val _doc =         com.schwarz.crystalapi.PersistenceConfig.connector.upsertDocument(_entDoc, this.id, "klapp_shopping_db_v2")
        this.rebind(doc = _doc
)
    }
    
    /**
     * Copies raw values into the pending changes without conversion, so an order given here skips
     * IntConverterInstance.write and a null value clears that field on save; keys are used as
     * stored names, such as _reqId.
     */
    override fun setAll(map: Map<String, Any?>): Unit {
        this.mDocChanges.putAll(from = map)
    }
    
    /**
     * Builds the document to store. With an id, the base is the document currently stored in the
     * database; the base is mDoc when the id is null or nothing is stored. Pending changes are
     * laid over a copy: null removes a key, any other value replaces it. Example: base {name: "A",
     * color: "red"} and changes {color: null, name: "B"} give {name: "B", type:
     * "shoppingListCategoryV2"}.
     */
    override fun toMap(): Map<String, Any?> {
        val _id = this.id
        val currentDoc = _id?.let<String, Map<String, Any?>?>(block = fun(_it: String): Map<String, Any?>? {
            return com.schwarz.crystalapi.PersistenceConfig.connector.getDocument(_id, "klapp_shopping_db_v2")
        }
) ?: this.mDoc
        // Writes the constant type into mDocChanges as a side effect that lasts until the next
        // rebind, so the result carries the type even when the fetched document lacks it.
        this.mDocChanges.put(key = "type", value = "shoppingListCategoryV2")
        val doc = LinkedHashMap<String, Any?>()
        doc.putAll(from = currentDoc)
        return this.mDocChanges.entries.fold<MutableMap.MutableEntry<String, Any?>, MutableMap<String, Any?>>(initial = doc, operation = fun(_acc: MutableMap<String, Any?>, _it: MutableMap.MutableEntry<String, Any?>): MutableMap<String, Any?> {
            return if (_it.value == null)             {
                _acc.remove(key = _it.key)
                _acc
            }             else             {
                _acc.put(key = _it.key, value = _it.value)
                _acc
            }
        }
)
    }
    
    override fun validate(): Unit {
    }
    
    companion object : com.schwarz.crystalapi.CrystalCreator<com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity, Any>() {
        
        /**
         * Null, and passed as the filter to both the findById and findByIds lookups.
         */
        val INCLUDED_FILTER: List<String>? = null
        
        /**
         * Stored key names, matching the literals that the getters and setters use.
         */
        @JvmField
        val _ID: String = "_id"
        
        @JvmField
        val _REQ_ID: String = "_reqId"
        
        @JvmField
        val COLOR: String = "color"
        
        @JvmField
        val DEFAULT_WGR: String = "defaultWgr"
        
        @JvmField
        val CATEGORY_ID: String = "categoryId"
        
        @JvmField
        val NAME: String = "name"
        
        @JvmField
        val ORDER: String = "order"
        
        @JvmField
        val UPDATED_AT: String = "updatedAt"
        
        @JvmField
        val OFFERS_BY_KL_NR: String = "offersByKlNr"
        
        @JvmField
        val TYPE: String = "type"
        
        @JvmField
        val DOC_TYPE: String = "shoppingListCategoryV2"
        
        /**
         * Builds an entity with no id; rebind still adds the constant type.
         */
        @JvmStatic
        override fun create(): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity {
            return com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity(doc = HashMap<String, Any?>())
        }
        
        /**
         * ensureTypes copies the map, so later edits to it do not reach the entity.
         */
        @JvmStatic
        override fun create(map: MutableMap<String, Any?>): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity {
            return com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity(doc = map)
        }
        
        /**
         * Loads the stored document, or starts one holding only _id when none exists, so save
         * targets this id either way.
         */
        @JvmStatic
        fun create(id: String): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity {
            return com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity(doc =             com.schwarz.crystalapi.PersistenceConfig.connector.getDocument(id, "klapp_shopping_db_v2") ?: mapOf<String, Any>("_id" to id)
)
        }
        
        /**
         * Returns null when the connector finds no document for the id.
         */
        @JvmStatic
        fun findById(id: String): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity? {
            return com.schwarz.crystalapi.PersistenceConfig.connector.getDocument(id, "klapp_shopping_db_v2", INCLUDED_FILTER)?.let<Map<String, Any?>, com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity>(block = fun(_it: Map<String, Any?>): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity {
                return com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity(doc = _it
)
            }
)
        }
        
        /**
         * filterNotNull drops ids that have no stored document, so the result can be shorter than
         * ids and its positions need not match.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity> {
            return com.schwarz.crystalapi.PersistenceConfig.connector.getDocuments(ids, "klapp_shopping_db_v2", INCLUDED_FILTER).filterNotNull().map<Map<String, Any?>, com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity>(transform = fun(it: Map<String, Any?>): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity {
                return com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity(doc = it)
            }
)
        }
    }
    
    /**
     * Holds the entity it was given, not a copy. The setters accept only non-null values, so
     * clearing a field needs the entity's own properties.
     */
    class Builder constructor(parent: com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity) {
        
        val obj: com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity = parent
        
        /**
         * Runs validate and returns the same entity; nothing is stored until save is called.
         */
        fun exit(): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity {
            obj.validate()
            return obj
        }
        
        fun setCategoryId(value: String): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder {
            obj.categoryId = value
            return this
        }
        
        fun setColor(value: String): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder {
            obj.color = value
            return this
        }
        
        fun setDefaultWgr(value: String): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder {
            obj.defaultWgr = value
            return this
        }
        
        fun setName(value: String): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder {
            obj.name = value
            return this
        }
        
        fun setOffersByKlNr(value: List<String>): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder {
            obj.offersByKlNr = value
            return this
        }
        
        /**
         * Goes through the order setter, so the value is held in IntConverterInstance.write form.
         */
        fun setOrder(value: Int): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder {
            obj.order = value
            return this
        }
        
        fun setReqId(value: String): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder {
            obj.reqId = value
            return this
        }
        
        fun setUpdatedAt(value: String): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Builder {
            obj.updatedAt = value
            return this
        }
    }
    
    /**
     * toMap delegates to the entity, so it may fetch the stored document when the entity has an
     * id.
     */
    class Mapper : IMapifyable<com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity> {
        
        override fun toMap(obj: com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity): Map<String, Any?> {
            return obj.toMap()
        }
        
        override fun fromMap(map: Map<String, Any?>): com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity {
            // Copied into a mutable map as create requires, then copied again by ensureTypes.
            return com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity.Companion.create(map.toMutableMap())
        }
    }
}
