/*
 * Draws a pill-shaped secondary Material button whose label is either a plain String or an
 * AnnotatedString. Each public overload wraps its label in a ButtonTextContent variant and hands
 * it to ZalrelioSecondaryButtonImpl. That function turns the label into a composable lambda that
 * draws the text in textColor. ZalrelioSecondaryButtonInternal then places that lambda inside a
 * Material Button with a fixed minimum size, rounded shape, optional border and resource-based
 * colors. The preview functions render one variation each: default, custom background, custom text
 * color, disabled, bordered and styled text.
 */
package com.zalrelio.ui.buttons

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.getZalrelioFontFamily

/**
 * Plain-text entry point: the String is wrapped as PlainText. Elevation defaults to 16dp, and the
 * default colors are read from resources at composition time.
 */
@Composable
fun ZalrelioSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    elevation: ButtonElevation? = zalrelioSecondaryButtonElevation(),
    backgroundColor: Color = colorResource(R.color.kis_white),
    textColor: Color = colorResource(R.color.kis_secondary_dark_grey),
    enabled: Boolean = true,
    hasBorder: Boolean = false,
    onClick: () -> Unit
) = ZalrelioSecondaryButtonImpl(
    textContent = ButtonTextContent.PlainText(text),
    modifier = modifier,
    elevation = elevation,
    backgroundColor = backgroundColor,
    textColor = textColor,
    enabled = enabled,
    hasBorder = hasBorder,
    onClick = onClick
)

/**
 * Styled-text entry point: spans inside the AnnotatedString keep their own styles, while the
 * shared text style supplies the color, size and font beneath them.
 */
@Composable
fun ZalrelioSecondaryButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    elevation: ButtonElevation? = zalrelioSecondaryButtonElevation(),
    backgroundColor: Color = colorResource(R.color.kis_white),
    textColor: Color = colorResource(R.color.kis_secondary_dark_grey),
    enabled: Boolean = true,
    hasBorder: Boolean = false,
    onClick: () -> Unit
) = ZalrelioSecondaryButtonImpl(
    textContent = ButtonTextContent.StyledText(value = text),
    modifier = modifier,
    elevation = elevation,
    backgroundColor = backgroundColor,
    textColor = textColor,
    enabled = enabled,
    hasBorder = hasBorder,
    onClick = onClick
)

/**
 * textColor is used only here, baked into the label lambda, because
 * ZalrelioSecondaryButtonInternal takes the label as a ready-made slot and has no text color
 * parameter.
 */
@Composable
private fun ZalrelioSecondaryButtonImpl(
    textContent: ButtonTextContent,
    modifier: Modifier = Modifier,
    elevation: ButtonElevation? = zalrelioSecondaryButtonElevation(),
    backgroundColor: Color = colorResource(R.color.kis_white),
    textColor: Color = colorResource(R.color.kis_secondary_dark_grey),
    enabled: Boolean = true,
    hasBorder: Boolean = false,
    onClick: () -> Unit
) = ZalrelioSecondaryButtonInternal(
    textContent = { RenderButtonText(textContent, textColor) },
    modifier = modifier,
    elevation = elevation,
    backgroundColor = backgroundColor,
    enabled = enabled,
    hasBorder = hasBorder,
    onClick = onClick,
)

/**
 * Takes the label as a composable slot, so the button frame does not depend on whether the text is
 * plain or styled.
 */
@Composable
private fun ZalrelioSecondaryButtonInternal(
    textContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    elevation: ButtonElevation? = zalrelioSecondaryButtonElevation(),
    backgroundColor: Color = colorResource(R.color.kis_white),
    enabled: Boolean = true,
    hasBorder: Boolean = false,
    onClick: () -> Unit
) {
    // heightIn(44.dp) sets a 44dp minimum height and widthIn sets a 252dp minimum width, so short
    // labels still give a large tap target. The 24dp corner radius exceeds half of 44dp (22dp),
    // which makes the ends fully round. The 1dp dark grey border is drawn only when hasBorder is
    // true; otherwise border is null.
    Button(
        onClick = onClick,
        modifier = modifier
            .widthIn(min = 252.dp)
            .wrapContentHeight()
            .heightIn(44.dp),
        enabled = enabled,
        elevation = elevation,
        shape = RoundedCornerShape(24.dp),
        border = if (hasBorder) BorderStroke(
            width = 1.dp,
            colorResource(id = R.color.kis_secondary_dark_grey)
        ) else null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledContentColor = colorResource(id = R.color.kis_secondary_grey)
        ),
        content = { textContent() }
    )
}

@Composable
@Preview(name = "ZalrelioSecondaryButton default preview", showBackground = true)
fun ZalrelioSecondaryButtonPreviewDefault() = ZalrelioSecondaryButton(
    text = "Button",
    onClick = { }
)

@Composable
@Preview(name = "ZalrelioSecondaryButton with custom background color preview", showBackground = true)
fun ZalrelioSecondaryButtonPreviewCustomBackgroundColor() = ZalrelioSecondaryButton(
    text = "Custom Background Color",
    backgroundColor = Color.Cyan,
    onClick = { }
)

@Composable
@Preview(name = "ZalrelioSecondaryButton with custom text color preview", showBackground = true)
fun ZalrelioSecondaryButtonPreviewCustomTextColor() = ZalrelioSecondaryButton(
    text = "Custom Text Color",
    textColor = Color.Red,
    onClick = { }
)

@Composable
@Preview(name = "ZalrelioSecondaryButton disabled preview", showBackground = true)
fun ZalrelioSecondaryButtonPreviewDisabled() = ZalrelioSecondaryButton(
    enabled = false,
    text = "Disabled Button",
    onClick = { }
)

@Composable
@Preview(name = "ZalrelioSecondaryButton with border preview", showBackground = true)
fun ZalrelioSecondaryButtonPreviewWithBorder() = ZalrelioSecondaryButton(
    text = "Button with Border",
    hasBorder = true,
    onClick = { }
)

@Composable
@Preview(name = "ZalrelioSecondaryButton with styled text preview", showBackground = true)
fun ZalrelioSecondaryButtonPreviewStyledText() = ZalrelioSecondaryButton(
    text = buildAnnotatedString {
        // The string has 18 characters, and each style range is start-inclusive and end-exclusive.
        append("Mehr entdecken (1)")
        // Indices 0 to 14 cover "Mehr entdecken" (4 + 1 + 9 characters), so that word pair is
        // bold.
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, 14)
        // Index 14 is the space, which gets no span; indices 15 to 18 cover "(1)" at normal
        // weight.
        addStyle(SpanStyle(fontWeight = FontWeight.Normal), 15, 18)
    },
    hasBorder = true,
    onClick = { }
)

@Composable
private fun RenderButtonText(
    content: ButtonTextContent,
    textColor: Color
) {
    // Both branches use the same style and a single-line limit, so labels longer than the button
    // are cut rather than wrapped. The branches differ only in which Text overload, String or
    // AnnotatedString, receives the value.
    val style = zalrelioSecondaryButtonTextStyle(color = textColor)
    when (content) {
        is ButtonTextContent.PlainText -> Text(text = content.value, maxLines = 1, style = style)
        is ButtonTextContent.StyledText -> Text(text = content.value, maxLines = 1, style = style)
    }
}

/**
 * Default and pressed elevation are equal, so the shadow does not change on press; a disabled
 * button drops to no shadow.
 */
@Composable
private fun zalrelioSecondaryButtonElevation() = ButtonDefaults.elevation(
    defaultElevation = 16.dp,
    pressedElevation = 16.dp,
    disabledElevation = 0.dp,
)

/**
 * A 20sp line height over 16sp text gives a little vertical spacing, and center alignment keeps
 * the label centered when the button is wider than its text.
 */
@Composable
private fun zalrelioSecondaryButtonTextStyle(color: Color) = TextStyle(
    color = color,
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = getZalrelioFontFamily(),
    textAlign = TextAlign.Center,
    lineHeight = 20.sp,
)
