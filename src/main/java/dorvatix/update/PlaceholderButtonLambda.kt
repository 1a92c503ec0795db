/*
 * Keeps a button label and click handler for use as an extension invoke on ActionComposable. It
 * passes them to showAction with a full-width modifier, and the test tag lets UI tests find the
 * positive update button.
 */
package dorvatix.update

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import dorvatix.compose.ActionComposable

class PlaceholderButtonLambda(
    private val text: String,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun ActionComposable.invoke() {
        val modifier = Modifier
            .fillMaxWidth()
            .testTag("emobility_update_positivebutton")
        showAction(
            text,
            onClick,
            modifier
        )
    }
}
