package zalrelio.com.business.data.entity.store

import e.a.c.a
import zalrelio.com.business.data.entity.WeekDay

/**
 * Opening and closing times are integers, while the date is held as a string.
 */
interface IOpeningHour: a {

    companion object {
        const val TITLE  = "title"
        const val CLOSE  = "close"
        const val OPEN  = "open"
        const val WEEKDAY  = "weekday"
        /**
         * Both weekday and date are available as fields.
         */
        const val DATE  = "date"

    }

    fun getTitle(): String?
    fun setTitle(value: String?)

    fun getClose(): Int?
    fun setClose(value: Int?)

    fun getOpen(): Int?
    fun setOpen(value: Int?)

    fun getWeekday(): WeekDay?
    fun setWeekday(value: WeekDay?)

    fun getDate(): String?
    fun setDate(value: String?)

    fun toMap(): MutableMap<String, Any?>
}
