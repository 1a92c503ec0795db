/*
 * Event carrying the received link intent and its referrer, which may be null.
 */
package com.zalrelio.zalrelio

import android.content.Intent
import android.net.Uri

sealed class AppLinkingEvent {
    data class OnAppLinkReceived(val intent: Intent, val referrer: Uri?) : AppLinkingEvent()
}
