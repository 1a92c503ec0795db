/*
 * Starts setup for at most one payment provider, using the same scope order as
 * GetPaymentStatusUseCase, so PrivaTra wins when both scopes apply.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases

import com.zalrelio.crm.ui.customercard.privatra.InitPrivaTraForKCardUseCase
import com.zalrelio.crm.ui.customercard.privatra.IsPrivaTraScopeUseCase
import javax.inject.Inject

class InitPaymentUseCase @Inject constructor(
    private val initPrivaTraForKCardUseCase: InitPrivaTraForKCardUseCase,
    private val initMPayForKCardUseCase: InitMPayForKCardUseCase,
    private val isPrivaTraScopeUseCase: IsPrivaTraScopeUseCase,
    private val isMPayScopeUseCase: IsMPayScopeUseCase
) {
    operator fun invoke() {
        when {
            isPrivaTraScopeUseCase() -> initPrivaTraForKCardUseCase()
            // When neither scope holds, nothing runs, since the when has no else.
            isMPayScopeUseCase() -> initMPayForKCardUseCase()
        }
    }
}
