/*
 * Returns the cached home store country code in lower case, or GERMANY when none is cached.
 */
package com.zalrelio.common.cache

import java.util.Locale

class GetHomeStoreCountryCodeUseCase(private val storeDataCacheProxy: StoreDataCacheProxy) : () -> String {
    override fun invoke(): String {
        return storeDataCacheProxy.homeStoreCountryCode?.lowercase(Locale.ROOT) ?: CountryCode.GERMANY
    }
}
