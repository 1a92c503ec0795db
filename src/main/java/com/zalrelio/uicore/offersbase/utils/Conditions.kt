/*
 * Holds stateless rules that the offer screens use to decide how a product's prices, units,
 * discounts and labels should appear. Each rule reads fields of a Product, and some also read the
 * home StoreEntity or feature flags looked up from a Context. The base-price mappers call
 * doesBasePriceEurApply to get the alternative-currency text that they append.
 */
package com.zalrelio.uicore.offersbase.utils

import android.content.Context
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.store.StoreEntity
import java.util.Locale

class Conditions {
    companion object {

        private fun isBasePriceEmpty(product: Product): Boolean {
            // True only when both the loyalty and the regular formatted base prices are null or
            // blank.
            return product.loyaltyFormattedBasePrice.isNullOrBlank() && product.formattedBasePrice.isNullOrBlank()
        }

        private fun isPriceComparisonOrBonusBuy(product: Product): Boolean {
            return (product.priceComparisonProduct == true)
                    || (product.bonusbuy == true)
        }

        fun doesBasePriceEurApply(product: Product) : String? {
            // Returns text rather than a flag: the loyalty base price when the regular one is
            // blank, the regular one when the loyalty one is blank, otherwise both joined by a
            // slash, e.g. base "2,00 €/kg" and loyaltyBase "1,80 €/kg" give "2,00 €/kg/1,80 €/kg".
            // It can return null when both are missing.
            return if(product.prices?.alternative?.formatted?.base.isNullOrBlank())
                product.prices?.alternative?.formatted?.loyaltyBase
            else if (product.prices?.alternative?.formatted?.loyaltyBase.isNullOrBlank())
                product.prices?.alternative?.formatted?.base
            else product.prices?.alternative?.formatted?.base + "/" + product.prices?.alternative?.formatted?.loyaltyBase
        }

        fun doesPolishPriceLabelingApply(product: Product): Boolean {
            // showPriceOnly must equal false and the country code must be exactly "PL".
            return product.showPriceOnly == false && product.country == "PL"
        }

        fun hasDiscount(product: Product?): Boolean {
            return product != null && (
                    product.promotionMessage == "reducedPrice"
                            || product.promotionMessage == "halfPrice"
                            || (product.promotionMessage == "bonusbuy" && (product.discount ?: 0 > 0)))
        }

        fun hasSmallDiscount(product: Product, homeStore: StoreEntity): Boolean {
            // A discount of exactly 0, not a null one, marks a retail-price product.
            val isRetailPriceProduct = product.discount != null && product.discount == 0
            // Matches "uvp" anywhere in the old price text, ignoring case under the default
            // locale; a null old price counts as no match.
            val hasRetailPriceInOldPrice = product.formattedOldPrice?.lowercase(Locale.getDefault())?.contains("uvp") ?: false

            return isRetailPriceProduct || hasRetailPriceInOldPrice
                    || product.promotionMessage == "halfPrice" && !homeStore.showOldPriceWhenHalfPrice
                    || product.promotionMessage == "specialItems"
                    || homeStore.isKMO && product.promotionMessage == "specialOffer"
        }

        fun isSpecialPriceLogicBgEnabled(context: Context): Boolean {
            // Reads the flag from the features manager for the given context on every call.
            val featuresManager = FeaturesManager_.getInstance_(context)
            return featuresManager.isBulgariaSpecialPriceEnabled
        }

        fun isSpecialPriceLogicEnabled(context: Context): Boolean {
            val featuresManager = FeaturesManager_.getInstance_(context)
            return featuresManager.isPolandSpecialPriceEnabled
        }

        fun priceIsSameAsLoyaltyOldPrice(product: Product) : Boolean {
            // Plain equality, so this is also true when both values are null.
            return product.price == product.loyaltyOldPrice
        }

        fun shouldShowUnit(product: Product, isProductCardView: Boolean) : Boolean{
            return if (isProductCardView) {
                // On the card view the unit is hidden only for price-comparison or bonus-buy
                // products whose unit is blank or whose base price is present. For example, a
                // bonus-buy product with unit "kg" and base price "1,99 €/kg" hides it. Any other
                // product shows it, even with a blank unit.
                !((product.unit.isNullOrBlank() || !isBasePriceEmpty(product)) && isPriceComparisonOrBonusBuy(product))
            } else {
                !product.unit.isNullOrBlank()
            }
        }

        fun hasOldPrice(product: Product?): Boolean {
            // A null product or null old price gives false; a blank but non-empty string counts as
            // an old price.
            return product?.formattedOldPrice?.isEmpty() == false
        }

    }
}
