/*
 * Maps a coupon document of the klapp_coupon_db database to typed properties and back. Each
 * CouponEntity keeps mDoc, the last bound copy of the document, and mDocChanges, edits not yet
 * written. Getters look in mDocChanges first and then in mDoc, and setters touch only mDocChanges.
 * save merges both through toMap, upserts the result under the bound id and calls rebind, which
 * makes the result the new mDoc and empties mDocChanges. Values pass through read and write, which
 * use the database's type conversion for the target class when one is registered.
 */
package com.zalrelio.common.model.crm

import f.a.c.DocumentEntity
import f.a.c.DocumentStore
import f.a.c.PersistenceException
import f.a.c.e.DocumentMapper
import kotlin.reflect.KClass

/**
 * An entity backed by plain maps rather than fields. Every property reads and writes a key named
 * by a companion constant, so a new stored field takes a constant, an ensureTypes line and a
 * property written in the same pattern.
 */
@Suppress("unused", "UNCHECKED_CAST")
class CouponEntity : Coupon, DocumentEntity<CouponEntity>, ICoupon {

    /**
     * The factories differ when nothing is stored. create(id) still returns an entity bound to
     * that id, findById returns null, and findByIds leaves the id out.
     */
    companion object {

        /**
         * Create a new instance of {@code CouponEntity}.
         *
         * @return a new instance of {@code CouponEntity}.
         */
        @JvmStatic
        fun create(): CouponEntity {
            // An empty map yields an entity with no _id. Its id is null, delete does nothing, and
            // toMap builds from mDoc because there is nothing to look up. After construction it
            // already holds the rebatableItems default and the type key.
            val m: Map<String, Any?> = HashMap()
            return CouponEntity(m)
        }
        
        /**
         * Create a new instance of {@code CouponEntity} from the given document id.
         * The stored document is used if there is one.
         *
         * @param id a string representing the id of the document.
         * @return a new instance of {@code CouponEntity}.
         */
        @JvmStatic
        fun create(id: String): CouponEntity = CouponEntity(DocumentStore.INSTANCE.database().getDocument(id, "klapp_coupon_db") ?: hashMapOf(Pair(_ID, id)))
        
        /**
         * Create a new instance of {@code CouponEntity} from the given map.
         * Be careful. This is just adding the map to the internal map. There is no check if it has the appropriate structure.
         * Missing keys will be added automatically.
         *
         * @param map a {@code MutableMap<String, Any?>}.
         * @return a new instance of {@code CouponEntity}.
         */
        @JvmStatic
        fun create(map: MutableMap<String, Any?>): CouponEntity = CouponEntity(map)
        
        /**
         * Returns null when the store has no document for id. Unlike create(id), it never hands
         * back an unsaved entity.
         */
        @JvmStatic
        fun findById(id: String): CouponEntity? {
            DocumentStore.INSTANCE.database().getDocument(id, "klapp_coupon_db")?.let {
                return CouponEntity(it)
            }
            return null
        }
        
        /**
         * Null entries from getDocuments are dropped before mapping, so the result can be shorter
         * than ids and its positions need not match them.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<CouponEntity> {
            DocumentStore.INSTANCE.database().getDocuments(ids, "klapp_coupon_db").let {
                return it.filterNotNull().map { m -> CouponEntity(m) }
            }
        }
        
        // Constants (Direct db keys)
        const val _ID = "_id"
        /**
         * These are the keys under which each value sits in the stored map. The properties,
         * ensureTypes and the Builder all go through these names, so renaming one changes which
         * stored field is read and written.
         */
        const val GCN = "gcn"
        const val NAME = "name"
        const val CONDITION = "condition"
        const val DISCLAIMER = "disclaimer"
        const val BRAND = "brand"
        const val CATEGORY = "category"
        const val FACEVALUE = "facevalue"
        const val FACEVALUE_TYPE = "facevalueType"
        const val BBY_COUNT_TO_BUY = "bbyCountToBuy"
        const val BBY_COUNT_TO_PAY = "bbyCountToPay"
        const val BBY_COUNT_FOR_FREE = "bbyCountForFree"
        const val BBY_ITEMS_FOR_FREE = "bbyItemsForFree"
        const val BBY_FIXED_PRICE = "bbyFixedPrice"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val BRAND_IMAGE = "brandImage"
        const val PRODUCT_IMAGE = "productImage"
        const val COUNTER = "counter"
        const val STATUS = "status"
        const val REBATABLE_ITEMS = "rebatableItems"
        const val EXCHANGE_RULE_NUMBER = "exchangeRuleNumber"
        const val LOYALTY_POINTS = "loyaltyPoints"
        const val CONDITION_BREAK_INFO = "conditionBreakInfo"
        const val CONDITION_MINIMUM_REVENUE = "conditionMinimumRevenue"
        const val CONDITION_OPEN_REVENUE = "conditionOpenRevenue"
        const val CONDITION_START_DATE = "conditionStartDate"
        const val CONDITION_END_DATE = "conditionEndDate"
        const val CONDITION_MINIMUM_VISITS = "conditionMinimumVisits"
        const val CONDITION_OPEN_VISITS = "conditionOpenVisits"
        const val IS_PRIORITIZED = "isPrioritized"
        const val TYPE = "type"
        /**
         * addConstants and toMap put this value under TYPE, so every map that save sends carries
         * type "coupon".
         */
        const val DOC_TYPE = "coupon"

    }

    // Document database name
    val _dbName: String get() = "klapp_coupon_db"

    /**
     * Holds pending edits keyed like the document. A key mapped to null marks the field for
     * removal on save, which is why the getters test containsKey rather than the value.
     */
    private var mDocChanges = HashMap<String, Any?>()

    /**
     * Holds the bound copy of the document. Only rebind replaces it, and the constructor runs
     * rebind, so it always contains the type key and a rebatableItems entry.
     */
    private var mDoc = HashMap<String, Any?>()

    /**
     * The input is copied twice, once by ensureTypes into a new map and again by rebind, so later
     * changes to the caller's map (as with create(map)) do not reach the entity. Apart from
     * converting known keys, only the rebatableItems default and the type key are added.
     */
    constructor(doc: Map<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Wraps the given entity itself, not a copy. Every set call goes straight to the entity's
     * property setter, so the change is pending in mDocChanges at once, and nothing is stored
     * until save is called on the entity.
     */
    class Builder(parent: CouponEntity) {

        val obj = parent

        /**
         * Returns the same instance the Builder was made from.
         */
        fun exit(): CouponEntity = obj

        /**
         * The set methods accept only non-null values, so a field cannot be cleared through the
         * Builder; assign null to the entity property for that.
         */
        fun setGcn(value: String): Builder {
            obj.gcn = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setCondition(value: String): Builder {
            obj.condition = value
            return this
        }

        fun setDisclaimer(value: String): Builder {
            obj.disclaimer = value
            return this
        }

        fun setBrand(value: String): Builder {
            obj.brand = value
            return this
        }

        fun setCategory(value: String): Builder {
            obj.category = value
            return this
        }

        fun setFacevalue(value: Int): Builder {
            obj.facevalue = value
            return this
        }

        fun setFacevalueType(value: String): Builder {
            obj.facevalueType = value
            return this
        }

        fun setBbyCountToBuy(value: Int): Builder {
            obj.bbyCountToBuy = value
            return this
        }

        fun setBbyCountToPay(value: Int): Builder {
            obj.bbyCountToPay = value
            return this
        }

        fun setBbyCountForFree(value: Int): Builder {
            obj.bbyCountForFree = value
            return this
        }

        /**
         * Goes through the bbyItemsForFree setter, which converts the list with the String
         * conversion before storing it.
         */
        fun setBbyItemsForFree(value: List<Coupon.Item>): Builder {
            obj.bbyItemsForFree = value
            return this
        }

        fun setBbyFixedPrice(value: Int): Builder {
            obj.bbyFixedPrice = value
            return this
        }

        fun setStartDate(value: String): Builder {
            obj.startDate = value
            return this
        }

        fun setEndDate(value: String): Builder {
            obj.endDate = value
            return this
        }

        fun setBrandImage(value: String): Builder {
            obj.brandImage = value
            return this
        }

        fun setProductImage(value: String): Builder {
            obj.productImage = value
            return this
        }

        fun setCounter(value: Int): Builder {
            obj.counter = value
            return this
        }

        fun setStatus(value: Int): Builder {
            obj.status = value
            return this
        }

        /**
         * Goes through the rebatableItems setter, which stores the result of
         * CouponRebatableItemWrapper.toMap instead of calling write.
         */
        fun setRebatableItems(value: List<CouponRebatableItemWrapper>): Builder {
            obj.rebatableItems = value
            return this
        }

        fun setExchangeRuleNumber(value: String): Builder {
            obj.exchangeRuleNumber = value
            return this
        }

        fun setLoyaltyPoints(value: Int): Builder {
            obj.loyaltyPoints = value
            return this
        }

        fun setConditionBreakInfo(value: String): Builder {
            obj.conditionBreakInfo = value
            return this
        }

        fun setConditionMinimumRevenue(value: Int): Builder {
            obj.conditionMinimumRevenue = value
            return this
        }

        fun setConditionOpenRevenue(value: Int): Builder {
            obj.conditionOpenRevenue = value
            return this
        }

        fun setConditionStartDate(value: String): Builder {
            obj.conditionStartDate = value
            return this
        }

        fun setConditionEndDate(value: String): Builder {
            obj.conditionEndDate = value
            return this
        }

        fun setConditionMinimumVisits(value: Int): Builder {
            obj.conditionMinimumVisits = value
            return this
        }

        fun setConditionOpenVisits(value: Int): Builder {
            obj.conditionOpenVisits = value
            return this
        }

        fun setIsPrioritized(value: Boolean): Builder {
            obj.isPrioritized = value
            return this
        }

    }

    /**
     * Each call makes a new Builder over this same entity, so several builders share one set of
     * pending changes.
     */
    fun builder(): Builder = Builder(this)

    /**
     * Sets type specific keys to the map.
     *
     * @param map the map to modify.
     */
    private fun addConstants(map: MutableMap<String, Any?>) {
        // Runs on every rebind, so the bound map carries type "coupon" even when the stored
        // document lacks the key or holds another value.
        map[TYPE] = DOC_TYPE
    }
    
    /**
     * Add default values to the map if not still in.
     *
     * @param map the map to modify.
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        // The elvis branch runs when the key is missing or maps to null, so a stored null is
        // replaced too. The empty list goes through the String write conversion; with none
        // registered the list itself is stored, and !! throws if a registered converter returns
        // null.
        map[REBATABLE_ITEMS] ?: let { map[REBATABLE_ITEMS] = write<Any>(emptyList<String>(), String::class)!! }

    }
    
    // Deletes the document.
    @Throws(PersistenceException::class)
    fun delete() {
        // With no bound id nothing is deleted. The entity keeps its maps afterwards, so a later
        // save passes the same content and id to upsertDocument again.
        id?.let {
            DocumentStore.INSTANCE.database().deleteDocument(it, _dbName)
        }
    }
    
    /**
     * Converts the values of the known keys to their stored types.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // Starts from a full copy so unknown keys survive unchanged, then replaces each known key
        // with its write-converted value. When a value is absent or its conversion yields null,
        // the copy keeps the original value, so this never removes a key.
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        write<Any>(doc[GCN], String::class)?.let { map[GCN] = it }
        write<Any>(doc[NAME], String::class)?.let { map[NAME] = it }
        write<Any>(doc[CONDITION], String::class)?.let { map[CONDITION] = it }
        write<Any>(doc[DISCLAIMER], String::class)?.let { map[DISCLAIMER] = it }
        write<Any>(doc[BRAND], String::class)?.let { map[BRAND] = it }
        write<Any>(doc[CATEGORY], String::class)?.let { map[CATEGORY] = it }
        write<Any>(doc[FACEVALUE], Int::class)?.let { map[FACEVALUE] = it }
        write<Any>(doc[FACEVALUE_TYPE], String::class)?.let { map[FACEVALUE_TYPE] = it }
        write<Any>(doc[BBY_COUNT_TO_BUY], Int::class)?.let { map[BBY_COUNT_TO_BUY] = it }
        write<Any>(doc[BBY_COUNT_TO_PAY], Int::class)?.let { map[BBY_COUNT_TO_PAY] = it }
        write<Any>(doc[BBY_COUNT_FOR_FREE], Int::class)?.let { map[BBY_COUNT_FOR_FREE] = it }
        // As in its property, bbyItemsForFree is converted with the String conversion even though
        // it holds a list.
        write<Any>(doc[BBY_ITEMS_FOR_FREE], String::class)?.let { map[BBY_ITEMS_FOR_FREE] = it }
        write<Any>(doc[BBY_FIXED_PRICE], Int::class)?.let { map[BBY_FIXED_PRICE] = it }
        write<Any>(doc[START_DATE], String::class)?.let { map[START_DATE] = it }
        write<Any>(doc[END_DATE], String::class)?.let { map[END_DATE] = it }
        write<Any>(doc[BRAND_IMAGE], String::class)?.let { map[BRAND_IMAGE] = it }
        write<Any>(doc[PRODUCT_IMAGE], String::class)?.let { map[PRODUCT_IMAGE] = it }
        write<Any>(doc[COUNTER], Int::class)?.let { map[COUNTER] = it }
        write<Any>(doc[STATUS], Int::class)?.let { map[STATUS] = it }
        // rebatableItems also goes through the String conversion here, while its property setter
        // uses CouponRebatableItemWrapper.toMap instead.
        write<Any>(doc[REBATABLE_ITEMS], String::class)?.let { map[REBATABLE_ITEMS] = it }
        write<Any>(doc[EXCHANGE_RULE_NUMBER], String::class)?.let { map[EXCHANGE_RULE_NUMBER] = it }
        write<Any>(doc[LOYALTY_POINTS], Int::class)?.let { map[LOYALTY_POINTS] = it }
        write<Any>(doc[CONDITION_BREAK_INFO], String::class)?.let { map[CONDITION_BREAK_INFO] = it }
        write<Any>(doc[CONDITION_MINIMUM_REVENUE], Int::class)?.let { map[CONDITION_MINIMUM_REVENUE] = it }
        write<Any>(doc[CONDITION_OPEN_REVENUE], Int::class)?.let { map[CONDITION_OPEN_REVENUE] = it }
        write<Any>(doc[CONDITION_START_DATE], String::class)?.let { map[CONDITION_START_DATE] = it }
        write<Any>(doc[CONDITION_END_DATE], String::class)?.let { map[CONDITION_END_DATE] = it }
        write<Any>(doc[CONDITION_MINIMUM_VISITS], Int::class)?.let { map[CONDITION_MINIMUM_VISITS] = it }
        write<Any>(doc[CONDITION_OPEN_VISITS], Int::class)?.let { map[CONDITION_OPEN_VISITS] = it }
        write<Any>(doc[IS_PRIORITIZED], Boolean::class)?.let { map[IS_PRIORITIZED] = it }
        return map
    }
    
    /**
     * Replaces the bound document and discards every pending edit, so calling it directly throws
     * away unsaved changes. Unlike the constructor, it does not run ensureTypes, so save binds the
     * merged map as it is.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        // Emptying mDocChanges is what makes the getters fall through to the bound values again.
        mDocChanges = HashMap()
    }
    
    // Writes current coupon to db.
    @Throws(PersistenceException::class)
    fun save() {
        // toMap runs before the upsert, so the database receives the stored document merged with
        // pending edits. The key passed is the bound id, so an _id put into mDocChanges through
        // setAll lands in the map but is not used as the key.
        val map = toMap()
        DocumentStore.INSTANCE.database().upsertDocument(map, id, _dbName)
        // Rebinding to the written map keeps the entity in step with what was sent and clears
        // pending edits. If upsertDocument throws, this line is skipped and the edits stay
        // pending.
        rebind(map)
    }
    
    /**
     * Puts the given values into the pending changes without type conversion.
     */
    fun setAll(map: Map<String, Any?>) {
        // These values skip write and CouponRebatableItemWrapper, so they must already be in
        // stored form. A null value marks its key for removal at the next toMap or save.
        mDocChanges.putAll(map)
    }
    
    /**
     * Transform an instance of {@code CouponEntity} to Map<String, Any>.
     */
    override fun toMap(): Map<String, Any> {
        // When the entity has an id and the store holds that document, the fresh stored copy is
        // the base and mDoc is not used. mDoc is the base only when there is no id or the lookup
        // finds nothing. Every call therefore reads the database, including each save and each
        // Mapper.toMap.
        val doc = id?.let {
            DocumentStore.INSTANCE.database().getDocument(it, _dbName)
        } ?: mDoc
        // This writes the type into the pending edits as a side effect, so even a plain toMap call
        // leaves a pending type entry until the next rebind.
        mDocChanges[TYPE] = DOC_TYPE
        val newDoc = mutableMapOf<String, Any>()
        doc?.let {
            newDoc.putAll(doc as Map<String, Any>)
        }
        // For example, stored {_id: "c1", name: "A", status: 1} with pending {name: null, status:
        // 2} gives {_id: "c1", status: 2, type: "coupon"}. The null removes name, other pending
        // keys overwrite, and untouched keys stay.
        mDocChanges.forEach { (key, value) ->
            if (value == null) newDoc.remove(key) else newDoc[key] = value!!
        }
        return newDoc
    }
    
    /**
     * Read from mDoc only, never from pending edits, so it changes only when rebind binds a map
     * with a different _id.
     */
    val id: String? get() = mDoc[_ID] as String?
    override val type: String get() = read<String>(mDoc[TYPE], String::class)!!
    
    /**
     * Every property below follows this pattern. A key present in mDocChanges wins even when its
     * value is null; otherwise mDoc is used, and a key in neither gives null. For example, after
     * gcn = "B" the getter returns "B" before save, and after gcn = null it returns null (with no
     * converter registered) instead of the stored value.
     */
    override var gcn: String?
        get() = if (mDocChanges.containsKey(GCN)) read(mDocChanges[GCN], String::class) else if (mDoc.containsKey(GCN)) read(mDoc[GCN], String::class) else null
        set(value) { mDocChanges[GCN] = write(value, String::class) }
    override var name: String?
        get() = if (mDocChanges.containsKey(NAME)) read(mDocChanges[NAME], String::class) else if (mDoc.containsKey(NAME)) read(mDoc[NAME], String::class) else null
        set(value) { mDocChanges[NAME] = write(value, String::class) }
    override var condition: String?
        get() = if (mDocChanges.containsKey(CONDITION)) read(mDocChanges[CONDITION], String::class) else if (mDoc.containsKey(CONDITION)) read(mDoc[CONDITION], String::class) else null
        set(value) { mDocChanges[CONDITION] = write(value, String::class) }
    override var disclaimer: String?
        get() = if (mDocChanges.containsKey(DISCLAIMER)) read(mDocChanges[DISCLAIMER], String::class) else if (mDoc.containsKey(DISCLAIMER)) read(mDoc[DISCLAIMER], String::class) else null
        set(value) { mDocChanges[DISCLAIMER] = write(value, String::class) }
    override var brand: String?
        get() = if (mDocChanges.containsKey(BRAND)) read(mDocChanges[BRAND], String::class) else if (mDoc.containsKey(BRAND)) read(mDoc[BRAND], String::class) else null
        set(value) { mDocChanges[BRAND] = write(value, String::class) }
    override var category: String?
        get() = if (mDocChanges.containsKey(CATEGORY)) read(mDocChanges[CATEGORY], String::class) else if (mDoc.containsKey(CATEGORY)) read(mDoc[CATEGORY], String::class) else null
        set(value) { mDocChanges[CATEGORY] = write(value, String::class) }
    override var facevalue: Int?
        get() = if (mDocChanges.containsKey(FACEVALUE)) read(mDocChanges[FACEVALUE], Int::class) else if (mDoc.containsKey(FACEVALUE)) read(mDoc[FACEVALUE], Int::class) else null
        set(value) { mDocChanges[FACEVALUE] = write(value, Int::class) }
    override var facevalueType: String?
        get() = if (mDocChanges.containsKey(FACEVALUE_TYPE)) read(mDocChanges[FACEVALUE_TYPE], String::class) else if (mDoc.containsKey(FACEVALUE_TYPE)) read(mDoc[FACEVALUE_TYPE], String::class) else null
        set(value) { mDocChanges[FACEVALUE_TYPE] = write(value, String::class) }
    override var bbyCountToBuy: Int?
        get() = if (mDocChanges.containsKey(BBY_COUNT_TO_BUY)) read(mDocChanges[BBY_COUNT_TO_BUY], Int::class) else if (mDoc.containsKey(BBY_COUNT_TO_BUY)) read(mDoc[BBY_COUNT_TO_BUY], Int::class) else null
        set(value) { mDocChanges[BBY_COUNT_TO_BUY] = write(value, Int::class) }
    override var bbyCountToPay: Int?
        get() = if (mDocChanges.containsKey(BBY_COUNT_TO_PAY)) read(mDocChanges[BBY_COUNT_TO_PAY], Int::class) else if (mDoc.containsKey(BBY_COUNT_TO_PAY)) read(mDoc[BBY_COUNT_TO_PAY], Int::class) else null
        set(value) { mDocChanges[BBY_COUNT_TO_PAY] = write(value, Int::class) }
    override var bbyCountForFree: Int?
        get() = if (mDocChanges.containsKey(BBY_COUNT_FOR_FREE)) read(mDocChanges[BBY_COUNT_FOR_FREE], Int::class) else if (mDoc.containsKey(BBY_COUNT_FOR_FREE)) read(mDoc[BBY_COUNT_FOR_FREE], Int::class) else null
        set(value) { mDocChanges[BBY_COUNT_FOR_FREE] = write(value, Int::class) }
    /**
     * Reads and writes the list through the String conversion. With no converter registered, the
     * stored value is cast to the list type unchecked.
     */
    override var bbyItemsForFree: List<Coupon.Item>?
        get() = if (mDocChanges.containsKey(BBY_ITEMS_FOR_FREE)) read(mDocChanges[BBY_ITEMS_FOR_FREE], String::class) else if (mDoc.containsKey(BBY_ITEMS_FOR_FREE)) read(mDoc[BBY_ITEMS_FOR_FREE], String::class) else null
        set(value) { mDocChanges[BBY_ITEMS_FOR_FREE] = write(value, String::class) }
    override var bbyFixedPrice: Int?
        get() = if (mDocChanges.containsKey(BBY_FIXED_PRICE)) read(mDocChanges[BBY_FIXED_PRICE], Int::class) else if (mDoc.containsKey(BBY_FIXED_PRICE)) read(mDoc[BBY_FIXED_PRICE], Int::class) else null
        set(value) { mDocChanges[BBY_FIXED_PRICE] = write(value, Int::class) }
    override var startDate: String?
        get() = if (mDocChanges.containsKey(START_DATE)) read(mDocChanges[START_DATE], String::class) else if (mDoc.containsKey(START_DATE)) read(mDoc[START_DATE], String::class) else null
        set(value) { mDocChanges[START_DATE] = write(value, String::class) }
    override var endDate: String?
        get() = if (mDocChanges.containsKey(END_DATE)) read(mDocChanges[END_DATE], String::class) else if (mDoc.containsKey(END_DATE)) read(mDoc[END_DATE], String::class) else null
        set(value) { mDocChanges[END_DATE] = write(value, String::class) }
    override var brandImage: String?
        get() = if (mDocChanges.containsKey(BRAND_IMAGE)) read(mDocChanges[BRAND_IMAGE], String::class) else if (mDoc.containsKey(BRAND_IMAGE)) read(mDoc[BRAND_IMAGE], String::class) else null
        set(value) { mDocChanges[BRAND_IMAGE] = write(value, String::class) }
    override var productImage: String?
        get() = if (mDocChanges.containsKey(PRODUCT_IMAGE)) read(mDocChanges[PRODUCT_IMAGE], String::class) else if (mDoc.containsKey(PRODUCT_IMAGE)) read(mDoc[PRODUCT_IMAGE], String::class) else null
        set(value) { mDocChanges[PRODUCT_IMAGE] = write(value, String::class) }
    override var counter: Int?
        get() = if (mDocChanges.containsKey(COUNTER)) read(mDocChanges[COUNTER], Int::class) else if (mDoc.containsKey(COUNTER)) read(mDoc[COUNTER], Int::class) else null
        set(value) { mDocChanges[COUNTER] = write(value, Int::class) }
    override var status: Int?
        get() = if (mDocChanges.containsKey(STATUS)) read(mDocChanges[STATUS], Int::class) else if (mDoc.containsKey(STATUS)) read(mDoc[STATUS], Int::class) else null
        set(value) { mDocChanges[STATUS] = write(value, Int::class) }
    /**
     * Bypasses read and write. The stored value is cast to a list of maps and handed to
     * CouponRebatableItemWrapper.fromMap, and the setter stores CouponRebatableItemWrapper.toMap
     * of the list. Because rebind always adds a default for this key, mDoc holds it on any bound
     * entity.
     */
    override var rebatableItems: List<CouponRebatableItemWrapper>?
        get() = if (mDocChanges.containsKey(REBATABLE_ITEMS)) CouponRebatableItemWrapper.fromMap(mDocChanges[REBATABLE_ITEMS] as List<MutableMap<String, Any?>>) else if (mDoc.containsKey(REBATABLE_ITEMS)) CouponRebatableItemWrapper.fromMap(mDoc[REBATABLE_ITEMS] as List<MutableMap<String, Any?>>) else null
        set(value) { mDocChanges[REBATABLE_ITEMS] = CouponRebatableItemWrapper.toMap(value) }
    override var exchangeRuleNumber: String?
        get() = if (mDocChanges.containsKey(EXCHANGE_RULE_NUMBER)) read(mDocChanges[EXCHANGE_RULE_NUMBER], String::class) else if (mDoc.containsKey(EXCHANGE_RULE_NUMBER)) read(mDoc[EXCHANGE_RULE_NUMBER], String::class) else null
        set(value) { mDocChanges[EXCHANGE_RULE_NUMBER] = write(value, String::class) }
    override var loyaltyPoints: Int?
        get() = if (mDocChanges.containsKey(LOYALTY_POINTS)) read(mDocChanges[LOYALTY_POINTS], Int::class) else if (mDoc.containsKey(LOYALTY_POINTS)) read(mDoc[LOYALTY_POINTS], Int::class) else null
        set(value) { mDocChanges[LOYALTY_POINTS] = write(value, Int::class) }
    override var conditionBreakInfo: String?
        get() = if (mDocChanges.containsKey(CONDITION_BREAK_INFO)) read(mDocChanges[CONDITION_BREAK_INFO], String::class) else if (mDoc.containsKey(CONDITION_BREAK_INFO)) read(mDoc[CONDITION_BREAK_INFO], String::class) else null
        set(value) { mDocChanges[CONDITION_BREAK_INFO] = write(value, String::class) }
    override var conditionMinimumRevenue: Int?
        get() = if (mDocChanges.containsKey(CONDITION_MINIMUM_REVENUE)) read(mDocChanges[CONDITION_MINIMUM_REVENUE], Int::class) else if (mDoc.containsKey(CONDITION_MINIMUM_REVENUE)) read(mDoc[CONDITION_MINIMUM_REVENUE], Int::class) else null
        set(value) { mDocChanges[CONDITION_MINIMUM_REVENUE] = write(value, Int::class) }
    override var conditionOpenRevenue: Int?
        get() = if (mDocChanges.containsKey(CONDITION_OPEN_REVENUE)) read(mDocChanges[CONDITION_OPEN_REVENUE], Int::class) else if (mDoc.containsKey(CONDITION_OPEN_REVENUE)) read(mDoc[CONDITION_OPEN_REVENUE], Int::class) else null
        set(value) { mDocChanges[CONDITION_OPEN_REVENUE] = write(value, Int::class) }
    override var conditionStartDate: String?
        get() = if (mDocChanges.containsKey(CONDITION_START_DATE)) read(mDocChanges[CONDITION_START_DATE], String::class) else if (mDoc.containsKey(CONDITION_START_DATE)) read(mDoc[CONDITION_START_DATE], String::class) else null
        set(value) { mDocChanges[CONDITION_START_DATE] = write(value, String::class) }
    override var conditionEndDate: String?
        get() = if (mDocChanges.containsKey(CONDITION_END_DATE)) read(mDocChanges[CONDITION_END_DATE], String::class) else if (mDoc.containsKey(CONDITION_END_DATE)) read(mDoc[CONDITION_END_DATE], String::class) else null
        set(value) { mDocChanges[CONDITION_END_DATE] = write(value, String::class) }
    override var conditionMinimumVisits: Int?
        get() = if (mDocChanges.containsKey(CONDITION_MINIMUM_VISITS)) read(mDocChanges[CONDITION_MINIMUM_VISITS], Int::class) else if (mDoc.containsKey(CONDITION_MINIMUM_VISITS)) read(mDoc[CONDITION_MINIMUM_VISITS], Int::class) else null
        set(value) { mDocChanges[CONDITION_MINIMUM_VISITS] = write(value, Int::class) }
    override var conditionOpenVisits: Int?
        get() = if (mDocChanges.containsKey(CONDITION_OPEN_VISITS)) read(mDocChanges[CONDITION_OPEN_VISITS], Int::class) else if (mDoc.containsKey(CONDITION_OPEN_VISITS)) read(mDoc[CONDITION_OPEN_VISITS], Int::class) else null
        set(value) { mDocChanges[CONDITION_OPEN_VISITS] = write(value, Int::class) }
    override var isPrioritized: Boolean?
        get() = if (mDocChanges.containsKey(IS_PRIORITIZED)) read(mDocChanges[IS_PRIORITIZED], Boolean::class) else if (mDoc.containsKey(IS_PRIORITIZED)) read(mDoc[IS_PRIORITIZED], Boolean::class) else null
        set(value) { mDocChanges[IS_PRIORITIZED] = write(value, Boolean::class) }

    /**
     * Converts a stored value with the converter registered for the class, if there is one.
     */
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // Converters are looked up by the KClass passed in, not by the value's runtime class, so
        // an Int property is converted only if Int::class is registered. With no entry the value
        // is returned as is, and the cast to T is unchecked inside this generic function.
        val converter = DocumentStore.INSTANCE.database().typeConversions[clazz] ?: return value as T?
        return converter.read(value) as T?
    }

    /**
     * Converts a value for storage with the converter registered for the class, if there is one.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // The counterpart of read, used by every setter except rebatableItems and by ensureTypes
        // and addDefaults. The same lookup rule applies, and the converter's result, which may be
        // null, is what gets stored.
        val converter = DocumentStore.INSTANCE.database().typeConversions[clazz] ?: return value as T?
        return converter.write(value) as T?
    }

    /**
     * Adapts the entity to the store's DocumentMapper. fromMap copies the map and goes through
     * create, so ensureTypes and the defaults apply. toMap calls the entity's toMap, which reads
     * the database when the entity has an id.
     */
    class Mapper : DocumentMapper<CouponEntity> {
        override fun fromMap(map: Map<String, Any?>): CouponEntity = create(map.toMutableMap())
        override fun toMap(obj: CouponEntity): Map<String, Any> = obj.toMap()
    }
}
