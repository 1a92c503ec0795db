/*
 * Declares a receiver type for placeholder action lambdas, exposing one composable Action taking
 * text, click callback and modifier.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface PlaceHolderScope {

    /**
     * Modifier has no default here, so every caller must pass one.
     */
    @Composable
    fun Action(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier
    )
}
