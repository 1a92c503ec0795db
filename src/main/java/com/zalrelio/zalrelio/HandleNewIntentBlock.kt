package com.zalrelio.zalrelio

import android.content.Intent

private class HandleNewIntentBlock(
    private val intent: Intent,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // The activity is notified before dynamic links and shortcuts are handled.
        activity.onIntentReceived(intent)
        // Check for dynamic links on the new intent
        activity.dynamicLinksHandler.handleLink(activity, intent)
        // Handle shortcut intent
        activity.handleShortCuts(intent)
    }
}
