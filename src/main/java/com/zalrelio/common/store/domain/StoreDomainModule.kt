/*
 * Hilt module that supplies the store domain use cases to the singleton component.
 */
package com.zalrelio.common.store.domain

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class StoreDomainModule {

    /**
     * Has no scope annotation, so each injection gets a new wrapper over the injected repository's
     * flow.
     */
    @Provides
    fun provideGetHomeStoreInfoFlowUseCase(
        storeRepository: StoreRepository,
    ) = GetHomeStoreInfoFlowUseCase(storeRepository)

    @Provides
    fun provideGetLocaleCountryCodeUseCase() = GetLocaleCountryCodeUseCase
}
