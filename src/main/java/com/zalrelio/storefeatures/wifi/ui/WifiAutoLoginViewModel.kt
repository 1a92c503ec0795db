/*
 * Holds the Wi-Fi auto-login screen state and sends one-time navigation events. uiState starts as
 * Disabled with no disclaimer link. The init block fills in the link from the home-store country
 * config, and updateAutoLoginStatus switches the status. The click handlers log analytics with
 * whether the current status is Enabled. Navigation requests go through a buffered channel that is
 * read as a flow, so each event reaches only one collector.
 */
package com.zalrelio.storefeatures.wifi.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.storefeatures.wifi.data.analytics.WifiAnalyticsManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WifiAutoLoginViewModel @Inject constructor(
    private val xtraFeaturesManager: XtraFeaturesManager,
    private val featuresManager: FeaturesManager,
    private val countryConfigManagerFacade: CoreFacade,
    private val wifiAnalyticsManager: WifiAnalyticsManager
) : ViewModel() {

    /**
     * Buffered so that events sent before the screen starts collecting wait here instead of
     * suspending the sender.
     */
    private val _events = Channel<WifiAutoLoginEvents>(Channel.BUFFERED)
    val events: Flow<WifiAutoLoginEvents> = _events.receiveAsFlow()

    private val _uiState = MutableStateFlow(
        WifiAutoLoginUiModel(
            state = WifiAutoLoginStates.Disabled,
            disclaimerLink = null
        )
    )
    val uiState: StateFlow<WifiAutoLoginUiModel> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Any null in the config chain gives an empty string, so after this runs
            // disclaimerLink is never null.
            val disclaimerLink = countryConfigManagerFacade.countryConfigManagerFacade?.countryConfigForHomeStore?.wifi?.termsConditions?.url.orEmpty()
            // Copies the current value so only the link changes and the auto-login status is kept.
            _uiState.emit(_uiState.value.copy(disclaimerLink = disclaimerLink))
        }
    }


    fun isProfileV2Enabled(): Boolean {
        // Short-circuits: the PROFILE_V2 flag is checked only when Xtra features are off.
        return xtraFeaturesManager.isXtraFeatureEnabled() ||
                featuresManager.isFeatureEnabled(LocalConfigKeys.PROFILE_V2)
    }

    fun navigateBack() {
        viewModelScope.launch {
            _events.send(WifiAutoLoginEvents.NavigateBack)
        }
    }

    fun onTermsOfUseClick() {
        // Runs synchronously and reports whether auto-login is currently Enabled.
        wifiAnalyticsManager.trackTermsOfUserEvent(
            _uiState.value.state == WifiAutoLoginStates.Enabled
        )
    }

    fun openWifiSettings() {
        viewModelScope.launch {
            // Analytics are logged before the navigation event is queued.
            wifiAnalyticsManager.trackSettingsEvent(
                _uiState.value.state == WifiAutoLoginStates.Enabled
            )
            _events.send(WifiAutoLoginEvents.NavigateToWifiSettings)
        }
    }

    fun updateAutoLoginStatus(isChecked: Boolean) {
        viewModelScope.launch {
            // For example, isChecked true gives Enabled and false gives Disabled; the disclaimer
            // link stays the same.
            _uiState.emit(
                _uiState.value.copy(
                    state = if (isChecked) {
                        WifiAutoLoginStates.Enabled
                    } else {
                        WifiAutoLoginStates.Disabled
                    }
                )
            )
        }
    }
}
