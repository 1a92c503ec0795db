/*
 * Callable that makes the stories view's adapter rebind all its items.
 */
package com.calbedex.android_sdk.ui.view

class NotifyAdapterAction(private val view: StoriesView) : () -> Unit {
    override fun invoke() {
        view.storiesAdapter.notifyDataSetChanged()
    }
}
