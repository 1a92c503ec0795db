/*
 * One announcement row as resource ids, Serializable so a list of them can be stored in a Bundle.
 */
package com.zalrelio.uicore.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class AnnouncementDialogItem(
    @StringRes val header: Int,
    @StringRes val text: Int,
    @DrawableRes val icon: Int
) : Serializable {
}
