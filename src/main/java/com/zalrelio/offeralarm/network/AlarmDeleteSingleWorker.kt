/*
 * Deletes one alarm by alarmId and returns the Retrofit Response for the caller to inspect; a null
 * alarmId is passed through unchanged.
 */
package com.zalrelio.offeralarm.network

import android.content.Context
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.zalrelio.offeralarm.api.KlOfferAlarmAPI
import retrofit2.Response

class AlarmDeleteSingleWorker(context: Context, val alarmId: String?) :
    DefaultFetcher<Response<Unit>>(context) {

    private val alarmNotificationProvider: AlarmNotificationProvider by lazy {
        AlarmNotificationProvider_.getInstance_(context)
    }

    override suspend fun derivedCall(): SuspendRestInvoker<Response<Unit>> {
        return object : SuspendRestInvoker<Response<Unit>> {
            override suspend fun invoke(restApiFactory: RestApiFactory): Response<Unit> {
                // This only queues the notification before the request starts, so listeners can
                // run before the delete finishes and even if it fails.
                alarmNotificationProvider.sendOnChange()
                val api = restApiFactory.createClientApi(KlOfferAlarmAPI::class.java)
                return api.deleteAlarm(alarmId)
            }
        }
    }

}
