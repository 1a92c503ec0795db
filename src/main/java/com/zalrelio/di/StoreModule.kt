package com.zalrelio.di

import com.zalrelio.network.fetcher.SingleStoreFetcherAdapter
import com.zalrelio.network.fetcher.SingleStoreFetcherAdapterImpl
import com.zalrelio.network.repository.StoreRepository
import com.zalrelio.network.repository.StoreRepositoryImpl
import com.zalrelio.storefinder.api.GetGermanStoreIdsUseCase
import com.zalrelio.usecases.GetGermanStoreIdsUseCaseImpl

/**
 * Each function maps the implementation taken as its parameter to the interface given as its
 * return type, so consumers depend only on the interface.
 */
internal interface StoreModule {
    fun bindStoreRepository(storeRepositoryImpl: StoreRepositoryImpl): StoreRepository

    fun bindsSingleStoreFetcherAdapter(storeRepositoryImpl: SingleStoreFetcherAdapterImpl): SingleStoreFetcherAdapter

    fun bindsGetGermanStoreIdsUseCase(getGermanStoreIdsImpl: GetGermanStoreIdsUseCaseImpl): GetGermanStoreIdsUseCase
}
