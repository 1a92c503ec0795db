/*
 * Reports whether the app asked for a large heap, by masking the application's flag bits.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.content.pm.ApplicationInfo

// Checks the application's FLAG_LARGE_HEAP bit
fun Context.isLargeHeap(): Boolean {
    return applicationInfo.flags.and(ApplicationInfo.FLAG_LARGE_HEAP) != 0
}
