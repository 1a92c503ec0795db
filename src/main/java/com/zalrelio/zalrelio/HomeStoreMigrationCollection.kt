/*
 * Collects a boolean flow only while the owner's lifecycle is at least minActiveState, stopping
 * below it and restarting on return; a true value opens the store-closed dialog.
 */
package com.zalrelio.zalrelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun MainActivity.collectHomeStoreMigrationState(owner: LifecycleOwner,
                                                                 minActiveState: Lifecycle.State,
                                                                 flow: Flow<Boolean>) =
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect {
            if (it) {
                showStoreClosedDialog()
            }
            // This runs for every value, true or false, so the result listener is set again on
            // each emission.
            setStoreClosedResultListener()
        }
    }
