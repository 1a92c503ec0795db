/*
 * Draws a bordered Material button that shows either a negative points amount beside a points icon
 * or a plain text label, taking its colors, label and enabled flag from a ButtonState.
 * PointsWithIconButton reads the system font scale, derives the button height from it and gets a
 * width from calculateCompactButtonWidth. It then delegates the points layout to PointsContent.
 * The width helper and the content branch test the same condition, showPoints true with a non-null
 * pointsAmount, so both must change together.
 */
package com.zalrelio.xtra.presentation.ui.common.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState
import com.zalrelio.xtra.presentation.ui.coupon.components.button.CouponButtonDefaults
import com.zalrelio.xtra.presentation.ui.product.components.button.ProductExpandableButtonDefaults
import com.zalrelio.xtra.presentation.ui.shared.components.PointsButtonTheme
import com.zalrelio.xtra.presentation.ui.shared.components.PointsIcon

@Composable
fun PointsWithIconButton(
    buttonState: ButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    useCustomBackground: Boolean = false,
    customBackgroundColor: Color,
    minWidth: Dp = ProductExpandableButtonDefaults.CompactMinWidth,
    textStyle: TextStyle = PointsButtonTheme.textStyle
) {
    val fontScale = LocalConfiguration.current.fontScale
    // Height grows with font scale only above 1.3; for example 1.5 gives 36.dp, while anything up
    // to 1.3 stays at 28.dp.
    val iconSize = if (fontScale > 1.3f) 24.dp * fontScale else 28.dp

    val shape = CouponButtonDefaults.shape()
    val elevation = CouponButtonDefaults.elevation()
    
    val expandableWidth = calculateCompactButtonWidth(buttonState, fontScale, minWidth)
    
    // Required sizes ignore the parent's constraints, so the estimated width is applied as is; a
    // Dp.Unspecified width from the helper fixes no width, leaving the text label to size the
    // button.
    val buttonModifier = modifier
        .requiredHeight(iconSize)
        .requiredWidth(expandableWidth)
        .wrapContentWidth()

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = buttonState.isEnabled,
        elevation = elevation,
        shape = shape,
        border = BorderStroke(1.dp, colorResource(buttonState.borderColorRes)),
        colors = if (useCustomBackground) {
            // The custom color replaces only the background; text color still comes from the
            // state's resource, and enabled and disabled use the same pair, so disabling changes
            // no colors.
            ButtonDefaults.buttonColors(
                disabledBackgroundColor = customBackgroundColor,
                disabledContentColor = colorResource(buttonState.textColorRes),
                backgroundColor = customBackgroundColor,
                contentColor = colorResource(buttonState.textColorRes)
            )
        } else {
            ButtonDefaults.buttonColors(
                disabledBackgroundColor = colorResource(buttonState.backgroundColorRes),
                disabledContentColor = colorResource(buttonState.textColorRes),
                backgroundColor = colorResource(buttonState.backgroundColorRes),
                contentColor = colorResource(buttonState.textColorRes)
            )
        },
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
    ) {
        // Same test as in calculateCompactButtonWidth, so a fixed width is only computed when the
        // points row is shown.
        if (buttonState.showPoints && buttonState.pointsAmount != null) {
            PointsContent(
                points = buttonState.pointsAmount,
                colorRes = buttonState.textColorRes,
                fontScale = fontScale,
                textStyle = textStyle
            )
        } else {
            Text(
                text = stringResource(buttonState.textRes),
                modifier = Modifier.padding(bottom = 1.dp),
                color = colorResource(buttonState.textColorRes),
                maxLines = 1,
                style = textStyle
            )
        }
    }
}

@Composable
private fun PointsContent(
    points: Int,
    colorRes: Int,
    fontScale: Float,
    textStyle: TextStyle = PointsButtonTheme.textStyle
) {
    // The resource text and the number are joined with no separator in between.
    val contentDescription = stringResource(R.string.loyalty_coupon_activate_button_with_points_minus) + points
    
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "-$points",
            modifier = Modifier.semantics {
                // Screen readers announce this description instead of the visible "-N" text.
                this.contentDescription = contentDescription
            },
            color = colorResource(id = colorRes),
            maxLines = 1,
            style = textStyle,
        )
        PointsIcon(fontScale)
    }
}

/**
 * Estimates the width from character count rather than measuring text: points 250 at font scale
 * 1.0 gives "-250" at 4 × 8.dp = 32.dp, plus 14.dp icon, 24.dp padding and 4.dp gap, for 74.dp.
 * The result is cached until buttonState or fontScale changes; minWidth is not a key, so a new
 * minWidth alone is not picked up.
 */
@Composable
fun calculateCompactButtonWidth(
    buttonState: ButtonState,
    fontScale: Float,
    minWidth: Dp = ProductExpandableButtonDefaults.CompactMinWidth
): Dp {
    return remember(buttonState, fontScale) {
        if (!buttonState.showPoints || buttonState.pointsAmount == null) {
            // No fixed width applies when the text label is shown instead of points.
            Dp.Unspecified
        } else {
            val pointsText = "-${buttonState.pointsAmount}"
            val estimatedCharWidth = 8.dp * fontScale
            val estimatedTextWidth = pointsText.length * estimatedCharWidth
            
            val iconWidth = 14.dp * fontScale
            val horizontalPadding = 12.dp * 2
            val innerPadding = 4.dp
            
            val calculatedWidth = estimatedTextWidth + iconWidth + horizontalPadding + innerPadding
            
            // minWidth is a floor, so short amounts such as "-5" still get at least the default
            // compact width.
            maxOf(calculatedWidth, minWidth)
        }
    }
}
