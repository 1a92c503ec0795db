/*
 * Enumerates the seven weekdays, each with a full and a short string resource id and a
 * Monday-based index from 1 to 7. The companion looks days up by constant name or by Calendar
 * day-of-week value, and builds a localized label that prefixes a date string with the short day
 * name.
 */
package zalrelio.com.business.data.entity

import android.content.Context
import com.zalrelio.common.R
import java.util.Calendar
import java.util.Date
import com.zalrelio.util.DateUtil

enum class WeekDay constructor(
        val translationId: Int,
        val shortTranslationId: Int,
        val index: Int) {
    /**
     * The index is not Calendar's numbering: MON has index 1 while Calendar.MONDAY is 2, so an
     * index must never be passed to parse.
     */
    MON(R.string.monday, R.string.mo, 1),
    TUE(R.string.tuesday, R.string.di, 2),
    WED(R.string.wednsday, R.string.mi, 3),
    THU(R.string.thursday, R.string.don, 4),
    FRI(R.string.friday, R.string.fri, 5),
    SAT(R.string.saturday, R.string.sam, 6),
    SUN(R.string.sunday, R.string.son, 7);

    companion object {
        /**
         * Built once from the constant names "MON" to "SUN", so lookupByName is case-sensitive and
         * returns null for any other string instead of falling back.
         */
        private val namedIndex = WeekDay.values().associateBy(WeekDay::name)

        /**
         * Periods are stripped from the short label and a single one appended, so the result is
         * "<from> <short day>. <dateString>" whether or not the resource ends in a period; an
         * out-of-range day value shows Saturday through parse.
         */
        fun formatTabDateString(date: Date?, dateString: String, context: Context): String =
                "${context.getString(R.string.from)} ${context.getString(parse(DateUtil.getDayOfWeek(date)).shortTranslationId).replace(".", "")}. $dateString"

        fun lookupByName(name: String): WeekDay? = namedIndex[name]

        // Maps a Calendar day-of-week value; anything unknown falls back to SAT
        fun parse(dayOfWeek: Int): WeekDay {
            return when (dayOfWeek) {
                Calendar.SUNDAY -> SUN
                Calendar.MONDAY -> MON
                Calendar.TUESDAY -> TUE
                Calendar.WEDNESDAY -> WED
                Calendar.THURSDAY -> THU
                Calendar.FRIDAY -> FRI
                Calendar.SATURDAY -> SAT
                else -> SAT
            }
        }
    }
}
