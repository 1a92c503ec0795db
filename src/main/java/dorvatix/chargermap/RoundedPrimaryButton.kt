/*
 * Renders a compact Material button in the theme's primary colour, with an optional leading icon
 * before white text.
 */
package dorvatix.chargermap

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import dorvatix.textstyles.AppTextStyles
import dorvatix.theme.ColorPalette
import dorvatix.theme2.ThemeManager

/**
 * Rounded primary button with consistent padding, height, and shape.
 */
@Composable
internal fun RoundedPrimaryButton(
    onClick: () -> Unit,
    message: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    // The height is forced to 32 dp whatever the caller's modifier asks for. Every instance
    // carries the same test tag, so tests that match that tag find each such button.
    val buttonModifier = modifier
        .requiredHeight(32.dp)
        .testTag("emobility_chargers_stampcard_button")
    val buttonColor = ThemeManager.colors.primary.value
    val shape = RoundedCornerShape(16.dp)
    // The primary colour is fully opaque when the button is enabled and half transparent when it
    // is disabled. For example, a primary colour at alpha 0.8 still draws at alpha 1.0 when
    // enabled.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = buttonColor.copy(alpha = 1f),
        disabledBackgroundColor = buttonColor.copy(alpha = 0.5f),
    )
    // The start padding of 8 dp is narrower than the 12 dp end padding, and the top and bottom
    // padding are 4 dp each.
    val contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // Without an icon the spacer is skipped too, so the text begins right at the start
        // padding.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ColorPalette.pureWhite,
            )
            Spacer(Modifier.width(4.dp))
        }
        Text(
            text = message,
            color = ColorPalette.pureWhite,
            fontFamily = ThemeManager.typography,
            style = AppTextStyles.button,
        )
    }
}
