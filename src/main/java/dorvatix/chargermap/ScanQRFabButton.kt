/*
 * Draws an extended floating action button in the theme's primary colour. Its content is drawn by
 * ScanQrFabContent, and a click calls the supplied callback.
 */
package dorvatix.chargermap

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import dorvatix.theme2.ThemeManager

@Composable
fun ScanQRFabButton(buttonText: String, index: Int, onScanQRClick: () -> Unit) {
    val fabBackgroundColor = ThemeManager.colors.primary
    ExtendedFloatingActionButton(
        modifier = Modifier.testTag("emobility_chargers_scan_qr_button"),
        onClick = { onScanQRClick() },
        text = { ScanQrFabContent(buttonText, index) },
        backgroundColor = fabBackgroundColor,
    )
}
