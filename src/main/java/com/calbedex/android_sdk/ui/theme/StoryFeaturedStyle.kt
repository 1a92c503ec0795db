/*
 * Groups an optional border width with three nullable colors, each marked @ColorInt as a packed
 * color integer.
 */
package com.calbedex.android_sdk.ui.theme

import androidx.annotation.ColorInt

data class StoryFeaturedStyle(
    val borderWidth: Int?,
    @ColorInt val borderColor: Int?,
    @ColorInt val containerColor: Int?,
    @ColorInt val labelColor: Int?
)
