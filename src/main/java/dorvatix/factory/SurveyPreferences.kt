/*
 * Records in key-value storage whether the survey has been opened.
 */
package dorvatix.factory

import dorvatix.storage.KeyValueStore
import dorvatix.storage.SharedPreferenceStore

internal class SurveyPreferences(localStorage: SharedPreferenceStore) {
    private val localStorage: KeyValueStore = localStorage

    fun setSurveyOpened(boolean: Boolean) {
        localStorage.putValue(KEY_OPEN_SURVEY, boolean)
    }

    /**
     * Answers from the key's presence rather than the stored boolean, so any earlier
     * setSurveyOpened call makes this true.
     */
    fun isSurveyOpened(): Boolean = localStorage.contains(KEY_OPEN_SURVEY)

    companion object {
        private const val KEY_OPEN_SURVEY = "emobility_key_open_survey"
    }
}
