/*
 * Contract for a synchronised offer record built on MapSupport, with mostly mutable nullable
 * properties for sales and validity dates, pricing, loyalty pricing, payback terms, logos and
 * detail-page content. A companion object repeats each property name as a string key. The type
 * property is the exception: it is read-only and non-null, so every implementation must supply it.
 * The companion also defines offerKey, which matches no property of this interface.
 */
package zalrelio.com.business.model.gson.offer

import zalrelio.com.coachbasebinderapi.MapSupport

interface ISyncOffer : MapSupport {
    /**
     * Price data is spread across types: price and loyaltyUnitPrice are Double, basePrice and
     * oldPrice are String, and the formatted variants are separate String fields, so a numeric
     * value and its display form are stored independently.
     */
    var offerId: String?
    var dateFrom: String?
    var dateTo: String?
    var salesFrom: String?
    var salesTo: String?
    var brandLabel: String?
    var cycleType: String?
    var title: String?
    var subtitle: String?
    var price: Double?
    var discount: Int?
    var bonusbuy: Boolean?
    var loyaltyFormattedPrice: String?
    var loyaltyFormattedBasePrice: String?
    var loyaltyFormattedOldPrice: String?
    var loyaltyDiscount: Int?
    var loyaltyUnitPrice: Double?
    var unit: String?
    var listImage: String?
    var serviceCounter: String?
    var label: String?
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
    var paybackMinAmount: String?
    var paybackDescription: String?
    var paybackSelection: String?
    var paybackQuantity: Int?
    var requiredLoyaltyPoints: Int?
    var detailAction: String?
    var transactionNo: String?
    var customerType: String?
    var detailWGR: String?
    var klNr: String?
    var country: String?
    var bbyMessage: List<String>?
    var showLegalText: Boolean?
    val type: String

    /**
     * Key strings match their property names verbatim, including the casing of klNr, bonusbuy and
     * detailWGR, so any rename must change both sides.
     */
    companion object {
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
        /**
         * The position of a constant in this block has no effect; klNrKey sits among the price
         * keys, although its property is declared near the end.
         */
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

        // Detailed information
        const val detailTitleKey = "detailTitle"
        const val detailDescriptionKey = "detailDescription"
        const val detailAdditionalKey = "detailAdditional"
        /**
         * Pairs with the Boolean preview property, while ordinalKey below pairs with an Int.
         */
        const val previewKey = "preview"

        const val ordinalKey = "ordinal"

        /**
         * Names a List of strings, not a single image value.
         */
        const val detailImagesKey = "detailImages"

        /**
         * All three logo keys name List<String> properties.
         */
        const val infoLogosKey = "infoLogos"
        const val vendorLogosKey = "vendorLogos"
        const val campaignLogosKey = "campaignLogos"
        /**
         * Among the payback keys, paybackValue and paybackQuantity name Int properties and the
         * rest name String properties.
         */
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
        /**
         * bbyMessage is a List of strings rather than a single message.
         */
        const val bbyMessageKey = "bbyMessage"
        const val showLegalTextKey = "showLegalText"

        /**
         * Names the only non-null, read-only property of the interface.
         */
        const val typeKey = "type"
        /**
         * No property of ISyncOffer carries this name.
         */
        const val offerKey = "offer"
    }
}
