/*
 * Declares the property contract for a product record: its title, raw and formatted prices,
 * loyalty and discount figures, sale and display dates, detail-page texts and images, logos and
 * bonus-buy flags. Every property is nullable. Properties declared with val can only be read
 * through this interface, while those declared with var can also be assigned by callers. Because
 * the interface extends Serializable, every implementation is a java.io.Serializable.
 */
package com.zalrelio.common.model

import com.zalrelio.common.model.price.ProductPricesWrapper
import java.io.Serializable

interface Product: Serializable {
    var title: String?
    val price: Double?
    val showPriceOnly: Boolean?
    var unit: String?
    var klNr: String?
    val customerType: String?
    var salesFrom: String?
    var salesTo: String?
    var country: String?
    val promotionMessage: String?
    var subtitle: String?
    var loyaltyDiscount: Int?
    val showLegalText: Boolean?
    val showEnergyDrinkLegalText: Boolean?
    var offerId: String?
    var transactionNo: String?
    val priceComparisonProduct: Boolean?

    val prices: ProductPricesWrapper?
    var formattedPrice: String?
    var requiredLoyaltyPoints: Int?
    var discount: Int?
    val perishability: String?
    var formattedBasePrice: String?
    var loyaltyFormattedPrice:String?
    var loyaltyFormattedBasePrice:String?
    var formattedOldPrice: String?
    var loyaltyFormattedOldPrice:String?
    val loyaltyOldPrice:Double?

    var detailTitle: String?
    var detailDescription: String?
    var detailImages: List<String>?
    var detailWGR: String?
    var detailAction: String?
    var serviceCounter: String?
    var dateFrom: String?
    var dateTo: String?
    var vendorLogos: List<String>?
    var detailAdditional: String?
    var infoLogos: List<String>?
    var campaignLogos: List<String>?
    var listImage: String?
    val cheapestCond30: String?
    val qualifiedForBonusBuy: Boolean?
    var bbyMessage: List<String>?
    val bonusbuy: Boolean?

}
