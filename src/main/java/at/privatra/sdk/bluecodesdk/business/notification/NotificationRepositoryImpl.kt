/*
 * Sends UI events as in-process local broadcasts and separately exposes a shared flow of tracking
 * events, which post never feeds.
 */
package at.privatra.sdk.bluecodesdk.business.notification

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent
import at.privatra.sdk.bluecodesdk.rust.dtos.TrackingEventDto
import kotlinx.coroutines.flow.MutableSharedFlow

class NotificationRepositoryImpl(private val context: Context) : NotificationRepository {
    /**
     * With no replay, values emitted while nobody collects are lost.
     */
    private val eventFlow = MutableSharedFlow<TrackingEventDto>()
    override val event: MutableSharedFlow<TrackingEventDto>
        get() = eventFlow

    override fun post(event: BCUiEvent) {
        // Receivers must match the event's actionName and read the event from the "DATA" extra.
        val event = Intent(event.actionName).putExtra("DATA", event)
        LocalBroadcastManager.getInstance(context).sendBroadcast(event)
    }
}
