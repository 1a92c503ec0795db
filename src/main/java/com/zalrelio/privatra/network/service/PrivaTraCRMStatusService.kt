/*
 * Sends a customer's payment status to a CRM endpoint. The Retrofit API is built by the factory on
 * first use and then reused. Each send runs through the coroutine rest caller, which returns the
 * HTTP response as a Result.
 */
package com.zalrelio.privatra.network.service

import com.zalrelio.privatra.data.local.PrivaTraCRMStatus
import com.zalrelio.privatra.data.remote.PrivaTraCRMStatusAPI
import com.zalrelio.privatra.data.remote.PrivaTraCRMStatusUpdateRequestModel
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import retrofit2.Response
import javax.inject.Inject

class PrivaTraCRMStatusService @Inject constructor(private var coroutineRestCaller: CoroutineRestCaller, private val factory: RestApiFactory) {

    /**
     * Built on the first send, then shared by every later call on this instance.
     */
    private val crmCallbackApi: PrivaTraCRMStatusAPI by lazy {
        factory.createClientApi(PrivaTraCRMStatusAPI::class.java)
    }

    suspend fun sendPrivaTraStatusToCRM(
        cidaasId: String?,
        country: String?,
        code: String?,
        privaTraCRMStatus: PrivaTraCRMStatus
    ): Result<Response<Unit>> {
        return coroutineRestCaller.invoke {
            // Only crmStatusCode goes into the request body, and the nullable id, country and code
            // are passed through unchanged.
            crmCallbackApi.updateCustomerPayStatus(cidaasId,country,code, PrivaTraCRMStatusUpdateRequestModel(privaTraCRMStatus.crmStatusCode))
        }
    }

}
