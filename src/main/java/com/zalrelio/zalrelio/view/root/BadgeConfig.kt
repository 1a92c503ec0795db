/*
 * Carries a badge count plus a color resource for its text.
 */
package com.zalrelio.zalrelio.view.root

import androidx.annotation.ColorRes

import com.zalrelio.zalrelio.R

data class BadgeConfig(
    val count: Int,
    @ColorRes val textColor: Int = R.color.kis_white,
)
