/*
 * Renders a list row with a checkbox and a title, on a white background at least 72dp tall with a
 * bottom border. ItemListCheckBox keeps its own checked state, seeded from the caller's value, and
 * reports each toggle through a callback. When the caller's checked flag is true, the row ignores
 * taps and the checkbox is drawn disabled in the checked colour. ItemListCheckBoxDisabled draws
 * the same layout with no input handling and a faded title.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.bottomBorder
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * The checked parameter acts as a lock: while it is false, both the row and the checkbox toggle
 * the local state; while it is true, both ignore input and the ripple is turned off. showBorder is
 * passed to bottomBorder as indentBottomLine.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ItemListCheckBox(
    title: String,
    checked: Boolean,
    checkedColor: Color,
    uncheckedColor: Color,
    showBorder: Boolean,
    onCheckBoxChange: (Boolean) -> Unit,
) {
    // Seeded from checked only on first composition, because remember has no key. Later changes to
    // checked switch the enabled state and the ripple, but do not reset this value.
    var isChecked by remember { mutableStateOf(checked) }
    // Remembered so the row keeps the same interaction source, and so its press state, across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .testTag("payment_method_action_item")
            .heightIn(min = 72.dp)
            .fillMaxWidth()
            .background(Color.White)
            .bottomBorder(
                strokeWidth = 1.dp,
                lineColor = ThemeManagerCompose.getColors().greyMedium,
                indentBottomLine = showBorder
            )
            .clickable(
                interactionSource = interactionSource,
                indication = if (!checked) ripple(bounded = true)
                else null,
                onClick = {
                    if (!checked) {
                        // A row tap flips the local value (for example false to true) and then
                        // passes the new value out. The guard repeats the lock, so a tap while
                        // checked is true does nothing.
                        isChecked = !isChecked
                        onCheckBoxChange(isChecked)
                    }
                }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Turning off minimum touch-target enforcement stops the Checkbox from being padded out to
        // the Material minimum size, so the 12dp and 11dp paddings alone set its spacing.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides false
        ) {
            // Tapping the box sets the state directly to the box's new value. While locked,
            // disabledColor equals checkedColor, so the box keeps the checked colour instead of
            // the default disabled tint.
            Checkbox(
                checked = isChecked,
                onCheckedChange = {
                    isChecked = it
                    onCheckBoxChange(it)
                },
                modifier = Modifier
                    .padding(start = 12.dp, end = 11.dp)
                    .scale(0.9f),
                enabled = !checked,
                colors = CheckboxDefaults.colors(
                    checkedColor = checkedColor,
                    uncheckedColor = uncheckedColor,
                    disabledColor = checkedColor
                ))
        }
        // The title stays at full opacity, unlike in the disabled variant, so the row still reads
        // as active while locked.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = 16.dp)
                .testTag("add_payment_item"),
            style = bodyStyle(color = ThemeManagerCompose.getColors().colorTextPrimary),
        )
    }
}

/**
 * Read-only variant: the row has no click handling and the checkbox is disabled with an empty
 * callback. All three colours are the same, so the checked and unchecked boxes share one colour.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ItemListCheckBoxDisabled(
    title: String,
    checked: Boolean,
    color: Color,
    showBorder: Boolean
) {
    Row(
        modifier = Modifier
            .testTag("payment_method_action_item")
            .heightIn(min = 72.dp)
            .fillMaxWidth()
            .background(Color.White)
            .bottomBorder(
                strokeWidth = 1.dp,
                lineColor = ThemeManagerCompose.getColors().greyMedium,
                indentBottomLine = showBorder
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Same touch-target override as the interactive row, so both variants line up.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides false
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = {},
                modifier = Modifier
                    .padding(start = 12.dp, end = 11.dp)
                    .scale(0.9f),
                enabled = false,
                colors = CheckboxDefaults.colors(
                    checkedColor = color,
                    uncheckedColor = color,
                    disabledColor = color
                ))
        }
        // Drawing the title at 30% alpha of the primary text colour marks the row as inactive.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = 16.dp)
                .testTag("add_payment_item"),
            style = bodyStyle(
                color = ThemeManagerCompose.getColors().colorTextPrimary.copy(alpha = 0.3f)
            ),
        )
    }
}
