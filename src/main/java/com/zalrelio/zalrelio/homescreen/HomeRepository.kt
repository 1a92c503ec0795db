/*
 * Exposes the home screen's data sources as Flows of lists, one getter per source, each returning
 * its injected fetcher's executeAsFlow() or FeaturesManager.activeFeatures unchanged.
 * AndroidAnnotations keeps a single shared instance and fills the @Bean fields, so the getters
 * must only run after injection.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.common.cbl.persistence.countryconfig.CblCountryConfigFetcher
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyCustomerFetcher
import com.zalrelio.zalrelio.homescreen.carousel.data.CblStoreInfoFetcher
import com.zalrelio.zalrelio.homescreen.fetcher.CblStoreFetcher
import kotlinx.coroutines.flow.Flow
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class HomeRepository {

    /**
     * Each lateinit field stays unset until AndroidAnnotations injects it, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Bean
    internal lateinit var cblLoyaltyCustomerFetcher: CblLoyaltyCustomerFetcher

    @Bean
    internal lateinit var cblStoreFetcher: CblStoreFetcher

    @Bean
    internal lateinit var cblStoreInfoFetcher: CblStoreInfoFetcher

    @Bean
    internal lateinit var cblCountryConfigFetcher: CblCountryConfigFetcher

    @Bean
    internal lateinit var featuresManager: FeaturesManager

    /**
     * Loyalty, store and country-config lists allow null entries, while home store info entries
     * are non-null.
     */
    fun getLoyaltyCustomer(): Flow<List<LoyaltyCustomerEntity?>> =
        cblLoyaltyCustomerFetcher.executeAsFlow()

    fun getSelectedStore(): Flow<List<StoreEntity?>> = cblStoreFetcher.executeAsFlow()

    fun getHomeStoreInfo(): Flow<List<HomeStoreInfoDataEntity>> =
        cblStoreInfoFetcher.executeAsFlow()

    fun getCountryConfigs(): Flow<List<CountryConfigResultEntity?>> =
        cblCountryConfigFetcher.executeAsFlow()

    /**
     * Feature flags come from FeaturesManager, not a CBL fetcher, as a Flow of nullable strings.
     */
    fun getActiveFeatureFlags(): Flow<List<String?>> = featuresManager.activeFeatures
}
