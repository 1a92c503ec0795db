/*
 * Draws a Material switch whose thumb keeps one color in both states and whose track is opaque
 * when checked and fully transparent when unchecked, all sized from one number.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalrelio.crm.R

@Composable
fun CustomSwitchView(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    size: Float = 20f,
    checkedTrackColor: Color = colorResource(R.color.dark_green),
    uncheckedTrackColor: Color = colorResource(R.color.kis_secondary_grey),
    thumbColor: Color = colorResource(R.color.kis_white)
) {
    // Both sides scale from size, so the default 20 gives a 34.dp by 30.dp box.
    val width = (size * 1.7f).dp
    val height = (size * 1.5f).dp

    // Alpha 1 shows the checked track color at full strength, while alpha 0 leaves the unchecked
    // track invisible.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = thumbColor,
        checkedTrackColor = checkedTrackColor,
        checkedTrackAlpha = 1f,
        uncheckedThumbColor = thumbColor,
        uncheckedTrackColor = uncheckedTrackColor,
        uncheckedTrackAlpha = 0f
    )

    // The switch holds no state of its own, so the caller must feed the new value from
    // onCheckedChange back into checked for it to move.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.size(
            width = width,
            height = height
        ),
        colors = colors
    )
}
