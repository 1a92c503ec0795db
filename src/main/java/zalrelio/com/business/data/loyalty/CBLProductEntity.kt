package zalrelio.com.business.data.loyalty

import e.a.c.a
import e.a.c.b_2
import e.a.c.c_2
import e.a.c.d_2
import kotlin.reflect.KClass

/**
 * Holds one stored document in two layers. mDoc is the baseline as loaded or saved, and
 * mDocChanges holds pending edits. Getters look at the pending edits first. Nothing reaches
 * storage until save() is called.
 */
class CBLProductEntity(doc: Map<String, Any?>): CBLProduct(), a, ICBLProduct {
    /**
     * Baseline values after type conversion, defaults and constants. rebind() is the only place
     * that replaces this map.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed by field name. A key that is present with a null value still wins over
     * the baseline in getters, and toMap() drops that key from the output.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * ensureTypes() must run before rebind(), because addDefaults() only fills keys that are
     * missing or null after conversion.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Every getter follows the same order: pending change, then baseline, then null. containsKey
     * is used rather than a null check, so a pending null hides a stored value instead of falling
     * back to it.
     */
    override fun getActionLabel(): String? {
        if (mDocChanges.containsKey(ACTION_LABEL)) return read(mDocChanges[ACTION_LABEL], String::class) as String?
        if (mDoc.containsKey(ACTION_LABEL)) return read(mDoc[ACTION_LABEL], String::class) as String?
        return null
    }
    /**
     * Every setter stores the converted value as a pending change. Passing null marks the key for
     * removal on the next save.
     */
    override fun setActionLabel(value: String?) {
        mDocChanges[ACTION_LABEL] = write(value, String::class)
    }
    /**
     * Copies raw values into the pending changes without running them through write(). Callers
     * must pass values that are already in stored form. Null values here also remove keys in
     * toMap().
     */
    fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }
    override fun getBasePrice(): String? {
        if (mDocChanges.containsKey(BASE_PRICE)) return read(mDocChanges[BASE_PRICE], String::class) as String?
        if (mDoc.containsKey(BASE_PRICE)) return read(mDoc[BASE_PRICE], String::class) as String?
        return null
    }
    override fun setBasePrice(value: String?) {
        mDocChanges[BASE_PRICE] = write(value, String::class)
    }
    /**
     * List fields pass String::class, which is the element type, so the lookup finds the converter
     * registered for String, not for List.
     */
    override fun getBbyMessage(): List<String>? {
        if (mDocChanges.containsKey(BBY_MESSAGE)) return read(mDocChanges[BBY_MESSAGE], String::class) as List<String>?
        if (mDoc.containsKey(BBY_MESSAGE)) return read(mDoc[BBY_MESSAGE], String::class) as List<String>?
        return null
    }
    override fun setBbyMessage(value: List<String>?) {
        mDocChanges[BBY_MESSAGE] = write(value, String::class)
    }
    override fun getBonusbuy(): Boolean? {
        if (mDocChanges.containsKey(BONUSBUY)) return read(mDocChanges[BONUSBUY], Boolean::class) as Boolean?
        if (mDoc.containsKey(BONUSBUY)) return read(mDoc[BONUSBUY], Boolean::class) as Boolean?
        return null
    }
    override fun setBonusbuy(value: Boolean?) {
        mDocChanges[BONUSBUY] = write(value, Boolean::class)
    }
    override fun getBrandLabel(): String? {
        if (mDocChanges.containsKey(BRAND_LABEL)) return read(mDocChanges[BRAND_LABEL], String::class) as String?
        if (mDoc.containsKey(BRAND_LABEL)) return read(mDoc[BRAND_LABEL], String::class) as String?
        return null
    }
    override fun setBrandLabel(value: String?) {
        mDocChanges[BRAND_LABEL] = write(value, String::class)
    }
    override fun getCampaignLogos(): List<String>? {
        if (mDocChanges.containsKey(CAMPAIGN_LOGOS)) return read(mDocChanges[CAMPAIGN_LOGOS], String::class) as List<String>?
        if (mDoc.containsKey(CAMPAIGN_LOGOS)) return read(mDoc[CAMPAIGN_LOGOS], String::class) as List<String>?
        return null
    }
    override fun setCampaignLogos(value: List<String>?) {
        mDocChanges[CAMPAIGN_LOGOS] = write(value, String::class)
    }
    override fun getCountry(): String? {
        if (mDocChanges.containsKey(COUNTRY)) return read(mDocChanges[COUNTRY], String::class) as String?
        if (mDoc.containsKey(COUNTRY)) return read(mDoc[COUNTRY], String::class) as String?
        return null
    }
    override fun setCountry(value: String?) {
        mDocChanges[COUNTRY] = write(value, String::class)
    }
    override fun getDateFrom(): String? {
        if (mDocChanges.containsKey(DATE_FROM)) return read(mDocChanges[DATE_FROM], String::class) as String?
        if (mDoc.containsKey(DATE_FROM)) return read(mDoc[DATE_FROM], String::class) as String?
        return null
    }
    override fun setDateFrom(value: String?) {
        mDocChanges[DATE_FROM] = write(value, String::class)
    }
    override fun getDateTo(): String? {
        if (mDocChanges.containsKey(DATE_TO)) return read(mDocChanges[DATE_TO], String::class) as String?
        if (mDoc.containsKey(DATE_TO)) return read(mDoc[DATE_TO], String::class) as String?
        return null
    }
    override fun setDateTo(value: String?) {
        mDocChanges[DATE_TO] = write(value, String::class)
    }
    override fun getDetailAction(): String? {
        if (mDocChanges.containsKey(DETAIL_ACTION)) return read(mDocChanges[DETAIL_ACTION], String::class) as String?
        if (mDoc.containsKey(DETAIL_ACTION)) return read(mDoc[DETAIL_ACTION], String::class) as String?
        return null
    }
    override fun setDetailAction(value: String?) {
        mDocChanges[DETAIL_ACTION] = write(value, String::class)
    }
    override fun getDetailAdditional(): String? {
        if (mDocChanges.containsKey(DETAIL_ADDITIONAL)) return read(mDocChanges[DETAIL_ADDITIONAL], String::class) as String?
        if (mDoc.containsKey(DETAIL_ADDITIONAL)) return read(mDoc[DETAIL_ADDITIONAL], String::class) as String?
        return null
    }
    override fun setDetailAdditional(value: String?) {
        mDocChanges[DETAIL_ADDITIONAL] = write(value, String::class)
    }
    override fun getDetailDescription(): String? {
        if (mDocChanges.containsKey(DETAIL_DESCRIPTION)) return read(mDocChanges[DETAIL_DESCRIPTION], String::class) as String?
        if (mDoc.containsKey(DETAIL_DESCRIPTION)) return read(mDoc[DETAIL_DESCRIPTION], String::class) as String?
        return null
    }
    override fun setDetailDescription(value: String?) {
        mDocChanges[DETAIL_DESCRIPTION] = write(value, String::class)
    }
    override fun getDetailImages(): List<String>? {
        if (mDocChanges.containsKey(DETAIL_IMAGES)) return read(mDocChanges[DETAIL_IMAGES], String::class) as List<String>?
        if (mDoc.containsKey(DETAIL_IMAGES)) return read(mDoc[DETAIL_IMAGES], String::class) as List<String>?
        return null
    }
    override fun setDetailImages(value: List<String>?) {
        mDocChanges[DETAIL_IMAGES] = write(value, String::class)
    }
    override fun getDetailTitle(): String? {
        if (mDocChanges.containsKey(DETAIL_TITLE)) return read(mDocChanges[DETAIL_TITLE], String::class) as String?
        if (mDoc.containsKey(DETAIL_TITLE)) return read(mDoc[DETAIL_TITLE], String::class) as String?
        return null
    }
    override fun setDetailTitle(value: String?) {
        mDocChanges[DETAIL_TITLE] = write(value, String::class)
    }
    override fun getDetailWGR(): String? {
        if (mDocChanges.containsKey(DETAIL_WGR)) return read(mDocChanges[DETAIL_WGR], String::class) as String?
        if (mDoc.containsKey(DETAIL_WGR)) return read(mDoc[DETAIL_WGR], String::class) as String?
        return null
    }
    override fun setDetailWGR(value: String?) {
        mDocChanges[DETAIL_WGR] = write(value, String::class)
    }
    override fun getDisclaimerDetail(): String? {
        if (mDocChanges.containsKey(DISCLAIMER_DETAIL)) return read(mDocChanges[DISCLAIMER_DETAIL], String::class) as String?
        if (mDoc.containsKey(DISCLAIMER_DETAIL)) return read(mDoc[DISCLAIMER_DETAIL], String::class) as String?
        return null
    }
    override fun setDisclaimerDetail(value: String?) {
        mDocChanges[DISCLAIMER_DETAIL] = write(value, String::class)
    }
    /**
     * Integer fields are read with the Int conversion. Without a registered converter the stored
     * value is cast unchanged, so a value stored as another number type fails at the caller's
     * cast.
     */
    override fun getDiscount(): Int? {
        if (mDocChanges.containsKey(DISCOUNT)) return read(mDocChanges[DISCOUNT], Int::class) as Int?
        if (mDoc.containsKey(DISCOUNT)) return read(mDoc[DISCOUNT], Int::class) as Int?
        return null
    }
    override fun setDiscount(value: Int?) {
        mDocChanges[DISCOUNT] = write(value, Int::class)
    }
    override fun getFormattedBasePrice(): String? {
        if (mDocChanges.containsKey(FORMATTED_BASE_PRICE)) return read(mDocChanges[FORMATTED_BASE_PRICE], String::class) as String?
        if (mDoc.containsKey(FORMATTED_BASE_PRICE)) return read(mDoc[FORMATTED_BASE_PRICE], String::class) as String?
        return null
    }
    override fun setFormattedBasePrice(value: String?) {
        mDocChanges[FORMATTED_BASE_PRICE] = write(value, String::class)
    }
    override fun getFormattedOldPrice(): String? {
        if (mDocChanges.containsKey(FORMATTED_OLD_PRICE)) return read(mDocChanges[FORMATTED_OLD_PRICE], String::class) as String?
        if (mDoc.containsKey(FORMATTED_OLD_PRICE)) return read(mDoc[FORMATTED_OLD_PRICE], String::class) as String?
        return null
    }
    override fun setFormattedOldPrice(value: String?) {
        mDocChanges[FORMATTED_OLD_PRICE] = write(value, String::class)
    }
    override fun getFormattedPrice(): String? {
        if (mDocChanges.containsKey(FORMATTED_PRICE)) return read(mDocChanges[FORMATTED_PRICE], String::class) as String?
        if (mDoc.containsKey(FORMATTED_PRICE)) return read(mDoc[FORMATTED_PRICE], String::class) as String?
        return null
    }
    override fun setFormattedPrice(value: String?) {
        mDocChanges[FORMATTED_PRICE] = write(value, String::class)
    }
    /**
     * Reads only the baseline, never pending changes. An id placed in the changes through setAll()
     * is ignored by save(), delete() and toMap() until a rebind.
     */
    fun getId(): String? = mDoc[_ID] as String?
    override fun getInfoLogos(): List<String>? {
        if (mDocChanges.containsKey(INFO_LOGOS)) return read(mDocChanges[INFO_LOGOS], String::class) as List<String>?
        if (mDoc.containsKey(INFO_LOGOS)) return read(mDoc[INFO_LOGOS], String::class) as List<String>?
        return null
    }
    override fun setInfoLogos(value: List<String>?) {
        mDocChanges[INFO_LOGOS] = write(value, String::class)
    }
    override fun getKlNr(): String? {
        if (mDocChanges.containsKey(KL_NR)) return read(mDocChanges[KL_NR], String::class) as String?
        if (mDoc.containsKey(KL_NR)) return read(mDoc[KL_NR], String::class) as String?
        return null
    }
    override fun setKlNr(value: String?) {
        mDocChanges[KL_NR] = write(value, String::class)
    }
    override fun getLabel(): String? {
        if (mDocChanges.containsKey(LABEL)) return read(mDocChanges[LABEL], String::class) as String?
        if (mDoc.containsKey(LABEL)) return read(mDoc[LABEL], String::class) as String?
        return null
    }
    override fun setLabel(value: String?) {
        mDocChanges[LABEL] = write(value, String::class)
    }
    override fun getListImage(): String? {
        if (mDocChanges.containsKey(LIST_IMAGE)) return read(mDocChanges[LIST_IMAGE], String::class) as String?
        if (mDoc.containsKey(LIST_IMAGE)) return read(mDoc[LIST_IMAGE], String::class) as String?
        return null
    }
    override fun setListImage(value: String?) {
        mDocChanges[LIST_IMAGE] = write(value, String::class)
    }
    override fun getLoyaltyDiscount(): Int? {
        if (mDocChanges.containsKey(LOYALTY_DISCOUNT)) return read(mDocChanges[LOYALTY_DISCOUNT], Int::class) as Int?
        if (mDoc.containsKey(LOYALTY_DISCOUNT)) return read(mDoc[LOYALTY_DISCOUNT], Int::class) as Int?
        return null
    }
    override fun setLoyaltyDiscount(value: Int?) {
        mDocChanges[LOYALTY_DISCOUNT] = write(value, Int::class)
    }
    override fun getLoyaltyFormattedBasePrice(): String? {
        if (mDocChanges.containsKey(LOYALTY_FORMATTED_BASE_PRICE)) return read(mDocChanges[LOYALTY_FORMATTED_BASE_PRICE], String::class) as String?
        if (mDoc.containsKey(LOYALTY_FORMATTED_BASE_PRICE)) return read(mDoc[LOYALTY_FORMATTED_BASE_PRICE], String::class) as String?
        return null
    }
    override fun setLoyaltyFormattedBasePrice(value: String?) {
        mDocChanges[LOYALTY_FORMATTED_BASE_PRICE] = write(value, String::class)
    }
    override fun getLoyaltyFormattedOldPrice(): String? {
        if (mDocChanges.containsKey(LOYALTY_FORMATTED_OLD_PRICE)) return read(mDocChanges[LOYALTY_FORMATTED_OLD_PRICE], String::class) as String?
        if (mDoc.containsKey(LOYALTY_FORMATTED_OLD_PRICE)) return read(mDoc[LOYALTY_FORMATTED_OLD_PRICE], String::class) as String?
        return null
    }
    override fun setLoyaltyFormattedOldPrice(value: String?) {
        mDocChanges[LOYALTY_FORMATTED_OLD_PRICE] = write(value, String::class)
    }
    override fun getLoyaltyFormattedPrice(): String? {
        if (mDocChanges.containsKey(LOYALTY_FORMATTED_PRICE)) return read(mDocChanges[LOYALTY_FORMATTED_PRICE], String::class) as String?
        if (mDoc.containsKey(LOYALTY_FORMATTED_PRICE)) return read(mDoc[LOYALTY_FORMATTED_PRICE], String::class) as String?
        return null
    }
    override fun setLoyaltyFormattedPrice(value: String?) {
        mDocChanges[LOYALTY_FORMATTED_PRICE] = write(value, String::class)
    }
    override fun getLoyaltyUnitPrice(): Double? {
        if (mDocChanges.containsKey(LOYALTY_UNIT_PRICE)) return read(mDocChanges[LOYALTY_UNIT_PRICE], Double::class) as Double?
        if (mDoc.containsKey(LOYALTY_UNIT_PRICE)) return read(mDoc[LOYALTY_UNIT_PRICE], Double::class) as Double?
        return null
    }
    override fun setLoyaltyUnitPrice(value: Double?) {
        mDocChanges[LOYALTY_UNIT_PRICE] = write(value, Double::class)
    }
    override fun getOfferId(): String? {
        if (mDocChanges.containsKey(OFFER_ID)) return read(mDocChanges[OFFER_ID], String::class) as String?
        if (mDoc.containsKey(OFFER_ID)) return read(mDoc[OFFER_ID], String::class) as String?
        return null
    }
    override fun setOfferId(value: String?) {
        mDocChanges[OFFER_ID] = write(value, String::class)
    }
    override fun getOldPrice(): String? {
        if (mDocChanges.containsKey(OLD_PRICE)) return read(mDocChanges[OLD_PRICE], String::class) as String?
        if (mDoc.containsKey(OLD_PRICE)) return read(mDoc[OLD_PRICE], String::class) as String?
        return null
    }
    override fun setOldPrice(value: String?) {
        mDocChanges[OLD_PRICE] = write(value, String::class)
    }
    override fun getOrder(): String? {
        if (mDocChanges.containsKey(ORDER)) return read(mDocChanges[ORDER], String::class) as String?
        if (mDoc.containsKey(ORDER)) return read(mDoc[ORDER], String::class) as String?
        return null
    }
    override fun setOrder(value: String?) {
        mDocChanges[ORDER] = write(value, String::class)
    }
    override fun getOrdinal(): Int? {
        if (mDocChanges.containsKey(ORDINAL)) return read(mDocChanges[ORDINAL], Int::class) as Int?
        if (mDoc.containsKey(ORDINAL)) return read(mDoc[ORDINAL], Int::class) as Int?
        return null
    }
    override fun setOrdinal(value: Int?) {
        mDocChanges[ORDINAL] = write(value, Int::class)
    }
    override fun getPaybackDescription(): String? {
        if (mDocChanges.containsKey(PAYBACK_DESCRIPTION)) return read(mDocChanges[PAYBACK_DESCRIPTION], String::class) as String?
        if (mDoc.containsKey(PAYBACK_DESCRIPTION)) return read(mDoc[PAYBACK_DESCRIPTION], String::class) as String?
        return null
    }
    override fun setPaybackDescription(value: String?) {
        mDocChanges[PAYBACK_DESCRIPTION] = write(value, String::class)
    }
    override fun getPaybackMinAmount(): String? {
        if (mDocChanges.containsKey(PAYBACK_MIN_AMOUNT)) return read(mDocChanges[PAYBACK_MIN_AMOUNT], String::class) as String?
        if (mDoc.containsKey(PAYBACK_MIN_AMOUNT)) return read(mDoc[PAYBACK_MIN_AMOUNT], String::class) as String?
        return null
    }
    override fun setPaybackMinAmount(value: String?) {
        mDocChanges[PAYBACK_MIN_AMOUNT] = write(value, String::class)
    }
    override fun getPaybackQuantity(): Int? {
        if (mDocChanges.containsKey(PAYBACK_QUANTITY)) return read(mDocChanges[PAYBACK_QUANTITY], Int::class) as Int?
        if (mDoc.containsKey(PAYBACK_QUANTITY)) return read(mDoc[PAYBACK_QUANTITY], Int::class) as Int?
        return null
    }
    override fun setPaybackQuantity(value: Int?) {
        mDocChanges[PAYBACK_QUANTITY] = write(value, Int::class)
    }
    override fun getPaybackSelection(): String? {
        if (mDocChanges.containsKey(PAYBACK_SELECTION)) return read(mDocChanges[PAYBACK_SELECTION], String::class) as String?
        if (mDoc.containsKey(PAYBACK_SELECTION)) return read(mDoc[PAYBACK_SELECTION], String::class) as String?
        return null
    }
    override fun setPaybackSelection(value: String?) {
        mDocChanges[PAYBACK_SELECTION] = write(value, String::class)
    }
    override fun getPaybackType(): String? {
        if (mDocChanges.containsKey(PAYBACK_TYPE)) return read(mDocChanges[PAYBACK_TYPE], String::class) as String?
        if (mDoc.containsKey(PAYBACK_TYPE)) return read(mDoc[PAYBACK_TYPE], String::class) as String?
        return null
    }
    override fun setPaybackType(value: String?) {
        mDocChanges[PAYBACK_TYPE] = write(value, String::class)
    }
    override fun getPaybackValue(): Int? {
        if (mDocChanges.containsKey(PAYBACK_VALUE)) return read(mDocChanges[PAYBACK_VALUE], Int::class) as Int?
        if (mDoc.containsKey(PAYBACK_VALUE)) return read(mDoc[PAYBACK_VALUE], Int::class) as Int?
        return null
    }
    override fun setPaybackValue(value: Int?) {
        mDocChanges[PAYBACK_VALUE] = write(value, Int::class)
    }
    override fun getPreview(): Boolean? {
        if (mDocChanges.containsKey(PREVIEW)) return read(mDocChanges[PREVIEW], Boolean::class) as Boolean?
        if (mDoc.containsKey(PREVIEW)) return read(mDoc[PREVIEW], Boolean::class) as Boolean?
        return null
    }
    override fun setPreview(value: Boolean?) {
        mDocChanges[PREVIEW] = write(value, Boolean::class)
    }
    override fun getPrice(): Double? {
        if (mDocChanges.containsKey(PRICE)) return read(mDocChanges[PRICE], Double::class) as Double?
        if (mDoc.containsKey(PRICE)) return read(mDoc[PRICE], Double::class) as Double?
        return null
    }
    override fun setPrice(value: Double?) {
        mDocChanges[PRICE] = write(value, Double::class)
    }
    override fun getRequiredLoyaltyPoints(): Int? {
        if (mDocChanges.containsKey(REQUIRED_LOYALTY_POINTS)) return read(mDocChanges[REQUIRED_LOYALTY_POINTS], Int::class) as Int?
        if (mDoc.containsKey(REQUIRED_LOYALTY_POINTS)) return read(mDoc[REQUIRED_LOYALTY_POINTS], Int::class) as Int?
        return null
    }
    override fun setRequiredLoyaltyPoints(value: Int?) {
        mDocChanges[REQUIRED_LOYALTY_POINTS] = write(value, Int::class)
    }
    override fun getSalesFrom(): String? {
        if (mDocChanges.containsKey(SALES_FROM)) return read(mDocChanges[SALES_FROM], String::class) as String?
        if (mDoc.containsKey(SALES_FROM)) return read(mDoc[SALES_FROM], String::class) as String?
        return null
    }
    override fun setSalesFrom(value: String?) {
        mDocChanges[SALES_FROM] = write(value, String::class)
    }
    override fun getSalesTo(): String? {
        if (mDocChanges.containsKey(SALES_TO)) return read(mDocChanges[SALES_TO], String::class) as String?
        if (mDoc.containsKey(SALES_TO)) return read(mDoc[SALES_TO], String::class) as String?
        return null
    }
    override fun setSalesTo(value: String?) {
        mDocChanges[SALES_TO] = write(value, String::class)
    }
    override fun getServiceCounter(): String? {
        if (mDocChanges.containsKey(SERVICE_COUNTER)) return read(mDocChanges[SERVICE_COUNTER], String::class) as String?
        if (mDoc.containsKey(SERVICE_COUNTER)) return read(mDoc[SERVICE_COUNTER], String::class) as String?
        return null
    }
    override fun setServiceCounter(value: String?) {
        mDocChanges[SERVICE_COUNTER] = write(value, String::class)
    }
    override fun getShowLegalText(): Boolean? {
        if (mDocChanges.containsKey(SHOW_LEGAL_TEXT)) return read(mDocChanges[SHOW_LEGAL_TEXT], Boolean::class) as Boolean?
        if (mDoc.containsKey(SHOW_LEGAL_TEXT)) return read(mDoc[SHOW_LEGAL_TEXT], Boolean::class) as Boolean?
        return null
    }
    override fun setShowLegalText(value: Boolean?) {
        mDocChanges[SHOW_LEGAL_TEXT] = write(value, Boolean::class)
    }
    override fun getStoreId(): String? {
        if (mDocChanges.containsKey(STORE_ID)) return read(mDocChanges[STORE_ID], String::class) as String?
        if (mDoc.containsKey(STORE_ID)) return read(mDoc[STORE_ID], String::class) as String?
        return null
    }
    override fun setStoreId(value: String?) {
        mDocChanges[STORE_ID] = write(value, String::class)
    }
    override fun getSubtitle(): String? {
        if (mDocChanges.containsKey(SUBTITLE)) return read(mDocChanges[SUBTITLE], String::class) as String?
        if (mDoc.containsKey(SUBTITLE)) return read(mDoc[SUBTITLE], String::class) as String?
        return null
    }
    override fun setSubtitle(value: String?) {
        mDocChanges[SUBTITLE] = write(value, String::class)
    }
    override fun getTitle(): String? {
        if (mDocChanges.containsKey(TITLE)) return read(mDocChanges[TITLE], String::class) as String?
        if (mDoc.containsKey(TITLE)) return read(mDoc[TITLE], String::class) as String?
        return null
    }
    override fun setTitle(value: String?) {
        mDocChanges[TITLE] = write(value, String::class)
    }
    override fun getTransactionNo(): String? {
        if (mDocChanges.containsKey(TRANSACTION_NO)) return read(mDocChanges[TRANSACTION_NO], String::class) as String?
        if (mDoc.containsKey(TRANSACTION_NO)) return read(mDoc[TRANSACTION_NO], String::class) as String?
        return null
    }
    override fun setTransactionNo(value: String?) {
        mDocChanges[TRANSACTION_NO] = write(value, String::class)
    }
    override fun getType(): String? {
        if (mDocChanges.containsKey(TYPE)) return read(mDocChanges[TYPE], String::class) as String?
        if (mDoc.containsKey(TYPE)) return read(mDoc[TYPE], String::class) as String?
        return null
    }
    override fun setType(value: String?) {
        mDocChanges[TYPE] = write(value, String::class)
    }
    override fun getUnit(): String? {
        if (mDocChanges.containsKey(UNIT)) return read(mDocChanges[UNIT], String::class) as String?
        if (mDoc.containsKey(UNIT)) return read(mDoc[UNIT], String::class) as String?
        return null
    }
    override fun setUnit(value: String?) {
        mDocChanges[UNIT] = write(value, String::class)
    }
    override fun getVendorLogos(): List<String>? {
        if (mDocChanges.containsKey(VENDOR_LOGOS)) return read(mDocChanges[VENDOR_LOGOS], String::class) as List<String>?
        if (mDoc.containsKey(VENDOR_LOGOS)) return read(mDoc[VENDOR_LOGOS], String::class) as List<String>?
        return null
    }
    override fun setVendorLogos(value: List<String>?) {
        mDocChanges[VENDOR_LOGOS] = write(value, String::class)
    }
    override fun getYearAndCalendarWeek(): String? {
        if (mDocChanges.containsKey(YEAR_AND_CALENDAR_WEEK)) return read(mDocChanges[YEAR_AND_CALENDAR_WEEK], String::class) as String?
        if (mDoc.containsKey(YEAR_AND_CALENDAR_WEEK)) return read(mDoc[YEAR_AND_CALENDAR_WEEK], String::class) as String?
        return null
    }
    override fun setYearAndCalendarWeek(value: String?) {
        mDocChanges[YEAR_AND_CALENDAR_WEEK] = write(value, String::class)
    }
    // Applies the conversion registered for the given type, if any, when reading a stored value
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val converter: d_2<out Any>? = b_2.b.b().getTypeConversions()[clazz]
        if (converter == null) return value as T?
        return converter.read(value) as T?
    }
    // Applies the conversion registered for the given type, if any, before storing a value
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val converter: d_2<out Any>? = b_2.b.b().getTypeConversions()[clazz]
        if (converter == null) return value as T?
        return converter.write(value) as T?
    }
    /**
     * Does nothing when the baseline has no id. Pending changes and the in-memory baseline are
     * left untouched either way.
     */
    @Throws(c_2::class)
    fun delete() {
        val id = getId()
        if (id != null) b_2.b.b().deleteDocument(id, _dbName)
    }
    // Stored document (or the local one) with pending changes applied; null changes remove the key
    override fun toMap(): Map<String, Any?> {
        // Example: stored {title: A, price: 1.0} with changes {title: B, subtitle: null} gives
        // {title: B, price: 1.0}.
        val copy: MutableMap<String, Any?> = LinkedHashMap()
        copy.putAll(getId()?.let { b_2.b.b().getDocument(it, _dbName) } ?: mDoc)
        for ((key, value) in mDocChanges) if (value == null) copy.remove(key) else copy[key] = value
        return copy
    }
    /**
     * Discards all pending changes, so getters reflect only the new document from this point on.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        mDoc.putAll(doc)
        // Defaults are applied before constants, so a constant written later can override a
        // default.
        addDefaults(mDoc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }
    @Throws(c_2::class)
    fun save() {
        val properties: Map<String, Any?> = toMap()
        b_2.b.b().upsertDocument(properties, getId(), _dbName)
        // Rebinding with the written map clears pending changes only after the upsert returns. If
        // the upsert throws, the changes remain and save() can be retried.
        rebind(properties)
    }
    /**
     * Fills only keys that are missing or hold null. Stored values, including zero and false, are
     * kept. The !! fails if a registered converter maps one of these defaults to null.
     */
    private fun addDefaults(properties: MutableMap<String, Any?>) {
        if (properties[PRICE] == null) properties[PRICE] = write<Any>(0.0, Double::class)!!
        if (properties[DISCOUNT] == null) properties[DISCOUNT] = write<Any>(0.0, Int::class)!!
        if (properties[BONUSBUY] == null) properties[BONUSBUY] = write<Any>(false, Boolean::class)!!
        if (properties[PREVIEW] == null) properties[PREVIEW] = write<Any>(false, Boolean::class)!!
        if (properties[ORDINAL] == null) properties[ORDINAL] = write<Any>(0, Int::class)!!
        if (properties[PAYBACK_VALUE] == null) properties[PAYBACK_VALUE] = write<Any>(0, Int::class)!!
        if (properties[PAYBACK_QUANTITY] == null) properties[PAYBACK_QUANTITY] = write<Any>(0, Int::class)!!
        if (properties[REQUIRED_LOYALTY_POINTS] == null) properties[REQUIRED_LOYALTY_POINTS] = write<Any>(0, Int::class)!!
        // A new or untyped document gets the type "Offer".
        if (properties[TYPE] == null) properties[TYPE] = write<Any>("Offer", String::class)!!
        if (properties[SHOW_LEGAL_TEXT] == null) properties[SHOW_LEGAL_TEXT] = write<Any>(false, Boolean::class)!!
    }
    /**
     * Runs each known field through its write conversion on a copy, so the caller's map is never
     * modified. A null result keeps the original entry, and keys that are not known fields are
     * copied as they are.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val copy: MutableMap<String, Any?> = HashMap()
        copy.putAll(doc)
        val typedActionLabel: Any? = write(doc[ACTION_LABEL], String::class)
        if (typedActionLabel != null) copy[ACTION_LABEL] = typedActionLabel
        val typedBasePrice: Any? = write(doc[BASE_PRICE], String::class)
        if (typedBasePrice != null) copy[BASE_PRICE] = typedBasePrice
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
     * Intentionally empty. rebind() still calls it so every baseline passes through the same
     * steps.
     */
    private fun addConstants(properties: MutableMap<String, Any?>) {
    }
    /**
     * Must match the database name used in the companion lookups. Otherwise findById() and save()
     * work on different stores.
     */
    val _dbName: String
        get() = "klapp_preferences_db"
    /**
     * The builder edits this same instance rather than a copy. Its setters add pending changes
     * that still need save() to persist.
     */
    fun builder(): Builder {
        return Builder(this)
    }
    /**
     * Setters accept only non-null values, so a field cannot be cleared through the builder. To
     * remove a field, use the entity's own setter with null.
     */
    class Builder(parent: CBLProductEntity) {
        val obj: CBLProductEntity
        /**
         * Returns the parent instance that was passed in, not a new entity.
         */
        fun exit(): CBLProductEntity {
            return obj
        }
        fun setActionLabel(value: String): Builder {
            obj.setActionLabel(value)
            return this
        }
        fun setBasePrice(value: String): Builder {
            obj.setBasePrice(value)
            return this
        }
        fun setBbyMessage(value: List<String>): Builder {
            obj.setBbyMessage(value)
            return this
        }
        fun setBonusbuy(value: Boolean): Builder {
            obj.setBonusbuy(value)
            return this
        }
        fun setBrandLabel(value: String): Builder {
            obj.setBrandLabel(value)
            return this
        }
        fun setCampaignLogos(value: List<String>): Builder {
            obj.setCampaignLogos(value)
            return this
        }
        fun setCountry(value: String): Builder {
            obj.setCountry(value)
            return this
        }
        fun setDateFrom(value: String): Builder {
            obj.setDateFrom(value)
            return this
        }
        fun setDateTo(value: String): Builder {
            obj.setDateTo(value)
            return this
        }
        fun setDetailAction(value: String): Builder {
            obj.setDetailAction(value)
            return this
        }
        fun setDetailAdditional(value: String): Builder {
            obj.setDetailAdditional(value)
            return this
        }
        fun setDetailDescription(value: String): Builder {
            obj.setDetailDescription(value)
            return this
        }
        fun setDetailImages(value: List<String>): Builder {
            obj.setDetailImages(value)
            return this
        }
        fun setDetailTitle(value: String): Builder {
            obj.setDetailTitle(value)
            return this
        }
        fun setDetailWGR(value: String): Builder {
            obj.setDetailWGR(value)
            return this
        }
        fun setDisclaimerDetail(value: String): Builder {
            obj.setDisclaimerDetail(value)
            return this
        }
        fun setDiscount(value: Int): Builder {
            obj.setDiscount(value)
            return this
        }
        fun setFormattedBasePrice(value: String): Builder {
            obj.setFormattedBasePrice(value)
            return this
        }
        fun setFormattedOldPrice(value: String): Builder {
            obj.setFormattedOldPrice(value)
            return this
        }
        fun setFormattedPrice(value: String): Builder {
            obj.setFormattedPrice(value)
            return this
        }
        fun setInfoLogos(value: List<String>): Builder {
            obj.setInfoLogos(value)
            return this
        }
        fun setKlNr(value: String): Builder {
            obj.setKlNr(value)
            return this
        }
        fun setLabel(value: String): Builder {
            obj.setLabel(value)
            return this
        }
        fun setListImage(value: String): Builder {
            obj.setListImage(value)
            return this
        }
        fun setLoyaltyDiscount(value: Int): Builder {
            obj.setLoyaltyDiscount(value)
            return this
        }
        fun setLoyaltyFormattedBasePrice(value: String): Builder {
            obj.setLoyaltyFormattedBasePrice(value)
            return this
        }
        fun setLoyaltyFormattedOldPrice(value: String): Builder {
            obj.setLoyaltyFormattedOldPrice(value)
            return this
        }
        fun setLoyaltyFormattedPrice(value: String): Builder {
            obj.setLoyaltyFormattedPrice(value)
            return this
        }
        fun setLoyaltyUnitPrice(value: Double): Builder {
            obj.setLoyaltyUnitPrice(value)
            return this
        }
        fun setOfferId(value: String): Builder {
            obj.setOfferId(value)
            return this
        }
        fun setOldPrice(value: String): Builder {
            obj.setOldPrice(value)
            return this
        }
        fun setOrder(value: String): Builder {
            obj.setOrder(value)
            return this
        }
        fun setOrdinal(value: Int): Builder {
            obj.setOrdinal(value)
            return this
        }
        fun setPaybackDescription(value: String): Builder {
            obj.setPaybackDescription(value)
            return this
        }
        fun setPaybackMinAmount(value: String): Builder {
            obj.setPaybackMinAmount(value)
            return this
        }
        fun setPaybackQuantity(value: Int): Builder {
            obj.setPaybackQuantity(value)
            return this
        }
        fun setPaybackSelection(value: String): Builder {
            obj.setPaybackSelection(value)
            return this
        }
        fun setPaybackType(value: String): Builder {
            obj.setPaybackType(value)
            return this
        }
        fun setPaybackValue(value: Int): Builder {
            obj.setPaybackValue(value)
            return this
        }
        fun setPreview(value: Boolean): Builder {
            obj.setPreview(value)
            return this
        }
        fun setPrice(value: Double): Builder {
            obj.setPrice(value)
            return this
        }
        fun setRequiredLoyaltyPoints(value: Int): Builder {
            obj.setRequiredLoyaltyPoints(value)
            return this
        }
        fun setSalesFrom(value: String): Builder {
            obj.setSalesFrom(value)
            return this
        }
        fun setSalesTo(value: String): Builder {
            obj.setSalesTo(value)
            return this
        }
        fun setServiceCounter(value: String): Builder {
            obj.setServiceCounter(value)
            return this
        }
        fun setShowLegalText(value: Boolean): Builder {
            obj.setShowLegalText(value)
            return this
        }
        fun setStoreId(value: String): Builder {
            obj.setStoreId(value)
            return this
        }
        fun setSubtitle(value: String): Builder {
            obj.setSubtitle(value)
            return this
        }
        fun setTitle(value: String): Builder {
            obj.setTitle(value)
            return this
        }
        fun setTransactionNo(value: String): Builder {
            obj.setTransactionNo(value)
            return this
        }
        fun setType(value: String): Builder {
            obj.setType(value)
            return this
        }
        fun setUnit(value: String): Builder {
            obj.setUnit(value)
            return this
        }
        fun setVendorLogos(value: List<String>): Builder {
            obj.setVendorLogos(value)
            return this
        }
        fun setYearAndCalendarWeek(value: String): Builder {
            obj.setYearAndCalendarWeek(value)
            return this
        }

        init {
            this.obj = parent
        }
    }
    /**
     * Mapper used by the generic store layer. fromMap() runs the same conversion and defaults as
     * the constructor.
     */
    class Mapper: e.a.c.e.a<CBLProductEntity> {
        override fun fromMap(map: Map<String, Any?>): CBLProductEntity {
            // The map is copied first, so later changes to the caller's map do not affect the
            // entity.
            return create(map.toMutableMap())
        }
        override fun toMap(obj: CBLProductEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }

    companion object {
        @JvmStatic
        fun create(map: MutableMap<String, Any?>): CBLProductEntity {
            return CBLProductEntity(map)
        }
        @JvmStatic
        fun findById(id: String): CBLProductEntity? {
            // Returns null when the store has no document for the id. No entity is created in that
            // case.
            b_2.b.b().getDocument(id, "klapp_preferences_db")?.let { return CBLProductEntity(it) }
            return null
        }
        @JvmStatic
        fun findByIds(ids: List<String>): List<CBLProductEntity> {
            val list: MutableList<CBLProductEntity?> = ArrayList()
            // Ids without a stored document are skipped. The result can therefore be shorter than
            // the input list, and positions do not line up with it.
            for (doc in b_2.b.b().getDocuments(ids, "klapp_preferences_db")) list.add(CBLProductEntity(doc ?: continue))
            return list.filterNotNull()
        }
        @JvmStatic
        fun create(): CBLProductEntity {
            return CBLProductEntity(HashMap())
        }
        @JvmStatic
        fun create(id: String): CBLProductEntity {
            return CBLProductEntity(b_2.b.b().getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id))
        }
        /**
         * The document id key. getId() and every store call depend on it.
         */
        const val _ID: String = "_id"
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
