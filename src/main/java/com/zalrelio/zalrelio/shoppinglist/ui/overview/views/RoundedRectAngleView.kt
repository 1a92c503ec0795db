/*
 * Draws a 38 by 25 dp pill-shaped badge in the secondary colour with an integer centred on it in
 * semibold dark grey text.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun RoundedRectAngleView(number : Int) {
    // Read once so the background and the circle share one colour.
    val color = colorResource(id = R.color.kis_secondary_200)
    Box(
        modifier = Modifier.width(38.dp).height(25.dp),
        contentAlignment = Alignment.Center
    ) {
        // A 12 dp corner radius on a 25 dp height is nearly half the height, which rounds the
        // short ends almost into semicircles.
        Canvas(
            modifier = Modifier
                .width(38.dp)
                .height(25.dp)
                .background(color, shape = RoundedCornerShape(12.dp))
        ) {
            drawCircle(
                color = color,
                radius = 12.dp.toPx(),
            )
        }

        // Drawn after the Canvas, so it sits on top, and centred by the Box; the template writes
        // the Int in decimal, e.g. 7 as "7" and -3 as "-3".
        Text(
            text = "$number",
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp
            )

        )
    }

}
