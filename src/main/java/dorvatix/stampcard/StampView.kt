/*
 * Renders one 48 dp stamp icon tinted by the theme: the primary colour when selected, the inactive
 * colour otherwise. The circle behind it uses the same colour at 20% alpha.
 */
package dorvatix.stampcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.emobility.AppIcons
import dorvatix.theme2.ThemeManager

@Composable
fun renderStamp(
    selected: Boolean,
    modifier: Modifier
) {
    val backgroundColor = if (selected) {
        ThemeManager.getColors().primaryColor
    } else {
        ThemeManager.getColors().onPrimaryInactiveColor
    }

    // The caller's modifier comes first, and the 48 dp size is then applied after it.
    Box(
        modifier = modifier.size(48.dp),
        contentAlignment = Alignment.Center
    ) {
        // The background is set before the padding, so the circle fills the full 48 dp while the
        // 12 dp padding on each side leaves 24 dp for the icon.
        Icon(
            imageVector = ImageVector.vectorResource(AppIcons.stamp),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .background(color = backgroundColor.copy(alpha = 0.2f), shape = CircleShape)
                .padding(12.dp),
            tint = backgroundColor
        )
    }
}
