package com.zalrelio.xtra.presentation.ui.coupon.helper

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Gemeinsamer Modifier für alle Coupon-Card-Varianten
 */
fun Modifier.couponCardBaseModifier(): Modifier =
    this
        .fillMaxWidth()
        .shadow(
            elevation = 2.dp,
            shape = RoundedCornerShape(8.dp),
            clip = true,
        )
        .clip(RoundedCornerShape(8.dp))
        .border(
            1.dp,
            Color(0xFFE0E0E0),
            RoundedCornerShape(8.dp)
        )
