/*
 * Draws a Material switch whose size comes from a single scale value and whose colours default to
 * app colour resources; the settings-row helper passes only its tag through and keeps the other
 * defaults.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalrelio.crm.R

/**
 * Width and height both scale from scale in dp, so the default of 20 gives a 34 by 30 dp switch;
 * testTag defaults to an empty tag.
 */
@Composable
fun CustomSwitchView(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    scale: Float = 20.0f,
    checkedTrackColor: Color = colorResource(id=R.color.dark_green),
    uncheckedTrackColor: Color = colorResource(id=R.color.kis_secondary_grey),
    thumbColor: Color = colorResource(id=R.color.kis_white),
    testTag: String = ""
) {

    val widthPercent = 1.7f
    val heightPercent = 1.5f

    // The checked track is drawn at full alpha so checkedTrackColor shows unchanged, and the thumb
    // uses one colour in both states.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier
            .size((scale * widthPercent).dp, (scale * heightPercent).dp)
            .testTag(testTag),
        colors = SwitchDefaults.colors(
            checkedThumbColor = thumbColor,
            checkedTrackColor = checkedTrackColor,
            checkedTrackAlpha = 1.0f,
            uncheckedThumbColor = thumbColor,
            uncheckedTrackColor = uncheckedTrackColor
        ),
    )
}

/**
 * The switch of a settings row, tagged for tests with switchTag.
 */
@Composable
fun drawCustomSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, switchTag: String = "") {
    CustomSwitchView(checked = checked, onCheckedChange = onCheckedChange, testTag = switchTag)
}
