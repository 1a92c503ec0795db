/*
 * Declares a Context-based Boolean check that decides whether a dialog should be shown.
 */
package com.zalrelio.common.facade.mpay

import android.content.Context

interface MPayIncreaseAttentionManager {
    fun shouldShowIncreaseAttentionDialog(context: Context): Boolean
}
