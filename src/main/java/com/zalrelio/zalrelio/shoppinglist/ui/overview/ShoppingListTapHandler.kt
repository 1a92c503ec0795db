/*
 * Compose pointer handler that watches for long presses. It drives a modification bar whose
 * visibility lives in a MutableState shared with the caller, so whatever reads that state
 * recomposes.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ShoppingListTapHandler(
    private val onLongPress: (Boolean) -> Unit,
    private val showModificationBar: MutableState<Boolean>
) : PointerInputEventHandler {
    // A long press toggles the modification bar and reports its new visibility.
    override suspend fun PointerInputScope.invoke() {
        // Only onLongPress is set, so plain taps do nothing here. The callback gets the value read
        // after the flip, so false becomes true and true is reported.
        detectTapGestures(
            onLongPress = {
                showModificationBar.value = !showModificationBar.value
                onLongPress(showModificationBar.value)
            },
        )
    }
}
