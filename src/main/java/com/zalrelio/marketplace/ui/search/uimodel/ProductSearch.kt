/*
 * Models each row of a product search list as one sealed type whose subclasses pass a fixed Types
 * tag to the base constructor, so callers can branch on either the tag or the subclass. Header and
 * Result work out View visibility values from their own fields once, when they are built.
 */
package com.zalrelio.marketplace.ui.search.uimodel

import android.view.View
import androidx.annotation.Keep

/**
 * Sealed class to model products search
 */
sealed class ProductSearch(val type: Types) {
    data class ProductsHeader(val total: Int = 0) : ProductSearch(Types.PRODUCT_HEADER)

    data class Header(
        val searchTerm: String = "",
        val alternateSearchTerm: String = ""
    ) : ProductSearch(Types.HEADER) {
        /**
         * Equal terms hide the header, so "lamp" and "lamp" give GONE while "lamp" and "lamps"
         * give VISIBLE.
         */
        val shouldShowHeader = if (searchTerm == alternateSearchTerm) View.GONE else View.VISIBLE
    }

    data class Result(
        val productId: String? = null,
        val name: String? = null,
        val averageRating: Float? = null,
        val referencePrice: String? = null,
        val price: String? = null,
        val basePrice: String? = null,
        val discountPercentage: String? = null,
        val showDiscount: Boolean = false,
        val shippingCost: String? = null,
        val energyLabelInfo1: String? = null,
        val energyLabelInfo2: String? = null,
        val badge: String? = null,
        val variantsDescription: String? = null,
        val showAdultImageBanner: Boolean = false,
        val productImageUrl: String? = null,
        val numRatings: String? = null,
        val showRating: Boolean = false,
        val showUsedProductInfo: Boolean = false,
        val showReferencePrice: Boolean = true,
        val packagingInformation: String? = null
    ) : ProductSearch(Types.RESULT) {
        /**
         * Null, empty or whitespace-only packaging text gives GONE, so no blank packaging line is
         * shown.
         */
        val packagingInformationVisibility =
            if (packagingInformation.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * One shared instance, so every loading footer is the same object.
     */
    object FooterLoading : ProductSearch(Types.LOADING)

    @Keep
    enum class Types {
        PRODUCT_HEADER, HEADER, RESULT, LOADING
    }
}
