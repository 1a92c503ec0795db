/*
 * Formats Joda-Time dates with a pattern from the caller, in one locale fixed at construction: the
 * override when it is given, otherwise the first locale in the device configuration.
 */
package dorvatix.locale

import android.content.Context
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class LocaleDateFormatter(
    context: Context,
    definedOverrideLocale: Locale?
) : DateFormatter {

    private val locale: Locale = definedOverrideLocale ?: context.resources.configuration.locales[0]

    override fun format(date: DateTime, pattern: String): String {
        val dateTimeFormatter = DateTimeFormat.forPattern(pattern).withLocale(locale)
        return dateTimeFormatter.print(date)
    }
}
