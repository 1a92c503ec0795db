/*
 * Draws an action as a flat button in the theme's style, with the label upper-cased in white. The
 * caller's modifier is kept and a minimum height is added to it. The button uses the theme's small
 * shape and primary background color. Its elevation is zero in the default, pressed and disabled
 * states.
 */
package dorvatix.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import dorvatix.theme.EsdkColors
import dorvatix.theme2.ThemeManagerCompose2
import dorvatix.font.AppTheme

internal class PlaceholderScopeImpl : ActionComposable {
    @Composable
    override fun showAction(button: String, onClick: () -> Unit, modifier: Modifier) {
        Button(
            onClick = onClick,
            modifier = modifier. defaultMinSize(
                minHeight = MINIMUM_HEIGHT
            ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            shape = ThemeManagerCompose2.shapes.small,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ThemeManagerCompose2.colors.primaryColor
            )
        ) {
            Text(
                text = button.uppercase(),
                color = EsdkColors.white,
                fontFamily = ThemeManagerCompose2.fontFamily,
                textAlign = TextAlign.Center,
                style = AppTheme.buttonTextStyle
            )
        }
    }

    private companion object {
        private val MINIMUM_HEIGHT = 48.dp
    }

}
