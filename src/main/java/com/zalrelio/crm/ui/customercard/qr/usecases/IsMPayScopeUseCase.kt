/*
 * MPay applies only when cached store data marks mobile payment enabled and the home store's
 * country is Czechia.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import javax.inject.Inject

class IsMPayScopeUseCase @Inject constructor(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) {
    operator fun invoke(): Boolean {
        // A null flag counts as off, since only true passes.
        return StoreDataCacheProxy.isMobilePaymentEnabled == true &&
                getHomeStoreCountryCodeUseCase() == CountryCode.CZECHIA
    }
}
