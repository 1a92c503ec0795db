/*
 * Shows leaflet pages in a horizontal pager that can be pinch-zoomed and panned. The zoom factor
 * and offset are remembered state handed to every page, so all pages share one zoom and pan. Each
 * transform gesture updates both values and sets the shared user-scroll flag, and paging is
 * allowed only when that flag is true and full screen is off.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import com.zalrelio.common.model.tip.LeafletPageData
import kotlin.jvm.internal.Ref

internal class LeafletPagerContent(
    private val pagerState: PagerState,
    private val isUserScrollEnabledState: MutableState<Boolean>,
    private val isFullScreenState: MutableState<Boolean>,
    private val title: Ref.ObjectRef<String>,
    private val pages: List<LeafletPageData>?,
    private val uiState: LeafletUiState
) {
    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        // Zoom starts at 1 (unzoomed) and the offset at the origin, and both survive
        // recomposition.
        val zoomState = remember { mutableFloatStateOf(1f) }
        val offsetState = remember { mutableStateOf(Offset(0f, 0f)) }

        // Keyed on scope so the handler is rebuilt when the constraints scope changes; the
        // gesture's rotation argument is ignored.
        val onTransform = remember(scope) {
            { zoomChange: Float,
              panChange: Offset,
              _: Float ->
                onTransform(scope, zoomState, isUserScrollEnabledState, offsetState,
                    zoomChange, panChange)
            }
        }
        val state = rememberTransformableState(onTransform)

        val pagerModifier = Modifier
            .wrapContentSize()
            .transformable(state)

        val isScrollEnabled = isUserScrollEnabledState.value &&
                !isFullScreenState.value

        HorizontalPager(state = pagerState, modifier = pagerModifier,
            userScrollEnabled = isScrollEnabled) {
            // A null page list becomes empty, giving a pager with zero pages; the pager scope and
            // the page index are passed through to each page.
            LeafletPageContent(title, pages.orEmpty(), uiState,
                zoomState, offsetState,
                isFullScreenState).invoke(this, it)
        }
    }

    // zooms between 1x and 4x, keeps the pan within the zoomed page and disables paging while zoomed
    private fun onTransform(
        scope: BoxWithConstraintsScope,
        zoomState: MutableFloatState,
        userScrollState: MutableState<Boolean>,
        offsetState: MutableState<Offset>,
        zoomChange: Float,
        panChange: Offset
    ) {
        zoomState.floatValue *= zoomChange
        zoomState.floatValue = zoomState.floatValue.coerceIn(1f, 4f)

        // The pan bound is half the extra size added by zooming, e.g. width 1000 at zoom 2 gives
        // maxX 500, so x stays within -500..500; at zoom 1 the bound is 0 and the offset is pulled
        // back to the origin.
        val maxX: Float = (scope.constraints.maxWidth * (zoomState.floatValue - 1)) / 2
        val maxY: Float = (scope.constraints.maxHeight * (zoomState.floatValue - 1)) / 2

        if(zoomState.floatValue > 1f) {
            userScrollState.value = false
        } else {
            userScrollState.value = true
            zoomState.floatValue = 1f
        }

        // The pan is scaled by the zoom before clamping, so at zoom 2 a 10 px drag moves the
        // offset by 20.
        offsetState.value = Offset(
            x = (offsetState.value.x + zoomState.floatValue * panChange.x).coerceIn(-maxX, maxX),
            y = (offsetState.value.y + zoomState.floatValue * panChange.y).coerceIn(-maxY, maxY),
        )
    }
}
