package com.zalrelio.uicore.toolbar

import androidx.annotation.DrawableRes

/**
 * Contains info for toolbar collapsed view images or icons.
 *
 * @property text The title text
 * @param img image asset
 */
data class CustomCollapsedViewData(
  @DrawableRes
  val img: Int = 0,
  val text: String? = null
)
