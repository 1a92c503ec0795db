/*
 * A Timber tree that drops every message, because its loggability check rejects every tag and
 * priority.
 */
package at.privatra.sdk.bluecodesdk.utils.timber

import timber.log.Timber

internal class TimberDebugTree : Timber.DebugTree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Logging is disabled for every priority.
        return false
    }

    /**
     * Passes to the DebugTree output only when isLoggable allows it, which never happens here.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (isLoggable(tag, priority)) {
            super.log(priority, tag, message, t)
        }
    }
}
