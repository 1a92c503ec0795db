/*
 * Gives consumers the home store info entities as a flow of lists.
 */
package com.zalrelio.zalrelio.homescreen.carousel.data

import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import kotlinx.coroutines.flow.Flow

interface StoreInfoRepository {
    val storeInfo: Flow<List<HomeStoreInfoDataEntity>>
}
