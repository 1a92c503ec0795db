package com.calbedex.android_sdk.ui.view

import android.view.View
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun StoriesAdapter.storyClickDebounce(
    storyWithSeen: StoryWithSeen,
    storyPosition: Int,
    view: View
) {
    withContext(Dispatchers.Main) {
        // getAndSet lets only the first click act until the flag is cleared.
        if (!storyClickDebounceInProgress.getAndSet(true)) {
            listeStorySelected(storyWithSeen, storyPosition, view)
        }
    }
    // Ignore further clicks for a short time.
    delay(500)
    // Every call clears the flag, including calls whose click was ignored.
    storyClickDebounceInProgress.set(false)
}
