/*
 * Works out the PrivaTra account's registration level and publishes it through a StateFlow.
 * getAccountState queries the manager on the IO dispatcher and emits the result. The three on*
 * methods save a new registration status and user id through the manager and then emit the
 * matching state directly, without querying again.
 */
package com.zalrelio.privatra.ui.profile

import com.zalrelio.privatra.ui.profile.PrivaTraAccountState.FullAccount
import com.zalrelio.privatra.ui.profile.PrivaTraAccountState.Registered
import com.zalrelio.privatra.ui.profile.PrivaTraAccountState.Unregistered
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivaTraRegistrationStateTrackingInfo
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsRegistrationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Repository to encapsulate account state
 */
class PrivaTraAccountRepository(
    private val privaTraManager: PrivaTraManager
) {

    /**
     * The value stays null until the first emit, so collectors must handle null before any state
     * is known.
     */
    private val _privaTraAccountStateFlow = MutableStateFlow<PrivaTraAccountState?>(null)

    /**
     * This reads through the manager on each access and is not cached.
     */
    val accountId get() = privaTraManager.getPrivaTraUserId()

    suspend fun getAccountState() = withContext(Dispatchers.IO) {
        val state = try {
            when {
                // hasFullAccount is checked only after hasCreatedAccount returns true. A created
                // account that is not full maps to Registered.
                privaTraManager.hasCreatedAccount() -> {
                    when {
                        privaTraManager.hasFullAccount() -> FullAccount
                        else -> Registered
                    }
                }
                else -> Unregistered
            }
        } catch (e: Exception) {
            // Any exception from either check maps to Unregistered, so collectors never see a
            // failure.
            Unregistered
        }

        // StateFlow skips values equal to its current one, so emitting an unchanged state does not
        // notify collectors again.
        _privaTraAccountStateFlow.emit(state)
    }

    val privaTraAccountStateFlow = _privaTraAccountStateFlow as StateFlow<PrivaTraAccountState?>


    suspend fun onAccountReset() {
        PrivaTraRegistrationStateTrackingInfo.registrationStarted = false
        privaTraManager.saveRegistrationStatus(PrivaTraAnalyticsRegistrationState.Unregistered)
        privaTraManager.saveUserId("")
        _privaTraAccountStateFlow.emit(Unregistered)
    }

    suspend fun onHasOnboardedCards() {
        privaTraManager.saveRegistrationStatus(PrivaTraAnalyticsRegistrationState.FullyRegistered)
        // This reads the current id back from the manager and saves it again unchanged.
        privaTraManager.saveUserId(privaTraManager.getPrivaTraUserId())
        _privaTraAccountStateFlow.emit(FullAccount)
    }

    suspend fun onWalletGenerated() {
        privaTraManager.saveRegistrationStatus(PrivaTraAnalyticsRegistrationState.HalfRegistered)
        privaTraManager.saveUserId(privaTraManager.getPrivaTraUserId())
        _privaTraAccountStateFlow.emit(Registered)
    }
}
