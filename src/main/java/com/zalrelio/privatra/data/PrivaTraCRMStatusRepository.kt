/*
 * Sends a CRM status for a user through the network service on the IO dispatcher, and returns the
 * outcome as a Result instead of throwing.
 */
package com.zalrelio.privatra.data

import javax.inject.Inject

import com.zalrelio.privatra.data.local.PrivaTraCRMStatus
import com.zalrelio.privatra.network.service.PrivaTraCRMStatusService
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class PrivaTraCRMStatusRepository @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val privaTraCRMStatusService: PrivaTraCRMStatusService,
) {
    suspend fun sendPrivaTraStatusToCRM(
        cidaasId: String?,
        country: String?,
        code: String?,
        privaTraCRMStatus: PrivaTraCRMStatus
    ): Result<Response<Unit>> = withContext(ioDispatcher) {
        // Exceptions from the call or from getOrThrow become a failed Result, so callers must
        // check the Result rather than catch.
        runCatching {
            privaTraCRMStatusService.sendPrivaTraStatusToCRM(cidaasId, country, code, privaTraCRMStatus).getOrThrow()
        }
    }
}
