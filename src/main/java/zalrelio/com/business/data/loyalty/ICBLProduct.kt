/*
 * Describes a loyalty product offer as a set of mutable, nullable fields that implementations
 * convert to a key-value map through toMap from MapSupport. The companion object supplies one
 * string key constant per field, each spelled exactly like its property, so map keys and property
 * names stay aligned. Price-like values appear both as display strings and as numbers. Since every
 * field is nullable, callers must treat any of them as possibly absent rather than assume
 * defaults.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


/**
 * Implementations must provide all properties below as readable and writable, plus their own
 * toMap.
 */
interface ICBLProduct : MapSupport {

    /**
     * Each property is nullable, so null is a legal value for all of them and distinct from an
     * empty string or empty list; code reading a product must handle both cases.
     */
    var offerId: String?
    var dateFrom: String?
    var dateTo: String?
    var salesFrom: String?
    var salesTo: String?
    var brandLabel: String?
    var title: String?
    var subtitle: String?
    var formattedPrice: String?
    var basePrice: String?
    var oldPrice: String?
    var bonusbuy: Boolean?
    var loyaltyFormattedPrice: String?
    var loyaltyFormattedBasePrice: String?
    var loyaltyFormattedOldPrice: String?
    var loyaltyDiscount: Int?
    var loyaltyUnitPrice: Double?
    var unit: String?
    var listImage: String?
    var price: Double?
    var discount: Int?
    var serviceCounter: String?
    var label: String?
    var actionLabel: String?
    var yearAndCalendarWeek: String?
    var storeId: String?
    var formattedBasePrice: String?
    var formattedOldPrice: String?

    var klNr: String?
    var detailTitle: String?
    var detailDescription: String?
    var detailAdditional: String?
    var preview: Boolean?
    var ordinal: Int?
    var detailImages: List<String>?
    var infoLogos: List<String>?
    var vendorLogos: List<String>?
    var campaignLogos: List<String>?
    var paybackType: String?
    var paybackValue: Int?
    var paybackMinAmount: String?
    var paybackDescription: String?
    var paybackSelection: String?
    var paybackQuantity: Int?
    var requiredLoyaltyPoints: Int?
    var type: String?
    var detailAction: String?
    var transactionNo: String?
    var disclaimerDetail: String?
    var order: String?
    var country: String?
    var detailWGR: String?
    var bbyMessage: List<String>?
    var showLegalText: Boolean?

    override fun toMap(): Map<String, Any?>

    /**
     * Key names for map entries; the value of each constant equals its matching property name, so
     * renaming a property without updating its constant would break the pairing.
     */
    companion object {
        const val OFFER_ID = "offerId"
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
        const val SALES_FROM = "salesFrom"
        const val SALES_TO = "salesTo"
        const val BRAND_LABEL = "brandLabel"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        // Keys for numeric price and discount, unlike the formatted string keys further down.
        const val PRICE = "price"
        const val DISCOUNT = "discount"
        const val BONUSBUY = "bonusbuy"
        const val LOYALTY_FORMATTED_PRICE = "loyaltyFormattedPrice"
        const val LOYALTY_FORMATTED_BASE_PRICE = "loyaltyFormattedBasePrice"
        const val LOYALTY_FORMATTED_OLD_PRICE = "loyaltyFormattedOldPrice"
        const val LOYALTY_DISCOUNT = "loyaltyDiscount"
        const val LOYALTY_UNIT_PRICE = "loyaltyUnitPrice"
        const val UNIT = "unit"
        // Key for klNr, whose property is declared after the first block of fields.
        const val KL_NR = "klNr"
        const val LIST_IMAGE = "listImage"
        const val SERVICE_COUNTER = "serviceCounter"
        const val LABEL = "label"
        const val ACTION_LABEL = "actionLabel"
        const val YEAR_AND_CALENDAR_WEEK = "yearAndCalendarWeek"
        const val STORE_ID = "storeId"
        const val BASE_PRICE = "basePrice"
        const val OLD_PRICE = "oldPrice"
        const val FORMATTED_OLD_PRICE = "formattedOldPrice"
        const val FORMATTED_BASE_PRICE = "formattedBasePrice"
        const val FORMATTED_PRICE = "formattedPrice"
        const val DETAIL_TITLE = "detailTitle"
        const val DETAIL_DESCRIPTION = "detailDescription"
        const val DETAIL_ADDITIONAL = "detailAdditional"
        const val PREVIEW = "preview"
        const val ORDINAL = "ordinal"
        const val DETAIL_IMAGES = "detailImages"
        const val INFO_LOGOS = "infoLogos"
        const val VENDOR_LOGOS = "vendorLogos"
        const val CAMPAIGN_LOGOS = "campaignLogos"
        const val PAYBACK_TYPE = "paybackType"
        const val PAYBACK_VALUE = "paybackValue"
        const val PAYBACK_MIN_AMOUNT = "paybackMinAmount"
        const val PAYBACK_DESCRIPTION = "paybackDescription"
        const val PAYBACK_SELECTION = "paybackSelection"
        const val PAYBACK_QUANTITY = "paybackQuantity"
        const val REQUIRED_LOYALTY_POINTS = "requiredLoyaltyPoints"
        const val TYPE = "type"
        const val DETAIL_ACTION = "detailAction"
        const val TRANSACTION_NO = "transactionNo"
        const val DISCLAIMER_DETAIL = "disclaimerDetail"
        const val ORDER = "order"
        const val COUNTRY = "country"
        // The value keeps the mixed casing of the property, detailWGR, so lookups by this key are
        // case-sensitive.
        const val DETAIL_WGR = "detailWGR"
        const val BBY_MESSAGE = "bbyMessage"
        // Last key in the list; a new property needs a constant added here with the same spelling.
        const val SHOW_LEGAL_TEXT = "showLegalText"
    }
}
