/*
 * Creates an offer alarm on the server for one product, then tells registered listeners that
 * alarms changed. The request body is built from productKlNr and productTitle only when invoke
 * runs.
 */
package com.zalrelio.offeralarm.network

import android.content.Context
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.zalrelio.offeralarm.api.KlOfferAlarmAPI
import com.zalrelio.offeralarm.model.AlarmResponse
import com.zalrelio.offeralarm.model.OfferAlarmIdentification

class AlarmCreateWorker(
    context: Context,
    val productKlNr: String?,
    val productTitle: String?
) : DefaultFetcher<AlarmResponse>(context) {

    /**
     * Resolved on first use, inside invoke, through the AndroidAnnotations singleton accessor.
     */
    private val alarmNotificationProvider: AlarmNotificationProvider by lazy {
        AlarmNotificationProvider_.getInstance_(context)
    }

    /**
     * Returns null if either constructor value is null; otherwise an AlarmResponse with no id, the
     * title and an identification wrapping productKlNr.
     */
    private fun createOfferAlarm(): AlarmResponse? {
        return if (productKlNr == null || productTitle == null) {
            null
        } else {
            val offer = OfferAlarmIdentification(productKlNr)
            AlarmResponse(null, productTitle, offer)
        }
    }

    override suspend fun derivedCall(): SuspendRestInvoker<AlarmResponse> {
        return object : SuspendRestInvoker<AlarmResponse> {
            override suspend fun invoke(restApiFactory: RestApiFactory): AlarmResponse {
                val api = restApiFactory.createClientApi(KlOfferAlarmAPI::class.java)
                val alarm = createOfferAlarm()
                // A null alarm is still sent; only the notification below depends on it.
                val response = api.createAlarm(alarm)
                if (alarm != null) {
                    // Reached only if createAlarm returned without throwing; it just queues the
                    // listeners on the main thread.
                    alarmNotificationProvider.sendOnChange()
                }
                return response
            }
        }
    }

}
