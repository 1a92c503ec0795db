/*
 * Declares an abstract opening-hour record whose fields are listed in @Fields. It derives whether
 * an entry is a special dated one and whether that special day is closed.
 */
package com.zalrelio.common.model.store

import com.zalrelio.common.model.WeekDay
import com.zalrelio.util.DateUtil
import com.zalrelio.util.StringUtils
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable
import java.util.Date

@MapWrapper
@Fields(
    Field(name = "title", type = String::class),
    Field(name = "close", type = Int::class, defaultValue = "0"),
    Field(name = "open", type = Int::class, defaultValue = "0"),
    Field(name = "weekday", type = WeekDay::class),
    Field(name = "date", type = String::class)
)
abstract class OpeningHour : Serializable {

    abstract var close: Int?

    abstract var date: String?

    abstract var open: Int?

    val isSpecial: Boolean
        get() = StringUtils.isNotBlank(date) && specialDate != null

    val specialDate: Date?
        get() = DateUtil.parseGermanDate(date)

    /**
     * Both times must be exactly 0, so a null open or close does not count as closed.
     */
    val isSpecialAndClosed: Boolean
        get() = isSpecial && open == 0 && close == 0
}
