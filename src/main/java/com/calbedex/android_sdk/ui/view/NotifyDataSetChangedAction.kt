package com.calbedex.android_sdk.ui.view

/**
 * Notifies the adapter that its data set has changed.
 */
class NotifyDataSetChangedAction(
    private val storiesView: StoriesView
) : () -> Unit {
    override fun invoke() {
        // Rebinds every item with no change animations.
        storiesView.storiesAdapter.notifyDataSetChanged()
    }
}
