/*
 * Describes one opening-hours entry with a title, integer open and close values, a weekday and a
 * date, all nullable and writable.
 */
package com.zalrelio.common.model.store

import com.zalrelio.common.model.WeekDay
import com.schwarz.crystalapi.MapSupport

interface IOpeningHour : MapSupport {

    var title: String?

    var close: Int?

    var open: Int?

    var weekday: WeekDay?

    var date: String?

    companion object {

        // Each constant spells its property's name exactly, so fields can be addressed by string.
        const val TITLE = "title"
        const val CLOSE = "close"
        const val OPEN = "open"
        const val WEEKDAY = "weekday"
        const val DATE = "date"
    }
}
