/*
 * Detaches and reattaches the recycler's layout manager, restores it from storiesView.savedState,
 * then clears that state so it is applied once.
 */
package com.calbedex.android_sdk.ui.view

internal class RestoreLayoutState(private val storiesView: StoriesView) : () -> Unit {
    override fun invoke() {
        val layoutManager = storiesView.recycler.layoutManager
        storiesView.recycler.layoutManager = null
        storiesView.recycler.layoutManager = layoutManager
        storiesView.recycler.layoutManager?.onRestoreInstanceState(storiesView.savedState)
        storiesView.savedState = null
    }
}
