/*
 * Shows ProductActions for quantities 1, 2, 99 and 999, stacked in a Column inside a full-width
 * Box aligned to the top start.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Product action rows for several quantities, stacked in a full-width box.
internal val productActionsPreviewContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier) {
            // The count grows from one to three digits while each row keeps the same 44 dp height.
            ProductActions(1, Modifier.height(44.dp))
            ProductActions(2, Modifier.height(44.dp))
            ProductActions(99, Modifier.height(44.dp))
            ProductActions(999, Modifier.height(44.dp))
        }
    }
}
