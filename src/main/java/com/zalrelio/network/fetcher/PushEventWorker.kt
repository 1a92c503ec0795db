/*
 * Sends the held PushEventRequestBody through KlUserApi.sendPushEvent, built by the given factory.
 * The inherited DefaultFetcher hands the Retrofit Response back unchanged.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import com.zalrelio.common.model.pushnotification.PushEventRequestBody
import com.zalrelio.network.api.services.KlUserApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import retrofit2.Response

class PushEventWorker(
    context: Context,
    val pushEventRequestBody: PushEventRequestBody
) : DefaultFetcher<Response<Unit>>(context) {

    override suspend fun derivedCall() = object : SuspendRestInvoker<Response<Unit>> {
        // The suspend API returns the Response itself rather than a Call, and its body is Unit, so
        // only the status and headers carry information.
        override suspend fun invoke(factory: RestApiFactory): Response<Unit>? {
            return factory.createClientApi(KlUserApi::class.java)
                .sendPushEvent(pushEventRequestBody)
        }
    }

    companion object {
        val TAG: String = PushEventWorker::class.java.simpleName
    }
}
