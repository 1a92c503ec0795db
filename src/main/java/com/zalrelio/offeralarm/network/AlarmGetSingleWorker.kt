/*
 * Queries the alarms for one product number, klNr, and returns the API's list of strings
 * unchanged. klNr is nullable and is handed on without a check.
 */
package com.zalrelio.offeralarm.network

import android.content.Context
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.zalrelio.offeralarm.api.KlOfferAlarmAPI

class AlarmGetSingleWorker(context: Context, val klNr: String?) :
    DefaultFetcher<List<String>>(context) {

    override suspend fun derivedCall(): SuspendRestInvoker<List<String>> {
        return object : SuspendRestInvoker<List<String>> {
            override suspend fun invoke(restApiFactory: RestApiFactory): List<String> {
                val api = restApiFactory.createClientApi(KlOfferAlarmAPI::class.java)
                return api.getAlarmsByKlnr(klNr)
            }
        }
    }

}
