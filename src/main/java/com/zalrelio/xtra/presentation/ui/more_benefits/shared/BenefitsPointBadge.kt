package com.zalrelio.xtra.presentation.ui.more_benefits.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * A composable function that displays a badge showing benefit point counts with different styles based on the state.
 *
 * This badge gets a shadow or a border depending on the state,
 * and it displays a number representing the points with an icon.
 *
 * @param modifier The modifier to be applied to the badge layout.
 * @param count The number of points to be displayed. If null, the badge will not be rendered.
 * @param state The state of the badge, determining its visual style. See [BenefitsPointBadgeState].
 * @param alpha The transparency level of the count and the icon. Defaults to fully opaque (1.0).
 */
@Composable
fun BenefitsPointBadge(
    modifier: Modifier = Modifier,
    count: Int? = null,
    state: BenefitsPointBadgeState,
    alpha: Float = 1f
) {
    // A null count renders nothing at all, not even an empty badge; zero still shows "0".
    count?.let {
        Row(
            modifier = modifier
                .then(
                    if (state == BenefitsPointBadgeState.PARTNER) {
                        // The shadow comes before the white background so it is cast outside the
                        // fill, with the same corner shape. Only PARTNER gets it. zIndex then
                        // draws the badge above siblings in the same parent that have a lower
                        // zIndex.
                        Modifier.shadow(
                            elevation = BenefitsPointBadgeValues.SHADOW_ELEVATION.dp,
                            shape = RoundedCornerShape(BenefitsPointBadgeValues.ROUNDED_CORNER_VALUE.dp)
                        )
                    } else {
                        Modifier
                    }
                )
                .zIndex(1f)
                .background(
                    colorResource(R.color.kis_white),
                    shape = RoundedCornerShape(BenefitsPointBadgeValues.ROUNDED_CORNER_VALUE.dp)
                )
                .then(
                    if (state == BenefitsPointBadgeState.LOYALTY) {
                        // The border comes after the background so it draws over the fill, and
                        // before the padding so it lines the outer edge. Only LOYALTY gets it.
                        Modifier.border(
                            width = BenefitsPointBadgeValues.BORDER_WIDTH.dp,
                            color = colorResource(id = com.zalrelio.xtra.R.color.kis_secondary_dark_grey),
                            shape = RoundedCornerShape(BenefitsPointBadgeValues.ROUNDED_CORNER_VALUE.dp)
                        )
                    } else {
                        Modifier
                    }
                )
                .padding(
                    horizontal = BenefitsPointBadgeValues.HORIZONTAL_PADDING.dp,
                    vertical = BenefitsPointBadgeValues.VERTICAL_PADDING.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(BenefitsPointBadgeValues.HORIZONTAL_SPACE.dp),
            verticalAlignment = Alignment.Top
        ) {
            // alpha fades only the number and the icon; the background, border and shadow stay
            // opaque. CenterVertically here overrides the Row's Top alignment.
            Text(
                modifier = Modifier
                    .alpha(alpha)
                    .align(Alignment.CenterVertically),
                text = it.toString(),
                color = colorResource(R.color.kis_secondary_dark_grey),
                style = TextStyle(
                    fontSize = BenefitsPointBadgeValues.TEXT_FONT_SIZE.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily
                )
            )
            // An Unspecified tint keeps the coin drawable's own colours instead of tinting it with
            // the content colour. A null description leaves the icon out for screen readers.
            Icon(
                painter = painterResource(id = com.zalrelio.xtra.R.drawable.xtra_coin),
                contentDescription = null,
                modifier = Modifier
                    .alpha(alpha)
                    .align(Alignment.CenterVertically)
                    .size(size = BenefitsPointBadgeValues.ICON_SIZE.dp),
                tint = Color.Unspecified
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 4095L)
@Composable
private fun BenefitsPointBadgePreview() {
    Box(
        modifier = Modifier.size(150.dp, 150.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the Box's TopStart, leaving room on every side for the shadow.
        BenefitsPointBadge(
            modifier = Modifier.align(Alignment.Center),
            count = 150,
            state = BenefitsPointBadgeState.PARTNER
        )
    }
}
