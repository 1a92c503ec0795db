/*
 * Configures the analytics facade once, at construction, by installing a loyalty manager provider,
 * an event controller, the account data adapter, a tracking prefix and adapters over store cache,
 * settings, country config and Privatra. Each adapter looks up its source singleton for the
 * delegated context when called, so analytics sees current values. The Privatra adapter answers
 * only in Privatra countries. There it serves the user id and registration status from
 * SettingsPersister_ and falls back to privaTraFacade when the stored value is empty, storing what
 * comes back.
 */
package com.zalrelio.zalrelio.facade.business

import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.dao.CountryConfigDao_
import com.zalrelio.zalrelio.facade.BaseFacade

import zalrelio.com.analytics.analytics.AnalyticsEventController_
import zalrelio.com.analytics.facade.PrivaTraAnalyticsFacade
import zalrelio.com.analytics.facade.CountryConfigFacade
import zalrelio.com.analytics.facade.KlLoyaltyCustomerManager
import zalrelio.com.analytics.facade.SettingsFacade
import zalrelio.com.analytics.facade.StoreDataCacheFacade

class AnalyticsFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    init {
        // Given as a lambda, so the manager is fetched each time analytics asks for it;
        // isLoyaltyProgramEnabled below reaches it through
        // analyticsFacade.getLoyaltyCustomerManager().
        analyticsFacade.setLoyaltyCustomerManagerProvider { initLoyaltyCustomerManager(this) }
        analyticsFacade.setAnalyticsEventController(AnalyticsEventController_.getInstance_(context))

        // Built only for its init side effect of registering the account data adapter; the
        // instance itself is dropped.
        AccountDataFacadeHandler(baseFacade)

        analyticsFacade.setTrackingPrefix("pr")

        analyticsFacade.setStoreDataCacheFacade(object : StoreDataCacheFacade {
            override fun getHomeStoreCountry(): String? {
                return StoreDataCache_.getInstance_(context).homeStore?.country
            }

            override fun getHomeStoreCountryCode(): String? {
                return StoreDataCache_.getInstance_(context).homeStoreCountryCode
            }

            override fun isLoyaltyProgramEnabled(): Boolean {
                val homeStore = StoreDataCache_.getInstance_(context).homeStore
                // Short-circuits: with no home store, or with the program disabled for it, the
                // loyalty manager is never queried; all three conditions must hold to return true.
                return homeStore != null && homeStore.isLoyaltyProgramEnabled &&
                        analyticsFacade.getLoyaltyCustomerManager().isLoyaltyCustomerActive()
            }
        })

        analyticsFacade.setSettingsFacade(object : SettingsFacade {
            override fun getHomeStoreCity(): String? {
                return SettingsPersister_.getInstance_(context).homeStore?.city
            }

            override fun getHomeStoreId(): String? {
                return SettingsPersister_.getInstance_(context).homeStoreId
            }

            override fun getHomeStoreZip(): String? {
                return SettingsPersister_.getInstance_(context).getHomeStoreZip()
            }
        })

        analyticsFacade.setCountryConfigFacade(object : CountryConfigFacade {
            override fun getCurrencyCode(): String? {
                // Null either when no country config exists for the home store or when that config
                // has no currency code.
                return CountryConfigDao_.getInstance_(context).countryConfigForHomeStore?.currencyCode
            }
        })

        analyticsFacade.setPrivaTraAnalyticsFacade(object : PrivaTraAnalyticsFacade {

            private fun isPrivatraCountry(): Boolean {
                // Comparing with true treats a null status provider or a null result as not a
                // Privatra country.
                return StoreDataCacheProxy.isMobilePaymentEnabled == true &&
                        crmFacade.mPayStatusProvider?.isPrivatraCountry() == true
            }

            // Uses the stored id first; otherwise fetches it from Privatra and stores it.
            override fun getPrivatraUserId(): String? {
                // Outside Privatra countries nothing is read or fetched, and the result is null.
                if (isPrivatraCountry()) {
                    var privatraUserId = SettingsPersister_.getInstance_(context).getPrivatraUserId()
                    if (privatraUserId.isNullOrEmpty()) {
                        privatraUserId = privaTraFacade.getPrivatraUserId()
                        // Stored even when null or empty, so the stored value stays empty and the
                        // next call asks Privatra again.
                        SettingsPersister_.getInstance_(context).setPrivatraUserId(privatraUserId)
                        // An empty id from Privatra is turned into null, so callers get one value
                        // meaning no id.
                        if (privatraUserId.isNullOrEmpty()) return null
                    }
                    return privatraUserId
                } else {
                    return null
                }
            }

            // Reports the stored registration status, or asks Privatra and stores the answer.
            override fun getStatus(status: (String) -> Unit) {
                if (isPrivatraCountry()) {
                    val privatraStatus = SettingsPersister_.getInstance_(context).getPrivatraRegistrationStatus()
                    if (privatraStatus.isNullOrEmpty()) {
                        // The answer is passed to the caller first and stored afterwards. Until it
                        // is stored, further calls find the stored status empty and ask Privatra
                        // again.
                        privaTraFacade.getAccountState {
                            status(it)
                            SettingsPersister_.getInstance_(context).setPrivatraRegistrationStatus(it)
                        }
                    } else {
                        // A stored non-empty status is reported directly, without contacting
                        // Privatra.
                        status(privatraStatus)
                    }
                } else {
                    // Outside Privatra countries the callback still runs once, with an empty
                    // string.
                    status("")
                }
            }
        })
    }

    /**
     * Takes the handler explicitly to reach its delegated context. It runs through the provider
     * lambda each time analytics requests the manager.
     */
    private fun initLoyaltyCustomerManager(handler: AnalyticsFacadeHandler): KlLoyaltyCustomerManager {
        return LoyaltyCustomerManager_.getInstance_(handler.context)
    }
}
