/*
 * Loads the list of offer alarms from the server. DefaultFetcher takes the invoker from
 * derivedCall and runs it with its RestApiFactory, and the list is returned as the API gives it.
 */
package com.zalrelio.offeralarm.network

import android.content.Context
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.zalrelio.offeralarm.api.KlOfferAlarmAPI
import com.zalrelio.offeralarm.model.AlarmResponse

class AlarmFetcher(context: Context) : DefaultFetcher<List<AlarmResponse>>(context) {

    override suspend fun derivedCall(): SuspendRestInvoker<List<AlarmResponse>> {
        return object : SuspendRestInvoker<List<AlarmResponse>> {
            override suspend fun invoke(restApiFactory: RestApiFactory): List<AlarmResponse> {
                val api = restApiFactory.createClientApi(KlOfferAlarmAPI::class.java)
                return api.getAlarms()
            }
        }
    }

}
