/*
 * Maps one checkout item from the response to a CheckoutItem. It combines product details with a
 * mapped offer, an fbk type, category data and a shipping model built for the given zip code. The
 * fbk type and the offer are each computed once and reused for both the item and its shipping, so
 * the two always match.
 */
package com.zalrelio.marketplace.checkout.data

import com.zalrelio.marketplace.cart.ui.CartShippingMapper
import com.zalrelio.marketplace.checkout.domain.CheckoutItem
import com.zalrelio.marketplace.checkout.network.CheckoutItemResponse
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.network.dto.ImageType

class CheckoutItemMapper(
    private val offerResponseMapper: OfferResponseMapper,
    private val fbkTypeMapper: FbkResponseMapper,
    private val categoryMapper: CategoryMapper,
    private val cartShippingMapper: CartShippingMapper,
) {

    fun toCheckoutItem(
        checkoutItem: CheckoutItemResponse,
        zipCode: String,
    ): CheckoutItem {
        // Derived from the raw offer's fbk data together with whether its seller is a direct
        // seller.
        val fbkType = fbkTypeMapper.toFbkType(
            checkoutItem.offer.fbk,
            checkoutItem.offer.seller.isDirectSeller,
        )
        // Shipping inputs below are read from this mapped offer, not from the raw response offer.
        val offer = offerResponseMapper.toOffer(checkoutItem.offer)
        // Brand, rating and review count stay null when the product lacks them, and a missing last
        // category id becomes 0. The zipCode is stored on the item and is also passed to the
        // shipping mapper.
        return CheckoutItem(
            name = checkoutItem.product.name,
            imageUrl = checkoutItem.product.images.firstImageOrNull(ImageType.SMALL),
            id = checkoutItem.product.id,
            amount = checkoutItem.amount,
            brand = checkoutItem.product.brand?.text,
            categories = categoryMapper.getCategoryNamesSortedByLevel(checkoutItem.product.categories),
            rating = checkoutItem.product.rating?.rating,
            numberOfReviews = checkoutItem.product.rating?.numRatings,
            fbkType = fbkType,
            zipCode = zipCode,
            categoryId = categoryMapper.getLastCategoryId(checkoutItem.product.categories) ?: 0,
            cartShipping = cartShippingMapper.toCartShipping(
                delivery = offer.delivery,
                shipping = offer.shipping,
                nddDetails = offer.fbk?.nddResponse,
                fbkType = fbkType,
                zipCode = zipCode,
            ),
            offer = offer,
        )
    }
}
