/*
 * Builds an animated segmented control. segmentedControl hosts the segment body inside a
 * transparent Surface. selectorLayout splits the available width equally among its children and
 * slides an indicator behind them. navIndicator draws the rounded fill used as that indicator.
 * Both selectorLayout and navIndicator read their height after layout and use half of it as the
 * corner radius, so their ends come out fully rounded.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import dorvatix.filter.FilterByNameLambda
import dorvatix.theme.EsdkColors as ColorPalette
import dorvatix.theme2.ThemeManagerCompose2 as ThemeManager

@Suppress("SpellCheckingInspection")
@Composable
internal fun selectorLayout(
    selectedIndex: Int,
    segmentCount:Int,
    animationSpec: SpringSpec<Float>,
    indicator: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {

    // Keyed on segmentCount, so a change in count rebuilds the list and each entry starts at 1 if
    // it is the current selection and 0 otherwise.
    val selections = remember(segmentCount) {
        (0 until segmentCount).map {
            Animatable(
                if (it == selectedIndex) 1f else 0f
            )
        }
    }

    selections.forEachIndexed { index, choiceAnimation ->
        val targetValue = if (index == selectedIndex) 1f else 0f

        // Keyed on the target, so when the selection moves the old segment animates to 0 and the
        // new one animates to 1.
        LaunchedEffect(targetValue, animationSpec) {
            choiceAnimation.animateTo(targetValue, animationSpec)
        }
    }

    // By keeping an indicatorOffset as an Animatable, we get a fluid motion
    // effect across the width.
    val indicatorOffset = remember { Animatable(0f) }
    LaunchedEffect(selectedIndex.toFloat()) {
        indicatorOffset.animateTo(selectedIndex.toFloat(), animationSpec)
    }
    // Starts at 16dp and is replaced by the measured height after the first layout. A 40dp-tall
    // control therefore ends up with 20dp corners.
    val radius = remember { mutableStateOf(16.dp) }
    val density = LocalDensity.current

    Layout(
        content = {
            content()
            Box(modifier = Modifier.layoutId("indicator")) {
                indicator()
            }
        },
        modifier = modifier.height(IntrinsicSize.Max).background(ColorPalette.paleGrey,
            RoundedCornerShape(radius.value / 2)).onGloballyPositioned { coordinates ->
            radius.value = with(density) { (coordinates.size.height).toDp()}
        },
        measurePolicy = MeasurePolicy { measurables, constraints ->
            // Every segment gets an equal share of the width; the indicator
            // slides between the segments following indicatorOffset.
            val singleWidth = if (segmentCount > 0) constraints.maxWidth / segmentCount else 0
            // With a maxWidth of 301px and 3 segments, each segment is exactly 100px wide and the
            // 1px remainder is left unused.
            val itemConstraints = constraints.copy(minWidth = singleWidth, maxWidth = singleWidth)

            val itemPlaceables = measurables
                .filter { it.layoutId != "indicator" }
                .map { it.measure(itemConstraints) }
            // The row takes the height of its tallest segment. With no segments, it falls back to
            // the incoming minimum height.
            val height = itemPlaceables.maxOfOrNull { it.height } ?: constraints.minHeight

            // The indicator Box is always emitted in content, so first finds it. It is stretched
            // to the row height so it covers a whole segment.
            val indicatorPlaceable = measurables
                .first { it.layoutId == "indicator" }
                .measure(itemConstraints.copy(minHeight = height, maxHeight = height))

            layout(constraints.maxWidth, height) {
                // The indicator is placed before the segments, so it is drawn beneath them.
                indicatorPlaceable.placeRelative((singleWidth * indicatorOffset.value).toInt(), 0)
                itemPlaceables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(singleWidth * index, 0)
                }
            }
        }
    )

}

@Composable
fun navIndicator(
    color: Color = with(ColorPalette) { ThemeManager.getColors().SelectedChipBackgroundColor }
) {

     // Uses the same pattern as selectorLayout: the measured height becomes the radius, and half
     // of it becomes the corner size.
     val radius = remember { mutableStateOf(16.dp) }
     val density = LocalDensity.current

     Spacer(
         modifier = Modifier
             .fillMaxSize()
             .background(color =color,
                 RoundedCornerShape(radius.value / 2)).onGloballyPositioned { coordinates ->
            radius.value = with(density) { (coordinates.size.height).toDp()}
         })
}
@Composable
fun segmentedControl(
    itemsInput: List<Pair<String, Int?>>,
    selectedItem: String,
    onItemClick: (String) -> Unit,
    modifier: Modifier
) {
    // The Surface supplies only a transparent background. The selection and click handling are
    // passed straight to the body it hosts.
    Surface(
        modifier = modifier,
        color = ColorPalette.transparentWhite,
        content = { SegmentedControlBody(itemsInput, selectedItem, onItemClick).Content() },
    )
}
