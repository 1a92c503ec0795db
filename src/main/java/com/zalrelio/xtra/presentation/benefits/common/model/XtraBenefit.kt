/*
 * Display data for one benefit: its drawable, points needed, and locked state.
 */
package com.zalrelio.xtra.presentation.benefits.common.model

import androidx.annotation.DrawableRes

data class XtraBenefit(
    val id: String,
    val name: String,
    @DrawableRes val imageRes: Int,
    val pointsRequired: Int,
    val isLocked: Boolean,
)
