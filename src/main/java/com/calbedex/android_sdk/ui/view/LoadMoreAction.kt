/*
 * Wraps a StoriesView as a no-argument function; each call asks that view to load more.
 */
package com.calbedex.android_sdk.ui.view

class LoadMoreAction(private val storiesView: StoriesView) : () -> Unit {

    override fun invoke() {
        storiesView.loadMore()
    }
}
