/*
 * Stores the update screen's texts, icon resource and callbacks so the object can later be called
 * as a composable. invoke passes every stored value unchanged to EmobilityUpdateScreen.
 */
package dorvatix.update

import androidx.compose.runtime.Composable

class UpdateContentLambda(
    private val title: String,
    private val description: String,
    private val buttonText: String,
    private val iconRes: Int,
    private val onBack: () -> Unit,
    private val onUpdate: () -> Unit
) {
    @Composable
    operator fun invoke() {
        EmobilityUpdateScreen(
            title = title,
            description = description,
            buttonText = buttonText,
            icon = iconRes,
            onBack = onBack,
            onUpdate = onUpdate
        )
    }
}
