/*
 * Draws two pill-shaped outlined buttons for coupon screens. ActivationButton shows an activate
 * label and, when a points cost is given, adds a dashed divider and that cost with a coin icon.
 * ComingSoonButton is always disabled and shows only a label. Both buttons use the same height,
 * corner radius, zero content padding and accessibility traversal index, so they line up when
 * placed side by side. The two previews at the end render the activation variants and the
 * coming-soon button.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponColors

/**
 * Activation button component with optional points badge.
 *
 * @param onClick Callback when button is clicked
 * @param pointsRequired Optional points required to activate (null if not applicable)
 * @param enabled Whether the button is enabled
 * @param modifier Modifier for the button
 */
@Composable
fun ActivationButton(
    onClick: () -> Unit,
    pointsRequired: Int? = null,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) {
    // Content padding is zero, so each inner Box adds its own horizontal padding. OutlinedButton
    // places its children in a row, so the label, separator and points section sit left to right.
    // The 22dp corner radius is larger than half of the 42dp height, which gives the button fully
    // rounded ends.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(42.dp)
            .semantics(mergeDescendants = false) {
                // A traversal index of 5f puts this button after siblings in the same traversal
                // group that keep the default index of 0 in screen-reader order. Because
                // descendants are not merged, the label and the points text stay separate semantic
                // nodes.
                traversalIndex = 5f
            },
        enabled = enabled,
        shape = RoundedCornerShape(22.dp),
        border = BorderStroke(1.dp, CouponColors.textPrimary),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = CouponColors.backgroundPrimary,
            contentColor = CouponColors.textPrimary
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Main text section
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Setting the color explicitly overrides the content color from ButtonDefaults, so the
            // label keeps textPrimary even when enabled is false.
            Text(
                text = stringResource(R.string.activate),
                color = CouponColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Points section (only shown if pointsRequired is provided)
        if (pointsRequired != null) {
            // This spacer and the one after the separator put 8dp on each side of the divider.
            Spacer(modifier = Modifier.width(8.dp))

            // Separator line with dashed style
            Canvas(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .testTag("separator_line")
            ) {
                // The line runs down the left edge of the 1dp-wide canvas, from the top to the
                // full height that fillMaxHeight gives it. The stroke width and dash lengths are
                // in pixels, not dp: 4px drawn, then 4px skipped, repeated.
                drawLine(
                    color = CouponColors.separatorColor,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = 3f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f)
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The 16dp end padding matches the horizontal padding around the activate label, so
            // the content has equal margins at both ends.
            Box(
                modifier = Modifier.padding(end = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.testTag("points_section"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The cost is shown as a deduction by adding a minus sign, so 50 becomes "-50"
                    // and 0 becomes "-0".
                    Text(
                        text = "-$pointsRequired",
                        color = CouponColors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The coin icon has a null content description, so screen readers skip it and
                    // read only the number.
                    Image(
                        painter = painterResource(id = R.drawable.ic_kcard_coin),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }
    }
}

/**
 * "Coming Soon" button (disabled state).
 *
 * @param modifier Modifier for the button
 * @param onClick Optional click callback; a no-op is used when null
 */
@Composable
fun ComingSoonButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The button is hard-wired to disabled, so the callback never fires. The empty lambda only
    // fills the required non-null onClick when the caller passes null.
    OutlinedButton(
        onClick = onClick ?: {},
        modifier = modifier
            .height(42.dp)
            .semantics(mergeDescendants = false) {
                traversalIndex = 5f
            },
        enabled = false,
        shape = RoundedCornerShape(22.dp),
        border = BorderStroke(1.dp, CouponColors.textSecondary),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = CouponColors.backgroundPrimary,
            contentColor = CouponColors.textPrimary
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // This label uses Normal weight, unlike the Medium weight of the activate label. The
            // button's border uses textSecondary while the text stays textPrimary.
            Text(
                text = stringResource(R.string.coming_soon),
                color = CouponColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun ActivationButtonPreview() {
    // The activation states are stacked vertically with 16dp gaps so they can be compared in one
    // preview.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without a points cost, only the activate label is drawn.
        ActivationButton(
            onClick = {},
            pointsRequired = null,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // With a value of 50, the divider and the "-50" coin section appear.
        ActivationButton(
            onClick = {},
            pointsRequired = 50,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This is the disabled variant with no points section.
        ActivationButton(
            onClick = {},
            pointsRequired = null,
            enabled = false,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun ComingSoonButtonPreview() {
    // The coming-soon button is stretched to full width, as it would be when it replaces an
    // activation button.
    ComingSoonButton(modifier = Modifier.fillMaxWidth())
}
