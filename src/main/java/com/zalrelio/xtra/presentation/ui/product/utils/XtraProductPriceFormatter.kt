/*
 * Turns an epoch-millisecond timestamp into a day.month.year string in the device locale.
 */
package com.zalrelio.xtra.presentation.ui.product.utils

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class XtraProductPriceFormatter(private val context: Context) {
    fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // For example, 0 formats as 01.01.1970 when the default time zone is UTC.
        return format.format(date)
    }
}
