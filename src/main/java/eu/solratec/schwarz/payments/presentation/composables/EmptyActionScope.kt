package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The scope the placeholders run their action slot in: its Action is the SDK's contained button.
 */
internal class EmptyActionScope : PlaceHolderScope {

    @Composable
    override fun Action(text: String, onClick: () -> Unit, modifier: Modifier) {
        FullContainedButton(onClickAction = onClick, text = text, modifier = modifier)
    }
}

/**
 * The action slot of the lower-case placeholders of PlaceHolderKt.kt.
 */
object PlaceHolderContent {
    class Scope : PlaceHolderScope by EmptyActionScope()
}
