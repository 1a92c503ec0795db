/*
 * Renders one Compose Text for a coupon opt-in description, forwarding every parameter unchanged,
 * so callers override only what differs from centered, normal-weight, 16sp black text in the
 * bundled medium font.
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

@Composable
fun CouponsOptInDescription(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 16.sp,
    fontFamily: FontFamily = FontFamily(Font(R.font.zalrelio_medium, FontWeight.Normal)),
    color: Color = Color.Black
) {
    Text(
        modifier = modifier,
        text = text,
        textAlign = textAlign,
        fontWeight = fontWeight,
        fontSize = fontSize,
        fontFamily = fontFamily,
        color = color
    )
}
