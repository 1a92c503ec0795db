/*
 * Asks the product details repository to load a product by id, optional offer id and zip code; it
 * returns nothing, so callers read the loaded product through getProduct, as GetProductUseCase
 * does.
 */
package com.zalrelio.marketplace.ui.pdp.usecase

import com.zalrelio.marketplace.model.ProductDetailsRepository

class FetchProductUseCase(
    private val productDetailsRepository: ProductDetailsRepository,
) {
    suspend operator fun invoke(id: String, offerId: String?, zipCode: String) {
        productDetailsRepository.fetchProduct(id, offerId, zipCode)
    }
}
