/*
 * Shows a debug dialog that feeds barcodes into the caller, either typed into a text field or
 * picked from preset buttons, each wrapped in a BarcodeResult and passed to onBarcodeResult. The
 * typed text lives only in remembered state inside the dialog. Closing is left entirely to the
 * caller. The file-wide opt-in covers the FlowRow used for the preset buttons.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.elviren.selfscan.shared.cart.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.elviren.selfscan.shared.core.barcode.BarcodeResult

// Predefined test barcodes, shown as quick-select buttons in the dialog
private val defaultBarcodes = listOf(
    "secured" to "4007249022196",
    "discount-label" to "960123450002499",
    "scale1" to "SCALE/0001/007/250204112502/000248;0967257/000248/000192/001290;",
    "weight" to "2839509123457",
    "newspaper" to "4140000000129",
    "choices" to "01453396",
    "crate" to "01440817",
    "error400" to "01337439",
)

@Composable
fun DebugDialog(
    onDismissRequest: () -> Unit,
    onBarcodeResult: (BarcodeResult) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts empty and survives recomposition, but is lost once the dialog leaves composition.
    var manualBarcode by remember { mutableStateOf("") }

    // Neither Send nor a preset button closes the dialog, so the caller decides whether to hide it
    // after a result.
    Dialog(onDismissRequest = onDismissRequest) {
        // The caller's modifier is applied first, then the white background, the fixed 350dp width
        // and the padding.
        Column(
            modifier
                .background(Color.White)
                .width(350.dp)
                .padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the field whatever width the Send button leaves. The Number
                // keyboard type is only a keyboard hint, because onValueChange stores any text it
                // receives.
                OutlinedTextField(
                    value = manualBarcode,
                    onValueChange = { manualBarcode = it },
                    modifier = Modifier.weight(1f),
                    label = { Text("Barcode") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )

                Spacer(Modifier.width(2.dp))

                // Sends the field's current text as it stands, with no trimming or check for an
                // empty field.
                Button(
                    onClick = { onBarcodeResult(BarcodeResult(manualBarcode)) },
                    modifier = Modifier.wrapContentWidth(),
                ) {
                    Text("Send")
                }
            }

            Spacer(Modifier.height(8.dp))

            // Wraps the preset buttons onto further lines once they exceed the dialog's width.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Buttons follow the list order, show the name and send the paired barcode.
                for ((name, barcode) in defaultBarcodes) {
                    Button(onClick = { onBarcodeResult(BarcodeResult(barcode)) }) {
                        Text(name)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun DebugDialogPreview() {
    MaterialTheme {
        // Both callbacks do nothing, so the preview only renders the layout.
        DebugDialog(
            onDismissRequest = { /* preview: no-op */ },
            onBarcodeResult = {},
        )
    }
}
