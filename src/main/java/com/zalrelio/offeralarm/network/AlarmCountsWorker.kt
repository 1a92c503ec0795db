/*
 * Reads the offer alarm count from the server. DefaultFetcher gets the invoker from derivedCall
 * and passes in the RestApiFactory that builds the KlOfferAlarmAPI client.
 */
package com.zalrelio.offeralarm.network

import android.content.Context
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.zalrelio.offeralarm.api.KlOfferAlarmAPI

class AlarmCountsWorker(context: Context) : DefaultFetcher<String>(context) {

    override suspend fun derivedCall(): SuspendRestInvoker<String> {
        return object : SuspendRestInvoker<String> {
            override suspend fun invoke(restApiFactory: RestApiFactory): String {
                val api = restApiFactory.createClientApi(KlOfferAlarmAPI::class.java)
                // The count comes back as the raw String body and is not parsed into a number.
                return api.getAlarmCount()
            }
        }
    }

}
