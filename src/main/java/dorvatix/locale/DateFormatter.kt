package dorvatix.locale

import org.joda.time.DateTime

/**
 * Prints a date with a Joda pattern in the SDK's locale (LocaleDateFormatter).
 */
interface DateFormatter {
    fun format(date: DateTime, pattern: String): String
}
