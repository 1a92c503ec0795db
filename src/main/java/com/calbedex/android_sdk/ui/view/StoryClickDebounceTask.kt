/*
 * Runs a story click on the main thread, then keeps the adapter's clickInProgress flag set for 800
 * ms before clearing it. StoryClickDispatch skips any tap that arrives in that window.
 */
package com.calbedex.android_sdk.ui.view

import android.view.View
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine task that dispatches the click on Main then waits a debounce period.
 */
class StoryClickDebounceTask(
    private val adapter: StoriesAdapter,
    private val story: StoryWithSeen,
    private val holder: StoriesAdapter.StoryViewHolder,
    private val view: View
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            StoryClickDispatch(adapter, story, holder, view).invoke()
        }
        // The flag is cleared after the delay whether or not this task's own click actually ran.
        delay(800)
        adapter.clickInProgress.set(false)
    }
}
