/*
 * Routes each profile effect to the fragment through an EffectsCollector.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.zalrelio.profile.uimodel.ProfileEffect
import kotlinx.coroutines.flow.Flow

suspend fun ProfileFragment.collectEffects(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<ProfileEffect>,
) {

    // Suspends until the owner is destroyed; collection stops when the lifecycle drops below the
    // state and restarts when it re-enters.
    lifecycleOwner.repeatOnLifecycle(state) { flow.collect(EffectsCollector(this, this@collectEffects)) }

}
