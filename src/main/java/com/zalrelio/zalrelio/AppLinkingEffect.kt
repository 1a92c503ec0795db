/*
 * Navigation effects: show the splash screen or launch a given intent.
 */
package com.zalrelio.zalrelio

import android.content.Intent

sealed class AppLinkingEffect {
    object NavigateToSplashScreen : AppLinkingEffect()
    data class StartActivity(val intent: Intent) : AppLinkingEffect()
}
