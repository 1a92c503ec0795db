/*
 * Formats ISO date strings (yyyy-MM-dd, as LocalDate.parse expects) for offer period labels in the
 * current Compose locale; both functions return an empty string for null, blank or unparsable
 * input rather than throwing.
 */
package com.zalrelio.zalrelio.offer.utils

import android.content.Context
import androidx.compose.ui.text.intl.Locale
import com.zalrelio.zalrelio.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun formatPeriodDate(dateString: String?): String {
    if (dateString.isNullOrBlank()) return ""
    return try {
        LocalDate.parse(dateString).format(
            DateTimeFormatter.ofPattern("EEEE, dd.MM.", Locale.current.platformLocale)
        )
    } catch (e: Exception) {
        ""
    }
}

fun formatPeriodDateFrom(
    context: Context,
    dateString: String?
): String {
    if (dateString.isNullOrBlank()) return ""
    return try {
        val date = LocalDate.parse(dateString).format(
            DateTimeFormatter.ofPattern("dd.MM.", Locale.current.platformLocale)
        )
        // The formatted day and month, such as "05.03.", fills the argument of the from-title
        // string resource.
        context.getString(R.string.period_chip_from_title, date)
    } catch (_: Exception) {
        ""
    }
}
