/*
 * Formats Joda dates with a pattern, using the given locale or, when it is null, the device's
 * first configured locale.
 */
package dorvatix.format

import android.content.Context
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateFormatter (context: Context, locale: Locale?) :
    DateFormatter2 {

    val locale: Locale = locale ?: context.resources.configuration.locales[0]

    override fun format(date: DateTime, pattern: String): String {
        // A new formatter is built from the pattern on every call.
        return DateTimeFormat.forPattern(pattern).withLocale(locale).print(date)
    }
}
