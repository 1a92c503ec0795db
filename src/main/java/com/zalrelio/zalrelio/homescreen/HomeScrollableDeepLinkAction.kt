package com.zalrelio.zalrelio.homescreen

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Deep-link scroll action for the home scrollable column.
 *
 * Reads [deepLinkTarget] and [coordinatesReadyKey] from composable state,
 * looks up the target teaser position in [teaserCoordinates], and
 * delegates to a [ScrollToTeaserAction] inside [coroutineScope].
 */
internal class HomeScrollableDeepLinkAction(
    private val deepLinkTarget: State<String?>,
    private val coordinatesReadyKey: MutableState<Boolean>,
    private val teaserCoordinates: Map<String, Float>,
    private val coroutineScope: CoroutineScope,
    private val scroll: ScrollState,
    private val homeViewModel: HomeViewModel
) {
    operator fun invoke() {
        // Nothing happens until a target exists and coordinates are marked ready; an unknown
        // target id is ignored.
        if (deepLinkTarget.value != null &&
            coordinatesReadyKey.value
        ) {
            // State.value cannot be smart-cast, so it is read into a local and checked again.
            val targetId = deepLinkTarget.value
            if (targetId != null) {
                val targetCoordinate = teaserCoordinates[targetId]
                if (targetCoordinate != null) {
                    // The scroll runs asynchronously, so this returns before the animation ends.
                    coroutineScope.launch {
                        ScrollToTeaserAction(
                            scroll, targetCoordinate, homeViewModel
                        ).invoke()
                    }
                }
            }
        }
    }
}
