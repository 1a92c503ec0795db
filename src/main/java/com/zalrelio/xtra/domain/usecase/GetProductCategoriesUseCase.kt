package com.zalrelio.xtra.domain.usecase

import com.zalrelio.xtra.domain.model.ProductTabInfo
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case for observing the Xtra products grouped by category.
 */
class GetProductCategoriesUseCase(
    private val productRepository: XtraProductRepository
) {
    operator fun invoke(): Flow<ProductTabInfo> = productRepository.getProductCategories()
}
