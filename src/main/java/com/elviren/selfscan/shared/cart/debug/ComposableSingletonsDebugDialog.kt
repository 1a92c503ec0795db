/*
 * Holds fixed composable lambdas for the debug dialog: a full-screen black preview of DebugDialog,
 * an "Enter Barcode" label and a "Custom" label. The private lambdas are read through internal
 * getters, while the button label is exposed directly.
 */
package com.elviren.selfscan.shared.cart.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsDebugDialog {
    // Debug dialog on a full-size black background, with no-op callbacks
    private var debugDialogPreview: (@Composable () -> Unit) = {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DebugDialog({}, {})
        }
    }
    private var enterBarcodeText: (@Composable () -> Unit) = {
        Text("Enter Barcode")
    }
    /**
     * Takes a RowScope receiver, so it fits content slots such as a Material button's, which lay
     * their children out in a row.
     */
    internal val customButtonText: @Composable RowScope.() -> Unit = {
        Text("Custom")
    }

    /**
     * The getter reads the private var on every access, so it returns whatever lambda that field
     * currently holds.
     */
    internal val debugDialogPreviewContent: @Composable () -> Unit
        get() = debugDialogPreview

    internal val enterBarcodeTextContent: @Composable () -> Unit
        get() = enterBarcodeText
}
