/*
 * Holds the content for one tutorial page: drawable, title, body text and page index.
 */
package com.zalrelio.privatra.ui.bluecodetutorial

import androidx.annotation.DrawableRes

data class PrivaTraTutorialStepData(
    @DrawableRes val image: Int,
    val title: String,
    val text: String,
    val currentPageIndex: Int,
)
