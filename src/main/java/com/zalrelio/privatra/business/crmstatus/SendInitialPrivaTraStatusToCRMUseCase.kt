/*
 * Sends the device's current PrivaTra status to the CRM, but only after the eligibility check
 * passes; the status comes from the SDK through the given manager and goes straight to the sender.
 */
package com.zalrelio.privatra.business.crmstatus

import javax.inject.Inject
import com.zalrelio.common.facade.privatra.PrivaTraManager

internal class SendInitialPrivaTraStatusToCRMUseCase @Inject constructor(
    private val shouldSendInitialPrivaTraStatusToCRMUseCase: ShouldSendInitialPrivaTraStatusToCRMUseCase,
    private val getAndMapPrivaTraCRMStatus: GetPrivaTraCRMStatusBySDKUseCase,
    private val sendPrivaTraStatusToCRMUseCase: SendPrivaTraStatusToCRMUseCase,
) {
    suspend fun invoke(privaTraManager: PrivaTraManager) {
        val isEligible = shouldSendInitialPrivaTraStatusToCRMUseCase.invoke(privaTraManager)

        if (isEligible) {
            // Reads the SDK status again, because the eligibility check also reads it but returns
            // only a Boolean.
            val currentPrivaTraCRMStatus = getAndMapPrivaTraCRMStatus.invoke(privaTraManager)
            sendPrivaTraStatusToCRMUseCase.invoke(currentPrivaTraCRMStatus)
        }
    }
}
