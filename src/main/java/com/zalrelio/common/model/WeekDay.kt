/*
 * Maps java.util.Calendar day numbers to a Monday-first enum whose entries carry full and short
 * string resource ids. It also builds tab labels prefixed with R.string.from, taking the weekday
 * from DateUtil.getDayOfWeek and appending the given date string.
 */
package com.zalrelio.common.model

import android.content.Context
import com.zalrelio.common.R
import com.zalrelio.util.DateUtil
import java.util.Calendar
import java.util.Date

enum class WeekDay (val translationId: Int, val shortTranslationId: Int, val index: Int)
{
    MON(R.string.monday, R.string.mo, 1),
    TUE(R.string.tuesday, R.string.di, 2),
    WED(R.string.wednsday, R.string.mi, 3),
    THU(R.string.thursday, R.string.don, 4),
    FRI(R.string.friday, R.string.fri, 5),
    SAT(R.string.saturday, R.string.sam, 6),
    SUN(R.string.sunday, R.string.son, 7);

    companion object
    {
        // Calendar counts from SUNDAY = 1, so MONDAY (2) becomes MON with index 1. SATURDAY and
        // any value the other branches miss give SAT.
        fun parse(dayOfWeek: Int) = when(dayOfWeek) {
            Calendar.SUNDAY -> SUN
            Calendar.MONDAY -> MON
            Calendar.TUESDAY -> TUE
            Calendar.WEDNESDAY -> WED
            Calendar.THURSDAY -> THU
            Calendar.FRIDAY -> FRI
            else -> SAT
        }

        // short day name without its own dots, followed by ". " and the date
        fun formatTabDateString(date: Date?, dateString: String, context: Context): String =
            context.getString(R.string.from) + " " +
                context.getString(parse(DateUtil.getDayOfWeek(date)).shortTranslationId).replace(".", "") +
                ". " + dateString

        // Same label, but with the full day name and no added dot.
        fun formatTabFullDateString(date: Date?, dateString: String, context: Context): String =
            context.getString(R.string.from) + " " +
                context.getString(parse(DateUtil.getDayOfWeek(date)).translationId) + " " + dateString

        // Keyed by enum name, so lookupByName("MON") finds MON, while a lower-case or unknown name
        // returns null.
        private val namedIndex = WeekDay.values().associateBy(WeekDay::name)
        fun lookupByName(name: String) = namedIndex[name]
    }
}
