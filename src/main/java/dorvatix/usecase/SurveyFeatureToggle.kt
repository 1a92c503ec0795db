package dorvatix.usecase

import dorvatix.settings.CountryConfigStore
import dorvatix.settings.SurveyPreferences

/**
 * This class is used to reset the state of the feature that notifies the user that the survey is open
 * based on the user's eligibility for the survey and the availability of the survey.
 *
 * @property surveyRepository The preferences repository to be reset.
 * @property countryConfigurationRepository The repository used to get the country configuration.
 */
class SurveyFeatureToggle(
    private val surveyRepository: SurveyPreferences,
    private val countryConfigurationRepository: CountryConfigStore
) : ResetService {

    /**
     * The survey counts as open only when the user is eligible and the country configuration has a
     * non-blank survey id; otherwise the flag is stored as false.
     */
    override fun reset(isEligible: Boolean) {
        val isSurveyOpen = isEligible &&
            !countryConfigurationRepository.getCountryConfiguration().features.surveyUrl.isNullOrBlank()
        surveyRepository.setSurveyOpen(isSurveyOpen)
    }
}
