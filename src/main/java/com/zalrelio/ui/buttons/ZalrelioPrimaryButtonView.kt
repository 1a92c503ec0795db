/*
 * Draws the app's main call-to-action button by wrapping a Material Button with a 24dp rounded
 * shape, a red background from resources and a single-line, white, semibold, centred label. The
 * caller's modifier is applied first, then the 252dp minimum width and the 44dp minimum height. By
 * default the elevation is 16dp at rest and when pressed, and 0dp when disabled. Passing null for
 * elevation is handed straight to Button.
 */
package com.zalrelio.ui.buttons

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * The main style button.
 *
 * @param text String text
 * @param modifier Compose modifier
 * @param elevation Compose ButtonElevation (See [ButtonDefaults.elevation])
 * @param enabled Boolean
 * @param onClick () -> Unit
 */
@Composable
fun ZalrelioPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    elevation: ButtonElevation? = ButtonDefaults.elevation(
        defaultElevation = 16.dp,
        pressedElevation = 16.dp,
        disabledElevation = 0.dp
    ),
    enabled: Boolean = true,
    onClick: () -> Unit
) = Button(
    onClick = onClick,
    modifier = modifier
        .widthIn(min = 252.dp)
        .wrapContentHeight()
        .heightIn(min = 44.dp),
    enabled = enabled,
    elevation = elevation,
    shape = RoundedCornerShape(24.dp),
    colors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(R.color.kis_red),
        disabledContentColor = colorResource(id = R.color.kis_secondary_grey)
    )
) {
    // With maxLines = 1 the label never wraps. Text wider than the button is cut off instead of
    // growing the button past its 44dp minimum height.
    Text(
        text = text,
        maxLines = 1,
        style = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = zalrelioFontFamily,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * The preview relies on the default modifier, elevation and enabled state, with a click handler
 * that does nothing.
 */
@Preview
@Composable
fun PreviewZalrelioPrimaryButton() = ZalrelioPrimaryButton(
    text = "Button",
    onClick = {}
)
