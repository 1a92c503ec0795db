/*
 * Stand-in for the Adjust OAID plugin (com.adjust.sdk.oaid.AdjustOaid), which the registry does not
 * serve. The real plugin reads the device's open advertising id from Huawei/MSA services, which
 * can't be had here; this one only remembers that reading was asked for.
 */
package com.adjust.sdk.oaid

import android.content.Context

object AdjustOaid {
    @JvmStatic
    var readRequested: Boolean = false
        private set

    @JvmStatic
    fun readOaid(context: Context?) {
        readRequested = true
    }
}
