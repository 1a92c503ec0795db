/*
 * Handles three in-app notification bridge events. Each recognised event returns true, and any
 * other event returns false. Fetch requests go through the wrapper, and the parsed list is sent
 * back to the requesting view. Acknowledgements go to the wrapper only. Inbox-open requests are
 * forwarded to the main view.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.InAppNotificationDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.fromJsonToArray
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.utils.awaitTryOrNull

internal class InAppNotificationHandler(
    val wrapper: BCWrapper
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        when (event) {
            is BridgeEvent.RequestInAppNotifications -> {
                // A thrown error or a null response both become an empty list, so the view always
                // receives a JSON array. The two true flags are passed to fromJsonToArray
                // unchanged.
                val result = awaitTryOrNull {
                    wrapper.requestInAppNotifications(event.payload.toParams())
                        ?.fromJsonToArray(InAppNotificationDto::class.java, true, true)
                } ?: listOf()

                NativeJsBridge.setInAppNotificationsResult(
                    localContext.bridge, result.toJson()
                )
                return true
            }

            is BridgeEvent.SendInAppNotificationAcknowledgement -> {
                // The acknowledgement is only forwarded, and no result is sent back to the view.
                wrapper.sendInAppNotificationAcknowledgement(event.payload.toParams())
                return true
            }

            is BridgeEvent.OpenInAppNotificationInbox -> {
                // The request goes to the main bridge, whichever view asked for it.
                NativeJsBridge.requestOpenInAppNotificationInbox(mainContext.bridge)
                return true
            }

            else -> return false
        }
    }
}
