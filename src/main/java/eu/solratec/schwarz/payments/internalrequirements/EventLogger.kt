/*
 * Forwards each analytics event to the optional logger, and also writes it to the Android log when
 * the session reports debug. A null logger is skipped. The debug entry puts the event name under a
 * label and then one line per key and value, built by this package's format function.
 */
package eu.solratec.schwarz.payments.internalrequirements

import android.util.Log
import eu.solratec.schwarz.payments.requirements.AnalyticsLogger
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo

class EventLogger(
    private val eventListener: AnalyticsLogger?,
    private val sessionData: AppEnvironmentInfo
) : LocalRequirements {

    override fun invoke(
        eventName: String,
        vararg eventValues: Pair<String, Any?>
    ) {
        eventListener?.invoke(eventName, *eventValues)
        // trimMargin strips everything up to each '|', so the logged text starts at the label with
        // no source indentation.
        if (sessionData.isDebug) Log.d(
            "PAYMENTS EVENT", """
                    |firebaseEvent: 
                    |       $eventName
                    |${format(*eventValues)}
                """.trimMargin()
        )
    }
}
