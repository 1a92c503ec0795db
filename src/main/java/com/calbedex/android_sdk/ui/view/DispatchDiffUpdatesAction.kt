package com.calbedex.android_sdk.ui.view

import androidx.recyclerview.widget.DiffUtil

/**
 * Applies a DiffUtil result to the stories adapter.
 */
class DispatchDiffUpdatesAction(
    private val diffResult: DiffUtil.DiffResult,
    private val storiesView: StoriesView
) : () -> Unit {
    override fun invoke() {
        // Positions are only valid if the diff was computed against the list the adapter holds
        // now.
        diffResult.dispatchUpdatesTo(storiesView.storiesAdapter)
    }
}
