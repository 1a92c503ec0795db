/*
 * Builds the language list off the main thread from the locales the Lokalise SDK offers, marks the
 * one stored in settings as selected, and publishes the result through languageSelection for
 * observers.
 */
package com.zalrelio.zalrelio.languageselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.lokalise.sdk.Lokalise
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LanguageSelectionViewModel(
    private val settingsPersister: SettingsPersister,
) : ViewModel() {

    private val _languageSelection = MutableLiveData<List<LanguageSelectionItem>>()
    val languageSelection: LiveData<List<LanguageSelectionItem>> = _languageSelection

    /**
     * Returns the launched Job so callers can wait for it or cancel it; the list itself arrives
     * only through languageSelection.
     */
    fun getAvailableLocales(): Job = viewModelScope.launch(Dispatchers.IO) {
        val selectedLocale = settingsPersister.selectedAppLanguage
        val languages = Lokalise.getAvailableLocales()
            .map {
                val displayName = it.getDisplayName(it)
                // With no stored language, each name follows the device default locale; otherwise
                // a stored tag such as "de" makes every name appear in German.
                val translatedDisplayName = if (selectedLocale.isNullOrEmpty()) {
                    it.displayName
                } else {
                    it.getDisplayName(Locale.forLanguageTag(selectedLocale))
                }
                    LanguageSelectionItem(
                        displayName,
                        translatedDisplayName,
                        it.toLanguageTag(),
                        it.toLanguageTag() == selectedLocale
                    )
            }
        // postValue is used because this runs on an IO thread, where setValue would throw.
        _languageSelection.postValue(languages)
    }
}
