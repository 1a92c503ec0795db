/*
 * Reports the payment feature as available only when the home store's country is in the supported
 * list and the cached store data enables mobile payment.
 */
package com.zalrelio.payment

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import javax.inject.Inject

class SchwarzPaymentAvailableUseCase @Inject constructor(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
) {
    private fun isSchwarzPayCountry(): Boolean {
        // The code is lowercased before the check, so list entries only match if they are
        // lowercase.
        val countryCode = getHomeStoreCountryCodeUseCase().code.lowercase()
        return countryCode in SCHWARZ_PAY_COUNTRIES
    }

    /**
     * A null cache flag counts as disabled.
     */
    private fun isSchwarzPayInStoreEnabled(): Boolean =
        StoreDataCacheProxy.isMobilePaymentEnabled == true

    operator fun invoke(): Boolean =
        isSchwarzPayCountry() && isSchwarzPayInStoreEnabled()

    companion object {
        private val SCHWARZ_PAY_COUNTRIES = listOf(
            CountryCode.CZECHIA.code,
        )
    }
}
