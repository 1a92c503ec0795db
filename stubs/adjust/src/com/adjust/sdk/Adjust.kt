/*
 * Stand-in for the Adjust attribution SDK (not served): only the members the files call; the push token is kept in the
 * process and sent nowhere.
 */
package com.adjust.sdk

import android.content.Context

object Adjust {
    @Volatile
    var pushToken: String? = null
        private set

    @JvmStatic
    fun setPushToken(token: String, context: Context) {
        pushToken = token
    }
}
