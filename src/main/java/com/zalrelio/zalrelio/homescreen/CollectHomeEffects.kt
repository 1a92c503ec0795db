/*
 * Collects home effects only while the owner is at least in minActiveState, restarting collection
 * on each re-entry, and routes each effect to the navigation collector.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.zalrelio.homescreen.model.HomeEffect
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectHomeEffects(minActiveState: Lifecycle.State, flow: Flow<HomeEffect>, fragment: HomeFragment) {
    this.repeatOnLifecycle(minActiveState) {
        flow.collect(HomeFragmentNavigationCollector(this, fragment))
    }
}
