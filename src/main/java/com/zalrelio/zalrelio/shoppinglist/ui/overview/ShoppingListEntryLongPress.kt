/*
 * A pointer handler that flips showModificationBar on each long press and then reports the new
 * value to onLongPress; plain taps do nothing.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ShoppingListEntryLongPress(
    private val onLongPress: (modeActive: Boolean) -> Unit,
    private val showModificationBar: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = {
                showModificationBar.value = !showModificationBar.value
                onLongPress(showModificationBar.value)
            }
        )
    }
}
