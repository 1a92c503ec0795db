/*
 * Sealed base for scan screen events, all of which report this base class's simple name as their
 * action name.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEventType

sealed class BCUiScanViewEvent(type: BCUiEventType) : BCUiEvent(type) {

    companion object {
        val actionName: String = BCUiScanViewEvent::class.java.simpleName
    }

    override val actionName: String = Companion.actionName
}
