package dorvatix.chargermap

import androidx.compose.runtime.Composable

/**
 * Shows a chip message on the charger map.
 */
class ChipMessageContent(
    private val message: String,
    private val isError: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The first argument is always null, and only isError and message vary.
        LoadingTextChip(null, isError, message)
    }
}
