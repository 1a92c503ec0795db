package com.zalrelio.storifyme.stories.data

import com.zalrelio.common.model.countryConfig.CountryConfigWrapper
import javax.inject.Inject

/**
 * Use case that checks if there are social stories config provided for given country.
 */
class GetSocialStoriesAvailabilityUseCase @Inject constructor() {

	/**
	 * Checks if there are social stories config provided for given country.
	 * @param xtraFeatureEnabled Xtra feature enabled flag
	 * @param countryConfig Config of social stories for given country
	 * @return True if the xtra feature is disabled and there is a positive widget id provided in
	 *  [CountryConfigWrapper.socialStoriesId], false otherwise
	 */
	operator fun invoke(xtraFeatureEnabled: Boolean, countryConfig: CountryConfigWrapper?): Boolean {
		// A missing config, missing id or non-numeric id all become widget id 0, which counts as
		// unavailable.
		val applicationId = countryConfig?.socialStoriesId ?: ""
		val widgetId = applicationId.toLongOrNull() ?: 0L
		// Stories show only with the xtra feature off; for example, "42" with xtra off gives true.
		return !xtraFeatureEnabled && widgetId > 0
	}
}
