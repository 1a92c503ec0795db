/*
 * Pure predicates and label helpers over a Product that decide which price, discount and unit
 * elements apply, some also asking StoreDataCacheFacade about the current store. No function keeps
 * state; each one reads only its arguments.
 */
package com.zalrelio.ui.offerbase.utils

import com.zalrelio.assets.OfferPromotion
import com.zalrelio.assets.Product
import com.zalrelio.ui.facade.StoreDataCacheFacade
import java.util.Locale

/**
 * Conditional checks on [Product] used throughout the offerbase module.
 */
class Conditions {

    companion object {

        const val POLISH_DISCOUNT_THRESHOLD = 5
        const val CZ_SPECIAL_ITEM_DISCOUNT_THRESHOLD = 15

        /**
         * True only when showPriceOnly is exactly false, so a null value does not count, and the
         * country is "PL".
         */
        fun doesPolishPriceLabelingApply(product: Product): Boolean {
            return (product.showPriceOnly == false && product.country == "PL")
        }

        /**
         * Label from the alternative price: base and loyalty base joined by "/" when both are set,
         * otherwise the one of them that is set.
         */
        fun doesBasePriceEurApply(product: Product): String? {
            // When both are blank, the first branch returns loyaltyBase as it is, which may be
            // null or blank. For example, base "1,99" with loyaltyBase "1,49" gives "1,99/1,49".
            // The else branch runs only when both are non-blank, so no "null" text gets joined.
            val priceLabel = when {
                product.prices?.alternativePrice?.formattedPrice?.base.isNullOrBlank() -> {
                    product.prices?.alternativePrice?.formattedPrice?.loyaltyBase
                }
                product.prices?.alternativePrice?.formattedPrice?.loyaltyBase.isNullOrBlank() -> {
                    product.prices?.alternativePrice?.formattedPrice?.base
                }
                else -> product.prices?.alternativePrice?.formattedPrice?.base + "/" + product.prices?.alternativePrice?.formattedPrice?.loyaltyBase
            }
            return priceLabel
        }

        fun is3PriceLogic(product: Product): Boolean {
            return product.loyaltyFormattedPrice != null
                    && product.formattedPrice != null
                    && product.bonusbuy == true
        }

        /**
         * Uses ==, so two null prices also count as the same.
         */
        fun priceIsSameAsLoyaltyOldPrice(product: Product) = product.price == product.loyaltyOldPrice

        fun czWithSpecialItemsPromotion(product: Product, storeDataCacheFacade: StoreDataCacheFacade) = storeDataCacheFacade.isCzechStore() && product.promotionMessage == OfferPromotion.SPECIAL_ITEMS.id

        /**
         * On a non-card view only a non-blank unit matters. On a card, a set unit with both base
         * prices blank is shown; otherwise price-comparison and bonus-buy products hide it, and
         * every other card shows it, even when the unit is blank.
         */
        fun shouldShowUnit(product: Product, isProductCardView: Boolean): Boolean {
            return when {
                !isProductCardView -> !product.unit.isNullOrBlank()
                !product.unit.isNullOrBlank() && isBasePriceEmpty(product) -> true
                isPriceComparisonOrBonusBuy(product) -> false
                else -> true
            }
        }

        fun hasOldPrice(product: Product?): Boolean {
            return product?.formattedOldPrice.isNullOrEmpty().not()
        }

        /**
         * A null product gives false; a bonus buy counts only with a discount above zero, and a
         * null discount is read as 0.
         */
        fun hasDiscount(product: Product?): Boolean {
            with(product) {
                return this != null
                        && (promotionMessage == OfferPromotion.DISCOUNT.id || promotionMessage == OfferPromotion.DISCOUNT_50.id
                        || (this.bonusbuy == true && (this.discount ?: 0) > 0))
            }
        }

        /**
         * Any one condition is enough. The discount must be exactly 0, so a null discount fails
         * that test, and the "uvp" prefix check ignores case.
         */
        fun hasSmallDiscount(item: Product, storeDataCacheFacade: StoreDataCacheFacade): Boolean {
            return item.discount == 0 ||
                    item.formattedOldPrice?.lowercase(Locale.getDefault())?.startsWith("uvp") == true ||
                    (item.promotionMessage == OfferPromotion.DISCOUNT_50.id && !storeDataCacheFacade.showOldPriceWhenHalfPrice) ||
                    item.promotionMessage == OfferPromotion.SPECIAL_ITEMS.id ||
                    (storeDataCacheFacade.isKMO() && item.promotionMessage == OfferPromotion.SPECIAL_OFFER.id)
        }

        fun isPolishOfferPerishable(product: Product): Boolean {
            // Matches "B" anywhere in the string; a null perishability gives false.
            return product.perishability?.contains("B") == true
        }

        /**
         * Compares the exact text, so "-4%" gives true but "-4 %" or "4%" give false.
         */
        fun polishIsPriceBelowThreshold(discount: String): Boolean {
            return discount == "-0%" || discount == "-1%" || discount == "-2%"
                    || discount == "-3%" || discount == "-4%"
        }

        private fun isPriceComparisonOrBonusBuy(product: Product): Boolean {
            return product.priceComparisonProduct == true ||
                    product.bonusbuy == true
        }

        private fun isBasePriceEmpty(product: Product): Boolean {
            return product.loyaltyFormattedBasePrice.isNullOrBlank() &&
                    product.formattedBasePrice.isNullOrBlank()
        }
    }
}
