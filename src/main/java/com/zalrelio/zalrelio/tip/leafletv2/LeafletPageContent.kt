/*
 * Draws one leaflet page as a zoomable image and shares title, zoom and full-screen state with the
 * rest of the screen through the holders passed in.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.zalrelio.common.model.tip.LeafletPageData
import kotlin.jvm.internal.Ref

internal class LeafletPageContent(
    private val title: Ref.ObjectRef<String>,
    private val pages: List<LeafletPageData>,
    private val uiState: LeafletUiState,
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>,
    private val isFullScreen: MutableState<Boolean>,
) {
    @Composable
    fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        ZoomableImage(
            title = title.element,
            imageUrl = pages[page].image,
            scale = scale.floatValue,
            offset = offset.value,
            uiState = uiState,
            onDoubleTap = { isFullScreen.value = !isFullScreen.value },
        )
    }
}
