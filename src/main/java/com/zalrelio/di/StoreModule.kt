/*
 * Tells Hilt which implementation to use for three interfaces in the singleton component. Each
 * @Binds method only maps its parameter type to its return type, so Dagger must be able to build
 * each implementation itself. Callers that ask for the interface then receive that implementation.
 */
package com.zalrelio.di

import com.zalrelio.network.fetcher.SingleStoreFetcherAdapter
import com.zalrelio.network.fetcher.SingleStoreFetcherAdapterImpl
import com.zalrelio.network.repository.StoreRepository
import com.zalrelio.network.repository.StoreRepositoryImpl
import com.zalrelio.storefinder.api.GetGermanStoreIdsUseCase
import com.zalrelio.usecases.GetGermanStoreIdsUseCaseImpl
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Binds

@Module
@InstallIn(SingletonComponent::class)
internal interface StoreModule {
    @Binds
    fun bindStoreRepository(storeRepositoryImpl: StoreRepositoryImpl): StoreRepository

    @Binds
    fun bindsSingleStoreFetcherAdapter(singleStoreFetcherAdapterImpl: SingleStoreFetcherAdapterImpl): SingleStoreFetcherAdapter

    @Binds
    fun bindsGetGermanStoreIdsUseCase(getGermanStoreIdsImpl: GetGermanStoreIdsUseCaseImpl): GetGermanStoreIdsUseCase
}
