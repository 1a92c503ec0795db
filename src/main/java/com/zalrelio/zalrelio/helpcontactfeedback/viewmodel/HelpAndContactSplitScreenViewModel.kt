/*
 * Holds the help-and-contact screen state for the UI and exposes it as a read-only StateFlow whose
 * single value carries the FAQ URL. The URL is worked out once, when the view model is built, and
 * nothing updates it afterwards.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.viewmodel

import androidx.lifecycle.ViewModel
import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.zalrelio.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HelpAndContactSplitScreenViewModel @Inject constructor(
    private val getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase,
    private val countryConfigDao: CountryConfigDao,
) : ViewModel() {

    /**
     * initialState runs during construction, so the DAO and the use case are read only once and
     * later config changes are not picked up.
     */
    private val _state = MutableStateFlow(initialState())

    val state: StateFlow<HelpAndContactState> = _state.asStateFlow()

    private fun getMpFaqUrl(): String {
        // The country config's marketplace URL is used only when the config, its marketPlace and
        // the URL are all non-null; any null falls back to the localised string resource.
        return countryConfigDao.countryConfigForHomeStore?.marketPlace?.marketPlaceFaqUrl
            ?: getLocalisedResourcesUseCase().getString(R.string.mp_url_faq)
    }
    private fun initialState(): HelpAndContactState {
        val faqUrl = getMpFaqUrl()
        return HelpAndContactState(
            mpFaqUrl = faqUrl,
        )
    }
}
