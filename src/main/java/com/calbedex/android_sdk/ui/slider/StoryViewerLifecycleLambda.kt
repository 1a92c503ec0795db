/*
 * Suspendable callback that reruns the viewer refresh each time its lifecycle reaches CREATED, and
 * cancels the running refresh when the lifecycle drops below that state.
 */
package com.calbedex.android_sdk.ui.slider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class StoryViewerLifecycleLambda(
    private val viewer: StoryViewer,
    private val refreshOnStart: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewer.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            StoryViewerRefreshLambda(viewer, refreshOnStart).invoke()
        }
    }
}
