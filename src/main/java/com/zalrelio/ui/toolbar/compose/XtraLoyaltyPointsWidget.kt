/*
 * Draws two small toolbar loyalty widgets, an X-logo variant and a translucent bubble variant, and
 * both hand their points text and icon to one shared private composable. The shared content caps
 * the number it shows at 9999 with a "+" suffix, while the screen-reader description keeps the
 * full number. It also compares the system font scale with a threshold, so the X variant can drop
 * its coin icon at large sizes. The X variant lays a canvas-drawn polygon over the logo's right
 * edge and shifts its points pill 2dp left so the shapes meet. Previews render each variant at
 * font scales 1, 1.5 and 2.
 */
package com.zalrelio.ui.toolbar.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.getZalrelioFontFamily

// Constants
private const val ACCESSIBILITY_THRESHOLD = 1.35f
/**
 * Points above this value show as "9999+": 10000 displays "9999+", while 9999 displays "9999".
 */
private const val MAX_DISPLAY_POINTS = 9999

/**
 * Common loyalty widget content with consistent text, icon, and accessibility handling
 */
@Composable
private fun LoyaltyWidgetContent(
    modifier: Modifier = Modifier,
    points: Int,
    isCoin: Boolean = false,
    hideIconOnLargeFont: Boolean = false,
) {
    val configuration = LocalConfiguration.current
    // The comparison is strict, so a scale of exactly 1.35 counts as normal; the preview scales
    // 1.5 and 2 count as large, and 1 does not.
    val largeFontScale = configuration.fontScale > ACCESSIBILITY_THRESHOLD

    // Format points display
    val pointsText = if (points > MAX_DISPLAY_POINTS) "9999+" else points.toString()
    // Built from the raw points rather than pointsText, so with 10000 points the screen shows
    // "9999+" while TalkBack is given "10000" plus the descriptive string.
    val talkBackText = RememberTalkBackRead(points.toString())

    // The 4dp end padding is chained after the caller's modifier, so it adds to whatever the
    // caller passes.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.padding(end = 4.dp),
    ) {
        // Points text
        Text(
            text = pointsText,
            modifier =
                Modifier
                    .semantics {
                        // Attaches the full-number description from RememberTalkBackRead to the
                        // text node.
                        contentDescription = talkBackText
                    }
                    .wrapContentHeight(unbounded = true),
            color = colorResource(R.color.kis_secondary_dark_grey),
            maxLines = 1,
            style =
                TextStyle(
                    fontFamily = getZalrelioFontFamily(),
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                ),
        )

        // Icon (conditionally hidden on large font for XtraX widget)
        if (!hideIconOnLargeFont || !largeFontScale) {
            // The icon is skipped only when both hideIconOnLargeFont and largeFontScale are true.
            // The bubble passes false, so it always shows an icon, and the X variant loses its
            // coin above a 1.35 font scale.
            val iconPainter =
                if (isCoin) {
                    painterResource(id = R.drawable.xtra_coin)
                } else {
                    painterResource(id = R.drawable.ic_loyalty_points)
                }

            // Tint Unspecified draws the drawable in its own colors. The null description keeps
            // the icon out of accessibility announcements, since the text's description already
            // covers the points.
            Icon(
                painter = iconPainter,
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(4.dp)
                        .size(16.dp),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * TalkBack accessibility text helper
 */
@Composable
fun RememberTalkBackRead(loyaltyPoints: String): String {
    // The context is captured here because getString runs inside the remember lambda, where
    // composition locals can't be read.
    val context = LocalContext.current
    // Keyed on the points string, so the resource is looked up again only when that string
    // changes. There is no separator in the concatenation, so any spacing must come from the
    // resource itself.
    return remember(loyaltyPoints) {
        // Ensure we always speak the number followed by descriptive text
        loyaltyPoints + context.getString(R.string.loyalty_widget_points_content_description)
    }
}

/**
 * Background connection icon defined using Canvas
 */
@Composable
private fun XIconBackgroundConnection(
    modifier: Modifier = Modifier,
    color: Color = Color.White.copy(alpha = 0.5f),
) {
    // Five vertices in dp: (9,0), (15,0), (15,25), (4,25), (2,12). The canvas is only 10dp by 24dp
    // and clipped, so anything past x=10 or y=24 is cut off, leaving the slanted left part
    // visible.
    val path = listOf(9.dp to 0.dp, 15.dp to 0.dp, 15.dp to 25.dp, 4.dp to 25.dp, 2.dp to 12.dp)
    Canvas(
        modifier =
            modifier
                .height(24.dp)
                .width(10.dp)
                .clipToBounds(),
    ) {
        val trianglePath =
            Path().apply {
                moveTo(path[0].first.toPx(), path[0].second.toPx())
                // For indices 1..4 a line is drawn to each vertex, and close() then joins (2,12)
                // back to the start at (9,0).
                for (i in 1..path.lastIndex) {
                    lineTo(path[i].first.toPx(), path[i].second.toPx())
                }
                close()
            }

        drawPath(path = trianglePath, color = color)
    }
}

/**
 * XtraX Xtra X widget
 */
@Composable
fun XtraXLoyaltyWidget(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    points: Int,
    onGloballyPositioned: (LayoutCoordinates) -> Unit = {},
) {
    // Click handling and position reporting sit on the outer row, so the logo and the pill share
    // one click target and one reported position.
    Row(
        modifier =
            modifier
                .clickable(enabled = enabled, onClick = onClick)
                .onGloballyPositioned(onGloballyPositioned),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Logo X with fixed dimensions and offset
        Box(
            modifier = Modifier.width(34.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Main X logo
            Image(
                painter = painterResource(id = R.drawable.xtra_x_logo),
                contentDescription = null,
                modifier =
                    Modifier
                        .width(34.dp)
                        .height(24.dp),
                contentScale = ContentScale.FillHeight,
            )

            // Connection piece
            XIconBackgroundConnection(
                modifier = Modifier.offset(x = 22.dp, y = 0.dp),
                color = colorResource(R.color.kis_secondary_200).copy(alpha = 0.9f),
            )
        }
        // Points background with fixed height
        Row(
            modifier =
                Modifier
                    .height(24.dp)
                    .widthIn(min = 24.dp)
                    .offset(x = (-2).dp, y = 0.dp)
                    .background(
                        color = colorResource(R.color.kis_secondary_200).copy(alpha = 0.9f),
                        shape =
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 24.dp,
                                bottomEnd = 24.dp,
                                bottomStart = 0.dp,
                            ),
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The coin drawable is always used here, and the icon hides at large font scales so
            // the fixed 24dp pill doesn't grow too wide.
            LoyaltyWidgetContent(
                points = points,
                isCoin = true,
                hideIconOnLargeFont = true,
            )
        }
    }
}

/**
 * On the red background, 10000 renders as "9999+", and at scale 1.5, which is above the threshold,
 * the coin icon is hidden.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFF0000, fontScale = 1.5f)
@Composable
private fun XtraXLoyaltyWidgetPreviewLargerFont() {
    XtraXLoyaltyWidget(
        points = 10000,
        modifier = Modifier.padding(end = 14.dp),
    )
}

/**
 * At scale 2 the coin is also hidden, and this preview shows how far the text grows inside the
 * 24dp-high pill.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFF0000, fontScale = 2f)
@Composable
private fun XtraXLoyaltyWidgetPreviewLargestFont() {
    XtraXLoyaltyWidget(
        points = 10000,
        modifier = Modifier.padding(end = 14.dp),
    )
}

/**
 * At scale 1 the coin icon is shown next to "9999+".
 */
@Preview(showBackground = true, backgroundColor = 0xFFFF0000, fontScale = 1f)
@Composable
private fun XtraXLoyaltyWidgetPreviewNormalFont() {
    XtraXLoyaltyWidget(
        points = 10000,
        modifier = Modifier.padding(end = 14.dp),
    )
}

/**
 * Bubble widget with an optional coin icon
 */
@Composable
fun XtraLoyaltyBubbleWidget(
    modifier: Modifier = Modifier,
    points: Int,
    clickable: Boolean = false,
    isCoin: Boolean = false,
    onClick: () -> Unit = {},
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
) {
    // Create a stable reference for the interactionSource
    val interactionSource = remember { MutableInteractionSource() }

    // The background is drawn before the height and click modifiers. The clickable has no
    // indication, so taps give no ripple, and it is active only when clickable is true. The 8dp
    // start padding comes after clickable, so it lies inside the tappable area.
    Row(
        modifier =
            modifier
                .background(
                    color = colorResource(R.color.white).copy(alpha = 0.7f),
                    shape = RoundedCornerShape(24.dp),
                )
                .height(24.dp)
                .clickable(
                    interactionSource = interactionSource, // Use stable reference
                    indication = null,
                    enabled = clickable,
                    onClick = onClick,
                )
                .padding(start = 8.dp)
                .onGloballyPositioned(onGloballyPositioned),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passing false for hideIconOnLargeFont keeps the icon at every font scale, and isCoin
        // picks the coin or the points drawable.
        LoyaltyWidgetContent(
            points = points,
            isCoin = isCoin,
            hideIconOnLargeFont = false,
        )
    }
}

/**
 * This widget gives onGloballyPositioned no default, so each preview must pass an empty lambda.
 */
@Preview(fontScale = 1.5f)
@Composable
private fun XtraLoyaltyBubbleWidgetPreviewLargerFont() {
    XtraLoyaltyBubbleWidget(
        points = 10000,
        onGloballyPositioned = {},
    )
}

/**
 * At scale 2 the icon still shows, because the bubble never hides it.
 */
@Preview(fontScale = 2f)
@Composable
private fun XtraLoyaltyBubbleWidgetPreviewLargestFont() {
    XtraLoyaltyBubbleWidget(
        points = 10000,
        onGloballyPositioned = {},
    )
}

/**
 * This is the baseline rendering with the loyalty-points icon, since isCoin defaults to false.
 */
@Preview(fontScale = 1f)
@Composable
private fun XtraLoyaltyBubbleWidgetPreviewNormalFont() {
    XtraLoyaltyBubbleWidget(
        points = 10000,
        onGloballyPositioned = {},
    )
}
