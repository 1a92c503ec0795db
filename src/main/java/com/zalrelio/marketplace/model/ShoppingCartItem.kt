/*
 * Models a shopping cart entry as one of two closed cases: an available offer with quantity,
 * pricing, shipping, rating and variant data, or an unavailable offer with only its shared display
 * fields and an offerId. Both cases pass the shared fields up to the base class, which picks
 * between the product image and an adult-content banner.
 */
package com.zalrelio.marketplace.model

import a1.o
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.network.dto.Money

/**
 * Sealed, so a `when` over an item only needs branches for Available and Unavailable.
 */
sealed class ShoppingCartItem(open val id: String
                              , open val name: String
                              , open val productImageUrl: String?
                              , open val sellerDetails: String
                              , open val shouldShowAdultImageBanner: Boolean) {

    data class Available(override val id: String
                         , override val name: String
                         , override val productImageUrl: String?
                         , override val sellerDetails: String
                         , override val shouldShowAdultImageBanner: Boolean
                         , val selectedQuantity: Int
                         , val deliveryDate: String
                         , val shouldShowDeliveryLabel: Boolean
                         , val referencePrice: Money?
                         , val price: Money
                         , val discountPercentage: String? = null
                         , val shippingCost: String
                         , val shipping: Money
                         , val stockAvailable: CharSequence? = null
                         , val energyLabels: List<EnergyLabel> = listOf()
                         , val productDataSheetUrl: String? = null
                         , val availableQuantity: Int
                         , val sellerId: String
                         , val usedProductLabel: String?
                         , val brand: String?
                         , val categories: List<String>
                         , val productId: String
                         , val offerId: String
                         , val ratingCount: Int?
                         , val ratingAverage: Float?
                         , val condition: Condition = Condition.NEW
                         , val variants: List<o<String, String>> = listOf()
                         , val lastCategoryId: Int) : ShoppingCartItem(id, name, productImageUrl, sellerDetails, shouldShowAdultImageBanner) {
        // Computed from price on each read rather than stored. Because these values sit outside
        // the constructor, the data class leaves them out of equals, hashCode and copy.
        val priceFormatted: String get() = price.formattedPrice()
        val referencePriceFormatted: String? get() = referencePrice?.formattedPrice()
        // With the default empty energyLabels list this is false, and the same goes for
        // hasVariants.
        val hasLabel: Boolean get() = energyLabels.isNotEmpty()
        val hasVariants: Boolean get() = variants.isNotEmpty()
    }

    /**
     * Has no price, quantity or shipping fields, so nothing cost-related can be read from an
     * unavailable entry.
     */
    data class Unavailable(override val id: String
                           , override val name: String
                           , override val productImageUrl: String?
                           , override val sellerDetails: String
                           , override val shouldShowAdultImageBanner: Boolean
                           , val offerId: String) : ShoppingCartItem(id, name, productImageUrl, sellerDetails, shouldShowAdultImageBanner)

    /**
     * Returns a drawable resource Int when the banner flag is set, and otherwise the image URL
     * String, which may be null. Callers must check the runtime type before loading it.
     */
    val productImageOrAdultBanner get(): Any? {
        return if (shouldShowAdultImageBanner) R.drawable.adult_banner_search else productImageUrl
    }
}
