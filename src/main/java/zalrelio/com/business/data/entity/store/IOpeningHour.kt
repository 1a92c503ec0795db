/*
 * Declares an opening-hour record with a title, open and close as nullable Ints, a WeekDay and a
 * date string. Each has a key constant, and toMap gives the map form.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.business.data.entity.WeekDay

interface IOpeningHour: MapSupport {

    companion object {
        const val TITLE  = "title"
        const val CLOSE  = "close"
        const val OPEN  = "open"
        const val WEEKDAY  = "weekday"
        const val DATE  = "date"

    }

    var title: String?

    var close: Int?

    var open: Int?

    var weekday: WeekDay?

    var date: String?

    override fun toMap(): Map<String, Any?>
}
