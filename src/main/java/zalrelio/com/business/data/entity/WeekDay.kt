package zalrelio.com.business.data.entity

import android.content.Context
import app.core.resources.AppStringIds
import java.util.Calendar
import java.util.Date
import com.zalrelio.util.DateUtil

/**
 * Each day carries its full and short string resource ids plus a Monday-first position, 1 for MON
 * through 7 for SUN, which differs from Calendar's Sunday-first numbering.
 */
enum class WeekDay constructor(
        val translationId: Int,
        val shortTranslationId: Int,
        val index: Int) {
    MON(AppStringIds.monday, AppStringIds.monday_short, 1),
    TUE(AppStringIds.tuesday, AppStringIds.tuesday_short, 2),
    WED(AppStringIds.wednesday, AppStringIds.wednesday_short, 3),
    THU(AppStringIds.thursday, AppStringIds.thursday_short, 4),
    FRI(AppStringIds.friday, AppStringIds.friday_short, 5),
    SAT(AppStringIds.saturday, AppStringIds.saturday_short, 6),
    SUN(AppStringIds.sunday, AppStringIds.sunday_short, 7);

    companion object {
        /**
         * Keyed by the enum constant name, so lookups must use "MON", "TUE" and so on, matching
         * case exactly.
         */
        private val namedIndex = WeekDay.values().associateBy(WeekDay::name)

        /**
         * Builds "<prefix> <short day>. <dateString>"; any dots already in the short name are
         * stripped first so only one trailing dot remains.
         */
        fun formatTabDateString(date: Date?, dateString: String, context: Context): String =
                "${context.getString(AppStringIds.date_prefix)} ${context.getString(parse(DateUtil.getDayOfWeek(date)).shortTranslationId).replace(".", "")}. $dateString"

        /**
         * Returns null for unknown names instead of throwing as valueOf would.
         */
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
