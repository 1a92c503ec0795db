/*
 * Ties effect collection to a lifecycle owner. Each time the owner reaches minActiveState,
 * repeatOnLifecycle starts a fresh collection with a new collector, and it cancels that collection
 * when the owner drops below the state. The extension function below builds the subscription from
 * its receiver flow and collects at once.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Подписка на поток effect-событий с учетом текущего жизненного цикла фрагмента.
 */
internal class RegistrationEffectSubscription(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<RegistrationEffect>,
    private val fragment: RegistrationSplashFragment,
) {
    suspend fun collectEffects() {
        // Suspends until the owner is destroyed, so the caller must run this inside a coroutine it
        // can afford to keep suspended.
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect(
                RegistrationEffectCollector(
                    scope = this,
                    fragment = fragment,
                )
            )
        }
    }
}

/** The registration screen's call of the subscription above. */
internal suspend fun Flow<RegistrationEffect>.collectRegistrationEffects(
    viewLifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    registrationFragment: RegistrationSplashFragment,
) = RegistrationEffectSubscription(viewLifecycleOwner, minActiveState, this, registrationFragment).collectEffects()
