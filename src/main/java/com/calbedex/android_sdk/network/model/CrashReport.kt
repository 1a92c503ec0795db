/*
 * Builds a crash-report record stamped at construction with the current UTC time, a device
 * description, the default locale tag and a fixed type, platform and SDK version. Message, stack,
 * url and accountId keep whatever the caller passes.
 */
package com.calbedex.android_sdk.network.model

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class CrashReport(
    var type: String = "",
    var timestamp: String = "",
    var message: String = "",
    var stack: String = "",
    var userAgent: String = "",
    var platform: String = "",
    var language: String = "",
    var url: String = "",
    var sdkVersion: String = "",
    var accountId: String = ""
) {
    /**
     * init runs after the constructor assigns properties, so values passed for type, timestamp,
     * platform, userAgent, language and sdkVersion are always replaced.
     */
    init {
        type = "unhandledrejection"
        // The quoted Z is a literal, correct only because the formatter's zone is set to UTC.
        timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
        platform = "Android"
        userAgent = deviceInfo()
        language = localeTag()
        sdkVersion = "2.5.4"
    }

    private fun localeTag(): String {
        val locale = Locale.getDefault()
        // Country may be empty, which gives a tag such as "en-".
        return "${locale.language}-${locale.country}"
    }

    private fun deviceInfo(): String {
        return """
        Device Model: ${Build.MODEL}
        Brand: ${Build.BRAND}
        Manufacturer: ${Build.MANUFACTURER}
        Device Name: ${Build.DEVICE}
        Android Version: ${Build.VERSION.RELEASE}
        SDK Version: ${Build.VERSION.SDK_INT}
    """.trimIndent()
    }
}
