/*
 * A thin wrapper over Material Text that fixes this feature's text defaults: centred, 16sp, normal
 * weight, a custom medium font and black. Callers pass only what differs, as the onboarding screen
 * does for its title and description.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R

/**
 * Weight and family are nullable; passing null hands that attribute back to Text, which then takes
 * it from the current text style instead of these defaults.
 */
@Composable
fun CouponsOptInDescriptionView(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    weight: FontWeight? = FontWeight.Normal,
    fontSize: TextUnit = 16.sp,
    family: FontFamily? = FontFamily(Font(R.font.zalrelio_medium, weight = FontWeight.Normal)),
    color: Color = Color.Black
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        fontFamily = family,
        textAlign = textAlign
    )
}
