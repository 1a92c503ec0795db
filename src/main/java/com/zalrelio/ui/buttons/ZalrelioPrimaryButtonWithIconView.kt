/*
 * Draws a red rounded primary button whose label can hold an inline icon at a marker position. The
 * text is split on the marker into a before part and an after part, and the button's row then
 * shows the before text, the icon and the after text in that order. The previews exercise the
 * marker in the middle, at the end, at the start, and absent.
 */
package com.zalrelio.ui.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Marker placed inside the label text to mark where the icon goes; it is removed from the text by
 * splitting.
 */
const val LOYALTY_POINTS_UTIL_ICON = "*icon*"
/**
 * Button with icon
 * @param text the label. If it contains LOYALTY_POINTS_UTIL_ICON once, the icon is placed between the text before
 * and the text after it, eg. -> *icon*something puts the icon first. Otherwise the icon follows the whole text.
 * */
@Composable
fun ZalrelioPrimaryButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter? = null,
    elevation: ButtonElevation? = ButtonDefaults.elevation(
        defaultElevation = 16.dp,
        pressedElevation = 16.dp,
        disabledElevation = 0.dp),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Splitting yields one part more than there are markers, e.g. "Für 250*icon*aktivieren" gives
    // ["Für 250", "aktivieren"].
    val list = text?.split(LOYALTY_POINTS_UTIL_ICON)
    var firstText: String? = null
    var secondText: String? = null
    // Only exactly two parts count as a split; with two markers the list has three parts and the
    // else branch keeps the whole text, markers included.
    if (list != null && list.size == 2) {
       firstText = list.first()
       secondText = list.last()
    } else {
        // Covers null text, text without the marker and text with several markers; secondText then
        // stays null.
        firstText = text
    }

    // Button content is laid out as a row, so the texts and icon sit side by side.
    Button(
        onClick = onClick,
        modifier = modifier.widthIn(min = 252.dp).height(44.dp),
        elevation = elevation,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.kis_red),
            contentColor = Color.White,
            disabledContentColor = colorResource(R.color.kis_secondary_grey)
        ),
        enabled = enabled
    ) {
        // Blank parts are skipped, so a leading marker ("*icon*aktivieren" gives "" first) leaves
        // the icon at the start.
        if (firstText != null && firstText.isNotBlank()) {
            Text(
                text = firstText, maxLines = 1, style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
        // The icon is drawn whenever a painter is given, even with no marker, in which case it
        // follows the whole text. Color.Unspecified keeps the painter's own colors.
        icon?.let {
            Icon(
                painter = icon,
                contentDescription = "",
                modifier = Modifier.padding(start = 2.dp),
                tint = Color.Unspecified
            )
        }
        // Gets twice the icon's gap on its start side; a trailing marker leaves this part empty.
        if (secondText != null && secondText.isNotBlank()) {
            Text(
                text = secondText,
                modifier = Modifier.padding(start = 2.dp*2),
                maxLines = 1,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Preview
@Composable
fun ZalrelioPrimaryButtonWithIconPreview() {
    val painter = painterResource(R.drawable.ic_coin)
    // Marker in the middle: the icon sits between "Für 250" and "aktivieren".
    ZalrelioPrimaryButtonWithIcon(text = "Für 250${LOYALTY_POINTS_UTIL_ICON}aktivieren", icon = painter) {}
}

@Preview
@Composable
fun ZalrelioPrimaryButtonWithNoIconPreview() {
    ZalrelioPrimaryButtonWithIcon(text = "Für 250 aktivieren") {
    }
}

@Preview
@Composable
fun  ZalrelioPrimaryButtonWithEndIconPreview() {
    val painter = painterResource(R.drawable.ic_coin)
    // Trailing marker: the icon ends the label.
    ZalrelioPrimaryButtonWithIcon(text = "Für 250${LOYALTY_POINTS_UTIL_ICON}", icon = painter) {
    }
}

@Preview
@Composable
fun ZalrelioPrimaryButtonWithStartIconPreview() {
    val painter = painterResource(R.drawable.ic_coin)
    // Leading marker: the icon starts the label.
    ZalrelioPrimaryButtonWithIcon(text = "${LOYALTY_POINTS_UTIL_ICON}aktivieren", icon = painter) {
    }
}
