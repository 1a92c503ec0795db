/*
 * Bundles title visibility, font, size, color and alignment; alignment defaults to CENTER but also
 * accepts null.
 */
package com.calbedex.android_sdk.ui.theme

import androidx.annotation.ColorInt

data class WidgetTitleStyle(
    val titleIsVisible: Boolean,
    val titleFont: String,
    val titleSize: Int,
    @ColorInt val titleColor: Int,
    val titleAlign: TitleAlign? = TitleAlign.CENTER
)
