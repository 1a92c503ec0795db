/*
 * Inputs to the view model: a received link with its referrer, or an unresolved target.
 */
package com.zalrelio.zalrelio.applinking

import android.content.Intent
import android.net.Uri

sealed class AppLinkingEvent {
  data class OnAppLinkReceived(val intent: Intent, val referrer: Uri?) : AppLinkingEvent()
  data class ErrorResolvingAppLink(val target: String) : AppLinkingEvent()
}
