package dorvatix.time

import org.joda.time.DateTime

/**
 * Whole days from a fixed "now" to a date (DayCounter); negative for earlier dates.
 */
interface DateDiffer {
    fun daysBetween(date: DateTime): Int
}
