/*
 * Drives a consent screen: the UI sends ConsentEvent values through dispatchEvent, and the view
 * model answers with a ConsentState StateFlow plus one-off ConsentEffect emissions. On Init it
 * reads the current session state and, only while consent is missing, builds data-transfer, terms
 * or company-transition content through ConsentUiMapper. Accepting sets loading, calls
 * AcceptConsentsUseCase and tracks analytics on success. A combine of consent and session status
 * started in init emits OnConsentGiven and clears loading once consent is OK and the session no
 * longer reports missing consent.
 */
package com.zalrelio.marketplace.consent.ui.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.MissingConsentState
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.consent.data.ConsentResult
import com.zalrelio.marketplace.consent.usecase.AcceptConsentsUseCase
import com.zalrelio.marketplace.consent.usecase.GetConsentStatusUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConsentViewModel @Inject constructor(
    private val acceptConsentsUseCase: AcceptConsentsUseCase,
    private val analytics: Analytics,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase,
    getConsentStatusUseCase: GetConsentStatusUseCase,
    private val consentUiMapper: ConsentUiMapper,
) : ViewModel() {

    /**
     * Lazy, so the localised resources are only fetched when a link is first clicked, not when the
     * view model is built.
     */
    private val localisedResources by lazy { getLocalisedResourcesUseCase() }

    private val _state = MutableStateFlow(initialState())
    /**
     * Has no replay, so an effect emitted while nothing collects is not delivered later.
     */
    private val _effects = MutableSharedFlow<ConsentEffect>()

    val effects: SharedFlow<ConsentEffect>
        get() = _effects
    val state: StateFlow<ConsentState>
        get() = _state

    init {
        viewModelScope.launch {
            // The lambda runs again whenever either flow emits, so OnConsentGiven can be emitted
            // several times while both conditions hold.
            getConsentStatusUseCase().combine(getSessionStatusUseCase()) { consentStatus, sessionStatus ->
                if (consentStatus == ConsentResult.OK &&
                    sessionStatus.currentState !is SessionState.MissingConsent
                ) {
                    _effects.emit(ConsentEffect.OnConsentGiven)
                    _state.update { it.copy(isLoading = false) }
                }
            }
                .launchIn(viewModelScope)
        }
    }

    private fun initialState() = ConsentState(
        isLoading = false,
        consentData = null,
    )

    fun onCompanyTransitionClick() {
        viewModelScope.launch {
            _effects.emit(ConsentEffect.NavigateToMarketplaceDataTransferTermsDialog)
        }
    }

    /**
     * The title and URL come from the same localised resources, so both follow the user's locale;
     * the returned Job is ignored by the click lambdas.
     */
    private fun onClick(@StringRes stringRes: Int, @StringRes urlRes: Int) = viewModelScope.launch {
        val titleTranslation = localisedResources.getString(stringRes)
        val url = localisedResources.getString(urlRes)

        _effects.emit(
            ConsentEffect.NavigateToMoreWebView(
                url = url,
                title = titleTranslation,
                shouldOverrideUrl = false,
                shouldCheckSession = false,
            ),
        )
    }

    private fun onConsentAccepted(consentLocation: String) {
        // Set before launching so the UI shows loading at once, even before the use case suspends.
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            acceptConsentsUseCase()
                .onFailure {
                    _effects.emit(ConsentEffect.OnError)
                    _state.update { it.copy(isLoading = false) }
                }
                .onSuccess {
                    analytics.trackCustomEvent(
                        Analytics.Event.CLICKED_ON_MP_CONSENT_AGREE,
                        mapOf("consent_location" to consentLocation),
                    )
                    // Loading is left true here; only the combine in init resets it, once the
                    // session stops reporting MissingConsent.
                    _effects.emit(ConsentEffect.OnConsentGiven)
                    // isLoading state will update when backend response
                }
        }
    }

    private fun onConsentRefused(consentLocation: String) {
        analytics.trackCustomEvent(
            Analytics.Event.CLICKED_ON_MP_CONSENT_REFUSE,
            mapOf("consent_location" to consentLocation),
        )
    }

    private fun onInit(event: ConsentEvent.Init) {
        // Reads the session state once; later session changes do not rebuild consentData unless
        // Init is dispatched again.
        val currentState = getSessionStatusUseCase().value.currentState
        if (currentState is SessionState.MissingConsent) {
            val newState = when {
                // Checked first, so a data-transfer request wins over the missing-consent kind,
                // for example TOS_MISSING with isDataTransfer true still shows data-transfer
                // content.
                event.isDataTransfer -> consentUiMapper.toDataTransfer()

                currentState.missingConsentState == MissingConsentState.TOS_MISSING ->
                    consentUiMapper.toTermsAndService(
                        onTermsClicked = { onClick(R.string.mp_terms_condition, R.string.mp_url_terms_and_conditions) },
                        onDataClick = { onClick(R.string.mp_data_protection, R.string.mp_url_data_protection) },
                    )

                else -> consentUiMapper.toCompanyTransition(::onCompanyTransitionClick)
            }
            // When the mapper returns null, the previous consentData is kept.
            newState?.let { data -> _state.update { it.copy(consentData = data) } }
        }
    }

    private fun trackShowConsent(consentTriggerFrom: String, consentLocation: String) {
        analytics.trackScreen(Screen.Consent)
        analytics.trackCustomEvent(
            Analytics.Event.SEEN_MP_CONSENT,
            mapOf(
                "consent_trigger" to consentTriggerFrom,
                "consent_location" to consentLocation,
            ),
        )
    }

    /**
     * Single entry point for UI events; each ConsentEvent type maps to exactly one private
     * handler.
     */
    fun dispatchEvent(event: ConsentEvent) {
        when (event) {
            is ConsentEvent.TrackShowConsent -> trackShowConsent(event.consentTriggerFrom, event.consentLocation)
            is ConsentEvent.OnAcceptConsent -> onConsentAccepted(event.consentLocation)
            is ConsentEvent.OnCancelConsent -> onConsentRefused(event.consentLocation)
            is ConsentEvent.Init -> onInit(event)
        }
    }
}
