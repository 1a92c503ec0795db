/*
 * Describes one product energy label and turns its efficiency number into a drawable and its class
 * range into display text.
 */
package com.zalrelio.marketplace.model

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.zalrelio.marketplace.R

data class EnergyLabel(
    val productName: String? = "",
    val energyClass: String,
    val efficiency: Int,
    val rangeMin: String,
    val rangeMax: String,
    val labelUrl: String? = null
) {
    /**
     * Any number outside 1 to 7, such as 0 or 8, falls back to the number 7 drawable.
     */
    @DrawableRes
    fun getEfficiencyDrawableResource(): Int = when (efficiency) {
        1 -> R.drawable.mp_ic_efficiency_nr_1_rectangle
        2 -> R.drawable.mp_ic_efficiency_nr_2_rectangle
        3 -> R.drawable.mp_ic_efficiency_nr_3_rectangle
        4 -> R.drawable.mp_ic_efficiency_nr_4_rectangle
        5 -> R.drawable.mp_ic_efficiency_nr_5_rectangle
        6 -> R.drawable.mp_ic_efficiency_nr_6_rectangle
        7 -> R.drawable.mp_ic_efficiency_nr_7_rectangle
        else -> R.drawable.mp_ic_efficiency_nr_7_rectangle
    }

    /**
     * True when either bound differs from the G-to-A defaults, e.g. a D-to-A range.
     */
    fun isLegacy(): Boolean {
        return rangeMin != DEFAULT_MIN_RANGE || rangeMax != DEFAULT_MAX_RANGE
    }

    /**
     * Passes rangeMax before rangeMin as the format arguments.
     */
    fun getLegacyRangeText(resources: Resources): String {
        return resources.getString(
            R.string.mp_energy_badge_range,
            rangeMax,
            rangeMin
        )
    }
}
