/*
 * Models the rows of a wishlist list as a sealed hierarchy: a header carrying a total, an
 * unavailable offer and an available offer. Each subclass passes one fixed Types tag to the base
 * constructor, so code can switch on type. Available adds computed getters that format prices and
 * choose an image source.
 */
package com.zalrelio.marketplace.wishlist.model

import androidx.annotation.Keep
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.model.EnergyLabel
import com.zalrelio.marketplace.model.formattedPrice
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.network.dto.Money

sealed class WishlistItems(val type: Types) {

    /**
     * Kept from code shrinking so the constant names survive at runtime.
     */
    @Keep
    enum class Types {
        HEADER,
        AVAILABLE,
        UNAVAILABLE
    }

    data class HEADER(val total: Int) : WishlistItems(Types.HEADER)

    data class Unavailable(
        val offerId: String,
        val name: String,
        val productImageUrl: String?,
        val sellerDetails: String,
        val shouldShowAdultImageBanner: Boolean = false
    ) : WishlistItems(Types.UNAVAILABLE)

    data class Available(
        val offerId: String,
        val name: String,
        val productImageUrl: String?,
        val sellerDetails: String,
        val shouldShowAdultImageBanner: Boolean = false,
        val deliveryDate: String,
        val shouldShowDeliveryLabel: Boolean,
        val referencePrice: Money?,
        val price: Money,
        val discountPercentage: String? = null,
        val shipping: Money,
        val shippingCost: String,
        val stockAvailable: CharSequence? = null,
        val energyLabels: List<EnergyLabel> = emptyList(),
        val productDataSheetUrl: String? = null,
        val availableQuantity: Int,
        val sellerId: String,
        val usedProductLabel: String?,
        val brand: String?,
        val categories: List<String> = emptyList(),
        val productId: String,
        val averageRating: Float? = null,
        val numRatings: Int? = null,
        val condition: Condition = Condition.NEW,
        val lastCategoryId: Int? = null
    ) : WishlistItems(Types.AVAILABLE) {

        /**
         * True when at least one energy label is present; the list defaults to empty, so this is
         * false unless labels are passed.
         */
        val hasLabel: Boolean
            get() = energyLabels.isNotEmpty()

        val priceFormatted: String
            get() = price.formattedPrice()

        /**
         * Yields either a drawable resource Int or the nullable URL String, hence Any?; when the
         * flag is set, the banner replaces the URL.
         */
        val productImageOrAdultBanner: Any?
            get() = if (shouldShowAdultImageBanner) R.drawable.adult_banner_search else productImageUrl

        /**
         * Null when referencePrice is null; like the other getters, it reformats on every read
         * rather than caching.
         */
        val referencePriceFormatted: String?
            get() = referencePrice?.formattedPrice()
    }
}
