/*
 * Builds the localized range text for a legacy energy badge from the two bounds of a Range.
 */
package com.zalrelio.marketplace.common.energylabel.domain

import android.content.res.Resources
import com.zalrelio.marketplace.R

object EnergyUiMapper {

    fun getLegacyRangeText(
        resources: Resources,
        range: Range
    ): String {
        // The max bound fills the format string's first argument and min fills the second.
        return resources.getString(
            R.string.mp_energy_badge_range,
            range.max,
            range.min
        )
    }
}
