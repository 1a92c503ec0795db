/*
 * Reports whether a location came from a mock provider, using isMock from API 31 and the older
 * flag below that.
 */
@file:JvmName("LocationUtilKt")

package com.zalrelio.util.location

import android.location.Location
import android.os.Build

fun Location.isMockLocation(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    isMock
} else {
    isFromMockProvider
}
