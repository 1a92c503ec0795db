/*
 * Lets callers post UI events and observe tracking events, two separate channels.
 */
package at.privatra.sdk.bluecodesdk.business.notification

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent
import at.privatra.sdk.bluecodesdk.rust.dtos.TrackingEventDto
import kotlinx.coroutines.flow.MutableSharedFlow

interface NotificationRepository {
    fun post(event: BCUiEvent)
    val event: MutableSharedFlow<TrackingEventDto>
}
