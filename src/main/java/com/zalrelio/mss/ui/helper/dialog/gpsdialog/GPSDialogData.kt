/*
 * Carries the icon and optional texts that GPSDialog passes to GPSDialogView; only iconId is
 * required.
 */
package com.zalrelio.mss.ui.helper.dialog.gpsdialog

import androidx.annotation.DrawableRes

data class GPSDialogData(
    @DrawableRes
    val iconId: Int,
    val title: String? = null,
    val message: String? = null,
    val secondMessage: String? = null,
)
