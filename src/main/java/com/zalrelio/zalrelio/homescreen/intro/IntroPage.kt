/*
 * One intro page: a drawable, optional title and description text, fallback string resources, and
 * a raffle flag defaulting to false.
 */
package com.zalrelio.zalrelio.homescreen.intro

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class IntroPage(
    @DrawableRes val image: Int,
    val title: String?,
    val description: String?,
    @StringRes val fallbackTitle: Int,
    @StringRes val fallbackDescription: Int,
    val rafflePage: Boolean = false
)
