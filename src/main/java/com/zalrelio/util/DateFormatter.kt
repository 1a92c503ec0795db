package com.zalrelio.util

import java.text.DateFormat
import java.text.FieldPosition
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date format which writes dates as yyyy/MM/dd if the minutes are 0, otherwise as yyyy/MM/dd HH:mm:ss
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
        // Check if minutes are 0
        if (calendar[Calendar.MINUTE] == 0) {
            // Hours and seconds are dropped whenever minutes are 0, e.g. 14:00:30 prints as date
            // only.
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
