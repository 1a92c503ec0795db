/*
 * Registers the device for push notifications by sending the given request body to the user
 * service.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import com.zalrelio.common.model.pushnotification.DeviceRegistrationRequestBody
import com.zalrelio.network.api.services.KlUserApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import retrofit2.Response

class DeviceRegistrationWorker(context: Context, val deviceRegistrationRequestBody: DeviceRegistrationRequestBody): DefaultFetcher<Response<Unit>>(context) {

    companion object {
        val TAG: String = DeviceRegistrationWorker::class.java.simpleName
    }
    override suspend fun derivedCall() = object : SuspendRestInvoker<Response<Unit>> {
        // Unlike the Call-based invokers, invoke performs the suspend request itself and returns
        // the Response wrapper, so the status code stays visible to the caller.
        override suspend fun invoke(factory: RestApiFactory): Response<Unit>? {
            return factory.createClientApi(KlUserApi::class.java).registerDevice(deviceRegistrationRequestBody)
        }
    }
}
