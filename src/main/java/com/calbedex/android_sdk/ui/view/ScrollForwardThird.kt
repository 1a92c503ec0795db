/*
 * Smooth-scrolls the stories recycler forward by one full storiesView width, with no vertical
 * movement.
 */
package com.calbedex.android_sdk.ui.view

internal class ScrollForwardThird(private val storiesView: StoriesView) : () -> Unit {
    override fun invoke() {
        storiesView.recycler.smoothScrollBy(
            storiesView.width,
            0
        )
    }
}
