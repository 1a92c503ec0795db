package dorvatix.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The scope of a placeholder's content (PlaceHolder, PlaceHolderScreen): it shows the action
 * button. ActionComposable.java is this interface's compiled form.
 */
interface ActionComposable {
    @Composable
    fun showAction(button: String, onClick: () -> Unit, modifier: Modifier)
}
