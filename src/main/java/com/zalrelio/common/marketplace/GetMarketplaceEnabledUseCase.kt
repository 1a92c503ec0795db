/*
 * Decides whether marketplace is available from the current store's country, or the home store's
 * country when no store info is loaded. getInstance wires in the shared store repository and a
 * home-country lookup backed by StoreDataCacheProxy.
 */
package com.zalrelio.common.marketplace

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.store.data.StoreRepositoryImpl
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.common.store.domain.StoreRepository

class GetMarketplaceEnabledUseCase(
    private val storeRepository: StoreRepository,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
) {
    operator fun invoke(): Boolean {
        // With no store info and a home country of POLAND, the result is true. With a loaded store
        // in any other country, the result is false, even if the home country is listed.
        val countryCode = storeRepository.storeInfo.value?.countryCode ?: getHomeStoreCountryCodeUseCase.invoke()
        return when (countryCode) {
            CountryCode.CZECHIA,
            CountryCode.GERMANY,
            CountryCode.SLOVAKIA,
            CountryCode.POLAND,
            -> true

            else -> false
        }
    }

    companion object {
        fun getInstance(): GetMarketplaceEnabledUseCase {
            return GetMarketplaceEnabledUseCase(
                storeRepository = StoreRepositoryImpl.getInstance(),
                getHomeStoreCountryCodeUseCase = GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy)
            )
        }
    }
}
