package com.zalrelio.xtra.domain.usecase

import com.zalrelio.xtra.domain.model.MoreProducts
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case for loading the next page of products of one category.
 */
class GetMoreProductsUseCase(
    private val productRepository: XtraProductRepository
) {
    operator fun invoke(categoryId: String): Flow<MoreProducts> = productRepository.getMoreProducts(categoryId)
}
