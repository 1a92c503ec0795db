/*
 * Keeps only the cached store ids that contain the German country code anywhere in the id,
 * ignoring case.
 */
package com.zalrelio.usecases

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.storefinder.api.GetGermanStoreIdsUseCase

class GetGermanStoreIdsUseCaseImpl(private val storeDataCache: StoreDataCache) : GetGermanStoreIdsUseCase {
    override fun invoke(): List<String> {
        return storeDataCache.cache.filter {
            // A null cache entry throws NullPointerException here.
            it!!.contains(CountryCode.GERMANY.code, ignoreCase = true)
        } as List<String>
    }
}
