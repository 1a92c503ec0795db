/*
 * Wires app-specific implementations into the shared business facade when the handler is built.
 * Every BaseFacade member, including businessFacade and context, is delegated to the wrapped
 * instance. Most collaborators are registered as lambdas, and preferences, settings and device
 * info are passed as values.
 */
package com.zalrelio.zalrelio.facade

import com.zalrelio.crm.business.coupons.helper.CouponCache_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_
import com.zalrelio.crm.business.loyaltyinfo.sync.LoyaltySyncService
import com.zalrelio.zalrelio.analytics.CountryConfigDataHelper_
import com.zalrelio.mss.data.MSSPersistenceManager_
import com.zalrelio.uicore.util.ImageLoader_
import shared.core.business.preferences.PreferencesHelper
import shared.core.business.settings.SettingsHelper
import shared.core.business.device.DeviceHelper

class BusinessFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {
    init {
        // Providers are resolved lazily so the instances are only created when first requested
        businessFacade.setLoyaltyCustomerManagerProvider { LoyaltyCustomerManager_.getInstance_(context) }
        businessFacade.setLoyaltyInformationManagerProvider { LoyaltyInformationManager_.getInstance_(context) }
        businessFacade.setCouponCacheProvider { CouponCache_.getInstance_(context) }
        // Unlike the getInstance_ lambdas around it, this one constructs a new LoyaltySyncService
        // each time the provider is invoked.
        businessFacade.setSyncServiceProvider { LoyaltySyncService(true, true, ImageLoader_.getInstance_(context)) }
        businessFacade.setMssPersistenceManagerProvider { MSSPersistenceManager_.getInstance_(context) }
        businessFacade.setCountryConfigProvider { CountryConfigDataHelper_.getInstance_(context) }
        // These three are passed as values, not lambdas, so they are fetched from context as soon
        // as the handler is constructed.
        businessFacade.setPreferencesProvider(PreferencesHelper.getPreferences(context))
        businessFacade.setSettingsProvider(SettingsHelper.getSettings(context))
        businessFacade.setDeviceInfoProvider(DeviceHelper.getDeviceInfo(context))
        businessFacade.setFlavor("pr")
    }
}
