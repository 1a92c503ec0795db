/*
 * Draws a rounded, 44dp-high secondary button whose label can hold an inline icon. The caption is
 * split at an "*icon*" marker into a leading and a trailing part, and the painter is drawn between
 * them in the button's content row. Elevation, colors, enabled state and click handling go to the
 * Material Button, while the disabled content color stays fixed. The previews place the marker in
 * the middle, at the end and at the start, and leave it out.
 */
package com.zalrelio.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun ZalrelioSecondaryButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String? = null,
    painter: Painter? = null,
    elevation: ButtonElevation? = ButtonDefaults.elevation(
        defaultElevation = 16.dp,
        pressedElevation = 16.dp,
        disabledElevation = 0.dp
    ),
    enabled: Boolean = true,
    backgroundColor: Color = colorResource(id = R.color.kis_white),
    textColor: Color = colorResource(id = R.color.kis_secondary_dark_grey),
    onClick: () -> Unit,
) {
    // The "*icon*" marker splits the text into the parts before and after the icon
    val items = text?.split("*icon*")

    // Starts as the whole text, so text with no marker (split gives one part) or with several
    // markers (three or more parts) is shown as it is.
    var textStart: String? = text
    var textEnd: String? = null

    // Only exactly one marker splits the text, for example "Für 250*icon*aktivieren" gives "Für
    // 250" and "aktivieren".
    if (items != null && items.size == 2) {
        textStart = items.first()
        textEnd = items.last()
    }

    // Vertical content padding is zero so the 16sp label and icon fit inside the fixed 44dp
    // height.
    Button(
        modifier = modifier
            .widthIn(min = 252.dp)
            .height(44.dp),
        elevation = elevation,
        contentPadding = PaddingValues(vertical = 0.dp),
        enabled = enabled,
        onClick = onClick,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledContentColor = colorResource(id = R.color.kis_secondary_grey)
        )
    ) {
        textStart?.let {
            // A marker at the start or end leaves an empty part, and this check skips drawing it.
            if (it.isNotBlank()) {
                Text(
                    text = it,
                    maxLines = 1,
                    style = TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = zalrelioFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }

        // The icon is drawn whenever a painter is given, even without a marker, and then appears
        // after the full text.
        painter?.let {
            // The size converts 16sp to 16dp and scales it by the font scale to track the labels,
            // so a scale of 1.3 gives 20.8dp; Unspecified tint keeps the drawable's own colors.
            Icon(
                painter = painter,
                contentDescription = stringResource(id = R.string.loyalty_coupon_activate_button_loyalty_points_icon_description),
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(16.sp.value.dp * LocalDensity.current.fontScale),
                tint = Color.Unspecified
            )
        }

        textEnd?.let {
            if (it.isNotBlank()) {
                // The 4dp start padding puts space between the icon and the trailing text.
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp),
                    text = it,
                    maxLines = 1,
                    style = TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = zalrelioFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun ZalrelioSecondaryButtonWithIconPreview() {
    // Splits into "Für 250", the coin, then "aktivieren".
    ZalrelioSecondaryButtonWithIcon(
        text = "Für 250*icon*aktivieren",
        painter = painterResource(id = R.drawable.ic_coin)
    ) {

    }
}

@Preview
@Composable
fun ZalrelioSecondaryButtonWithEndIconPreview() {
    // The empty part after the marker is skipped, so the coin ends the label.
    ZalrelioSecondaryButtonWithIcon(
        text = "Für 250*icon*",
        painter = painterResource(id = R.drawable.ic_coin)
    ) {

    }
}

@Preview
@Composable
fun ZalrelioSecondaryButtonWithStartIconPreview() {
    // The empty part before the marker is skipped, so the coin leads.
    ZalrelioSecondaryButtonWithIcon(
        text = "*icon*aktivieren",
        painter = painterResource(id = R.drawable.ic_coin)
    ) {

    }
}

@Preview
@Composable
fun ZalrelioSecondaryButtonWithNoIconPreview() {
    // With no marker and no painter, only the full text is shown.
    ZalrelioSecondaryButtonWithIcon(
        text = "Für 250 aktivieren"
    ) {

    }
}
