package eu.solratec.schwarz.payments.domain.tmx

import android.content.Context

/**
 * Device profiling for the payment back end: the session id sent with payments and pre-auths.
 */
internal interface SecurityIdProfilerHelper {
    fun getSessionId(): String

    /**
     * Starts a profiling session for the screen or flow that is about to pay.
     */
    fun startProfiling(context: Context)

    /**
     * Pauses location use of the profiler while the app has lost focus.
     */
    fun setFocusLost(focusLost: Boolean)
}
