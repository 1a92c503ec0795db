package com.calbedex.android_sdk.ui.slider

/**
 * Invocable action that calls openPreviousSlide on the fragment's touch-events listener, if it is
 * present.
 */
internal class OpenPreviousSlideAction(private val fragment: StoryPageFragment) : () -> Unit {
    override fun invoke() {
        (fragment.touchEventsRef?.get() as? StoryPageTouchEvents)?.openPreviousSlide()
    }
}
