/*
 * Adapts the common product model to the assets product interface by wrapping it in an anonymous
 * object rather than copying its values. Each forwarding getter reads the matching property of the
 * source product at the moment it is called, so later changes to the source show through the
 * returned view. Writes through var properties are dropped, six asset-only fields always read
 * null, and the nested price structure is rebuilt from the source's alternative prices on every
 * read. The conversion needs no setup and keeps no state of its own beyond the captured source.
 */
package com.zalrelio.migration

import com.zalrelio.assets.Product as AssetProduct
import com.zalrelio.assets.price.AlternativePriceAssets
import com.zalrelio.assets.price.FormattedPriceAssets
import com.zalrelio.assets.price.ProductPricesAssets
import com.zalrelio.assets.price.UnformattedPriceAssets
import com.zalrelio.common.model.Product

// Read-only view: getters read through to the source product, setters are ignored.
fun Product.toAssetProduct(): AssetProduct = let { product ->
    object : AssetProduct {
        // The source is reached through the lambda parameter named product, because inside the
        // anonymous object this refers to the AssetProduct being built. A call such as bbyMessage
        // = listOf(x) leaves the source untouched, so the next read still returns
        // product.bbyMessage.
        override var bbyMessage: List<String>?
            get() = product.bbyMessage
            set(value) {}
        // Properties declared with val get only a forwarding getter, so no assignment is possible
        // through this view.
        override val bonusbuy: Boolean?
            get() = product.bonusbuy
        override var campaignLogos: List<String>?
            get() = product.campaignLogos
            set(value) {}
        override val cheapestCond30: String?
            get() = product.cheapestCond30
        override var country: String?
            get() = product.country
            set(value) {}
        override val customerType: String?
            get() = product.customerType
        override var dateFrom: String?
            get() = product.dateFrom
            set(value) {}
        override var dateTo: String?
            get() = product.dateTo
            set(value) {}
        override var detailAction: String?
            get() = product.detailAction
            set(value) {}
        override var detailAdditional: String?
            get() = product.detailAdditional
            set(value) {}
        override var detailDescription: String?
            get() = product.detailDescription
            set(value) {}
        override var detailImages: List<String>?
            get() = product.detailImages
            set(value) {}
        override var detailTitle: String?
            get() = product.detailTitle
            set(value) {}
        override var detailWGR: String?
            get() = product.detailWGR
            set(value) {}
        // Numeric and boolean fields forward their nullability as they are: a null discount on the
        // source reads as null here, and no default such as zero is put in its place.
        override var discount: Int?
            get() = product.discount
            set(value) {}
        override var formattedBasePrice: String?
            get() = product.formattedBasePrice
            set(value) {}
        override var formattedOldPrice: String?
            get() = product.formattedOldPrice
            set(value) {}
        override var formattedPrice: String?
            get() = product.formattedPrice
            set(value) {}
        override var infoLogos: List<String>?
            get() = product.infoLogos
            set(value) {}
        override var klNr: String?
            get() = product.klNr
            set(value) {}
        override var listImage: String?
            get() = product.listImage
            set(value) {}
        override var loyaltyDiscount: Int?
            get() = product.loyaltyDiscount
            set(value) {}
        override var loyaltyFormattedBasePrice: String?
            get() = product.loyaltyFormattedBasePrice
            set(value) {}
        override var loyaltyFormattedOldPrice: String?
            get() = product.loyaltyFormattedOldPrice
            set(value) {}
        override var loyaltyFormattedPrice: String?
            get() = product.loyaltyFormattedPrice
            set(value) {}
        override val loyaltyOldPrice: Double?
            get() = product.loyaltyOldPrice
        override val price: Double?
            get() = product.price
        override val priceComparisonProduct: Boolean?
            get() = product.priceComparisonProduct
        override val promotionMessage: String?
            get() = product.promotionMessage
        override val qualifiedForBonusBuy: Boolean?
            get() = product.qualifiedForBonusBuy
        override var requiredLoyaltyPoints: Int?
            get() = product.requiredLoyaltyPoints
            set(value) {}
        override var salesFrom: String?
            get() = product.salesFrom
            set(value) {}
        override var salesTo: String?
            get() = product.salesTo
            set(value) {}
        override var serviceCounter: String?
            get() = product.serviceCounter
            set(value) {}
        override val showLegalText: Boolean?
            get() = product.showLegalText
        override val showPriceOnly: Boolean?
            get() = product.showPriceOnly
        override var subtitle: String?
            get() = product.subtitle
            set(value) {}
        override var title: String?
            get() = product.title
            set(value) {}
        override var transactionNo: String?
            get() = product.transactionNo
            set(value) {}
        override var unit: String?
            get() = product.unit
            set(value) {}
        override var vendorLogos: List<String>?
            get() = product.vendorLogos
            set(value) {}
        override var offerId: String?
            get() = product.offerId
            set(value) {}
        override val perishability: String?
            get() = product.perishability
        override val showEnergyDrinkLegalText: Boolean?
            get() = product.showEnergyDrinkLegalText
        // The common product has no such fields: these read as null.
        override var detailTitleXtra: String?
            get() = null
            set(value) {}
        // Unlike the forwarding properties above, these ignore the source completely, so nothing
        // set on the common product can appear in them.
        override var biocide: Boolean?
            get() = null
            set(value) {}
        override var paybackQuantity: Int?
            get() = null
            set(value) {}
        override var paybackType: String?
            get() = null
            set(value) {}
        override var paybackSelection: String?
            get() = null
            set(value) {}
        override var paybackMinAmount: String?
            get() = null
            set(value) {}
        // This getter runs on every access and builds new objects each time, so two reads return
        // two separate instances rather than a cached one.
        override val prices: ProductPricesAssets
            get() {
                // Both chains stop at the first null. If product.prices or its alternative is
                // null, then unformatted and formatted are null, and every one of the sixteen
                // arguments below becomes null.
                val unformatted = product.prices?.alternative?.unformatted
                val formatted = product.prices?.alternative?.formatted
                // The three wrapper objects are always created, even when all their fields are
                // null, so the nesting itself is never null from this getter. The eight arguments
                // are positional and follow the same order in both price classes (standard, old,
                // loyalty, loyaltyUnit, loyaltyOld, loyaltyNormalUnit, loyaltyBase, base).
                // Reordering one list would move values into the wrong slots with no compile error
                // wherever the types match.
                return ProductPricesAssets(
                    AlternativePriceAssets(
                        FormattedPriceAssets(
                            formatted?.standard,
                            formatted?.old,
                            formatted?.loyalty,
                            formatted?.loyaltyUnit,
                            formatted?.loyaltyOld,
                            formatted?.loyaltyNormalUnit,
                            formatted?.loyaltyBase,
                            formatted?.base,
                        ),
                        UnformattedPriceAssets(
                            unformatted?.standard,
                            unformatted?.old,
                            unformatted?.loyalty,
                            unformatted?.loyaltyUnit,
                            unformatted?.loyaltyOld,
                            unformatted?.loyaltyNormalUnit,
                            unformatted?.loyaltyBase,
                            unformatted?.base,
                        )
                    )
                )
            }
    }
}
