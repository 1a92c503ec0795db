/*
 * Models each section of a product screen as one subclass of a sealed class, and each passes a
 * fixed Types value to the base so callers can branch on `type` or on the subclass. Sections with
 * data are data classes whose visibility and boolean flags are computed once at construction from
 * their own constructor fields, and they are recomputed on copy(). Sections without data are
 * objects. Recommendations nests its own sealed pair, so both its loading and content states carry
 * the RECOMMENDATIONS tag.
 */
package com.zalrelio.marketplace.model

import android.os.Bundle
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.annotation.Keep
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.model.PdpSection.Types.BUYBOX
import com.zalrelio.marketplace.model.PdpSection.Types.CUSTOMER_RATINGS
import com.zalrelio.marketplace.model.PdpSection.Types.DESCRIPTION
import com.zalrelio.marketplace.model.PdpSection.Types.ENERGY_LABELS
import com.zalrelio.marketplace.model.PdpSection.Types.HEADER
import com.zalrelio.marketplace.model.PdpSection.Types.KLARNA_INFORMATION
import com.zalrelio.marketplace.model.PdpSection.Types.OFFERS
import com.zalrelio.marketplace.model.PdpSection.Types.PACKAGING
import com.zalrelio.marketplace.model.PdpSection.Types.RECOMMENDATIONS
import com.zalrelio.marketplace.model.PdpSection.Types.UNAVAILABLE_PRODUCT
import com.zalrelio.marketplace.model.PdpSection.Types.VARIANTS
import com.zalrelio.marketplace.network.dto.Brand
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.network.dto.Rating
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem

sealed class PdpSection(val type: Types) {

    object ProductUnavailableMessage : PdpSection(UNAVAILABLE_PRODUCT)

    object PackagingInfo : PdpSection(PACKAGING)

    data class KlarnaInformation(val infoText: String) : PdpSection(KLARNA_INFORMATION)

    @Keep
    enum class Types {
        HEADER,
        BUYBOX,
        PACKAGING,
        KLARNA_INFORMATION,
        OFFERS,
        DESCRIPTION,
        UNAVAILABLE_PRODUCT,
        VARIANTS,
        ENERGY_LABELS,
        CUSTOMER_RATINGS,
        RECOMMENDATIONS,
    }

    data class Header(
        val productId: String,
        val title: String? = null,
        val brand: Brand?,
        val categories: List<String>,
        val averageRating: Float? = null,
        val numRatings: Int? = null,
        val imageGallery: List<String>,
        val brandImageUrl: String? = null,
        val showElevation: Boolean = true,
        val showAdultImageWarning: Boolean = false,
        val frontendUrl: String?,
        val badge: String? = null,
    ) :
        PdpSection(HEADER) {
        // Either the brand logo or the brand name is shown, depending on whether a logo URL exists
        val brandLogoVisibility = if (brandImageUrl.isNullOrBlank()) INVISIBLE else VISIBLE
        /**
         * Exactly one of the two views is VISIBLE at a time. INVISIBLE still keeps the hidden
         * view's space in the layout. A whitespace-only URL such as " " counts as missing.
         */
        val brandNameVisibility = if (brandImageUrl.isNullOrBlank()) VISIBLE else INVISIBLE
        /**
         * This is null when brand is null.
         */
        val brandName = brand?.text
    }

    data class Buybox(
        val productId: String,
        val price: BuyBoxPrice,
        val shipping: BuyBoxShipping,
        val seller: BuyBoxSeller,
        val amountAvailable: Int,
        val packagingInformation: String?,
        val showAgeRestrictionMessage: Boolean,
        var amountSelected: Int = 1,
        val energyLabels: List<EnergyLabel>,
        val productDataSheet: String?,
        val lowAmountWarning: String?,
        val condition: Condition,
        val note: String?,
        val offerId: String?,
        val isWishlistButtonChecked: Boolean,
        val lastCategoryId: Int,
        val returnInfo: String?,
        val conditionItem: ConditionItem?,
        val buyboxBanner: String?,
        val fbkType: FbkType,
        val zipCode: String,
    ) :
        PdpSection(BUYBOX) {
        /**
         * These flags are body properties, so data-class equals, hashCode and copy ignore them.
         * None of them reads the mutable amountSelected, so changing it leaves them as they were.
         */
        val basePriceVisible = !price.basePrice.isNullOrBlank()
        val referencePriceVisible = !price.referencePrice.isNullOrBlank()
        val packagingInformationVisible = !packagingInformation.isNullOrBlank()
        /**
         * Only null hides the discount, so a discountPercentage of 0 still counts as visible.
         */
        val discountVisibility = price.discountPercentage != null
        /**
         * Unlike the price checks, this uses isNullOrEmpty, so a whitespace-only warning such as "
         * " still shows.
         */
        val showLowAmountWarning = !lowAmountWarning.isNullOrEmpty()
        /**
         * One label gives false and two give true. An empty list also gives false.
         */
        val hasMultipleEnergies = energyLabels.size > 1
        val showOldProductLabel = conditionItem != null
        /**
         * Only null hides the banner, so an empty string still counts as visible.
         */
        val buyboxBannerVisible = buyboxBanner != null
        /**
         * zipCode is non-null, so this is false only for "". A value such as " " counts as
         * available.
         */
        val zipCodeAvailable = zipCode.isNotEmpty()
    }

    data class EnergyLabels(
        val energyLabels: List<EnergyLabel> = emptyList(),
        val productDataSheetUrl: String? = null
    ) : PdpSection(ENERGY_LABELS) {
        /**
         * The default empty list gives false, so the section exists but reports no label.
         */
        val hasLabel = energyLabels.isNotEmpty()
    }

    data class CustomerRatings(
        val productID: String,
        val averageRating: Float,
        val ratingText: String? = null,
        val total: Int = 0,
        val totalReviews: String? = null,
        val reviewsAvailable: Boolean = false,
    ) : PdpSection(CUSTOMER_RATINGS)

    data class Offers(
        val id: String,
        val title: String,
        val rating: Rating,
        val imageUrl: String,
        val newProductsTitle: String,
        val usedProductsTitle: String,
        val categoryId: Int,
        val offerId: String?,
        val brand: Brand?,
        val categories: List<String>,
    ) :
        PdpSection(OFFERS)

    data class Description(
        val description: String,
        val bundle: Bundle,
        val actionId: Int,
        val screenName: String,
    ) :
        PdpSection(DESCRIPTION)

    data class ProductVariantGroup(
        val title: String? = null,
        val selectedVariant: String? = null,
        val variants: List<PdpProductVariant> = emptyList(),
        val isBottom: Boolean = false,
    ) : PdpSection(VARIANTS)

    /**
     * The private constructor lets only the classes nested here extend it. Content and Loading are
     * therefore the only two states.
     */
    sealed class Recommendations private constructor() : PdpSection(RECOMMENDATIONS) {
        data class Content(
            val items: List<RecommendationUiItem>,
            val title: String,
            val listName: String,
            val label: String,
            val recommendationType: Recommendation.Type
        ) : Recommendations() {
            /**
             * Only the SPONSORED recommendation type shows the subtitle. Every other type hides
             * it.
             */
            fun isSubtitleVisible() = recommendationType == Recommendation.Type.SPONSORED
        }

        /**
         * Holds the recommendations slot with no data until Content replaces it.
         */
        object Loading : Recommendations()
    }
}
