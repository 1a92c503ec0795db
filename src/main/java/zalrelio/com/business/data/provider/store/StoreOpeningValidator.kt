package zalrelio.com.business.data.provider.store

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import zalrelio.com.business.data.entity.WeekDay
import zalrelio.com.business.data.entity.store.OpeningHourWrapper
import zalrelio.com.business.data.entity.store.StoreEntity

/**
 * Tells whether a store is open now (the "Opened" store filter): today's special opening hours
 * (date in yyyy-MM-dd) win over the regular hours of today's weekday. Times are hhmm numbers; a
 * close of 0 means no closing limit, open and close both 0 (or no hours for today) mean closed.
 */
class StoreOpeningValidator {

    fun isOpen(store: StoreEntity?): Boolean {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val weekDay = WeekDay.parse(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        val hours = store?.specialOpeningHours?.firstOrNull { it.date == today }
            ?: store?.openingHours?.firstOrNull { it.weekday == weekDay }
        return hours?.let { isOpen(it) } ?: false
    }

    private fun isOpen(hours: OpeningHourWrapper): Boolean {
        val open = hours.open ?: 0
        val close = hours.close ?: 0
        if (open == 0 && close == 0) return false
        val now = Calendar.getInstance()
        val time = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE)
        return time >= open && (close == 0 || time < close)
    }
}
