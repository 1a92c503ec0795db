/*
 * Draws a full-width action button with the given title and click handler. The content member can
 * only be called within an ActionComposable receiver scope, and the fixed test tag lets UI tests
 * find the button.
 */
package dorvatix.chargecancelled

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.fillMaxWidth
import dorvatix.compose.ActionComposable

internal class ChargeCancelledPlaceholder(
    private val title: String,
    private val onClick: () -> Unit
) {
    @Composable
    fun ActionComposable.content() {
        showAction(
            title,
            onClick,
            Modifier.fillMaxWidth().composed { testTag("charge_cancelled_primaryButton") }
        )
    }
}
