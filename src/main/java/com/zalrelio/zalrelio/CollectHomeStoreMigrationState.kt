/*
 * Collects the flag until the flow completes, showing the store-closed dialog only on true values.
 */
package com.zalrelio.zalrelio

import kotlinx.coroutines.flow.Flow

suspend fun collectHomeStoreMigrationState(flow: Flow<Boolean>, activity: MainActivity) {
    flow.collect { showDialog ->
        if (showDialog) {
            activity.showStoreClosedDialog()
        }
        // Runs for false values too, so the listener is re-registered on every emission.
        activity.setStoreClosedResultListener()
    }
}
