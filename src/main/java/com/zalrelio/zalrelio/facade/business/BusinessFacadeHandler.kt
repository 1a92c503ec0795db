/*
 * Connects the shared business facade, reached through the delegated BaseFacade, to app-side
 * singletons when the handler is constructed. All the work happens in init. Loyalty, persistence
 * and analytics sources are registered first, then three sibling handlers add their own
 * registrations, then token, session, store, location and currency callbacks are attached. Each
 * callback looks up its singleton with the context on every call, so it returns the current cache
 * or settings value rather than one captured at construction. The handler keeps no state of its
 * own.
 */
package com.zalrelio.zalrelio.facade.business

import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.common.auth.AuthErrorObserver_
import com.zalrelio.common.auth.SessionExpiredMetadata
import com.zalrelio.common.auth.ShoppingListAuthHandler
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_
import com.zalrelio.dao.CountryConfigDao_
import com.zalrelio.zalrelio.facade.BaseFacade
import com.zalrelio.mss.data.MSSPersistenceManager_
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasIdentityProvider
import zalrelio.com.business.analytics.AnalyticsEventControllerProvider
import zalrelio.com.business.businessservicehelper.AuthSessionCallback
import zalrelio.com.business.businessservicehelper.BearerTokenProvider
import zalrelio.com.business.businessservicehelper.CurrencyCodeProvider
import zalrelio.com.business.businessservicehelper.HomeStoreLocationProvider
import zalrelio.com.business.businessservicehelper.SessionExpiredListener
import zalrelio.com.business.businessservicehelper.StoreInfoProvider

@Suppress("Since15")
class BusinessFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    init {
        businessFacade.apply {
            // These three are registered as lambdas, so each manager is fetched only when the
            // facade asks for it; the analytics controller below is fetched once, at construction.
            setLoyaltyCustomerProvider { LoyaltyCustomerManager_.getInstance_(context) }
            setLoyaltyInformationProvider { LoyaltyInformationManager_.getInstance_(context) }
            setMssPersistenceProvider { MSSPersistenceManager_.getInstance_(context) }
            setAnalyticsController(AnalyticsEventControllerProvider.getController(context))
        }

        // These are constructed only for the registrations their init blocks make on the same
        // facade; the instances themselves are discarded.
        AccountDataFacadeHandler(baseFacade)
        ShoppingItemCacheFacadeHandler(baseFacade)
        OfferCycleCacheFacadeHandler(baseFacade)

        businessFacade.setChannel("pr")
        businessFacade.setBearerTokenProvider(object : BearerTokenProvider<CidaasIdentityProvider> {
            override fun getTokenAsBearer(typeOfProvider: Class<CidaasIdentityProvider>): String? {
                // This ignores the class argument and always returns the bearer token for the
                // Cidaas provider; a null result is passed straight through.
                return AuthBearerController_.getInstance_(context).getTokenAsBearer(CidaasIdentityProvider::class.java)
            }
        })
        businessFacade.setSessionExpiredListener(object : SessionExpiredListener {
            override fun onSessionExpired(cidaasEmail: String, cidaasPhoneNumber: String) {
                AuthErrorObserver_.getInstance_(context).onSessionExpired(SessionExpiredMetadata(cidaasEmail, cidaasPhoneNumber))
            }
        })
        businessFacade.setAuthSessionCallback(object : AuthSessionCallback {
            override suspend fun refreshCouchbaseSync() {
                // A new auth handler is built on each call, and the suspend call runs in whatever
                // coroutine the facade calls it from.
                ShoppingListAuthHandler(context).refreshCouchbaseSync()
            }
            override fun onLoginExpired() {
                AuthErrorObserver_.getInstance_(context).onLoginExpired()
            }
        })
        businessFacade.setStoreInfoProvider(object : StoreInfoProvider {
            override fun isLoyaltyProgramEnabled(): Boolean {
                val storeData = StoreDataCache_.getInstance_(context).homeStore
                // This needs both the home store flag and an active loyalty customer. With no
                // cached home store, the comparison is false and the customer manager is never
                // consulted.
                return storeData?.isLoyaltyProgramEnabled == true && businessFacade.loyaltyCustomerManager.isLoyaltyCustomerActive
            }

            override fun getHomeStoreCountry(): String? {
                return StoreDataCache_.getInstance_(context).homeStore?.country
            }

            override fun getHomeStoreCountryCode(): String? {
                return StoreDataCache_.getInstance_(context).homeStoreCountryCode
            }
        })
        businessFacade.setHomeStoreLocationProvider(object : HomeStoreLocationProvider{
            override fun getHomeStoreCity(): String? {
                // City, id and zip come from the persisted settings, whereas the country above
                // comes from the store data cache.
                return SettingsPersister_.getInstance_(context).homeStore?.city
            }

            override fun getHomeStoreId(): String? {
                return SettingsPersister_.getInstance_(context).homeStoreId
            }

            override fun getHomeStoreZip(): String? {
                return SettingsPersister_.getInstance_(context).homeStoreZip
            }
        })
        businessFacade.setCurrencyCodeProvider(object : CurrencyCodeProvider {
            override fun getCurrencyCode(): String? {
                // This is null when no country config exists for the home store.
                return CountryConfigDao_.getInstance_(context).countryConfigForHomeStore?.currencyCode
            }
        })
    }
}
