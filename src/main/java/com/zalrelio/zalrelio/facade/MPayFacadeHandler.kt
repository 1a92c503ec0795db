/*
 * Wires app-level collaborators into the mPay facade as soon as a handler is constructed. The
 * facades and the context come from the wrapped BaseFacade through delegation. Some pieces are
 * handed over as lambdas and others as instances fetched during init.
 */
package com.zalrelio.zalrelio.facade

import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.dao.CountryConfigDao_
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_
import com.zalrelio.mpay.facade.CountryConfigFacade

/**
 * this handler is responsible for initializing specific properties for the mPay facade
 * in this handler {@link BaseFacade} dependencies are delegated using the '<class> by' operator
 */
class MPayFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    init{

        // The lambda defers getInstance_ until the mPay facade asks for a bottom navigation
        // provider.
        mPayFacade.addBottomNavigationProvider {
            BottomNavigationHandler_.getInstance_(context)
        }

        mPayFacade.loyaltyManagerProvider = LoyaltyCustomerManager_.getInstance_(context)

        mPayFacade.countryConfigFacade = (object : CountryConfigFacade {
            // Reads the home store's country config on every access, so a change of home store
            // shows at once. A missing config, legal information or zalrelioPay entry yields null.
            override val mPayTermsUrl: String? get() {
                val countryConfigWrapper = CountryConfigDao_.getInstance_(context).countryConfigForHomeStore
                val urlData = countryConfigWrapper?.legalInformation?.zalrelioPay
                return urlData?.url
            }

            override val mPayTermsVersion: String? get() {
                val countryConfigWrapper = CountryConfigDao_.getInstance_(context).countryConfigForHomeStore
                val urlData = countryConfigWrapper?.legalInformation?.zalrelioPay
                return urlData?.version
            }
        })

        mPayFacade.storeFeatureStatusProvider = StoreDataCache_.getInstance_(context)

    }
}
