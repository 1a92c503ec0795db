/*
 * Holds the arguments for PlaceHolder and renders it when invoked from composition, so a
 * placeholder can be built first and drawn later.
 */
package dorvatix.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PlaceholderButtonScopeUpdate (private val scope : PlaceholderType, private val action : String, private val subtitle : String, private val modifier : Modifier, private val topContent: (@Composable ContentSlot.() -> Unit)) {
  @Composable
  operator fun invoke() {
    PlaceHolder(scope, action, subtitle, modifier, topContent)
  }
}
