/*
 * Stores a single survey-open flag as a boolean preference: setSurveyOpen writes it and
 * isSurveyOpen reads it back from the same key.
 */
package dorvatix.settings

import dorvatix.storage.LocalStorageDataSource
import dorvatix.storage.PreferenceStore

class SurveyPreferences(localStorage: LocalStorageDataSource) {
    private val localStorage: PreferenceStore = localStorage

    fun setSurveyOpen(surveyOpen: Boolean) {
        localStorage.put("emobility_key_open_survey", surveyOpen)
    }

    fun isSurveyOpen(): Boolean =
        localStorage.getBoolean("emobility_key_open_survey")
}
