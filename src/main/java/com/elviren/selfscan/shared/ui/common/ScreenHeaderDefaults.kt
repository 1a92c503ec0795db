/*
 * Supplies default building blocks for a screen header: a clickable back-arrow icon, a title text,
 * and fixed height and padding values. Both composables add a fixed test tag after the caller's
 * modifier, so UI tests can find them.
 */
package com.elviren.selfscan.shared.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
object ScreenHeaderDefaults {
    /**
     * Used only by BackButton.
     */
    private val iconSize = 28.dp

    @Composable
    fun BackButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        painter: Painter = painterResource(R.drawable.ic_back_arrow),
        contentDescription: String? = null,
    ) {
        // The click handler is added after the size, so the tappable area is the 28 dp icon. A
        // null contentDescription leaves the icon without an accessibility label.
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier.size(iconSize).clickable { onClick() }.testTag("screenHeaderBackbutton"),
        )
    }

    @Composable
    fun Title(
        title: String,
        modifier: Modifier = Modifier,
        style: TextStyle = LocalSelfscanTextStyles.current.appBarTitle,
    ) {
        // The default style is read from LocalSelfscanTextStyles at composition time, so it
        // follows whatever text styles are provided higher in the tree.
        Text(
            text = title,
            modifier = modifier.testTag("screenHeaderTitle"),
            style = style,
        )
    }

    @Composable
    fun height(): Dp = 58.dp

    /**
     * Gives 16 dp on all four sides, built as a new PaddingValues on each call.
     */
    @Composable
    fun padding() = PaddingValues(16.dp)
}
