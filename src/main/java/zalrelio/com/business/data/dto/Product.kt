/*
 * Declares a product record as a Java-serializable interface in which every property is nullable,
 * so any field may be absent and each implementation decides how values are stored. Most
 * properties are read-write, but a small group is read-only.
 */
package zalrelio.com.business.data.dto

import java.io.Serializable

interface Product : Serializable {

    var klNr: String?

    var vendorLogos: List<String>?

    var requiredLoyaltyPoints: Int?

    var infoLogos: List<String>?

    var listImage: String?

    var campaignLogos: List<String>?

    var salesFrom: String?

    var serviceCounter: String?

    var title: String?

    var subtitle: String?

    var detailTitle: String?

    var detailDescription: String?

    var detailAdditional: String?

    var detailWGR: String?

    var bbyMessage: List<String>?

    var unit: String?

    var formattedPrice: String?

    var paybackSelection: String?

    val customerType: String?

    val promotionMessage: String?

    val showLegalText: Boolean?

    val priceComparisonProduct: Boolean?

    val bonusbuy: Boolean?

    val qualifiedForBonusBuy: Boolean?

    var loyaltyDiscount: Int?

    var loyaltyFormattedPrice: String?

    var loyaltyFormattedOldPrice: String?

    var loyaltyFormattedBasePrice: String?

    var paybackQuantity: Int?

    var paybackMinAmount: String?

    var paybackType: String?

    var formattedOldPrice: String?

    var salesTo: String?

    var dateFrom: String?

    var dateTo: String?

    var paybackValue: Int?

    var detailAction: String?

    var country: String?

    var discount: Int?

    var transactionNo: String?

    var formattedBasePrice: String?

    var detailImages: List<String>?

}
