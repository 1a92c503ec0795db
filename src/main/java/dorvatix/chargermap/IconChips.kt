/*
 * Two Compose controls in the SDK theme. IconChip draws a clickable rounded surface holding a 16
 * dp tinted icon, a 4 dp gap and a label. IconLabelButton draws a Material button holding a 20 dp
 * vector icon, an 8 dp gap and an uppercased label. Both read their colours from
 * ThemeManagerCompose2.getColors() on every composition, and take their font family from
 * ThemeManagerCompose2 and their text styles from AppTheme.
 */
package dorvatix.chargermap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import dorvatix.font.AppTheme
import dorvatix.theme2.ThemeManagerCompose2

/**
 * A chip with a leading icon and a label (the map's stamp card chip); a selected chip takes the
 * theme's selected-chip background.
 */
@Composable
fun IconChip(
    onClick: () -> Unit,
    label: String,
    modifier: Modifier,
    icon: ImageVector,
    selected: Boolean,
) {
    val colors = ThemeManagerCompose2.getColors()
    // The click handler is chained after the caller's modifier, so the area it covers is whatever
    // that modifier leaves. Tapping does not flip selected; the caller owns that flag and passes
    // the new value back in.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = if (selected) colors.selectedChipBackground else colors.chipColor,
    ) {
        // The 12 dp horizontal padding sits inside the surface, so the rounded background reaches
        // past the icon and the label on both sides.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null description makes the icon decorative, so the label carries the meaning.
            // The tint replaces the vector's own colours with the theme's icon colour.
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.iconColor)
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                label,
                color = colors.textColor,
                fontFamily = ThemeManagerCompose2.fontFamily,
                style = AppTheme.chipTextStyle,
            )
        }
    }
}

/**
 * A button with an icon (a vector drawable) before its label, in the theme's button colour.
 */
@Composable
fun IconLabelButton(
    label: String,
    iconRes: Int,
    onClick: () -> Unit,
) {
    val colors = ThemeManagerCompose2.getColors()
    // The content colour is the theme's background colour, so the icon and the label draw inverted
    // against buttonColor.
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(backgroundColor = colors.buttonColor, contentColor = colors.backgroundColor),
    ) {
        // The icon has no tint of its own, so it takes the button's content colour. iconRes must
        // name a vector drawable.
        Icon(ImageVector.vectorResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        // Kotlin's uppercase() ignores the device locale, so "start" always becomes "START".
        Text(label.uppercase(), fontFamily = ThemeManagerCompose2.fontFamily, style = AppTheme.buttonTextStyle)
    }
}
