/*
 * Draws a coupon action button in Jetpack Compose whose fill, border and text colors follow the
 * activated, enabled and coming-soon flags, and whose sizes follow the system font scale.
 * CouponButtonView reads the font scale, sizes and colors a Material Button, and passes every flag
 * down to ButtonConfigView. ButtonConfigView always shows a label and, for buyable coupons with a
 * points amount that are not coming soon, adds a dashed divider and a "-points" amount with a coin
 * icon. The font scale travels down as fontSize and sets the paddings, the corner radius, the icon
 * size and whether the amount is laid out as a row or a column. No state is kept; each value is
 * recomputed from the parameters on every recomposition.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Every check against this threshold uses ">=", so a font scale of exactly 1.8 already gets the
 * compact end paddings below.
 */
const val MAX_A11Y_FONT_VALUE = 1.8f

@Composable
fun CouponButtonView(
    text: String,
    modifier: Modifier = Modifier,
    pointsAmount: Int? = null,
    isBuyAble: Boolean,
    isActivated: Boolean = false,
    isEnabled: Boolean = true,
    isComingSoon: Boolean = false,
    onClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val fontScale = configuration.fontScale
    // The test is strictly greater, so 1.3 still gives 44dp; 1.31 jumps to about 55dp, 1.5 gives
    // 63dp and 2.0 gives 84dp.
    val buttonSize = if (fontScale > 1.3F) (42.dp * fontScale) else 44.dp

    // requiredHeight ignores the parent's height limits, so large font scales can make the button
    // taller than the space it was given. At scale 1.0 the 22dp corner radius is half of 44dp,
    // which makes a pill shape. When disabled, an activated button stays dark green even if it is
    // coming soon, while an enabled activated coming-soon button stays white.
    Button(
        modifier = modifier
            .padding(top = 6.dp, bottom = 1.dp)
            .requiredHeight(buttonSize)
            .fillMaxWidth(),
        onClick = onClick,
        shape = RoundedCornerShape(22.dp * fontScale),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isActivated && isComingSoon.not()) colorResource(id = R.color.success_green) else colorResource(
                id = R.color.kis_white
            ),
            disabledBackgroundColor = if (isActivated) colorResource(id = R.color.dark_green) else colorResource(
                id = R.color.kis_white
            ),
            disabledContentColor = if (isActivated) colorResource(id = R.color.kis_white) else colorResource(
                id = R.color.kis_secondary_grey
            )
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The border sits on the inner Box rather than the Button, and the Button's zero content
        // padding lets it reach the edges, so it uses the same scaled radius. The checks run in
        // order: disabled and activated gives dark green, other disabled gives grey, activated and
        // not coming soon gives green, and everything else gives black.
        Box(
            modifier = Modifier.border(
                width = 1.dp,
                color =
                if (isEnabled.not() && isActivated) colorResource(id = R.color.dark_green)
                else if (isEnabled.not()) colorResource(id = R.color.kis_secondary_grey)
                else if (isActivated && isComingSoon.not()) colorResource(id = R.color.success_green) else colorResource(
                    id = R.color.black
                ),
                shape = RoundedCornerShape(22.dp * fontScale)
            ),
            contentAlignment = Alignment.Center
        ) {
            ButtonConfigView(fontScale, text, isActivated, isEnabled, isComingSoon, pointsAmount, isBuyAble)
        }
    }
}

/**
 * At fontSize 1.8 the extra end padding is 2dp × 1.8 = 3.6dp; below the threshold it is zero.
 */
@Composable
fun ExtendedButtonView(
    modifier: Modifier,
    points: Int,
    isActivated: Boolean,
    fontSize: Float
) {
    Row(
        modifier = modifier.padding(end = if (fontSize >= MAX_A11Y_FONT_VALUE) 2.dp * fontSize else 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The modifier passed in is reused for both the Row and the divider, so anything added to
        // it by a caller also applies to the line.
        VerticalDashedLine(modifier = modifier, isActivated = isActivated)
        ResponsiveTextWithIcon(fontSize, points, isActivated)
    }
}

@Composable
fun ResponsiveTextWithIcon(fontSize: Float, points: Int, isActivated: Boolean) {
    // Large font scales combined with multi-digit amounts switch to a column layout
    if (fontSize in 1.5..1.8 && points > 99 || fontSize >= 1.7 && points in 10..99 || fontSize >= 1.8 && points > 99) {
        Column(
            modifier = Modifier.padding(
                start = if (fontSize >= MAX_A11Y_FONT_VALUE && points > 99) {
                    2.dp * fontSize
                } else {
                    4.dp * fontSize
                },
                end = if (fontSize >= MAX_A11Y_FONT_VALUE && points > 99) {
                    2.dp
                } else {
                    4.dp * fontSize
                }
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ButtonAmountContent(points, isActivated, fontSize)
        }
    } else {
        // The start padding shrinks as the text grows, for example 8dp at scale 1.0 and 4dp at
        // scale 2.0, while the end padding grows until it drops to a fixed 2dp at the threshold.
        Row(
            modifier = Modifier.padding(
                start = 8.dp / fontSize,
                end = if (fontSize >= MAX_A11Y_FONT_VALUE) 2.dp else 8.dp * fontSize
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ButtonAmountContent(points, isActivated, fontSize)
        }
    }
}

/**
 * The Text and Icon are emitted as siblings into the caller's Row or Column, which is why the
 * column layout stacks the icon under the number.
 */
@Composable
fun ButtonAmountContent(points: Int, isActivated: Boolean, fontSize: Float) {
    // Screen readers get the resource string with the bare number appended instead of the visible
    // "-" prefixed text.
    val accessibilityText =
        stringResource(id = R.string.loyalty_coupon_activate_button_with_points_minus) + "$points"
    Text(
        modifier = Modifier
            .semantics {
                contentDescription = accessibilityText
            }
            .padding(
                end = if (fontSize >= MAX_A11Y_FONT_VALUE && points > 9) 4.dp * fontSize else 0.dp
            ),
        text = "-$points",
        color = if (isActivated) colorResource(id = R.color.kis_white) else colorResource(id = R.color.black),
        maxLines = 2,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )
    )
    // The coin icon scales with the font, for example 21dp at 1.5. An Unspecified tint keeps the
    // drawable's own colors.
    Icon(
        painter = painterResource(id = R.drawable.ic_coin),
        contentDescription = stringResource(id = R.string.loyalty_coupon_activate_button_loyalty_points_icon_description),
        modifier = Modifier
            .padding(start = 4.dp)
            .size(14.dp * fontSize),
        tint = Color.Unspecified
    )
}

/**
 * The line runs down the middle of a 2dp wide box for the full height the box is given. Stroke
 * width and dash lengths are in pixels, not dp, with 10px dashes and 8px gaps starting at phase 0.
 */
@Composable
fun VerticalDashedLine(modifier: Modifier, isActivated: Boolean) {
    Box(
        modifier = modifier.requiredWidth(2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val lineColor = colorResource(id = if (isActivated) R.color.kis_white else R.color.kis_medium_grey)
        Canvas(Modifier.fillMaxSize()) {
            drawLine(
                color = lineColor,
                start = Offset(size.width / 2f, y = 0f),
                end = Offset(size.width / 2f, size.height),
                strokeWidth = 5f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 8f), 0f)
            )
        }
    }
}

@Composable
fun BaseButtonView(
    modifier: Modifier,
    text: String,
    isActivated: Boolean,
    isEnabled: Boolean,
    isComingSoon: Boolean
) {
    // This uses the same order as the border checks, with white on both activated fills and grey
    // or black otherwise.
    val textColor =
        if (isEnabled.not() && isActivated) colorResource(id = R.color.kis_white)
        else if (isEnabled.not()) colorResource(id = R.color.kis_secondary_grey)
        else if (isActivated && isComingSoon.not()) colorResource(id = R.color.kis_white) else colorResource(
            id = R.color.black
        )

    Text(
        modifier = modifier.wrapContentSize(),
        text = text,
        color = textColor,
        maxLines = 2,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )
    )
}

@Composable
fun ButtonConfigView(
    fontSize: Float,
    text: String,
    isActivated: Boolean,
    isEnabled: Boolean,
    isComingSoon: Boolean,
    pointsAmount: Int?,
    isBuyAble: Boolean
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row the weighted label is measured after the unweighted amount section, so it takes
        // whatever width is left over.
        BaseButtonView(Modifier.weight(1f), text, isActivated, isEnabled, isComingSoon)
        // A coming-soon coupon never shows the amount, even when it is buyable and has points.
        if (isBuyAble && pointsAmount != null && isComingSoon.not()) {
            ExtendedButtonView(
                modifier = Modifier,
                points = pointsAmount,
                isActivated = isActivated,
                fontSize = fontSize
            )
        }
    }
}

/**
 * isBuyAble is false, so the 200 points are ignored and only the label is shown.
 */
@Composable
@Preview
fun ActivateBaseButtonPreview() {
    CouponButtonView(
        text = "Activate",
        pointsAmount = 200,
        isBuyAble = false,
        isActivated = false
    ) { }
}

@Composable
@Preview
fun ActivatePointsButtonPreview() {
    // With 75 points at the default font scale, the amount uses the Row branch of
    // ResponsiveTextWithIcon.
    CouponButtonView(
        text = "Activate",
        pointsAmount = 75,
        isBuyAble = true,
        isActivated = false
    ) { }
}

@Composable
@Preview
fun ActivatedPointsButtonPreview() {
    CouponButtonView(
        text = "Activated",
        pointsAmount = 75,
        isBuyAble = true,
        isActivated = true
    ) { }
}

@Composable
@Preview
fun DisabledBaseButtonPreview() {
    // Disabled and not activated: white fill, grey border and grey text.
    CouponButtonView(
        text = "Activate",
        pointsAmount = 200,
        isBuyAble = false,
        isActivated = false,
        isEnabled = false
    ) { }
}
