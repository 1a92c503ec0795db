/*
 * Declares a serializable contract for a product offer. It holds preformatted price strings
 * alongside the raw price, logo lists, sales and date ranges, loyalty and payback fields, and
 * boolean display flags. Every property is nullable, so readers must handle absent values.
 */
package com.zalrelio.assets

import com.zalrelio.assets.price.ProductPricesAssets
import java.io.Serializable

/**
 * Extending Serializable lets implementations go through Java serialization. That also requires
 * their property values, such as ProductPricesAssets, to be serializable at runtime.
 */
interface Product : Serializable {
    /**
     * Members declared val are read-only through this interface, while var ones may be reassigned
     * by any holder; as abstract interface properties, none carries a default.
     */
    var listImage: String?
    var title: String?
    var subtitle: String?
    var formattedOldPrice: String?
    var formattedPrice: String?
    var formattedBasePrice: String?
    val price: Double?
    var transactionNo: String?
    var vendorLogos: List<String>?
    var campaignLogos: List<String>?
    var infoLogos: List<String>?
    var salesFrom: String?
    var salesTo: String?
    var dateFrom: String?
    var dateTo: String?
    val prices: ProductPricesAssets?
    var offerId: String?
    var klNr: String?
    var country: String?
    var discount: Int?
    val promotionMessage: String?
    var detailTitle: String?
    var detailDescription: String?
    val customerType: String?
    var detailAdditional: String?
    var unit: String?
    val perishability: String?
    var detailAction: String?
    var requiredLoyaltyPoints: Int?
    var bbyMessage: List<String>?
    val bonusbuy: Boolean?
    val qualifiedForBonusBuy: Boolean?
    val priceComparisonProduct: Boolean?
    var serviceCounter: String?
    var detailWGR: String?
    var loyaltyFormattedPrice: String?
    var loyaltyFormattedOldPrice: String?
    var loyaltyFormattedBasePrice: String?
    var loyaltyDiscount: Int?
    val loyaltyOldPrice: Double?
    val showPriceOnly: Boolean?
    val showEnergyDrinkLegalText: Boolean?
    val showLegalText: Boolean?
    val cheapestCond30: String?
    var detailImages: List<String>?
    var detailTitleXtra: String?
    var biocide: Boolean?
    var paybackQuantity: Int?
    var paybackType: String?
    var paybackSelection: String?
    var paybackMinAmount: String?
}
