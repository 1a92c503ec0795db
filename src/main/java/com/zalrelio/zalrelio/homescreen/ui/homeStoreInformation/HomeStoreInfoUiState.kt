/*
 * Resource IDs for the store-hours icon and background, with the address text.
 */
package com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class HomeStoreInfoUiState(
    @DrawableRes val storeHoursDrawable: Int,
    @ColorRes val storeHoursBackground: Int,
    val text: String
)
