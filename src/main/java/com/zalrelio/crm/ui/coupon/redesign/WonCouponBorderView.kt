/*
 * Draws a full-width banner with a left-to-right gradient from light to dark golden, with the
 * won-coupon text centered on top. When the text is empty it draws nothing. The preview function
 * shows the banner with a short sample string.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
internal fun WonCouponBorder(
    modifier: Modifier,
    wonCouponText: String,
) {
    // An empty string emits no layout at all. The caller's modifier is then never applied, and the
    // banner takes up no space.
    if (wonCouponText.isNotEmpty()) {
        // The caller's modifier comes first in the chain, so its padding or size is applied before
        // the width fill and the gradient background.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(id = R.color.light_golden),
                            colorResource(id = R.color.dark_golden),
                        )
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The banner's height comes from this text plus its 4dp vertical padding. The 16sp
            // size is set both as a parameter and in the style.
            Text(
                text = wonCouponText,
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .align(Alignment.Center),
                fontSize = 16.sp,
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun WonCouponBorderPreview() {
    // The preview passes a bare Modifier, so the banner only fills the width of the preview
    // surface.
    WonCouponBorder(Modifier, "You won gift")
}
