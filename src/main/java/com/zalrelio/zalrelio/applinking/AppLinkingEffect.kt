/*
 * Navigation actions the activity runs: the splash screen, or a given intent.
 */
package com.zalrelio.zalrelio.applinking

import android.content.Intent

sealed class AppLinkingEffect {
  object NavigateToSplashScreen : AppLinkingEffect()
  data class StartActivity(val target: String, val intent: Intent) : AppLinkingEffect()
}
