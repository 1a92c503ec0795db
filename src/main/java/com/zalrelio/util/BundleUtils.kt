/*
 * Reads a Parcelable from a Bundle. On API 33 and newer it uses the typed getParcelable with the
 * reified class, and below that it uses the deprecated untyped call.
 */
package com.zalrelio.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
