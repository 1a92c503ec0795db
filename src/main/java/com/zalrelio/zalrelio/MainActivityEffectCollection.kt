/*
 * Collects activity effects while the owner's lifecycle is at least minActiveState; collection is
 * cancelled when the lifecycle drops below that state and restarts when it returns.
 */
package com.zalrelio.zalrelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun MainActivity.collectMainActivityEffects(owner: LifecycleOwner,
                                                             minActiveState: Lifecycle.State,
                                                             flow: Flow<MainActivityEffect>) =
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect {
                when (it) {
                    is MainActivityEffect.NavigateToMP ->
                        bottomNavigationHandler.goToMarketplace(it.navDirections, it.entryPoint)
                }
            }
        }
