package com.zalrelio.zalrelio.homescreen.intro

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.dao.CountryConfigDao
import javax.inject.Inject

/**
 * Checks the availability of xtra onboarding.
 *
 * @param xtraFeaturesManager A manager for xtra features.
 * @param settingsPersister A persister for settings.
 * @param countryConfigDao A data access object for accessing country configurations.
 */
class XtraOnboardingAvailabilityUseCase @Inject constructor(
    private val xtraFeaturesManager: XtraFeaturesManager,
    private val settingsPersister: SettingsPersister,
    private val countryConfigDao: CountryConfigDao
) {
    /**
     * Invoke the use case to check the availability of xtra onboarding.
     *
     * @return false if any of the following conditions are not met:
     * 1. Xtra feature is enabled
     * 2. Xtra onboarding has not been shown yet.
     * 3. CountryConfigForHomeStore for xtraConfig and xtraIntroEnabled are not null and true
     */
    operator fun invoke(): Boolean {
        // Short-circuits in order. A null shown flag counts as not shown, while a null config or
        // xtraIntroEnabled counts as unavailable.
        return xtraFeaturesManager.isXtraFeatureEnabled() && // features check
                settingsPersister.isXtraOnboardingShown() != true && // onboarding not shown yet
                countryConfigDao.countryConfigForHomeStore?.xtraConfig?.xtraIntroEnabled == true
    }
}
