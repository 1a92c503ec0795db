/*
 * Bundles text visibility, font name, size and a non-null @ColorInt color.
 */
package com.calbedex.android_sdk.ui.theme

import androidx.annotation.ColorInt

data class StoryTextStyle(
    val textIsVisible: Boolean,
    val textFont: String,
    val textSize: Int,
    @ColorInt val textColor: Int
)
