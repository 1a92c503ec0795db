/*
 * Decides whether to show the versatile marketing dialog. The home-popup feature flag, an active
 * loyalty customer, a German home store and an unset shown flag must all hold.
 */
package com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class ShouldShowVersatileMarketingDialogUseCase(
    private val featuresManager: FeaturesManager,
    private val sharedPreferencesWrapper: VersatileMarketingDialogSharedPreferencesWrapper,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val loyaltyCustomerManager: LoyaltyCustomerManagerFacade
) {

    private val isGermanHomeStore get() = getHomeStoreCountryCodeUseCase() == CountryCode.GERMANY

    /**
     * Checks run left to right and stop at the first false, so with the feature flag off no
     * loyalty, country or preference read happens. After PersistMarketingDialogWasShownUseCase
     * runs, this returns false until the stored flag is cleared.
     */
    operator fun invoke() =
        featuresManager.isMarketingPopupOnHomeEnabled() &&  // Versatile dialog feature flag
            loyaltyCustomerManager.isLoyaltyCustomerActive() && // Active loyalty customer only
            isGermanHomeStore &&                              // German home store only
            !sharedPreferencesWrapper.versatileMarketingDialogWasShown     // Only once
}
