/*
 * Hilt module in the singleton component that builds the two brand use cases from BrandRepository,
 * adding the home store country code lookup for GetBrandsUseCase. Neither provider is scoped, so
 * each injection gets a new use case instance.
 */
package com.zalrelio.marketplace.brand.domain

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class BrandDomainModule {

    @Provides
    fun provideFetchBrandsUseCase(brandRepository: BrandRepository): FetchBrandsUseCase =
        FetchBrandsUseCase(brandRepository = brandRepository)

    @Provides
    fun provideGetBrandsUseCase(
        brandRepository: BrandRepository,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
    ): GetBrandsUseCase =
        GetBrandsUseCase(
            brandRepository = brandRepository,
            getHomeStoreCountryCodeUseCase = getHomeStoreCountryCodeUseCase
        )
}
