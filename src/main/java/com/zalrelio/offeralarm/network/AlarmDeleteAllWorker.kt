/*
 * Deletes all offer alarms on the server and returns the Retrofit Response, so callers read its
 * status code, since a non-2xx reply does not throw here.
 */
package com.zalrelio.offeralarm.network

import android.content.Context
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.zalrelio.offeralarm.api.KlOfferAlarmAPI
import retrofit2.Response

class AlarmDeleteAllWorker(context: Context) : DefaultFetcher<Response<Unit>>(context) {

    override suspend fun derivedCall(): SuspendRestInvoker<Response<Unit>> {
        return object : SuspendRestInvoker<Response<Unit>> {
            override suspend fun invoke(restApiFactory: RestApiFactory): Response<Unit> {
                val api = restApiFactory.createClientApi(KlOfferAlarmAPI::class.java)
                // No listeners are notified, unlike the create and single-delete workers.
                return api.deleteAllAlarms()
            }
        }
    }

}
