/*
 * Passes every emitted profile state to the fragment's updateMenu.
 */
package com.zalrelio.zalrelio.profile

import com.zalrelio.zalrelio.profile.uimodel.ProfileState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val scope: CoroutineScope,
    private val fragment: ProfileFragment,
) : FlowCollector<ProfileState> {
    override suspend fun emit(value: ProfileState) {
        // Runs on the collecting coroutine, so each state is applied before the next one is
        // collected.
        fragment.updateMenu(value)

    }
}
