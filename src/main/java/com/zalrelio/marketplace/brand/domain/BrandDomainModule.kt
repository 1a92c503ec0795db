package com.zalrelio.marketplace.brand.domain

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class BrandDomainModule {

    /**
     * The country is checked on each invocation of the use case, not here.
     */
    fun provideGetBrandsUseCase(
        brandRepository: BrandRepository,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
    ): GetBrandsUseCase =
        GetBrandsUseCase(
            brandRepository = brandRepository,
            getHomeStoreCountryCodeUseCase = getHomeStoreCountryCodeUseCase
        )
}
