/*
 * Chooses how to apply a payment toggle by checking which scope is active. Under the Privatra
 * scope it hands every argument on to SetPrivaTraPaymentStatusUseCase and returns that result.
 * Under the MPay scope it builds the result from the toggle, the connection and the notification
 * setting. With neither scope it returns None. Every call asks the scope use cases again and keeps
 * no state.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases

import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.util.AreNotificationsEnabledUseCase
import com.zalrelio.crm.ui.customercard.privatra.IsPrivaTraScopeUseCase
import com.zalrelio.crm.ui.customercard.privatra.SetPrivaTraPaymentStatusUseCase
import javax.inject.Inject

class SetPaymentStatusUseCase @Inject constructor(
    private val isPrivaTraScopeUseCase: IsPrivaTraScopeUseCase,
    private val isMPayScopeUseCase: IsMPayScopeUseCase,
    private val setPrivaTraPaymentStatusUseCase: SetPrivaTraPaymentStatusUseCase,
    private val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    private val hasInternetConnectionUseCase: HasInternetConnectionUseCase,
) {
    suspend operator fun invoke(
        isEnabled: Boolean,
        privatraOpenedFrom: PrivatraOpenedFromEnum,
        savePaperToggleOffToast: Boolean = false,
        savePaperToggleOnToast: Boolean = false,
    ): SetPaymentStatusResult {
        // Privatra scope is checked first, so when both scopes hold, the MPay branch is never
        // reached.
        return if (isPrivaTraScopeUseCase()) {
            // The two toast flags are passed on only here; the MPay branch ignores them.
            setPrivaTraPaymentStatusUseCase(
                isEnabled,
                privatraOpenedFrom,
                savePaperToggleOffToast,
                savePaperToggleOnToast,
            )
        } else if (isMPayScopeUseCase()) {
            // The notification setting is read on every MPay call, even when isEnabled is false,
            // while the connection is checked only when isEnabled is true.
            val areNotificationEnabled = areNotificationsEnabledUseCase()
            when {
                // Order matters here: a missing connection wins over disabled notifications, so
                // isEnabled=true, offline and notifications off gives NoInternet.
                isEnabled && !hasInternetConnectionUseCase() -> SetPaymentStatusResult.NoInternet
                isEnabled && !areNotificationEnabled -> SetPaymentStatusResult.MPayNotificationNotEnabled
                // When isEnabled is false, none of these match, so the result is always
                // MPayDeActivated.
                isEnabled && areNotificationEnabled -> SetPaymentStatusResult.MPayActivated
                else -> SetPaymentStatusResult.MPayDeActivated
            }
        } else {
            SetPaymentStatusResult.None
        }
    }
}
