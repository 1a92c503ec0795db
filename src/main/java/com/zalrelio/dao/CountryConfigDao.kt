package com.zalrelio.dao

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper
import com.zalrelio.common.model.store.StoreEntity

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Country configs come from a CountryConfigResultEntity built on every call, and a CBL document
 * stored under the country code is the last resort.
 */
@EBean
open class CountryConfigDao : CountryConfigManagerFacade {

    @Bean
    open lateinit var cblPersistenceManager: CblPersistenceManager

    @Bean
    open lateinit var storeDataCache: StoreDataCache

    private fun createCountryConfigResultEntity(): CountryConfigResultEntity =
        CountryConfigResultEntity.create("countryConfig")

    /**
     * Find the country config for given countryCode. If not available will take country config of given fallbackCountry code.
     * If neither is in the country list, the config stored under countryCode in CBL is used.
     *
     * @param countryCode         the current country code
     * @param fallbackCountryCode the country code of default region
     */
    open fun findCountryByCountryCode(countryCode: String?, fallbackCountryCode: String? = null): CountryConfigWrapper? {
        var result: CountryConfigWrapper? = null
        val resultEntity = createCountryConfigResultEntity()
        val countries = resultEntity.countries
        if (countries != null) {
            // An exact countryCode match wins over the fallback. A null code only matches entries
            // whose country is also null.
            result = countries.firstOrNull { input -> input.country == countryCode }
            if (result == null) {
                // fallback country code
                result = countries.firstOrNull { input -> input.country == fallbackCountryCode }
            }
        }
        // CBL is read only when neither list match was found and countryCode is non-null. A
        // document that is not a map leaves the result null.
        if (result == null && countryCode != null) {
            @Suppress("Unchecked_cast")
            val countryConfigProperties =
                cblPersistenceManager.findDocumentById(countryCode, "klapp_preferences_db") as? MutableMap<String, Any?>
            if (countryConfigProperties != null) {
                result = CountryConfigWrapper.create(countryConfigProperties)
            }
        }
        return result

    }

    override val countryConfigForHomeStore: CountryConfigWrapper?
        get() {
            val homeStoreEntity: StoreEntity? = storeDataCache.homeStore
            // Null when there is no home store or it has no country. No fallback code is passed
            // here.
            return if (null != homeStoreEntity?.country) {
                findCountryByCountryCode(homeStoreEntity.country)
            } else {
                null
            }
        }

    /**
     * Check if any country config is available
     *
     * @return true if NO config is available
     */
    open fun hasEmptyCountryConfig(): Boolean {
        val countries = createCountryConfigResultEntity().countries
        // Both a null list and an empty list count as having no config.
        return countries.isNullOrEmpty()
    }
}
