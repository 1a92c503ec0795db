/*
 * Supplies the country's survey URL only while the survey repository reports the survey open, and
 * null otherwise.
 */
package dorvatix.usecase

import dorvatix.settings.CountryConfigStore
import dorvatix.settings.SurveyPreferences

class CountryNameUseCase(
    private val surveyRepository: SurveyPreferences,
    private val countryConfigurationRepository: CountryConfigStore,
) : NameSupplier {
    override operator fun invoke(): String? {
        // Configuration is read only once the survey is open.
        return if (surveyRepository.isSurveyOpen()) {
            countryConfigurationRepository.getCountryConfiguration().features.surveyUrl
        } else {
            null
        }
    }
}
