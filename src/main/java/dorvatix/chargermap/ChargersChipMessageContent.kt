/*
 * Shows a fixed message as a chip marked error or not, passing no dismiss handler.
 */
package dorvatix.chargermap

import androidx.compose.runtime.Composable

class ChargersChipMessageContent(private val message: String, private val isError: Boolean) {

    @Composable
    fun Content() {
        ChargeChipMessage(onDismiss = null, isError = isError, message = message)
    }
}
