/*
 * Hilt module in the singleton component that supplies the category-tree mapper and builds the
 * repository from the marketplace API and that mapper.
 */
package com.zalrelio.marketplace.category_tree.data

import com.zalrelio.marketplace.network.service.MarketplaceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CategoryTreeDataModule {

    @Provides
    fun provideCategoryTreeMapper() = CategoryTreeMapper

    @Provides
    fun provideCategoryTreeRepository(
        marketplaceApi: MarketplaceApi,
        categoryTreeMapper: CategoryTreeMapper
    ): CategoryTreeRepository {
        // With no scope annotation, each injection gets a new repository, and so its own category
        // state flow.
        return CategoryTreeRepositoryImpl(
            marketplaceApi,
            categoryTreeMapper
        )
    }
}
