/*
 * Draws a 30 dp filled circle in a colour given as a hex string, with the number centred on it in
 * white; an empty or unparsable colour string uses a fixed fallback colour.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private const val FALLBACK_COLOR = "#54ac9c"

@Composable
fun CircleView(color: String, number: Int) {
    // Parsed again on each recomposition; parseColor accepts forms such as #RRGGBB and #AARRGGBB.
    val circleColor = Color.fromHex(color)

    Box(
        modifier = Modifier
            .size(30.dp),
        contentAlignment = Alignment.Center
    ) {
        // Draw the circle using Canvas
        Canvas(modifier = Modifier.size(30.dp)) {
            // The radius is half the smaller side, so in the 30 dp canvas it is 15 dp and the
            // circle fills the box.
            drawCircle(
                color = circleColor,
                radius = size.minDimension / 2
            )
        }

        // Draw text
        Text(
            text = number.toString(),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

// Falls back to FALLBACK_COLOR for an empty or unparsable hex string
private fun Color.Companion.fromHex(hex: String): Color {
    return try {
        if (hex.isNotEmpty()) Color(android.graphics.Color.parseColor(hex))
        else Color(android.graphics.Color.parseColor(FALLBACK_COLOR))
    } catch (e: Exception) {
        // parseColor throws for strings it can't read, e.g. "54ac9c" without the leading #, so the
        // fallback colour is parsed instead.
        Color.fromHex(FALLBACK_COLOR)
    }
}
