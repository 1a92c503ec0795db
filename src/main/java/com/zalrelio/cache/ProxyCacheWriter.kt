/*
 * Fills StoreDataCacheProxy from one StoreEntity: the address, the feature flags, and the settings
 * of the country configuration entry whose country equals the store's. Every assignment runs
 * inside a single run block on the proxy object.
 */
package com.zalrelio.cache

import android.content.Context
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.util.StringUtils

/**
 * Copies the store into the in-memory StoreDataCacheProxy, which readers use while no home store
 * is set (StoreDataCache's feature flags fall back to it).
 */
fun writeInProxyCache(store: StoreEntity, context: Context) {
    StoreDataCacheProxy.run {
        storeEntity = store
        homeStoreId = store.storeId
        // A null storeId is passed on as an empty string.
        homeStoreCountryCode = StringUtils.parseCountryFromStore(store.storeId ?: "")
        street = store.street
        city = store.city
        zipCode = store.zipcode
        distanceToPosition = store.distanceToPosition
        isStoreClosed = store.isStoreClosed()
        isClickAndReserveStore = store.isClickAndReserveStore
        isMobilePaymentEnabled = store.isMobilePaymentEnabled
        isPartnerBenefitEnabled = store.isPartnerBenefitsEnabled
        isLoyaltyProgramEnabled = store.isLoyaltyProgramEnabled
        // Both loyalty flags take the same store value.
        isLoyaltyStore = store.isLoyaltyProgramEnabled
        isLoyaltyCouponsEnabled = store.isLoyaltyCouponsEnabled
        isFreeWiFiEnabled = store.isFreeWiFiEnabled
        isSelfScanningEnabled = store.isSelfScanningEnabled
        isKScanDZStore = store.isKScanDZStore
        // When countries is null or no entry matches the store's country, countryConfig is null
        // and the six fields below become null, replacing any earlier values.
        val countryConfig = CountryConfigResultEntity.create("countryConfig").countries?.firstOrNull { it.country == store.country }
        qualifoGamification = countryConfig?.qualifoGamification
        loyalty = countryConfig?.loyalty
        // The safe calls return null as soon as any level of the nested legal information is
        // missing.
        mobileSelfScanningVersion = countryConfig?.legalInformation?.mobileSelfScanning?.version
        mobileSelfScanningTermsAndConditionsUrl = countryConfig?.legalInformation?.mobileSelfScanning?.url
        mobilePaymentTermsAndConditionsUrl = countryConfig?.legalInformation?.zalrelioPay?.url
        isItemCrossedOutPriceEnabled = countryConfig?.mobileSelfScanningConfig?.itemCrossedOutPriceEnabled
    }
}
