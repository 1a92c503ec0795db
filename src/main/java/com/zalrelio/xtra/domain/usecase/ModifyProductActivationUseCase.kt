/*
 * Flips a product's activation through the product repository and returns the repository's Boolean
 * result unchanged.
 */
package com.zalrelio.xtra.domain.usecase

import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.domain.repository.XtraProductRepository

/**
 * Use case for activating/deactivating products.
 */
class ModifyProductActivationUseCase(
    private val productRepository: XtraProductRepository
) {

    suspend operator fun invoke(xtraProduct: XtraProduct): Boolean {
        // Passes the negated flag, so true becomes false; unlike the coupon use case, nothing is
        // published afterwards.
        return productRepository.modifyProductActivation(
            xtraProduct.id,
            !xtraProduct.isActivated,
            xtraProduct.exchangeRuleNumber,
            xtraProduct.channel
        )
    }
}
