/*
 * Reads the cached home store country code and turns it into a CountryCode, returning UNKNOWN when
 * the read or the lookup throws.
 */
package com.zalrelio.common.store.domain

import com.zalrelio.common.cache.StoreDataCacheProxy

class GetHomeStoreCountryCodeUseCase(
    private val storeDataCacheProxy: StoreDataCacheProxy
) : () -> CountryCode {

    /**
     * A null cached value becomes empty before the lookup, and runCatching with mapCatching
     * catches every failure, so invoke never throws.
     */
    override fun invoke(): CountryCode = kotlin.runCatching {
        storeDataCacheProxy.homeStoreCountryCode
            .orEmpty().lowercase()
    }
        .mapCatching { CountryCode.Companion.findByCountryCode(it) }
        .getOrNull()
        ?: CountryCode.UNKNOWN

    companion object {
        /**
         * Builds the use case around StoreDataCacheProxy itself.
         */
        fun getInstance() = GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy)
    }
}
