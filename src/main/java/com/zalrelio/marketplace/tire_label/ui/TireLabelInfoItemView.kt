/*
 * Draws one tire-label information row in Compose, with a drawable icon at the top start and
 * annotated text 12 dp after it, spanning the full width. The preview shows one such row, using
 * the fuel efficiency icon and string on a white column, to check the layout in the IDE.
 */
package com.zalrelio.marketplace.tire_label.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun TireLabelInfoItemView(
    @DrawableRes drawableRes: Int,
    text: AnnotatedString,
) {
    // Top alignment keeps the icon level with the first line of text when a long label wraps onto
    // several lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The content description is null, so accessibility services skip the icon and only the
        // text is read out.
        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = text,
            fontFamily = zalrelioFontFamily,
            fontWeight = FontWeight.Normal,
        )
    }
}

@Preview
@Composable
fun TireLabelInfoItemViewPreview() {
    Column(
        modifier = Modifier
            .background(
                color = Color.White
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TireLabelInfoItemView(
            drawableRes = R.drawable.ic_tire_fuel_efficiency,
            text = AnnotatedString(stringResource(R.string.mp_tire_label_fuel_efficiency))
        )
    }
}
