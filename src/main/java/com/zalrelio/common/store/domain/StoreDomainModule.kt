package com.zalrelio.common.store.domain

class StoreDomainModule {

    fun provideGetHomeStoreInfoFlowUseCase(
        storeRepository: StoreRepository,
    ) = GetHomeStoreInfoFlowUseCase(storeRepository)

    /**
     * Returns the shared object, not a new instance per call.
     */
    fun provideGetLocaleCountryCodeUseCase() = GetLocaleCountryCodeUseCase
}
