/*
 * Draws a dashed vertical divider followed by a negative points label and a points icon. The
 * section first works out its layout from the font scale and the length of the label. It then
 * paints the divider on a canvas and hands the text and icon to CouponPointsContent, wrapped in
 * either a column or a row.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.button

import androidx.annotation.ColorRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.shared.components.PointsButtonTheme
import com.zalrelio.xtra.presentation.ui.shared.components.PointsIcon

@Composable
fun CouponPointsSection(
    modifier: Modifier,
    points: Int,
    @ColorRes contentColorId: Int,
    @ColorRes lineColorId: Int,
    fontScale: Float
) {
    val isVeryLargeFont = fontScale >= 1.8f
    // Stacking only happens when the font is very large and the label is long. For example, points
    // 100 gives "-100" (length 4), so at fontScale 1.8 or above it stacks vertically, while points
    // 99 gives "-99" (length 3) and stays in a row.
    val needsVerticalLayout = isVeryLargeFont && "-$points".length >= 4
    // The gap between the divider and the label shrinks from 16dp to 8dp once fontScale reaches
    // 1.3, leaving more width for enlarged text.
    val pointsBarSpacing = if (fontScale >= 1.3f) 8.dp else 16.dp
    // colorResource is composable, so the color is resolved here; the Canvas draw lambda below
    // cannot call it.
    val lineColor = colorResource(lineColorId)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Container with dashed line
        Box(
            modifier = Modifier.requiredWidth(2.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The line is drawn at half the canvas width so it sits centered inside the 2dp box
            // and spans the full canvas height.
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Dashes are 10px on and 8px off, starting at phase 0 from the top; these values
                // and the stroke width are in pixels, not dp.
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 8f), 0f)
                drawLine(
                    color = lineColor,
                    start = Offset(size.width / 2, 0f),
                    end = Offset(size.width / 2, size.height),
                    strokeWidth = 5f,
                    pathEffect = pathEffect
                )
            }
        }
        
        Spacer(modifier = Modifier.width(pointsBarSpacing))
        
        if (needsVerticalLayout) {
            // Vertical layout for large fonts
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CouponPointsContent(
                    points = points,
                    contentColorId = contentColorId,
                    fontScale = fontScale
                )
            }
        } else {
            // Horizontal layout
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CouponPointsContent(
                    points = points,
                    contentColorId = contentColorId,
                    fontScale = fontScale
                )
            }
        }
    }
}

@Composable
fun CouponPointsContent(
    points: Int,
    @ColorRes contentColorId: Int,
    fontScale: Float
) {
    // The resource string and the number are joined with no separator. The result is used only as
    // the accessibility description.
    val pointsText = stringResource(R.string.loyalty_coupon_activate_button_with_points_minus) + points
    Text(
        text = "-$points",
        modifier = Modifier.semantics(mergeDescendants = false) {
            // Screen readers announce this description instead of the visible "-N" text.
            contentDescription = pointsText
        },
        color = colorResource(contentColorId),
        maxLines = 2,
        style = PointsButtonTheme.textStyle
    )
    // The icon follows the text, so it lands below the label in the column layout and to its right
    // in the row layout.
    PointsIcon(fontScale)
}
