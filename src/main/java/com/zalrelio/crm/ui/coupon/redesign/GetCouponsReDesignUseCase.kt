/*
 * Decides whether the coupon redesign is on. It returns true for a Germany home store or when the
 * COUPONS_RE_DESIGN remote flag is enabled. As a () -> Boolean, it can be passed wherever a plain
 * boolean supplier is expected.
 */
package com.zalrelio.crm.ui.coupon.redesign

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class GetCouponsReDesignUseCase(
    private val featuresManager: FeaturesManager,
    private val homeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        val countryCode = homeStoreCountryCodeUseCase.invoke()
        // The country check comes first, so for Germany the feature flag is never queried.
        return countryCode == (CountryCode.GERMANY) ||
                featuresManager.isFeatureEnabled(RemoteConfigKeys.COUPONS_RE_DESIGN)
    }
}
