/*
 * Runs a block built from the flow whenever the owner reaches the given state, and cancels it when
 * the owner drops below that state.
 */
package com.zalrelio.zalrelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun MainActivity.collectHomeStoreMigrationState(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<*>) =
    owner.repeatOnLifecycle(state, observeHomeStoreMigrationStateBlock(flow,null,this))
