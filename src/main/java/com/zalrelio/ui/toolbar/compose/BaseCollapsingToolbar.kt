package com.zalrelio.ui.toolbar.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import com.zalrelio.ui.R

/**
 * A composable that displays a collapsing scrollable toolbar.
 *
 * The toolbar shrinks from [expandedHeight] to [collapsedHeight] as the user scrolls.
 * Smooth transitions are applied by interpolating both size and appearance of two slot contents.
 * [collapsedContent] and [expandedContent] passed as lambdas, each taking a [progress] value as parameter.
 *
 * @param modifier Optional [Modifier] for the root container.
 * @param expandedHeight The full height of the toolbar when fully expanded.
 * @param collapsedHeight The minimum height of the toolbar when fully collapsed.
 * @param expandedContent A composable shown when the toolbar is expanded.
 * Takes a [Float] progress value (from `0f` to `1f`) as its parameter.
 * `1f` indicates fully collapsed state, while `0f` represents fully expanded state.
 * @param collapsedContent A composable shown when the toolbar is collapsed.
 * Takes a [Float] progress value (from `0f` to `1f`) as its parameter.
 * `1f` indicates fully collapsed state, while `0f` represents fully expanded state.
 * @param body The scrollable content below the toolbar.
 */
@Composable
fun BaseCollapsingToolbar(
    modifier: Modifier = Modifier,
    expandedHeight: Dp,
    collapsedHeight: Dp,
    expandedContent: @Composable (progress: Float) -> Unit,
    collapsedContent: @Composable (progress: Float) -> Unit,
    body: @Composable () -> Unit,
) {
    val density = LocalDensity.current

    // Heights
    val maxHeightPx = with(density) { expandedHeight.toPx() }
    val statusBarHeightPx = WindowInsets.statusBars.getTop(density).toFloat()
    // The status bar inset is added only to the collapsed height, because collapsed content sits
    // below the status bar via statusBarsPadding. Example: 56dp at density 2 is 112px, plus a 48px
    // inset gives 160px; a 200dp (400px) expanded height then leaves 240px of scroll range.
    val collapsedHeightPx = with(density) { collapsedHeight.toPx() } + statusBarHeightPx

    // Compute scroll range
    val maxScrollPx = remember(maxHeightPx, collapsedHeightPx) {
        (maxHeightPx - collapsedHeightPx).coerceAtLeast(0f)
    }

    // Initialize scroll offset
    val heightOffsetState = rememberSaveable { mutableFloatStateOf(0f) }

    // Nested scroll handling
    val nestedScrollConnection = rememberToolbarNestedScrollConnection(
        state = heightOffsetState,
        maxScrollPx = maxScrollPx,
    )

    // Calculate toolbar height
    val toolbarHeightPx = (maxHeightPx + heightOffsetState.floatValue)
        .coerceIn(collapsedHeightPx, maxHeightPx)

    // Calculate collapse progress
    val progress = if (maxScrollPx != 0f) {
        (-heightOffsetState.floatValue / maxScrollPx).coerceIn(0f, 1f)
    } else {
        // With a zero range there is nothing to collapse, so progress stays 0 (fully expanded)
        // instead of dividing by zero.
        0f
    }

    // Use the light-background status bar appearance once the toolbar is mostly collapsed
    val isCollapsed = progress > 0.5f
    val view = LocalView.current
    val context = view.context
    // Keyed on isCollapsed, so the window is updated only when the 0.5 threshold is crossed, not
    // on every scroll frame. An offset of -120px over a 240px range gives exactly 0.5 and still
    // counts as expanded.
    LaunchedEffect(isCollapsed, context) {
        // Without an Activity in the context chain there is no window, and the status bar
        // appearance is left unchanged.
        val window = context.findActivity()?.window
        if (window != null) {
            // Light status bar appearance means dark icons, matching the collapsed toolbar surface
            // behind them.
            WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = isCollapsed
        }
    }

    // Convert px to dp for layout sizing
    val toolbarHeightDp = with(LocalDensity.current) { toolbarHeightPx.toDp() }

    // Children draw in order, so the toolbar placed after the body draws on top of it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        // Body content with dynamic top padding
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = toolbarHeightDp)
        ) {
            // The body is padded by the current toolbar height, so it moves down and up with the
            // toolbar instead of sliding under it.
            body()
        }

        // Toolbar
        CollapsingToolbar(
            height = toolbarHeightDp,
            progress = progress,
            expandedContent = expandedContent,
            collapsedContent = collapsedContent
        )
    }
}

/**
 * Displays the composable content when the toolbar is in a collapsed state.
 *
 * This function renders the provided `content` when in a collapsed state, applying
 * padding for status bars and adjusting its opacity based on the `progress` value.
 *
 * @param content A composable lambda that takes an alpha progress value as input
 *                and defines the UI content for the collapsed state.
 * @param progress A float value between 0f (fully expanded) and 1f (fully collapsed),
 *               controlling the transparency of the content during collapse/expand animation.
 */
@Composable
private fun CollapsedState(
    content: @Composable (progress: Float) -> Unit,
    progress: Float
) {
    // Both layers are always composed and crossfade. At progress 0.5 each is drawn at half
    // opacity.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .graphicsLayer { alpha = progress }
    ) {
        content(progress)
    }
}

/**
 * A composable that displays a collapsing toolbar surface containing dynamic collapsed and expanded content.
 *
 * @param modifier Modifier for the toolbar container.
 * @param height The current height of the toolbar.
 * @param progress A float value between 0f (fully expanded) and 1f (fully collapsed),
 *               controlling the transparency of the content during collapse/expand animation.
 * @param expandedContent Composable content to display when the toolbar is expanded.
 * @param collapsedContent Composable content to display when the toolbar is collapsed.
 */
@Composable
private fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    height: Dp,
    progress: Float,
    expandedContent: @Composable (progress: Float) -> Unit,
    collapsedContent: @Composable (progress: Float) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
    ) {
        // The surface is the background layer; both content layers are stacked above it.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.kis_white),
            shadowElevation = 4.dp
        ) {}

        // Collapsed toolbar
        CollapsedState(collapsedContent, progress)

        // Expanded toolbar
        ExpandedState(expandedContent, progress)
    }
}

/**
 * Displays the expanded content of a collapsing toolbar, transitioning smoothly between
 * collapsed and expanded states based on scroll progress.
 *
 * @param content Composable lambda that receives the collapse/expansion progress as a `Float`
 *                (between 0f and 1f) and defines the UI when expanded.
 * @param progress A float value between 0f (fully expanded) and 1f (fully collapsed),
 *               controlling the transparency of the content during collapse/expand animation.
 */
@Composable
private fun ExpandedState(
    content: @Composable (progress: Float) -> Unit,
    progress: Float
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // This is the inverse of the collapsed layer's alpha, so the two opacities always
                // sum to 1.
                alpha = 1f - progress
                clip = false
            }
    ) {
        content(progress)
    }
}

/**
 * Walks the ContextWrapper chain to its base; returns null when the chain ends without an
 * Activity.
 */
fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

/**
 * Remembers the nested scroll connection for the given offset state and scroll range.
 */
@Composable
private fun rememberToolbarNestedScrollConnection(
    state: MutableFloatState,
    maxScrollPx: Float
): NestedScrollConnection {
    // A new connection is created whenever the scroll range changes, for example when the status
    // bar inset changes. The offset lives in the saveable state, so it carries over to the new
    // connection.
    return remember(state, maxScrollPx) {
        ToolbarScrollConnection(offset = state, scrollRange = maxScrollPx)
    }
}
