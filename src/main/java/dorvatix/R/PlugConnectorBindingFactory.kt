/*
 * Wraps an inflated layout in a ComposeHostBinding by finding its compose container child, and
 * requires the root view to be a ConstraintLayout.
 */
package dorvatix.R

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import eu.solratec.schwarz.emobility.ChargerIds
import dorvatix.ui2.ComposeHostBinding

object PlugConnectorBindingFactory : (View) -> ComposeHostBinding {

    override fun invoke(view: View): ComposeHostBinding {
        val id = ChargerIds.composeContainer
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, id)
        // A missing child fails fast, and the message names the resource rather than the raw
        // integer ID.
        if (composeView == null) {
            val name = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }else {
            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return ComposeHostBinding(
                view as ConstraintLayout,
                composeView
            )
        }
    }
}
