package com.zalrelio.zalrelio.homescreen

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow each time the owner reaches minActiveState and stops when it drops below it.
internal class HomeFragmentCollectLambda(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val composeView: ComposeView,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused; repeatOnLifecycle suspends until the owner is destroyed, so
     * this call does not return while the lifecycle lives.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // Each restart builds a fresh collector and collects the flow again from its start.
        owner.repeatOnLifecycle(minActiveState) { flow.collect(HomeFlowCollector(this, composeView, fragment)) }
    }
}
