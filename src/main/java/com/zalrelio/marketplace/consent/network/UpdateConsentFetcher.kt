/*
 * Sends a consent update for the given id through CidaasApi and discards the response. It reports
 * Result.success(Unit), or Result.failure holding any caught Throwable.
 */
package com.zalrelio.marketplace.consent.network

import android.content.Context

import com.zalrelio.marketplace.consent.network.dto.ConsentBody
import com.zalrelio.network.rest.RestApiFactory_

class UpdateConsentFetcher(private val context: Context) {
    suspend operator fun invoke(id: String, body: ConsentBody) = try {
        RestApiFactory_.getInstance_(context)
            .createClientApi(CidaasApi::class.java)
            .updateConsent(id, body)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
