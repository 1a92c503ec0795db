/*
 * Stand-in for the Adjust OAID plugin's helper (com.adjust.sdk.oaid.Util), which the registry does
 * not serve. Without the device services there is no OAID: the parameters are empty and the logger
 * is told so.
 */
package com.adjust.sdk.oaid

import android.content.Context
import com.adjust.sdk.ILogger

object Util {
    @JvmStatic
    fun getOaidParameters(context: Context?, logger: ILogger): Map<String, String>? {
        logger.info("OAID not available")
        return null
    }
}
