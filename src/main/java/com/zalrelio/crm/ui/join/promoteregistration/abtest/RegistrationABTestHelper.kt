/*
 * Decides whether the registration A/B variant A applies. The cached home-store country code must
 * be in a list holding only "DE", and the variant A feature flag must be on. The country is
 * checked first.
 */
package com.zalrelio.crm.ui.join.promoteregistration.abtest

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class RegistrationABTestHelper {

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    private val digitalReceiptToggleCountries = listOf("DE")

    fun isAvailableForHomeStore(): Boolean =
        StoreDataCacheProxy.homeStoreCountryCode in digitalReceiptToggleCountries

    fun isVariantAEnabled(): Boolean = isAvailableForHomeStore() && featuresManager.isRegistrationVariantA()
}
