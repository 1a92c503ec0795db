/*
 * Passes each profile state to the fragment's updateMenu through a StateCollector.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.zalrelio.profile.uimodel.ProfileState
import kotlinx.coroutines.flow.Flow

suspend fun ProfileFragment.collectState(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<ProfileState>,
) {

    // Suspends until the owner is destroyed and restarts collection each time the lifecycle
    // re-enters the state.
    lifecycleOwner.repeatOnLifecycle(state) { flow.collect(StateCollector(this, this@collectState)) }

}
