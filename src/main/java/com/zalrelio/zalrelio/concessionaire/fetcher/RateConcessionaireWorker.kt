/*
 * Sends one concessionaire rating through the DefaultFetcher machinery. derivedCall returns an
 * invoker that, once given the factory, builds the ConcessionaireApi client and sends the body.
 * The caller receives the raw Retrofit Response with no body content.
 */
package com.zalrelio.zalrelio.concessionaire.fetcher

import android.content.Context
import com.zalrelio.zalrelio.concessionaire.model.RateConcessionaireBody
import com.zalrelio.zalrelio.concessionaire.network.ConcessionaireApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import kotlin.Unit
import retrofit2.Response

class RateConcessionaireWorker(context: Context, val rateConcessionaireBody: RateConcessionaireBody) : DefaultFetcher<Response<Unit>>(context) {
  override suspend fun derivedCall(): SuspendRestInvoker<Response<Unit>> = object : SuspendRestInvoker<Response<Unit>> {
    // The store id is read from the body and also passed as a separate argument, so the body must
    // carry the target store's id.
    override suspend fun invoke(factory: RestApiFactory): Response<Unit> =
        factory.createClientApi(ConcessionaireApi::class.java).rateConcessionaire(rateConcessionaireBody, rateConcessionaireBody.storeId)
  }
}
