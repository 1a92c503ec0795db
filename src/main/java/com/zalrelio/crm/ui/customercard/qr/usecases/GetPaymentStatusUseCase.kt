/*
 * Picks which payment provider applies from the PrivaTra and MPay scope checks and returns it as a
 * sealed status. For PrivaTra, the status carries the flow from the payment-active use case, which
 * callers collect to learn whether payment is on.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases

import com.zalrelio.crm.ui.customercard.privatra.GetPrivaTraPaymentActiveUseCase
import com.zalrelio.crm.ui.customercard.privatra.IsPrivaTraScopeUseCase

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetPaymentStatusUseCase @Inject constructor(
    private val isPrivaTraScopeUseCase: IsPrivaTraScopeUseCase,
    private val isMPayScopeUseCase: IsMPayScopeUseCase,
    private val getPrivaTraPaymentActiveUseCase: GetPrivaTraPaymentActiveUseCase
) {
    operator fun invoke(): PaymentStatus {
        // PrivaTra is checked first, so when both scopes hold, PrivaTra wins and MPay is never
        // returned.
        return when {
            isPrivaTraScopeUseCase() -> PaymentStatus.PrivaTra(getPrivaTraPaymentActiveUseCase())
            isMPayScopeUseCase() -> PaymentStatus.MPay
            else -> PaymentStatus.Disabled
        }
    }

    sealed class PaymentStatus {
        data object Disabled : PaymentStatus()
        data object MPay : PaymentStatus()
        /**
         * Only this case carries state, a flow of whether PrivaTra payment is active.
         */
        data class PrivaTra(val enabled: Flow<Boolean>) : PaymentStatus()
    }
}
