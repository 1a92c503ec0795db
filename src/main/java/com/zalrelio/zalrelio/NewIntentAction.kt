/*
 * Handles a new intent on the activity by passing it to onIntentReceived, then to the dynamic link
 * handler, then to handleShortCuts, in that order.
 */
package com.zalrelio.zalrelio

import android.content.Intent

class NewIntentAction(private val intent: Intent, private val activity: MainActivity) :
    () -> Unit {
    override fun invoke() {
        with(activity) {
            onIntentReceived(intent)
            dynamicLinksHandler.handleLink(this, intent)
            handleShortCuts(intent)
        }
    }
}
