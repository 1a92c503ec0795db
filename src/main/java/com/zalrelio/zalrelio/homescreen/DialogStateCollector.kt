/*
 * Forwards each emitted DialogState to HomeFragment.setDialogState, together with the Compose
 * state holder this collector wraps.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class DialogStateCollector(
    private val dialogState: MutableState<DialogState?>,
) : FlowCollector<DialogState> {
    override suspend fun emit(value: DialogState) {
        HomeFragment.setDialogState(dialogState, value)
    }
}
