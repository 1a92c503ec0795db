/*
 * Renders each home state into the ComposeView while the owner is at least in minActiveState,
 * restarting collection with a fresh collector whenever it re-enters that state.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectHomeStates(
    minActiveState: Lifecycle.State,
    flow: Flow<HomeV2State>,
    view: ComposeView,
    fragment: HomeFragment
) {
    this.repeatOnLifecycle(minActiveState) {
        flow.collect(HomeFragmentStateCollector(this, view, fragment))
    }
}
