/*
 * Same as repeatPrivaTraPayVisits: the visit collector runs only while the owner is at least in
 * the given state, starting a new collect each time it re-enters.
 */
package com.zalrelio.mss.ui.checkout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun repeatPrivaTraPayVisitsCollect(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Boolean?>,
    fragment: MSSCheckoutBottomFragment
) {
    owner.repeatOnLifecycle(state) {
        collectPrivaTraPayVisits(flow,fragment)
    }
}
