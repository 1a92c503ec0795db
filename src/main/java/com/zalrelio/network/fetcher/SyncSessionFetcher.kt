/*
 * Fetches a CblCookie from KlAuthApi.getCblSyncSession, and DefaultFetcher returns it unchanged.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import com.zalrelio.common.cbl.CblCookie
import com.zalrelio.network.api.services.KlAuthApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import retrofit2.Call

class SyncSessionFetcher(context: Context) : DefaultFetcher<CblCookie>(context) {

    override suspend fun derivedCall() = object : RestInvoker<CblCookie> {
        // This returns a Retrofit Call that has not been run, unlike the suspend invoker in the
        // push worker.
        override suspend fun call(factory: RestApiFactory): Call<CblCookie> {
            return factory.createClientApi(KlAuthApi::class.java).getCblSyncSession()
        }
    }
}
