/*
 * Wraps one product document from the document store as a typed object, keeping the loaded fields
 * in one map and pending edits in a second map. Each property getter checks the pending map first,
 * then the loaded map, and passes the raw value through the type conversion registered in
 * PersistenceConfig for that property's type. Each setter converts the value and records it only
 * in the pending map. save merges the pending edits over the stored document, upserts the result
 * and rebinds, which refills defaults and clears the pending map; the Builder, the Mapper and the
 * companion factories all produce or edit instances of this one class.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

/**
 * Construction runs ensureTypes and then rebind, so the incoming map is converted field by field,
 * copied, given defaults, and starts with an empty pending map. The caller's map object is never
 * stored; only its entries are copied, shallowly, so nested lists are shared.
 */
class CBLProductEntity(doc: Map<String, Any?>): CBLProduct(), MapSupport, ICBLProduct {
    /**
     * Holds the last loaded or saved state. rebind replaces it with a fresh map rather than
     * editing it. getId reads the identifier only from here, so an _id placed in the pending map
     * is invisible to getId until a save rebinds with it.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed by document field name. A key that is present always wins in the
     * getters, even when its value is null, so setting a property to null hides the loaded value
     * instead of falling back to it. toMap turns such null entries into removed keys.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // ensureTypes produces a converted copy and rebind copies it again, adds defaults and
        // empties the pending map. As a result, a new instance has no pending changes, and for an
        // instance without an id, toMap equals the converted, defaulted input.
        rebind(ensureTypes(doc))
    }

    /**
     * Every property below follows this same two-map pattern; only the key constant and the KClass
     * used to look up the conversion differ.
     */
    override var actionLabel: String?
        get() {
        // With a loaded actionLabel "Open" and a pending "Buy", this returns "Buy". After the
        // setter is called with null, it returns read(null) instead of "Open", which is null when
        // no String conversion is registered.
        if (mDocChanges.containsKey(ACTION_LABEL)) return read(mDocChanges[ACTION_LABEL], String::class) as String?
        if (mDoc.containsKey(ACTION_LABEL)) return read(mDoc[ACTION_LABEL], String::class) as String?
        return null
    }
        set(value) {
        // Only the pending map changes. Nothing reaches the store until save, and findById on the
        // same id still returns the stored value until then.
        mDocChanges[ACTION_LABEL] = write(value, String::class)
    }
    /**
     * Copies the entries into the pending map as they are, without write conversion and without
     * checking keys against the field constants. A value set here is read back only through read
     * and saved exactly as given, a later entry for the same key replaces an earlier pending one,
     * and a null value removes that key in toMap.
     */
    fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }
    override var basePrice: String?
        get() {
        if (mDocChanges.containsKey(BASE_PRICE)) return read(mDocChanges[BASE_PRICE], String::class) as String?
        if (mDoc.containsKey(BASE_PRICE)) return read(mDoc[BASE_PRICE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[BASE_PRICE] = write(value, String::class)
    }
    override var bbyMessage: List<String>?
        get() {
        // The conversion is looked up under String::class, not a list type, so any registered
        // String conversion receives the whole stored list. Without one, the value is cast
        // straight to List<String>?, which checks only that it is a List; a list holding numbers
        // passes here and fails only where an element is used as a String.
        if (mDocChanges.containsKey(BBY_MESSAGE)) return read(mDocChanges[BBY_MESSAGE], String::class) as List<String>?
        if (mDoc.containsKey(BBY_MESSAGE)) return read(mDoc[BBY_MESSAGE], String::class) as List<String>?
        return null
    }
        set(value) {
        mDocChanges[BBY_MESSAGE] = write(value, String::class)
    }
    override var bonusbuy: Boolean?
        get() {
        // After construction or save, addDefaults has put false here whenever the field was
        // missing or null. So this returns null only when a pending null has been set and no
        // Boolean conversion turns null into something else.
        if (mDocChanges.containsKey(BONUSBUY)) return read(mDocChanges[BONUSBUY], Boolean::class) as Boolean?
        if (mDoc.containsKey(BONUSBUY)) return read(mDoc[BONUSBUY], Boolean::class) as Boolean?
        return null
    }
        set(value) {
        mDocChanges[BONUSBUY] = write(value, Boolean::class)
    }
    override var brandLabel: String?
        get() {
        if (mDocChanges.containsKey(BRAND_LABEL)) return read(mDocChanges[BRAND_LABEL], String::class) as String?
        if (mDoc.containsKey(BRAND_LABEL)) return read(mDoc[BRAND_LABEL], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[BRAND_LABEL] = write(value, String::class)
    }
    override var campaignLogos: List<String>?
        get() {
        if (mDocChanges.containsKey(CAMPAIGN_LOGOS)) return read(mDocChanges[CAMPAIGN_LOGOS], String::class) as List<String>?
        if (mDoc.containsKey(CAMPAIGN_LOGOS)) return read(mDoc[CAMPAIGN_LOGOS], String::class) as List<String>?
        return null
    }
        set(value) {
        // When no String conversion is registered, write returns the list itself, so the pending
        // map holds the caller's list by reference. Later changes to that list then show up in the
        // getter and in toMap.
        mDocChanges[CAMPAIGN_LOGOS] = write(value, String::class)
    }
    override var country: String?
        get() {
        if (mDocChanges.containsKey(COUNTRY)) return read(mDocChanges[COUNTRY], String::class) as String?
        if (mDoc.containsKey(COUNTRY)) return read(mDoc[COUNTRY], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[COUNTRY] = write(value, String::class)
    }
    override var dateFrom: String?
        get() {
        if (mDocChanges.containsKey(DATE_FROM)) return read(mDocChanges[DATE_FROM], String::class) as String?
        if (mDoc.containsKey(DATE_FROM)) return read(mDoc[DATE_FROM], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[DATE_FROM] = write(value, String::class)
    }
    override var dateTo: String?
        get() {
        if (mDocChanges.containsKey(DATE_TO)) return read(mDocChanges[DATE_TO], String::class) as String?
        if (mDoc.containsKey(DATE_TO)) return read(mDoc[DATE_TO], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[DATE_TO] = write(value, String::class)
    }
    override var detailAction: String?
        get() {
        if (mDocChanges.containsKey(DETAIL_ACTION)) return read(mDocChanges[DETAIL_ACTION], String::class) as String?
        if (mDoc.containsKey(DETAIL_ACTION)) return read(mDoc[DETAIL_ACTION], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[DETAIL_ACTION] = write(value, String::class)
    }
    override var detailAdditional: String?
        get() {
        if (mDocChanges.containsKey(DETAIL_ADDITIONAL)) return read(mDocChanges[DETAIL_ADDITIONAL], String::class) as String?
        if (mDoc.containsKey(DETAIL_ADDITIONAL)) return read(mDoc[DETAIL_ADDITIONAL], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[DETAIL_ADDITIONAL] = write(value, String::class)
    }
    override var detailDescription: String?
        get() {
        if (mDocChanges.containsKey(DETAIL_DESCRIPTION)) return read(mDocChanges[DETAIL_DESCRIPTION], String::class) as String?
        if (mDoc.containsKey(DETAIL_DESCRIPTION)) return read(mDoc[DETAIL_DESCRIPTION], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[DETAIL_DESCRIPTION] = write(value, String::class)
    }
    override var detailImages: List<String>?
        get() {
        if (mDocChanges.containsKey(DETAIL_IMAGES)) return read(mDocChanges[DETAIL_IMAGES], String::class) as List<String>?
        if (mDoc.containsKey(DETAIL_IMAGES)) return read(mDoc[DETAIL_IMAGES], String::class) as List<String>?
        return null
    }
        set(value) {
        mDocChanges[DETAIL_IMAGES] = write(value, String::class)
    }
    override var detailTitle: String?
        get() {
        if (mDocChanges.containsKey(DETAIL_TITLE)) return read(mDocChanges[DETAIL_TITLE], String::class) as String?
        if (mDoc.containsKey(DETAIL_TITLE)) return read(mDoc[DETAIL_TITLE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[DETAIL_TITLE] = write(value, String::class)
    }
    override var detailWGR: String?
        get() {
        if (mDocChanges.containsKey(DETAIL_WGR)) return read(mDocChanges[DETAIL_WGR], String::class) as String?
        if (mDoc.containsKey(DETAIL_WGR)) return read(mDoc[DETAIL_WGR], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[DETAIL_WGR] = write(value, String::class)
    }
    override var disclaimerDetail: String?
        get() {
        if (mDocChanges.containsKey(DISCLAIMER_DETAIL)) return read(mDocChanges[DISCLAIMER_DETAIL], String::class) as String?
        if (mDoc.containsKey(DISCLAIMER_DETAIL)) return read(mDoc[DISCLAIMER_DETAIL], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[DISCLAIMER_DETAIL] = write(value, String::class)
    }
    override var discount: Int?
        get() {
        // Defaults to 0 through addDefaults. The cast throws ClassCastException when the stored
        // number is another boxed type and no Int conversion is registered; for example, a stored
        // 10L (a Long) fails here even though its value fits in an Int.
        if (mDocChanges.containsKey(DISCOUNT)) return read(mDocChanges[DISCOUNT], Int::class) as Int?
        if (mDoc.containsKey(DISCOUNT)) return read(mDoc[DISCOUNT], Int::class) as Int?
        return null
    }
        set(value) {
        mDocChanges[DISCOUNT] = write(value, Int::class)
    }
    override var formattedBasePrice: String?
        get() {
        if (mDocChanges.containsKey(FORMATTED_BASE_PRICE)) return read(mDocChanges[FORMATTED_BASE_PRICE], String::class) as String?
        if (mDoc.containsKey(FORMATTED_BASE_PRICE)) return read(mDoc[FORMATTED_BASE_PRICE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[FORMATTED_BASE_PRICE] = write(value, String::class)
    }
    override var formattedOldPrice: String?
        get() {
        if (mDocChanges.containsKey(FORMATTED_OLD_PRICE)) return read(mDocChanges[FORMATTED_OLD_PRICE], String::class) as String?
        if (mDoc.containsKey(FORMATTED_OLD_PRICE)) return read(mDoc[FORMATTED_OLD_PRICE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[FORMATTED_OLD_PRICE] = write(value, String::class)
    }
    override var formattedPrice: String?
        get() {
        if (mDocChanges.containsKey(FORMATTED_PRICE)) return read(mDocChanges[FORMATTED_PRICE], String::class) as String?
        if (mDoc.containsKey(FORMATTED_PRICE)) return read(mDoc[FORMATTED_PRICE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[FORMATTED_PRICE] = write(value, String::class)
    }
    /**
     * Reads only the loaded map, never the pending one, and casts without conversion. It is null
     * for instances made by create() or from maps without _id, which makes delete do nothing and
     * makes toMap fall back to the local map.
     */
    fun getId(): String? = mDoc[_ID] as String?
    override var infoLogos: List<String>?
        get() {
        // If the stored value is not a List at all, for example a single string such as "a.png",
        // the cast to List<String>? throws ClassCastException unless a registered String
        // conversion turns it into a list.
        if (mDocChanges.containsKey(INFO_LOGOS)) return read(mDocChanges[INFO_LOGOS], String::class) as List<String>?
        if (mDoc.containsKey(INFO_LOGOS)) return read(mDoc[INFO_LOGOS], String::class) as List<String>?
        return null
    }
        set(value) {
        mDocChanges[INFO_LOGOS] = write(value, String::class)
    }
    override var klNr: String?
        get() {
        if (mDocChanges.containsKey(KL_NR)) return read(mDocChanges[KL_NR], String::class) as String?
        if (mDoc.containsKey(KL_NR)) return read(mDoc[KL_NR], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[KL_NR] = write(value, String::class)
    }
    override var label: String?
        get() {
        if (mDocChanges.containsKey(LABEL)) return read(mDocChanges[LABEL], String::class) as String?
        if (mDoc.containsKey(LABEL)) return read(mDoc[LABEL], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[LABEL] = write(value, String::class)
    }
    override var listImage: String?
        get() {
        if (mDocChanges.containsKey(LIST_IMAGE)) return read(mDocChanges[LIST_IMAGE], String::class) as String?
        if (mDoc.containsKey(LIST_IMAGE)) return read(mDoc[LIST_IMAGE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[LIST_IMAGE] = write(value, String::class)
    }
    override var loyaltyDiscount: Int?
        get() {
        // Unlike discount, this field has no entry in addDefaults, so it reads null for documents
        // that lack it, and the same holds for the other loyalty fields.
        if (mDocChanges.containsKey(LOYALTY_DISCOUNT)) return read(mDocChanges[LOYALTY_DISCOUNT], Int::class) as Int?
        if (mDoc.containsKey(LOYALTY_DISCOUNT)) return read(mDoc[LOYALTY_DISCOUNT], Int::class) as Int?
        return null
    }
        set(value) {
        mDocChanges[LOYALTY_DISCOUNT] = write(value, Int::class)
    }
    override var loyaltyFormattedBasePrice: String?
        get() {
        if (mDocChanges.containsKey(LOYALTY_FORMATTED_BASE_PRICE)) return read(mDocChanges[LOYALTY_FORMATTED_BASE_PRICE], String::class) as String?
        if (mDoc.containsKey(LOYALTY_FORMATTED_BASE_PRICE)) return read(mDoc[LOYALTY_FORMATTED_BASE_PRICE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[LOYALTY_FORMATTED_BASE_PRICE] = write(value, String::class)
    }
    override var loyaltyFormattedOldPrice: String?
        get() {
        if (mDocChanges.containsKey(LOYALTY_FORMATTED_OLD_PRICE)) return read(mDocChanges[LOYALTY_FORMATTED_OLD_PRICE], String::class) as String?
        if (mDoc.containsKey(LOYALTY_FORMATTED_OLD_PRICE)) return read(mDoc[LOYALTY_FORMATTED_OLD_PRICE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[LOYALTY_FORMATTED_OLD_PRICE] = write(value, String::class)
    }
    override var loyaltyFormattedPrice: String?
        get() {
        if (mDocChanges.containsKey(LOYALTY_FORMATTED_PRICE)) return read(mDocChanges[LOYALTY_FORMATTED_PRICE], String::class) as String?
        if (mDoc.containsKey(LOYALTY_FORMATTED_PRICE)) return read(mDoc[LOYALTY_FORMATTED_PRICE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[LOYALTY_FORMATTED_PRICE] = write(value, String::class)
    }
    override var loyaltyUnitPrice: Double?
        get() {
        // No default exists, so this is null when the field is absent. A stored Int such as 3
        // makes the cast to Double? throw ClassCastException unless a registered Double conversion
        // turns it into 3.0.
        if (mDocChanges.containsKey(LOYALTY_UNIT_PRICE)) return read(mDocChanges[LOYALTY_UNIT_PRICE], Double::class) as Double?
        if (mDoc.containsKey(LOYALTY_UNIT_PRICE)) return read(mDoc[LOYALTY_UNIT_PRICE], Double::class) as Double?
        return null
    }
        set(value) {
        mDocChanges[LOYALTY_UNIT_PRICE] = write(value, Double::class)
    }
    override var offerId: String?
        get() {
        if (mDocChanges.containsKey(OFFER_ID)) return read(mDocChanges[OFFER_ID], String::class) as String?
        if (mDoc.containsKey(OFFER_ID)) return read(mDoc[OFFER_ID], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[OFFER_ID] = write(value, String::class)
    }
    override var oldPrice: String?
        get() {
        if (mDocChanges.containsKey(OLD_PRICE)) return read(mDocChanges[OLD_PRICE], String::class) as String?
        if (mDoc.containsKey(OLD_PRICE)) return read(mDoc[OLD_PRICE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[OLD_PRICE] = write(value, String::class)
    }
    override var order: String?
        get() {
        if (mDocChanges.containsKey(ORDER)) return read(mDocChanges[ORDER], String::class) as String?
        if (mDoc.containsKey(ORDER)) return read(mDoc[ORDER], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[ORDER] = write(value, String::class)
    }
    override var ordinal: Int?
        get() {
        if (mDocChanges.containsKey(ORDINAL)) return read(mDocChanges[ORDINAL], Int::class) as Int?
        if (mDoc.containsKey(ORDINAL)) return read(mDoc[ORDINAL], Int::class) as Int?
        return null
    }
        set(value) {
        mDocChanges[ORDINAL] = write(value, Int::class)
    }
    override var paybackDescription: String?
        get() {
        if (mDocChanges.containsKey(PAYBACK_DESCRIPTION)) return read(mDocChanges[PAYBACK_DESCRIPTION], String::class) as String?
        if (mDoc.containsKey(PAYBACK_DESCRIPTION)) return read(mDoc[PAYBACK_DESCRIPTION], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[PAYBACK_DESCRIPTION] = write(value, String::class)
    }
    override var paybackMinAmount: String?
        get() {
        if (mDocChanges.containsKey(PAYBACK_MIN_AMOUNT)) return read(mDocChanges[PAYBACK_MIN_AMOUNT], String::class) as String?
        if (mDoc.containsKey(PAYBACK_MIN_AMOUNT)) return read(mDoc[PAYBACK_MIN_AMOUNT], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[PAYBACK_MIN_AMOUNT] = write(value, String::class)
    }
    override var paybackQuantity: Int?
        get() {
        if (mDocChanges.containsKey(PAYBACK_QUANTITY)) return read(mDocChanges[PAYBACK_QUANTITY], Int::class) as Int?
        if (mDoc.containsKey(PAYBACK_QUANTITY)) return read(mDoc[PAYBACK_QUANTITY], Int::class) as Int?
        return null
    }
        set(value) {
        mDocChanges[PAYBACK_QUANTITY] = write(value, Int::class)
    }
    override var paybackSelection: String?
        get() {
        if (mDocChanges.containsKey(PAYBACK_SELECTION)) return read(mDocChanges[PAYBACK_SELECTION], String::class) as String?
        if (mDoc.containsKey(PAYBACK_SELECTION)) return read(mDoc[PAYBACK_SELECTION], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[PAYBACK_SELECTION] = write(value, String::class)
    }
    override var paybackType: String?
        get() {
        if (mDocChanges.containsKey(PAYBACK_TYPE)) return read(mDocChanges[PAYBACK_TYPE], String::class) as String?
        if (mDoc.containsKey(PAYBACK_TYPE)) return read(mDoc[PAYBACK_TYPE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[PAYBACK_TYPE] = write(value, String::class)
    }
    override var paybackValue: Int?
        get() {
        // paybackValue and paybackQuantity default to 0 in addDefaults. paybackType,
        // paybackSelection, paybackDescription and paybackMinAmount have no default and read null
        // when absent.
        if (mDocChanges.containsKey(PAYBACK_VALUE)) return read(mDocChanges[PAYBACK_VALUE], Int::class) as Int?
        if (mDoc.containsKey(PAYBACK_VALUE)) return read(mDoc[PAYBACK_VALUE], Int::class) as Int?
        return null
    }
        set(value) {
        mDocChanges[PAYBACK_VALUE] = write(value, Int::class)
    }
    override var preview: Boolean?
        get() {
        if (mDocChanges.containsKey(PREVIEW)) return read(mDocChanges[PREVIEW], Boolean::class) as Boolean?
        if (mDoc.containsKey(PREVIEW)) return read(mDoc[PREVIEW], Boolean::class) as Boolean?
        return null
    }
        set(value) {
        mDocChanges[PREVIEW] = write(value, Boolean::class)
    }
    override var price: Double?
        get() {
        // Defaults to 0.0, so a product loaded from a document without a price reports 0.0 rather
        // than null. A stored string such as "1.99" with no Double conversion registered makes
        // this cast throw ClassCastException.
        if (mDocChanges.containsKey(PRICE)) return read(mDocChanges[PRICE], Double::class) as Double?
        if (mDoc.containsKey(PRICE)) return read(mDoc[PRICE], Double::class) as Double?
        return null
    }
        set(value) {
        mDocChanges[PRICE] = write(value, Double::class)
    }
    override var requiredLoyaltyPoints: Int?
        get() {
        if (mDocChanges.containsKey(REQUIRED_LOYALTY_POINTS)) return read(mDocChanges[REQUIRED_LOYALTY_POINTS], Int::class) as Int?
        if (mDoc.containsKey(REQUIRED_LOYALTY_POINTS)) return read(mDoc[REQUIRED_LOYALTY_POINTS], Int::class) as Int?
        return null
    }
        set(value) {
        mDocChanges[REQUIRED_LOYALTY_POINTS] = write(value, Int::class)
    }
    override var salesFrom: String?
        get() {
        if (mDocChanges.containsKey(SALES_FROM)) return read(mDocChanges[SALES_FROM], String::class) as String?
        if (mDoc.containsKey(SALES_FROM)) return read(mDoc[SALES_FROM], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[SALES_FROM] = write(value, String::class)
    }
    override var salesTo: String?
        get() {
        if (mDocChanges.containsKey(SALES_TO)) return read(mDocChanges[SALES_TO], String::class) as String?
        if (mDoc.containsKey(SALES_TO)) return read(mDoc[SALES_TO], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[SALES_TO] = write(value, String::class)
    }
    override var serviceCounter: String?
        get() {
        if (mDocChanges.containsKey(SERVICE_COUNTER)) return read(mDocChanges[SERVICE_COUNTER], String::class) as String?
        if (mDoc.containsKey(SERVICE_COUNTER)) return read(mDoc[SERVICE_COUNTER], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[SERVICE_COUNTER] = write(value, String::class)
    }
    override var showLegalText: Boolean?
        get() {
        // Defaults to false alongside bonusbuy and preview, the three Boolean fields that
        // addDefaults fills.
        if (mDocChanges.containsKey(SHOW_LEGAL_TEXT)) return read(mDocChanges[SHOW_LEGAL_TEXT], Boolean::class) as Boolean?
        if (mDoc.containsKey(SHOW_LEGAL_TEXT)) return read(mDoc[SHOW_LEGAL_TEXT], Boolean::class) as Boolean?
        return null
    }
        set(value) {
        mDocChanges[SHOW_LEGAL_TEXT] = write(value, Boolean::class)
    }
    override var storeId: String?
        get() {
        if (mDocChanges.containsKey(STORE_ID)) return read(mDocChanges[STORE_ID], String::class) as String?
        if (mDoc.containsKey(STORE_ID)) return read(mDoc[STORE_ID], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[STORE_ID] = write(value, String::class)
    }
    override var subtitle: String?
        get() {
        if (mDocChanges.containsKey(SUBTITLE)) return read(mDocChanges[SUBTITLE], String::class) as String?
        if (mDoc.containsKey(SUBTITLE)) return read(mDoc[SUBTITLE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[SUBTITLE] = write(value, String::class)
    }
    override var title: String?
        get() {
        if (mDocChanges.containsKey(TITLE)) return read(mDocChanges[TITLE], String::class) as String?
        if (mDoc.containsKey(TITLE)) return read(mDoc[TITLE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[TITLE] = write(value, String::class)
    }
    override var transactionNo: String?
        get() {
        if (mDocChanges.containsKey(TRANSACTION_NO)) return read(mDocChanges[TRANSACTION_NO], String::class) as String?
        if (mDoc.containsKey(TRANSACTION_NO)) return read(mDoc[TRANSACTION_NO], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[TRANSACTION_NO] = write(value, String::class)
    }
    override var type: String?
        get() {
        // Defaults to "Offer" when the loaded document has no type or a null type. A pending null
        // removes the key in toMap, so the map passed to upsertDocument lacks type, yet rebind in
        // save puts "Offer" back and this instance then reports "Offer".
        if (mDocChanges.containsKey(TYPE)) return read(mDocChanges[TYPE], String::class) as String?
        if (mDoc.containsKey(TYPE)) return read(mDoc[TYPE], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[TYPE] = write(value, String::class)
    }
    override var unit: String?
        get() {
        if (mDocChanges.containsKey(UNIT)) return read(mDocChanges[UNIT], String::class) as String?
        if (mDoc.containsKey(UNIT)) return read(mDoc[UNIT], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[UNIT] = write(value, String::class)
    }
    override var vendorLogos: List<String>?
        get() {
        if (mDocChanges.containsKey(VENDOR_LOGOS)) return read(mDocChanges[VENDOR_LOGOS], String::class) as List<String>?
        if (mDoc.containsKey(VENDOR_LOGOS)) return read(mDoc[VENDOR_LOGOS], String::class) as List<String>?
        return null
    }
        set(value) {
        mDocChanges[VENDOR_LOGOS] = write(value, String::class)
    }
    override var yearAndCalendarWeek: String?
        get() {
        if (mDocChanges.containsKey(YEAR_AND_CALENDAR_WEEK)) return read(mDocChanges[YEAR_AND_CALENDAR_WEEK], String::class) as String?
        if (mDoc.containsKey(YEAR_AND_CALENDAR_WEEK)) return read(mDoc[YEAR_AND_CALENDAR_WEEK], String::class) as String?
        return null
    }
        set(value) {
        mDocChanges[YEAR_AND_CALENDAR_WEEK] = write(value, String::class)
    }
    // Applies the conversion registered for the given type, if any, when reading a stored value
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // The conversion table is fetched from the context on every call, so the result depends on
        // what is registered at read time, not when the entity was built.
        val converter: TypeConversion? = PersistenceConfig.getContext().getTypeConversions()[clazz]
        // Without a conversion the value is returned unchanged. The cast to the erased T is
        // unchecked and cannot fail here, so a type mismatch surfaces only at the caller's cast,
        // such as `as Int?` in a getter.
        if (converter == null) return value as T?
        return converter.read(value) as T?
    }
    // Applies the conversion registered for the given type, if any, before storing a value
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // Used by every setter, by ensureTypes and by addDefaults, so one registered conversion
        // shapes incoming documents, values assigned in code and default values alike.
        val converter: TypeConversion? = PersistenceConfig.getContext().getTypeConversions()[clazz]
        // With no conversion the value passes through as is, including null; ensureTypes treats a
        // null result as "keep the original entry".
        if (converter == null) return value as T?
        return converter.write(value) as T?
    }
    @Throws(CoachBinderException::class)
    fun delete() {
        val id = getId()
        // Without an id nothing happens, so deleting an unsaved instance is silent rather than an
        // error.
        if (id != null) PersistenceConfig.getContext().deleteDocument(id, _dbName)
    }
    // Stored document (or the local one) with pending changes applied; null changes remove the key
    override fun toMap(): Map<String, Any?> {
        // A LinkedHashMap keeps the base document's iteration order, with pending keys that are
        // not already present appended after it.
        val copy: MutableMap<String, Any?> = LinkedHashMap()
        // With an id, this reads the stored document on every call, so the base is the current
        // stored version and local mDoc values, including defaults never stored, are ignored. The
        // local map is used only when there is no id or the store returns null. Example: stored
        // {price: 2.0}, mDoc {price: 0.0, type: Offer} and no changes gives {price: 2.0}.
        copy.putAll(getId()?.let { PersistenceConfig.getContext().getDocument(it, _dbName) } ?: mDoc)
        // Example: base {title: A, subtitle: B} with pending {title: C, subtitle: null} yields
        // {title: C}. A pending null is the only way to drop a field from the saved map.
        for ((key, value) in mDocChanges) if (value == null) copy.remove(key) else copy[key] = value
        return copy
    }
    /**
     * Public, so callers can replace the loaded state directly. Unlike the constructor, it does
     * not run ensureTypes, and it discards every pending change.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        mDoc.putAll(doc)
        // Defaults go to keys that are missing or null, so a null in doc still ends up as the
        // default value.
        addDefaults(mDoc)
        addConstants(mDoc)
        // Pending edits are dropped here, so calling rebind after setters loses them unless save
        // has already merged them into doc.
        mDocChanges = HashMap()
    }
    /**
     * Persists the merged state and then treats it as the new loaded state.
     */
    @Throws(CoachBinderException::class)
    fun save() {
        // toMap runs before the upsert, so the saved map is the stored version with the pending
        // edits applied. If upsertDocument throws, rebind is skipped and the pending edits stay on
        // the instance.
        val properties: Map<String, Any?> = toMap()
        // The id comes from the loaded map, so an _id placed only in the pending map does not
        // select the target document for this call; a null id is passed through as is.
        PersistenceConfig.getContext().upsertDocument(properties, getId(), _dbName)
        // Rebinding to the map just sent clears pending edits and re-applies defaults, so the
        // instance reflects what was sent rather than re-reading the store.
        rebind(properties)
    }
    /**
     * Fills ten fields with fixed values: six numbers with 0 or 0.0, three flags with false, and
     * type with "Offer". Each default goes through write, and `!!` throws NullPointerException if
     * a registered conversion returns null for it.
     */
    private fun addDefaults(properties: MutableMap<String, Any?>) {
        // The `== null` check matches both a missing key and an explicit null, so {price: null}
        // becomes {price: 0.0}, after any Double conversion.
        if (properties[PRICE] == null) properties[PRICE] = write<Any>(0.0, Double::class)!!
        if (properties[DISCOUNT] == null) properties[DISCOUNT] = write<Any>(0, Int::class)!!
        if (properties[BONUSBUY] == null) properties[BONUSBUY] = write<Any>(false, Boolean::class)!!
        if (properties[PREVIEW] == null) properties[PREVIEW] = write<Any>(false, Boolean::class)!!
        if (properties[ORDINAL] == null) properties[ORDINAL] = write<Any>(0, Int::class)!!
        if (properties[PAYBACK_VALUE] == null) properties[PAYBACK_VALUE] = write<Any>(0, Int::class)!!
        if (properties[PAYBACK_QUANTITY] == null) properties[PAYBACK_QUANTITY] = write<Any>(0, Int::class)!!
        if (properties[REQUIRED_LOYALTY_POINTS] == null) properties[REQUIRED_LOYALTY_POINTS] = write<Any>(0, Int::class)!!
        if (properties[TYPE] == null) properties[TYPE] = write<Any>("Offer", String::class)!!
        if (properties[SHOW_LEGAL_TEXT] == null) properties[SHOW_LEGAL_TEXT] = write<Any>(false, Boolean::class)!!
    }
    /**
     * Returns a new map and leaves the input unchanged. For each known field, the value goes
     * through write for that field's type; a non-null result replaces the copied entry, while a
     * null result leaves whatever the copy holds, so an explicit null stays null. Keys without a
     * field constant in this list, such as _id, are copied untouched.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val copy: MutableMap<String, Any?> = HashMap()
        copy.putAll(doc)
        // Example: with no String conversion, write returns doc[ACTION_LABEL] itself, so this key
        // is unchanged; with one, the converted value replaces it.
        val typedActionLabel: Any? = write(doc[ACTION_LABEL], String::class)
        if (typedActionLabel != null) copy[ACTION_LABEL] = typedActionLabel
        val typedBasePrice: Any? = write(doc[BASE_PRICE], String::class)
        if (typedBasePrice != null) copy[BASE_PRICE] = typedBasePrice
        // List fields are converted under String::class, the same key the list getters use in
        // read, so what is stored here is what those getters expect.
        val typedBbyMessage: Any? = write(doc[BBY_MESSAGE], String::class)
        if (typedBbyMessage != null) copy[BBY_MESSAGE] = typedBbyMessage
        val typedBonusbuy: Any? = write(doc[BONUSBUY], Boolean::class)
        if (typedBonusbuy != null) copy[BONUSBUY] = typedBonusbuy
        val typedBrandLabel: Any? = write(doc[BRAND_LABEL], String::class)
        if (typedBrandLabel != null) copy[BRAND_LABEL] = typedBrandLabel
        val typedCampaignLogos: Any? = write(doc[CAMPAIGN_LOGOS], String::class)
        if (typedCampaignLogos != null) copy[CAMPAIGN_LOGOS] = typedCampaignLogos
        val typedCountry: Any? = write(doc[COUNTRY], String::class)
        if (typedCountry != null) copy[COUNTRY] = typedCountry
        val typedDateFrom: Any? = write(doc[DATE_FROM], String::class)
        if (typedDateFrom != null) copy[DATE_FROM] = typedDateFrom
        val typedDateTo: Any? = write(doc[DATE_TO], String::class)
        if (typedDateTo != null) copy[DATE_TO] = typedDateTo
        val typedDetailAction: Any? = write(doc[DETAIL_ACTION], String::class)
        if (typedDetailAction != null) copy[DETAIL_ACTION] = typedDetailAction
        val typedDetailAdditional: Any? = write(doc[DETAIL_ADDITIONAL], String::class)
        if (typedDetailAdditional != null) copy[DETAIL_ADDITIONAL] = typedDetailAdditional
        val typedDetailDescription: Any? = write(doc[DETAIL_DESCRIPTION], String::class)
        if (typedDetailDescription != null) copy[DETAIL_DESCRIPTION] = typedDetailDescription
        val typedDetailImages: Any? = write(doc[DETAIL_IMAGES], String::class)
        if (typedDetailImages != null) copy[DETAIL_IMAGES] = typedDetailImages
        val typedDetailTitle: Any? = write(doc[DETAIL_TITLE], String::class)
        if (typedDetailTitle != null) copy[DETAIL_TITLE] = typedDetailTitle
        val typedDetailWgr: Any? = write(doc[DETAIL_WGR], String::class)
        if (typedDetailWgr != null) copy[DETAIL_WGR] = typedDetailWgr
        val typedDisclaimerDetail: Any? = write(doc[DISCLAIMER_DETAIL], String::class)
        if (typedDisclaimerDetail != null) copy[DISCLAIMER_DETAIL] = typedDisclaimerDetail
        // Int fields use Int::class here as in their setters, so a value from an incoming document
        // and a value assigned in code end up in the same stored form.
        val typedDiscount: Any? = write(doc[DISCOUNT], Int::class)
        if (typedDiscount != null) copy[DISCOUNT] = typedDiscount
        val typedFormattedBasePrice: Any? = write(doc[FORMATTED_BASE_PRICE], String::class)
        if (typedFormattedBasePrice != null) copy[FORMATTED_BASE_PRICE] = typedFormattedBasePrice
        val typedFormattedOldPrice: Any? = write(doc[FORMATTED_OLD_PRICE], String::class)
        if (typedFormattedOldPrice != null) copy[FORMATTED_OLD_PRICE] = typedFormattedOldPrice
        val typedFormattedPrice: Any? = write(doc[FORMATTED_PRICE], String::class)
        if (typedFormattedPrice != null) copy[FORMATTED_PRICE] = typedFormattedPrice
        val typedInfoLogos: Any? = write(doc[INFO_LOGOS], String::class)
        if (typedInfoLogos != null) copy[INFO_LOGOS] = typedInfoLogos
        val typedKlNr: Any? = write(doc[KL_NR], String::class)
        if (typedKlNr != null) copy[KL_NR] = typedKlNr
        val typedLabel: Any? = write(doc[LABEL], String::class)
        if (typedLabel != null) copy[LABEL] = typedLabel
        val typedListImage: Any? = write(doc[LIST_IMAGE], String::class)
        if (typedListImage != null) copy[LIST_IMAGE] = typedListImage
        val typedLoyaltyDiscount: Any? = write(doc[LOYALTY_DISCOUNT], Int::class)
        if (typedLoyaltyDiscount != null) copy[LOYALTY_DISCOUNT] = typedLoyaltyDiscount
        val typedLoyaltyFormattedBasePrice: Any? = write(doc[LOYALTY_FORMATTED_BASE_PRICE], String::class)
        if (typedLoyaltyFormattedBasePrice != null) copy[LOYALTY_FORMATTED_BASE_PRICE] = typedLoyaltyFormattedBasePrice
        val typedLoyaltyFormattedOldPrice: Any? = write(doc[LOYALTY_FORMATTED_OLD_PRICE], String::class)
        if (typedLoyaltyFormattedOldPrice != null) copy[LOYALTY_FORMATTED_OLD_PRICE] = typedLoyaltyFormattedOldPrice
        val typedLoyaltyFormattedPrice: Any? = write(doc[LOYALTY_FORMATTED_PRICE], String::class)
        if (typedLoyaltyFormattedPrice != null) copy[LOYALTY_FORMATTED_PRICE] = typedLoyaltyFormattedPrice
        val typedLoyaltyUnitPrice: Any? = write(doc[LOYALTY_UNIT_PRICE], Double::class)
        if (typedLoyaltyUnitPrice != null) copy[LOYALTY_UNIT_PRICE] = typedLoyaltyUnitPrice
        val typedOfferId: Any? = write(doc[OFFER_ID], String::class)
        if (typedOfferId != null) copy[OFFER_ID] = typedOfferId
        val typedOldPrice: Any? = write(doc[OLD_PRICE], String::class)
        if (typedOldPrice != null) copy[OLD_PRICE] = typedOldPrice
        val typedOrder: Any? = write(doc[ORDER], String::class)
        if (typedOrder != null) copy[ORDER] = typedOrder
        val typedOrdinal: Any? = write(doc[ORDINAL], Int::class)
        if (typedOrdinal != null) copy[ORDINAL] = typedOrdinal
        val typedPaybackDescription: Any? = write(doc[PAYBACK_DESCRIPTION], String::class)
        if (typedPaybackDescription != null) copy[PAYBACK_DESCRIPTION] = typedPaybackDescription
        val typedPaybackMinAmount: Any? = write(doc[PAYBACK_MIN_AMOUNT], String::class)
        if (typedPaybackMinAmount != null) copy[PAYBACK_MIN_AMOUNT] = typedPaybackMinAmount
        val typedPaybackQuantity: Any? = write(doc[PAYBACK_QUANTITY], Int::class)
        if (typedPaybackQuantity != null) copy[PAYBACK_QUANTITY] = typedPaybackQuantity
        val typedPaybackSelection: Any? = write(doc[PAYBACK_SELECTION], String::class)
        if (typedPaybackSelection != null) copy[PAYBACK_SELECTION] = typedPaybackSelection
        val typedPaybackType: Any? = write(doc[PAYBACK_TYPE], String::class)
        if (typedPaybackType != null) copy[PAYBACK_TYPE] = typedPaybackType
        val typedPaybackValue: Any? = write(doc[PAYBACK_VALUE], Int::class)
        if (typedPaybackValue != null) copy[PAYBACK_VALUE] = typedPaybackValue
        val typedPreview: Any? = write(doc[PREVIEW], Boolean::class)
        if (typedPreview != null) copy[PREVIEW] = typedPreview
        // Price is converted before rebind runs addDefaults, so the 0.0 default is used only when
        // the converted value is still null.
        val typedPrice: Any? = write(doc[PRICE], Double::class)
        if (typedPrice != null) copy[PRICE] = typedPrice
        val typedRequiredLoyaltyPoints: Any? = write(doc[REQUIRED_LOYALTY_POINTS], Int::class)
        if (typedRequiredLoyaltyPoints != null) copy[REQUIRED_LOYALTY_POINTS] = typedRequiredLoyaltyPoints
        val typedSalesFrom: Any? = write(doc[SALES_FROM], String::class)
        if (typedSalesFrom != null) copy[SALES_FROM] = typedSalesFrom
        val typedSalesTo: Any? = write(doc[SALES_TO], String::class)
        if (typedSalesTo != null) copy[SALES_TO] = typedSalesTo
        val typedServiceCounter: Any? = write(doc[SERVICE_COUNTER], String::class)
        if (typedServiceCounter != null) copy[SERVICE_COUNTER] = typedServiceCounter
        val typedShowLegalText: Any? = write(doc[SHOW_LEGAL_TEXT], Boolean::class)
        if (typedShowLegalText != null) copy[SHOW_LEGAL_TEXT] = typedShowLegalText
        val typedStoreId: Any? = write(doc[STORE_ID], String::class)
        if (typedStoreId != null) copy[STORE_ID] = typedStoreId
        val typedSubtitle: Any? = write(doc[SUBTITLE], String::class)
        if (typedSubtitle != null) copy[SUBTITLE] = typedSubtitle
        val typedTitle: Any? = write(doc[TITLE], String::class)
        if (typedTitle != null) copy[TITLE] = typedTitle
        val typedTransactionNo: Any? = write(doc[TRANSACTION_NO], String::class)
        if (typedTransactionNo != null) copy[TRANSACTION_NO] = typedTransactionNo
        val typedType: Any? = write(doc[TYPE], String::class)
        if (typedType != null) copy[TYPE] = typedType
        val typedUnit: Any? = write(doc[UNIT], String::class)
        if (typedUnit != null) copy[UNIT] = typedUnit
        val typedVendorLogos: Any? = write(doc[VENDOR_LOGOS], String::class)
        if (typedVendorLogos != null) copy[VENDOR_LOGOS] = typedVendorLogos
        val typedYearAndCalendarWeek: Any? = write(doc[YEAR_AND_CALENDAR_WEEK], String::class)
        if (typedYearAndCalendarWeek != null) copy[YEAR_AND_CALENDAR_WEEK] = typedYearAndCalendarWeek
        return copy
    }
    /**
     * The body is empty, so rebind's call leaves the map as addDefaults left it.
     */
    private fun addConstants(properties: MutableMap<String, Any?>) {
    }
    /**
     * Database name used by every instance method. The companion functions repeat the same
     * literal, so both must change together.
     */
    val _dbName: String
        get() = "klapp_preferences_db"
    /**
     * The Builder wraps this instance, not a copy, so each builder setter immediately changes this
     * entity's pending map.
     */
    fun builder(): Builder {
        return Builder(this)
    }
    /**
     * The chained setters take non-null values, so a builder can set fields but never clear them.
     * exit returns the same entity, and nothing is persisted until save is called on it.
     */
    class Builder(parent: CBLProductEntity) {
        /**
         * The entity being edited; it is the parent passed to the constructor, never a new
         * instance.
         */
        val obj: CBLProductEntity
        fun exit(): CBLProductEntity {
            return obj
        }
        fun setActionLabel(value: String): Builder {
            obj.actionLabel = value
            return this
        }
        fun setBasePrice(value: String): Builder {
            obj.basePrice = value
            return this
        }
        /**
         * The list goes through the bbyMessage setter and may be kept by reference when no String
         * conversion is registered, so the caller should not reuse it.
         */
        fun setBbyMessage(value: List<String>): Builder {
            obj.bbyMessage = value
            return this
        }
        fun setBonusbuy(value: Boolean): Builder {
            obj.bonusbuy = value
            return this
        }
        fun setBrandLabel(value: String): Builder {
            obj.brandLabel = value
            return this
        }
        fun setCampaignLogos(value: List<String>): Builder {
            obj.campaignLogos = value
            return this
        }
        fun setCountry(value: String): Builder {
            obj.country = value
            return this
        }
        fun setDateFrom(value: String): Builder {
            obj.dateFrom = value
            return this
        }
        fun setDateTo(value: String): Builder {
            obj.dateTo = value
            return this
        }
        fun setDetailAction(value: String): Builder {
            obj.detailAction = value
            return this
        }
        fun setDetailAdditional(value: String): Builder {
            obj.detailAdditional = value
            return this
        }
        fun setDetailDescription(value: String): Builder {
            obj.detailDescription = value
            return this
        }
        fun setDetailImages(value: List<String>): Builder {
            obj.detailImages = value
            return this
        }
        fun setDetailTitle(value: String): Builder {
            obj.detailTitle = value
            return this
        }
        fun setDetailWGR(value: String): Builder {
            obj.detailWGR = value
            return this
        }
        fun setDisclaimerDetail(value: String): Builder {
            obj.disclaimerDetail = value
            return this
        }
        /**
         * The Int is boxed and written through the Int conversion. The pending entry overrides the
         * default 0 in getters and is saved even when it equals 0.
         */
        fun setDiscount(value: Int): Builder {
            obj.discount = value
            return this
        }
        fun setFormattedBasePrice(value: String): Builder {
            obj.formattedBasePrice = value
            return this
        }
        fun setFormattedOldPrice(value: String): Builder {
            obj.formattedOldPrice = value
            return this
        }
        fun setFormattedPrice(value: String): Builder {
            obj.formattedPrice = value
            return this
        }
        fun setInfoLogos(value: List<String>): Builder {
            obj.infoLogos = value
            return this
        }
        fun setKlNr(value: String): Builder {
            obj.klNr = value
            return this
        }
        fun setLabel(value: String): Builder {
            obj.label = value
            return this
        }
        fun setListImage(value: String): Builder {
            obj.listImage = value
            return this
        }
        fun setLoyaltyDiscount(value: Int): Builder {
            obj.loyaltyDiscount = value
            return this
        }
        fun setLoyaltyFormattedBasePrice(value: String): Builder {
            obj.loyaltyFormattedBasePrice = value
            return this
        }
        fun setLoyaltyFormattedOldPrice(value: String): Builder {
            obj.loyaltyFormattedOldPrice = value
            return this
        }
        fun setLoyaltyFormattedPrice(value: String): Builder {
            obj.loyaltyFormattedPrice = value
            return this
        }
        fun setLoyaltyUnitPrice(value: Double): Builder {
            obj.loyaltyUnitPrice = value
            return this
        }
        fun setOfferId(value: String): Builder {
            obj.offerId = value
            return this
        }
        fun setOldPrice(value: String): Builder {
            obj.oldPrice = value
            return this
        }
        fun setOrder(value: String): Builder {
            obj.order = value
            return this
        }
        fun setOrdinal(value: Int): Builder {
            obj.ordinal = value
            return this
        }
        fun setPaybackDescription(value: String): Builder {
            obj.paybackDescription = value
            return this
        }
        fun setPaybackMinAmount(value: String): Builder {
            obj.paybackMinAmount = value
            return this
        }
        fun setPaybackQuantity(value: Int): Builder {
            obj.paybackQuantity = value
            return this
        }
        fun setPaybackSelection(value: String): Builder {
            obj.paybackSelection = value
            return this
        }
        fun setPaybackType(value: String): Builder {
            obj.paybackType = value
            return this
        }
        fun setPaybackValue(value: Int): Builder {
            obj.paybackValue = value
            return this
        }
        fun setPreview(value: Boolean): Builder {
            obj.preview = value
            return this
        }
        fun setPrice(value: Double): Builder {
            obj.price = value
            return this
        }
        fun setRequiredLoyaltyPoints(value: Int): Builder {
            obj.requiredLoyaltyPoints = value
            return this
        }
        fun setSalesFrom(value: String): Builder {
            obj.salesFrom = value
            return this
        }
        fun setSalesTo(value: String): Builder {
            obj.salesTo = value
            return this
        }
        fun setServiceCounter(value: String): Builder {
            obj.serviceCounter = value
            return this
        }
        fun setShowLegalText(value: Boolean): Builder {
            obj.showLegalText = value
            return this
        }
        fun setStoreId(value: String): Builder {
            obj.storeId = value
            return this
        }
        fun setSubtitle(value: String): Builder {
            obj.subtitle = value
            return this
        }
        fun setTitle(value: String): Builder {
            obj.title = value
            return this
        }
        fun setTransactionNo(value: String): Builder {
            obj.transactionNo = value
            return this
        }
        fun setType(value: String): Builder {
            obj.type = value
            return this
        }
        fun setUnit(value: String): Builder {
            obj.unit = value
            return this
        }
        fun setVendorLogos(value: List<String>): Builder {
            obj.vendorLogos = value
            return this
        }
        fun setYearAndCalendarWeek(value: String): Builder {
            obj.yearAndCalendarWeek = value
            return this
        }

        /**
         * obj is assigned here rather than at its declaration; every builder setter relies on it
         * being the parent instance.
         */
        init {
            this.obj = parent
        }
    }
    /**
     * Bridges the entity to the binder API's EntityMapper. fromMap builds a new entity from a copy
     * of the map, and toMap delegates to the entity, so it reads the stored document whenever the
     * entity has an id.
     */
    class Mapper: EntityMapper<CBLProductEntity> {
        override fun fromMap(map: Map<String, Any?>): CBLProductEntity {
            // toMutableMap makes a new map, and the constructor copies again, so later changes to
            // the caller's map never reach the entity.
            return create(map.toMutableMap())
        }
        override fun toMap(obj: CBLProductEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }

    companion object {
        @JvmStatic
        fun create(map: MutableMap<String, Any?>): CBLProductEntity {
            // Equivalent to the constructor, including conversion and defaults; the map is copied
            // rather than kept.
            return CBLProductEntity(map)
        }
        @JvmStatic
        fun findById(id: String): CBLProductEntity? {
            // Returns null when the store has no document for the id. A found document goes
            // through the constructor, so it gets conversions and defaults.
            PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db")?.let { return CBLProductEntity(it) }
            return null
        }
        @JvmStatic
        fun findByIds(ids: List<String>): List<CBLProductEntity> {
            val list: MutableList<CBLProductEntity?> = ArrayList()
            // Documents missing from the store come back as null and are skipped by continue, so
            // the result can be shorter than ids and positions need not match. For ids [a, b, c]
            // with b missing, the result holds the entities for a and c.
            for (doc in PersistenceConfig.getContext().getDocuments(ids, "klapp_preferences_db")) list.add(CBLProductEntity(doc ?: continue))
            // continue already keeps nulls out; filterNotNull also turns the nullable list into a
            // List<CBLProductEntity>.
            return list.filterNotNull()
        }
        @JvmStatic
        fun create(): CBLProductEntity {
            // Starts with defaults only and no id, so getId is null until a save rebinds with an
            // _id, and delete does nothing before then.
            return CBLProductEntity(HashMap())
        }
        @JvmStatic
        fun create(id: String): CBLProductEntity {
            // Loads the stored document if there is one; otherwise the entity holds only _id plus
            // defaults, and save then upserts under that id. Unlike findById, this never returns
            // null.
            return CBLProductEntity(PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id))
        }
        /**
         * Key of the document identifier read by getId. No property or builder setter writes it;
         * only setAll or a loaded map can supply it.
         */
        const val _ID: String = "_id"
        /**
         * Field names as they appear in the stored document. The properties, ensureTypes and
         * addDefaults all refer to these constants, so changing a value changes which stored key
         * is read and written everywhere at once.
         */
        const val OFFER_ID: String = "offerId"
        const val DATE_FROM: String = "dateFrom"
        const val DATE_TO: String = "dateTo"
        const val SALES_FROM: String = "salesFrom"
        const val SALES_TO: String = "salesTo"
        const val BRAND_LABEL: String = "brandLabel"
        const val TITLE: String = "title"
        const val SUBTITLE: String = "subtitle"
        const val PRICE: String = "price"
        const val DISCOUNT: String = "discount"
        const val BONUSBUY: String = "bonusbuy"
        const val LOYALTY_FORMATTED_PRICE: String = "loyaltyFormattedPrice"
        const val LOYALTY_FORMATTED_BASE_PRICE: String = "loyaltyFormattedBasePrice"
        const val LOYALTY_FORMATTED_OLD_PRICE: String = "loyaltyFormattedOldPrice"
        const val LOYALTY_DISCOUNT: String = "loyaltyDiscount"
        const val LOYALTY_UNIT_PRICE: String = "loyaltyUnitPrice"
        const val UNIT: String = "unit"
        const val KL_NR: String = "klNr"
        const val LIST_IMAGE: String = "listImage"
        const val SERVICE_COUNTER: String = "serviceCounter"
        const val LABEL: String = "label"
        const val ACTION_LABEL: String = "actionLabel"
        const val YEAR_AND_CALENDAR_WEEK: String = "yearAndCalendarWeek"
        const val STORE_ID: String = "storeId"
        const val BASE_PRICE: String = "basePrice"
        const val OLD_PRICE: String = "oldPrice"
        const val FORMATTED_OLD_PRICE: String = "formattedOldPrice"
        const val FORMATTED_BASE_PRICE: String = "formattedBasePrice"
        const val FORMATTED_PRICE: String = "formattedPrice"
        const val DETAIL_TITLE: String = "detailTitle"
        const val DETAIL_DESCRIPTION: String = "detailDescription"
        const val DETAIL_ADDITIONAL: String = "detailAdditional"
        const val PREVIEW: String = "preview"
        const val ORDINAL: String = "ordinal"
        const val DETAIL_IMAGES: String = "detailImages"
        const val INFO_LOGOS: String = "infoLogos"
        const val VENDOR_LOGOS: String = "vendorLogos"
        const val CAMPAIGN_LOGOS: String = "campaignLogos"
        const val PAYBACK_TYPE: String = "paybackType"
        const val PAYBACK_VALUE: String = "paybackValue"
        const val PAYBACK_MIN_AMOUNT: String = "paybackMinAmount"
        const val PAYBACK_DESCRIPTION: String = "paybackDescription"
        const val PAYBACK_SELECTION: String = "paybackSelection"
        const val PAYBACK_QUANTITY: String = "paybackQuantity"
        const val REQUIRED_LOYALTY_POINTS: String = "requiredLoyaltyPoints"
        const val TYPE: String = "type"
        const val DETAIL_ACTION: String = "detailAction"
        const val TRANSACTION_NO: String = "transactionNo"
        const val DISCLAIMER_DETAIL: String = "disclaimerDetail"
        const val ORDER: String = "order"
        const val COUNTRY: String = "country"
        const val DETAIL_WGR: String = "detailWGR"
        const val BBY_MESSAGE: String = "bbyMessage"
        const val SHOW_LEGAL_TEXT: String = "showLegalText"
    }
}
