package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.MutableState

/**
 * Suspend callback that writes each emitted [DialogState] value into a Compose
 * [MutableState].
 */
internal class CollectDialogStateCollector(
    private val dialogState: MutableState<DialogState>
) : suspend (DialogState) -> Unit {
    override suspend fun invoke(value: DialogState) {
        // Each emission overwrites the previous value, so only the latest dialog state is kept.
        dialogState.value = value
    }
}
