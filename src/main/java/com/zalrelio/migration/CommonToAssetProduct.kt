/*
 * Wraps a possibly null common-model product in an object that implements the asset Product
 * interface, so code that works with asset products can read it without copying its data. Each
 * property getter reads the captured source through a safe call, so values are read from the
 * source at each access, and a null receiver makes every scalar, string and list property null.
 * The nested price structure is rebuilt from the source's alternative formatted and unformatted
 * values each time prices is read. The interface's setters have empty bodies, so calling them does
 * not change what the getters return.
 */
package com.zalrelio.migration

import com.zalrelio.assets.Product
import com.zalrelio.assets.price.AlternativePriceAssets
import com.zalrelio.assets.price.FormattedPriceAssets
import com.zalrelio.assets.price.ProductPricesAssets
import com.zalrelio.assets.price.UnformattedPriceAssets

/**
 * Mapping function to map the common product model to the asset product model.
 */
fun com.zalrelio.common.model.Product?.commonToAssetProduct(): Product {
    // Inside the object expression below, this refers to the anonymous Product, so the receiver is
    // captured under its own name for the getters to reach.
    val commonProduct = this

    // A new anonymous object is created on each call. It holds only a reference to the source, so
    // two wrappers of the same product read the same data but are distinct objects.
    return object: Product {

        /**
         * Like every simple getter below, this uses ?. so a null source yields null instead of
         * throwing. None of them substitutes a default value.
         */
        override val listImage: String?
            get() = commonProduct?.listImage

        override val title: String?
            get() = commonProduct?.title

        override val subtitle: String?
            get() = commonProduct?.subtitle

        override val price: Double?
            get() = commonProduct?.price

        override val discount: Int?
            get() = commonProduct?.discount

        override val cheapestCond30: String?
            get() = commonProduct?.cheapestCond30

        override val detailAction: String?
            get() = commonProduct?.detailAction

        override val detailAdditional: String?
            get() = commonProduct?.detailAdditional

        override val detailDescription: String?
            get() = commonProduct?.detailDescription

        override val detailImages: List<String>?
            get() = commonProduct?.detailImages

        override val detailTitle: String?
            get() = commonProduct?.detailTitle

        override val detailWGR: String?
            get() = commonProduct?.detailWGR

        override val country: String?
            get() = commonProduct?.country

        override val klNr: String?
            get() = commonProduct?.klNr

        override val perishability: String?
            get() = commonProduct?.perishability

        override val requiredLoyaltyPoints: Int?
            get() = commonProduct?.requiredLoyaltyPoints

        override val unit: String?
            get() = commonProduct?.unit

        override val bonusbuy: Boolean?
            get() = commonProduct?.bonusbuy

        override val priceComparisonProduct: Boolean?
            get() = commonProduct?.priceComparisonProduct

        override val qualifiedForBonusBuy: Boolean?
            get() = commonProduct?.qualifiedForBonusBuy

        override val bbyMessage: List<String>?
            get() = commonProduct?.bbyMessage

        override val promotionMessage: String?
            get() = commonProduct?.promotionMessage

        override val campaignLogos: List<String>?
            get() = commonProduct?.campaignLogos

        override val vendorLogos: List<String>?
            get() = commonProduct?.vendorLogos

        override val infoLogos: List<String>?
            get() = commonProduct?.infoLogos


        /**
         * These formatted-price strings come from top-level fields of the source. They are
         * separate from the alternative values nested under prices below.
         */
        override val formattedOldPrice: String?
            get() = commonProduct?.formattedOldPrice

        override val formattedPrice: String?
            get() = commonProduct?.formattedPrice

        override val formattedBasePrice: String?
            get() = commonProduct?.formattedBasePrice

        override val loyaltyFormattedOldPrice: String?
            get() = commonProduct?.loyaltyFormattedOldPrice

        override val loyaltyFormattedPrice: String?
            get() = commonProduct?.loyaltyFormattedPrice

        override val loyaltyFormattedBasePrice: String?
            get() = commonProduct?.loyaltyFormattedBasePrice


        override val dateFrom: String?
            get() = commonProduct?.dateFrom

        override val dateTo: String?
            get() = commonProduct?.dateTo

        override val salesFrom: String?
            get() = commonProduct?.salesFrom

        override val salesTo: String?
            get() = commonProduct?.salesTo

        override val showLegalText: Boolean?
            get() = commonProduct?.showLegalText

        override val showEnergyDrinkLegalText: Boolean?
            get() = commonProduct?.showEnergyDrinkLegalText

        override val loyaltyDiscount: Int?
            get() = commonProduct?.loyaltyDiscount

        override val loyaltyOldPrice: Double?
            get() = commonProduct?.loyaltyOldPrice

        override val showPriceOnly: Boolean?
            get() = commonProduct?.showPriceOnly

        override val customerType: String?
            get() = commonProduct?.customerType

        override val transactionNo: String?
            get() = commonProduct?.transactionNo

        override val serviceCounter: String?
            get() = commonProduct?.serviceCounter

        /**
         * Unlike the other properties, this one is non-null. Even with a null source it returns a
         * ProductPricesAssets whose eight formatted and eight unformatted entries are all null.
         * Each read builds new instances, so reading prices twice returns different objects. A
         * missing link anywhere in the chain prices, alternative, formatted or unformatted turns
         * the arguments that depend on that link into null.
         */
        override val prices: ProductPricesAssets
            get() = ProductPricesAssets(
                    AlternativePriceAssets(
                            FormattedPriceAssets(
                                    commonProduct?.prices?.alternative?.formatted?.standard,
                                    commonProduct?.prices?.alternative?.formatted?.old,
                                    commonProduct?.prices?.alternative?.formatted?.loyalty,
                                    commonProduct?.prices?.alternative?.formatted?.loyaltyUnit,
                                    commonProduct?.prices?.alternative?.formatted?.loyaltyOld,
                                    commonProduct?.prices?.alternative?.formatted?.loyaltyNormalUnit,
                                    commonProduct?.prices?.alternative?.formatted?.loyaltyBase,
                                    commonProduct?.prices?.alternative?.formatted?.base
                            ),
                            UnformattedPriceAssets(
                                    commonProduct?.prices?.alternative?.unformatted?.standard,
                                    commonProduct?.prices?.alternative?.unformatted?.old,
                                    commonProduct?.prices?.alternative?.unformatted?.loyalty,
                                    commonProduct?.prices?.alternative?.unformatted?.loyaltyUnit,
                                    commonProduct?.prices?.alternative?.unformatted?.loyaltyOld,
                                    commonProduct?.prices?.alternative?.unformatted?.loyaltyNormalUnit,
                                    commonProduct?.prices?.alternative?.unformatted?.loyaltyBase,
                                    commonProduct?.prices?.alternative?.unformatted?.base
                            )
                    )
            )

        /**
         * Read like the other simple properties. Its setter further down also discards its
         * argument.
         */
        override val offerId: String?
            get() = commonProduct?.offerId

        /**
         * This setter and every setter below it have an empty body. The value passed in is dropped
         * and nothing is stored, so the matching getter keeps returning the source's value.
         */
        override fun setVendorLogos(values: List<String>?) {
        }

        override fun setCampaignLogos(values: List<String>?) {
        }

        override fun setBbyMessage(values: List<String>?) {
        }

        override fun setInfoLogos(values: List<String>?) {
        }

        override fun setDetailImages(values: List<String>?) {
        }

        override fun setListImage(values: String?) {
        }

        override fun setSubtitle(values: String?) {
        }

        override fun setTitle(values: String?) {
        }

        override fun setFormattedOldPrice(values: String?) {
        }

        override fun setFormattedPrice(values: String?) {
        }

        override fun setFormattedBasePrice(values: String?) {
        }

        override fun setLoyaltyFormattedOldPrice(values: String?) {
        }

        override fun setLoyaltyFormattedPrice(values: String?) {
        }

        override fun setLoyaltyFormattedBasePrice(values: String?) {
        }

        override fun setDiscount(values: Int?) {
        }

        override fun setDetailWGR(values: String?) {
        }

        override fun setDateFrom(values: String?) {
        }

        override fun setDateTo(values: String?) {
        }

        override fun setLoyaltyDiscount(values: Int?) {
        }

        override fun setSalesFrom(values: String?) {
        }

        override fun setSalesTo(values: String?) {
        }

        override fun setRequiredLoyaltyPoints(values: Int?) {
        }

        override fun setDetailDescription(values: String?) {
        }

        override fun setDetailAdditional(values: String?) {
        }

        override fun setDetailTitle(values: String?) {
        }

        override fun setKlNr(values: String?) {
        }

        /**
         * Its parameter is named value rather than values, unlike the other setters. The body is
         * still empty, so it has the same effect as the others.
         */
        override fun setOfferId(value: String?) {
        }

        override fun setTransactionNo(values: String?) {
        }

        override fun setServiceCounter(values: String?) {
        }

        override fun setDetailAction(values: String?) {
        }

        override fun setUnit(values: String?) {
        }

        override fun setCountry(values: String?) {
        }
    }

}
