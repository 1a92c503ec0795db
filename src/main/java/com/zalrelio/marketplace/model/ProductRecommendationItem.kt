/*
 * Holds the display data for one recommended product card and derives view values from it. These
 * are the price passed to formattedPrice, an image source that is either a URL or an adult-banner
 * drawable, and how many lines the title may use.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.Money

data class ProductRecommendationItem(
    val name: String,
    val productImageUrl: String?,
    val shouldShowAdultImageBanner: Boolean = false,
    val referencePrice: String? = null,
    val price: Money?,
    val discountPercentage: String? = null,
    val shippingCost: String?,
    val energyLabels: List<EnergyLabel> = emptyList(),
    val legacyEnergyLabel: String = "",
    val legacyEnergyLabelUrl: String,
    val productDataSheet: String?,
    val usedProductLabel: String?,
    val brand: String?,
    val categories: List<String> = emptyList(),
    val productId: String,
    val averageRating: Float? = null,
    val numRatings: String? = null,
    val badge: String? = null,
    val packaging: String? = null,
    val basePrice: String? = null,
    var maxHeight: Int = R.dimen.recommendations_card_height
) {

    /**
     * Gives null when price is null; otherwise the formatting is left to formattedPrice.
     */
    fun getPriceFormatted() = price?.let { formattedPrice(it) }

    /**
     * Returns Any? because callers get a drawable resource id (Int) when the banner flag is set,
     * otherwise the URL String, which may be null.
     */
    fun getProductImageOrAdultBanner(): Any? = if (shouldShowAdultImageBanner) R.drawable.adult_banner_search else productImageUrl

    fun getTitleMaxLine(): Int {
        // Packaging takes priority: if it is non-empty, the title gets 1 line whatever basePrice
        // holds. Otherwise a non-empty basePrice gives 2 lines, and with both null or empty the
        // title gets 3.
        return if (packaging.isNullOrEmpty()) if (basePrice.isNullOrEmpty()) 3 else 2 else 1
    }
}
