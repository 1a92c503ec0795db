/*
 * Renders a dark row with a lock image, a two-line text saying how many points are still missing
 * with a coin icon inline, and a golden gradient progress bar. Points and the required minimum
 * become a remaining count, floored at zero, and a progress fraction. formattedTextWithIcon turns
 * the remaining count into styled text with an inline slot keyed by ICON_TEXT. The Text's
 * inlineContent map fills that slot with the coin image. The bar's own progress colour is
 * transparent, and a drawWithCache overlay paints the filled part.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.ui.coupon.components.progress

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.uicore.util.ViewUtilsComposable

/**
 * Marker expected in the formatted string resource, and only text after its first occurrence
 * follows the icon. If the marker is absent, substringAfter returns the whole formatted string.
 */
const val ICON_DELIMITER = "*icon*"
/**
 * Serves as both the inline content id and its alternate text, and it must match the key of the
 * Text's inlineContent map for the coin to appear.
 */
const val ICON_TEXT = "icon"

/**
 * Shows the progress towards the coupon's minimum points requirement.
 * Minimum points: [maxPoints]
 * User points: [points]
 * Nothing is shown when [maxPoints] is null.
 */
@Composable
fun MpMinimumPointsProgress(modifier: Modifier = Modifier, points: Int? = null, maxPoints: Int? = null) {
    // A null minimum renders nothing, while a null point count is treated as zero.
    if (maxPoints == null) return
    val pointsValue = points ?: 0
    val fontScale = LocalConfiguration.current.fontScale
    // For example, 75 of 150 points leaves 75, and 200 of 150 gives -50, which is clamped to 0.
    val remainingPoints = (maxPoints.minus(pointsValue)).coerceAtLeast(0)
    // The same fraction drives both the indicator's progress and the width of the gradient overlay
    // drawn over it.
    val percentage = ViewUtilsComposable.calculateProgressBarPercentage(pointsValue.toFloat(), maxPoints.toFloat())

    val lightGolden = colorResource(R.color.light_golden)
    val darkGolden = colorResource(R.color.dark_golden)

    Row(
        modifier
            .background(color = colorResource(R.color.xtra_blue_900))
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = com.zalrelio.xtra.R.drawable.lock),
            modifier = Modifier.size(24.dp),
            contentDescription = null
        )
        // At font scale 1.4 or more the built text contains a forced newline, so it uses both
        // allowed lines.
        Text(
            text = formattedTextWithIcon(
                stringResource(id = R.string.xtra_mp_coupon_points_progress_description),
                points = remainingPoints,
                fontScale = fontScale
            ),
            style = progressTextStyle(),
            modifier = Modifier
                .testTag("mp_minimum_points_progress_text")
                .padding(horizontal = 12.dp),
            maxLines = 2,
            inlineContent = mapOf(
                ICON_TEXT to InlineTextContent(
                    Placeholder(
                        width = 20.sp,
                        height = 18.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    // The placeholder is sized in sp, so the image's dp size is multiplied by
                    // fontScale to keep pace with it. The pixel translation nudges the coin within
                    // the slot.
                    Image(
                        painter = painterResource(R.drawable.xtra_coin),
                        contentDescription = "loyalty points",
                        modifier = Modifier
                            .testTag("mp_coupon_points_progress_coin_icon")
                            .size(16.dp * fontScale)
                            .graphicsLayer(
                                translationX = -2f,
                                translationY = 4f
                            )
                    )
                }
            )
        )
        // Because the progress colour is transparent, the indicator itself shows only the white
        // track.
        LinearProgressIndicator(
            progress = percentage,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .semantics { hideFromAccessibility() }
                .drawWithCache {
                    // the filled part is drawn as a rounded gradient bar over the indicator
                    val brush = Brush.horizontalGradient(listOf(lightGolden, darkGolden))
                    // drawContent runs first so the gradient lies on top of the track. In a
                    // 300px-wide bar at 0.5 progress, the rounded rect is 150px wide, and a corner
                    // radius of half the height gives pill-shaped ends.
                    onDrawWithContent {
                        drawContent()
                        drawRoundRect(
                            brush = brush,
                            size = Size(width = size.width.times(percentage), height = size.height),
                            cornerRadius = CornerRadius(size.height / 2)
                        )
                    }
                },
            color = Color.Transparent,
            backgroundColor = colorResource(R.color.kis_white),
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
@Preview
internal fun MpMinimumPointsProgressPreview() {
    // 75 of 150 shows 75 remaining points and a half-filled bar.
    MpMinimumPointsProgress(modifier = Modifier, points = 75, maxPoints = 150)
}

/**
 * Formats the template with the count, then rebuilds it as the text before the number, the number
 * in bold, a 16sp space, the inline icon, an optional newline, and the text after ICON_DELIMITER.
 * Text between the number and the marker is dropped. Any exception, such as a template that
 * doesn't fit the format, yields empty text.
 */
private fun formattedTextWithIcon(
    stringTemplate: String,
    points: Int,
    fontScale: Float
): AnnotatedString = runCatching {
    val result = String.format(stringTemplate, points)
    val pointsString = points.toString()
    buildAnnotatedString {
        // Splits at the first occurrence of the digits, so a template with the same digits earlier
        // would split there. If the digits are absent, the whole string is kept.
        append(result.substringBefore(pointsString))
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(pointsString)
        }
        withStyle(SpanStyle(fontSize = 16.sp)) {
            append(" ")
        }
        appendInlineContent(
            id = ICON_TEXT,
            alternateText = ICON_TEXT
        )
        // add new line in large fonts
        if (fontScale >= 1.4f) {
            append("\n")
        }
        append(result.substringAfter(ICON_DELIMITER))
    }
}.getOrDefault(AnnotatedString(""))

/**
 * Declared composable because colorResource can only be read during composition.
 */
@Composable
private fun progressTextStyle() = TextStyle(
    color = colorResource(id = R.color.kis_white),
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = zalrelioFontFamily,
    textAlign = TextAlign.Start,
    lineHeight = 18.sp
)
