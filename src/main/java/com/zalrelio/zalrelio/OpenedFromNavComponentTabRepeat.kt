/*
 * Collects the flow only while the owner's lifecycle is at least minActiveState, starting a fresh
 * collection each time it reaches that state and cancelling it when it drops below.
 */
package com.zalrelio.zalrelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> repeatOpenedFromNavComponentTab(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    activity: MainActivity,
) = owner.repeatOnLifecycle(minActiveState) {
    collectOpenedFromNavComponentTab(flow, activity)
}
