/*
 * Adapts a common model product to the assets Product interface by wrapping it in an anonymous
 * object. Each property getter reads the source at the moment of access, so the view follows later
 * changes to the source rather than freezing a snapshot. Mutable properties required by the
 * interface accept writes and drop them. The nested price structure is rebuilt from the source's
 * alternative prices on every read.
 */
package com.zalrelio.crm.ui.loyaltyoffers.productMapping

import com.zalrelio.assets.Product
import com.zalrelio.assets.price.AlternativePriceAssets
import com.zalrelio.assets.price.FormattedPriceAssets
import com.zalrelio.assets.price.ProductPricesAssets
import com.zalrelio.assets.price.UnformattedPriceAssets

// Read-only view of a model product as an asset product; setters are ignored.
fun com.zalrelio.common.model.Product.toAssetProduct(): Product {
    // The object reaches the receiver through this@toAssetProduct. A bare name such as bbyMessage
    // inside the object expression would resolve to the override being defined and recurse, and a
    // plain this would mean the anonymous Product itself.
    return object : Product {
        /**
         * The property stays var to satisfy the interface. The empty setter means an assignment
         * such as product.bbyMessage = x has no effect, and the next read still returns whatever
         * the source's getter returns; this getter makes no copy.
         */
        override var bbyMessage: List<String>?
            get() = this@toAssetProduct.bbyMessage
            set(value) {}
        /**
         * Read-only interface members like this one are overridden as plain getters, so there is
         * no setter to neutralise.
         */
        override val bonusbuy: Boolean?
            get() = this@toAssetProduct.bonusbuy
        override var campaignLogos: List<String>?
            get() = this@toAssetProduct.campaignLogos
            set(value) {}
        override val cheapestCond30: String?
            get() = this@toAssetProduct.cheapestCond30
        override var country: String?
            get() = this@toAssetProduct.country
            set(value) {}
        override val customerType: String?
            get() = this@toAssetProduct.customerType
        override var dateFrom: String?
            get() = this@toAssetProduct.dateFrom
            set(value) {}
        override var dateTo: String?
            get() = this@toAssetProduct.dateTo
            set(value) {}
        override var detailAction: String?
            get() = this@toAssetProduct.detailAction
            set(value) {}
        override var detailAdditional: String?
            get() = this@toAssetProduct.detailAdditional
            set(value) {}
        override var detailDescription: String?
            get() = this@toAssetProduct.detailDescription
            set(value) {}
        override var detailImages: List<String>?
            get() = this@toAssetProduct.detailImages
            set(value) {}
        override var detailTitle: String?
            get() = this@toAssetProduct.detailTitle
            set(value) {}
        override var detailWGR: String?
            get() = this@toAssetProduct.detailWGR
            set(value) {}
        /**
         * Numeric values pass through unchanged, and a null in the source stays null rather than
         * becoming zero.
         */
        override var discount: Int?
            get() = this@toAssetProduct.discount
            set(value) {}
        override var formattedBasePrice: String?
            get() = this@toAssetProduct.formattedBasePrice
            set(value) {}
        override var formattedOldPrice: String?
            get() = this@toAssetProduct.formattedOldPrice
            set(value) {}
        override var formattedPrice: String?
            get() = this@toAssetProduct.formattedPrice
            set(value) {}
        override var infoLogos: List<String>?
            get() = this@toAssetProduct.infoLogos
            set(value) {}
        override var klNr: String?
            get() = this@toAssetProduct.klNr
            set(value) {}
        override var listImage: String?
            get() = this@toAssetProduct.listImage
            set(value) {}
        /**
         * Loyalty fields mirror the plain discount and price fields one to one, with no fallback
         * between them. A null loyaltyDiscount is not replaced by discount.
         */
        override var loyaltyDiscount: Int?
            get() = this@toAssetProduct.loyaltyDiscount
            set(value) {}
        override var loyaltyFormattedBasePrice: String?
            get() = this@toAssetProduct.loyaltyFormattedBasePrice
            set(value) {}
        override var loyaltyFormattedOldPrice: String?
            get() = this@toAssetProduct.loyaltyFormattedOldPrice
            set(value) {}
        override var loyaltyFormattedPrice: String?
            get() = this@toAssetProduct.loyaltyFormattedPrice
            set(value) {}
        /**
         * Unlike loyaltyFormattedOldPrice above, the raw old loyalty price is a val on the
         * interface. Both still read straight from the source.
         */
        override val loyaltyOldPrice: Double?
            get() = this@toAssetProduct.loyaltyOldPrice
        override var offerId: String?
            get() = this@toAssetProduct.offerId
            set(value) {}
        override val perishability: String?
            get() = this@toAssetProduct.perishability
        override val price: Double?
            get() = this@toAssetProduct.price
        override val priceComparisonProduct: Boolean?
            get() = this@toAssetProduct.priceComparisonProduct
        /**
         * A new ProductPricesAssets is built on every access, so two reads return distinct
         * instances, and changes made to one returned instance are not seen by the next read. The
         * result is never null even when the source has no prices, because each field comes from a
         * safe-call chain; if prices, alternative or a branch is null, the matching fields become
         * null. For example, a source whose prices.alternative.formatted is null but whose
         * unformatted branch is filled gives a formatted object with all eight fields null and an
         * unformatted object carrying the values.
         */
        override val prices: ProductPricesAssets
            get() = ProductPricesAssets(
                alternativePricesAssets = AlternativePriceAssets(
                    formatted = FormattedPriceAssets(
                        standard = this@toAssetProduct.prices?.alternative?.formatted?.standard,
                        old = this@toAssetProduct.prices?.alternative?.formatted?.old,
                        loyalty = this@toAssetProduct.prices?.alternative?.formatted?.loyalty,
                        loyaltyUnit = this@toAssetProduct.prices?.alternative?.formatted?.loyaltyUnit,
                        loyaltyOld = this@toAssetProduct.prices?.alternative?.formatted?.loyaltyOld,
                        loyaltyNormalUnit = this@toAssetProduct.prices?.alternative?.formatted?.loyaltyNormalUnit,
                        loyaltyBase = this@toAssetProduct.prices?.alternative?.formatted?.loyaltyBase,
                        base = this@toAssetProduct.prices?.alternative?.formatted?.base,
                    ),
                    unformatted = UnformattedPriceAssets(
                        standard = this@toAssetProduct.prices?.alternative?.unformatted?.standard,
                        old = this@toAssetProduct.prices?.alternative?.unformatted?.old,
                        loyalty = this@toAssetProduct.prices?.alternative?.unformatted?.loyalty,
                        loyaltyUnit = this@toAssetProduct.prices?.alternative?.unformatted?.loyaltyUnit,
                        loyaltyOld = this@toAssetProduct.prices?.alternative?.unformatted?.loyaltyOld,
                        loyaltyNormalUnit = this@toAssetProduct.prices?.alternative?.unformatted?.loyaltyNormalUnit,
                        loyaltyBase = this@toAssetProduct.prices?.alternative?.unformatted?.loyaltyBase,
                        base = this@toAssetProduct.prices?.alternative?.unformatted?.base,
                    ),
                ),
            )
        override val promotionMessage: String?
            get() = this@toAssetProduct.promotionMessage
        override val qualifiedForBonusBuy: Boolean?
            get() = this@toAssetProduct.qualifiedForBonusBuy
        /**
         * The same discard-on-write rule applies here. Code that assigns points to the returned
         * product and expects them to stick has to write to the source model instead.
         */
        override var requiredLoyaltyPoints: Int?
            get() = this@toAssetProduct.requiredLoyaltyPoints
            set(value) {}
        override var salesFrom: String?
            get() = this@toAssetProduct.salesFrom
            set(value) {}
        override var salesTo: String?
            get() = this@toAssetProduct.salesTo
            set(value) {}
        override var serviceCounter: String?
            get() = this@toAssetProduct.serviceCounter
            set(value) {}
        override val showEnergyDrinkLegalText: Boolean?
            get() = this@toAssetProduct.showEnergyDrinkLegalText
        override val showLegalText: Boolean?
            get() = this@toAssetProduct.showLegalText
        override val showPriceOnly: Boolean?
            get() = this@toAssetProduct.showPriceOnly
        override var subtitle: String?
            get() = this@toAssetProduct.subtitle
            set(value) {}
        override var title: String?
            get() = this@toAssetProduct.title
            set(value) {}
        override var transactionNo: String?
            get() = this@toAssetProduct.transactionNo
            set(value) {}
        override var unit: String?
            get() = this@toAssetProduct.unit
            set(value) {}
        /**
         * This is the last override. Adding an abstract member to the interface requires a
         * matching override in this object, or the object expression will not compile.
         */
        override var vendorLogos: List<String>?
            get() = this@toAssetProduct.vendorLogos
            set(value) {}
    }
}
