/*
 * Models each row of a product search list as one sealed hierarchy: a total-count header, a
 * search-term header, product results and a loading footer. Each subclass passes its fixed Types
 * value to the base, so callers can branch on type. Visibility fields hold View.VISIBLE or
 * View.GONE, ready for views.
 */
package com.zalrelio.marketplace.model

import android.view.View
import androidx.annotation.Keep

sealed class ProductSearch(val type: Types) {

    data class ProductsHeader @JvmOverloads constructor (val total: Int = 0) : ProductSearch(Types.PRODUCT_HEADER)

    data class Header(
        val searchTerm: String = "",
        val alternateSearchTerm: String = ""
    ) : ProductSearch(Types.HEADER) {
        /**
         * Fixed at construction; the header shows only when the two terms differ, so equal terms
         * hide it.
         */
        val shouldShowHeader: Int = if (searchTerm != alternateSearchTerm) View.VISIBLE else View.GONE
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
        val labels: List<EnergyLabel> = listOf(),
        val productDataSheetUrl: String? = null,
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
         * Recomputed on each access, unlike the visibility value below.
         */
        val hasLabel: Boolean
            get() = labels.isNotEmpty()
        /**
         * Null, empty or whitespace-only packaging text hides the row.
         */
        val packagingInformationVisibility: Int = if (packagingInformation.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    object FooterLoading : ProductSearch(Types.LOADING)

    @Keep
    enum class Types {
        PRODUCT_HEADER, HEADER, RESULT, LOADING
    }
}
