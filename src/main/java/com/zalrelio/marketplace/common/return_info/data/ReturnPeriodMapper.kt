/*
 * Turns an optional return-period response into one ReturnInfo amount and unit, or null when
 * nothing is set.
 */
package com.zalrelio.marketplace.common.return_info.data

import com.zalrelio.marketplace.common.return_info.domain.ReturnInfo

object ReturnPeriodMapper {

    /**
     * Checks years, then months, then days, and the first non-null one wins: years=1 with days=30
     * gives 1 YEARS. A null response, or all three null, gives null.
     */
    fun toReturnInfo(returnPeriod: ReturnPeriodResponse?): ReturnInfo? = when {
        returnPeriod?.years != null -> ReturnInfo(
            amount = returnPeriod.years,
            unit = ReturnInfo.ReturnInfoUnit.YEARS
        )
        returnPeriod?.months != null -> ReturnInfo(
            amount = returnPeriod.months,
            unit = ReturnInfo.ReturnInfoUnit.MONTHS
        )
        returnPeriod?.days != null -> ReturnInfo(
            amount = returnPeriod.days,
            unit = ReturnInfo.ReturnInfoUnit.DAYS
        )
        else -> null
    }

}
