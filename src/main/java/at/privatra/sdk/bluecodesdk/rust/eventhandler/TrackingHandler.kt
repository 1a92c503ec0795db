/*
 * Forwards tracking events from the bridge to NotificationRepository, both as the raw DTO on its
 * event stream and as the converted UI tracking event through post.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.toBCUiTrackingEvent

internal class TrackingHandler(
    private val notificationRepository: NotificationRepository
) : EventHandler {
    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event is BridgeEvent.SendTrackingEvent) {
            val trackingEventDto = event.payload
            // A DTO that does not convert is neither emitted nor posted, yet the event is still
            // reported as handled.
            trackingEventDto.toBCUiTrackingEvent()?.let {
                notificationRepository.event.emit(trackingEventDto)
                notificationRepository.post(it)
            }
            return true
        }
        return false
    }
}
