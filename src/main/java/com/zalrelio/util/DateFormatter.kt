package com.zalrelio.util

import java.text.DateFormat
import java.text.FieldPosition
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date format which writes dates as yyyy/MM/dd if the time is 00:00:00, otherwise as yyyy/MM/dd HH:mm:ss
 */
class DateFormatter : DateFormat() {
    /**
     * Both formats use the default locale, and SimpleDateFormat is not thread-safe.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    private val dateTimeFormatVerbose = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())

    override fun format(date: Date, toAppendTo: StringBuffer, fieldPosition: FieldPosition): StringBuffer {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Check if hours, minutes and seconds are 0
        if (calendar[Calendar.HOUR_OF_DAY] == 0 && calendar[Calendar.MINUTE] == 0 && calendar[Calendar.SECOND] == 0) {
            // Only midnight prints as date only; any other time uses the verbose pattern.
            toAppendTo.append(dateTimeFormat.format(date))
        } else {
            toAppendTo.append(dateTimeFormatVerbose.format(date))
        }
        return toAppendTo
    }

    override fun parse(source: String, pos: ParsePosition): Date? {
        // Uses the verbose pattern only when exactly 19 characters remain from pos.
        return if (source.length - pos.index == dateTimeFormatVerbose.toPattern().length) {
            dateTimeFormatVerbose.parse(source, pos)
        } else {
            dateTimeFormat.parse(source, pos)
        }
    }
}
