/*
 * Converts JSON strings to OffsetDateTime, accepting either a full ISO date-time with offset or a
 * bare ISO date. It always writes the full offset form, so a bare date read in comes back out as a
 * full date-time.
 */
package eu.solratec.schwarz.payments.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.DateTimeException
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal object OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime {
        try {
            return OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } catch (_: DateTimeException) { }

        // A bare date becomes midnight UTC; if this parse also fails, its exception propagates to
        // the caller.
        return LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE).atStartOfDay().atOffset(
            ZoneOffset.UTC)
    }

    @ToJson
    fun toJson(value: OffsetDateTime): String {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
    }
}
