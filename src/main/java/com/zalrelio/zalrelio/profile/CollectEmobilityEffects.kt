/*
 * Routes each e-mobility effect to the fragment through an EMobilityEffectsCollector.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.echarge.usecase.EMobilityEffect
import kotlinx.coroutines.flow.Flow

suspend fun ProfileFragment.collectEmobilityEffects(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<EMobilityEffect>,
) {

    // The collector receives the repeat block's scope, which is cancelled whenever the lifecycle
    // drops below the state.
    lifecycleOwner.repeatOnLifecycle(state) { flow.collect(EMobilityEffectsCollector(this, this@collectEmobilityEffects)) }

}
