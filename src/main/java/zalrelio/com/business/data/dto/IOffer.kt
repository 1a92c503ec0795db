/*
 * Contract for an offer record that can be turned into a map through MapSupport. It pairs a large
 * set of mutable, mostly nullable fields with string constants whose values spell those field
 * names. Implementations supply the storage and the toMap conversion, and the constants give
 * callers matching key strings.
 */
package zalrelio.com.business.data.dto

import zalrelio.com.coachbasebinderapi.MapSupport

interface IOffer : MapSupport {

    /**
     * Each constant from OFFER_ID to TYPE has a value spelled exactly like one property below,
     * e.g. KL_NR is "klNr" for klNr, so renaming a property without its constant breaks that
     * one-to-one pairing.
     */
    companion object {

        const val OFFER_ID = "offerId"
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
        const val SALES_FROM = "salesFrom"
        const val BRAND_LABEL = "brandLabel"
        const val CYCLE_TYPE = "cycleType"
        const val SALES_TO = "salesTo"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val PRICE = "price"
        const val DISCOUNT = "discount"
        const val BONUSBUY = "bonusbuy"
        /**
         * The loyalty keys mirror the plain price keys: LOYALTY_FORMATTED_PRICE pairs with
         * FORMATTED_PRICE and LOYALTY_DISCOUNT with DISCOUNT.
         */
        const val LOYALTY_FORMATTED_PRICE = "loyaltyFormattedPrice"
        const val LOYALTY_FORMATTED_BASE_PRICE = "loyaltyFormattedBasePrice"
        const val LOYALTY_FORMATTED_OLD_PRICE = "loyaltyFormattedOldPrice"
        const val LOYALTY_DISCOUNT = "loyaltyDiscount"
        /**
         * LOYALTY_UNIT_PRICE sits among the loyalty keys, while its property is declared near the
         * end of the list below; declaration order plays no part in the pairing.
         */
        const val LOYALTY_UNIT_PRICE = "loyaltyUnitPrice"
        const val UNIT = "unit"
        const val KL_NR = "klNr"
        const val LABEL = "label"
        const val LIST_IMAGE = "listImage"
        const val SERVICE_COUNTER = "serviceCounter"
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
        const val PAYBACK_DESCRIPTION = "paybackDescription"
        const val PAYBACK_SELECTION = "paybackSelection"
        const val PAYBACK_MIN_AMOUNT = "paybackMinAmount"
        const val PAYBACK_QUANTITY = "paybackQuantity"
        const val REQUIRED_LOYALTY_POINTS = "requiredLoyaltyPoints"
        const val DETAIL_ACTION = "detailAction"
        const val TRANSACTION_NO = "transactionNo"
        const val CUSTOMER_TYPE = "customerType"
        const val DETAIL_WGR = "detailWGR"
        const val COUNTRY = "country"
        const val BBY_MESSAGE = "bbyMessage"
        const val SHOW_LEGAL_TEXT = "showLegalText"
        const val TYPE = "type"
        /**
         * DOC_TYPE is the only constant whose value names no property, so it is a fixed value
         * rather than a field key.
         */
        const val DOC_TYPE = "offer"

    }

    /**
     * Every property except type is a nullable var, so readers must handle null for each one.
     * Price fields differ in type: price and loyaltyUnitPrice are Double, but basePrice and
     * oldPrice are String. The image, logo and bbyMessage fields are read-only List<String>
     * values.
     */
    var offerId: String?
    var dateFrom: String?
    var dateTo: String?
    var salesFrom: String?
    var brandLabel: String?
    var cycleType: String?
    var salesTo: String?
    var title: String?
    var subtitle: String?
    var price: Double?
    var discount: Int?
    var bonusbuy: Boolean?
    var loyaltyFormattedPrice: String?
    var loyaltyFormattedBasePrice: String?
    var loyaltyFormattedOldPrice: String?
    var loyaltyDiscount: Int?
    var unit: String?
    var klNr: String?
    var label: String?
    var listImage: String?
    var serviceCounter: String?
    var actionLabel: String?
    var yearAndCalendarWeek: String?
    var storeId: String?
    var basePrice: String?
    var oldPrice: String?
    var formattedOldPrice: String?
    var formattedBasePrice: String?
    var formattedPrice: String?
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
    var paybackDescription: String?
    var paybackSelection: String?
    var paybackMinAmount: String?
    var paybackQuantity: Int?
    var requiredLoyaltyPoints: Int?
    var detailAction: String?
    var transactionNo: String?
    var customerType: String?
    var detailWGR: String?
    var country: String?
    var bbyMessage: List<String>?
    var showLegalText: Boolean?
    var loyaltyUnitPrice: Double?
    val type: String

    /**
     * toMap is declared here with a MutableMap return type, whereas IOfferCycle declares a
     * read-only Map, so callers holding an IOffer may add or remove entries in the returned map.
     */
    override fun toMap(): MutableMap<String, Any?>
}
