package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.ui.focus.FocusManager

/**
 * Click handler that clears focus and then performs the given action.
 */
internal class FocusClearingClick(
    private val focusManager: FocusManager,
    private val action: (() -> Unit)?
) {

    /**
     * Clears focus and forwards the click to the action, if any.
     */
    fun onClick() {
        // Focus is cleared first so an open text field gives up focus before the save action runs.
        focusManager.clearFocus()
        // A null action still clears focus.
        action?.invoke()
    }

}
