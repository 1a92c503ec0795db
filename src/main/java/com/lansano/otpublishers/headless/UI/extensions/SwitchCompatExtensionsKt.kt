/*
 * Tints a switch's track and thumb from color strings, each on its own. A null or empty string
 * falls back to light_greyOT for the track or contentTextColorOT for the thumb, so one can be set
 * while the other takes its default.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.lansano.otpublishers.headless.R

internal fun SwitchCompat.setSwitchColors(trackColor: String?, thumbColor: String?) {
    if (!trackColor.isNullOrEmpty()) {
        trackDrawable.setTint(Color.parseColor(trackColor))
    } else {
        trackDrawable.setTint(ContextCompat.getColor(context, R.color.light_greyOT))
    }

    if (!thumbColor.isNullOrEmpty()) {
        thumbDrawable.setTint(Color.parseColor(thumbColor))
    } else {
        thumbDrawable.setTint(ContextCompat.getColor(context, R.color.contentTextColorOT))
    }

}
