/*
 * Serves country-config queries for shared business code. It reads the home store's currency from
 * the DAO and the loyalty flag from the store data cache, and both dependencies are injected by
 * the annotation framework before use.
 */
package com.zalrelio.zalrelio.analytics

import com.zalrelio.common.cache.StoreDataCache
import com.zalrelio.common.dao.CountryConfigDao
import shared.core.business.provider.CountryConfigProvider
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class CountryConfigDataHelper : CountryConfigProvider {

    @Bean
    protected open lateinit var countryConfigDao: CountryConfigDao

    @Bean
    protected open lateinit var storeDataCache: StoreDataCache

    /**
     * Yields null when there is no home-store config, because the safe call stops before reading
     * currencyCode.
     */
    override fun getHomeStoreCurrencyCode(): String? = countryConfigDao.countryConfigForHomeStore?.currencyCode

    override fun isLoyaltyProgramEnabled() = storeDataCache.isLoyaltyProgramEnabled
}
