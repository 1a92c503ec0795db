/*
 * Describes a return period as an amount of days, months or years.
 */
package com.zalrelio.marketplace.model

data class ReturnInfo(
    val amount: Int,
    val unit: ReturnInfoUnit
) {
    enum class ReturnInfoUnit {
        DAYS,
        MONTHS,
        YEARS,
    }
}
