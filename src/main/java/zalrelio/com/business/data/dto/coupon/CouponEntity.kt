/*
 * Wraps one coupon document held as a string-keyed map and adds typed properties, change tracking
 * and persistence through the PersistenceConfig context. Two maps hold the state: mDoc is the
 * baseline as last loaded or saved, and mDocChanges holds pending edits. Getters check the pending
 * edits first and then the baseline, and pass the value through any type conversion registered for
 * the class. Setters convert the value and write it only into the pending edits. save() builds the
 * merged map with toMap(), upserts it and then rebinds to it, which empties the pending edits. The
 * companion factories and Mapper load documents by id and route them through the constructor, and
 * Builder chains setters on an existing instance.
 */
package zalrelio.com.business.data.dto.coupon

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import zalrelio.com.business.data.dto.CouponRebatableItemWrapper
import kotlin.reflect.KClass

/**
 * Construction copies and types the incoming map, so the caller's map is never kept as the
 * entity's baseline.
 */
class CouponEntity(doc: Map<String, Any?>) : Coupon(),
    MapSupport, ICoupon {

    /**
     * Baseline document; rebind replaces it as a whole, and setters never write into it.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed by field name; a key mapped to null means "remove this field" when toMap
     * merges, and rebind discards all entries.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // create defensive copy new HashMap for mutation
        rebind(ensureTypes(doc))
    }

    // This function strictly types elements
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        // Keeps every incoming key, including unknown ones, and then overwrites only the known
        // fields whose converted value is non-null.
        val newMap = HashMap<String, Any?>()
        newMap.putAll(doc)
        // With no conversion registered for String, write returns the value unchanged through an
        // erased cast, so a non-String stored under gcn passes through here without any error.
        write<String>(doc[GCN], String::class)?.let { newMap[GCN] = it }
        write<String>(doc[NAME], String::class)?.let { newMap[NAME] = it }
        write<String>(doc[CONDITION], String::class)?.let { newMap[CONDITION] = it }
        write<String>(doc[DISCLAIMER], String::class)?.let { newMap[DISCLAIMER] = it }
        write<String>(doc[BRAND], String::class)?.let { newMap[BRAND] = it }
        write<String>(doc[CATEGORY], String::class)?.let { newMap[CATEGORY] = it }
        // Example: doc[FACEVALUE] = 5 with no Int conversion gives 5, which is put back unchanged;
        // an absent or null value gives null, so the copied entry stays as it was.
        write<Int>(doc[FACEVALUE], Int::class)?.let { newMap[FACEVALUE] = it }
        write<String>(doc[FACEVALUE_TYPE], String::class)?.let {
            newMap[FACEVALUE_TYPE] = it
        }
        write<Int>(doc[BBY_COUNT_TO_BUY], Int::class)?.let {
            newMap[BBY_COUNT_TO_BUY] = it
        }
        write<Int>(doc[BBY_COUNT_TO_PAY], Int::class)?.let {
            newMap[BBY_COUNT_TO_PAY] = it
        }
        write<Int>(doc[BBY_COUNT_FOR_FREE], Int::class)?.let {
            newMap[BBY_COUNT_FOR_FREE] = it
        }
        // This field goes through the String conversion here and in its accessor, although the
        // property type is a list of Coupon.Item.
        write<String>(doc[BBY_ITEMS_FOR_FREE], String::class)?.let {
            newMap[BBY_ITEMS_FOR_FREE] = it
        }
        write<Int>(doc[BBY_FIXED_PRICE], Int::class)?.let {
            newMap[BBY_FIXED_PRICE] = it
        }
        write<String>(doc[START_DATE], String::class)?.let { newMap[START_DATE] = it }
        write<String>(doc[END_DATE], String::class)?.let { newMap[END_DATE] = it }
        write<String>(doc[BRAND_IMAGE], String::class)?.let {
            newMap[BRAND_IMAGE] = it
        }
        write<String>(doc[PRODUCT_IMAGE], String::class)?.let {
            newMap[PRODUCT_IMAGE] = it
        }
        write<Int>(doc[COUNTER], Int::class)?.let { newMap[COUNTER] = it }
        write<Int>(doc[STATUS], Int::class)?.let { newMap[STATUS] = it }
        // Load time uses the String conversion for this field, while the rebatableItems accessor
        // uses CouponRebatableItemWrapper.fromMap/toMap instead of read/write.
        write<String>(doc[REBATABLE_ITEMS], String::class)?.let {
            newMap[REBATABLE_ITEMS] = it
        }
        write<String>(doc[EXCHANGE_RULE_NUMBER], String::class)?.let {
            newMap[EXCHANGE_RULE_NUMBER] = it
        }
        write<Int>(doc[LOYALTY_POINTS], Int::class)?.let {
            newMap[LOYALTY_POINTS] = it
        }
        write<String>(doc[CONDITION_BREAK_INFO], String::class)?.let {
            newMap[CONDITION_BREAK_INFO] = it
        }
        write<Int>(doc[CONDITION_MINIMUM_REVENUE], Int::class)?.let {
            newMap[CONDITION_MINIMUM_REVENUE] = it
        }
        write<Int>(doc[CONDITION_OPEN_REVENUE], Int::class)?.let {
            newMap[CONDITION_OPEN_REVENUE] = it
        }
        write<String>(doc[CONDITION_START_DATE], String::class)?.let {
            newMap[CONDITION_START_DATE] = it
        }
        write<String>(doc[CONDITION_END_DATE], String::class)?.let {
            newMap[CONDITION_END_DATE] = it
        }
        write<Int>(doc[CONDITION_MINIMUM_VISITS], Int::class)?.let {
            newMap[CONDITION_MINIMUM_VISITS] = it
        }
        write<Int>(doc[CONDITION_OPEN_VISITS], Int::class)?.let {
            newMap[CONDITION_OPEN_VISITS] = it
        }
        // Boolean is the only field converted with Boolean::class; all other fields use String or
        // Int.
        write<Boolean>(doc[IS_PRIORITIZED], Boolean::class)?.let {
            newMap[IS_PRIORITIZED] = it
        }
        // The returned map is a fresh HashMap, so its later mutation does not touch the caller's
        // doc.
        return newMap
    }

    // Converts a stored value through the registered type conversion, if any
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // Looks up the conversion in the global context on every call, so a conversion registered
        // later takes effect on the next read.
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] as TypeConversion?
        return if (conversion == null) {
            // The unchecked cast to an erased T does no check here; a wrong stored type fails
            // later as a ClassCastException where the caller uses the value.
            value as T?
        } else {
            // With a conversion, the stored form is turned back into the property's form before
            // the same unchecked cast.
            conversion.read(value) as T?
        }
    }

    // Converts a value for storage through the registered type conversion, if any
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // Mirror of read: it turns a property value into the stored form, or returns it unchanged
        // if nothing is registered for clazz.
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] as TypeConversion?
        return if (conversion == null) {
            value as T?
        } else {
            conversion.write(value) as T?
        }
    }

    /**
     * Forces the type field on every rebind, which is what lets the type getter use !! safely on a
     * freshly bound baseline.
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[TYPE] = DOC_TYPE
    }

    /**
     * Has an empty body; rebind calls it before addConstants, so any default placed here could not
     * override the type constant.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    // Default getter
    override val type: String
        get() {
        // Reads only the baseline and never the pending edits; a String conversion that returned
        // null for the stored value would make the !! throw.
        return read<String>(mDoc[TYPE], String::class)!!
    }

    // Standard getters / setters
    override var gcn: String?
        get() {
        // containsKey is used instead of a null check so that an edit explicitly set to null wins
        // over the baseline. Example: baseline gcn "A", then gcn = null, and the getter returns
        // null; toMap then drops the key.
        return if (mDocChanges.containsKey(GCN)) {
            read<String>(mDocChanges[GCN], String::class)
        } else if (mDoc.containsKey(GCN)) {
            read<String>(mDoc[GCN], String::class)
        } else {
            null
        }
    }

        set(value) {
        // The edit stays in memory only; nothing is stored until save().
        mDocChanges[GCN] = write(value, String::class)
    }

    override var name: String?
        get() {
        return if (mDocChanges.containsKey(NAME)) {
            read<String>(mDocChanges[NAME], String::class)
        } else if (mDoc.containsKey(NAME)) {
            read<String>(mDoc[NAME], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[NAME] = write(value, String::class)
    }

    override var condition: String?
        get() {
        return if (mDocChanges.containsKey(CONDITION)) {
            read<String>(mDocChanges[CONDITION], String::class)
        } else if (mDoc.containsKey(CONDITION)) {
            read<String>(mDoc[CONDITION], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[CONDITION] = write(value, String::class)
    }

    override var disclaimer: String?
        get() {
        return if (mDocChanges.containsKey(DISCLAIMER)) {
            read<String>(mDocChanges[DISCLAIMER], String::class)
        } else if (mDoc.containsKey(DISCLAIMER)) {
            read<String>(mDoc[DISCLAIMER], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[DISCLAIMER] = write(value, String::class)
    }

    override var brand: String?
        get() {
        return if (mDocChanges.containsKey(BRAND)) {
            read<String>(mDocChanges[BRAND], String::class)
        } else if (mDoc.containsKey(BRAND)) {
            read<String>(mDoc[BRAND], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[BRAND] = write(value, String::class)
    }

    override var category: String?
        get() {
        return if (mDocChanges.containsKey(CATEGORY)) {
            read<String>(mDocChanges[CATEGORY], String::class)
        } else if (mDoc.containsKey(CATEGORY)) {
            read<String>(mDoc[CATEGORY], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[CATEGORY] = write(value, String::class)
    }

    override var facevalue: Int?
        get() {
        return if (mDocChanges.containsKey(FACEVALUE)) {
            read<Int>(mDocChanges[FACEVALUE], Int::class)
        } else if (mDoc.containsKey(FACEVALUE)) {
            read<Int>(mDoc[FACEVALUE], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[FACEVALUE] = write(value, Int::class)
    }

    override var facevalueType: String?
        get() {
        return if (mDocChanges.containsKey(FACEVALUE_TYPE)) {
            read<String>(mDocChanges[FACEVALUE_TYPE], String::class)
        } else if (mDoc.containsKey(FACEVALUE_TYPE)) {
            read<String>(mDoc[FACEVALUE_TYPE], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[FACEVALUE_TYPE] = write(value, String::class)
    }

    override var bbyCountToBuy: Int?
        get() {
        return if (mDocChanges.containsKey(BBY_COUNT_TO_BUY)) {
            read<Int>(mDocChanges[BBY_COUNT_TO_BUY], Int::class)
        } else if (mDoc.containsKey(BBY_COUNT_TO_BUY)) {
            read<Int>(mDoc[BBY_COUNT_TO_BUY], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[BBY_COUNT_TO_BUY] = write(value, Int::class)
    }

    override var bbyCountToPay: Int?
        get() {
        return if (mDocChanges.containsKey(BBY_COUNT_TO_PAY)) {
            read<Int>(mDocChanges[BBY_COUNT_TO_PAY], Int::class)
        } else if (mDoc.containsKey(BBY_COUNT_TO_PAY)) {
            read<Int>(mDoc[BBY_COUNT_TO_PAY], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[BBY_COUNT_TO_PAY] = write(value, Int::class)
    }

    override var bbyCountForFree: Int?
        get() {
        return if (mDocChanges.containsKey(BBY_COUNT_FOR_FREE)) {
            read<Int>(mDocChanges[BBY_COUNT_FOR_FREE], Int::class)
        } else if (mDoc.containsKey(BBY_COUNT_FOR_FREE)) {
            read<Int>(mDoc[BBY_COUNT_FOR_FREE], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[BBY_COUNT_FOR_FREE] = write(value, Int::class)
    }

    override var bbyItemsForFree: List<Coupon.Item>?
        get() {
        return if (mDocChanges.containsKey(BBY_ITEMS_FOR_FREE)) {
            // The erased cast means whatever the String conversion (or the raw value) yields is
            // returned typed as a list, with no check that the elements are Coupon.Item.
            read<List<Coupon.Item>>(mDocChanges[BBY_ITEMS_FOR_FREE], String::class)
        } else if (mDoc.containsKey(BBY_ITEMS_FOR_FREE)) {
            read<List<Coupon.Item>>(mDoc[BBY_ITEMS_FOR_FREE], String::class)
        } else {
            null
        }
    }

        set(value) {
        // A null value is stored as a null edit, which removes bbyItemsForFree from the merged
        // map.
        mDocChanges[BBY_ITEMS_FOR_FREE] = write(value, String::class)
    }

    override var bbyFixedPrice: Int?
        get() {
        return if (mDocChanges.containsKey(BBY_FIXED_PRICE)) {
            read<Int>(mDocChanges[BBY_FIXED_PRICE], Int::class)
        } else if (mDoc.containsKey(BBY_FIXED_PRICE)) {
            read<Int>(mDoc[BBY_FIXED_PRICE], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[BBY_FIXED_PRICE] = write(value, Int::class)
    }

    override var startDate: String?
        get() {
        return if (mDocChanges.containsKey(START_DATE)) {
            read<String>(mDocChanges[START_DATE], String::class)
        } else if (mDoc.containsKey(START_DATE)) {
            read<String>(mDoc[START_DATE], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[START_DATE] = write(value, String::class)
    }

    override var endDate: String?
        get() {
        return if (mDocChanges.containsKey(END_DATE)) {
            read<String>(mDocChanges[END_DATE], String::class)
        } else if (mDoc.containsKey(END_DATE)) {
            read<String>(mDoc[END_DATE], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[END_DATE] = write(value, String::class)
    }

    override var brandImage: String?
        get() {
        return if (mDocChanges.containsKey(BRAND_IMAGE)) {
            read<String>(mDocChanges[BRAND_IMAGE], String::class)
        } else if (mDoc.containsKey(BRAND_IMAGE)) {
            read<String>(mDoc[BRAND_IMAGE], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[BRAND_IMAGE] = write(value, String::class)
    }

    override var productImage: String?
        get() {
        return if (mDocChanges.containsKey(PRODUCT_IMAGE)) {
            read<String>(mDocChanges[PRODUCT_IMAGE], String::class)
        } else if (mDoc.containsKey(PRODUCT_IMAGE)) {
            read<String>(mDoc[PRODUCT_IMAGE], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[PRODUCT_IMAGE] = write(value, String::class)
    }

    override var counter: Int?
        get() {
        return if (mDocChanges.containsKey(COUNTER)) {
            read<Int>(mDocChanges[COUNTER], Int::class)
        } else if (mDoc.containsKey(COUNTER)) {
            read<Int>(mDoc[COUNTER], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[COUNTER] = write(value, Int::class)
    }

    override var status: Int?
        get() {
        return if (mDocChanges.containsKey(STATUS)) {
            read<Int>(mDocChanges[STATUS], Int::class)
        } else if (mDoc.containsKey(STATUS)) {
            read<Int>(mDoc[STATUS], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[STATUS] = write(value, Int::class)
    }

    override var rebatableItems: List<CouponRebatableItemWrapper>?
        get() {
        return if (mDocChanges.containsKey(REBATABLE_ITEMS)) {
            // The unchecked cast assumes the stored value is a list of maps; if a plain String or
            // another type is stored, the failure surfaces in the cast or in fromMap.
            CouponRebatableItemWrapper.fromMap(mDocChanges[REBATABLE_ITEMS] as List<MutableMap<String, Any?>>)
        } else if (mDoc.containsKey(REBATABLE_ITEMS)) {
            CouponRebatableItemWrapper.fromMap(mDoc[REBATABLE_ITEMS] as List<MutableMap<String, Any?>>)
        } else {
            null
        }
    }

        set(value) {
        // Stores the wrapper's map form directly and skips the write conversion, unlike every
        // other setter.
        mDocChanges[REBATABLE_ITEMS] = CouponRebatableItemWrapper.toMap(value)
    }

    override var exchangeRuleNumber: String?
        get() {
        return if (mDocChanges.containsKey(EXCHANGE_RULE_NUMBER)) {
            read<String>(mDocChanges[EXCHANGE_RULE_NUMBER], String::class)
        } else if (mDoc.containsKey(EXCHANGE_RULE_NUMBER)) {
            read<String>(mDoc[EXCHANGE_RULE_NUMBER], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[EXCHANGE_RULE_NUMBER] = write(value, String::class)
    }

    override var loyaltyPoints: Int?
        get() {
        return if (mDocChanges.containsKey(LOYALTY_POINTS)) {
            read<Int>(mDocChanges[LOYALTY_POINTS], Int::class)
        } else if (mDoc.containsKey(LOYALTY_POINTS)) {
            read<Int>(mDoc[LOYALTY_POINTS], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[LOYALTY_POINTS] = write(value, Int::class)
    }

    override var conditionBreakInfo: String?
        get() {
        return if (mDocChanges.containsKey(CONDITION_BREAK_INFO)) {
            read<String>(mDocChanges[CONDITION_BREAK_INFO], String::class)
        } else if (mDoc.containsKey(CONDITION_BREAK_INFO)) {
            read<String>(mDoc[CONDITION_BREAK_INFO], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[CONDITION_BREAK_INFO] = write(value, String::class)
    }

    override var conditionMinimumRevenue: Int?
        get() {
        return if (mDocChanges.containsKey(CONDITION_MINIMUM_REVENUE)) {
            read<Int>(mDocChanges[CONDITION_MINIMUM_REVENUE], Int::class)
        } else if (mDoc.containsKey(CONDITION_MINIMUM_REVENUE)) {
            read<Int>(mDoc[CONDITION_MINIMUM_REVENUE], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[CONDITION_MINIMUM_REVENUE] = write(value, Int::class)
    }

    override var conditionOpenRevenue: Int?
        get() {
        return if (mDocChanges.containsKey(CONDITION_OPEN_REVENUE)) {
            read<Int>(mDocChanges[CONDITION_OPEN_REVENUE], Int::class)
        } else if (mDoc.containsKey(CONDITION_OPEN_REVENUE)) {
            read<Int>(mDoc[CONDITION_OPEN_REVENUE], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[CONDITION_OPEN_REVENUE] = write(value, Int::class)
    }

    override var conditionStartDate: String?
        get() {
        return if (mDocChanges.containsKey(CONDITION_START_DATE)) {
            read<String>(mDocChanges[CONDITION_START_DATE], String::class)
        } else if (mDoc.containsKey(CONDITION_START_DATE)) {
            read<String>(mDoc[CONDITION_START_DATE], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[CONDITION_START_DATE] = write(value, String::class)
    }

    override var conditionEndDate: String?
        get() {
        return if (mDocChanges.containsKey(CONDITION_END_DATE)) {
            read<String>(mDocChanges[CONDITION_END_DATE], String::class)
        } else if (mDoc.containsKey(CONDITION_END_DATE)) {
            read<String>(mDoc[CONDITION_END_DATE], String::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[CONDITION_END_DATE] = write(value, String::class)
    }

    override var conditionMinimumVisits: Int?
        get() {
        return if (mDocChanges.containsKey(CONDITION_MINIMUM_VISITS)) {
            read<Int>(mDocChanges[CONDITION_MINIMUM_VISITS], Int::class)
        } else if (mDoc.containsKey(CONDITION_MINIMUM_VISITS)) {
            read<Int>(mDoc[CONDITION_MINIMUM_VISITS], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[CONDITION_MINIMUM_VISITS] = write(value, Int::class)
    }

    override var conditionOpenVisits: Int?
        get() {
        return if (mDocChanges.containsKey(CONDITION_OPEN_VISITS)) {
            read<Int>(mDocChanges[CONDITION_OPEN_VISITS], Int::class)
        } else if (mDoc.containsKey(CONDITION_OPEN_VISITS)) {
            read<Int>(mDoc[CONDITION_OPEN_VISITS], Int::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[CONDITION_OPEN_VISITS] = write(value, Int::class)
    }

    override var isPrioritized: Boolean?
        get() {
        return if (mDocChanges.containsKey(IS_PRIORITIZED)) {
            read<Boolean>(mDocChanges[IS_PRIORITIZED], Boolean::class)
        } else if (mDoc.containsKey(IS_PRIORITIZED)) {
            read<Boolean>(mDoc[IS_PRIORITIZED], Boolean::class)
        } else {
            null
        }
    }

        set(value) {
        mDocChanges[IS_PRIORITIZED] = write(value, Boolean::class)
    }

    val id: String?
        get() {
            // Reads only the baseline, so an _id placed in the pending edits via setAll is not
            // seen until save or rebind moves it into mDoc.
            return mDoc[_ID] as String?
        }

    /**
     * Returns the same database name that save, delete, toMap and the companion functions pass as
     * a literal.
     */
    val _dbName: String
        get() = "klapp_coupon_db"

    /**
     * Wraps the given entity without copying it, so each setter changes the parent's pending edits
     * immediately and exit() returns that same instance.
     */
    class Builder(parent: CouponEntity) {
        val obj: CouponEntity = parent

        fun exit(): CouponEntity {
            return obj
        }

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
         * The list goes through the String write conversion in the property setter.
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
         * Requires a MutableList even though the property accepts any List.
         */
        fun setRebatableItems(value: MutableList<CouponRebatableItemWrapper>): Builder {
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
     * Each call creates a new Builder over this instance; several builders share the same pending
     * edits.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    fun setAll(map: Map<String, Any?>) {
        // Raw values go straight into the pending edits with no write conversion and no
        // ensureTypes, and null values here remove those keys when toMap merges.
        mDocChanges.putAll(map)
    }

    fun rebind(doc: Map<String, Any?>) {
        // A fresh map means later changes to the caller's doc do not leak into the baseline.
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        // Pending edits are discarded, so rebinding before save loses any unsaved setter calls.
        mDocChanges = HashMap()
    }

    @Throws(CoachBinderException::class)
    fun save() {
        // Merges the persisted or baseline document with the pending edits; this also writes the
        // type constant into the edits.
        val newDoc = toMap()
        // id comes from the baseline and can be null for an entity made by create() or create(map)
        // without an _id entry.
        PersistenceConfig.getContext().upsertDocument(newDoc, id, "klapp_coupon_db")
        // create new HashMap for mutation
        rebind(newDoc)
    }

    @Throws(CoachBinderException::class)
    fun delete() {
        // With no id this does nothing, and in every case both local maps are left as they are
        // after deletion.
        id?.let {
            PersistenceConfig.getContext().deleteDocument(it, "klapp_coupon_db")
        }
    }

    override fun toMap(): MutableMap<String, Any?> {
        // When an id exists and the database has it, the stored document, not mDoc, is the merge
        // base, so fields written elsewhere since loading survive unless edited here; a missing id
        // or document falls back to mDoc.
        val parent = id?.let { PersistenceConfig.getContext().getDocument(it, "klapp_coupon_db") } ?: mDoc
        // Always ensure modified type constant included in ChangeSet
        mDocChanges[TYPE] = DOC_TYPE
        // LinkedHashMap keeps the base keys in their order and appends keys that exist only in the
        // edits.
        return LinkedHashMap<String, Any?>().also { copy ->
            parent?.let { copy.putAll(it) }
            mDocChanges.forEach {
                // Example: base {name: "x", gcn: "1"} with edits {gcn: null, brand: "b"} gives
                // {name: "x", brand: "b", type: "coupon"}.
                if (it.value == null) {
                    copy.remove(it.key)
                } else {
                    copy[it.key] = it.value!!
                }
            }
        }
    }

    /**
     * Adapter for the binder library's EntityMapper; both directions go through this class's own
     * creation and merge logic.
     */
    class Mapper : EntityMapper<CouponEntity> {
        override fun fromMap(map: Map<String, Any?>): CouponEntity {
            // Copies to a mutable map and builds through create, so mapped input also passes
            // through ensureTypes.
            return CouponEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: CouponEntity): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }

    companion object {

        // ================================================================================
        // Constants
        // ================================================================================
        @JvmField val _ID = "_id"

        /**
         * Document keys for each property; getters, setters, ensureTypes and the Builder all
         * address fields through these.
         */
        @JvmField val GCN = "gcn"
        @JvmField val NAME = "name"
        @JvmField val CONDITION = "condition"
        @JvmField val DISCLAIMER = "disclaimer"
        @JvmField val BRAND = "brand"
        @JvmField val CATEGORY = "category"
        @JvmField val FACEVALUE = "facevalue"
        @JvmField val FACEVALUE_TYPE = "facevalueType"
        @JvmField val BBY_COUNT_TO_BUY = "bbyCountToBuy"
        @JvmField val BBY_COUNT_TO_PAY = "bbyCountToPay"
        @JvmField val BBY_COUNT_FOR_FREE = "bbyCountForFree"
        @JvmField val BBY_ITEMS_FOR_FREE = "bbyItemsForFree"
        @JvmField val BBY_FIXED_PRICE = "bbyFixedPrice"
        @JvmField val START_DATE = "startDate"
        @JvmField val END_DATE = "endDate"
        @JvmField val BRAND_IMAGE = "brandImage"
        @JvmField val PRODUCT_IMAGE = "productImage"
        @JvmField val COUNTER = "counter"
        @JvmField val STATUS = "status"
        @JvmField val REBATABLE_ITEMS = "rebatableItems"
        @JvmField val EXCHANGE_RULE_NUMBER = "exchangeRuleNumber"
        @JvmField val LOYALTY_POINTS = "loyaltyPoints"
        @JvmField val CONDITION_BREAK_INFO = "conditionBreakInfo"
        @JvmField val CONDITION_MINIMUM_REVENUE = "conditionMinimumRevenue"
        @JvmField val CONDITION_OPEN_REVENUE = "conditionOpenRevenue"
        @JvmField val CONDITION_START_DATE = "conditionStartDate"
        @JvmField val CONDITION_END_DATE = "conditionEndDate"
        @JvmField val CONDITION_MINIMUM_VISITS = "conditionMinimumVisits"
        @JvmField val CONDITION_OPEN_VISITS = "conditionOpenVisits"
        @JvmField val IS_PRIORITIZED = "isPrioritized"

        /**
         * TYPE and DOC_TYPE give the discriminator entry that addConstants and toMap always write.
         */
        @JvmField val TYPE = "type"
        @JvmField val DOC_TYPE = "coupon"

        @JvmStatic
        fun create(): CouponEntity {
            // Starts with only the type constant and no _id, so id is null until a saved and
            // rebound document provides one.
            return CouponEntity(HashMap())
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any?>): CouponEntity {
            return CouponEntity(map)
        }

        @JvmStatic
        fun findById(id: String): CouponEntity? {
            // Returns null when the database has no document for the id, rather than creating an
            // empty entity.
            return PersistenceConfig.getContext().getDocument(id, "klapp_coupon_db")?.let { CouponEntity(it) }
        }

        @JvmStatic
        fun create(id: String): CouponEntity {
            // create: if DB does not find it, start a new document with the id
            val doc: Map<String, Any?> =
                    PersistenceConfig.getContext().getDocument(id, "klapp_coupon_db") ?: mutableMapOf(_ID to id)
            return CouponEntity(doc)
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<CouponEntity> {
            // Documents that come back null are dropped, so the result can have fewer entries than
            // ids.
            return PersistenceConfig.getContext().getDocuments(
                    ids, "klapp_coupon_db").filterNotNull().map { CouponEntity(it) }
        }

    }
}
