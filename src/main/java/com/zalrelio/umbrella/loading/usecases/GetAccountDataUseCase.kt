/*
 * Builds account contact details from the stored account data and offers them as a single-value
 * flow.
 */
package com.zalrelio.umbrella.loading.usecases

import com.zalrelio.common.account.AccountData
import com.zalrelio.umbrella.entities.AccountInfo
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetAccountDataUseCase @Inject constructor(
    private val accountData: AccountData
) {
    /**
     * The flow is cold, so the account fields are read only when a collector starts, and it emits
     * exactly one Content state, never Loading or Error.
     */
    operator fun invoke(): Flow<RepositoryState<AccountInfo>> = flow {
        val cidaasPhoneNumber = accountData.cidaasPhoneNumber
        val cidaasEmail = accountData.cidaasEmail
        val accountInfo = AccountInfo(phoneNumber = cidaasPhoneNumber, emailAddress = cidaasEmail)
        emit(RepositoryState.Content(accountInfo))
    }
}
