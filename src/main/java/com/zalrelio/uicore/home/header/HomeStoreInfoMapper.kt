/*
 * Converts store info data into header display state. When picking the clock icon, early-open
 * takes priority over open, and the label joins city and street.
 */
package com.zalrelio.uicore.home.header

import com.zalrelio.uicore.R

object HomeStoreInfoMapper {

    fun toHomeStoreInfoUiState(homeStoreInfoData: HomeStoreInfoData): HomeStoreInfoUiState {
        return HomeStoreInfoUiState(
            storeHoursDrawable =  when {
                homeStoreInfoData.isEarlyOpen -> R.drawable.ic_icon_clock_red
                homeStoreInfoData.isOpen -> R.drawable.ic_icon_clock_green
                else -> R.drawable.ic_clock_closed
            },
            storeHoursBackground = when {
                // Only early-open gets the red background; open and closed share the green one.
                homeStoreInfoData.isEarlyOpen -> R.drawable.home_clock_icon_light_red_background
                else -> R.drawable.home_clock_icon_green_background

            },
            text = "${homeStoreInfoData.city}, ${homeStoreInfoData.street}"
        )
    }
}
