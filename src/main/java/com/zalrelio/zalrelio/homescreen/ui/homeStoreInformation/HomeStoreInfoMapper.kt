/*
 * Turns HomeStoreData into HomeStoreInfoUiState. It picks the clock icon and background from the
 * opening flags and builds the address line.
 */
package com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation

import com.zalrelio.zalrelio.R

object HomeStoreInfoMapper {
    fun toHomeStoreInfoUiState(homeStoreData: HomeStoreData) = HomeStoreInfoUiState(
        storeHoursDrawable = when {
            // isEarlyOpen is checked first, so a store that is both early-open and open gets the
            // red icon.
            homeStoreData.isEarlyOpen -> R.drawable.ic_icon_clock_red
            homeStoreData.isOpen -> R.drawable.ic_icon_clock_green
            else -> R.drawable.ic_clock_closed
        },
        storeHoursBackground = if (homeStoreData.isEarlyOpen) R.color.kis_error_light_red else R.color.opening_hours_background,
        text = getAddress(
            homeStoreData.city,
            homeStoreData.street
        )
    )

    fun getAddress(city: String?, street: String?): String {
        return when {
            // If either part is null or empty, the result is "". For example, "A" and null give
            // "", while "A" and "B" give "A, B".
            city.isNullOrEmpty() || street.isNullOrEmpty() -> ""
            else -> "$city, $street"
        }
    }
}
