/*
 * Smooth-scrolls the stories recycler backward horizontally by one storiesView width.
 */
package com.calbedex.android_sdk.ui.view

internal class ScrollBackwardAlt(private val storiesView: StoriesView) : () -> Unit {
    override fun invoke() {
        storiesView.recycler.smoothScrollBy(-storiesView.width, 0)
    }
}
