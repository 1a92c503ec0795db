/*
 * Sends a PrivaTraCRMStatus to the CRM only when its code is higher than the code last stored in
 * shared preferences. Each accepted call first stores WaitForBackendResponse. It then sends the
 * user id, home-store country and status through the repository, and stores the sent status on
 * success. GetLatestSentPrivaTraStatusUseCase reads this stored code on the next call.
 */
package com.zalrelio.privatra.business.crmstatus

import javax.inject.Inject
import com.zalrelio.privatra.data.PrivaTraCRMStatusRepository
import com.zalrelio.privatra.data.local.PrivaTraCRMStatus
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider

class SendPrivaTraStatusToCRMUseCase @Inject constructor(
    private val privaTraCRMStatusSharedPrefsProvider: PrivaTraSharedPrefsProvider,
    private val getLatestSentPrivaTraStatusUseCase: GetLatestSentPrivaTraStatusUseCase,
    private val accountData: AccountData,
    private val privaTraCRMStatusRepository: PrivaTraCRMStatusRepository,
) {

    suspend fun invoke(privaTraCRMStatus: PrivaTraCRMStatus) {
        val newStatusCode = privaTraCRMStatus.crmStatusCode
        val latestStatusCode = getLatestSentPrivaTraStatusUseCase()

        // Equal or lower codes are dropped. For example, with 3 stored, a status with code 3
        // returns without sending any request.
        if (newStatusCode <= latestStatusCode) {
            return
        }

        // This is stored before the request, so if the request fails this code stays stored and
        // later calls are compared against it.
        persistLatestStatus(PrivaTraCRMStatus.WaitForBackendResponse)
        executeRequest(privaTraCRMStatus)
    }

    private suspend fun executeRequest(privaTraCRMStatus: PrivaTraCRMStatus) {
        val hashedUserId = accountData.cidaasUserId
        val countryCode = StoreDataCacheProxy.homeStoreCountryCode

        privaTraCRMStatusRepository.sendPrivaTraStatusToCRM(
            cidaasId = hashedUserId,
            country = countryCode,
            code = "i5KI3mmnbFpHqGDwAD_kt8ZT6FcBb3drS9PkU3IxmLwtAzFu-t2YwA==",
            privaTraCRMStatus = privaTraCRMStatus
        ).onSuccess {
            // After success UserResetPrivaTra is stored as UserHasNoPrivaTra, so later codes are
            // compared against that lower value.
            persistLatestStatus(
                newStatusCode =
                if (privaTraCRMStatus == PrivaTraCRMStatus.UserResetPrivaTra)
                    PrivaTraCRMStatus.UserHasNoPrivaTra
                else privaTraCRMStatus
            )
        }.getOrThrow()
    }

    private suspend fun persistLatestStatus(newStatusCode: PrivaTraCRMStatus) {
        privaTraCRMStatusSharedPrefsProvider.savePrivaTraLatestStatusSendToCRM(newStatusCode.crmStatusCode)
    }
}
