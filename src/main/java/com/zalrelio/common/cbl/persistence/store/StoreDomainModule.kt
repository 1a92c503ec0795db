/*
 * Hilt module that provides GetHomeStoreInfoFlowUseCase in the singleton component. It builds the
 * use case from an injected HomeStoreRepository.
 */
package com.zalrelio.common.cbl.persistence.store

import com.zalrelio.common.cbl.persistence.store.domain.GetHomeStoreInfoFlowUseCase
import com.zalrelio.common.cbl.persistence.store.domain.HomeStoreRepository
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class StoreDomainModule {
    @Provides
    fun provideGetHomeStoreInfoFlowUseCase(homeStoreRepository: HomeStoreRepository) = GetHomeStoreInfoFlowUseCase(homeStoreRepository)
}
