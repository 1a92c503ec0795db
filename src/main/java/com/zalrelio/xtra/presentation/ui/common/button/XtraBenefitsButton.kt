/*
 * Draws a pill-shaped button with a centred, semibold label in one of two looks, chosen by the
 * variant: a filled red button or a white button with a grey outline. The label colour is worked
 * out first from the variant and the enabled flag and is put into a TextStyle. One `when` on the
 * variant then picks the Material button type, its colours and its border. Size, corner, font and
 * border numbers come from XtraBenefitsButtonValues.
 */
package com.zalrelio.xtra.presentation.ui.common.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.R

/**
 * The four previews cover each variant in its enabled and disabled state. They exist only for the
 * IDE preview and take no part in the app.
 */
@Preview
@Composable
private fun PreviewPrimary() {
    XtraBenefitsButton(
        label = "Show all XTRA Benefits",
        onClick = {},
        variant = XtraBenefitsButtonVariant.FilledRed
    )
}

@Preview
@Composable
private fun PreviewPrimaryDisabled() {
    XtraBenefitsButton(
        label = "Show all XTRA Benefits",
        onClick = {},
        variant = XtraBenefitsButtonVariant.FilledRed,
        enabled = false
    )
}

@Preview
@Composable
private fun PreviewSecondary() {
    XtraBenefitsButton(
        label = "Show all XTRA Benefits",
        onClick = {},
        variant = XtraBenefitsButtonVariant.OutlinedGrey
    )
}

@Preview
@Composable
private fun PreviewSecondaryDisabled() {
    XtraBenefitsButton(
        label = "Show all XTRA Benefits",
        onClick = {},
        variant = XtraBenefitsButtonVariant.OutlinedGrey,
        enabled = false
    )
}

/**
 * While `enabled` is false, the Material buttons ignore taps, so `onClick` is not called.
 */
@Composable
fun XtraBenefitsButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: XtraBenefitsButtonVariant,
    enabled: Boolean = true
) {
    // A 29dp radius is more than half of the 44dp minimum height. Compose scales the corners down
    // to fit, so at that height both ends come out fully round.
    val shape = RoundedCornerShape(XtraBenefitsButtonValues.ROUNDED_CORNER.dp)
    // An explicit colour in the Text style wins over the button's content colour. These values
    // repeat the contentColor and disabledContentColor given below, so a colour change must be
    // made in both places. For example, a disabled FilledRed button gets kis_secondary_dark_grey
    // text.
    val textColor =
        when (variant) {
            XtraBenefitsButtonVariant.FilledRed -> {
                if (enabled)
                    colorResource(id = R.color.kis_white)
                else colorResource(id = R.color.kis_secondary_dark_grey)
            }

            XtraBenefitsButtonVariant.OutlinedGrey -> {
                if (enabled)
                    colorResource(id = R.color.kis_secondary_dark_grey)
                else
                    colorResource(id = R.color.kis_secondary_grey)
            }
        }

    // A 20sp line height on 16sp text leaves 4sp of vertical space in each line, and long labels
    // can wrap onto more lines.
    val textStyle = TextStyle(
        color = textColor,
        fontSize = XtraBenefitsButtonValues.FONT_SIZE.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = zalrelioFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = XtraBenefitsButtonValues.LINE_HEIGHT.sp
    )

    // `sizeIn` sets only minimums. A longer label makes the button wider or taller than 252 x 44
    // dp. Any size set through the caller's modifier is applied before these minimums.
    when (variant) {
        XtraBenefitsButtonVariant.FilledRed -> {
            // Setting `elevation` to null removes the filled button's shadow and tonal lift in
            // every state.
            Button(
                onClick = onClick,
                modifier = modifier.sizeIn(
                    minWidth = XtraBenefitsButtonValues.BUTTON_WIDTH.dp,
                    minHeight = XtraBenefitsButtonValues.BUTTON_HEIGHT.dp
                ),
                enabled = enabled,
                shape = shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.kis_red),
                    contentColor = colorResource(id = R.color.kis_white),
                    disabledContainerColor = colorResource(id = R.color.kis_lighter_grey),
                    disabledContentColor = colorResource(id = R.color.kis_secondary_dark_grey)
                ),
                elevation = null
            ) {
                Text(text = label, style = textStyle)
            }
        }

        XtraBenefitsButtonVariant.OutlinedGrey -> {
            // When disabled, the outlined button keeps its white container. The border changes
            // from dark grey to a lighter grey, and the text changes to a lighter grey.
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.sizeIn(
                    minWidth = XtraBenefitsButtonValues.BUTTON_WIDTH.dp,
                    minHeight = XtraBenefitsButtonValues.BUTTON_HEIGHT.dp
                ),
                enabled = enabled,
                shape = shape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = colorResource(id = R.color.kis_white),
                    contentColor = colorResource(id = R.color.kis_secondary_dark_grey),
                    disabledContainerColor = colorResource(id = R.color.kis_white),
                    disabledContentColor = colorResource(id = R.color.kis_secondary_grey)
                ),
                border = BorderStroke(
                    width = XtraBenefitsButtonValues.BORDER_WIDTH.dp,
                    color = if (enabled)
                        colorResource(id = R.color.kis_secondary_dark_grey)
                    else
                        colorResource(id = R.color.kis_lighter_grey)
                ),
            ) {
                Text(text = label, style = textStyle)
            }
        }
    }
}
