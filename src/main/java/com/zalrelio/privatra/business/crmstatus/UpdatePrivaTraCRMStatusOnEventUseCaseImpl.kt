/*
 * Turns PrivaTra SDK UI tracking events into CRM statuses and sends each one at once. Wallet
 * generation, issuer selection in bank search, card onboarding and SDK reset each map to exactly
 * one status, and any other event is ignored. Unlike the initial-status path, no country, login or
 * loyalty check is made before sending.
 */
package com.zalrelio.privatra.business.crmstatus

import javax.inject.Inject
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnBankSearchUserDidSelectIssuer
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnHasOnboardedCards
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSdkReset
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnWalletGenerated

import com.zalrelio.privatra.api.UpdatePrivaTraCRMStatusOnEventUseCase
import com.zalrelio.privatra.data.local.PrivaTraCRMStatus

class UpdatePrivaTraCRMStatusOnEventUseCaseImpl @Inject constructor(
    private val sendPrivaTraStatusToCRMUseCase: SendPrivaTraStatusToCRMUseCase,
) : UpdatePrivaTraCRMStatusOnEventUseCase {

    override suspend fun invoke(privaTraEvent: BCUiEvent) {
        // The when is used as a statement, so an unknown event subtype reaches the empty else
        // branch and sends nothing instead of failing.
        when (privaTraEvent) {
            is BCUiTrackingEventOnWalletGenerated -> sendPrivaTraStatusToCRMUseCase.invoke(
                PrivaTraCRMStatus.UserWalletGenerated
            )
            is BCUiTrackingEventOnBankSearchUserDidSelectIssuer -> sendPrivaTraStatusToCRMUseCase.invoke(
                PrivaTraCRMStatus.UserSelectedIssuerInBankSearch
            )
            is BCUiTrackingEventOnHasOnboardedCards -> sendPrivaTraStatusToCRMUseCase.invoke(
                PrivaTraCRMStatus.UserHasFullAccount
            )
            is BCUiTrackingEventOnSdkReset -> sendPrivaTraStatusToCRMUseCase.invoke(
                PrivaTraCRMStatus.UserResetPrivaTra
            )
            else -> {}
        }
    }
}
