package com.calbedex.android_sdk.ui.slider

/**
 * Suspends while the fragment loads the current story URL on its WebView.
 */
internal class FragmentSuspendCall(private val fragment: StoryPageFragment) {
    /**
     * Runs loadStoryUrl in the caller's coroutine and returns only when that call returns.
     */
    suspend operator fun invoke() {
        fragment.loadStoryUrl()
    }
}
