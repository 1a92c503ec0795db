package at.privatra.sdk.core

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object BCDateTimeUtil {
    /**
     * The quoted 'Z' is matched as literal text, not as an offset, so the time zone set on this
     * formatter decides how the value is read.
     */
    private val dateFormatLong: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    private val dateFormatShort: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    private val dateFormatShortUtc: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    private val timeZoneGmt: TimeZone = TimeZone.getTimeZone("GMT")

    val DATE_FORMAT_LONG: SimpleDateFormat
        get() = BCDateTimeUtil.dateFormatLong

    val DATE_FORMAT_SHORT: SimpleDateFormat
        get() = BCDateTimeUtil.dateFormatShort

    val DATE_FORMAT_SHORT_UTC: SimpleDateFormat
        get() = BCDateTimeUtil.dateFormatShortUtc

    @JvmOverloads
    fun dateFromString(dateString: String?, dateFormat: SimpleDateFormat, timeZone: TimeZone = TimeZone.getDefault()): Date? {
        try {
            // The zone stays set on the passed formatter after this call. With the shared
            // DATE_FORMAT_* instances, later callers see it too.
            dateFormat.timeZone = timeZone
            return dateFormat.parse(dateString ?: return null)
        } catch (e: ParseException) {
            return null
        }

    }

    /**
     * Formats in the default zone. Any exception thrown while formatting returns null.
     */
    fun dateToString(date: Date?, dateFormat: SimpleDateFormat): String? {
        try {
            dateFormat.timeZone = TimeZone.getDefault()
            return dateFormat.format(date)
        } catch (e: Exception) {
            return null
        }

    }

    /**
     * Returns a formatted date format to display date as dd.MM.yy. In case of parsing failure, it
     * returns the original string, which is just a fail safe solution.
     */
    fun formattedDate(dateString: String): String {
        try {
            // The literal Z carries no offset, so the string is read in the default zone. The
            // output formatter also uses the default zone, so the displayed date is not shifted.
            BCDateTimeUtil.dateFormatLong.timeZone = TimeZone.getDefault()
            val date = BCDateTimeUtil.dateFormatLong.parse(dateString)
            return SimpleDateFormat("dd.MM.yy").format(date)
        } catch (e: ParseException) {
            return dateString
        }

    }

    /**
     * Returns a formatted date format to display date as HH:mm. In case of parsing failure, it
     * returns the original string, which is just a fail safe solution.
     */
    fun formattedTime(dateString: String): String {
        try {
            // The same default-zone reading as formattedDate, so the hours and minutes come out as
            // written in the string.
            BCDateTimeUtil.dateFormatLong.timeZone = TimeZone.getDefault()
            val date = BCDateTimeUtil.dateFormatLong.parse(dateString)
            return SimpleDateFormat("HH:mm").format(date)
        } catch (e: ParseException) {
            return dateString
        }

    }

    val TIME_ZONE_GMT: TimeZone
        get() {
            return timeZoneGmt
        }
}
