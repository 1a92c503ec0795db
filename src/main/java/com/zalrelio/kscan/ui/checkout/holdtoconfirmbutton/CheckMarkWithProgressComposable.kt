/*
 * Draws a checkmark button framed by a rounded-rectangle track that fills clockwise from the top
 * centre as a progress value rises. CheckMarkWithProgress clamps the value and builds the full
 * outline in a draw-behind pass. It cuts the leading fraction of that outline with PathMeasure and
 * strokes only that part. InnerButton sits inside the padded box and reports presses through the
 * caller's interaction source. The preview helpers render a grid of fixed progress values.
 */
package com.zalrelio.kscan.ui.checkout.holdtoconfirmbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.kscan.R

@Composable
fun CheckMarkWithProgress(
    progress: Float,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier
) {
    // Clamping keeps the measured segment within the path, so 1.5 draws the full loop and -0.2
    // draws nothing, just like 0.
    val progress = progress.coerceIn(0f, 1f)
    val backgroundColor = colorResource(R.color.kis_dark_red)

    // The stroke is centred on the path, so the path is inset by half this width. The content is
    // padded by the full width to stay clear of the stroke.
    val strokeWidth = 10.dp
    val pathRadius = 28.dp

    Box(modifier = modifier.drawBehind {
        val strokePx = strokeWidth.toPx()
        val w = size.width
        val h = size.height
        val radiusPx = pathRadius.toPx()
        val inset = strokePx / 2f

        // Each arcTo with forceMoveTo false first draws a straight line from the current point to
        // the arc's start, and these lines form the straight edges. close() then adds the last
        // half of the top edge back to the start point. Angles follow screen coordinates, so 270
        // degrees points up and the outline runs clockwise.
        val path = Path().apply {
            // Η διαδρομή ξεκινά πάνω-κέντρο
            moveTo(w/2f, inset+2f)
            // Πάνω ευθεία
            // Γωνία πάνω-δεξιά
            arcTo(
                Rect(w - radiusPx*2f - inset, inset + 2f, w - inset - 2f, radiusPx*2f + inset),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // Δεξιά ευθεία
            // Γωνία κάτω-δεξιά
            arcTo(
                Rect(w - radiusPx*2f - inset, h - radiusPx*2f - inset, w - inset - 2f, h - inset - 2f),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // Κάτω ευθεία
            // Γωνία κάτω-αριστερά
            arcTo(
                Rect(inset + 2f, h - radiusPx*2f - inset, radiusPx*2f + inset - 2f, h - inset - 2f),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // Αριστερή ευθεία
            // Γωνία πάνω-αριστερά
            arcTo(
                Rect(inset + 2f, inset + 2f, radiusPx*2f + inset, radiusPx*2f + inset),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            close()
        }

        val pathMeasure = PathMeasure().apply { setPath(path, false) }
        val totalLength = pathMeasure.length
        val progressPath = Path()
        // Takes the first progress fraction of the outline's length, measured clockwise from the
        // top centre, so 0.5 ends roughly at the bottom centre. Passing true makes the segment
        // begin with a move to its first point.
        pathMeasure.getSegment(0f, totalLength * progress, progressPath, true)

        // Σχεδιασμός background του progress
        drawPath(
            path = progressPath,
            color = backgroundColor,
            style = Stroke(width = strokePx, cap = StrokeCap.Butt),
            alpha = 0.3f
        )
    }.padding(strokeWidth), contentAlignment = Alignment.Center) {
        // With no size in the modifier, the box wraps this button plus the stroke padding, giving
        // 68 + 2 × 10 = 88 dp by 44 + 2 × 10 = 64 dp.
        InnerButton(interactionSource)
    }
}

@Composable
private fun InnerButton(interactionSource: MutableInteractionSource) {
    // The click handler does nothing, so presses reach the caller only through the shared
    // interaction source.
    OutlinedButton(
        modifier = Modifier.size(68.dp, 44.dp),
        onClick = { },
        shape = RoundedCornerShape(28.dp),
        border = BorderStroke(1.dp, colorResource(R.color.kis_secondary_dark_grey)),
        interactionSource = interactionSource,
        content = { Icon(painter = painterResource(R.drawable.ic_big_checkmark), contentDescription = "Toggle checkout") }
    )
}

@Composable
private fun ButtonAndProgress(progress: Float) {
    Column(
        modifier = Modifier.padding(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(progress.toString())
        Spacer(modifier = Modifier.height(2.dp))
        // Remembered so the same source survives recomposition of the preview cell.
        val interactionSource = remember { MutableInteractionSource() }
        CheckMarkWithProgress(progress, interactionSource)
    }
}

@Composable
@Preview(showBackground = true)
private fun HoldToConfirmButtonPreview() {
    Column(
        modifier = Modifier.padding(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Nine cells step from an empty outline at 0 to a full one at 1, three per row, each
        // labelled with its raw value.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ButtonAndProgress(0f)
            ButtonAndProgress(0.1f)
            ButtonAndProgress(0.25f)
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ButtonAndProgress(0.3f)
            ButtonAndProgress(0.5f)
            ButtonAndProgress(0.6f)
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ButtonAndProgress(0.75f)
            ButtonAndProgress(0.9f)
            ButtonAndProgress(1f)
        }
    }
}
