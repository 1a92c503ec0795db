package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Base class for tracking events
 */
sealed class BCUiTrackingEvent(eventType: BCUiEventType) : BCUiEvent(eventType) {

    /**
     * Compile-time constant per class, so every subclass reports the same action name: the simple
     * name of BCUiTrackingEvent.
     */
    companion object {
        /**
         * Action name of this event class
         */
        val actionName: String = BCUiTrackingEvent::class.java.simpleName
    }

    override val actionName: String = Companion.actionName
}
