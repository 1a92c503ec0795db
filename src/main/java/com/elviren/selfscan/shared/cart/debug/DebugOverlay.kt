package com.elviren.selfscan.shared.cart.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.elviren.selfscan.shared.core.barcode.BarcodeResult

/**
 * Debug builds only: a button over the cart that opens the DebugDialog, whose barcodes are handed
 * on as if they had been scanned; choosing one closes the dialog.
 */
@Composable
fun DebugOverlay(
    modifier: Modifier = Modifier,
    onBarcodeResult: (BarcodeResult) -> Unit,
) {
    var showDialog by remember { mutableStateOf(false) }
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
        Button(onClick = { showDialog = true }, modifier = Modifier.testTag("debugOverlayButton")) {
            Text("Debug")
        }
    }
    if (showDialog) {
        DebugDialog(
            onDismissRequest = { showDialog = false },
            onBarcodeResult = { result ->
                showDialog = false
                onBarcodeResult(result)
            },
        )
    }
}
