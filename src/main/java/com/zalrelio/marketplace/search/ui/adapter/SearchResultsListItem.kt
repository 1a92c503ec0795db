/*
 * Models the rows of a search results list as a sealed hierarchy in which every row hands one
 * Types value to the base constructor, exposed as type. Header, chip and loading rows have fixed
 * types, while a product row takes its type from its gridTypes string. Result also works out its
 * packaging visibility and seller label string once, at construction.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.model.EnergyLabel
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.search.ui.adapter.chip.FilterChipItem

sealed class SearchResultsListItem(val type: Types) {

    object FooterLoading : SearchResultsListItem(Types.LOADING)
    /**
     * total defaults to 0 when no count is passed.
     */
    data class ProductsHeader(
        val total: Int = 0,
    ) : SearchResultsListItem(Types.PRODUCT_HEADER)

    data class FilterChip(val chips: List<FilterChipItem>) : SearchResultsListItem(Types.CHIPS)

    /**
     * The type comes from gridTypes.asViewType(), so one Result class can produce different Types
     * values. enableAddToWishlist is a constructor var, so changing it also changes equals and
     * hashCode.
     */
    data class Result(
        val productId: String? = null,
        val offerId: String? = null,
        val name: String? = null,
        val averageRating: Float? = null,
        val referencePrice: String? = null,
        val price: String? = null,
        val basePrice: String? = null,
        val discountPercentage: String? = null,
        val showDiscount: Boolean = false,
        val shippingCost: String? = null,
        val labels: List<EnergyLabel> = emptyList(),
        val productDataSheetUrl: String? = null,
        val badge: String? = null,
        val sponsored: Boolean = false,
        val variantsDescription: String? = null,
        val showAdultImageBanner: Boolean = false,
        val productImageUrl: String? = null,
        val numRatings: String? = null,
        val showRating: Boolean = false,
        val showUsedProductInfo: Boolean = false,
        val showReferencePrice: Boolean = true,
        val packagingInformation: String? = null,
        val brand: String?,
        val categories: List<String> = emptyList(),
        val shippingPrice: Float? = null,
        @ColorRes val shippingPriceColor: Int,
        val shippingPriceFont: Int,
        val uvpPrice: Float? = null,
        val condition: Condition? = Condition.NEW,
        val value: Float? = null,
        var enableAddToWishlist: Boolean = false,
        val gridTypes: String?=null,
        val deliveryText: String? = null,
        val fbkType: FbkType,
        val deliveryDuration: String?,
        val isNextDayDelivery: Boolean?,
        val zipCode: String,
        val locationId: String? = null,
        val cpc: Float? = null,
        val mabayaTrackingData : MabayaTrackingData?,
        val currency: String,
        ) : SearchResultsListItem(gridTypes.asViewType()) {

        // Null, empty or whitespace-only text gives GONE, so packagingInformation "  " hides the
        // row.
        val packagingInformationVisibility: Int = if (packagingInformation.isNullOrBlank()) View.GONE else View.VISIBLE
        // DIRECT_SELLER gets the direct sales title, and every other value, NONE included, gets
        // the fbk label string.
        val fbkLabel = when (fbkType) {
            FbkType.DIRECT_SELLER -> R.string.mp_seller_direct_sales_title
            else -> R.string.mp_fbk_label
        }

        val hasLabel: Boolean
            get() = labels.isNotEmpty()

        // True for any fbkType except NONE, so DIRECT_SELLER counts as well.
        fun isFBKOrDirectSellerProduct(): Boolean = fbkType != FbkType.NONE

    }

    /**
     * There are six constants. FilterChip, ProductsHeader and FooterLoading use CHIPS,
     * PRODUCT_HEADER and LOADING, and Result uses whatever asViewType returns.
     */
    @Keep
    enum class Types { CHIPS, PRODUCT_HEADER, RESULT_LIST, RESULT_FASHION, RESULT_GRID, LOADING }
}
