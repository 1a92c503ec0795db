package com.zalrelio.marketplace.category_tree.data

import com.zalrelio.marketplace.network.service.MarketplaceApi

class CategoryTreeDataModule {

    /**
     * The mapper is a stateless object, so every call returns the same instance.
     */
    fun provideCategoryTreeMapper() = CategoryTreeMapper

    fun provideCategoryTreeRepository(
        marketplaceApi: MarketplaceApi,
        categoryTreeMapper: CategoryTreeMapper
    ): CategoryTreeRepository {
        return CategoryTreeRepositoryImpl(
            marketplaceApi,
            categoryTreeMapper
        )
    }
}
