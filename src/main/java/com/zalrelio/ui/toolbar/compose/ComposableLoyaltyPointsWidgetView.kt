/*
 * Draws two Compose variants of a loyalty-points display: a white rounded bubble with a shadow,
 * and a borderless icon button. Each shows the points text beside a fixed loyalty icon. Both pass
 * the shown text to RememberTalkBackRead and set the result as the text's content description. The
 * bubble reads a State<String>, while the button takes an Int or a State and reports its layout
 * coordinates to the caller. The preview functions collect a constant flow as state.
 */
package com.zalrelio.ui.toolbar.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import kotlinx.coroutines.flow.flowOf

@Composable
fun LoyaltyPointsBubbleWidget(modifier: Modifier = Modifier, loyaltyPoints: State<String>, onClick: () -> Unit = {}) {
    // Remembered so the same interaction source survives recomposition; with indication = null
    // below, pressing the bubble draws no ripple.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val talkBackRead: String = RememberTalkBackRead(loyaltyPoints = loyaltyPoints.value)

    // This shape is used for the background, but the shadow builds its own 24.dp shape, so a
    // radius change must be made in both places.
    val shape = RoundedCornerShape(24.dp)
    Row(
        modifier = modifier
            .shadow(elevation = 4.dp, shape = RoundedCornerShape(24.dp))
            .zIndex(1f)
            .background(colorResource(R.color.kis_white), shape)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The semantics description replaces the raw number for screen readers, so the spoken text
        // can differ from what is shown.
        Text(
            text = loyaltyPoints.value,
            modifier = Modifier.semantics { contentDescription = talkBackRead }.align(Alignment.CenterVertically),
            color = colorResource(R.color.kis_secondary_dark_grey),
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = zalrelioFontFamily)
        )
        // A null contentDescription means accessibility services skip the icon and announce only
        // the text.
        Icon(painter = painterResource(R.drawable.ic_loyalty_points),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically).size(16.dp),
            tint = Color.Unspecified)
    }
}

@Preview
@Composable
fun LoyaltyPointsBubbleWidgetPreview() {
    // The initial value matches the flow's only value, so the preview shows "42" from the first
    // frame.
    LoyaltyPointsBubbleWidget(loyaltyPoints = flowOf("42").collectAsState("42"))
}

@Composable
fun LoyaltyPointsWidget(
    modifier: Modifier = Modifier,
    loyaltyPoints: State<String>? = null,
    points: Int? = null,
    enabled: Boolean = true,
    @ColorRes textColor: Int = R.color.kis_secondary_dark_grey,
    onClick: () -> Unit = {},
    onCoordinates: (coordinates: LayoutCoordinates) -> Unit = {}
) {
    // Precedence is points, then loyaltyPoints, then "0". For example, points = 5 with
    // loyaltyPoints "42" shows "5", and both null shows "0".
    val text = points?.toString() ?: loyaltyPoints?.value ?:  "0"
    // Uses the resolved text, so the spoken description always matches whichever source won above.
    val talkBackRead: String = RememberTalkBackRead(loyaltyPoints = text)

    // onGloballyPositioned can fire after each layout pass, so onCoordinates may be called many
    // times. With enabled = false, IconButton ignores taps.
    IconButton(onClick = onClick, modifier = modifier.onGloballyPositioned { onCoordinates(it) }, enabled = enabled) {
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = text,
                modifier = Modifier.semantics { contentDescription = talkBackRead }.align(Alignment.CenterVertically),
                color = colorResource(textColor),
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = zalrelioFontFamily)
            )
            Icon(painter = painterResource(R.drawable.ic_loyalty_points),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color.Unspecified)
        }
    }
}

@Preview
@Composable
fun LoyaltyPointsWidgetPreview() {
    // Passes the default text color explicitly, so the preview matches the default rendering.
    LoyaltyPointsWidget(loyaltyPoints = flowOf("42").collectAsState("42"), textColor = R.color.kis_secondary_dark_grey)
}
