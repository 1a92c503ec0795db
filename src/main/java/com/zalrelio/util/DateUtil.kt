/*
 * Converts between Date values and date strings in several fixed patterns, compares dates against
 * a "today" value cut to midnight in the device time zone, and derives day counts and week bounds.
 * Most parsing methods return an empty string or null on blank or unparsable input; parseDate
 * throws instead. Each call builds a new SimpleDateFormat or DateTimeFormatter, so no formatter
 * instance is shared between calls. The only shared state is the pattern map, filled once in the
 * initializer and read by parseGermanDate. ISO strings read as UTC are shifted to the device zone
 * before formatting.
 */
package com.zalrelio.util

import android.icu.text.MessageFormat
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.abs

object DateUtil {
    private val TAG = DateUtil::class.java.simpleName

    /**
     * Maps each accepted numeric date regex to the SimpleDateFormat pattern used to parse strings
     * it matches. It is filled in init and only read afterward.
     */
    private val formats: MutableMap<Pattern, String> = HashMap()
    private const val SHORT_EUROPEAN_DATE = "dd.MM.yy"
    /**
     * Tried by determineMatchingIsoPattern after the two patterns below; here 'Z' is literal text,
     * not a zone field.
     */
    private const val ISO_PATTERN_STANDARD = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private const val ISO_PATTERN_NO_ZONE = "yyyy-MM-dd'T'HH:mm:ss"
    private const val ISO_PATTERN_NO_SECONDS_NO_ZONE = "yyyy-MM-dd'T'HH:mm"
    private const val YYYY_MM_dd = "yyyy-MM-dd"

    init {
        // Day and month allow an optional leading zero, and the year must start with 19 or 20, so
        // "6/2/1980" and "06/02/1980" both match the first regex. The regexes check shape only, so
        // "31/02/1999" also matches; the default lenient SimpleDateFormat then rolls it into
        // March.
        val stringPatterns = listOf(
            Pattern.compile("(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((19|20)\\d\\d)"), // dd/MM/yyyy
            Pattern.compile("(0?[1-9]|[12][0-9]|3[01])-(0?[1-9]|1[012])-((19|20)\\d\\d)"), // dd-MM-yyyy
            Pattern.compile("(0?[1-9]|[12][0-9]|3[01])\\.(0?[1-9]|1[012])\\.((19|20)\\d\\d)"), // dd.MM.yyyy
            Pattern.compile("((19|20)\\d\\d)\\.(0?[1-9]|1[012])\\.(0?[1-9]|[12][0-9]|3[01])"), // yyyy.MM.dd
            Pattern.compile("((19|20)\\d\\d)-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01])"), // yyyy-MM-dd
            Pattern.compile("((19|20)\\d\\d)/(0?[1-9]|1[012])/(0?[1-9]|[12][0-9]|3[01])") // yyyy/MM/dd
        )

        // Entries line up by index with stringPatterns, so the i-th regex is parsed with the i-th
        // pattern. Reordering one list without the other would pair a regex with the wrong field
        // order.
        val datePatterns = listOf(
            "dd/MM/yyyy",
            "dd-MM-yyyy",
            "dd.MM.yyyy",
            "yyyy.MM.dd",
            "yyyy-MM-dd",
            "yyyy/MM/dd"
        )

        // If the lists differ in length, no entries are added and parseGermanDate returns null for
        // every input.
        if (stringPatterns.size == datePatterns.size) {
            for ((regex, date) in stringPatterns.zip(datePatterns)) {
                formats[regex] = date
            }
        }
    }

    @JvmStatic
    fun formatDate(date: Date): String {
        // Uses the device's default locale and zone, e.g. "1980-02-06".
        return SimpleDateFormat(YYYY_MM_dd)
            .format(date)
    }

    @JvmStatic
    fun formatDate(date: Date?, format: String?): String? {
        // Takes the caller's pattern with the device locale and zone.
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * Converts an ISO date string given in UTC to the shortened European format (dd.MM.yy)
     * in the device's time zone.
     */
    @JvmStatic
    fun dateInUTCLastTwoNumbersYearString(dateString: String?): String {
        if (dateString.isNullOrBlank()) return ""
        // Only strings matching one of the three ISO patterns are converted. Anything else, such
        // as text with fractional seconds or a numeric offset, returns "".
        val matchingPattern = determineMatchingIsoPattern(dateString)
        if (matchingPattern != null) {
            try {
                val formatter = DateTimeFormatter.ofPattern(matchingPattern)
                val parsedDate = LocalDateTime.parse(dateString, formatter)
                // The wall-clock time is taken as UTC and moved to the device zone before
                // formatting, so the shown day can differ from the string's date. For example,
                // "1980-02-06T23:30:00Z" in a UTC+1 zone becomes "07.02.80".
                return parsedDate.atZone(ZoneOffset.UTC)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern(SHORT_EUROPEAN_DATE))
            } catch (exception: Exception) {
                // falls through to the empty result
            }
        }
        return ""
    }

    /**
     * Converts a date string to a shortened European format (dd.MM.yy)
     */
    @JvmStatic
    fun dateLastTwoNumbersYearString(dateString: String?): String {
        if (dateString.isNullOrBlank()) return ""

        // Both formats use the device zone, so the zone cancels out and "1980-02-06" gives
        // "06.02.80". Parsing reads only a leading match, so trailing time text is ignored.
        val targetFormat = SimpleDateFormat(SHORT_EUROPEAN_DATE)
        val originalFormat = SimpleDateFormat("yyyy-MM-dd")
        val date =
            try {
                originalFormat.parse(dateString)
            } catch (exception: ParseException) {
                null
            }
        return if (date != null) targetFormat.format(date) else ""
    }

    /**
     * Determines which ISO format pattern matches the given date string.
     */
    @JvmStatic
    fun determineMatchingIsoPattern(dateString: String?): String? {
        if (dateString.isNullOrBlank()) return null

        // The first pattern that parses the whole string wins. Since each pattern must consume the
        // entire input, at most one can match. For example, "1980-02-06T08:25:00" fails the first
        // pattern on trailing text and matches the second.
        val patterns = listOf(
            ISO_PATTERN_NO_SECONDS_NO_ZONE, // 1980-02-06T08:25
            ISO_PATTERN_NO_ZONE, // 1980-02-06T08:25:00
            ISO_PATTERN_STANDARD // 1980-02-06T08:25:00Z
        )

        for (pattern in patterns) {
            try {
                // The parsed value is discarded; the call only tests the pattern, and any
                // exception moves on to the next one.
                LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern(pattern))
                return pattern
            } catch (e: Exception) {}
        }
        // Also returned for blank input.
        return null
    }

    @JvmStatic
    fun germanDateToDisclaimerString(date: Date?): String {
        // Produces day, month and four-digit year in the device zone, e.g. "06.02.1980".
        return SimpleDateFormat("dd.MM.yyyy")
            .format(date);
    }

    @JvmStatic
    fun germanDateToValidityString(date: Date?): String {
        // The first six characters are the day, the month and the dot after the month, so
        // "06.02.1980" becomes "06.02.".
        return SimpleDateFormat("dd.MM.yyyy")
            .format(date)
            .substring(0, 6);
    }

    @JvmStatic
    fun germanDateToValidityStringWithYear(date: Date?): String {
        return SimpleDateFormat("dd.MM.yyyy")
            .format(date)
    }

    @JvmStatic
    fun germanDateToValidityStringWithoutYear(date: Date?): String {
        // Same as above without the year and without the trailing dot, e.g. "06.02".
        return SimpleDateFormat("dd.MM")
            .format(date)
    }

    @JvmStatic
    fun getAccessibilityDateByDateAndMonth(input: String): String {
        if (input.isEmpty()) {
            return ""
        }

        // English is chosen only when LocaleUtil.defaultToEnForUnsupportedLanguage equals "en".
        // Otherwise the device locale supplies month names and ordinal rules.
        val locale = if (LocaleUtil.defaultToEnForUnsupportedLanguage == "en") {
            Locale.ENGLISH
        } else Locale.getDefault()

        val dateFormat = SimpleDateFormat(
            "dd.MM",
            locale
        )

        // Input such as "06.02" has no year, so it parses to that day and month of 1970. That is
        // enough, because only the day and month are used later.
        val parsedDate: Date? = try {
            dateFormat.parse(input)
        } catch (e: ParseException) {
            null
        }
        val calendar = Calendar.getInstance()
        if (parsedDate != null) {
            calendar.time = parsedDate

            // The calendar and dateFormat share the default zone, so the day read here is the day
            // that was parsed.
            val day = calendar[Calendar.DAY_OF_MONTH]

            // e.g. "1st", "2nd", "3rd" and "10th"
            val dayOrdinal = DateUtil.toOrdinal(day.toString(), locale)

            // The fixed words are quoted as literal text and only MMMM is a field. In English,
            // "06.02" becomes "From 6th of February".
            val format =
                SimpleDateFormat(String.format("'From %s of' MMMM", dayOrdinal), locale)
            return format.format(parsedDate)
        }

        return ""
    }

    /**
     * Returns midnight at the start of today in the device zone. The comparisons below measure
     * against this value, so any time later today counts as after it.
     */
    private fun getCurrentDate(): Date {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        return calendar.time
    }

    @JvmStatic
    fun getDayOfMonth(date: Date?): String {
        if (date == null)
            return "";

        val calendar = Calendar.getInstance()
        calendar.time = date
        // Returns the day without a leading zero, e.g. "6".
        return "" + calendar[Calendar.DAY_OF_MONTH]
    }

    @JvmStatic
    fun getDayOfWeek(date: Date?): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.DAY_OF_WEEK]
    }

    @JvmStatic
    fun getDifferenceDays(startDate: Date, endDate: Date, isWithNegativeResult: Boolean): Long {
        // Without the flag the sign is dropped, so the order of the two dates does not matter.
        val diff = if (isWithNegativeResult) {
            endDate.time - startDate.time
        } else {
            abs(endDate.time - startDate.time)
        }
        // convert truncates toward zero, so 47 hours counts as 1 day and -47 hours as -1.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    fun getFullMonth(date: Date?): String? {
        // LLLL is the stand-alone month name, e.g. "Februar 1980" in German. The cast selects the
        // Format.format(Object) overload.
        return SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(date as Any?)
    }

    @JvmStatic
    fun getLongDate(date: Date): String? {
        // Uses the device locale's long style; any failure while formatting becomes null.
        return runCatching { DateFormat.getDateInstance(DateFormat.LONG).format(date) }.getOrNull()
    }

    @JvmStatic
    fun getMonth(date: Date?): Int {
        if (date == null)
            return -1;
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based, so February gives 1. The -1 returned for null lies outside
        // the 0..11 range.
        return calendar[Calendar.MONTH]
    }

    @JvmStatic
    fun getMonthAndDay(date: Date?): String {
        val sdf = SimpleDateFormat("MMMM d")
        return sdf.format(date)
    }

    /**
     * Centralizes accepted format for timestamp.
     */
    @JvmStatic
    val timestampAsISO8601StandardString: String
        get() {
            // Appends milliseconds and a literal Z, and sets the formatter's zone to UTC so the
            // time really is UTC. The fixed locale keeps the output independent of the device
            // language.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.GERMAN)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return dateFormat.format(Date())
        }

    @JvmStatic
    fun getYear(date: Date?): String {
        if (date == null)
            return "";

        val calendar = Calendar.getInstance()
        calendar.time = date
        return "" + calendar[Calendar.YEAR]
    }

    @JvmStatic
    fun integerToTime(number: Int): String {
        // The number is zero-padded to four digits first, so 830 becomes "0830" and then "08:30".
        // Values above 9999 keep only their first four digits, so 12345 gives "12:34".
        val numberString = String.format("%04d", number)
        val hoursString = numberString.substring(0, 2)
        val minutesString = numberString.substring(2, 4)
        return "$hoursString:$minutesString"
    }

    @JvmStatic
    fun isDateBeforeToday(date: Date): Boolean {
        // True only before today's midnight, so an earlier hour of today returns false.
        return date.before(getCurrentDate())
    }

    @JvmStatic
    fun isDateEqualOrGreater(date1: Date, date2: Date): Boolean {
        return date1.compareTo(date2) >= 0
    }

    @JvmStatic
    fun isDateEqualOrGreaterThanToday(date: Date): Boolean {
        // Equality is exact to the millisecond; together with after(), this means not before
        // today's midnight.
        return date == getCurrentDate() || date.after(getCurrentDate())
    }

    @JvmStatic
    fun isDateEqualOrLess(date1: Date, date2: Date?): Boolean {
        return date1.compareTo(date2) <= 0
    }

    @JvmStatic
    fun isDateEqualOrLessThanToday(date: Date): Boolean {
        // True for today's midnight and anything earlier, so 10:00 today returns false.
        return date == getCurrentDate() || date.before(getCurrentDate())
    }

    @JvmStatic
    fun isDateGreaterThanToday(date: Date): Boolean {
        return date.after(getCurrentDate())
    }

    @JvmStatic
    fun isDateInRangeInclusiveStart(firstDate: Date, secondDate: Date): Boolean {
        // Today's midnight must be at or after firstDate and strictly before secondDate.
        return getCurrentDate().compareTo(firstDate) >= 0 && getCurrentDate().compareTo(secondDate) < 0
    }

    @JvmStatic
    fun isDateOneWeekGreater(date1: Date, date2: Date): Boolean {
        // A day is 86,400,000 milliseconds. The division truncates, so a gap of 36 hours counts as
        // 1 day.
        val day = (1000 * 60 * 60 * 24).toLong()
        val diff = (date1.time - date2.time) / day
        // True when date1 is 1 to 7 whole days after date2. A gap under 24 hours, or a negative
        // gap, gives false.
        return diff in 1..7
    }

    @JvmStatic
    fun isDateOneWeekLess(date1: Date, date2: Date): Boolean {
        val day = (1000 * 60 * 60 * 24).toLong()
        // Here date2 must be 1 to 6 whole days after date1.
        val diff = (date2.time - date1.time) / day
        return diff in 1..6
    }

    @JvmStatic
    fun isTodayBetweenDates(firstDate: Date, secondDate: Date): Boolean {
        val currentDate = getCurrentDate()
        // Unlike isDateInRangeInclusiveStart, both ends are inclusive here.
        return currentDate >= firstDate && currentDate <= secondDate
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun parseDate(date: String?): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // Text that cannot be parsed from its beginning throws ParseException to the caller.
        return sdf.parse(date)
    }

    @JvmStatic
    fun parseDateNoYearString(date: String?, addDotAfterMonth: Boolean = false): String? {
        if(StringUtils.isBlank(date)) {
            return "";
        }

        // The dotted variant gives "06.02." instead of "06.02".
        val targetFormatString = if(addDotAfterMonth) "dd.MM." else "dd.MM"

        val targetFormat = SimpleDateFormat(targetFormatString)
        val originalFormat = SimpleDateFormat(YYYY_MM_dd);
        val date = try {
            originalFormat.parse(date)
        } catch (e: ParseException) {
            null
        }
        return if (date != null) targetFormat.format(date) else ""
    }

    /**
     * Converts a date string from "yyyy-MM-dd"-format to a distinct date a German user will
     * understand: "dd.MM.yyyy"
     */
    @JvmStatic
    fun parseDateStringToGermanDateString(oldDateString: String?): String {
        if (oldDateString.isNullOrBlank()) {
            return ""
        }
        val newFormat = SimpleDateFormat("dd.MM.yyyy")
        val oldFormat = SimpleDateFormat(YYYY_MM_dd)
        val date = try {
            oldFormat.parse(oldDateString)
        } catch (e: ParseException) {
            null
        }
        return if (date != null) newFormat.format(date) else ""
    }

    /**
     * Converts a date string to a distinct date a German user will understand: "dd.MM.yyyy",
     * reading it as UTC date time when coupons V10 are used and as "yyyy-MM-dd" otherwise
     */
    @JvmStatic
    fun parseDateStringToGermanDateStringCheckedForCouponsV10(
        oldDateString: String?,
        isUsingCouponsV10: Boolean
    ): String {
        // Picks the UTC date-time reader or the plain "yyyy-MM-dd" reader; both return "" on
        // failure.
        return if (isUsingCouponsV10) parseDateStringToGermanDateStringUTC(oldDateString) else parseDateStringToGermanDateString(
            oldDateString
        )
    }

    /**
     * Converts a date string from "yyyy-MM-dd'T'HH:mm:ss"-format to a distinct date a German user
     * will understand from UTC to the current time zone: "dd.MM.yyyy"
     */
    @JvmStatic
    fun parseDateStringToGermanDateStringUTC(oldDateString: String?): String {
        if (oldDateString.isNullOrBlank()) {
            return ""
        }
        val newFormat = SimpleDateFormat("dd.MM.yyyy")
        var date: Date? = null
        try {
            // Without a formatter, LocalDateTime.parse accepts ISO local date-times such as
            // "1980-02-06T08:25". A trailing Z or offset fails and gives "". The time is taken as
            // UTC and formatted in the device zone.
            date = Date.from(LocalDateTime.parse(oldDateString).toInstant(ZoneOffset.UTC))
        } catch (e: Exception) {
            // date stays null
        }

        return if (date != null) newFormat.format(date) else ""
    }

    @JvmStatic
    fun parseGermanDate(date: String?): Date? {
        if (date == null) return null
        try {
            // No string can match two of the regexes, so HashMap iteration order does not affect
            // the result.
            for (pattern in formats.keys) {
                if (pattern.matcher(date).matches()) {
                    // A ParseException for a matched string ends the search and falls through to
                    // null.
                    return SimpleDateFormat(formats[pattern]).parse(date)
                }
            }
        } catch (e: ParseException) {
            // format not accepted
        }

        return null
    }

    @JvmStatic
    fun parseISO8601Date(date: String?): Date? {
        var parsedDate: Date? = null
        try {
            if (date != null && date.isNotEmpty()) {
                // Reads the text in the device zone. Trailing text is ignored, so
                // "1980-02-06T08:25:00Z" also parses, dropping the seconds and the Z.
                val sdf = SimpleDateFormat(ISO_PATTERN_NO_SECONDS_NO_ZONE, Locale.getDefault())
                parsedDate = sdf.parse(date)
            }
        } catch (e: ParseException) {
            // format not accepted
        }

        return parsedDate
    }

    @JvmStatic
    fun parseISO8601DateInUTC(date: String?): Date? {
        var parsedDate: Date? = null
        try {
            if (date != null && date.isNotEmpty()) {
                // Unlike parseISO8601Date, the text is read as UTC and must be a complete ISO
                // local date-time.
                parsedDate = Date.from(LocalDateTime.parse(date).toInstant(ZoneOffset.UTC))
            }
        } catch (e: DateTimeParseException) {
            // format not accepted
        }

        return parsedDate
    }

    @JvmStatic
    fun parseISO8601DateToDateTime(isoDate: String?): String? {
        val date = parseISO8601Date(isoDate)
        val sdf = SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.getDefault())
        // Returns null whenever parseISO8601Date could not read the input, e.g. "1980-02-06T08:25"
        // gives "06.02.1980 - 08:25".
        return if (date != null) sdf.format(date) else null
    }

    @JvmStatic
    fun parseISO8601DateToTime(isoDate: String?): String? {
        val date = parseISO8601Date(isoDate)
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return if (date != null) sdf.format(date) else null
    }

    private fun toOrdinal(day: String, locale: Locale): String {
        // Uses ICU's ordinal rule for the locale, e.g. 1 gives "1st" and 22 gives "22nd" in
        // English. day must be a numeral for toInt.
        val messageFormat = MessageFormat("{0,ordinal}", locale)
        return messageFormat.format(arrayOf(day.toInt()))
    }

    @JvmStatic
    fun tryParseDate(date: String?): Date? {
        var parsedDate: Date? = null
        try {
            // Blank input skips parsing; any exception from parseDate also leaves the result null.
            if (StringUtils.isNotBlank(date)) {
                parsedDate = parseDate(date)
            }
        } catch (e: java.lang.Exception) {
            // format not accepted
        }

        return parsedDate
    }

    fun getFirstDateOfCurrentWeek():Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        // Moves to the locale's first weekday of the same week, at midnight in the device zone.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        return calendar.time
    }

    fun getLastDateOfCurrentWeek():Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        // Adds seven days, so the result is midnight starting the following week. With Monday as
        // first day, this is next Monday at 00:00.
        calendar.add(Calendar.DAY_OF_YEAR, 7)
        return calendar.time
    }

    /**
     * Converts a zoned date string (e.g., "2025-12-03T00:00:00.000+01:00") to a local date
     * in the format German format: "dd.MM.yyyy"
     *
     * This function handles timezone offsets and converts the date to the device's local timezone.
     */
    fun parseZonedDateStringToLocalDateString(date: String?): String {
        if (date.isNullOrBlank()) {
            return ""
        }
        val targetFormat = SimpleDateFormat("dd.MM.yyyy")
        val parsedDate = try {
            // ZonedDateTime.parse requires an offset or zone in the text. The instant is then
            // formatted in the device zone, so "1980-02-06T00:00:00.000+01:00" shows as
            // "06.02.1980" at UTC+1 but "05.02.1980" at UTC.
            Date.from(java.time.ZonedDateTime.parse(date).toInstant())
        } catch (e: Exception) {
            null
        }
        return if (parsedDate != null) targetFormat.format(parsedDate) else ""
    }
}
