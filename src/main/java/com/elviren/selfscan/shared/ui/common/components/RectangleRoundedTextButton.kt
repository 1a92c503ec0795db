/*
 * Draws a pill-shaped text button: a Row clipped to a 22.dp rounded shape, filled, outlined with a
 * 1.dp border and made clickable, holding one centered Text. Colors and text style are parameters,
 * and the default text style is read from LocalSelfscanTextStyles at composition. The caller's
 * modifier is applied first, so any size it sets bounds the intrinsic sizing added after it. A
 * private preview shows two buttons of fixed 60.dp width.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles

@Composable
fun RectangleRoundedTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    borderColor: Color = Color.Black,
    textColor: Color = Color.Black,
    textStyle: TextStyle = LocalSelfscanTextStyles.current.titleMediumBold,
) {
    // Order matters here: clip comes before background and clickable, so the fill and the press
    // ripple stay inside the rounded corners, while the border is drawn after the fill with the
    // same shape so it sits on top of it.
    Row(
        modifier =
            modifier
                .clip(shape = RoundedCornerShape(22.dp))
                .background(color = backgroundColor)
                .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(22.dp))
                .clickable(onClick = onClick)
                // the height of the button is defined by the intrinsic size of its contents...
                .height(IntrinsicSize.Min)
                // ...and the width by the maximum intrinsic width of its contents
                .width(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 18.dp horizontal and 8.dp vertical padding count toward the intrinsic size, so they
        // add to the button's width and height around the label.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

@Preview
@Composable
private fun RectangleRoundedTextButtonPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both buttons get a caller width of 60.dp, so a one-character and a two-character label
        // end up in buttons of the same width, each with its text centered.
        RectangleRoundedTextButton(
            text = "2", onClick = {}, Modifier.width(60.dp),
            borderColor = LocalSelfscanColors.current.primaryText,
            textColor = LocalSelfscanColors.current.primaryText
        )
        RectangleRoundedTextButton(
            text = "22", onClick = {}, Modifier.width(60.dp),
            borderColor = LocalSelfscanColors.current.primaryText,
            textColor = LocalSelfscanColors.current.primaryText
        )
    }
}
