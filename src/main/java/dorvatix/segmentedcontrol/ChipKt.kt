/*
 * Draws a 32 dp tall rounded chip that toggles on tap. It can show a leading icon, a label, a
 * trailing icon and an animated check mark. The enabled flag drives both the look and the toggle:
 * it picks either the theme colors or the grey and green palette colors. It is also the value
 * given to toggleable, so a tap reports its negation through onSelect. The caller owns that state
 * and must pass the new value back for the chip to change.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.emobility.AppIcons
import dorvatix.font.AppTheme as AppTextStyles
import dorvatix.theme.EsdkColors as ColorPalette
import dorvatix.theme2.ThemeManagerCompose2 as ThemeManager

/**
 * Start padding used only when an icon and a label are both shown; internal so other files in the
 * module can share it.
 */
internal val smallSpacing = 8.dp
private val largeSpacing = 12.dp

/**
 * Toggleable chip showing an optional icon and/or label; at least one of them must be given.
 */
@Composable
internal fun Chip(
    enabled: Boolean,
    onSelect: (Boolean) -> Unit,
    modifier: Modifier,
    label: String?,
    iconRes: Int?,
    iconVisible: Boolean = false,
    checked: Boolean = false,
) {
    // Throws IllegalStateException when both label and iconRes are null, since the chip would then
    // have no content.
    check(label != null || iconRes != null)
    // Icon and label together use the smaller start padding.
    val leftPadding = if (iconRes == null || label == null) largeSpacing else smallSpacing
    // End padding never changes: a label-only chip gets 12 dp on both sides, while an icon plus a
    // label gets 8 dp at the start and 12 dp at the end.
    val rightPadding = largeSpacing
    // Colors animate toward the new target whenever enabled flips, instead of switching at once.
    val resolvedBgColor by animateColorAsState(
        targetValue = if (enabled) with(ColorPalette) { ThemeManager.colors.SelectedChipBackgroundColor }
        else ColorPalette.paleGrey,
        label = "",
    )
    val resolvedContentColor by animateColorAsState(
        targetValue = if (enabled) with(ColorPalette) { ThemeManager.colors.SelectedChipTextColor }
        else ColorPalette.green,
        label = "",
    )
    val shape = RoundedCornerShape(16.dp)
    Surface(modifier = modifier.requiredHeight(32.dp), color = ColorPalette.transparentWhite, contentColor = resolvedContentColor) {
        // Remembered so the same source survives recomposition; because indication is null, no
        // ripple is drawn on press.
        val interactionSource = remember { MutableInteractionSource() }
        Box(Modifier.toggleable(value = enabled, interactionSource = interactionSource, indication = null, onValueChange = onSelect).background(resolvedBgColor, shape), contentAlignment = Alignment.TopStart) {
            Row(modifier = Modifier.padding(start = leftPadding, top = 4.dp, end = rightPadding, bottom = 4.dp).requiredHeight(32.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                if (iconRes != null) {
                    Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = resolvedContentColor)
                }
                if (label != null) {
                    Text(text = label, color = resolvedContentColor, style = AppTextStyles.textStyle())
                }
                if (iconVisible) {
                    Icon(painter = painterResource(AppIcons.trailingIcon), contentDescription = null, modifier = Modifier.size(24.dp), tint = resolvedContentColor)
                }
                // The check mark fades in only while checked and enabled are both true.
                AnimatedVisibility(visible = checked && enabled) {
                    Icon(painter = painterResource(AppIcons.checkIcon), contentDescription = null, modifier = Modifier.size(24.dp), tint = resolvedContentColor)
                }
            }
        }
    }
}
