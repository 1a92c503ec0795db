/*
 * Lays out the content of the scan QR extended floating action button: a 20 dp white icon, an 8 dp
 * gap, then a single-line label.
 */
package dorvatix.chargermap

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dorvatix.textstyles.AppTextStyles
import dorvatix.theme.ColorPalette
import dorvatix.theme2.ThemeManager

/** Icon and localized label used inside the scan QR extended floating action button. */
@Composable
private fun ScanQrFabContent(
    iconRes: Int,
    label: String,
) {
    // iconRes must name a vector drawable, which vectorResource loads as an ImageVector.
    Icon(
        imageVector = ImageVector.vectorResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = ColorPalette.pureWhite,
    )
    Spacer(modifier = Modifier.width(8.dp))
    // The label is upper-cased with locale-invariant rules and kept to one line, with an ellipsis
    // when it does not fit.
    Text(
        text = label.uppercase(),
        color = ColorPalette.pureWhite,
        fontFamily = ThemeManager.typography,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTextStyles.fabLabel,
    )
}
