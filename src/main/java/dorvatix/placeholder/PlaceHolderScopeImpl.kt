/*
 * Draws the placeholder's action button for ContentSlot: a flat, theme-shaped button filled with
 * the theme's primary colour, with its label shown uppercase, white and centred.
 */
package dorvatix.placeholder

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dorvatix.theme.ColorPalette
import dorvatix.theme2.ThemeManagerCompose
import dorvatix.typography.AppTextStyles

class PlaceHolderScopeImpl : ContentSlot {
  @Composable
  override fun PlaceholderButton(button: String, onClick: () -> Unit, modifier: Modifier) {
    val base = ButtonDefaults.buttonColors(
      backgroundColor = ThemeManagerCompose.getColors().primary
    )
    Button(
      onClick = onClick,
      modifier = modifier
        .defaultMinSize(minHeight = 48.dp),
      elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation  = 0.dp,
        disabledElevation = 0.dp
      ),
      shape  = ThemeManagerCompose.shapes.small,
      colors = base
    ) {
      Text(
        text       = button.uppercase(),
        color      = ColorPalette.pureWhite,
        fontFamily = ThemeManagerCompose.fontFamily,
        style      = AppTextStyles.button,
        textAlign  = TextAlign.Center
      )
    }
  }
}
