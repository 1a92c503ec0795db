/*
 * Drawable resource ids and label text that the store header view applies as given.
 */
package com.zalrelio.uicore.home.header

import androidx.annotation.DrawableRes

data class HomeStoreInfoUiState(
    @param:DrawableRes
    val storeHoursDrawable: Int,

    @param:DrawableRes
    val storeHoursBackground: Int,
    val text: String,
)
