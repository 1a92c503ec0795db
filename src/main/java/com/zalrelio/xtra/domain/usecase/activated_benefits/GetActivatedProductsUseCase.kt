/*
 * Returns the product repository's flow of activated products directly, adding no transformation
 * or error handling of its own.
 */
package com.zalrelio.xtra.domain.usecase.activated_benefits

import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import kotlinx.coroutines.flow.Flow

class GetActivatedProductsUseCase(private val productRepository: XtraProductRepository) {

    operator fun invoke(): Flow<List<XtraProduct>> = productRepository.getActivatedProducts()
}
