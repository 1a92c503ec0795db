/*
 * Return period as one amount paired with a unit of days, months or years.
 */
package com.zalrelio.marketplace.common.return_info.domain

data class ReturnInfo(val amount: Int, val unit: ReturnInfoUnit) {
    enum class ReturnInfoUnit {
        DAYS,
        MONTHS,
        YEARS
    }
}
