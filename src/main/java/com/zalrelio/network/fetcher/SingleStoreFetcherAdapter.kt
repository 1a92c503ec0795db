package com.zalrelio.network.fetcher

import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.network.fetcher.base.Result

/**
 * Fetches a single store from the store API; StoreRepositoryImpl turns the result into its state.
 */
interface SingleStoreFetcherAdapter {
    suspend fun fetchStore(storeId: String): Result<StoreEntity>
}
