package unnamed

import android.util.Log

/**
 * Debug output of the stories SDK: each message goes to the debug log under one tag. Callers reach it
 * both directly and through [instance].
 */
object DebugLogger {
    private const val TAG = "DebugLogger"

    val instance: DebugLogger get() = this

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
