package at.privatra.sdk.bluecodesdk.public_.models

import java.io.Serializable

/**
 * @property eventType is used to filter the event by privatra Ui Event Type.
 */
abstract class BCUiEvent internal constructor (
    internal val eventType: BCUiEventType = BCUiEventType.INTERNAL
): Serializable {
    /**
     * Every concrete event must supply this; the constructor is internal, so only this module can
     * subclass.
     */
    abstract val actionName: String

    internal companion object {
        const val EXTRAS_KEY = "DATA"
    }
}
