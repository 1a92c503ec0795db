/*
 * Draws a clickable help icon in Compose: a composable that puts an Icon inside an IconButton with
 * default drawable, tint and description, plus a preview with a no-op click.
 */
package com.zalrelio.ui.helpicon

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.zalrelio.ui.R

@Preview
@Composable
fun HelpIconPreview() {
    HelpIconView(onClick = {})
}

@Composable
fun HelpIconView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    @DrawableRes iconRes: Int = R.drawable.ic_help_icon_black,
    iconTint: Color? = null,
    contentDescription: String? = stringResource(R.string.mpay_privatra_settings_page_help_icon)
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = modifier.testTag("help_icon"),
            tint = iconTint ?: Color.Unspecified
        )
    }
}
