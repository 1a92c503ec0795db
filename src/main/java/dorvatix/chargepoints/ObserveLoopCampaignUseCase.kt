/*
 * Returns the country's configured survey URL only while the survey-opened flag is set.
 * SurveyVisibilityUseCase sets that flag from the same URL.
 */
package dorvatix.chargepoints

import dorvatix.factory.CountryConfigurationStore
import dorvatix.factory.SurveyPreferences

internal class ObserveLoopCampaignUseCase(
    private val surveyRepository: SurveyPreferences,
    private val countryConfigurationRepository: CountryConfigurationStore,

    ) : NameSource {
    override fun invoke(): String? {
        // When the flag is false, the configuration is not read at all.
        return if (surveyRepository.isSurveyOpened) {
            countryConfigurationRepository.getCountryConfig().features.surveyUrl
        } else {
            null
        }
    }
}
