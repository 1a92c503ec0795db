/*
 * Defines a product offer as a set of mutable, nullable properties on top of MapSupport, together
 * with a companion object of string keys for those properties. Each key constant's value spells
 * its property name in the same camelCase, so PRICE reads "price" and DETAIL_WGR reads
 * "detailWGR". Because every property is nullable, code that reads an offer has to cope with any
 * field being absent. Prices appear both as numbers and as separate preformatted strings.
 */
package com.zalrelio.common.model

import com.zalrelio.common.model.price.ProductPricesWrapper
import com.schwarz.crystalapi.MapSupport

/**
 * Implementations must supply a getter and setter for every property, since none has a body or
 * default here.
 */
interface ICblProduct : MapSupport {
    var offerId: String?

    var dateFrom: String?
    var dateTo: String?
    var salesFrom: String?
    var salesTo: String?
    var brandLabel: String?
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
    var showEnergyDrinkLegalText: Boolean?
    var prices: ProductPricesWrapper?
    var cheapestCond30: String?
    var showPriceOnly: Boolean?
    var biocide: Boolean?
    var detailTitleXtra: String?
    var buyingProbability: Double?
    var perishability: String?

    companion object {
        // The keys are compile-time constants, so they can be used in annotations and when
        // branches. Each value equals the matching property name, which lets a key be paired with
        // its property by text alone.
        const val OFFER_ID = "offerId"

        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
        const val SALES_FROM = "salesFrom"
        const val SALES_TO = "salesTo"
        const val BRAND_LABEL = "brandLabel"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        // PRICE names a Double, while BASE_PRICE and OLD_PRICE name String properties. The
        // FORMATTED_ keys name further, separate string properties.
        const val PRICE = "price"
        // DISCOUNT names an Int, unlike the Double price fields.
        const val DISCOUNT = "discount"
        const val BONUSBUY = "bonusbuy"
        const val LOYALTY_FORMATTED_PRICE = "loyaltyFormattedPrice"
        const val LOYALTY_FORMATTED_BASE_PRICE = "loyaltyFormattedBasePrice"
        const val LOYALTY_FORMATTED_OLD_PRICE = "loyaltyFormattedOldPrice"
        // LOYALTY_OLD_PRICE names a Double, whereas OLD_PRICE names a String, so the same kind of
        // value is typed differently in the loyalty set and the regular set.
        const val LOYALTY_OLD_PRICE = "loyaltyOldPrice"
        const val LOYALTY_DISCOUNT = "loyaltyDiscount"
        const val LOYALTY_UNIT_PRICE = "loyaltyUnitPrice"
        const val UNIT = "unit"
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
        // DETAIL_IMAGES, the three logo keys below and BBY_MESSAGE all name List<String>
        // properties.
        const val DETAIL_IMAGES = "detailImages"
        const val INFO_LOGOS = "infoLogos"
        const val VENDOR_LOGOS = "vendorLogos"
        const val CAMPAIGN_LOGOS = "campaignLogos"
        const val REQUIRED_LOYALTY_POINTS = "requiredLoyaltyPoints"
        const val TYPE = "type"
        const val DETAIL_ACTION = "detailAction"
        const val TRANSACTION_NO = "transactionNo"
        const val DISCLAIMER_DETAIL = "disclaimerDetail"
        const val ORDER = "order"
        const val COUNTRY = "country"
        const val DETAIL_WGR = "detailWGR"
        const val BBY_MESSAGE = "bbyMessage"
        const val SHOW_LEGAL_TEXT = "showLegalText"
        const val SHOW_ENERGY_DRINK_LEGAL_TEXT = "showEnergyDrinkLegalText"
        // PRICES names a ProductPricesWrapper, the only property whose type comes from another
        // package.
        const val PRICES = "prices"
        const val SHOW_PRICE_ONLY = "showPriceOnly"
        const val CHEAPEST_COND30 = "cheapestCond30"
        const val PERISHABILITY = "perishability"
    }
}
