/*
 * Models a cart entry for display in one of two shapes. The first is a purchasable item that
 * carries formatted text next to numeric amounts, plus shipping, stock, seller, rating and variant
 * data. The second is an unavailable item reduced to identity fields and its offer id. Both extend
 * a sealed base that holds the shared id, name, image and seller text, so an exhaustive `when`
 * covers exactly these two cases.
 */
package com.zalrelio.marketplace.cart.ui

import androidx.annotation.ColorRes
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.product.ProductImage
import com.zalrelio.marketplace.model.EnergyLabel
import com.zalrelio.marketplace.network.dto.Condition

sealed class CartItemUi(
    open val id: String,
    open val name: String,
    open val productImage: ProductImage,
    open val sellerDetails: String
) {

    /**
     * Price, reference price and shipping each come as display text plus a Float amount. Being a
     * data class, equality compares every constructor field.
     */
    data class Available(
        override val id: String,
        override val name: String,
        override val productImage: ProductImage,
        override val sellerDetails: String,
        val shipping: CartItemShipping,
        val selectedQuantity: Int,
        val referencePrice: String?,
        val referencePriceAmount: Float?,
        val price: String,
        val priceAmount: Float,
        val discountPercentage: String? = null,
        val shippingCost: String,
        val shippingAmount: Float,
        val stockAvailable: CharSequence? = null,
        val energyLabels: List<EnergyLabel> = listOf(),
        val productDataSheetUrl: String? = null,
        val availableQuantity: Int,
        val sellerId: String,
        val usedProductLabel: String?,
        val brand: String?,
        val categories: List<String>,
        val productId: String,
        val offerId: String,
        val ratingCount: Int?,
        val ratingAverage: Float?,
        val condition: Condition = Condition.NEW,
        val variants: List<Pair<String, String>> = listOf(),
        val lastCategoryId: Int,
        val badge: String?,
        val fbkType: FbkType,
        val zipCode: String,
        @ColorRes val shippingInfoColor: Int,
        val currency: String
    ) : CartItemUi(id, name, productImage, sellerDetails) {
        /**
         * Computed on each access rather than stored, so it never takes part in equals or copy.
         */
        val hasLabel: Boolean
            get() = energyLabels.isNotEmpty()
        val hasVariants: Boolean
            get() = variants.isNotEmpty()
    }

    /**
     * This case has no price, quantity or shipping fields, so any code that reads those must first
     * check for Available.
     */
    data class Unavailable(
        override val id: String,
        override val name: String,
        override val productImage: ProductImage,
        override val sellerDetails: String,
        val offerId: String
    ) : CartItemUi(id, name, productImage, sellerDetails)
}
