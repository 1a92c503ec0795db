/*
 * Reports the Disney+ feature as enabled only when the home store country is Germany and the
 * DISNEY_PLUS remote flag is on.
 */
package com.zalrelio.common.contentpartnership

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import javax.inject.Inject

class GetDisneyPlusEnabledUseCase @Inject constructor(
    private val featuresManager: FeaturesManager,
    private val homeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) : () -> Boolean {

    override fun invoke(): Boolean {
        // The country check runs first, and because && short-circuits, the feature flag is never
        // queried for other countries.
        return homeStoreCountryCodeUseCase() == CountryCode.GERMANY &&
            featuresManager.isFeatureEnabled(RemoteConfigKeys.DISNEY_PLUS)
    }
}
