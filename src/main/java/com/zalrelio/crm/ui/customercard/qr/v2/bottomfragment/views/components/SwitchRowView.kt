/*
 * Draws one settings row: an optional tinted icon, a single-line label and a custom switch, with
 * 16dp of space above it. The switch's checked state comes from the caller, and toggles are
 * reported back through a callback, so the row keeps no state of its own. A set of previews
 * renders the row at several font scales to show when the icon is dropped.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.getRobotoFontFamily

import unnamed.drawCustomSwitch

/**
 * The caller must pass the new value from onCheckedChange back in as isChecked, or the switch will
 * not appear to change. The two tags default to empty strings and are attached to the icon and the
 * switch as test tags.
 */
@Composable
fun SwitchRowView(
    iconRes: Int,
    textRes: Int,
    isChecked: Boolean,
    iconTag: String = "",
    switchTag: String = "",
    onCheckedChange: (Boolean) -> Unit,
) {
    Box(Modifier.fillMaxWidth().wrapContentHeight()) {
        Column(Modifier.wrapContentSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            // This spacer is the row's top padding; nothing is added below the row.
            Spacer(Modifier.size(16.dp))
            Row(Modifier.fillMaxWidth().wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                val filterColor = colorResource(R.color.kis_dark_grey)
                val fontScale = LocalConfiguration.current.fontScale
                // The icon is left out at large font scales to leave room for the text
                val shouldShowIcon = fontScale < 1.35f
                // The check uses strict less-than, so a scale of 1.3 shows the icon while exactly
                // 1.35 hides it.
                if (shouldShowIcon) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).testTag(iconTag),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(filterColor)
                    )
                    // The 12dp gap sits inside the branch, so it goes away together with the icon
                    // and the label starts at the left edge.
                    Spacer(Modifier.size(12.dp))
                }
                // The label's weight(1f) gives it all the width left after the icon and spacers,
                // which keeps the switch at the end. Text that does not fit is cut to one line
                // with an ellipsis.
                Text(
                    stringResource(textRes),
                    style = TextStyle(
                        color = colorResource(com.zalrelio.uicore.R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = getRobotoFontFamily(),
                        lineHeight = 17.sp
                    ),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.size(12.dp))
                // The checked state, the callback and the switch tag are passed to
                // drawCustomSwitch unchanged.
                drawCustomSwitch(isChecked, onCheckedChange, switchTag = switchTag)
            }
        }
    }
}

/**
 * At 1f the icon is shown; at 1.35f, the exact cutoff, and at 1.7f it is hidden.
 */
@Composable
@Preview(fontScale = 1f, name = "Medium font", group = "font scales")
@Preview(fontScale = 1.35f, name = "Large font", group = "font scales")
@Preview(fontScale = 1.7f, name = "Large font", group = "font scales")
@Preview(showBackground = true)
fun SwitchRowPreview() {
    // The callback does nothing, so the switch always stays unchecked in the preview.
    SwitchRowView(
        iconRes = R.drawable.ic_k_pay_icon_dark,
        textRes = R.string.mpay_pay_with_k_pay,
        isChecked = false,
        onCheckedChange = {},
    )
}
