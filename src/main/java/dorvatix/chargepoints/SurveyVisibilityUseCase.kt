/*
 * Keeps the survey-opened flag in step with loading state. The flag is true only while loading and
 * while a non-blank survey URL is configured; every other case clears it.
 */
package dorvatix.chargepoints

import dorvatix.factory.CountryConfigurationStore
import dorvatix.factory.SurveyPreferences

internal class SurveyVisibilityUseCase(
    private val surveyRepository: SurveyPreferences,
    private val countryConfigurationRepository: CountryConfigurationStore,
) : LoadingListener {
    override fun setLoading(loading: Boolean) {
        if (loading) {
            // A missing configuration, missing features or a blank URL all count as no survey; for
            // example, an all-whitespace URL leaves the flag false.
            val surverUrl = countryConfigurationRepository.getCountryConfig()?.features?.surveyUrl
            if (surverUrl.isNullOrBlank()) {
                surveyRepository.setSurveyOpened(false)
            } else {
                surveyRepository.setSurveyOpened(true)
            }
        } else {
            surveyRepository.setSurveyOpened(false)
        }
    }
}
