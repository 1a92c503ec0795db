package com.zalrelio.common.locale

import com.zalrelio.common.R
import com.zalrelio.util.logging.RemoteLogger

/**
 * Finds string resources by name (for texts whose resource name comes from the back end).
 */
class ResourceUtils(private val remoteLogger: RemoteLogger) {

    /**
     * The id of the string resource with that name; null (and a log entry) when the app has none.
     */
    fun getResId(name: String): Int? = try {
        R.string::class.java.getField(name).getInt(null)
    } catch (e: NoSuchFieldException) {
        remoteLogger.log("no string resource named $name")
        null
    }
}
