/*
 * Contract for the store data source: it exposes current state as nullable StateFlows and takes
 * store changes through onStoreUpdate.
 */
package com.zalrelio.common.store.domain

import com.zalrelio.common.model.store.StoreEntity
import kotlinx.coroutines.flow.StateFlow

interface StoreRepository {
    val storeInfo: StateFlow<StoreInfo?>
    val storeEntityInfo: StateFlow<StoreEntity?>

    fun onStoreUpdate(storeId: String, shouldRefreshCurrentScreen: Boolean)
    fun getCountryCode(storeId: String): CountryCode
}
