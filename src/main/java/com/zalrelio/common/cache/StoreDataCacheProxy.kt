/*
 * Keeps the current home store's data in process-wide mutable fields on a singleton, each null
 * until some caller assigns it, so null means not yet known. Every field is @Volatile, so a write
 * on one thread is seen by later reads on other threads, but updating several fields together is
 * not atomic. The single method checks the cached country code against a given one.
 */
package com.zalrelio.common.cache

import com.zalrelio.common.model.loyalty.LoyaltyConfigWrapper
import com.zalrelio.common.model.qualifio.QualifioConfigWrapper
import com.zalrelio.common.model.store.StoreEntity
import java.util.Locale

/**
 * In-memory cache for the data of the current home store.
 */
object StoreDataCacheProxy {
    const val MOLDOVA = "MD"

    /**
     * Null here makes isHomeStoreCountryCodeAvailable return false for any argument.
     */
    @Volatile
    var homeStoreCountryCode: String? = null

    @Volatile
    var street: String? = null

    @Volatile
    var distanceToPosition: Int? = null

    @Volatile
    var homeStoreId: String? = null

    @Volatile
    var city: String? = null

    @Volatile
    var zipCode: String? = null

    @Volatile
    var storeEntity: StoreEntity? = null

    @Volatile
    var isLoyaltyStore: Boolean? = null

    @Volatile
    var isStoreClosed: Boolean? = null

    @Volatile
    var isClickAndReserveStore: Boolean? = null

    @Volatile
    var isMobilePaymentEnabled: Boolean? = null

    @Volatile
    var isPartnerBenefitEnabled: Boolean? = null

    @Volatile
    var mobilePaymentTermsAndConditionsUrl: String? = null

    @Volatile
    var isLoyaltyProgramEnabled: Boolean? = null

    @Volatile
    var profilingLoyaltyEnabled: Boolean? = null

    @Volatile
    var profilingLoyaltyUrl: String? = null

    @Volatile
    var isSMPEnabled: Boolean? = null

    @Volatile
    var isItemCrossedOutPriceEnabled: Boolean? = null

    @Volatile
    var isLoyaltyCouponsEnabled: Boolean? = null

    @Volatile
    var isFreeWiFiEnabled: Boolean? = null

    @Volatile
    var qualifoGamification: QualifioConfigWrapper? = null

    @Volatile
    var isSelfScanningEnabled: Boolean? = null

    @Volatile
    var mobileSelfScanningVersion: String? = null

    @Volatile
    var isKScanDZStore: Boolean? = null

    @Volatile
    var mobileSelfScanningTermsAndConditionsUrl: String? = null

    @Volatile
    var loyalty: LoyaltyConfigWrapper? = null

    /**
     * Both sides are lowercased with Locale.ROOT so the result does not depend on the device
     * locale. For example, cached "MD" and argument "md" give true, and a null cache gives false.
     */
    fun isHomeStoreCountryCodeAvailable(countryCode: String): Boolean {
        return homeStoreCountryCode?.lowercase(Locale.ROOT) == countryCode.lowercase(Locale.ROOT)
    }
}
