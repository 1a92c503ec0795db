package com.zalrelio.ui.compose.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

private val ContainerMinWidth = 46.dp
private val ContainerHeight = 48.dp
private val FabButtonVerticalPadding = 10.dp
private val CollapsedFabHorizontalPadding = 10.dp
private val ExtendedFabHorizontalPadding = 12.dp
private val ExtendedFabEndIconPadding = 10.dp

/**
 * Shared by every button; it sets how long width and padding changes take.
 */
private val FabSizeAnimationSpec = tween<IntSize>(
    durationMillis = 350,
    easing = LinearOutSlowInEasing
)

/**
 * Floating action button with a gradient background that can be collapsed or expanded.
 *
 * @param modifier modifier applied to the FAB
 * @param collapsedHorizontalPadding padding that is used if FAB is collapsed and not [isExpanded]
 * @param expandedHorizontalPadding padding that is used if FAB is [isExpanded]
 * @param gradientColourList list of [Color]s that are used to paint the background of FAB.
 * @param shape shape of the FAB
 * @param isExpanded expanded state of FAB, if `true` FAB will use [expandedHorizontalPadding] and show [content],
 * if `false` it will use [collapsedHorizontalPadding].
 * @param elevation tonal and shadow elevation of the FAB
 * @param onClick callback to be called when FAB is clicked
 * @param icon icon content of the FAB
 * @param content content that is shown next to the icon when the FAB is expanded
 */
@Composable
fun GradientExtendedFabButton(
    modifier: Modifier = Modifier,
    collapsedHorizontalPadding: PaddingValues = PaddingValues(horizontal = CollapsedFabHorizontalPadding),
    expandedHorizontalPadding: PaddingValues = PaddingValues(horizontal = ExtendedFabHorizontalPadding),
    gradientColourList: List<Color>,
    shape: Shape,
    isExpanded: Boolean,
    elevation: Dp,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Remembered so presses are tracked by one source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Transparent container colour, so the gradient is the only fill.
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Button },
        shape = shape,
        color = Color.Transparent,
        tonalElevation = elevation,
        shadowElevation = elevation,
        interactionSource = interactionSource
    ) {
        // Drawn inside the Surface, so the gradient is clipped to the shape. The minimum size
        // keeps a small collapsed icon at least 46 by 48 dp.
        Box(
            modifier = Modifier
                .defaultMinSize(
                    minWidth = ContainerMinWidth,
                    minHeight = ContainerHeight
                )
                .background(
                    brush = Brush.linearGradient(gradientColourList)
                ),
            contentAlignment = Alignment.Center
        ) {
            val paddingValue = if (isExpanded) {
                expandedHorizontalPadding
            } else {
                collapsedHorizontalPadding
            }
            val contentAlpha by animateContentAlpha(isExpanded = isExpanded)
            // animateContentSize comes before both paddings, so the switch between collapsed and
            // expanded padding is animated along with the content width.
            Row(
                modifier = Modifier
                    .animateContentSize(FabSizeAnimationSpec)
                    .padding(paddingValue)
                    .padding(vertical = FabButtonVerticalPadding),
                horizontalArrangement = if (isExpanded) Arrangement.Start else Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                icon()
                if (isExpanded) {
                    // The alpha is applied in the draw layer, so fading never remeasures the row.
                    // Collapsing removes this row at once, so the 100 ms fade-out target is not
                    // drawn.
                    Row(
                        modifier = Modifier.graphicsLayer { alpha = contentAlpha },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Spacer(modifier = Modifier.width(ExtendedFabEndIconPadding))
                        content()
                    }
                }
            }
        }
    }
}

/**
 * Expanding waits 100 ms, then fades in over 200 ms and is fully opaque at 300 ms, inside the 350
 * ms size animation. Collapsing starts at once and lasts 100 ms.
 */
@Composable
private fun animateContentAlpha(
    isExpanded: Boolean,
): State<Float> =
    //Animate label alpha
    animateFloatAsState(
        targetValue = if (isExpanded) 1.0F else 0.0F,
        animationSpec = tween(
            durationMillis = if (isExpanded) 200 else 100,
            delayMillis = if (isExpanded) 100 else 0
        ),
        label = "content alpha animation",
    )
