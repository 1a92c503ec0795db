/*
 * Keeps an offer record as a string-keyed map and exposes each of its fields as a typed, nullable
 * property. Construction copies the input map and runs each known field through the write
 * conversion that PersistenceConfig's context registers for the class chosen for that field.
 * rebind then stores the result, fills numeric and boolean defaults for missing or null fields,
 * and forces the type entry to the offer constant. Getters read the shared values map through the
 * read side of the conversions, and setters store the write-side result even when it is null.
 * toMap, toMaps and the Mapper export the map with null entries dropped, while create, fromMaps
 * and Mapper.fromMap build wrappers from maps.
 */
package zalrelio.com.business.model.gson.offer

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

/**
 * Needed because read and write cast values to the caller's type parameter, a cast that cannot be
 * checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class SyncOfferWrapper : SyncOffer, MapSupport, ISyncOffer {

    /**
     * The only state of the wrapper: every getter, setter, the type property and toNonNullMap use
     * this map. A key that is absent differs from a key present with null: getters return null for
     * an absent key without calling any conversion, and toNonNullMap drops present-null entries.
     * rebind swaps in a fresh map, so any value set earlier is discarded.
     */
    private var values: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Delegates to the map constructor with an empty map, so a blank wrapper still gets every
     * default and the type entry instead of an empty store.
     */
    constructor() : this(mutableMapOf())

    /**
     * The caller's map is never modified, because ensureTypes returns a converted copy and rebind
     * copies again. A field that is present but null in doc stays null through ensureTypes. If
     * that field has a default, it is then replaced; for example, a null price becomes write(0.0,
     * Double::class).
     */
    constructor(doc: Map<String, Any?>) : super() {
        // ensureTypes must run first, because rebind only copies entries. Without this step,
        // values would keep the raw input types, while the defaults added inside rebind are
        // converted separately by addDefaults.
        rebind(ensureTypes(doc))
    }

    /**
     * Produces a new map without null entries. A field explicitly set to null is therefore left
     * out of the result instead of being written as null, and the next wrapper built from that map
     * will refill it with its default if it has one.
     */
    override fun toMap(): Map<String, Any?> {
        return toNonNullMap(this)
    }

    /**
     * Writes each constant unconditionally, overwriting whatever the input held under that key.
     * Here that is only the type key, set to the offer constant, which the non-null type getter
     * depends on.
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        val constants = mapOf(
            typeKey to offerKey,
        )
        for (entry in constants.entries) {
            doc[entry.key] = entry.value
        }
    }

    /**
     * Fills a default only where the key is absent or maps to null, so an existing zero, false or
     * other value is left untouched. Each default passes through write, and the !! throws if a
     * registered conversion returns null for it. Example: a doc without discount gets discount =
     * write(0, Int::class), while a doc with discount 15 keeps the value that ensureTypes produced
     * for 15.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>): Unit {
        val defaults = mapOf(
            priceKey to  0.toDouble(),
            discountKey to  0.toInt(),
            bonusbuyKey to false,
            previewKey to false,
            ordinalKey to  0.toInt(),
            paybackValueKey to  0.toInt(),
            paybackQuantityKey to  0.toInt(),
            requiredLoyaltyPointsKey to  0.toInt(),
            showLegalTextKey to false,
        )

        for (entry in  defaults.entries) {
            // the default's own class selects the type conversion for the field
            if (doc[entry.key] == null) doc[entry.key] = write<Any>(entry.value, entry.value::class)!!
        }
    }

    override var offerId: String?
        get() {
        // An absent key yields null without calling any conversion. A key that is present with a
        // null value still goes through read, so a registered String conversion decides what a
        // stored null turns into.
        return if (values.containsKey(offerIdKey))
            read(values[offerIdKey], String::class)
        else null
    }

        set(value) {
        // Stores the write result even when it is null, so the key stays present. toNonNullMap
        // later drops the entry, and this getter then passes the null through read instead of
        // returning early.
        values[offerIdKey] = write(value, String::class)
    }

    override var dateFrom: String?
        get() {
        return if (values.containsKey(dateFromKey))
            read(values[dateFromKey], String::class)
        else null
    }

        set(value) {
        values[dateFromKey] = write(value, String::class)
    }

    override var dateTo: String?
        get() {
        return if (values.containsKey(dateToKey))
            read(values[dateToKey], String::class)
        else null
    }

        set(value) {
        values[dateToKey] = write(value, String::class)
    }

    override var salesFrom: String?
        get() {
        return if (values.containsKey(salesFromKey))
            read(values[salesFromKey], String::class)
        else null
    }

        set(value) {
        values[salesFromKey] = write(value, String::class)
    }

    override var brandLabel: String?
        get() {
        return if (values.containsKey(brandLabelKey))
            read(values[brandLabelKey], String::class)
        else null
    }

        set(value) {
        values[brandLabelKey] = write(value, String::class)
    }

    override var cycleType: String?
        get() {
        return if (values.containsKey(cycleTypeKey))
            read(values[cycleTypeKey], String::class)
        else null
    }

        set(value) {
        values[cycleTypeKey] = write(value, String::class)
    }

    override var salesTo: String?
        get() {
        return if (values.containsKey(salesToKey))
            read(values[salesToKey], String::class)
        else null
    }

        set(value) {
        values[salesToKey] = write(value, String::class)
    }

    override var title: String?
        get() {
        return if (values.containsKey(titleKey))
            read(values[titleKey], String::class)
        else null
    }

        set(value) {
        values[titleKey] = write(value, String::class)
    }

    override var subtitle: String?
        get() {
        return if (values.containsKey(subtitleKey))
            read(values[subtitleKey], String::class)
        else null
    }

        set(value) {
        values[subtitleKey] = write(value, String::class)
    }

    override var price: Double?
        get() {
        // addDefaults always fills price, so this branch is taken for every constructed wrapper.
        // The getter returns null only after price was set to null, or when the Double read
        // conversion itself yields null.
        return if (values.containsKey(priceKey))
            read(values[priceKey], Double::class)
        else null
    }

        set(value) {
        // A null assigned here is not replaced by the 0.0 default until the next rebind, because
        // defaults are applied only there and not on each write.
        values[priceKey] = write(value, Double::class)
    }

    override var discount: Int?
        get() {
        // Like price, discount always has a key after construction. It holds write(0, Int::class)
        // unless the document supplied a non-null value.
        return if (values.containsKey(discountKey))
            read(values[discountKey], Int::class)
        else null
    }

        set(value) {
        values[discountKey] = write(value, Int::class)
    }

    override var bonusbuy: Boolean?
        get() {
        // Defaulted to false, so a document without bonusbuy reads as false here rather than null.
        return if (values.containsKey(bonusbuyKey))
            read(values[bonusbuyKey], Boolean::class)
        else null
    }

        set(value) {
        values[bonusbuyKey] = write(value, Boolean::class)
    }

    override var loyaltyFormattedPrice: String?
        get() {
        return if (values.containsKey(loyaltyFormattedPriceKey))
            read(values[loyaltyFormattedPriceKey], String::class)
        else null
    }

        set(value) {
        values[loyaltyFormattedPriceKey] = write(value, String::class)
    }

    override var loyaltyFormattedBasePrice: String?
        get() {
        return if (values.containsKey(loyaltyFormattedBasePriceKey))
            read(values[loyaltyFormattedBasePriceKey], String::class)
        else null
    }

        set(value) {
        values[loyaltyFormattedBasePriceKey] = write(value, String::class)
    }

    override var loyaltyFormattedOldPrice: String?
        get() {
        return if (values.containsKey(loyaltyFormattedOldPriceKey))
            read(values[loyaltyFormattedOldPriceKey], String::class)
        else null
    }

        set(value) {
        values[loyaltyFormattedOldPriceKey] = write(value, String::class)
    }

    override var loyaltyDiscount: Int?
        get() {
        // Unlike discount, loyaltyDiscount has no default: when the document lacks it the key
        // stays absent and the getter returns null.
        return if (values.containsKey(loyaltyDiscountKey))
            read(values[loyaltyDiscountKey], Int::class)
        else null
    }

        set(value) {
        values[loyaltyDiscountKey] = write(value, Int::class)
    }

    override var loyaltyUnitPrice: Double?
        get() {
        // Also not defaulted, so a missing value reads as null, while a missing price reads as
        // 0.0.
        return if (values.containsKey(loyaltyUnitPriceKey))
            read(values[loyaltyUnitPriceKey], Double::class)
        else null
    }

        set(value) {
        values[loyaltyUnitPriceKey] = write(value, Double::class)
    }

    override var unit: String?
        get() {
        return if (values.containsKey(unitKey))
            read(values[unitKey], String::class)
        else null
    }

        set(value) {
        values[unitKey] = write(value, String::class)
    }

    override var klNr: String?
        get() {
        return if (values.containsKey(klNrKey))
            read(values[klNrKey], String::class)
        else null
    }

        set(value) {
        values[klNrKey] = write(value, String::class)
    }

    override var listImage: String?
        get() {
        return if (values.containsKey(listImageKey))
            read(values[listImageKey], String::class)
        else null
    }

        set(value) {
        values[listImageKey] = write(value, String::class)
    }

    override var serviceCounter: String?
        get() {
        return if (values.containsKey(serviceCounterKey))
            read(values[serviceCounterKey], String::class)
        else null
    }

        set(value) {
        values[serviceCounterKey] = write(value, String::class)
    }

    override var label: String?
        get() {
        return if (values.containsKey(labelKey))
            read(values[labelKey], String::class)
        else null
    }

        set(value) {
        values[labelKey] = write(value, String::class)
    }

    override var actionLabel: String?
        get() {
        return if (values.containsKey(actionLabelKey))
            read(values[actionLabelKey], String::class)
        else null
    }

        set(value) {
        values[actionLabelKey] = write(value, String::class)
    }

    override var yearAndCalendarWeek: String?
        get() {
        return if (values.containsKey(yearAndCalendarWeekKey))
            read(values[yearAndCalendarWeekKey], String::class)
        else null
    }

        set(value) {
        values[yearAndCalendarWeekKey] = write(value, String::class)
    }

    override var storeId: String?
        get() {
        return if (values.containsKey(storeIdKey))
            read(values[storeIdKey], String::class)
        else null
    }

        set(value) {
        values[storeIdKey] = write(value, String::class)
    }

    override var basePrice: String?
        get() {
        return if (values.containsKey(basePriceKey))
            read(values[basePriceKey], String::class)
        else null
    }

        set(value) {
        values[basePriceKey] = write(value, String::class)
    }

    override var oldPrice: String?
        get() {
        return if (values.containsKey(oldPriceKey))
            read(values[oldPriceKey], String::class)
        else null
    }

        set(value) {
        values[oldPriceKey] = write(value, String::class)
    }

    override var formattedOldPrice: String?
        get() {
        return if (values.containsKey(formattedOldPriceKey))
            read(values[formattedOldPriceKey], String::class)
        else null
    }

        set(value) {
        values[formattedOldPriceKey] = write(value, String::class)
    }

    override var formattedBasePrice: String?
        get() {
        return if (values.containsKey(formattedBasePriceKey))
            read(values[formattedBasePriceKey], String::class)
        else null
    }

        set(value) {
        values[formattedBasePriceKey] = write(value, String::class)
    }

    override var formattedPrice: String?
        get() {
        return if (values.containsKey(formattedPriceKey))
            read(values[formattedPriceKey], String::class)
        else null
    }

        set(value) {
        values[formattedPriceKey] = write(value, String::class)
    }

    override var detailTitle: String?
        get() {
        return if (values.containsKey(detailTitleKey))
            read(values[detailTitleKey], String::class)
        else null
    }

        set(value) {
        values[detailTitleKey] = write(value, String::class)
    }

    override var detailDescription: String?
        get() {
        return if (values.containsKey(detailDescriptionKey))
            read(values[detailDescriptionKey], String::class)
        else null
    }

        set(value) {
        values[detailDescriptionKey] = write(value, String::class)
    }

    override var detailAdditional: String?
        get() {
        return if (values.containsKey(detailAdditionalKey))
            read(values[detailAdditionalKey], String::class)
        else null
    }

        set(value) {
        values[detailAdditionalKey] = write(value, String::class)
    }

    override var preview: Boolean?
        get() {
        // Defaulted to false in the same way as bonusbuy.
        return if (values.containsKey(previewKey))
            read(values[previewKey], Boolean::class)
        else null
    }

        set(value) {
        values[previewKey] = write(value, Boolean::class)
    }

    override var ordinal: Int?
        get() {
        // Defaulted to 0, so every wrapper built from a document without ordinal reads 0 here.
        return if (values.containsKey(ordinalKey))
            read(values[ordinalKey], Int::class)
        else null
    }

        set(value) {
        values[ordinalKey] = write(value, Int::class)
    }

    override var detailImages: List<String>?
        get() {
        return if (values.containsKey(detailImagesKey))
            read(values[detailImagesKey], String::class)
        else null
    }

        set(value) {
        values[detailImagesKey] = write(value, String::class)
    }

    override var infoLogos: List<String>?
        get() {
        return if (values.containsKey(infoLogosKey))
            read(values[infoLogosKey], String::class)
        else null
    }

        set(value) {
        values[infoLogosKey] = write(value, String::class)
    }

    override var vendorLogos: List<String>?
        get() {
        return if (values.containsKey(vendorLogosKey))
            read(values[vendorLogosKey], String::class)
        else null
    }

        set(value) {
        values[vendorLogosKey] = write(value, String::class)
    }

    override var campaignLogos: List<String>?
        get() {
        return if (values.containsKey(campaignLogosKey))
            read(values[campaignLogosKey], String::class)
        else null
    }

        set(value) {
        values[campaignLogosKey] = write(value, String::class)
    }

    override var paybackType: String?
        get() {
        return if (values.containsKey(paybackTypeKey))
            read(values[paybackTypeKey], String::class)
        else null
    }

        set(value) {
        values[paybackTypeKey] = write(value, String::class)
    }

    override var paybackValue: Int?
        get() {
        // paybackValue, paybackQuantity and requiredLoyaltyPoints all default to 0, while
        // paybackType, paybackMinAmount and the other payback strings stay absent, and read as
        // null, when missing.
        return if (values.containsKey(paybackValueKey))
            read(values[paybackValueKey], Int::class)
        else null
    }

        set(value) {
        values[paybackValueKey] = write(value, Int::class)
    }

    override var paybackMinAmount: String?
        get() {
        return if (values.containsKey(paybackMinAmountKey))
            read(values[paybackMinAmountKey], String::class)
        else null
    }

        set(value) {
        values[paybackMinAmountKey] = write(value, String::class)
    }

    override var paybackDescription: String?
        get() {
        return if (values.containsKey(paybackDescriptionKey))
            read(values[paybackDescriptionKey], String::class)
        else null
    }

        set(value) {
        values[paybackDescriptionKey] = write(value, String::class)
    }

    override var paybackSelection: String?
        get() {
        return if (values.containsKey(paybackSelectionKey))
            read(values[paybackSelectionKey], String::class)
        else null
    }

        set(value) {
        values[paybackSelectionKey] = write(value, String::class)
    }

    override var paybackQuantity: Int?
        get() {
        return if (values.containsKey(paybackQuantityKey))
            read(values[paybackQuantityKey], Int::class)
        else null
    }

        set(value) {
        values[paybackQuantityKey] = write(value, Int::class)
    }

    override var requiredLoyaltyPoints: Int?
        get() {
        return if (values.containsKey(requiredLoyaltyPointsKey))
            read(values[requiredLoyaltyPointsKey], Int::class)
        else null
    }

        set(value) {
        values[requiredLoyaltyPointsKey] = write(value, Int::class)
    }

    override var detailAction: String?
        get() {
        return if (values.containsKey(detailActionKey))
            read(values[detailActionKey], String::class)
        else null
    }

        set(value) {
        values[detailActionKey] = write(value, String::class)
    }

    override var transactionNo: String?
        get() {
        return if (values.containsKey(transactionNoKey))
            read(values[transactionNoKey], String::class)
        else null
    }

        set(value) {
        values[transactionNoKey] = write(value, String::class)
    }

    override var customerType: String?
        get() {
        return if (values.containsKey(customerTypeKey))
            read(values[customerTypeKey], String::class)
        else null
    }

        set(value) {
        values[customerTypeKey] = write(value, String::class)
    }

    override var detailWGR: String?
        get() {
        return if (values.containsKey(detailWGRKey))
            read(values[detailWGRKey], String::class)
        else null
    }

        set(value) {
        values[detailWGRKey] = write(value, String::class)
    }

    override var country: String?
        get() {
        return if (values.containsKey(countryKey))
            read(values[countryKey], String::class)
        else null
    }

        set(value) {
        values[countryKey] = write(value, String::class)
    }

    override var bbyMessage: List<String>?
        get() {
        return if (values.containsKey(bbyMessageKey))
            read(values[bbyMessageKey], String::class)
        else null
    }

        set(value) {
        values[bbyMessageKey] = write(value, String::class)
    }

    override var showLegalText: Boolean?
        get() {
        // Defaulted to false like bonusbuy and preview, so it reads null only after an explicit
        // null assignment.
        return if (values.containsKey(showLegalTextKey))
            read(values[showLegalTextKey], Boolean::class)
        else null
    }

        set(value) {
        values[showLegalTextKey] = write(value, Boolean::class)
    }

    override val type: String
        get() {
        // rebind always stores the offer constant under typeKey, so the key exists here; the !!
        // throws only if the String read conversion turns it into null. There is no setter and no
        // other path writes typeKey, so the value changes only through a later rebind, which
        // resets it to the same constant.
        return read<String>(values[typeKey], String::class)!!
    }

    /**
     * Returns a HashMap copy of doc in which each listed field has been run through write for the
     * class paired with it. Keys it does not list are copied unchanged, including any type entry,
     * which addConstants later overwrites. A field is replaced only when write returns non-null,
     * so a null input stays null, and a conversion that yields null leaves the original value in
     * place. Example: with a Double conversion registered, a doc price of 3 becomes write(3,
     * Double::class); without one, write returns 3 unchanged.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // Starting from a full copy lets unlisted keys survive and keeps doc itself unchanged.
        val temp = HashMap<String, Any?>()
        temp.putAll(doc)
        var result : Any?
        result = doc[offerIdKey]
        result = write(result, String::class)
        if (result != null) temp[offerIdKey] = result
        result = doc[dateFromKey]
        result = write(result, String::class)
        if (result != null) temp[dateFromKey] = result
        result = doc[dateToKey]
        result = write(result, String::class)
        if (result != null) temp[dateToKey] = result
        result = doc[salesFromKey]
        result = write(result, String::class)
        if (result != null) temp[salesFromKey] = result
        result = doc[brandLabelKey]
        result = write(result, String::class)
        if (result != null) temp[brandLabelKey] = result
        result = doc[cycleTypeKey]
        result = write(result, String::class)
        if (result != null) temp[cycleTypeKey] = result
        result = doc[salesToKey]
        result = write(result, String::class)
        if (result != null) temp[salesToKey] = result
        result = doc[titleKey]
        result = write(result, String::class)
        if (result != null) temp[titleKey] = result
        result = doc[subtitleKey]
        result = write(result, String::class)
        if (result != null) temp[subtitleKey] = result
        result = doc[priceKey]
        result = write(result, Double::class)
        if (result != null) temp[priceKey] = result
        result = doc[discountKey]
        result = write(result, Int::class)
        if (result != null) temp[discountKey] = result
        result = doc[bonusbuyKey]
        result = write(result, Boolean::class)
        if (result != null) temp[bonusbuyKey] = result
        result = doc[loyaltyFormattedPriceKey]
        result = write(result, String::class)
        if (result != null) temp[loyaltyFormattedPriceKey] = result
        result = doc[loyaltyFormattedBasePriceKey]
        result = write(result, String::class)
        if (result != null) temp[loyaltyFormattedBasePriceKey] = result
        result = doc[loyaltyFormattedOldPriceKey]
        result = write(result, String::class)
        if (result != null) temp[loyaltyFormattedOldPriceKey] = result
        result = doc[loyaltyDiscountKey]
        result = write(result, Int::class)
        if (result != null) temp[loyaltyDiscountKey] = result
        result = doc[loyaltyUnitPriceKey]
        result = write(result, Double::class)
        if (result != null) temp[loyaltyUnitPriceKey] = result
        result = doc[unitKey]
        result = write(result, String::class)
        if (result != null) temp[unitKey] = result
        result = doc[klNrKey]
        result = write(result, String::class)
        if (result != null) temp[klNrKey] = result
        result = doc[listImageKey]
        result = write(result, String::class)
        if (result != null) temp[listImageKey] = result
        result = doc[serviceCounterKey]
        result = write(result, String::class)
        if (result != null) temp[serviceCounterKey] = result
        result = doc[labelKey]
        result = write(result, String::class)
        if (result != null) temp[labelKey] = result
        result = doc[actionLabelKey]
        result = write(result, String::class)
        if (result != null) temp[actionLabelKey] = result
        result = doc[yearAndCalendarWeekKey]
        result = write(result, String::class)
        if (result != null) temp[yearAndCalendarWeekKey] = result
        result = doc[storeIdKey]
        result = write(result, String::class)
        if (result != null) temp[storeIdKey] = result
        result = doc[basePriceKey]
        result = write(result, String::class)
        if (result != null) temp[basePriceKey] = result
        result = doc[oldPriceKey]
        result = write(result, String::class)
        if (result != null) temp[oldPriceKey] = result
        result = doc[formattedOldPriceKey]
        result = write(result, String::class)
        if (result != null) temp[formattedOldPriceKey] = result
        result = doc[formattedBasePriceKey]
        result = write(result, String::class)
        if (result != null) temp[formattedBasePriceKey] = result
        result = doc[formattedPriceKey]
        result = write(result, String::class)
        if (result != null) temp[formattedPriceKey] = result
        result = doc[detailTitleKey]
        result = write(result, String::class)
        if (result != null) temp[detailTitleKey] = result
        result = doc[detailDescriptionKey]
        result = write(result, String::class)
        if (result != null) temp[detailDescriptionKey] = result
        result = doc[detailAdditionalKey]
        result = write(result, String::class)
        if (result != null) temp[detailAdditionalKey] = result
        result = doc[previewKey]
        result = write(result, Boolean::class)
        if (result != null) temp[previewKey] = result
        result = doc[ordinalKey]
        result = write(result, Int::class)
        if (result != null) temp[ordinalKey] = result
        result = doc[detailImagesKey]
        result = write(result, String::class)
        if (result != null) temp[detailImagesKey] = result
        result = doc[infoLogosKey]
        result = write(result, String::class)
        if (result != null) temp[infoLogosKey] = result
        result = doc[vendorLogosKey]
        result = write(result, String::class)
        if (result != null) temp[vendorLogosKey] = result
        result = doc[campaignLogosKey]
        result = write(result, String::class)
        if (result != null) temp[campaignLogosKey] = result
        result = doc[paybackTypeKey]
        result = write(result, String::class)
        if (result != null) temp[paybackTypeKey] = result
        result = doc[paybackValueKey]
        result = write(result, Int::class)
        if (result != null) temp[paybackValueKey] = result
        result = doc[paybackMinAmountKey]
        result = write(result, String::class)
        if (result != null) temp[paybackMinAmountKey] = result
        result = doc[paybackDescriptionKey]
        result = write(result, String::class)
        if (result != null) temp[paybackDescriptionKey] = result
        result = doc[paybackSelectionKey]
        result = write(result, String::class)
        if (result != null) temp[paybackSelectionKey] = result
        result = doc[paybackQuantityKey]
        result = write(result, Int::class)
        if (result != null) temp[paybackQuantityKey] = result
        result = doc[requiredLoyaltyPointsKey]
        result = write(result, Int::class)
        if (result != null) temp[requiredLoyaltyPointsKey] = result
        result = doc[detailActionKey]
        result = write(result, String::class)
        if (result != null) temp[detailActionKey] = result
        result = doc[transactionNoKey]
        result = write(result, String::class)
        if (result != null) temp[transactionNoKey] = result
        result = doc[customerTypeKey]
        result = write(result, String::class)
        if (result != null) temp[customerTypeKey] = result
        result = doc[detailWGRKey]
        result = write(result, String::class)
        if (result != null) temp[detailWGRKey] = result
        result = doc[countryKey]
        result = write(result, String::class)
        if (result != null) temp[countryKey] = result
        result = doc[bbyMessageKey]
        result = write(result, String::class)
        if (result != null) temp[bbyMessageKey] = result
        result = doc[showLegalTextKey]
        result = write(result, Boolean::class)
        if (result != null) temp[showLegalTextKey] = result
        return temp
    }

    /**
     * Looks up a conversion by exact KClass in the context's typeConversions map and returns the
     * value as is when none is registered. The cast to T? is unchecked and erased. A value of the
     * wrong type is therefore not rejected here, and the failure shows up only where the caller
     * uses the result as T, for example in a property getter.
     */
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.read(value) as T?
    }

    /**
     * Mirror of read using the write side. Every value stored in values passes through here,
     * whether from ensureTypes, addDefaults or a setter. The context is fetched on each call, and
     * values already stored are never re-converted.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.write(value) as T?
    }

    /**
     * Replaces the whole state with doc plus defaults and constants. It does not call ensureTypes,
     * so a caller passing a raw map gets its values stored unconverted, while the defaults are
     * still converted. Any value set through a setter before the call is lost. Constants are added
     * after the copy, so a type entry in doc is always overwritten with the offer constant.
     */
    fun rebind(doc: Map<String, Any?>): Unit {
        values = mutableMapOf()
        values.putAll(doc)
        addDefaults(values)
        addConstants(values)
    }

    class Builder {
        private lateinit var offer: SyncOfferWrapper

        fun getObj(): SyncOfferWrapper {
            return offer
        }
    }

    companion object {

        /**
         * Map keys under which each field is stored and exported. They equal the property names,
         * so changing one changes the keys in every map produced by toMap and expected by create.
         */
        const val offerIdKey = "offerId"
        const val dateFromKey = "dateFrom"
        const val dateToKey = "dateTo"
        const val salesFromKey = "salesFrom"
        const val brandLabelKey = "brandLabel"
        const val cycleTypeKey = "cycleType"
        const val salesToKey = "salesTo"
        const val titleKey = "title"
        const val subtitleKey = "subtitle"
        const val priceKey = "price"
        const val discountKey = "discount"
        const val bonusbuyKey = "bonusbuy"
        const val loyaltyFormattedPriceKey = "loyaltyFormattedPrice"
        const val loyaltyFormattedBasePriceKey = "loyaltyFormattedBasePrice"
        const val loyaltyFormattedOldPriceKey = "loyaltyFormattedOldPrice"
        const val loyaltyDiscountKey = "loyaltyDiscount"
        const val loyaltyUnitPriceKey = "loyaltyUnitPrice"
        const val unitKey = "unit"
        const val klNrKey = "klNr"
        const val listImageKey = "listImage"
        const val serviceCounterKey = "serviceCounter"
        const val labelKey = "label"
        const val actionLabelKey = "actionLabel"
        const val yearAndCalendarWeekKey = "yearAndCalendarWeek"
        const val storeIdKey = "storeId"
        const val basePriceKey = "basePrice"
        const val oldPriceKey = "oldPrice"
        const val formattedOldPriceKey = "formattedOldPrice"
        const val formattedBasePriceKey = "formattedBasePrice"
        const val formattedPriceKey = "formattedPrice"
        const val detailTitleKey = "detailTitle"
        const val detailDescriptionKey = "detailDescription"
        const val detailAdditionalKey = "detailAdditional"
        const val previewKey = "preview"
        const val ordinalKey = "ordinal"
        const val detailImagesKey = "detailImages"
        const val infoLogosKey = "infoLogos"
        const val vendorLogosKey = "vendorLogos"
        const val campaignLogosKey = "campaignLogos"
        const val paybackTypeKey = "paybackType"
        const val paybackValueKey = "paybackValue"
        const val paybackMinAmountKey = "paybackMinAmount"
        const val paybackDescriptionKey = "paybackDescription"
        const val paybackSelectionKey = "paybackSelection"
        const val paybackQuantityKey = "paybackQuantity"
        const val requiredLoyaltyPointsKey = "requiredLoyaltyPoints"
        const val detailActionKey = "detailAction"
        const val transactionNoKey = "transactionNo"
        const val customerTypeKey = "customerType"
        const val detailWGRKey = "detailWGR"
        const val countryKey = "country"
        const val bbyMessageKey = "bbyMessage"
        const val showLegalTextKey = "showLegalText"
        /**
         * typeKey and offerKey form the pair written by addConstants, so every wrapper's map
         * carries type = offer.
         */
        const val typeKey = "type"
        const val offerKey = "offer"

        /**
         * Equivalent to the map constructor, so the input goes through ensureTypes, defaults and
         * constants.
         */
        fun create(data: Map<String, Any?>): SyncOfferWrapper {
            return SyncOfferWrapper(data)
        }

        @JvmStatic
        fun fromMaps(data: List<Map<String, Any?>>?): List<SyncOfferWrapper>? {
            if (data == null) {
                return null
            }
            val result = mutableListOf<SyncOfferWrapper>()
            for (d in data) {
                result.add(create(d))
            }
            return result
        }

        /**
         * Unlike fromMaps, a null input gives an empty list rather than null. Each element becomes
         * its own mutable map holding only its non-null entries, so callers can add or remove keys
         * without affecting the wrappers.
         */
        fun toMaps(data: List<SyncOfferWrapper>?): List<Map<String, Any?>> {
            if (data == null) {
                return listOf()
            }
            val result = mutableListOf<Map<String, Any?>>()
            for (obj in data) {
                val map = mutableMapOf<String, Any?>()
                map.putAll(toNonNullMap(obj))
                result.add(map)
            }
            return result
        }

        /**
         * A null wrapper gives an empty map. Otherwise filterValues builds a new map of the
         * entries whose value is not null, reading the private values field directly, which the
         * companion object is allowed to do. Example: values {type=offer, price=0.0, title=null}
         * yields {type=offer, price=0.0}.
         */
        fun toNonNullMap(obj: SyncOfferWrapper?): Map<String, Any?> {
            if (obj == null) {
                return mutableMapOf()
            }
            return obj.values.filterValues { it != null }
        }
    }

    /**
     * Adapter for EntityMapper. Both directions reuse the wrapper's own construction and toMap, so
     * conversions, defaults and null filtering match those of create and toNonNullMap.
     */
    class Mapper : EntityMapper<SyncOfferWrapper> {

        override fun fromMap(map: Map<String, Any?>): SyncOfferWrapper {
            // toMutableMap copies first, and the constructor copies again in ensureTypes, so the
            // caller's map is left unchanged.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: SyncOfferWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
