/*
 * Draws a compact status tag: bold 10sp white Roboto text on a dark-green background with 2dp
 * rounded corners, sized to fit its title.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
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
import com.zalrelio.ui.composeutils.getRobotoFontFamily

@Composable
internal fun StatusLabelView(title: String) {
    // The Box has no size modifier, so it wraps its child and the green background covers only the
    // padded text, not the width offered by the parent.
    Box(
        modifier =
            Modifier.background(
                color = colorResource(id = R.color.dark_green),
                shape = RoundedCornerShape(size = 2.dp),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding sits inside the background, so the green area reaches 8dp past the text on each
        // side and 2dp above and below; at default font scale a one-line label is about 12sp plus
        // 4dp tall. Centered alignment only shows when a long title wraps onto several lines.
        Text(
            modifier =
                Modifier.padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = 2.dp,
                    bottom = 2.dp,
                ),
            text = title,
            style =
                TextStyle(
                    color = colorResource(id = R.color.kis_white),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = getRobotoFontFamily(),
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                ),
        )
    }
}
