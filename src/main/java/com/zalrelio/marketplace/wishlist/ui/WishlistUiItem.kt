/*
 * Models the rows of a wishlist screen as a closed set of immutable items: a header with a count,
 * an available offer with price, delivery, seller and product details, and an unavailable offer
 * with only identity, image and seller text. Each subclass passes its own Types constant to the
 * superclass, so type always matches the concrete class.
 */
package com.zalrelio.marketplace.wishlist.ui

import androidx.annotation.ColorRes
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.common.product.ProductImage
import com.zalrelio.marketplace.model.EnergyLabel
import com.zalrelio.marketplace.network.dto.Condition

sealed class WishlistUiItem(val type: Types) {
    /**
     * One constant per subclass; ordinals run HEADER 0, AVAILABLE 1, UNAVAILABLE 2.
     */
    enum class Types {
        HEADER,
        AVAILABLE,
        UNAVAILABLE
    }
    data class HEADER(
        val total: Int
    ) : WishlistUiItem(Types.HEADER)

    /**
     * Prices come as display strings paired with numeric amounts; omitted arguments default to
     * condition NEW and no energy labels.
     */
    data class Available(
        val offerId: String,
        val name: String,
        val productImage: ProductImage,
        val sellerDetails: String,
        val deliveryDate: String,
        val shouldShowDeliveryLabel: Boolean,
        val referencePrice: String?,
        val referencePriceAmount: Float?,
        val price: String,
        val priceAmount: Float,
        val discountPercentage: String? = null,
        val shipping: Price,
        val shippingCost: String,
        val stockAvailable: CharSequence? = null,
        val energyLabels:List<EnergyLabel> = emptyList(),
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
        val lastCategoryId: Int? = null,
        val badge: String?,
        val fbkType: FbkType,
        val deliveryDuration:String?,

        @ColorRes val shippingInfoColor:Int,
        val currency: String
    ) : WishlistUiItem(Types.AVAILABLE) {
        /**
         * Computed on each read, so an empty energyLabels list gives false.
         */
        val hasLabel:Boolean
            get() = energyLabels.isNotEmpty()
    }

    data class Unavailable(
        val offerId: String,
        val name: String,
        val productImage: ProductImage,
        val sellerDetails: String
    ) : WishlistUiItem(Types.UNAVAILABLE)
}
