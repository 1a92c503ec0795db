package com.zalrelio.crmgames.ui.qualifio

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

class QualifioConsentUseCase(
    private val qualifioConsentHelper: QualifioConsentHelper,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
) {

    /**
     * Checks are ordered so the preference and store lookups run only for loyalty customers.
     */
    operator fun invoke(isLoyalty: Boolean): Boolean {
        // Consent is only asked of loyalty customers with a Slovak home store who have not given it yet
        return isLoyalty &&
            !qualifioConsentHelper.getConsentState() &&
            getHomeStoreCountryCodeUseCase() == CountryCode.SLOVAKIA
    }
}
