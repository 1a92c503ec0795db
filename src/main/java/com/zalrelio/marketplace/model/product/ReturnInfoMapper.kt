/*
 * Converts a return period into a localized sentence counted in days, months or years, using the
 * unit and amount that ReturnPeriodMapper derives.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.model.ReturnInfo
import com.zalrelio.marketplace.model.ReturnPeriodMapper
import com.zalrelio.marketplace.network.dto.ReturnPeriod

class ReturnInfoMapper(
        private val resources: Resources,
        private val returnPeriodMapper: ReturnPeriodMapper
) {

    fun toReturnInfoText(returnPeriod: ReturnPeriod?): String? {
        // A null result from the period mapper gives null. The return inside run leaves the whole
        // function, and the amount serves as both the plural quantity and the format argument;
        // e.g. 30 days picks the days plural filled with 30.
        return returnPeriodMapper.toReturnInfo(returnPeriod)?.run {
            return when (unit) {
                ReturnInfo.ReturnInfoUnit.YEARS -> resources.getQuantityString(
                    R.plurals.mp_pdp_return_in_years,
                    amount,
                    amount
                )

                ReturnInfo.ReturnInfoUnit.MONTHS -> resources.getQuantityString(
                    R.plurals.mp_pdp_return_in_months,
                    amount,
                    amount
                )

                ReturnInfo.ReturnInfoUnit.DAYS -> resources.getQuantityString(
                    R.plurals.mp_pdp_return_in_days,
                    amount,
                    amount
                )
            }
        }
    }
}
