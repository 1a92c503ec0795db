package com.zalrelio.privatra.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.core.common.api.XtraFeaturesManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * State of the Bluecode profile screens: the account's state as [PrivaTraAccountRepository] keeps
 * it (Unknown until it is first known), with the signed-in user's name and the Bluecode user id; the
 * SDK's events (wallet generated, cards onboarded, reset) handed on to the repository. Written from
 * its callers ([PrivaTraProfileFragment], [PrivaTraProfileHolderFragment]).
 */
@HiltViewModel
class PrivaTraProfileViewModel @Inject constructor(
    private val privaTraAccountRepository: PrivaTraAccountRepository,
    private val accountData: AccountData,
    private val xtraFeaturesManager: XtraFeaturesManager,
    private val featuresManager: FeaturesManager,
) : ViewModel() {

    val state: StateFlow<PrivaTraProfileState> = privaTraAccountRepository.privaTraAccountStateFlow
        .map { profileState(it ?: PrivaTraAccountState.Unknown) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, profileState(PrivaTraAccountState.Unknown))

    private fun profileState(accountState: PrivaTraAccountState) = PrivaTraProfileState(
        accountName = accountData.cidaasName,
        accountId = if (accountState == PrivaTraAccountState.Unknown) "" else privaTraAccountRepository.accountId,
        accountState = accountState,
    )

    /** Asks the SDK for the account's state again (on every return to the screen). */
    fun updateAccountState() {
        viewModelScope.launch { privaTraAccountRepository.getAccountState() }
    }

    fun onWalletGenerated() {
        viewModelScope.launch { privaTraAccountRepository.onWalletGenerated() }
    }

    fun onHasOnboardedCards() {
        viewModelScope.launch { privaTraAccountRepository.onHasOnboardedCards() }
    }

    fun onAccountReset() {
        viewModelScope.launch { privaTraAccountRepository.onAccountReset() }
    }

    /** Either flag alone puts the screens in the profile-v2 navigation. */
    fun isXtraOrProfileV2Enabled(): Boolean =
        xtraFeaturesManager.isXtraFeatureEnabled() || featuresManager.isFeatureEnabled(LocalConfigKeys.PROFILE_V2)
}
