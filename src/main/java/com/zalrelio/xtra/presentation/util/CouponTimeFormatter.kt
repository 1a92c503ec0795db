package com.zalrelio.xtra.presentation.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Utility class for formatting coupon-related datetime strings in UTC.
 */
object CouponTimeFormatter {

    /**
     * Formats timestamp to show only date in dd.MM.yyyy format
     */
    fun formatDate(timestamp: Long): String {
        // SimpleDateFormat is not thread-safe, so each call builds its own formatter.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // Fixed to UTC, so the date does not shift with the device time zone. For example,
        // timestamp 0 gives "01.01.1970".
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(Date(timestamp))
    }

    /**
     * Formats timestamp to yyyy-MM-dd'T'HH:mm:ss format
     */
    fun formatTimestamp(timestamp: Long): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(Date(timestamp))
    }
}
