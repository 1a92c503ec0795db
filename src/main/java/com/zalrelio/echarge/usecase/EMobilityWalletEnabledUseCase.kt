/*
 * Reports whether the e-mobility wallet is available: true only for Romanian or Polish home
 * stores.
 */
package com.zalrelio.echarge.usecase

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class EMobilityWalletEnabledUseCase(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
) {
    operator fun invoke(): Boolean {
        return getHomeStoreCountryCodeUseCase() == CountryCode.ROMANIA ||
            getHomeStoreCountryCodeUseCase() == CountryCode.POLAND
    }
}
