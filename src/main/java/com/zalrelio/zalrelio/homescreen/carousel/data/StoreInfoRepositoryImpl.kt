/*
 * Each read of storeInfo calls the fetcher's executeAsFlow again and returns that flow without
 * changing it.
 */
package com.zalrelio.zalrelio.homescreen.carousel.data

import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import kotlinx.coroutines.flow.Flow

class StoreInfoRepositoryImpl(
    private val cblStoreInfoFetcher: CblStoreInfoFetcher
) : StoreInfoRepository {

    override val storeInfo: Flow<List<HomeStoreInfoDataEntity>>
        get() = cblStoreInfoFetcher.executeAsFlow()
}
