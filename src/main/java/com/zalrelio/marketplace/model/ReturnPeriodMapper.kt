package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.ReturnPeriod

/**
 * A Mapper to convert a ReturnPeriod response to ReturnInfo model
 */
object ReturnPeriodMapper {

    /**
     * takes a ReturnPeriod and converts it to ReturnInfo model
     *
     * @param returnPeriod
     * @return ReturnInfo
     */
    fun toReturnInfo(returnPeriod: ReturnPeriod?): ReturnInfo? = when {
        // Checks run from largest unit to smallest, so a period that sets years, months and days
        // is reported in years alone. A null period or one with no unit set gives null.
        returnPeriod?.years != null -> ReturnInfo(
            unitCount = returnPeriod.years,
            unit = ReturnInfo.ReturnInfoUnit.YEARS
        )
        returnPeriod?.months != null -> ReturnInfo(
            unitCount = returnPeriod.months,
            unit = ReturnInfo.ReturnInfoUnit.MONTHS
        )
        returnPeriod?.days != null -> ReturnInfo(
            unitCount = returnPeriod.days,
            unit = ReturnInfo.ReturnInfoUnit.DAYS
        )
        else -> null
    }
}
