/*
 * Describes what the plug connector screen shows: Idle renders nothing, while Data carries the
 * animation resource, texts and click action.
 */
package dorvatix.R

import androidx.annotation.RawRes

internal sealed class PlugConnectorState {
    object Idle : PlugConnectorState()

    data class Data(
        @RawRes val lottie: Int,
        val title: String,
        val description: String,
        val buttonText: String,
        val onStartClick: () -> Unit
    ) : PlugConnectorState()
}
