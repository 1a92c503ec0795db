package com.zalrelio.uicore.servicelocator

import android.content.Intent

/**
 * Receives the intents that reach a running activity (onNewIntent).
 */
interface IntentProvider {
    fun onNewIntent(intent: Intent)
}
