/*
 * Decides from the home store country alone whether e-mobility is offered: Romania, Germany and
 * Poland enable it, and every other country disables it.
 */
package com.zalrelio.echarge.usecase

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class EMobilityEnabledUseCase(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
) {
    operator fun invoke(): Boolean {
        return when (getHomeStoreCountryCodeUseCase()) {
            CountryCode.ROMANIA,
            CountryCode.GERMANY,
            CountryCode.POLAND,
            -> true

            else -> false
        }
    }

    companion object {
        /**
         * Builds an instance without injection, reading the country through StoreDataCacheProxy.
         */
        fun getInstance(): EMobilityEnabledUseCase {
            return EMobilityEnabledUseCase(GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy))
        }
    }
}
