package com.calbedex.android_sdk.ui.view

import android.view.View
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun StoriesAdapter.storyClickDebounce2(
    storyWithSeen: StoryWithSeen,
    storyPosition: Int,
    view: View
) {
    val accepted = withContext(Dispatchers.Main) {
        // getAndSet lets only the first click act until the flag is cleared.
        if (!storyClickDebounceInProgress.getAndSet(true)) {
            listeStorySelected(storyWithSeen, storyPosition, view)
            true
        } else {
            false
        }
    }
    if (!accepted) return
    // Ignore further clicks for a short time.
    delay(500)
    // Only the call whose click was accepted clears the flag.
    storyClickDebounceInProgress.set(false)
}
