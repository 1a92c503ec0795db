package com.zalrelio.common.sync

import android.content.Context

class SyncModule() {

    /**
     * Obtains the manager through SyncManager_.getInstance_ instead of constructing it here.
     */
    fun provideSyncManager(context: Context): SyncManager = SyncManager_.getInstance_(context)
}
