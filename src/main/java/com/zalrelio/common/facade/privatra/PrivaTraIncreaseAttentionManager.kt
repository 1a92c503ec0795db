/*
 * Asks whether the increase-attention dialog should appear and records that it appeared, both
 * through a Context.
 */
package com.zalrelio.common.facade.privatra

import android.content.Context

interface PrivaTraIncreaseAttentionManager {
    fun shouldShowPrivaTraIncreaseAttentionDialog(context: Context): Boolean
    fun saveIncreaseAttentionDialogShown(context: Context)
}
