/*
 * Emits one clickable box per item, each showing an optional icon above the item's name. An item
 * counts as selected when its name equals selectedValue, so duplicate names all show as selected.
 * Clicking only reports the name through onSelect; the highlighted item changes only once the
 * caller supplies a new selectedValue.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dorvatix.font.AppTheme
import dorvatix.filter.SelectFilterByName
import dorvatix.theme.EsdkColors
import dorvatix.theme2.ThemeManagerCompose2

class SegmentedControlItems(private val items: List<Pair<String, Int?>>, private val selectedValue: String, private val onSelect: SelectFilterByName) {
    @Composable
    operator fun invoke() {
        items.forEachIndexed { index, item ->
            val isSelected = item.first == selectedValue

            // Animates toward the themed selected-text colour or toward green whenever selection
            // changes; the same value tints both icon and text.
            val color by animateColorAsState(
                targetValue = if (isSelected) with(EsdkColors) { ThemeManagerCompose2.getColors().SelectedChipTextColor } else EsdkColors.green,
                label = ""
            )

            // Remembered so the same source survives recomposition; paired with a null indication,
            // no press ripple is drawn.
            val interactionSource = remember { MutableInteractionSource() }
            // Test tags run box0, box1 and so on by position in items.
            Box(
                Modifier.testTag("box" + index)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onSelect(item.first) },
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shown only when the pair carries a drawable resource id, drawn at 24 dp in
                    // the animated colour.
                    item.second?.let { iconRes ->
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = color
                        )
                    }
                    Text(
                        text = item.first,
                        color = color,
                        style = AppTheme.textStyle(),
                    )
                }
            }
        }
    }
}
