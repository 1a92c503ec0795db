/*
 * Reads whether the app's manifest flags declare right-to-left layout support, using a bitmask
 * test.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.content.pm.ApplicationInfo

internal val Context.supportsRtl: Boolean
    get() = applicationInfo.flags and
            ApplicationInfo.FLAG_SUPPORTS_RTL != 0
