/*
 * Reads country configuration entries from an entity created for each query, and uses the home
 * store's country code from the injected store cache to pick that store's entry. Lookups scan the
 * countries list and return the first entry whose code matches.
 */
package com.zalrelio.common.dao

import com.zalrelio.common.cache.StoreDataCache
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * DAO for looking up country configurations.
 */
@EBean
open class CountryConfigDao {

    @Bean
    lateinit var storeDataCache: StoreDataCache

    /**
     * Called anew by every public method, so no entity is kept between calls.
     */
    private fun createCountryConfigResultEntity(): CountryConfigResultEntity = CountryConfigResultEntity.create("countryConfig")

    /** Returns country with the given [countryCode]. */
    open fun findCountryByCountryCode(countryCode: String?): CountryConfigWrapper? =
        createCountryConfigResultEntity().countries?.firstOrNull { it.country == countryCode }

    /** Returns the country configuration of the home store. */
    open fun getCountryConfigForHomeStore(): CountryConfigWrapper? {
        val homeStore = storeDataCache.homeStore
        // A missing home store or a null country returns null without any lookup.
        return if (homeStore?.country != null) {
            findCountryByCountryCode(homeStore.country)
        } else {
            null
        }
    }

    /**
     * True when the countries list is null or has no elements.
     */
    open fun hasEmptyCountryConfig(): Boolean {
        return createCountryConfigResultEntity().countries.isNullOrEmpty()
    }
}
