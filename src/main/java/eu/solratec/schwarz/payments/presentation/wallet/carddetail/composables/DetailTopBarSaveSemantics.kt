package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Provides a test tag for the top bar save button.
 */
internal object DetailTopBarSaveSemantics {

    /**
     * Shared lambda for the save button's semantics modifier; UI tests locate the button by the
     * resulting tag.
     */
    val instance: SemanticsPropertyReceiver.() -> Unit = {
        applyTestTag(this)
    }

    private fun applyTestTag(semantics: SemanticsPropertyReceiver) = with(semantics) {
        // Must stay in step with any test that finds the save button by this tag.
        testTag = "top_bar_save"
    }
}
