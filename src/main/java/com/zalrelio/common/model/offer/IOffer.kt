/*
 * Describes a single offer as a set of nullable properties together with the string keys they are
 * stored under. The interface extends MapSupport from the crystalapi library. Its companion object
 * holds DOC_TYPE and one constant per key, and each constant's value spells the name of its
 * matching property. Dates, prices and labels keep several types side by side: plain strings,
 * numbers and preformatted text.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.model.price.ProductPricesWrapper
import com.schwarz.crystalapi.MapSupport

/**
 * Only type is read-only; every other property can be set and may hold null.
 */
interface IOffer : MapSupport {

    /**
     * Declared as val, so code holding an IOffer can read the type but cannot assign it through
     * this interface.
     */
    val type: String

    /**
     * The nullable String type means an offer without an ID reads as null, so callers must handle
     * null before using it as a key.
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
    var loyaltyOldPrice: Double?
    var loyaltyDiscount: Int?
    var loyaltyUnitPrice: Double?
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
    var requiredLoyaltyPoints: Int?
    var detailAction: String?
    var transactionNo: String?
    var customerType: String?
    var detailWGR: String?
    var country: String?
    var bbyMessage: List<String>?
    var showLegalText: Boolean?
    var showEnergyDrinkLegalText: Boolean?
    var prices: ProductPricesWrapper?
    var showPriceOnly: Boolean?
    var biocide: Boolean?
    var detailTitleXtra: String?
    var buyingProbability: Double?
    var cheapestCond30: String?
    var perishability: String?

    companion object {
        // DOC_TYPE is a value string, not a map key, and is kept apart from the key constants
        // below it.
        const val DOC_TYPE = "offer"

        // map keys
        const val TYPE = "type"
        // The key string matches the property name exactly. For example, OFFER_ID is "offerId" for
        // offerId.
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
        const val LOYALTY_FORMATTED_PRICE = "loyaltyFormattedPrice"
        const val LOYALTY_FORMATTED_BASE_PRICE = "loyaltyFormattedBasePrice"
        const val LOYALTY_FORMATTED_OLD_PRICE = "loyaltyFormattedOldPrice"
        const val LOYALTY_OLD_PRICE = "loyaltyOldPrice"
        const val LOYALTY_DISCOUNT = "loyaltyDiscount"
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
        const val REQUIRED_LOYALTY_POINTS = "requiredLoyaltyPoints"
        const val DETAIL_ACTION = "detailAction"
        const val TRANSACTION_NO = "transactionNo"
        const val CUSTOMER_TYPE = "customerType"
        const val DETAIL_WGR = "detailWGR"
        const val COUNTRY = "country"
        const val BBY_MESSAGE = "bbyMessage"
        const val SHOW_LEGAL_TEXT = "showLegalText"
        const val SHOW_ENERGY_DRINK_LEGAL_TEXT = "showEnergyDrinkLegalText"
        // PRICES names the wrapped prices object, and PRICE names the single Double value.
        const val PRICES = "prices"
        const val SHOW_PRICE_ONLY = "showPriceOnly"
        // The digits are part of the key, so it reads "cheapestCond30" exactly as the property is
        // named.
        const val CHEAPEST_COND30 = "cheapestCond30"
        const val PERISHABILITY = "perishability"
    }
}
