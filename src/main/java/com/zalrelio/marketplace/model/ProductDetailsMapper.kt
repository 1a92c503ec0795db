/*
 * Turns a product-with-offer response into ProductDetails, leaving category names and the last
 * category id to CategoryMapper. Brand and offer id are null when the response lacks them.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse

internal class ProductDetailsMapper(
    private val categoryMapper: CategoryMapper
) {
    fun toProductDetails(response: ProductWithOfferResponse) = ProductDetails(
        productId = response.id,
        productName = response.name,
        categories = categoryMapper.getCategoryNamesSortedByLevel(response.categories),
        lastCategoryId = categoryMapper.getLastCategoryId(response.categories),
        brandName = response.brand?.text,
        offerId = response.offer?.id,
        raw = response
    )
}
