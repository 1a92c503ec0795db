/*
 * Runs the visit collector only while the owner is at least in the given state, cancelling it
 * below that state and restarting it on return.
 */
package com.zalrelio.mss.ui.checkout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun repeatPrivaTraPayVisits(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Boolean?>,
    fragment: MSSCheckoutBottomFragment
) {
    owner.repeatOnLifecycle(state) {
        collectPrivaTraPayVisits(flow,fragment)
    }
}
