/*
 * Lays out opening hours in code: an optional title above a row of two equal-width text columns,
 * with days on the left and times on the right. setOpeningHourText and setSpecialDates both fill
 * the same two columns, so whichever runs last sets the text.
 */
package com.zalrelio.zalrelio.storefinder.detail.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrelio.common.model.store.OpeningHourWrapper
import com.zalrelio.util.DateUtil
import com.zalrelio.zalrelio.R

/**
 * The store detail's opening hours: an optional title, then the days in one column and their
 * times in the other (OpeningHourService.parseOpeningHour's two texts); special dates as
 * "date: open - close" lines, or closed.
 */
open class OpeningHourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title = TextView(context)
    private val days = TextView(context)
    private val times = TextView(context)

    init {
        orientation = VERTICAL
        title.visibility = GONE
        addView(title)
        addView(LinearLayout(context).apply {
            addView(days, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(times, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
    }

    fun setTitle(text: String?) {
        title.text = text
        // Null or empty text hides the title, so no blank line is left above the columns.
        title.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setOpeningHourText(daysAndTimes: Array<String>) {
        days.text = daysAndTimes.getOrNull(0)
        // getOrNull leaves a column empty instead of throwing when the array is short.
        times.text = daysAndTimes.getOrNull(1)
    }

    fun setSpecialDates(specialDates: List<OpeningHourWrapper>) {
        days.text = specialDates.joinToString("\n") { it.date.orEmpty() }
        times.text = specialDates.joinToString("\n") {
            val open = it.open
            val close = it.close
            // A missing open or close time, or both zero, shows as closed. Each date gives one
            // line, an empty one when the date is null, so the days and times lines stay aligned.
            if (open == null || close == null || (open == 0 && close == 0)) context.getString(R.string.closed)
            else DateUtil.integerToTime(open) + " - " + DateUtil.integerToTime(close)
        }
    }
}
