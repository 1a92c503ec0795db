package dorvatix.time

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Time difference calculator that re-calculates date comparisons to:
 * - use the difference in days between the current time and the given date
 *
 * This class avoids DST transitions (because of different hour/minutes/seconds settings on both dates)
 * being reflected in the difference count.
 */
class DayDifferenceCalculator(private val currentTime: DateTime) : DayIndexer {

    /**
     * Both dates are reduced to local dates, so only calendar days count; the result is negative
     * when date is before currentTime, e.g. yesterday gives -1.
     */
    override fun toDayIndex(date: DateTime): Int {
        return Days.daysBetween(
            currentTime.toLocalDate(),
            date.toLocalDate()
        ).days
    }
}
