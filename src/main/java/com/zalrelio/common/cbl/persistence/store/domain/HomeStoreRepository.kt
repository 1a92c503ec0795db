package com.zalrelio.common.cbl.persistence.store.domain

import kotlinx.coroutines.flow.o0

interface HomeStoreRepository {
    fun getHomeStoreInfo(): o0<HomeStoreInfo>
    /**
     * Returns null when no country code is known for the given store.
     */
    fun getCountryCode(storeId: String): String?
    fun onStoreUpdate(storeId: String)
}
